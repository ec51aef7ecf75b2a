/*
 * Listener for the expand animation that handles only cancellation, by showing the thumbnail
 * again, hiding the enlarged view and clearing the activity's animator slot.
 */
package jalritro.driverhandbook.roadsign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ExpandAnimatorListener extends AnimatorListenerAdapter {
    final RoadSignActivity activity;
    final View thumbnailView;
    final View expandedView;

    ExpandAnimatorListener(RoadSignActivity activity, View thumbnailView, View expandedView) {
        this.activity = activity;
        this.thumbnailView = thumbnailView;
        this.expandedView = expandedView;
    }

    /**
     * Nothing happens on a normal end, so the finished set stays in activity.animator and
     * thumbnail clicks are ignored until the collapse finishes and clears it.
     */
    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        thumbnailView.setAlpha(1f);
        expandedView.setVisibility(View.GONE);
        activity.animator = null;
    }
}
