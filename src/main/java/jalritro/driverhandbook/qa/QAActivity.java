/*
 * Shows the questions of one topic, named by the "qa_category_name" intent extra, as an expandable
 * list. On first creation it starts LoadQuestionsTask, which fills the adapter and calls
 * showContent. If a fragment tagged "questionListRetainedFragment" already exists, its stored list
 * is used directly and no query runs. The fields are package-visible because LoadQuestionsTask and
 * HideProgressListener read or write them.
 */
package jalritro.driverhandbook.qa;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.DividerItemDecoration;
import jalritro.driverhandbook.utils.FontUtils;
import jalritro.driverhandbook.utils.RetainedDataFragment;

import java.util.List;

public class QAActivity extends AppCompatActivity{

    String categoryName;
    QuestionAdapter adapter;
    RecyclerView recyclerView;
    List questions;
    RetainedDataFragment retainedFragment;
    ProgressBar progressBar;
    FragmentManager fragmentManager;
    int animDuration;

    /**
     * Cross-fades from the progress bar to the list over animDuration milliseconds;
     * HideProgressListener sets the bar GONE once its fade ends.
     */
    final void showContent() {
        recyclerView.setAlpha(0f);
        recyclerView.setVisibility(View.VISIBLE);
        // setListener(null) clears any listener left on this view's reused animator.
        recyclerView.animate().alpha(1f).setDuration(animDuration).setListener(null);
        progressBar.animate().alpha(0f).setDuration(animDuration).setListener(new HideProgressListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa);
        categoryName = getIntent().getStringExtra("qa_category_name");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(FontUtils.applyFontStyle(categoryName));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) findViewById(android.R.id.progress);
        // Starts hidden; only LoadQuestionsTask shows it, so the reuse path never shows the bar.
        progressBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        fragmentManager = getSupportFragmentManager();
        // The platform's medium animation time, which showContent uses for both fades.
        animDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        retainedFragment = (RetainedDataFragment)fragmentManager.findFragmentByTag("questionListRetainedFragment");
        if (retainedFragment != null){
            questions = (List)retainedFragment.getData();
            adapter = new QuestionAdapter(this,questions);
            recyclerView.setAdapter(adapter);
        }
        else{
            LoadQuestionsTask task = new LoadQuestionsTask(this,this);
            task.execute(categoryName);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The toolbar's up arrow acts as the back key.
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
