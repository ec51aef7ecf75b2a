/*
 * Loads the questions for one topic from HandbookDatabase off the main thread and hands them to
 * QAActivity. onPreExecute shows the progress bar and hides the list, doInBackground runs the
 * query, and onPostExecute builds the adapter, stores the list in a retained fragment and fades
 * the list in.
 */
package jalritro.driverhandbook.qa;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import jalritro.driverhandbook.main.HandbookDatabase;
import jalritro.driverhandbook.utils.RetainedDataFragment;

import java.util.List;

class LoadQuestionsTask extends AsyncTask<String,Void,List> {

    final QAActivity activity;
    private Context context;

    public LoadQuestionsTask(QAActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected List doInBackground(String... topic) {
        return loadQuestions(topic);
    }

    @Override
    protected void onPostExecute(List res) {
        showQuestions(res);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }

    protected List loadQuestions(String... topic) {
        HandbookDatabase database = new HandbookDatabase(context);
        // Only the first argument is used, and executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        return database.getQuestionsByTopic(topic[0]);
    }
    protected void showQuestions(List list) {
        activity.questions = list;
        activity.adapter = new QuestionAdapter(context,activity.questions);
        activity.recyclerView.setAdapter(activity.adapter);
        // Store the list in the retained fragment, adding the fragment if it is missing
        activity.retainedFragment = (RetainedDataFragment)activity.fragmentManager.findFragmentByTag("questionListRetainedFragment");
        if (activity.retainedFragment == null){
            activity.retainedFragment = new RetainedDataFragment();
            // commitAllowingStateLoss lets the add go through even if the task finishes after the
            // activity has saved its state, where commit would throw.
            activity.fragmentManager.beginTransaction().add(activity.retainedFragment,"questionListRetainedFragment").commitAllowingStateLoss();
        }
        activity.retainedFragment.setData(activity.questions);
        activity.showContent();
    }
}
