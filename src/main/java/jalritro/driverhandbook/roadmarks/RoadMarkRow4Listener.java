/*
 * Routes taps in the fourth row to expandRoadMark with label array 3 and section 4; the index
 * stays one below the section.
 */
package jalritro.driverhandbook.roadmarks;

import android.view.View;

class RoadMarkRow4Listener implements RowClickCallback {
	final RoadMarkActivity activity;
	
	RoadMarkRow4Listener(RoadMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRowClick(View v, int position) {
		activity
				.expandRoadMark(v, position, (String[]) activity.roadMarkLists.get(3), 4);
	}
}
