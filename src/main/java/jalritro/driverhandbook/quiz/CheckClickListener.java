/*
 * Forwards a click on the check button to the fragment's checkAnswer, which grades the current
 * pick.
 */
package jalritro.driverhandbook.quiz;

import android.view.View;

class CheckClickListener implements View.OnClickListener {

    final QuizFragment fragment;

    CheckClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkAnswer();
    }
}
