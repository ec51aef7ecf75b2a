/*
 * Stand-in for the expandable list library's adapter: shows the parents, each followed by its
 * children while it is expanded, and inserts or removes the children as a row is toggled.
 */
package a.a.a.a;

import android.support.v7.widget.eg;
import android.support.v7.widget.fh;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends eg {

    private final List<Object> shown = new ArrayList<>();
    private final List<Object> expandedParents = new ArrayList<>();

    public a_2(List parents) {
        for (Object parent : parents) {
            shown.add(parent);
            if (((a.a.a.b.a_2) parent).f()) {
                expandedParents.add(parent);
                shown.addAll(((a.a.a.b.a_2) parent).e());
            }
        }
    }

    /** A child row holder. */
    public abstract a.a.a.c.a_2 c(ViewGroup parent);

    /** A parent row holder. */
    public abstract a.a.a.c.b d(ViewGroup parent);

    /** Binds a parent row. */
    public abstract void a(a.a.a.c.b parentHolder, int position, a.a.a.b.a_2 parent);

    /** Binds a child row. */
    public abstract void a(a.a.a.c.a_2 childHolder, int position, Object child);

    @Override
    public int a() {
        return shown.size();
    }

    @Override
    public int b(int position) {
        return shown.get(position) instanceof a.a.a.b.a_2 ? 0 : 1;
    }

    @Override
    public fh a(ViewGroup parent, int viewType) {
        return viewType == 0 ? d(parent) : c(parent);
    }

    @Override
    public void a(fh holder, int position) {
        Object item = shown.get(position);
        if (holder instanceof a.a.a.c.b) {
            a.a.a.c.b parentHolder = (a.a.a.c.b) holder;
            parentHolder.bindParent(this, item, expandedParents.contains(item));
            a(parentHolder, position, (a.a.a.b.a_2) item);
        } else {
            a((a.a.a.c.a_2) holder, position, item);
        }
    }

    /** Shows or hides the parent's children beneath it. */
    public final void setExpanded(Object parent, boolean expanded) {
        int first = shown.indexOf(parent) + 1;
        List children = ((a.a.a.b.a_2) parent).e();
        if (expanded) {
            expandedParents.add(parent);
            shown.addAll(first, children);
            e(first, children.size());
        } else {
            expandedParents.remove(parent);
            shown.subList(first, first + children.size()).clear();
            f(first, children.size());
        }
    }
}
