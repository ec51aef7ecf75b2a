/*
 * Routes taps in the third row to expandRoadMark with label array 2 and section 3, which picks the
 * asset folder.
 */
package jalritro.driverhandbook.roadmarks;

import android.view.View;

class RoadMarkRow3Listener implements RowClickCallback {
	final RoadMarkActivity activity;
	
	RoadMarkRow3Listener(RoadMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRowClick(View v, int position) {
		activity
				.expandRoadMark(v, position, (String[]) activity.roadMarkLists.get(2), 3);
	}
}
