/*
 * Opens the sign list with type 2, the mandatory signs, when its section is clicked.
 */
package jalritro.driverhandbook.roadsign;

import android.view.View;

class MandatoryClickListener implements View.OnClickListener {
    final RoadSignsFragment host;

    MandatoryClickListener(RoadSignsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openRoadSigns(2);
    }
}
