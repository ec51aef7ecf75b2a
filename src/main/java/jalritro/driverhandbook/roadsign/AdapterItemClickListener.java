/*
 * Click handler for one grid item that passes the clicked view and the position fixed at bind time
 * to the adapter's sign callback.
 */
package jalritro.driverhandbook.roadsign;

import android.view.View;

class AdapterItemClickListener implements View.OnClickListener {
    final RoadSignAdapter adapter;
    final int position;

    AdapterItemClickListener(RoadSignAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time; with none set, the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onSignClick(v, position);
        }
    }
}
