/*
 * Shows one QuizQuestion and grades the pick among three options. Each option wrapper's view id
 * keys optionViews, and answerKeys maps the letters a, b and c to those ids, so grading compares
 * the picked id with the id mapped from the correct letter. selectedId holds the pick and answered
 * records grading; the fragment is retained, so both survive recreation and onCreateView redraws
 * the state from them. Results go to the host through QuizFragmentListener, which onAttach
 * requires and onDetach clears.
 */
package jalritro.driverhandbook.quiz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontUtils;
import jalritro.driverhandbook.utils.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class QuizFragment extends Fragment {

    private QuizFragmentListener quizFragmentListener;

    /**
     * Read from the arguments that newInstance sets.
     */
    private QuizQuestion quizSign;

    private TextView questionText;
    private ImageView questionImage;
    private TextView tipText;
    private FrameLayout optionAWrapper;
    private FrameLayout optionBWrapper;
    private FrameLayout optionCWrapper;
    private TextView optionAText;
    private TextView optionBText;
    private TextView optionCText;
    private ViewFlipper buttonFlipper;
    private AppCompatButton checkButton;
    private AppCompatButton continueButton;
    private RelativeLayout resultMarkerContainer;
    private ImageView resultIcon;
    private TextView resultText;

    /**
     * View id of the picked option wrapper, 0 while nothing is picked.
     */
    private int selectedId;
    private boolean answered;
    /**
     * Wrong-answer vibration length in milliseconds.
     */
    private int vibrateDuration = 500;
    private int animDuration;

    /**
     * onCreateView puts the wrappers again after each rebuild, replacing the old views under the
     * same id keys.
     */
    private SparseArray optionViews;
    /**
     * getAnswer must return "a", "b" or "c"; any other key gives null, and unboxing it throws.
     */
    private Map answerKeys;

    /**
     * Activated and not selected marks a right pick. The key check skips the marking when nothing
     * is picked.
     */
    private void showCorrect() {
        if (optionViews.indexOfKey(selectedId) > -1) {
            ((FrameLayout) optionViews.get(selectedId)).setActivated(true);
            ((FrameLayout) optionViews.get(selectedId)).setSelected(false);
        }

        resultIcon.setImageResource(R.drawable.ic_correct_circle_outline_green_48dp);
        resultText.setText(FontUtils.applyFontStyle(getString(R.string.correct_answer)));
        resultText.setTextColor(getResources().getColor(R.color.green_600));
    }

    /**
     * Activates the correct wrapper, then marks the pick activated and selected so it differs from
     * the correct one; answer "b" with A picked leaves B activated only and A activated and
     * selected. With no pick only the correct wrapper changes.
     */
    private void showWrong() {
        ((FrameLayout) optionViews.get((int) answerKeys.get(quizSign.getAnswer()))).setActivated(true);

        if (optionViews.indexOfKey(selectedId) > -1) {
            ((FrameLayout) optionViews.get(selectedId)).setActivated(true);
            ((FrameLayout) optionViews.get(selectedId)).setSelected(true);
        }

        resultIcon.setImageResource(R.drawable.ic_wrong_circle_outline_red_48dp);
        resultText.setText(FontUtils.applyFontStyle(getString(R.string.wrong_answer)));
        resultText.setTextColor(getResources().getColor(R.color.red_600));
    }

    /**
     * Locks the graded state so no further pick can change it.
     */
    private void disableOptions() {
        optionAWrapper.setClickable(false);
        optionBWrapper.setClickable(false);
        optionCWrapper.setClickable(false);
    }

    /**
     * Grades the pick, plays a sound, vibrates if wrong, locks the options, flips the buttons and
     * fades in the result, then reports to the host. With no pick selectedId is 0, which matches
     * no wrapper id, so it counts as wrong.
     */
    final void checkAnswer() {
        boolean isCorrect = false;

        if ((int) answerKeys.get(quizSign.getAnswer()) == selectedId) {
            showCorrect();
            MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.correct_answer_sound_effect);
            // Each player releases itself when its sound finishes, as nothing else keeps it.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
            isCorrect = true;
        } else {
            showWrong();
            MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.wrong_answer_sound_effect);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(vibrateDuration);
        }
        disableOptions();
        // onCreateView repeats this for a restored graded question because a new flipper starts at
        // its first child.
        buttonFlipper.showNext();
        // Starting from alpha 0 with the view VISIBLE lets it fade in over the short animation
        // time.
        resultMarkerContainer.setAlpha(0f);
        resultMarkerContainer.setVisibility(View.VISIBLE);
        resultMarkerContainer.animate()
                .alpha(1f)
                .setDuration(animDuration)
                .setListener(null);
        // onCreateView reads this to rebuild the graded state after recreation.
        answered = true;

        // The listener is null after onDetach, hence the check.
        if (quizFragmentListener != null)
            quizFragmentListener.onAnswered(isCorrect);

    }

    final void continueQuiz() {
        if (quizFragmentListener != null)
            quizFragmentListener.onContinue();
    }

    /**
     * The arguments bundle is kept across recreation; onCreate reads the question back under the
     * same key.
     */
    public static QuizFragment newInstance(QuizQuestion quizQuestion) {
        QuizFragment fragment = new QuizFragment();
        Bundle args = new Bundle();
        args.putParcelable("quiz_signs", quizQuestion);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View rootView) {
        questionText = (TextView) rootView.findViewById(R.id.quiz_question);
        questionImage = (ImageView) rootView.findViewById(R.id.quiz_image);
        tipText = (TextView) rootView.findViewById(R.id.quiz_tip);
        optionAWrapper = (FrameLayout) rootView.findViewById(R.id.quiz_opt_a_wrapper);
        optionBWrapper = (FrameLayout) rootView.findViewById(R.id.quiz_opt_b_wrapper);
        optionCWrapper = (FrameLayout) rootView.findViewById(R.id.quiz_opt_c_wrapper);
        optionAText = (TextView) rootView.findViewById(R.id.quiz_opt_a_txt);
        optionBText = (TextView) rootView.findViewById(R.id.quiz_opt_b_txt);
        optionCText = (TextView) rootView.findViewById(R.id.quiz_opt_c_txt);
        buttonFlipper = (ViewFlipper) rootView.findViewById(R.id.quiz_btn_flipper);
        checkButton = (AppCompatButton) rootView.findViewById(R.id.quiz_btn_check);
        continueButton = (AppCompatButton) rootView.findViewById(R.id.quiz_btn_continue);
        resultMarkerContainer = (RelativeLayout) rootView.findViewById(R.id.quiz_result_marker_container);
        resultIcon = (ImageView) rootView.findViewById(R.id.icon_result_marker);
        resultText = (TextView) rootView.findViewById(R.id.text_result_marker);
    }

    /**
     * A question ending in .png is treated as an image path and loaded at the quiz image size;
     * anything else is shown as styled text. onCreateView uses the same test to pick the layout,
     * so the view written here is the one inflated.
     */
    private void bindQuiz() {
        if (quizSign.getQuestion().endsWith(".png")) {
            ImageLoader imageLoader = new ImageLoader();
            imageLoader.loadImage(
                    quizSign.getQuestion(),
                    questionImage,
                    getActivity().getResources().getDimensionPixelSize(R.dimen.quiz_image_width),
                    getActivity().getResources().getDimensionPixelSize(R.dimen.quiz_image_height)
            );
        } else
            questionText.setText(
                    FontUtils.applyFontStyle(quizSign.getQuestion())
            );

        tipText.setText(
                FontUtils.applyFontStyle(getString(R.string.quiz_tip))
        );
        optionAText.setText(FontUtils.applyFontStyle(quizSign.getOptionA()));
        optionBText.setText(FontUtils.applyFontStyle(quizSign.getOptionB()));
        optionCText.setText(FontUtils.applyFontStyle(quizSign.getOptionC()));
        checkButton.setText(FontUtils.applyFontStyle(getString(R.string.quiz_check)));
        continueButton.setText(FontUtils.applyFontStyle(getString(R.string.quiz_continue)));
    }

    /**
     * Keeps at most one wrapper selected: picking A then B selects B, clears A and stores B's id,
     * while clicking B again while selected changes nothing. The first pick skips the clear
     * because selectedId is still 0.
     */
    void selectOption(View v) {
        int id = v.getId();

        if (!(selectedId == id && ((FrameLayout) optionViews.get(id)).isSelected())) {
            ((FrameLayout) optionViews.get(id)).setSelected(true);

            if (selectedId != 0)
                ((FrameLayout) optionViews.get(selectedId)).setSelected(false);

            selectedId = id;
        }
    }

    /**
     * Renders the question area into a bitmap of its laid-out size over its background or white,
     * then stamps the app icon and the mark text on top. The view must be laid out, since a zero
     * width or height makes createBitmap throw.
     */
    public Bitmap captureScreenshot() {
        View contentContainer = getView().findViewById(R.id.quiz_content_container);
        Bitmap bitmap = Bitmap.createBitmap(contentContainer.getWidth(), contentContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = contentContainer.getBackground();
        if (background != null)
            background.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);

        contentContainer.draw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(18);
        paint.setAntiAlias(true);
        paint.setUnderlineText(true);

        Matrix matrix = new Matrix();
        // Scales the icon by the mark size over the platform app icon size; a mark half that size
        // gives 0.5.
        float imageScale = getResources().getDimension(R.dimen.icon_mark_width_height) / getResources().getDimension(android.R.dimen.app_icon_size);
        float translateX = getResources().getDimension(R.dimen.icon_mark_translate_x);
        float translateY = getResources().getDimension(R.dimen.icon_mark_translate_y);
        // postTranslate after postScale moves the scaled icon by the unscaled offsets.
        matrix.postScale(imageScale, imageScale);
        matrix.postTranslate(translateX, translateY);

        canvas.drawBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon), matrix, null);
        canvas.drawText(getString(R.string.mark),
                getResources().getDimension(R.dimen.text_mark_translate_x),
                getResources().getDimension(R.dimen.text_mark_translate_y),
                paint
        );

        return bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);
        int questionLayout = quizSign.getQuestion().endsWith(".png") ?
                R.layout.quiz_image : R.layout.quiz_text;
        ViewGroup questionContainer = (ViewGroup) rootView.findViewById(R.id.question_container);
        questionContainer.addView(
                inflater.inflate(questionLayout, questionContainer, false));
        bindViews(rootView);
        bindQuiz();

        /* populate views */
        optionViews.put(R.id.quiz_opt_a_wrapper, optionAWrapper);
        optionViews.put(R.id.quiz_opt_b_wrapper, optionBWrapper);
        optionViews.put(R.id.quiz_opt_c_wrapper, optionCWrapper);

        /* set listeners */
        optionAWrapper.setOnClickListener(optionClickListener);
        optionBWrapper.setOnClickListener(optionClickListener);
        optionCWrapper.setOnClickListener(optionClickListener);
        checkButton.setOnClickListener(checkClickListener);
        continueButton.setOnClickListener(continueClickListener);

        // Hidden until graded; the branch below shows it again for an answered question.
        resultMarkerContainer.setVisibility(View.GONE);

        // On recreation the retained fields still hold the pick and the graded flag, so the new
        // views are brought to the same state: the result is redrawn and the options locked, or an
        // ungraded pick is selected again.
        if (savedInstanceState != null)
            if (answered) {
                resultMarkerContainer.setVisibility(View.VISIBLE);
                if ((int) answerKeys.get(quizSign.getAnswer()) == selectedId)
                    showCorrect();
                else showWrong();
                disableOptions();
                buttonFlipper.showNext();
            } else if (optionViews.indexOfKey(selectedId) > -1) {
                ((FrameLayout) optionViews.get(selectedId)).setSelected(true);
            }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement QuizFragmentListener makes attaching throw.
        if (context instanceof QuizFragmentListener)
            quizFragmentListener = (QuizFragmentListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes and skips onCreate
        // when re-attached, so the maps below are built once.
        setRetainInstance(true);

        quizSign = (QuizQuestion) getArguments().getParcelable("quiz_signs");
        optionViews = new SparseArray<>(3);
        answerKeys = new HashMap<>(3);
        answerKeys.put("a", R.id.quiz_opt_a_wrapper);
        answerKeys.put("b", R.id.quiz_opt_b_wrapper);
        answerKeys.put("c", R.id.quiz_opt_c_wrapper);
        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops callbacks after detach; checkAnswer and continueQuiz test for null.
        quizFragmentListener = null;
    }

    /**
     * Created with the fragment and reused for every rebuilt view.
     */
    private View.OnClickListener optionClickListener = new OptionClickListener(this);

    private View.OnClickListener checkClickListener = new CheckClickListener(this);

    private View.OnClickListener continueClickListener = new ContinueClickListener(this);
}
