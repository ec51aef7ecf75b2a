/*
 * Host callbacks from the quiz fragment: grading result and next-question request.
 */
package jalritro.driverhandbook.quiz;

public interface QuizFragmentListener {
    public void onAnswered(boolean isCorrect);

    public void onContinue();
}
