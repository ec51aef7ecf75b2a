package jalritro.driverhandbook.qa;

import android.view.View;
import android.widget.TextView;

import jalritro.driverhandbook.R;

/**
 * Child row holder for an answer. The inflated layout must contain R.id.txtAnswer.
 */
public class AnswerViewHolder extends a.a.a.c.a_2 {

    public TextView answerText;

    public AnswerViewHolder(View itemView) {
        super(itemView);
        answerText = (TextView) itemView.findViewById(R.id.txtAnswer);
    }
}
