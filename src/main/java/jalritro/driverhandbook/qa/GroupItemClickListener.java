/*
 * Click handler for one topic row, fixed to the position it was bound with.
 */
package jalritro.driverhandbook.qa;

import android.view.View;

class GroupItemClickListener implements View.OnClickListener {

    final GroupAdapter adapter;
    final int position;

    GroupItemClickListener(GroupAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read at click time; with none set, the click is ignored.
        if (adapter.listener != null){
            adapter.listener.onGroupClick(position);
        }
    }
}
