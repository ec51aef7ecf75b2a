/*
 * Takes the progress bar out of the layout after its fade-out ends, since a fully transparent view
 * still occupies its space.
 */
package jalritro.driverhandbook.roadmarks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProgressHideListener extends AnimatorListenerAdapter {
	final RoadMarkActivity activity;
	
	ProgressHideListener(RoadMarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		activity.progressBar.setVisibility(View.GONE);
	}
}
