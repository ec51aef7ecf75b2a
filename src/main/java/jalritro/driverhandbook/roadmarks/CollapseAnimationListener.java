/*
 * Resets the zoom when a collapse set finishes or is cancelled. The tapped cell becomes opaque
 * again, the enlarged view leaves the layout, and the activity's shared animator slot is cleared
 * so that a new zoom can start.
 */
package jalritro.driverhandbook.roadmarks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CollapseAnimationListener extends AnimatorListenerAdapter {
	/**
	 * Supplies the cell, the enlarged view and the activity that the collapse was built with.
	 */
	final ExpandedClickListener owner;
	
	CollapseAnimationListener(ExpandedClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
		owner.cellView.setAlpha(1f);
		owner.expandedView.setVisibility(View.GONE);
		owner.activity.currentAnimator = null;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		owner.cellView.setAlpha(1f);
		owner.expandedView.setVisibility(View.GONE);
		owner.activity.currentAnimator = null;
	}
}
