/*
 * Holds one answer row of the expandable list and looks up its single text view once, so that
 * QuestionAdapter.bindAnswer can fill it on each bind.
 */
package jalritro.driverhandbook.qa;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

import android.view.View;
import android.widget.TextView;

import jalritro.driverhandbook.R;

public class AnswerViewHolder extends ChildViewHolder {

    public TextView answerText;

    public AnswerViewHolder(View itemView) {
        super(itemView);
        answerText = (TextView) itemView.findViewById(R.id.txtAnswer);
    }
}
