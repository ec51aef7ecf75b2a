package jalritro.driverhandbook.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the font code chosen on the first start.
 */
public class AppPreferences {

    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("driver_handbook", Context.MODE_PRIVATE);
    }

    /**
     * Makes the one instance over the application's preferences and returns it.
     */
    public static AppPreferences getInstance(Context context) {
        instance = new AppPreferences(context.getApplicationContext());
        return instance;
    }

    /**
     * The instance made by getInstance(Context), which the application calls at start.
     */
    public static AppPreferences getInstance() {
        return instance;
    }

    public void setFont(int font) {
        preferences.edit().putInt("font", font).apply();
    }

    public boolean hasFont() {
        return preferences.contains("font");
    }

    /**
     * The saved font code, 0 while none is saved.
     */
    public int getFont() {
        return preferences.getInt("font", 0);
    }
}
