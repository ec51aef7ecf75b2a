/*
 * Adds the same pixel offset on all four sides of every RecyclerView item. The offset is read once
 * from a dimension resource in the constructor.
 */
package jalritro.driverhandbook.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the same offset, a dimension resource, around every item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public SpacingItemDecoration(Context context, int dimenId) {
        // getDimensionPixelSize converts the dimension to whole pixels for the device, e.g. 8dp at
        // density 2 gives 16 px. Neighbouring items therefore end up twice the offset apart.
        offset = context.getResources().getDimensionPixelSize(dimenId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset, offset, offset, offset);
    }
}
