/*
 * Robolectric test of the accident picture gallery. It opens the main screen, switches to the
 * third tab and taps the fifth thumbnail. It then follows the started AccidentActivity through a
 * swipe, a share, a recreation and the up button. Screens helpers start the activities, reach grid
 * items and drive the gestures, and the returned controller lets the test recreate the pager to
 * check that its position survives.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import jalritro.driverhandbook.accident.AccidentActivity;
import jalritro.driverhandbook.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AccidentTest {

    @Test
    public void thumbnailOpensThePagerWhereSwipesAndShareFollowThePicture() {
        MainActivity main = Screens.<MainActivity>start(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        Screens.tapTab(main, 2);
        RecyclerView grid = main.findViewById(R.id.recyclerView_accident);
        // The grid holds 22 pictures. Item 21, the last one, is checked so that loading is proven
        // to reach the end of the grid.
        assertEquals(22, grid.getAdapter().getItemCount());
        assertNotNull(((ImageView) Screens.item(grid, 21).findViewById(R.id.road_accident_imgView)).getDrawable());
        // Tapping position 4 opens the pager at index 4, which the label shows one-based as "5 /
        // 22".
        Screens.item(grid, 4).findViewById(R.id.road_accident_imgView).performClick();

        ActivityController<AccidentActivity> controller = Screens.next(main);
        AccidentActivity pager = controller.get();
        TextView label = pager.findViewById(R.id.txt_page_num);
        assertEquals("5 / 22", label.getText().toString());
        ViewPager viewPager = pager.findViewById(R.id.accident_viewpager);
        assertEquals(4, viewPager.getCurrentItem());
        assertNotNull(((ImageView) pager.findViewById(R.id.accident_pager_img_view)).getDrawable());

        // Dragging from x 250 to x 50 moves to the next page, index 5, so the label reads "6 /
        // 22".
        Screens.swipe(viewPager, 250, 50);
        assertEquals("6 / 22", label.getText().toString());

        shadowOf(pager).clickMenuItem(R.id.menu_item_share);
        Intent share = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text names the picture on the current page: page index 5 ends in 6.png.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/roadaccident/6.png"));

        // After recreation the pager must still be on index 5, with the label rebuilt to match.
        controller.recreate();
        pager = controller.get();
        assertEquals(5, ((ViewPager) pager.findViewById(R.id.accident_viewpager)).getCurrentItem());
        assertEquals("6 / 22", ((TextView) pager.findViewById(R.id.txt_page_num)).getText().toString());

        // The toolbar's up button finishes the pager activity.
        Screens.tapUp(pager, R.id.accident_toolbar);
        assertTrue(pager.isFinishing());
    }
}
