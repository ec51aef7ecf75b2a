/*
 * Click listener for the main screen's floating button. It starts QuizActivity on top of
 * MainActivity, which stays in the back stack.
 */
package jalritro.driverhandbook.main;

import android.content.Intent;
import android.view.View;

import jalritro.driverhandbook.quiz.QuizActivity;

class QuizLauncher implements View.OnClickListener
{

    final MainActivity activity;

    QuizLauncher(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, QuizActivity.class);
        activity.startActivity(intent);
    }
}
