/*
 * Holds one question, its three options and the answer letter, and carries them through a Parcel
 * for fragment arguments and saved state. All five strings travel as one array in a fixed order:
 * question, A, B, C, answer.
 */
package jalritro.driverhandbook.quiz;

import android.os.Parcel;
import android.os.Parcelable;

public class QuizQuestion implements Parcelable {

    /**
     * The framework looks up the CREATOR field by name to rebuild instances.
     */
    public static final Creator CREATOR = new QuizSignCreator();
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String answer;

    public QuizQuestion() {}

    public QuizQuestion(Parcel in) {
        // readStringArray needs an array of the written length, five here; a new field means
        // changing this size and writeToParcel in the same order.
        String[] data = new String[5];
        in.readStringArray(data);
        this.question = data[0];
        this.optionA = data[1];
        this.optionB = data[2];
        this.optionC = data[3];
        this.answer = data[4];
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{this.question, this.optionA,
                this.optionB, this.optionC, this.answer});
    }
}
