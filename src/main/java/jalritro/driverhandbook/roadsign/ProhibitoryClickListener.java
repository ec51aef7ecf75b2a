/*
 * Opens the sign list with type 1, the prohibitory signs, when its section is clicked.
 */
package jalritro.driverhandbook.roadsign;

import android.view.View;

class ProhibitoryClickListener implements View.OnClickListener {
    final RoadSignsFragment host;

    ProhibitoryClickListener(RoadSignsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openRoadSigns(1);
    }
}
