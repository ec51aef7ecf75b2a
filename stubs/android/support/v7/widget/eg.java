/*
 * Stand-in for the shrunk support library's list adapter: makes and binds one holder an item and
 * tells its RecyclerView where items were inserted or removed.
 */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class eg {

    private RecyclerView recyclerView;

    /** The item count. */
    public abstract int a();

    /** A holder for an item of the view type. */
    public abstract fh a(ViewGroup parent, int viewType);

    /** Binds the item at the position. */
    public abstract void a(fh holder, int position);

    /** The view type of the item at the position. */
    public int b(int position) {
        return 0;
    }

    /** Items were inserted at the position. */
    public final void e(int positionStart, int itemCount) {
        if (recyclerView != null) {
            recyclerView.addItems(positionStart, itemCount);
        }
    }

    /** Items were removed at the position. */
    public final void f(int positionStart, int itemCount) {
        if (recyclerView != null) {
            recyclerView.removeViews(positionStart, itemCount);
        }
    }

    void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
