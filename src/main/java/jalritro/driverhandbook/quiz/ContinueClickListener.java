/*
 * Forwards a click on the continue button to the fragment, which asks its host for another
 * question.
 */
package jalritro.driverhandbook.quiz;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final QuizFragment fragment;

    ContinueClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.continueQuiz();
    }
}
