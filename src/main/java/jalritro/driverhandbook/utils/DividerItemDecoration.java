/*
 * Reserves a gap after each RecyclerView item and paints a divider drawable into it. The
 * constructor reads the theme's listDivider drawable. getItemOffsets adds the drawable's intrinsic
 * height below an item in a vertical list, or its intrinsic width to the right in a horizontal
 * one. onDraw then paints the drawable into that same gap for each attached child.
 */
package jalritro.driverhandbook.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider after each item: below it in a vertical list, right of it in a
 * horizontal one (the orientations of LinearLayoutManager).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Reads a single theme attribute. Index 0 in getDrawable refers to this one-entry array,
        // and recycle releases the TypedArray once the drawable is taken.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal. Example: a divider 2 px
        // tall in a vertical list adds 2 px under every item.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached to the parent are visited. Each drawable's bounds start
        // at the child's bottom or right edge, which is exactly where getItemOffsets left room.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                divider.setBounds(child.getLeft(), child.getBottom(),
                        child.getRight(), child.getBottom() + divider.getIntrinsicHeight());
            } else {
                divider.setBounds(child.getRight(), child.getTop(),
                        child.getRight() + divider.getIntrinsicWidth(), child.getBottom());
            }
            // The same drawable is given new bounds and drawn again for every child.
            divider.draw(canvas);
        }
    }
}
