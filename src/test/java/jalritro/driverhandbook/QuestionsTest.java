/*
 * Tests the question list of QAActivity for the first topic in topic.txt. setUp collects that
 * topic's rows from main.txt, holds background work with Screens.holdBackground and starts the
 * activity with the topic name as an extra. Each test then decides when the load runs by calling
 * Screens.runBackground. The tests cover the progress bar during loading, expanding a question
 * into an answer row, keeping the loaded list across recreation, keeping it when the activity was
 * stopped mid-load, and the up button.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalritro.driverhandbook.qa.QAActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    private final List<String[]> questions = new ArrayList<>();
    private ActivityController<QAActivity> controller;
    private String topic;

    @Before
    public void setUp() {
        // Field 0 of a topic row is its id, matched against field 0 of each question row. Field 1
        // is the name passed to the activity.
        String[] firstTopic = Screens.assetRows("topic.txt").get(0);
        topic = firstTopic[1];
        for (String[] row : Screens.assetRows("main.txt")) {
            if (row[0].equals(firstTopic[0])) {
                questions.add(row);
            }
        }
        // Called before start, so the load that begins while the activity is being created stays
        // pending.
        Screens.holdBackground();
        controller = Screens.start(new Intent(RuntimeEnvironment.getApplication(), QAActivity.class)
                .putExtra("qa_category_name", topic));
    }

    /**
     * Reads which drawable resource the expand icon was created from, so the test can tell
     * ic_expand_less from ic_expand_more.
     */
    private static int iconOf(View row) {
        ImageView icon = row.findViewById(R.id.img_expend);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void questionsLoadBehindAProgressBarAndExpandToShowTheAnswer() {
        QAActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.progress).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        Screens.runBackground();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(topic, activity.getSupportActionBar().getTitle());
        assertEquals(questions.size(), list.getAdapter().getItemCount());
        String[] first = questions.get(0);
        View row = Screens.item(list, 0);
        // The question text only has to end with the asset text, which allows a prefix in front of
        // it.
        assertTrue(((TextView) row.findViewById(R.id.text_question)).getText().toString().endsWith(first[2]));
        assertEquals(first[4], ((TextView) row.findViewById(R.id.option_b)).getText().toString());

        row.findViewById(R.id.img_expend).performClick();
        // Expanding inserts one answer row directly after the question, at position 1.
        assertEquals(questions.size() + 1, list.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_expand_less, iconOf(row));
        // The answer letter indexes both the label strings and the option columns. For example,
        // 'c' gives index 2, which selects text_optionC and row[5].
        int answer = "abc".indexOf(first[6]);
        String label = activity.getString(new int[]{R.string.text_optionA, R.string.text_optionB, R.string.text_optionC}[answer]);
        assertEquals(activity.getString(R.string.text_answer) + " " + label + " " + first[3 + answer],
                ((TextView) Screens.item(list, 1).findViewById(R.id.txtAnswer)).getText().toString());

        // A second tap removes the answer row and turns the icon back to ic_expand_more.
        row.findViewById(R.id.img_expend).performClick();
        assertEquals(questions.size(), list.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_expand_more, iconOf(row));
    }

    @Test
    public void rotationShowsTheRetainedListWithoutANewLoad() {
        Screens.runBackground();
        // Recreating after the load has finished must show the full list with the progress bar
        // gone, without running the load again.
        controller.recreate();
        QAActivity activity = controller.get();
        assertEquals(questions.size(), ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(android.R.id.progress).getVisibility());
    }

    @Test
    public void leavingBeforeTheLoadEndsStillShowsTheListOnReturn() {
        // The activity is paused, stopped and has its state saved before the load completes. The
        // result that arrives while it is stopped must still appear after restart and resume.
        controller.pause().stop().saveInstanceState(new Bundle());
        Screens.runBackground();
        controller.restart().resume();
        assertEquals(questions.size(), ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void upGoesBack() {
        // The toolbar's up button finishes the activity.
        Screens.tapUp(controller.get(), R.id.toolbar);
        assertTrue(controller.get().isFinishing());
    }
}
