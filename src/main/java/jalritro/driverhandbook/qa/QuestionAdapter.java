/*
 * Adapts a list of QuestionItem parents, each with AnswerItem children, to
 * ExpandableRecyclerAdapter. The library calls the onCreate and onBind overrides for parent and
 * child rows, and each override delegates to a typed method that either inflates a layout or casts
 * and fills the holder. Question rows show a bold question label, the question text and three
 * option texts. Answer rows show a bold answer label, the label of the chosen option and the
 * answer text.
 */
package jalritro.driverhandbook.qa;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontUtils;

import java.util.List;

public class QuestionAdapter extends ExpandableRecyclerAdapter {

    private Context context;
    QuestionItem currentQuestion;

    /**
     * The list is handed to the library as its parent items, and each item's getChildItemList
     * supplies that item's answer rows.
     */
    public QuestionAdapter(Context context,List list){
        super(list);
        this.context = context;
    }

    public QuestionViewHolder createQuestionHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_question,parent,false);
        return new QuestionViewHolder(itemView);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childHolder, int position, Object child) {
        // The casts assume every child is an AnswerItem and every child holder is the
        // AnswerViewHolder that onCreateChildViewHolder makes.
        bindAnswer((AnswerViewHolder)childHolder,position,child);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentHolder, int position, ParentListItem parentItem) {
        bindQuestion((QuestionViewHolder)parentHolder,position,parentItem);
    }

    public void bindAnswer(AnswerViewHolder holder, int flatPosition, Object child) {
        AnswerItem answer = (AnswerItem)child;
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        String textAnswer = FontUtils.applyFontStyle(context.getString(R.string.text_answer));
        strBuilder.append(textAnswer);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text appended after it; for a
        // six-character label the span covers indices 0 to 5, and the space appended at index 6
        // stays plain.
        strBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                textAnswer.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        strBuilder.append(" ");
        // Choice must be non-null, because a String switch on null throws NullPointerException;
        // any value other than "a", "b" or "c" adds no option label, which leaves two spaces
        // before the answer text.
        switch (answer.getChoice()){
            case "a":
                strBuilder.append(FontUtils.applyFontStyle(context.getString(R.string.text_optionA)));
                break;
            case "b":
                strBuilder.append(FontUtils.applyFontStyle(context.getString(R.string.text_optionB)));
                break;
            case "c":
                strBuilder.append(FontUtils.applyFontStyle(context.getString(R.string.text_optionC)));
                break;
        }
        strBuilder.append(" ");
        strBuilder.append(answer.getText());
        holder.answerText.setText(strBuilder);
    }

    public void bindQuestion(QuestionViewHolder holder, int flatPosition, ParentListItem parentItem) {

        // Stored in a field, so the field holds the most recently bound question.
        currentQuestion = (QuestionItem)parentItem;
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        String textQuestion = FontUtils.applyFontStyle(context.getString(R.string.text_question));
        strBuilder.append(textQuestion);
        strBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                textQuestion.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        strBuilder.append(" ");
        strBuilder.append(currentQuestion.getQuestionText());
        holder.questionText.setText(strBuilder);
        // Options are set as given, without FontUtils.applyFontStyle, unlike the labels.
        holder.optionAText.setText(currentQuestion.getOptionA());
        holder.optionBText.setText(currentQuestion.getOptionB());
        holder.optionCText.setText(currentQuestion.getOptionC());
    }

    public AnswerViewHolder createAnswerHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_answer,parent,false);
        return new AnswerViewHolder(itemView);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return createAnswerHolder(parent);
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return createQuestionHolder(parent);
    }
}
