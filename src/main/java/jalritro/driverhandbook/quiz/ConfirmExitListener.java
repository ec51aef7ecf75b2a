/*
 * Positive button of the exit confirmation: confirming ends the round by sliding in the score
 * summary, not by leaving.
 */
package jalritro.driverhandbook.quiz;

import android.content.DialogInterface;

class ConfirmExitListener implements DialogInterface.OnClickListener {
    final QuizActivity activity;

    ConfirmExitListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showSummary();
    }
}
