/*
 * Finishes the flashcard zoom-out. Whether the shrink animation ends or is cancelled, it shows the
 * grid thumbnail again at full opacity, hides the enlarged view, and clears the activity's current
 * animator. Clearing the animator is what lets expandImage start the next zoom.
 */
package jalritro.driverhandbook.flashcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CollapseAnimatorListener extends AnimatorListenerAdapter
{
    final ExpandClickListener owner;
    
    CollapseAnimatorListener(final ExpandClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationCancel(final Animator animator) {
        this.owner.thumbView.setAlpha(1.0f);
        this.owner.expandedView.setVisibility(View.GONE);
        this.owner.activity.currentAnimator = null;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        this.owner.thumbView.setAlpha(1.0f);
        this.owner.expandedView.setVisibility(View.GONE);
        this.owner.activity.currentAnimator = null;
    }
}
