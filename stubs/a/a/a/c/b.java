/*
 * Stand-in for the expandable list library's parent row holder: expands and collapses its parent's
 * children in the list, calling b(boolean) on each toggle (true after a collapse, false after an
 * expansion).
 */
package a.a.a.c;

import android.support.v7.widget.fh;
import android.view.View;

public class b extends fh {

    private a.a.a.a.a_2 adapter;
    private Object parent;
    private boolean expanded;

    public b(View itemView) {
        super(itemView);
    }

    /** Called by the adapter when it binds the parent to this row. */
    public final void bindParent(a.a.a.a.a_2 adapter, Object parent, boolean expanded) {
        this.adapter = adapter;
        this.parent = parent;
        this.expanded = expanded;
    }

    /** Whether the row is expanded. */
    public boolean z() {
        return expanded;
    }

    /** Expands the row. */
    public void B() {
        if (!expanded) {
            expanded = true;
            adapter.setExpanded(parent, true);
            b(false);
        }
    }

    /** Collapses the row. */
    public void C() {
        if (expanded) {
            expanded = false;
            adapter.setExpanded(parent, false);
            b(true);
        }
    }

    /** Called on each toggle. */
    public void b(boolean collapsed) {
    }
}
