/*
 * Holds one topic row and looks up its title text view once at construction, for
 * GroupAdapter.bindGroup to fill.
 */
package jalritro.driverhandbook.qa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import jalritro.driverhandbook.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides the superclass itemView field of the same name; both refer to the same row view.
     */
    View itemView;
    TextView titleText;

    public GroupViewHolder(View itemView){
        super(itemView);
        this.itemView = itemView;
        titleText = (TextView) itemView.findViewById(R.id.txtTitle);
    }

    public View getItemView() {
        return itemView;
    }

    public TextView getTitleText() {
        return titleText;
    }
}
