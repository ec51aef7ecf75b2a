/*
 * Stand-in for the shrunk support library's item decoration: offsets kept around each item and a
 * drawing made over the items.
 */
package android.support.v7.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public abstract class ed {

    /** Sets the offsets kept around the item view. */
    public void a(Rect outRect, View view, RecyclerView parent) {
    }

    /** Draws over the items once they are drawn. */
    public void a(Canvas canvas, RecyclerView parent) {
    }
}
