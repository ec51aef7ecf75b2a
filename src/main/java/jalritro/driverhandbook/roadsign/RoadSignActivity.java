package jalritro.driverhandbook.roadsign;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontUtils;
import jalritro.driverhandbook.utils.RetainedDataFragment;
import jalritro.driverhandbook.utils.SpacingItemDecoration;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lists one category of road signs in a grid and enlarges a tapped sign in place. The category
 * comes from the "roadSign.type" extra: 0 warning, 1 prohibitory, 2 mandatory.
 */
public class RoadSignActivity extends AppCompatActivity {

    /**
     * Stores the current animator and helps manage the state when an item is
     * clicked twice.
     */
    Animator animator;

    /**
     * @value the duration of the animations related to expanding a sign.
     */
    int shortAnimTime;

    /**
     * @value the duration of the fade between the progress indicator and the
     * {@link RecyclerView}.
     */
    int mediumAnimTime;

    /**
     * Used by {@link RecyclerView} to sort the items in adapter in a grid.
     */
    GridLayoutManager layoutManager;

    /**
     * This is the adapter that handles creating the layout for the signs.
     */
    RoadSignAdapter adapter;

    /**
     * A {@link RecyclerView} which handles display of road signs.
     */
    RecyclerView recyclerView;

    /**
     * A {@link ProgressBar} which is used to indicate progress in loading of
     * the signs.
     */
    ProgressBar progressBar;

    /**
     * @value the type of road signs to load.
     */
    int signType;

    /**
     * An array holding descriptions for the signs.
     */
    String[] signTexts;

    /**
     * Allows easy retrieve of data stored in {@link Fragment}.
     */
    RetainedDataFragment retainedFragment;

    /**
     * Allows managing of {@link Fragment}'s.
     */
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        signType = getIntent().getIntExtra("roadSign.type", 0);
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // keep the default theme. Types other than 0 to 2 leave the default theme.
        switch (signType) {
            case 0:
                setTheme(R.style.WarningSignsTheme);
                break;
            case 1:
                setTheme(R.style.ProhibitoryTheme);
                break;
            case 2:
                setTheme(R.style.MandatoryTheme);
                break;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_sign);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) findViewById(android.R.id.progress);
        signType = getIntent().getIntExtra("roadSign.type", 0);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // getDimension returns pixels, so this is how many items fit across, and the cast floors
        // it. Example: a 1080 px wide screen with 320 px items gives 3.375, so 3 columns. The item
        // width must fit at least once across the screen.
        float columnsThatFit = metrics.widthPixels / getResources().getDimension(R.dimen.road_sign_item_width);
        int columnCount = (int) columnsThatFit;

        layoutManager = new GridLayoutManager(this, columnCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, R.dimen.item_offset));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Stays hidden when retained texts are reused; LoadSignsTask shows it while loading.
        progressBar.setVisibility(View.GONE);

        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mediumAnimTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);

        fragmentManager = getSupportFragmentManager();
        // This fragment survives configuration changes. When it exists, its texts are reused and
        // no load task runs. The tag must match the one LoadSignsTask registers.
        retainedFragment = (RetainedDataFragment) fragmentManager.findFragmentByTag("roadSignsRetainedFragment");
        if (retainedFragment != null) {
            signTexts = (String[]) retainedFragment.getData();
            getSupportActionBar().setTitle(signTitle());
            adapter = new RoadSignAdapter(this, signTexts, signType);
            adapter.setOnSignClickListener(new ActivitySignClickListener(this));
            recyclerView.setAdapter(adapter);
        } else {
            // Loads the texts off the main thread, then builds the adapter and registers the
            // retained fragment.
            new LoadSignsTask(this).execute(new Void[0]);
        }
    }

    /**
     * The toolbar title of the sign type, in the chosen font style; null for other types.
     */
    final String signTitle() {
        switch (signType) {
            case 0:
                return FontUtils.applyFontStyle(getString(R.string.text_warning_signs));
            case 1:
                return FontUtils.applyFontStyle(getString(R.string.text_prohibitory_signs));
            case 2:
                return FontUtils.applyFontStyle(getString(R.string.text_mandatory_signs));
            default:
                return null;
        }
    }

    /**
     * Handles the touch of up button on the toolbar by the user.
     *
     * @param item - the selected {@link MenuItem}
     * @return the result of the superclass handling
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts as a back press, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Displays the content when the loading of data is completed.
     */
    final void showContent() {
        // Set the content to appear under the progress indicator
        recyclerView.setAlpha(0f);
        recyclerView.setVisibility(View.VISIBLE);

        // Animate the content view to 100% opacity, and clear any animation
        // listener set from the previous call to animate().
        recyclerView.animate()
                .alpha(1f)
                .setDuration(mediumAnimTime)
                .setListener(null);

        // Animate the loading view to 0% opacity. After the animation ends,
        // set its visibility to GONE as an optimization step (GONE layout
        // visibilities are ignored during layout passes).
        progressBar.animate()
                .alpha(0f)
                .setDuration(mediumAnimTime)
                .setListener(new ProgressHideListener(this));
    }

    /**
     * Displays the enlarged view of a road sign.
     *
     * @param thumbnailView the view indicating the particular sign.
     * @param position      the position of the particular sign in the adapter.
     */
    final void showExpandedView(final View thumbnailView, final int position) {
        // If there's an animation in progress, cancel it immediately and
        // proceed with this one; if a finished one is still held, ignore the
        // click.
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            } else {
                return;
            }
        }

        String type = "";
        switch (signType) {
            case 0:
                type = "warning_signs/";
                break;
            case 1:
                type = "prohibitory_signs/";
                break;
            case 2:
                type = "mandatory_signs/";
                break;
        }

        // Asset names are 1-based: position 0 of type 0 loads warning_signs/1.png.
        String fileName = type + (position + 1) + ".png";
        final View hiddenView = findViewById(R.id.recyclerView);
        final View expandedView = findViewById(R.id.expanded_view);

        TextView textView = (TextView) findViewById(R.id.expanded_text);
        // signTexts must hold an entry for every position the adapter shows.
        textView.setText(signTexts[position]);

        ImageView imageView = (ImageView) findViewById(R.id.expanded_image);

        try (InputStream inputStream = getAssets().open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            imageView.setImageBitmap(bitmap);

        } catch (IOException e) {
            // If the asset cannot be opened, the image view keeps the bitmap it last showed, and
            // the text and animation still run.
            e.printStackTrace();
        }

        final Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();

        thumbnailView.getGlobalVisibleRect(startBounds);
        findViewById(R.id.container)
                .getGlobalVisibleRect(finalBounds, globalOffset);
        // Both rectangles are shifted so that they share the container's origin.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        final float startScale;
        // The start bounds are stretched to the final aspect ratio so that one uniform scale does
        // not distort the view. Example: a 100x100 thumbnail and a 1000x1600 container take the
        // else branch, giving startScale 0.1, startHeight 160 and deltaHeight 30, so the start
        // bounds grow to 100x160.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // Hides the thumbnail so the enlarged copy seems to lift out of it. It is restored on
        // collapse or when the expansion is cancelled.
        thumbnailView.setAlpha(0f);
        expandedView.setVisibility(View.VISIBLE);
        // Scaling around the top-left corner lets the X and Y animations alone place the view at
        // startBounds.
        expandedView.setPivotX(0f);
        expandedView.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator.ofFloat(expandedView, View.X,
                        startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(expandedView, View.Y,
                        startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(expandedView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedView, View.SCALE_Y, startScale, 1f))
                .with(ObjectAnimator.ofFloat(hiddenView, View.ALPHA, 1f, 0.2f));
        set.setDuration(shortAnimTime);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ExpandAnimatorListener(this, thumbnailView, expandedView));
        set.start();
        // After this set ends, the field stays set until the collapse clears it, so thumbnail
        // clicks are ignored while a sign is enlarged.
        animator = set;

        // The collapse returns to the same widened start bounds and scale.
        expandedView.setOnClickListener(new CollapseClickListener(this, expandedView, startBounds, startScale, hiddenView, thumbnailView));
    }
}
