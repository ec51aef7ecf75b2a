package jalritro.driverhandbook.quiz;

import android.view.View;

/**
 * Starts a new round: counters cleared and a fresh batch loaded before the summary slides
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
        // -1, as at the start, so nextQuestion() shows the new batch's first question.
        activity.quizIndex = -1;
        activity.quizList = activity.quizLoader.getRandomQuestions(activity.quizSize);
        activity.nextQuestion();
        activity.hideSummary();
    }
}
