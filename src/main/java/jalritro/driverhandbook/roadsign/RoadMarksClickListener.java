/*
 * Opens the road marks screen through the fragment when its section is clicked.
 */
package jalritro.driverhandbook.roadsign;

import android.view.View;

class RoadMarksClickListener implements View.OnClickListener {
    final RoadSignsFragment host;

    RoadMarksClickListener(RoadSignsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openRoadMarks();
    }
}
