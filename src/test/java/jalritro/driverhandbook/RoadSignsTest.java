/*
 * Checks the sign grid screen, whose sign set is chosen by the "roadSign.type" extra: 1 gives the
 * prohibitory set and 2 the mandatory set, each with its own theme color, title and text array.
 * setUp holds the background load, starts the activity, then runs the load, so the grid is filled
 * before each test. The tests cover tapping a sign to enlarge it and shrink it back, recreating
 * after the load and during it, and the toolbar's up arrow.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalritro.driverhandbook.roadsign.RoadSignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RoadSignsTest {

    private ActivityController<RoadSignActivity> controller;

    @Before
    public void setUp() {
        Screens.holdBackground();
        controller = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RoadSignActivity.class)
                .putExtra("roadSign.type", 1));
        Screens.runBackground();
    }

    @Test
    public void signGridEnlargesATappedSignAndShrinksItBack() {
        RoadSignActivity activity = controller.get();
        TypedValue primary = new TypedValue();
        // With resolveRefs true, primary.data holds the final color value, so the next line checks
        // that this sign type's theme was applied.
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        assertEquals(activity.getColor(R.color.prohibitory), primary.data);
        assertEquals(activity.getString(R.string.text_prohibitory_signs), activity.getSupportActionBar().getTitle());

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        String[] texts = activity.getResources().getStringArray(R.array.prohibitory_signs);
        assertEquals(texts.length, grid.getAdapter().getItemCount());
        // Position 2 is the third sign; the same index selects texts[2] for both the cell and the
        // enlarged view.
        View cell = Screens.item(grid, 2);
        assertEquals(texts[2], ((TextView) cell.findViewById(R.id.description)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.sign)).getDrawable());

        cell.performClick();
        View expanded = activity.findViewById(R.id.expanded_view);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        assertEquals(texts[2], ((TextView) activity.findViewById(R.id.expanded_text)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.expanded_image)).getDrawable());
        // Idling a second lets the enlarge animation's delayed work finish before the enlarged
        // view is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        expanded.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, expanded.getVisibility());
        // After shrinking, the tapped cell's alpha must be back at exactly 1 (tolerance 0), so any
        // fading of the cell during the enlargement must be undone.
        assertEquals(1f, cell.getAlpha(), 0f);
    }

    @Test
    public void rotationReusesTheRetainedTexts() {
        // This recreate comes after setUp's load has finished, so the new activity must show the
        // same title and count without loading again.
        controller.recreate();
        RecyclerView grid = controller.get().findViewById(R.id.recyclerView);
        assertEquals(controller.get().getString(R.string.text_prohibitory_signs), controller.get().getSupportActionBar().getTitle());
        assertEquals(controller.get().getResources().getStringArray(R.array.prohibitory_signs).length, grid.getAdapter().getItemCount());
    }

    @Test
    public void rotationDuringTheLoadShowsTheSignsOnce() {
        Screens.holdBackground();
        ActivityController<RoadSignActivity> loading = Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), RoadSignActivity.class).putExtra("roadSign.type", 2));
        // The recreate comes while the type-2 load is still held; once it runs, the grid must show
        // the mandatory set's count and title.
        loading.recreate();
        Screens.runBackground();
        RoadSignActivity activity = loading.get();
        assertEquals(activity.getString(R.string.text_mandatory_signs), activity.getSupportActionBar().getTitle());
        assertEquals(activity.getResources().getStringArray(R.array.mandatory_signs).length,
                ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void upGoesBack() {
        // Screens.tapUp clicks the toolbar's first ImageButton child as its up arrow; isFinishing
        // shows the tap closed the screen.
        Screens.tapUp(controller.get(), R.id.toolbar);
        assertTrue(controller.get().isFinishing());
    }
}
