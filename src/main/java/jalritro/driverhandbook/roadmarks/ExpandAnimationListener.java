/*
 * Listens to the zoom-in set, and only cancellation resets anything: it restores the cell, hides
 * the enlarged view and clears the shared animator slot. After a normal end the slot keeps the
 * finished set, so expandRoadMark ignores row taps until a collapse clears it.
 */
package jalritro.driverhandbook.roadmarks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ExpandAnimationListener extends AnimatorListenerAdapter {
	final RoadMarkActivity activity;
	final View cellView;
	final View expandedView;
	
	ExpandAnimationListener(RoadMarkActivity activity, View cellView, View expandedView) {
		this.activity = activity;
		this.cellView = cellView;
		this.expandedView = expandedView;
	}

	@Override
	public void onAnimationEnd(Animator animation) {

	}

	@Override
	public void onAnimationCancel(Animator animation) {
		cellView.setAlpha(1f);
		expandedView.setVisibility(View.GONE);
		activity.currentAnimator = null;
	}
}
