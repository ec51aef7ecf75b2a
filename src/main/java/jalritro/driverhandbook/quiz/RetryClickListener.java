package jalritro.driverhandbook.quiz;

import android.view.View;

/**
 * Starts a new round: counters cleared and a fresh batch of 20 loaded before the summary slides
 * away.
 */
class RetryClickListener implements View.OnClickListener {
    final QuizActivity activity;

    RetryClickListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    @Override
    public void onClick(View v) {
        activity.totalQuest = 0;
        activity.quizScore = 0;
        activity.quizIndex = 0;
        activity.quizList = activity.quizLoader.getRandomQuestions(20);
        activity.nextQuestion();
        activity.hideSummary();
    }
}
