package jalritro.driverhandbook.roadsign;

import android.view.View;

/**
 * The interface is required to implement the callback for customised click
 * events in {@link RoadSignAdapter}.
 */
public interface SignClickCallback {

    /**
     * position is the 0-based adapter position, and view is the tapped grid item.
     */
    public void onSignClick(View view, int position);
}
