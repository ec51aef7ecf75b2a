package jalritro.driverhandbook.qa;

import android.view.View;

import jalritro.driverhandbook.R;

class ExpandClickListener implements View.OnClickListener {

    final QuestionViewHolder holder;

    ExpandClickListener(QuestionViewHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Each branch sets the same icon that onExpansionToggled(boolean) sets for that state. Change both
        // together.
        if (holder.isExpanded()){
            holder.collapseView();
            holder.expandIcon.setImageResource(R.drawable.ic_expand_more);
        }
        else{
            holder.expandView();
            holder.expandIcon.setImageResource(R.drawable.ic_expand_less);
        }
    }
}
