/*
 * Stand-in for the expandable list library's child row holder.
 */
package a.a.a.c;

import android.support.v7.widget.fh;
import android.view.View;

public class a_2 extends fh {

    public a_2(View itemView) {
        super(itemView);
    }
}
