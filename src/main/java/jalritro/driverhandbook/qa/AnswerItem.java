/*
 * Holds one answer to a question: a choice key that QuestionAdapter.bindAnswer matches against
 * "a", "b" or "c", and the answer's text.
 */
package jalritro.driverhandbook.qa;

public class AnswerItem {

    private String choice;
    private String text;

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
