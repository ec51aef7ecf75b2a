/*
 * Loads the seven label arrays off the main thread while a progress bar shows, then hands them to
 * the activity. The background step fills activity.roadMarkLists in section order and styles every
 * label in place. The post step builds the adapters, stores the lists in a retained fragment under
 * the tag that onCreate looks for, and fades the content in.
 */
package jalritro.driverhandbook.roadmarks;

import android.os.AsyncTask;
import android.view.View;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontUtils;
import jalritro.driverhandbook.utils.RetainedDataFragment;

import java.util.ArrayList;

class LoadRoadMarksTask extends AsyncTask<Void, String, Void> {
	final RoadMarkActivity activity;
	LoadRoadMarksTask(RoadMarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.mainView.setVisibility(View.GONE);
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Index i holds section i + 1; setupAdapters and the row listeners depend on this order.
		activity.roadMarkLists = new ArrayList();
		activity.roadMarkLists.add(activity.getResources().getStringArray(
				R.array.road_marks_1));
		activity.roadMarkLists.add(activity.getResources().getStringArray(
				R.array.road_marks_2));
		activity.roadMarkLists.add(activity.getResources().getStringArray(
				R.array.road_marks_3));
		activity.roadMarkLists.add(activity.getResources().getStringArray(
				R.array.road_marks_4));
		activity.roadMarkLists.add(activity.getResources().getStringArray(
				R.array.road_marks_5));
		activity.roadMarkLists.add(activity.getResources().getStringArray(
				R.array.road_marks_6));
		activity.roadMarkLists.add(activity.getResources().getStringArray(
				R.array.road_marks_7));
		
		for (int i = 0; i < activity.roadMarkLists.size(); i++) {
			String[] currentCollection = (String[]) activity.roadMarkLists.get(i);
			for (int j = 0; j < currentCollection.length; j++ ) {
				// Writes back into the same array, so every later reader gets the styled text
				// without styling it again.
				currentCollection[j] = FontUtils.applyFontStyle(currentCollection[j]);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.setupAdapters();
		
		// Keep the loaded labels in a retained fragment
		activity.retainedFragment = (RetainedDataFragment) activity.fragmentManager
				.findFragmentByTag("roadMarksRetainedFragment");
		if (activity.retainedFragment == null) {
			activity.retainedFragment = new RetainedDataFragment();
			activity.fragmentManager.beginTransaction().add(activity.retainedFragment,
					"roadMarksRetainedFragment").commitAllowingStateLoss();
		}
		activity.retainedFragment.setData(activity.roadMarkLists);
		
		activity.showContent();
	}
}
