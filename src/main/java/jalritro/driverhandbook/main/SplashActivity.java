/*
 * Splash screen that either shows a font picker or moves straight on to MainActivity. If the
 * preferences already hold a font, it flips to the next page and posts MainLauncher after
 * delayMillis. Otherwise FontPreviewListener previews the choice, and FontConfirmListener saves it
 * and then takes the same delayed path. Those listeners use the package-private fields.
 */
package jalritro.driverhandbook.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewFlipper;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.AppPreferences;

public class SplashActivity extends AppCompatActivity
{

    final long delayMillis = 1500;
    Runnable launchRunnable;
    ViewFlipper flipper;
    TextView previewText;
    Switch fontSwitch;
    private Button confirmButton;

    public SplashActivity()
    {
        // launchRunnable is created in the constructor, so it already exists when onCreate posts
        // it.
        launchRunnable = new MainLauncher(this);
    }

    @Override
    public void onBackPressed()
    {
        AppPreferences preferences = AppPreferences.getInstance();
        // Once a font is stored, Back is ignored, so the pending delayed launch is not cut short.
        // Before a font is chosen, Back behaves normally.
        if (!preferences.hasFont()) super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView versionInfo = (TextView) findViewById(R.id.app_info);
        try
        {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Shows the app_info string formatted with the installed package's versionName.
            versionInfo.setText(getString(R.string.app_info, packageInfo.versionName));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        flipper = (ViewFlipper) findViewById(R.id.splash_view_flipper);
        AppPreferences preferences = AppPreferences.getInstance(this);
        if (preferences.hasFont())
        {
            flipper.showNext();
            new Handler().postDelayed(launchRunnable, delayMillis);
        }
        else
        {
            previewText = (TextView) findViewById(R.id.font_preview);
            fontSwitch = (Switch) findViewById(R.id.font_switch);
            confirmButton = (Button) findViewById(R.id.font_confirm);
            fontSwitch.setOnCheckedChangeListener(new FontPreviewListener(this));
            confirmButton.setOnClickListener(new FontConfirmListener(this, preferences));
        }
    }

}
