/*
 * Checks how the saved font code changes texts. Code 4 (FontUtils.ZAWGYI) sends strings through
 * FontTransformer, while code 0 or no saved code leaves them as they are. Counters are written in
 * Myanmar digits.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import jalritro.driverhandbook.main.MainActivity;
import jalritro.driverhandbook.utils.AppPreferences;
import jalritro.driverhandbook.utils.FontTransformer;
import jalritro.driverhandbook.utils.FontUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontStyleTest {

    private static final String SENTENCE = "မြန်မာ";

    @Test
    public void savedZawgyiFontStylesTheScreensTexts() {
        // Code 4 is saved before the activity starts, so the tab titles built while it is created
        // come out converted.
        AppPreferences.getInstance().setFont(4);
        MainActivity main = Screens.<MainActivity>start(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        CharSequence firstTab = ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).getText();
        String plain = main.getString(R.string.tabs_qa);
        assertEquals(FontTransformer.transform(plain), firstTab.toString());
        // Also requires the conversion to change the title, so the check can't pass with an
        // unconverted text.
        assertNotEquals(plain, firstTab.toString());
    }

    @Test
    public void onlyFontCodeFourTransformsText() {
        // With no font saved, getFont returns 0 and the text comes back unchanged.
        assertEquals(SENTENCE, FontUtils.applyFontStyle(SENTENCE));
        AppPreferences.getInstance().setFont(0);
        assertEquals(SENTENCE, FontUtils.applyFontStyle(SENTENCE));
        AppPreferences.getInstance().setFont(4);
        assertEquals("ျမန္မာ", FontUtils.applyFontStyle(SENTENCE));
    }

    @Test
    public void countersAreWrittenInMyanmarDigits() {
        assertEquals("၀", FontUtils.toShiftedDigits(0));
        // Each ASCII digit becomes U+1040 plus its value, so digit order is kept and 0 maps to
        // U+1040.
        assertEquals("၁၂၃၄၅၆၇၈၉၀", FontUtils.toShiftedDigits(1234567890));
    }
}
