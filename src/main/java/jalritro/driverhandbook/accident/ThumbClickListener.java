/*
 * Forwards a tap on one accident thumbnail to the adapter's item listener, passing the adapter's
 * list and the position captured at bind time; it does nothing when no listener is set.
 */
package jalritro.driverhandbook.accident;

import android.view.View;

class ThumbClickListener implements View.OnClickListener
{
    final AccidentAdapter adapter;
    final int position;
    
    ThumbClickListener(final AccidentAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.adapter.items, this.position);
        }
    }
}
