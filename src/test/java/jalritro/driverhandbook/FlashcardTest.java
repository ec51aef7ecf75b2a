/*
 * Robolectric test of the flashcard screen: a grid of six card images where tapping a card shows
 * it enlarged in an overlay, and tapping the overlay hides it again.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import jalritro.driverhandbook.flashcard.FlashcardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlashcardTest {

    @Test
    public void gridOfSixCardsZoomsATappedCardAndShrinksIt() {
        FlashcardActivity activity = Screens.<FlashcardActivity>start(
                new Intent(RuntimeEnvironment.getApplication(), FlashcardActivity.class)).get();
        assertEquals(activity.getString(R.string.text_flashcard), activity.getSupportActionBar().getTitle());
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(6, grid.getAdapter().getItemCount());
        // Item 5 is the last card; its image must be loaded too.
        assertNotNull(((ImageView) Screens.item(grid, 5).findViewById(R.id.flashcards_img)).getDrawable());

        View card = Screens.item(grid, 3);
        card.performClick();
        View expanded = activity.findViewById(R.id.expanded_view);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.flash_expanded_image)).getDrawable());
        // Advancing the main looper by one second lets the zoom animation finish before the
        // overlay is tapped. The second idle lets the shrink finish, so that the visibility
        // already reads GONE when it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        expanded.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, expanded.getVisibility());
        // Once the shrink is done, the tapped card is back at full opacity.
        assertEquals(1f, card.getAlpha(), 0f);
    }
}
