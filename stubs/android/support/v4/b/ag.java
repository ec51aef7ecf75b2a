/*
 * Stand-in for the shrunk support library's fragment manager: hands on to the platform one.
 */
package android.support.v4.b;

import android.app.FragmentManager;

public class ag {

    final FragmentManager manager;

    public ag(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment added under the tag, or null. */
    public u a(String tag) {
        return (u) manager.findFragmentByTag(tag);
    }

    /** Begins a transaction. */
    public ax a() {
        return new ax(manager.beginTransaction());
    }
}
