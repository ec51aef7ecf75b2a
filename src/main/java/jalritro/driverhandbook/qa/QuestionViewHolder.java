/*
 * Holds one question row: the question and option text views and an expand icon. A tap on the icon
 * reaches ExpandClickListener, which expands or collapses the row through the overrides here and
 * swaps the icon. onExpansionToggled swaps the icon when the library reports a toggle.
 */
package jalritro.driverhandbook.qa;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalritro.driverhandbook.R;

public class QuestionViewHolder extends ParentViewHolder {

    public View itemView;
    public TextView questionText;
    public ImageView expandIcon;
    public TextView optionAText,optionBText,optionCText;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        questionText = (TextView) itemView.findViewById(R.id.text_question);
        expandIcon = (ImageView) itemView.findViewById(R.id.img_expend);
        optionAText = (TextView) itemView.findViewById(R.id.option_a);
        optionBText = (TextView) itemView.findViewById(R.id.option_b);
        optionCText = (TextView) itemView.findViewById(R.id.option_c);
        // The click handler is attached to the icon, not to the whole row.
        expandIcon.setOnClickListener(new ExpandClickListener(this));
    }

    // Overridden here, in this package, so that ExpandClickListener may call them.
    @Override
    protected void expandView() {
        super.expandView();
    }

    @Override
    protected void collapseView() {
        super.collapseView();
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        // Chooses the icon from the passed flag rather than from isExpanded().
        if (expanded){
            expandIcon.setImageResource(R.drawable.ic_expand_more);
        }
        else{
            expandIcon.setImageResource(R.drawable.ic_expand_less);
        }
    }
}
