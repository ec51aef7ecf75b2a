/*
 * Runs a quiz round: questions come in random batches from the handbook database, each is shown in
 * a new QuizFragment, and the fragment reports back through onAnswered and onContinue to score and
 * advance. The shown count, score, batch position and batch live here and are saved and restored
 * across recreation. Ending the round, by confirming exit, slides in a summary panel with the
 * totals, and retry resets the counters and slides it away. Whether that panel is GONE is what
 * tells onBackPressed a quiz is in progress.
 */
package jalritro.driverhandbook.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.main.HandbookDatabase;
import jalritro.driverhandbook.utils.AlertDialogFragment;
import jalritro.driverhandbook.utils.FontUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends AppCompatActivity implements QuizFragmentListener {

    HandbookDatabase quizLoader;
    /**
     * Current batch of QuizQuestion items; quizIndex points at the one on screen.
     */
    List quizList;

    private FragmentManager fragmentManager;
    private QuizFragment quizFragment;

    private View quizContainer;
    /**
     * Package-visible so SummaryHideListener can set it GONE when the hide slide ends.
     */
    View summaryContainer;
    private Button homeButton;
    private Button retryButton;
    private TextView totalQuestLabel;
    private TextView totalScoreLabel;
    private TextView totalQuestText;
    private TextView totalScoreText;

    private int mediumAnimTime;
    private int shortAnimTime;
    /**
     * Questions shown so far, counting the current one before it is answered; quizScore counts
     * correct answers.
     */
    int totalQuest;
    int quizScore;
    /**
     * Questions are fetched in batches of this size, also by RetryClickListener.
     */
    final int quizSize = 20;
    /**
     * Position of the current question in quizList; -1 means none shown yet, so the first
     * nextQuestion lands on 0.
     */
    int quizIndex = -1;

    /**
     * The negative button only closes the dialog. The "confirmExit" tag lets onCreate find the
     * dialog again after recreation.
     */
    private void showConfirmExit() {

        AlertDialogFragment dialog =
                AlertDialogFragment.newInstance(
                        null,
                        FontUtils.applyFontStyle(getString(R.string.confirm_exit))
                );

        dialog.setPositiveButton(
                FontUtils.applyFontStyle(getString(R.string.confirm_exit_pos)),
                new ConfirmExitListener(this)
        ).setNegativeButton(
                FontUtils.applyFontStyle(getString(R.string.confirm_exit_neg)),
                null
        ).show(getSupportFragmentManager(), "confirmExit");

    }

    private void updateTotals() {
        totalQuestText.setText(FontUtils.toShiftedDigits(totalQuest));
        totalScoreText.setText(FontUtils.toShiftedDigits(quizScore));
    }

    /**
     * Puts score/total in the action bar title; 3 correct out of 5 shown gives 3/5 in shifted
     * digits.
     */
    private void updateSubtitle() {
        getSupportActionBar().setTitle(
                FontUtils.toShiftedDigits(quizScore) +
                        "/" +
                        FontUtils.toShiftedDigits(totalQuest)
        );
    }

    /**
     * Counts the new question, moves to it and shows it in a fresh fragment.
     */
    final void nextQuestion() {
        totalQuest++;
        quizIndex++;

        // Reloads when the batch runs out: with quizSize 20, index 19 becomes 20, which is not
        // below the size 20, so a new batch is fetched and the index resets to 0.
        if (quizIndex >= quizList.size()) {
            quizList.clear();
            quizList.addAll(quizLoader.getRandomQuestions(quizSize));
            quizIndex = 0;
        }

        quizFragment =
                QuizFragment.newInstance(
                        (QuizQuestion) quizList.get(quizIndex)
                );

        // Replacing under a fixed tag keeps one quiz fragment in the container; onCreate looks it
        // up by the same tag after recreation.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, quizFragment,
                        "jalritro.driverhandbook.QuizFragment")
                .commit();

        updateSubtitle();
    }

    /**
     * Called by the fragment once per graded question; adds a point only for a correct answer.
     */
    @Override
    public void onAnswered(boolean isCorrect) {
        if (isCorrect)
            quizScore++;

        updateSubtitle();
    }

    /**
     * Refreshes the totals, parks the panel one window height above the screen and bounces it down
     * into place.
     */
    protected void showSummary() {
        updateTotals();
        float offscreenY =
                getWindow().getDecorView().getHeight() * -1;

        summaryContainer.setTranslationY(offscreenY);
        summaryContainer.setVisibility(View.VISIBLE);
        summaryContainer.clearAnimation();
        // Clearing the listener matters because animate() reuses the view's animator: a
        // SummaryHideListener left by hideSummary would otherwise fire at the end of this slide
        // and set the panel GONE again.
        summaryContainer.animate()
                .translationY(0f)
                .setInterpolator(new BounceInterpolator())
                .setDuration(mediumAnimTime)
                .setListener(null);
    }

    /**
     * Slides the panel back above the screen; it stays VISIBLE until SummaryHideListener sets it
     * GONE, so a back press during the slide still takes the default action.
     */
    protected void hideSummary() {
        summaryContainer.clearAnimation();
        summaryContainer.animate()
                .translationY(getWindow()
                        .getDecorView().getHeight() * -1)
                .setInterpolator(null)
                .setDuration(shortAnimTime)
                .setListener(
                        new SummaryHideListener(this)
                );
    }

    @Override
    public void onContinue() {
        nextQuestion();
    }

    @Override
    public void onBackPressed() {
        // GONE means a quiz is in progress, so back asks for confirmation instead of leaving.
        if (summaryContainer.getVisibility() == View.GONE)
            showConfirmExit();
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        quizLoader = new HandbookDatabase(this);

        fragmentManager = getSupportFragmentManager();

        quizContainer = findViewById(R.id.quiz_container);
        summaryContainer = findViewById(R.id.summery_container);
        // Starts hidden; the restore branch below may show it again.
        summaryContainer.setVisibility(View.GONE);
        totalQuestLabel = (TextView) findViewById(R.id.lbl_total_quest);
        totalScoreLabel = (TextView) findViewById(R.id.lbl_total_score);
        totalQuestText = (TextView) findViewById(R.id.txt_total_quest);
        totalScoreText = (TextView) findViewById(R.id.txt_total_score);
        homeButton = (Button) findViewById(R.id.btn_home);
        retryButton = (Button) findViewById(R.id.btn_retry);

        totalQuestLabel.setText(
                FontUtils.applyFontStyle(getString(R.string.total_quest))
        );
        totalScoreLabel.setText(
                FontUtils.applyFontStyle(getString(R.string.total_score))
        );

        // Both listeners are field initialisers, which run at construction, so they already exist
        // here.
        homeButton.setOnClickListener(homeClickListener);
        retryButton.setOnClickListener(retryClickListener);

        // After recreation the counters, position and batch come back under the keys written in
        // onSaveInstanceState, and no new question is fetched.
        if (savedInstanceState != null) {
            quizScore = savedInstanceState.getInt("quizScore");
            totalQuest = savedInstanceState.getInt("totalQuest");
            quizIndex = savedInstanceState.getInt("quizIndex");
            quizList =
                    savedInstanceState.getParcelableArrayList("quizList");

            if (savedInstanceState.getInt("summeryVisibility") == View.VISIBLE) {
                updateTotals();
                summaryContainer.setVisibility(View.VISIBLE);
            }

            FragmentManager fm = getSupportFragmentManager();
            // The fragment manager brings the quiz fragment back itself; only the reference is
            // looked up again.
            quizFragment = (QuizFragment)
                    fm.findFragmentByTag("jalritro.driverhandbook.QuizFragment");

            updateSubtitle();

            AlertDialogFragment dialog =
                    (AlertDialogFragment)
                            fm.findFragmentByTag("confirmExit");
            // A restored dialog gets its buttons set again so the positive one reaches this
            // activity.
            if (dialog != null) {
                dialog.setPositiveButton(
                        FontUtils.applyFontStyle(getString(R.string.confirm_exit_pos)),
                        new ConfirmExitRestoreListener(this)
                ).setNegativeButton(
                        FontUtils.applyFontStyle(getString(R.string.confirm_exit_neg)),
                        null
                );
            }
        } else {
            // First start: load a batch, then nextQuestion moves quizIndex from -1 to 0 and
            // totalQuest to 1.
            quizList = quizLoader.getRandomQuestions(quizSize);
            nextQuestion();
        }

        // Only showSummary and hideSummary use these, and neither runs during onCreate.
        mediumAnimTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quiz, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Writes a screenshot of the current question to temp.jpeg in the external cache,
        // overwriting any earlier one, and offers it through a chooser. If writing fails the item
        // counts as handled and nothing is shared.
        if (id == R.id.quiz_share) {
            Bitmap b = quizFragment.captureScreenshot();
            String tmp = getExternalCacheDir().getAbsolutePath() + "/temp.jpeg";
            try {
                File f = new File(tmp);
                FileOutputStream out = new FileOutputStream(f);
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }

            Uri uri = Uri.parse("file:///" + tmp);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.putExtra(Intent.EXTRA_SUBJECT, "Myanmar Driver Handbook - Quiz");
            share.putExtra(Intent.EXTRA_TEXT, "Choose the right answer.");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                startActivity(Intent.createChooser(share, "Share Screenshot"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
            }
        } else if (id == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys must match the ones onCreate reads; the summary's visibility is stored as its View
        // constant.
        outState.putInt("quizScore", quizScore);
        outState.putInt("totalQuest", totalQuest);
        outState.putInt("quizIndex", quizIndex);
        outState.putParcelableArrayList("quizList", (ArrayList) quizList);
        outState.putInt("summeryVisibility",
                summaryContainer.getVisibility()
        );
    }

    private View.OnClickListener homeClickListener =
            new HomeClickListener(this);

    private View.OnClickListener retryClickListener =
            new RetryClickListener(this);
}
