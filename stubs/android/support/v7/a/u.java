/*
 * Stand-in for the shrunk support library's activity base, under the short name the app calls.
 * It hands on to the platform Activity: the toolbar becomes the activity's action bar and the
 * fragments are the platform's.
 */
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.b.ag;
import android.widget.Toolbar;

public class u extends Activity {

    private ag fragments;

    /** Sets the toolbar as the action bar; its up arrow reaches onOptionsItemSelected as home. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The fragment manager. */
    public ag f() {
        if (fragments == null) {
            fragments = new ag(getFragmentManager());
        }
        return fragments;
    }

    /** The action bar set by a(Toolbar). */
    public a g() {
        return new a(getActionBar());
    }
}
