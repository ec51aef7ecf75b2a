/*
 * Stand-in for the shrunk support library's page change listener.
 */
package android.support.v4.view;

public interface dl {

    /** The scroll state changed. */
    void a(int state);

    /** The pages scrolled. */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** A page was selected. */
    void b(int position);
}
