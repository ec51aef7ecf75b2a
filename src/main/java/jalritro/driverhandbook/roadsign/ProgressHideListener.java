/*
 * Runs when the progress bar's fade-out from showContent ends and sets it GONE so it no longer
 * takes part in layout.
 */
package jalritro.driverhandbook.roadsign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProgressHideListener extends AnimatorListenerAdapter {
    final RoadSignActivity activity;

    ProgressHideListener(RoadSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
