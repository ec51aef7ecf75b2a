package jalritro.driverhandbook.utils;

/**
 * Shows texts in the font encoding saved in the preferences.
 */
public class FontUtils {

    /**
     * Font code of the Zawgyi encoding, saved while the font switch is on.
     */
    public static final int ZAWGYI = 4;

    /**
     * The text in Zawgyi when that font is saved, else as written.
     */
    public static String applyFontStyle(String text) {
        if (AppPreferences.getInstance().getFont() == ZAWGYI) {
            return FontTransformer.transform(text);
        }
        return text;
    }

    /**
     * The number written in Myanmar digits (U+1040 to U+1049).
     */
    public static String toShiftedDigits(int number) {
        StringBuilder digits = new StringBuilder(String.valueOf(number));
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.setCharAt(i, (char) ('\u1040' + (c - '0')));
            }
        }
        return digits.toString();
    }
}
