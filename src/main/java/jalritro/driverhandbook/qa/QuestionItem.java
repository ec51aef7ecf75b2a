/*
 * Parent item for the expandable question list: a question text, three option texts, and the
 * answers that appear as its child rows when it is expanded.
 */
package jalritro.driverhandbook.qa;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class QuestionItem implements ParentListItem {

    private String questionText,optionA,optionB,optionC;
    private List answers;

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public void setAnswers(List answers) {
        this.answers = answers;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    @Override
    public List getChildItemList() {
        // Returns the list passed to setAnswers, or null if setAnswers was never called.
        return answers;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every question starts collapsed, so its answers stay hidden until the row is expanded.
        return false;
    }
}
