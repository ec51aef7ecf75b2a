/*
 * Routes taps in the seventh row to expandRoadMark with label array 6 and section 7, which picks
 * the asset folder.
 */
package jalritro.driverhandbook.roadmarks;

import android.view.View;

class RoadMarkRow7Listener implements RowClickCallback {
	final RoadMarkActivity activity;

	RoadMarkRow7Listener(RoadMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRowClick(View v, int position) {
		activity
				.expandRoadMark(v, position, (String[]) activity.roadMarkLists.get(6), 7);
	}
}
