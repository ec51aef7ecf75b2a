/*
 * Stand-in for the shrunk support library's default item animator. Nothing here animates item
 * changes: the list shows them at once.
 */
package android.support.v7.widget;

public class cg {
}
