/*
 * Sign callback installed after a background load; it reaches the activity through the task and
 * enlarges the clicked sign.
 */
package jalritro.driverhandbook.roadsign;

import android.view.View;

class LoadSignsClickListener implements SignClickCallback {
    final LoadSignsTask task;

    LoadSignsClickListener(LoadSignsTask task) {
        this.task = task;
    }

    @Override
    public void onSignClick(View view, int position) {
        task.activity.showExpandedView(view, position);
    }
}
