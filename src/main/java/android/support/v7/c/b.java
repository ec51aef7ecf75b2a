/*
 * Holds four int constants, resource ids named for card view background and shadow colors, with no
 * behavior.
 */
package android.support.v7.c;

public final class b
{
    public static final int cardview_dark_background = 2131623955;
    public static final int cardview_light_background = 2131623956;
    public static final int cardview_shadow_end_color = 2131623957;
    public static final int cardview_shadow_start_color = 2131623958;
}
