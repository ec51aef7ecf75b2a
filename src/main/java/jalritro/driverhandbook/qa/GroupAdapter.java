/*
 * Shows a list of topic names, one row per list element, and reports row clicks by index. Each
 * bind sets the row title and attaches a GroupItemClickListener that holds that row's position.
 * The listener reads whatever OnGroupClickListener setListener stored at the moment of the click,
 * so the listener may be set before or after rows are bound.
 */
package jalritro.driverhandbook.qa;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontUtils;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, and each element is cast to String when bound.
     */
    private List groups;
    OnGroupClickListener listener;

    public GroupAdapter(List list){
        this.groups = list;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return createGroupHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroup((GroupViewHolder)holder,position);
    }

    public void setListener(OnGroupClickListener listener){
        this.listener = listener;
    }

    public GroupViewHolder createGroupHolder(ViewGroup parent,int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_group,parent,false);
        return new GroupViewHolder(itemView);
    }

    public void bindGroup(GroupViewHolder holder, final int position){
        holder.getTitleText().setText(FontUtils.applyFontStyle((String)groups.get(position)));
        holder.getItemView().setOnClickListener(new GroupItemClickListener(this,position));
    }
}
