/*
 * Routes taps in the second row to expandRoadMark with label array 1 and section 2; the index
 * stays one below the section.
 */
package jalritro.driverhandbook.roadmarks;

import android.view.View;

class RoadMarkRow2Listener implements RowClickCallback {
	final RoadMarkActivity activity;
	
	RoadMarkRow2Listener(RoadMarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRowClick(View v, int position) {
		activity
				.expandRoadMark(v, position, (String[]) activity.roadMarkLists.get(1), 2);
	}
}
