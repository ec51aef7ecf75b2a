/*
 * Handles a tap on the enlarged flashcard by animating it back onto its grid cell. It reuses the
 * start bounds and scale that FlashcardActivity.expandImage computed. It moves and scales the
 * enlarged view back to them while fading the grid from 0.2 to full opacity.
 * CollapseAnimatorListener then restores the thumbnail and clears the shared animator, and the new
 * set replaces the activity's current one until that happens.
 */
package jalritro.driverhandbook.flashcard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class ExpandClickListener implements View.OnClickListener
{
    final FlashcardActivity activity;
    final View expandedView;
    /**
     * Already stretched to the container's aspect ratio and relative to the container, matching
     * the view's X and Y.
     */
    final Rect startRect;
    final float startScale;
    final View recyclerView;
    final View thumbView;
    
    ExpandClickListener(final FlashcardActivity activity, final View expandedView, final Rect startRect, final float startScale, final View recyclerView, final View thumbView) {
        this.activity = activity;
        this.expandedView = expandedView;
        this.startRect = startRect;
        this.startScale = startScale;
        this.recyclerView = recyclerView;
        this.thumbView = thumbView;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.activity.currentAnimator != null) {
            // Cancelling first keeps two sets from driving the same properties at once. Its
            // listeners go first, so a cancelled zoom doesn't hide the view this shrinks.
            this.activity.currentAnimator.removeAllListeners();
            this.activity.currentAnimator.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        // Position and scale animators get only end values, so they start from wherever the view
        // currently is, e.g. a half-finished zoom shrinks from its midpoint. With the pivot at the
        // top-left, X and Y place that corner.
        set.play(ObjectAnimator.ofFloat(this.expandedView, View.X, this.startRect.left)).with(ObjectAnimator.ofFloat(this.expandedView, View.Y, this.startRect.top)).with(ObjectAnimator.ofFloat(this.expandedView, View.SCALE_X, this.startScale)).with(ObjectAnimator.ofFloat(this.expandedView, View.SCALE_Y, this.startScale)).with(ObjectAnimator.ofFloat(this.recyclerView, View.ALPHA, 0.2f, 1.0f));
        // Uses the same duration as the zoom-in, the system short animation time.
        set.setDuration(this.activity.animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new CollapseAnimatorListener(this));
        set.start();
        // Stored so a later tap or expansion can find and cancel this set.
        this.activity.currentAnimator = set;
    }
}
