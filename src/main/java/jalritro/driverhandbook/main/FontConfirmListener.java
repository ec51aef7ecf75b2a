package jalritro.driverhandbook.main;

import android.os.Handler;
import android.view.View;

import jalritro.driverhandbook.utils.AppPreferences;
import jalritro.driverhandbook.utils.FontUtils;

class FontConfirmListener implements View.OnClickListener
{
    final SplashActivity splashActivity;
    final AppPreferences fontSettings;

    FontConfirmListener(SplashActivity splashActivity, AppPreferences fontSettings)
    {
        this.splashActivity = splashActivity;
        this.fontSettings = fontSettings;
    }

    @Override
    public void onClick(View v)
    {
        // font code saved in the preferences
        int selectedFont = splashActivity.fontSwitch.isChecked() ? FontUtils.ZAWGYI : 0;
        fontSettings.setFont(selectedFont);
        // After saving, this follows the same path as a stored font: the next flipper page, then
        // the launch after the splash delay.
        splashActivity.flipper.showNext();
        new Handler().postDelayed(splashActivity.launchRunnable, splashActivity.delayMillis);
    }
}
