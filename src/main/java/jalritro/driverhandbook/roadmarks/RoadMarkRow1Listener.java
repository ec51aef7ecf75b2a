/*
 * Routes taps in the first row to expandRoadMark with label array 0 and section 1, which picks the
 * asset folder.
 */
package jalritro.driverhandbook.roadmarks;

import android.view.View;

class RoadMarkRow1Listener implements RowClickCallback {
	final RoadMarkActivity activity;
	
	RoadMarkRow1Listener(RoadMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRowClick(View v, int position) {
		activity
				.expandRoadMark(v, position, (String[]) activity.roadMarkLists.get(0), 1);
	}

}
