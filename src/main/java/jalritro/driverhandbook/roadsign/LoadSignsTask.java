/*
 * Loads sign descriptions off the main thread and installs them in the activity. onPreExecute
 * shows the progress bar in place of the grid; doInBackground picks a string array by sign type
 * and styles it; onPostExecute builds the adapter, keeps the texts in a retained fragment so a
 * recreated activity skips loading, then fades the content in.
 */
package jalritro.driverhandbook.roadsign;

import android.os.AsyncTask;
import android.view.View;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontUtils;
import jalritro.driverhandbook.utils.RetainedDataFragment;

class LoadSignsTask extends AsyncTask {
    final RoadSignActivity activity;

    LoadSignsTask(RoadSignActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Picks the text array for the type. Every text is then passed through
     * FontUtils.applyFontStyle in place, stored on the activity and also returned.
     */
    protected String[] loadSigns(Void... voids) {
        // A type other than 0, 1 or 2 leaves the activity's current array in place.
        switch (activity.signType) {
            case 0:
                activity.signTexts = activity.getResources().getStringArray(R.array.warning_signs);
                break;
            case 1:
                activity.signTexts = activity.getResources().getStringArray(R.array.prohibitory_signs);
                break;
            case 2:
                activity.signTexts = activity.getResources().getStringArray(R.array.mandatory_signs);
                break;
            default:
                break;
        }

        // Entries are replaced in the activity's own array, so the stored and returned arrays are
        // one object.
        for (int i = 0; i < activity.signTexts.length; i++) {
            activity.signTexts[i] = FontUtils.applyFontStyle(activity.signTexts[i]);
        }

        return activity.signTexts;
    }

    @Override
    protected void onPostExecute(Object result) {
        applySigns((String[]) result);
    }

    protected void applySigns(String[] signTexts) {
        activity.getSupportActionBar().setTitle(activity.signTitle());
        activity.adapter = new RoadSignAdapter(activity, signTexts, activity.signType);
        activity.adapter.setOnSignClickListener(new LoadSignsClickListener(this));
        activity.recyclerView.setAdapter(activity.adapter);

        // The fragment is added only when none carries this tag; commitAllowingStateLoss lets the
        // add go through even after state has been saved.
        activity.retainedFragment = (RetainedDataFragment) activity.fragmentManager.findFragmentByTag("roadSignsRetainedFragment");

        if (activity.retainedFragment == null) {
            activity.retainedFragment = new RetainedDataFragment();
            activity.fragmentManager.beginTransaction()
                    .add(activity.retainedFragment, "roadSignsRetainedFragment")
                    .commitAllowingStateLoss();
        }

        // On recreation, onCreate reads these texts back instead of starting another task.
        activity.retainedFragment.setData(signTexts);

        activity.showContent();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params are cast to Void[] and not used by loadSigns.
        return loadSigns((Void[]) params);
    }
}
