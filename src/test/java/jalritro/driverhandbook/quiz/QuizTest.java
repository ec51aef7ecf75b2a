/*
 * Checks the quiz screen end to end: picking and checking answers, the marks and score they give,
 * moving on through a batch, picture questions, the exit dialog and summary, recreation, and
 * sharing. Helpers read the shown QuizFragment's question from its arguments, map its answer
 * letter to an option, and read the score from the action bar title, written correct over asked in
 * Myanmar digits. The quiz activity is recreated only through controller, so quiz must be
 * refreshed after each recreate. The share test renders the question area to compare it with the
 * JPEG the share intent points to.
 */
package jalritro.driverhandbook.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Indices 0, 1 and 2 hold the wrappers of options a, b and c, the order answer() relies on.
     */
    private static final int[] OPTIONS = {R.id.quiz_opt_a_wrapper, R.id.quiz_opt_b_wrapper, R.id.quiz_opt_c_wrapper};

    private ActivityController<QuizActivity> controller;
    private QuizActivity quiz;

    @Before
    public void setUp() {
        // Every media source reports a 200 ms length and no preparation delay, so sounds the quiz
        // plays can prepare and complete under Robolectric without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        controller = Screens.start(new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class));
        quiz = controller.get();
    }

    private QuizFragment shown() {
        // Looking the fragment up by its tag each time means the helpers always see the question
        // now on screen, also after a recreate.
        return (QuizFragment) quiz.getSupportFragmentManager().findFragmentByTag("jalritro.driverhandbook.QuizFragment");
    }

    private QuizQuestion question() {
        return shown().getArguments().getParcelable("quiz_signs");
    }

    private View option(int index) {
        return quiz.findViewById(OPTIONS[index]);
    }

    private int answer() {
        // Maps the answer letter to its option index; for example "b" gives 1.
        return "abc".indexOf(question().getAnswer());
    }

    private String score() {
        return quiz.getSupportActionBar().getTitle().toString();
    }

    private void pick(int index) {
        option(index).performClick();
        // Selects the option and then presses check, the two steps every graded answer takes.
        quiz.findViewById(R.id.quiz_btn_check).performClick();
    }

    private void next() {
        quiz.findViewById(R.id.quiz_btn_continue).performClick();
        Screens.idle();
    }

    private AlertDialog confirmDialog() {
        // The latest alert dialog must be showing with the confirm_exit message before its button
        // is used.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(quiz.getString(R.string.confirm_exit), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private void confirm() {
        // Idling after the positive button lets the summary's posted work run before the caller
        // asserts on it.
        confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    @Test
    public void rightPickIsMarkedGreenAndScored() {
        assertEquals("၀/၁", score());
        // Picture questions have no question text view, so their text is checked only when the
        // question is not a .png name.
        if (!question().getQuestion().endsWith(".png")) {
            assertEquals(question().getQuestion(), ((TextView) quiz.findViewById(R.id.quiz_question)).getText().toString());
        }
        assertEquals(question().getOptionB(), ((TextView) quiz.findViewById(R.id.quiz_opt_b_txt)).getText().toString());
        option(answer()).performClick();
        assertTrue(option(answer()).isSelected());
        quiz.findViewById(R.id.quiz_btn_check).performClick();

        // After checking, the right option is activated and no longer selected; the wrong-pick
        // test shows selected is kept only for a wrong pick.
        assertTrue(option(answer()).isActivated());
        assertFalse(option(answer()).isSelected());
        TextView result = quiz.findViewById(R.id.text_result_marker);
        assertEquals(quiz.getString(R.string.correct_answer), result.getText().toString());
        assertEquals(quiz.getColor(R.color.green_600), result.getCurrentTextColor());
        assertEquals("၁/၁", score());
        // Once checked, options stop taking clicks and the button flipper shows child 1, which
        // holds continue.
        assertFalse(option(0).isClickable());
        assertEquals(1, ((ViewFlipper) quiz.findViewById(R.id.quiz_btn_flipper)).getDisplayedChild());

        next();
        // Continue raises the asked count from 1 to 2 and clears the previous answer's mark.
        assertEquals("၁/၂", score());
        assertFalse(option(answer()).isActivated());
    }

    @Test
    public void wrongPickIsMarkedRedBesideTheGreenAnswerAndVibrates() {
        // Adding 1 modulo 3 always picks another option; for answer 2 it gives 0.
        int wrong = (answer() + 1) % 3;
        pick(wrong);
        assertTrue(option(wrong).isActivated() && option(wrong).isSelected());
        assertTrue(option(answer()).isActivated());
        assertFalse(option(answer()).isSelected());
        TextView result = quiz.findViewById(R.id.text_result_marker);
        assertEquals(quiz.getString(R.string.wrong_answer), result.getText().toString());
        assertEquals(quiz.getColor(R.color.red_600), result.getCurrentTextColor());
        // The vibrator shadow records a 500 ms vibration for the wrong answer.
        assertEquals(500, shadowOf((Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("၀/၁", score());
    }

    @Test
    public void checkingWithNothingSelectedCountsAsWrong() {
        // With nothing selected, check still reveals the right option and adds nothing to the
        // score.
        quiz.findViewById(R.id.quiz_btn_check).performClick();
        assertTrue(option(answer()).isActivated());
        assertFalse(option(answer()).isSelected());
        assertEquals("၀/၁", score());
    }

    @Test
    public void aNewBatchIsDrawnAfterTheLastQuestion() {
        // Twenty right answers then continue: the score reads 20 of 21, the index is back at 0 and
        // a fresh list of 20 is drawn whose first question is the one now shown.
        for (int i = 0; i < 20; i++) {
            pick(answer());
            next();
        }
        assertEquals("၂၀/၂၁", score());
        assertEquals(0, quiz.quizIndex);
        assertEquals(20, quiz.quizList.size());
        assertEquals(((QuizQuestion) quiz.quizList.get(0)).getQuestion(), question().getQuestion());
    }

    @Test
    public void pictureQuestionsShowTheirPicture() {
        // Continues, without answering, through up to 300 questions until a .png question appears;
        // if none does, the next assertion fails.
        for (int i = 0; i < 300 && !question().getQuestion().endsWith(".png"); i++) {
            next();
        }
        assertTrue(question().getQuestion().endsWith(".png"));
        assertNotNull(((ImageView) quiz.findViewById(R.id.quiz_image)).getDrawable());
        // The picture layout has no quiz_question view, so findViewById finds nothing.
        assertNull(quiz.findViewById(R.id.quiz_question));
    }

    @Test
    public void backConfirmsThenShowsTotalsWhereRetryStartsOverAndHomeLeaves() {
        pick(answer());
        Screens.pressBack(quiz);
        // Back with one right answer opens the confirm dialog; confirming shows the summary with 1
        // question and 1 right, and no confirmExit fragment stays behind.
        confirm();
        View summary = quiz.findViewById(R.id.summery_container);
        assertEquals(View.VISIBLE, summary.getVisibility());
        assertEquals("၁", ((TextView) quiz.findViewById(R.id.txt_total_quest)).getText().toString());
        assertEquals("၁", ((TextView) quiz.findViewById(R.id.txt_total_score)).getText().toString());
        assertNull(quiz.getSupportFragmentManager().findFragmentByTag("confirmExit"));

        quiz.findViewById(R.id.btn_retry).performClick();
        // Idling a second lets retry's delayed work hide the summary before it is checked; the
        // score restarts at 0 of 1 and the index at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, summary.getVisibility());
        assertEquals("၀/၁", score());
        assertEquals(0, quiz.quizIndex);

        // The up arrow asks for the same confirmation; after it the activity stays open until the
        // home button is pressed.
        Screens.tapUp(quiz, R.id.toolbar);
        confirm();
        assertFalse(quiz.isFinishing());
        quiz.findViewById(R.id.btn_home).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void rotationKeepsTheScoreTheAnsweredQuestionTheOpenDialogAndTheSummary() {
        pick(answer());
        String asked = question().getQuestion();
        Screens.pressBack(quiz);
        // Recreating with the dialog open keeps the score, the answered question, its marks and
        // the continue button; confirm() then finds the dialog still showing.
        controller.recreate();
        quiz = controller.get();
        assertEquals("၁/၁", score());
        assertEquals(asked, question().getQuestion());
        assertTrue(option(answer()).isActivated());
        assertEquals(1, ((ViewFlipper) quiz.findViewById(R.id.quiz_btn_flipper)).getDisplayedChild());

        confirm();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.summery_container).getVisibility());
        // A second recreate with the summary shown keeps it visible, and back from the summary
        // finishes the activity.
        controller.recreate();
        quiz = controller.get();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.summery_container).getVisibility());
        Screens.pressBack(quiz);
        assertTrue(quiz.isFinishing());
    }

    private static int grey(Bitmap bitmap, int x, int y) {
        int color = bitmap.getPixel(x, y);
        // Averages the red, green and blue channels into one value from 0 to 255.
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
    }

    private static boolean blankRow(Bitmap bitmap, int y) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // A row is blank only when every pixel averages above 200.
            if (grey(bitmap, x, y) <= 200) {
                return false;
            }
        }
        return true;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareDrawsTheQuestionIntoAJpegAndOffersIt() throws Exception {
        shadowOf(quiz).clickMenuItem(R.id.quiz_share);
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (FileInputStream in = new FileInputStream(image.getPath())) {
            // A JPEG file starts with the bytes FF D8, its start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        // From the question's first drawn row down, the shared picture is the question area alone:
        // the mark stands in the clear rows above it.
        View content = quiz.findViewById(R.id.quiz_content_container);
        // The content area is drawn into a bitmap at its laid-out size for a pixel-by-pixel
        // comparison with the shared file.
        Bitmap plain = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(plain));
        Bitmap shared = BitmapFactory.decodeFile(image.getPath());
        int top = 0;
        // top ends at the first row holding a pixel at or below 200, where the question starts.
        while (blankRow(plain, top)) {
            top++;
        }
        for (int y = top; y < plain.getHeight(); y++) {
            for (int x = 0; x < plain.getWidth(); x++) {
                // A grey difference under 64 per pixel allows for JPEG's lossy compression while
                // still catching a different picture.
                assertTrue(Math.abs(grey(shared, x, y) - grey(plain, x, y)) < 64);
            }
        }
    }
}
