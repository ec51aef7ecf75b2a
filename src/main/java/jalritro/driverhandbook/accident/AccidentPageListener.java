/*
 * Keeps AccidentActivity's page label in step with the pager: each selected page writes its
 * one-based number over the fixed total of 22, while the scroll callbacks do nothing.
 */
package jalritro.driverhandbook.accident;

import android.support.v4.view.ViewPager;

class AccidentPageListener implements ViewPager.OnPageChangeListener
{
    final AccidentActivity activity;
    
    AccidentPageListener(final AccidentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageScrollStateChanged(final int state) {
    }
    
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(final int position) {
        // For example, the last index, 21, shows "22 / 22".
        this.activity.pageNumberText.setText(Integer.toString(1 + position) + " / 22");
    }
}
