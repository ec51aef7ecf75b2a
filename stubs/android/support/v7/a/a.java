/*
 * Stand-in for the shrunk support library's action bar: hands on to the platform action bar.
 */
package android.support.v7.a;

import android.app.ActionBar;

public class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows the up arrow. */
    public void a(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    /** Shows the home button. */
    public void b(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
