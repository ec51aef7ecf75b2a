/*
 * Forwards a tap on a row item to the adapter's callback, with the position captured at bind time;
 * if no callback is set, the tap does nothing.
 */
package jalritro.driverhandbook.roadmarks;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final RoadMarkAdapter adapter;
	final int position;
	
	ItemClickListener(RoadMarkAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.itemListener != null) {
			adapter.itemListener.onRowClick(v, position);
		}
	}
}
