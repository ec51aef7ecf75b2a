/*
 * Callback that an adapter invokes with the tapped item view and its position.
 */
package jalritro.driverhandbook.roadmarks;

import android.view.View;

public interface RowClickCallback {
	void onRowClick(View v, int position);
}
