/*
 * Shows the road signs menu page with five sections: warning, prohibitory and mandatory signs,
 * road marks and flashcards. onCreateView inflates the layout, binds the views, sets styled labels
 * and icons, and gives each section its own small click listener class. Those listeners call
 * openRoadSigns, openRoadMarks or openFlashcards, which start the matching activity; a sign list
 * gets its type through the roadSign.type extra.
 */
package jalritro.driverhandbook.roadsign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.flashcard.FlashcardActivity;
import jalritro.driverhandbook.roadmarks.RoadMarkActivity;
import jalritro.driverhandbook.utils.FontUtils;
import jalritro.driverhandbook.utils.ImageLoader;

/**
 * A {@link Fragment} subclass that handles displaying the section
 * specific to Road Signs.
 */
public class RoadSignsFragment extends Fragment {

    // region fields
    private View warningsSection;
    private View prohibitorySection;
    private View mandatorySection;
    private View roadMarksSection;
    private View flashcardsSection;

    /**
     * Icon views, each filled by imageLoader in onCreateView at the same icon size.
     */
    private ImageView warningsImage;
    private ImageView prohibitoryImage;
    private ImageView mandatoryImage;
    private ImageView roadMarksImage;
    private ImageView flashcardsImage;

    /**
     * Section labels; their text goes through FontUtils.applyFontStyle before it is set.
     */
    private TextView warningsText;
    private TextView prohibitoryText;
    private TextView mandatoryText;
    private TextView roadMarksText;
    private TextView flashcardsText;

    /**
     * Created in onCreateView, where one loader serves all five icons.
     */
    private ImageLoader imageLoader;
    // endregion

    public RoadSignsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RoadSignsFragment.
     */
    public static RoadSignsFragment newInstance() {
        // No arguments bundle is attached, since the page needs no input.
        return new RoadSignsFragment();
    }

    // region layout-lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_page_road_sign, container, false);

        // Bind views to local variables
        bindViews(rootView);
        // Labels can only be set after bindViews, because the fields are null until then.
        warningsText.setText(FontUtils.applyFontStyle(getString(R.string.text_warning_signs)));
        prohibitoryText.setText(FontUtils.applyFontStyle(getString(R.string.text_prohibitory_signs)));
        mandatoryText.setText(FontUtils.applyFontStyle(getString(R.string.text_mandatory_signs)));
        roadMarksText.setText(FontUtils.applyFontStyle(getString(R.string.text_road_marks)));
        flashcardsText.setText(FontUtils.applyFontStyle(getString(R.string.text_flashcard)));

        // A new loader is created each time the view is created.
        imageLoader = new ImageLoader();

        // Pixel sizes from dimension resources; every icon is requested at this width and height.
        int width = getResources().getDimensionPixelSize(R.dimen.road_sign_icon_width);
        int height = getResources().getDimensionPixelSize(R.dimen.road_sign_icon_height);

        imageLoader.loadImage(R.drawable.warning, warningsImage, width, height);
        imageLoader.loadImage(R.drawable.prohibitory, prohibitoryImage, width, height);
        imageLoader.loadImage(R.drawable.mandatory, mandatoryImage, width, height);
        imageLoader.loadImage(R.drawable.landmark, roadMarksImage, width, height);
        imageLoader.loadImage(R.drawable.flashcards, flashcardsImage, width, height);

        // Each listener holds this fragment; the three sign sections differ only in the type they
        // pass to openRoadSigns.
        warningsSection.setOnClickListener(new WarningsClickListener(this));
        prohibitorySection.setOnClickListener(new ProhibitoryClickListener(this));
        mandatorySection.setOnClickListener(new MandatoryClickListener(this));
        roadMarksSection.setOnClickListener(new RoadMarksClickListener(this));
        flashcardsSection.setOnClickListener(new FlashcardsClickListener(this));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    // endregion

    /**
     * Binds the views to respective fields for easier manipulation.
     *
     * @param rootView the root {@link View} of the {@link Fragment}
     */
    private void bindViews(View rootView) {
        // Sections are kept as plain Views, since they only receive click listeners.
        warningsSection = rootView.findViewById(R.id.warnings);
        prohibitorySection = rootView.findViewById(R.id.prohibitory);
        mandatorySection = rootView.findViewById(R.id.mandatory);
        roadMarksSection = rootView.findViewById(R.id.road_marks);
        flashcardsSection = rootView.findViewById(R.id.flashcards);

        // The casts expect these ids to be an ImageView and a TextView in the layout; any other
        // view type throws ClassCastException here.
        warningsImage = (ImageView) rootView.findViewById(R.id.img_warnings);
        prohibitoryImage = (ImageView) rootView.findViewById(R.id.img_prohibitory);
        mandatoryImage = (ImageView) rootView.findViewById(R.id.img_mandatory);
        roadMarksImage = (ImageView) rootView.findViewById(R.id.img_road_marks);
        flashcardsImage = (ImageView) rootView.findViewById(R.id.img_flashcards);

        warningsText = (TextView) rootView.findViewById(R.id.txt_warnings);
        prohibitoryText = (TextView) rootView.findViewById(R.id.txt_prohibitory);
        mandatoryText = (TextView) rootView.findViewById(R.id.txt_mandatory);
        roadMarksText = (TextView) rootView.findViewById(R.id.txt_road_marks);
        flashcardsText = (TextView) rootView.findViewById(R.id.txt_flashcards);
    }

    // region intents
    /**
     * Handles opening intents for displaying road signs.
     *
     * @param type the type of road signs to display; 0 for warning,
     *              1 for prohibitory or 2 for mandatory signs
     */
    void openRoadSigns(int type) {
        Intent intent = new Intent(getActivity(), RoadSignActivity.class);
        // RoadSignActivity reads this extra under the same key and falls back to 0, the warning
        // signs, when it is absent.
        intent.putExtra("roadSign.type", type);
        startActivity(intent);
    }

    final void openRoadMarks() {
        // Starts the road marks activity with no extras.
        Intent intent = new Intent(getActivity(), RoadMarkActivity.class);
        startActivity(intent);
    }

    final void openFlashcards() {
        // Starts the flashcard activity with no extras.
        Intent intent = new Intent(getActivity(), FlashcardActivity.class);
        startActivity(intent);
    }
    // endregion
}
