/*
 * Stand-in for the shrunk support library's view holder: holds one item view of a RecyclerView.
 */
package android.support.v7.widget;

import android.view.View;

public class fh {

    public final View itemView;

    public fh(View itemView) {
        this.itemView = itemView;
    }
}
