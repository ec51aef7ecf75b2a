/*
 * Stand-in for the shrunk support library's fragment transaction: hands on to the platform one.
 */
package android.support.v4.b;

import android.app.FragmentTransaction;

public class ax {

    private final FragmentTransaction transaction;

    ax(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds a fragment without a view container. */
    public ax a(u fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** Replaces what the container holds with the fragment. */
    public ax a(int containerId, u fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }

    /** Commits, also after the activity's state was saved. */
    public int b() {
        return transaction.commitAllowingStateLoss();
    }
}
