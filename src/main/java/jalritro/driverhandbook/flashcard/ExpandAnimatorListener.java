/*
 * Handles the zoom-in animation's outcome. On cancel it restores the thumbnail, hides the enlarged
 * view and clears the activity's current animator. On a normal end it does nothing, so the
 * finished set stays stored while the image is shown.
 */
package jalritro.driverhandbook.flashcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ExpandAnimatorListener extends AnimatorListenerAdapter
{
    final FlashcardActivity activity;
    final View thumbView;
    final View expandedView;
    
    ExpandAnimatorListener(final FlashcardActivity activity, final View thumbView, final View expandedView) {
        this.activity = activity;
        this.thumbView = thumbView;
        this.expandedView = expandedView;
    }
    
    @Override
    public void onAnimationCancel(final Animator animator) {
        this.thumbView.setAlpha(1.0f);
        this.expandedView.setVisibility(View.GONE);
        this.activity.currentAnimator = null;
    }
    
    /**
     * Left empty on purpose for the flow: the stored finished set makes expandImage refuse new
     * zooms until a collapse clears it.
     */
    @Override
    public void onAnimationEnd(final Animator animator) {
    }
}
