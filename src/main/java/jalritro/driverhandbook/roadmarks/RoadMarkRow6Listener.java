/*
 * Routes taps in the sixth row to expandRoadMark with label array 5 and section 6; the index stays
 * one below the section.
 */
package jalritro.driverhandbook.roadmarks;

import android.view.View;

class RoadMarkRow6Listener implements RowClickCallback {
	final RoadMarkActivity activity;

	RoadMarkRow6Listener(RoadMarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRowClick(View v, int position) {
		activity
				.expandRoadMark(v, position, (String[]) activity.roadMarkLists.get(5), 6);
	}
}
