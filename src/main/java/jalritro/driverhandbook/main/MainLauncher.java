/*
 * Runnable posted by the splash screen. It opens MainActivity with a fade transition, then
 * finishes the splash so that Back cannot return to it.
 */
package jalritro.driverhandbook.main;

import android.content.Intent;

class MainLauncher implements Runnable
{
    final SplashActivity activity;

    MainLauncher(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
}
