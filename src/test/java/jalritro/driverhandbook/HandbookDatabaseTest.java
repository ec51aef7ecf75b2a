/*
 * Tests HandbookDatabase against the asset files it imports. topic.txt and main.txt are read into
 * rows through Screens.assetRows and compared with the topics and main_tips tables and with what
 * the query methods return. setUp gives each test a new HandbookDatabase over the app context.
 * Rows of main.txt are used by position: topic id, number, question text, three options, the
 * answer letter and, when present, a tip.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import jalritro.driverhandbook.main.HandbookDatabase;
import jalritro.driverhandbook.qa.AnswerItem;
import jalritro.driverhandbook.qa.QuestionItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HandbookDatabaseTest {

    /**
     * Field initializers run for every test instance, so the assets are read again for each test.
     */
    private final List<String[]> topics = Screens.assetRows("topic.txt");
    private final List<String[]> questions = Screens.assetRows("main.txt");
    private HandbookDatabase database;

    @Before
    public void setUp() {
        database = new HandbookDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theAssetsAreImportedWithAMissingTipLeftNull() {
        SQLiteDatabase db = database.getReadableDatabase();
        assertEquals(topics.size(), DatabaseUtils.queryNumEntries(db, "topics"));
        assertEquals(questions.size(), DatabaseUtils.queryNumEntries(db, "main_tips"));
        // A row with seven fields has no tip. The first such row must be stored with a NULL tip.
        String[] untipped = questions.stream().filter(row -> row.length == 7).findFirst().get();
        try (Cursor cursor = db.rawQuery("SELECT tip FROM main_tips WHERE topic = ? AND number = ?",
                new String[]{untipped[0], untipped[1]})) {
            assertTrue(cursor.moveToFirst());
            assertTrue(cursor.isNull(0));
        }
    }

    @Test
    public void topicsComeInIdOrder() {
        // Id 0 is expected to sort before every imported topic, so getTopics has to return "first"
        // at the head of the list.
        database.getWritableDatabase().execSQL("INSERT INTO topics (_id, name) VALUES (?, ?)", new Object[]{0, "first"});
        List<String> expected = new ArrayList<>();
        expected.add("first");
        for (String[] topic : topics) {
            expected.add(topic[1]);
        }
        assertEquals(expected, database.getTopics());
    }

    @Test
    public void questionsOfATopicCarryTheTextOfTheirAnswer() {
        String[] topic = topics.get(2);
        List<String[]> expected = new ArrayList<>();
        for (String[] row : questions) {
            if (row[0].equals(topic[0])) {
                expected.add(row);
            }
        }
        List found = database.getQuestionsByTopic(topic[1]);
        assertEquals(expected.size(), found.size());
        for (int i = 0; i < found.size(); i++) {
            String[] row = expected.get(i);
            QuestionItem question = (QuestionItem) found.get(i);
            assertEquals(row[2], question.getQuestionText());
            AnswerItem answer = (AnswerItem) question.getChildItemList().get(0);
            assertEquals(row[6], answer.getChoice());
            // The answer letter picks the option column: 'a' is index 3, 'b' is 4 and 'c' is 5.
            // For example, answer b reads row[4].
            assertEquals(row[3 + "abc".indexOf(row[6])], answer.getText());
        }
        // An unknown topic name gives an empty list.
        assertTrue(database.getQuestionsByTopic("no such topic").isEmpty());
        for (String[] each : topics) {
            for (Object item : database.getQuestionsByTopic(each[1])) {
                // No question text listed for any topic may end in .png.
                assertFalse(((QuestionItem) item).getQuestionText().endsWith(".png"));
            }
        }
    }

    @Test
    public void randomQuestionsAreCappedByTheCountAndByTheTable() {
        // The count caps the result. Asking for more rows than the table holds returns the table's
        // size.
        assertEquals(5, database.getRandomQuestions(5).size());
        assertEquals(questions.size(), database.getRandomQuestions(1000).size());
    }

    @Test
    public void randomTipsAreNeverEmpty() {
        // Fifty draws, each of which must be non-null and non-empty.
        for (int i = 0; i < 50; i++) {
            String tip = database.getRandomTip();
            assertFalse(tip == null || tip.isEmpty());
        }
    }

    @Test
    public void aRandomTipLeavesNoCursorOpen() {
        // The first call runs any one-time setup. After the second call, the count of CloseGuard
        // errors must stay where it was, so an unclosed cursor would show up as a higher count.
        database.getRandomTip();
        int open = ShadowCloseGuard.getErrors().size();
        database.getRandomTip();
        assertEquals(open, ShadowCloseGuard.getErrors().size());
    }
}
