/*
 * Passes the clicked option wrapper to the fragment, which tracks the single pick by its view id.
 */
package jalritro.driverhandbook.quiz;

import android.view.View;

class OptionClickListener implements View.OnClickListener {

    final QuizFragment fragment;

    OptionClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectOption(v);
    }
}
