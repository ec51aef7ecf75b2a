package jalritro.driverhandbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android does, hosted by Robolectric: the launcher activity from its launch
 * intent, through the font choice, to the main screen, and prints what that screen shows.
 * Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Screens.start(launch).get();
        splash.findViewById(R.id.font_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AppCompatActivity main = Screens.<AppCompatActivity>next(splash).get();

        System.out.println("Screen: " + main.getSupportActionBar().getTitle());
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
        TextSwitcher tip = main.findViewById(R.id.txtTips);
        System.out.println("Tip: " + ((TextView) tip.getCurrentView()).getText());
    }
}
