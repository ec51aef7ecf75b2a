/*
 * Runs when QAActivity's progress bar has faded out and sets it GONE, so the invisible bar no
 * longer takes layout space.
 */
package jalritro.driverhandbook.qa;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideProgressListener extends AnimatorListenerAdapter {

    final QAActivity activity;

    HideProgressListener(QAActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
