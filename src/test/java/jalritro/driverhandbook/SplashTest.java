/*
 * Checks the launch screen, a ViewFlipper with a font page at child 0 and a waiting page at child
 * 1. With no font saved, the font page shows a switch that swaps the preview sentence between its
 * plain and transformed forms, and confirming stores 4 when the switch is on or 0 when it is off.
 * With a font saved, launch opens on the waiting page, and after 1500 ms MainActivity starts and
 * the splash finishes. Back closes the splash only on the font page.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewFlipper;

import jalritro.driverhandbook.main.MainActivity;
import jalritro.driverhandbook.main.SplashActivity;
import jalritro.driverhandbook.utils.AppPreferences;
import jalritro.driverhandbook.utils.FontTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Starting from the package's launch intent also checks that the launcher entry opens
        // SplashActivity; Screens.start loads the class named in the intent's component.
        return Screens.<SplashActivity>start(
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
    }

    @Test
    public void firstStartPreviewsAndSavesTheFontThenOpensTheMainScreen() {
        SplashActivity splash = launch();
        ViewFlipper flipper = splash.findViewById(R.id.splash_view_flipper);
        assertEquals(0, flipper.getDisplayedChild());
        TextView preview = splash.findViewById(R.id.font_preview);
        Switch fontSwitch = splash.findViewById(R.id.font_switch);
        String sentence = splash.getString(R.string.font_preview);

        // The three clicks turn the switch on, off and on again, so the preview must follow each
        // change and the confirm below runs with the switch on.
        fontSwitch.performClick();
        assertEquals(FontTransformer.transform(sentence), preview.getText().toString());
        assertNotEquals(sentence, preview.getText().toString());
        fontSwitch.performClick();
        assertEquals(sentence, preview.getText().toString());
        fontSwitch.performClick();

        splash.findViewById(R.id.font_confirm).performClick();
        // With the switch on, confirming stores font 4 and flips to the waiting page.
        assertEquals(4, AppPreferences.getInstance().getFont());
        assertEquals(1, flipper.getDisplayedChild());
        // The waiting page shows app_info formatted with "1.0".
        assertEquals(splash.getString(R.string.app_info, "1.0"),
                ((TextView) splash.findViewById(R.id.app_info)).getText().toString());
        // At 1400 ms nothing has started; peekNextStartedActivity looks without taking the intent.
        // Another 100 ms, 1500 in all, starts MainActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void confirmWithTheSwitchOffSavesThePlainFont() {
        SplashActivity splash = launch();
        // No font is saved when this test starts; confirming with the switch untouched stores 0.
        assertFalse(AppPreferences.getInstance().hasFont());
        splash.findViewById(R.id.font_confirm).performClick();
        assertTrue(AppPreferences.getInstance().hasFont());
        assertEquals(0, AppPreferences.getInstance().getFont());
    }

    @Test
    public void laterStartSkipsTheFontPage() {
        // Saving a font before launch makes the splash open on the waiting page and start
        // MainActivity after 1500 ms.
        AppPreferences.getInstance().setFont(0);
        SplashActivity splash = launch();
        assertEquals(1, ((ViewFlipper) splash.findViewById(R.id.splash_view_flipper)).getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesOnlyWhileNoFontIsSaved() {
        SplashActivity choosing = launch();
        Screens.pressBack(choosing);
        assertTrue(choosing.isFinishing());

        // Once a font is saved, the same back press on the waiting page leaves the activity
        // running.
        AppPreferences.getInstance().setFont(4);
        SplashActivity waiting = launch();
        Screens.pressBack(waiting);
        assertFalse(waiting.isFinishing());
    }
}
