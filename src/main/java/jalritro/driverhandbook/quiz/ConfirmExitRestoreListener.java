/*
 * Same action as ConfirmExitListener, attached when onCreate finds the dialog restored, so
 * confirming reaches the recreated activity.
 */
package jalritro.driverhandbook.quiz;

import android.content.DialogInterface;

class ConfirmExitRestoreListener implements DialogInterface.OnClickListener {

    final QuizActivity activity;

    ConfirmExitRestoreListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showSummary();
    }
}
