/*
 * Resets the screen after the collapse animation: the thumbnail is shown again, the enlarged view
 * is hidden and the activity's animator slot is cleared.
 */
package jalritro.driverhandbook.roadsign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CollapseAnimatorListener extends AnimatorListenerAdapter {
    final CollapseClickListener host;

    CollapseAnimatorListener(CollapseClickListener host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.thumbnailView.setAlpha(1f);
        host.expandedView.setVisibility(View.GONE);
        // Clearing the slot is what lets showExpandedView accept the next thumbnail click.
        host.activity.animator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        host.thumbnailView.setAlpha(1f);
        host.expandedView.setVisibility(View.GONE);
        host.activity.animator = null;
    }
}
