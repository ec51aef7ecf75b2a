/*
 * SQLite helper that builds a topics table and a main_tips table from two tab-separated asset
 * files and serves their rows to the screens. onCreate creates both tables and calls importData.
 * onUpgrade drops both tables and calls onCreate, so a version change discards every row and
 * imports everything again. getTopics, getRandomQuestions, getQuestionsByTopic and getRandomTip
 * each open a readable database, run one query and close the cursor before returning. Only the
 * questions returned by topic and the answer text pass through FontUtils.applyFontStyle; quiz
 * questions are returned as stored.
 */
package jalritro.driverhandbook.main;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import jalritro.driverhandbook.qa.AnswerItem;
import jalritro.driverhandbook.qa.QuestionItem;
import jalritro.driverhandbook.quiz.QuizQuestion;
import jalritro.driverhandbook.utils.FontUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HandbookDatabase extends SQLiteOpenHelper {

  private final Context context;

  public HandbookDatabase(Context context)
  {
    // Version 7: opening a database stored with a lower version runs onUpgrade, which rebuilds
    // both tables from the assets.
    super(context, "driver_handbook.db", null, 7);
    this.context = context;
  }

  /**
   * Topics are imported before questions. Each topic.txt line must hold an id and a name separated
   * by a tab. Each main.txt line must hold at least seven columns: topic id, number, question,
   * three options and the answer letter.
   */
  private void importData(SQLiteDatabase database)
  {
    AssetManager assetManager = context.getAssets();
    try
    {
      BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open("topic.txt")));
      String line;
      String[] columns;
      ContentValues values;
      while ((line = reader.readLine()) != null)
      {
        columns = line.split("\t");
        values = new ContentValues();
        values.put("_id", columns[0]);
        values.put("name", columns[1]);
        database.insert("topics", null, values);
      }
      reader.close();
      reader = new BufferedReader(new InputStreamReader(assetManager.open("main.txt")));
      while ((line = reader.readLine()) != null)
      {
        columns = line.split("\t");
        values = new ContentValues();
        values.put("topic", columns[0]);
        values.put("number", columns[1]);
        values.put("question", columns[2]);
        values.put("opta", columns[3]);
        values.put("optb", columns[4]);
        values.put("optc", columns[5]);
        values.put("ans", columns[6]);
        // A line without an eighth column leaves tip NULL, so getRandomTip never picks that row.
        if (columns.length > 7)
        {
          values.put("tip", columns[7]);
        }
        database.insert("main_tips", null, values);
      }
      reader.close();
    }
    catch (IOException e)
    {
      // A read failure is only logged, and any rows inserted before it remain, so the tables can
      // be left partly filled.
      Log.d("Database", e.getMessage());
    }
  }

  /**
   * Returns topic names sorted by numeric id, or an empty list when the table is empty.
   */
  public List getTopics() {
    SQLiteDatabase database = getReadableDatabase();
    Cursor cursor = database.rawQuery("SELECT * FROM topics ORDER BY _id", null);
    String topicName;
    List topicNames = new ArrayList();
    while (cursor.moveToNext())
    {
      topicName = cursor.getString(cursor.getColumnIndex("name"));
      topicNames.add(topicName);
    }
    cursor.close();
    return topicNames;
  }

  /**
   * SQLite's random() shuffles the rows and LIMIT keeps at most count of them, with count bound as
   * a string parameter. For example, with 5 rows and count 10, all 5 rows come back in random
   * order.
   */
  public List getRandomQuestions(int count)
  {
    String questionCount = String.valueOf(count);
    SQLiteDatabase database = getReadableDatabase();
    Cursor cursor = database.rawQuery("SELECT * FROM main_tips ORDER BY random() LIMIT ?", new String[]{questionCount});
    List questionItems = new ArrayList();
    QuizQuestion item;
    while (cursor.moveToNext())
    {
      item = new QuizQuestion();
      item.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
      item.setOptionA(cursor.getString(cursor.getColumnIndex("opta")));
      item.setOptionB(cursor.getString(cursor.getColumnIndex("optb")));
      item.setOptionC(cursor.getString(cursor.getColumnIndex("optc")));
      item.setAnswer(cursor.getString(cursor.getColumnIndex("ans")));
      questionItems.add(item);
    }
    cursor.close();
    return questionItems;
  }

  public List getQuestionsByTopic(String topic)
  {
    SQLiteDatabase database = getReadableDatabase();
    // Matches each question's topic column to topics._id and filters on the topic name, so a name
    // that matches no topic gives an empty list.
    Cursor cursor = database.rawQuery("SELECT * FROM main_tips INNER JOIN topics ON topics._id = main_tips.topic WHERE topics.name = ?",
        new String[]{topic});
    List questionItems = new ArrayList();
    QuestionItem item;
    while (cursor.moveToNext())
    {
      item = new QuestionItem();
      item.setQuestionText(FontUtils.applyFontStyle(cursor.getString(cursor.getColumnIndex("question"))));
      item.setOptionA(FontUtils.applyFontStyle(cursor.getString(cursor.getColumnIndex("opta"))));
      item.setOptionB(FontUtils.applyFontStyle(cursor.getString(cursor.getColumnIndex("optb"))));
      item.setOptionC(FontUtils.applyFontStyle(cursor.getString(cursor.getColumnIndex("optc"))));
      AnswerItem answer = new AnswerItem();
      answer.setChoice(cursor.getString(cursor.getColumnIndex("ans")));
      // The single AnswerItem takes the already styled option that its letter names. A letter
      // other than a, b or c leaves the answer text unset.
      switch (answer.getChoice())
      {
        case "a":
          answer.setText(item.getOptionA());
          break;
        case "b":
          answer.setText(item.getOptionB());
          break;
        case "c":
          answer.setText(item.getOptionC());
          break;
        default:
          break;
      }
      item.setAnswers(Arrays.asList(answer));
      questionItems.add(item);
    }
    cursor.close();
    return questionItems;
  }

  public String getRandomTip()
  {
    SQLiteDatabase database = getReadableDatabase();
    // tip != "" removes both empty tips and NULL tips, because a comparison with NULL is never
    // true.
    Cursor cursor = database.rawQuery("SELECT main_tips.tip FROM main_tips WHERE tip != \"\" ORDER BY random() LIMIT 1", null);
    // With no such row the tip is empty.
    String tip = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("tip")) : "";
    cursor.close();
    return tip;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // The topic column stores the topics._id value that the join in getQuestionsByTopic matches
    // on.
    db.execSQL("CREATE TABLE \"main_tips\" ( _id INTEGER PRIMARY KEY AUTOINCREMENT, topic INTEGER, number INTEGER, question TEXT, opta TEXT, optb TEXT, optc TEXT, ans TEXT, tip TEXT)" );
    db.execSQL("CREATE TABLE \"topics\" ( _id INTEGER PRIMARY KEY, name TEXT)" );
    importData(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Dropping both tables first means the import starts from empty tables.
    db.execSQL("DROP TABLE IF EXISTS \"main_tips\"");
    db.execSQL("DROP TABLE IF EXISTS \"topics\"");
    onCreate(db);
  }

}
