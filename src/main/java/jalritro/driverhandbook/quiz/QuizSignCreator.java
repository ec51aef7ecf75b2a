/*
 * Rebuilds QuizQuestion objects from a Parcel for QuizQuestion.CREATOR; the raw Creator methods
 * delegate to typed helpers that call the Parcel constructor or make an array of the requested
 * size.
 */
package jalritro.driverhandbook.quiz;

import android.os.Parcel;
import android.os.Parcelable;

final class QuizSignCreator implements Parcelable.Creator {
    public QuizQuestion readQuizSign(Parcel source) {
        return new QuizQuestion(source);
    }

    public QuizQuestion[] newQuizSignArray(int size) {
        return new QuizQuestion[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.readQuizSign(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newQuizSignArray(size);
    }
}
