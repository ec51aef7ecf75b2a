/*
 * Opens the sign list with type 0, the warning signs, when its section is clicked.
 */
package jalritro.driverhandbook.roadsign;

import android.view.View;

class WarningsClickListener implements View.OnClickListener {
    final RoadSignsFragment host;

    WarningsClickListener(RoadSignsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openRoadSigns(0);
    }
}
