/*
 * Routes taps in the fifth row to expandRoadMark with label array 4 and section 5, which picks the
 * asset folder.
 */
package jalritro.driverhandbook.roadmarks;

import android.view.View;

class RoadMarkRow5Listener implements RowClickCallback {
	final RoadMarkActivity activity;

	RoadMarkRow5Listener(RoadMarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRowClick(View v, int position) {
		activity
				.expandRoadMark(v, position, (String[]) activity.roadMarkLists.get(4), 5);
	}
}
