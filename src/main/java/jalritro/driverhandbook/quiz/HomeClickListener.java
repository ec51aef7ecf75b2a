/*
 * Sends the summary's home button through onBackPressed; with the summary visible, that takes the
 * default back action.
 */
package jalritro.driverhandbook.quiz;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final QuizActivity activity;

    HomeClickListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
