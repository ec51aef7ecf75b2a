/*
 * Holds four int constants, resource ids named for card view styles, with no behavior or shared
 * state.
 */
package android.support.v7.c;

public final class d
{
    public static final int Base_CardView = 2131427479;
    public static final int CardView = 2131427463;
    public static final int CardView_Dark = 2131427521;
    public static final int CardView_Light = 2131427522;
}
