package jalritro.driverhandbook.utils;

import com.google.myanmartools.TransliterateU2Z;

/**
 * Turns Myanmar text in Unicode into the Zawgyi encoding.
 */
public class FontTransformer {

    private static final TransliterateU2Z converter = new TransliterateU2Z("Unicode to Zawgyi");

    public static String transform(String text) {
        return converter.convert(text);
    }
}
