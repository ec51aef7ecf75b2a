/*
 * Checks the road-marks screen: its seven rows of marks, the zoom view a tapped mark opens and
 * closes, and the rows after a recreate. Each test starts with the activity's background load held
 * in Screens' paused executor, then runs it, so the rows are filled before the first assertion.
 * The last test re-holds the load and recreates the activity before running it, so its results
 * arrive only after the rotation.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import jalritro.driverhandbook.roadmarks.RoadMarkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RoadMarksTest {

    /**
     * ROWS and LABELS are parallel: index i pairs row i's RecyclerView with the string array it
     * should show, and both must stay seven long to match the loop bound in
     * assertRowsShowTheirMarks.
     */
    private static final int[] ROWS = {R.id.road_marks_1, R.id.road_marks_2, R.id.road_marks_3,
            R.id.road_marks_4, R.id.road_marks_5, R.id.road_marks_6, R.id.road_marks_7};
    private static final int[] LABELS = {R.array.road_marks_1, R.array.road_marks_2, R.array.road_marks_3,
            R.array.road_marks_4, R.array.road_marks_5, R.array.road_marks_6, R.array.road_marks_7};

    private ActivityController<RoadMarkActivity> controller;

    @Before
    public void setUp() {
        // The paused executor must be installed before start so the load is held; runBackground
        // then runs it and idles the main looper so its results reach the rows.
        Screens.holdBackground();
        controller = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RoadMarkActivity.class));
        Screens.runBackground();
    }

    private void assertRowsShowTheirMarks() {
        RoadMarkActivity activity = controller.get();
        for (int row = 0; row < 7; row++) {
            String[] labels = activity.getResources().getStringArray(LABELS[row]);
            RecyclerView marks = activity.findViewById(ROWS[row]);
            // A row passes when its item count equals its array's length and its first item's
            // description equals the array's first entry; Screens.item scrolls the item into sight
            // first, because an off-screen position has no view holder.
            assertEquals(labels.length, marks.getAdapter().getItemCount());
            assertEquals(labels[0], ((TextView) Screens.item(marks, 0).findViewById(R.id.road_mark_description)).getText().toString());
        }
    }

    @Test
    public void sevenRowsOfMarksZoomATappedMarkAndShrinkIt() {
        RoadMarkActivity activity = controller.get();
        assertEquals(activity.getString(R.string.text_road_marks_3),
                ((TextView) activity.findViewById(R.id.txt_road_mark_3)).getText().toString());
        assertRowsShowTheirMarks();

        RecyclerView third = activity.findViewById(R.id.road_marks_3);
        // Position 1 is the third row's second mark, so the zoom text must be road_marks_3[1].
        Screens.item(third, 1).performClick();
        View expanded = activity.findViewById(R.id.expanded_view);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        assertEquals(activity.getResources().getStringArray(R.array.road_marks_3)[1],
                ((TextView) activity.findViewById(R.id.expanded_text)).getText().toString());
        // Idling a second lets delayed main-looper work from the zoom finish before the expanded
        // view is tapped to shrink it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        expanded.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, expanded.getVisibility());
    }

    @Test
    public void rotationReusesTheRetainedLabels() {
        controller.recreate();
        assertRowsShowTheirMarks();
    }

    @Test
    public void rotationDuringTheLoadShowsTheMarks() {
        Screens.holdBackground();
        controller = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RoadMarkActivity.class));
        // The recreate comes before runBackground, so the load finishes after the rotation, and
        // its results must still reach the new activity's rows.
        controller.recreate();
        Screens.runBackground();
        assertRowsShowTheirMarks();
    }
}
