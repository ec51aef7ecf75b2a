/*
 * Robolectric tests of MainActivity, which each test starts fresh in setUp. They check the three
 * tabs and their pager, the tip rotator fed from the database, the floating button, the topic list
 * and the links on the road-sign tab. Navigation is checked through the intents recorded by the
 * shadow activity, without starting the target screens. Expected topic and tip texts come from the
 * same asset files that the database imports.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import jalritro.driverhandbook.flashcard.FlashcardActivity;
import jalritro.driverhandbook.main.HandbookDatabase;
import jalritro.driverhandbook.main.MainActivity;
import jalritro.driverhandbook.qa.QAActivity;
import jalritro.driverhandbook.quiz.QuizActivity;
import jalritro.driverhandbook.roadmarks.RoadMarkActivity;
import jalritro.driverhandbook.roadsign.RoadSignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity main;
    private TabLayout tabs;

    @Before
    public void setUp() {
        main = Screens.<MainActivity>start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        tabs = main.findViewById(R.id.tabs);
    }

    /**
     * Takes the next recorded started intent. Each call consumes one intent, so the calls must
     * follow the order of the clicks.
     */
    private String startedActivity() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void threeTabsSwitchPagesByTapAndBySwipe() {
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
        assertEquals(3, tabs.getTabCount());
        assertEquals(main.getString(R.string.tabs_road_sign), tabs.getTabAt(1).getText().toString());
        assertNotNull(main.findViewById(R.id.recyclerView));

        ViewPager pager = main.findViewById(R.id.viewpager);
        Screens.tapTab(main, 2);
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(main.findViewById(R.id.recyclerView_accident));
        assertTrue(tabs.getTabAt(2).isSelected());

        // Dragging from x 50 to x 250 moves back one page, from the third to the second, and the
        // selected tab follows the pager.
        Screens.swipe(pager, 50, 250);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(main.findViewById(R.id.warnings));
        assertTrue(tabs.getTabAt(1).isSelected());
        Screens.swipe(pager, 250, 50);
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * A TextSwitcher holds two TextViews and either one may be showing. Both texts are therefore
     * joined with '|', and a tip counts as shown if it is contained in the result.
     */
    private static String tipsShown(TextSwitcher tips) {
        return ((TextView) tips.getChildAt(0)).getText() + "|" + ((TextView) tips.getChildAt(1)).getText();
    }

    @Test
    public void aTipFromTheDatabaseShowsAndChangesEveryTenSeconds() {
        TextSwitcher tips = main.findViewById(R.id.txtTips);
        List<String> knownTips = new ArrayList<>();
        for (String[] row : Screens.assetRows("main.txt")) {
            // Only rows with an eighth field carry a tip, at index 7.
            if (row.length > 7) {
                knownTips.add(row[7]);
            }
        }
        assertTrue(knownTips.stream().anyMatch(tipsShown(tips)::contains));
        int shown = tips.getDisplayedChild();
        // After 9.9 s the displayed child has not changed, and the next 0.1 s switches it. This
        // pins the rotation interval at 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertEquals(shown, tips.getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotEquals(shown, tips.getDisplayedChild());
    }

    @Test
    public void withNoTipLeftTheRotatorShowsAnEmptyOne() {
        // Blanks every tip through a second helper on the same database. After the next 10 s
        // rotation, the shown text must be empty.
        new HandbookDatabase(main).getWritableDatabase().execSQL("UPDATE main_tips SET tip = ''");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TextSwitcher tips = main.findViewById(R.id.txtTips);
        assertEquals("", ((TextView) tips.getCurrentView()).getText().toString());
    }

    @Test
    public void floatingButtonOpensTheQuiz() {
        main.findViewById(R.id.fab).performClick();
        assertEquals(QuizActivity.class.getName(), startedActivity());
    }

    @Test
    public void topicsAreListedInIdOrderAndATapOpensTheirQuestions() {
        RecyclerView topics = main.findViewById(R.id.recyclerView);
        List<String[]> rows = Screens.assetRows("topic.txt");
        assertEquals(rows.size(), topics.getAdapter().getItemCount());
        for (int i = 0; i < rows.size(); i++) {
            // Each item view is itself a TextView, holding the name from the asset row at the same
            // position.
            assertEquals(rows.get(i)[1], ((TextView) Screens.item(topics, i)).getText().toString());
        }
        Screens.item(topics, 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QAActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped topic's name, not its id, is passed under "qa_category_name".
        assertEquals(rows.get(1)[1], intent.getStringExtra("qa_category_name"));
    }

    @Test
    public void roadSignSectionsOpenTheirScreens() {
        Screens.tapTab(main, 1);
        assertNotNull(((ImageView) main.findViewById(R.id.img_mandatory)).getDrawable());
        assertEquals(main.getString(R.string.text_road_marks),
                ((TextView) main.findViewById(R.id.txt_road_marks)).getText().toString());
        // The three sections pass their index 0, 1 or 2 as "roadSign.type". The default of -1
        // makes a missing extra fail the check.
        int[] sections = {R.id.warnings, R.id.prohibitory, R.id.mandatory};
        for (int type = 0; type < 3; type++) {
            main.findViewById(sections[type]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(RoadSignActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("roadSign.type", -1));
        }
        // The road marks and flashcards entries open their own activities.
        main.findViewById(R.id.road_marks).performClick();
        assertEquals(RoadMarkActivity.class.getName(), startedActivity());
        main.findViewById(R.id.flashcards).performClick();
        assertEquals(FlashcardActivity.class.getName(), startedActivity());
    }
}
