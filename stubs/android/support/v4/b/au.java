/*
 * Stand-in for the shrunk support library's fragment pager adapter. The shown page's fragment is
 * attached in the pager, the others that were shown stay detached in the fragment manager, each
 * under a tag of the pager's id and its position, so that a recreated activity finds its own.
 */
package android.support.v4.b;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class au {

    private final ag fragments;

    public au(ag fragments) {
        this.fragments = fragments;
    }

    /** The page's fragment. */
    public abstract u a(int position);

    /** The page count. */
    public abstract int b();

    /** The page title. */
    public CharSequence b(int position) {
        return null;
    }

    /** Puts the page's fragment into the pager and takes the other pages out. */
    public void showPage(ViewGroup pager, int position) {
        FragmentTransaction transaction = fragments.manager.beginTransaction();
        for (int i = 0; i < b(); i++) {
            String tag = "android:switcher:" + pager.getId() + ":" + i;
            Fragment page = fragments.manager.findFragmentByTag(tag);
            if (i == position) {
                if (page == null) {
                    transaction.add(pager.getId(), a(i), tag);
                } else {
                    transaction.attach(page);
                }
            } else if (page != null && !page.isDetached()) {
                transaction.detach(page);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
