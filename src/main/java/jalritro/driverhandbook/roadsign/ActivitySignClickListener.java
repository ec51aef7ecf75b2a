/*
 * Forwards a sign click from the adapter to the activity, which enlarges the tapped thumbnail for
 * that adapter position.
 */
package jalritro.driverhandbook.roadsign;

import android.view.View;

class ActivitySignClickListener implements SignClickCallback {
    final RoadSignActivity activity;

    ActivitySignClickListener(RoadSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignClick(View view, int position) {
        activity.showExpandedView(view, position);
    }
}
