/*
 * Sets the summary panel GONE when its hide slide ends, which makes onBackPressed ask for
 * confirmation again in the next round.
 */
package jalritro.driverhandbook.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SummaryHideListener extends AnimatorListenerAdapter {

    final QuizActivity activity;

    SummaryHideListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.summaryContainer.setVisibility(View.GONE);
    }
}
