package jalritro.driverhandbook.accident;

import android.support.v4.view.dl;

/**
 * Updates the page label when a page is selected; the scroll callbacks stay empty.
 */
class AccidentPageListener implements dl
{
    final AccidentActivity activity;
    
    AccidentPageListener(final AccidentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(final int state) {
    }
    
    @Override
    public void a(final int position, final float positionOffset, final int positionOffsetPixels) {
    }
    
    @Override
    public void b(final int position) {
        // Same one-based "n / 22" format as the activity's opening label.
        this.activity.pageNumberText.setText(Integer.toString(1 + position) + " / 22");
    }
}
