/*
 * Click handler on the enlarged sign that animates it back into the thumbnail's place. It reuses
 * the widened start bounds and start scale that showExpandedView computed, runs the reverse set
 * for the short animation time, and leaves cleanup to CollapseAnimatorListener.
 */
package jalritro.driverhandbook.roadsign;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class CollapseClickListener implements View.OnClickListener {
    final RoadSignActivity activity;
    final View expandedView;
    /**
     * Thumbnail bounds relative to the container, already widened to the enlarged view's aspect
     * ratio.
     */
    final Rect thumbnailRect;
    final float scale;
    final View recyclerView;
    final View thumbnailView;

    CollapseClickListener(RoadSignActivity activity, View expandedView, Rect thumbnailRect, float startScale, View recyclerView, View thumbnailView) {
        this.activity = activity;
        this.expandedView = expandedView;
        this.thumbnailRect = thumbnailRect;
        this.scale = startScale;
        this.recyclerView = recyclerView;
        this.thumbnailView = thumbnailView;
    }

    @Override
    public void onClick(View v) {
        // A finished expand set is also held in this slot, so whatever set is stored is cancelled
        // before the new one starts.
        if (activity.animator != null) {
            activity.animator.cancel();
        }

        AnimatorSet set = new AnimatorSet();
        // Only end values are given, so each animation starts from the view's current position and
        // scale; the grid fades back from 0.2 to full opacity.
        set
                .play(ObjectAnimator.ofFloat(expandedView, View.X, thumbnailRect.left))
                .with(ObjectAnimator.ofFloat(expandedView, View.Y, thumbnailRect.top))
                .with(ObjectAnimator.ofFloat(expandedView, View.SCALE_X, scale))
                .with(ObjectAnimator.ofFloat(expandedView, View.SCALE_Y, scale))
                .with(ObjectAnimator.ofFloat(recyclerView, View.ALPHA, 0.2f, 1f));
        set.setDuration(activity.shortAnimTime);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new CollapseAnimatorListener(this));
        set.start();
        // Stored so a later click can cancel it; the collapse listener clears it again.
        activity.animator = set;
    }
}
