/*
 * Self-rescheduling task. Each run first posts itself again for 10 seconds later, then shows a
 * styled random tip in the main screen's tip switcher.
 */
package jalritro.driverhandbook.main;

import jalritro.driverhandbook.utils.FontUtils;

class TipRotator implements Runnable
{
    final MainActivity activity;

    TipRotator(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.handler.postDelayed(this, 10000);
        activity.tipSwitcher.setText(FontUtils.applyFontStyle(activity.database.getRandomTip()));
    }
}
