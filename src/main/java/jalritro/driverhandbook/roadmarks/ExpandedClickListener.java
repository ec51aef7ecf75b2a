/*
 * Handles a tap on the enlarged view by running the zoom in reverse. The view moves and shrinks
 * back onto the cell's frame while the rows behind fade from 0.2 back to full opacity. It takes
 * over the activity's shared animator slot, and CollapseAnimationListener resets the views and the
 * slot when the set stops.
 */
package jalritro.driverhandbook.roadmarks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class ExpandedClickListener implements View.OnClickListener {
	final RoadMarkActivity activity;
	final View expandedView;
	/**
	 * Frame in container coordinates, already widened to the container's aspect ratio, so scaling
	 * by scale lands exactly on it.
	 */
	final Rect cellRect;
	final float scale;
	final View mainView;
	final View cellView;

	ExpandedClickListener(RoadMarkActivity activity,
			View expandedView, Rect cellRect, float scale,
			View mainView, View cellView) {
		this.activity = activity;
		this.expandedView = expandedView;
		this.cellRect = cellRect;
		this.scale = scale;
		this.mainView = mainView;
		this.cellView = cellView;
	}

	@Override
	public void onClick(View view) {
		// Stop a running expansion first so two sets don't drive the same properties. Its
		// listeners go first, so a cancelled expansion doesn't hide the view this shrinks.
		if (activity.currentAnimator != null) {
			activity.currentAnimator.removeAllListeners();
			activity.currentAnimator.cancel();
		}

		// Animate back
		AnimatorSet set = new AnimatorSet();
		// Only end values are given, so each property starts from its current value and the shrink
		// works even after an expansion stopped halfway.
		set.play(
				ObjectAnimator.ofFloat(expandedView, View.X, cellRect.left))
				.with(ObjectAnimator.ofFloat(expandedView, View.Y,
						cellRect.top))
				.with(ObjectAnimator.ofFloat(expandedView, View.SCALE_X,
						scale)).with(
						ObjectAnimator.ofFloat(expandedView, View.SCALE_Y,
								scale)).with(
						ObjectAnimator.ofFloat(mainView, View.ALPHA, 0.2f,
								1f));
		
		set.setDuration(activity.shortAnimTime);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new CollapseAnimationListener(this));
		set.start();
		// Stored after start so that a later tap or row click can cancel it.
		activity.currentAnimator = set;
	}
}
