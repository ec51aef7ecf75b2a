/*
 * Shows six flashcard thumbnails in a grid and zooms a tapped one to fill the container.
 * FlashcardListener routes grid taps to expandImage, which decodes the full image, computes start
 * bounds and a scale from the tapped cell, and animates the enlarged view outward while dimming
 * the grid. It then arms an ExpandClickListener that reverses the zoom. The currentAnimator field
 * is shared with the listener classes; it holds the running or finished zoom and is cleared to
 * null when a collapse finishes or a zoom-in is cancelled.
 */
package jalritro.driverhandbook.flashcard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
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

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontUtils;
import jalritro.driverhandbook.utils.SpacingItemDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FlashcardActivity extends AppCompatActivity
{
    /**
     * Read by both zoom directions, so they run at the same speed.
     */
    int animDuration;
    /**
     * Null means no zoom is shown; a finished zoom-in set stays here until collapse clears it.
     */
    Animator currentAnimator;
    private FlashcardAdapter adapter;
    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_flashcard);

        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(FontUtils.applyFontStyle(this.getString(R.string.text_flashcard)));

        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // The column count is the screen width over the item width, with the fraction dropped,
        // e.g. 1440 px / 400 px = 3.6, giving 3.
        int spanCount = (int)(displayMetrics.widthPixels / this.getResources().getDimension(R.dimen.road_sign_item_width));
        ArrayList imageList = new ArrayList();
        // Indexes 0 to 5 map to the assets "1.png" to "6.png".
        for (int i = 0; i < 6; ++i) {
            imageList.add(i);
        }
        this.adapter = new FlashcardAdapter(this, imageList);
        this.adapter.setOnItemClickListener(new FlashcardListener(this));
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView);
        this.layoutManager = new GridLayoutManager(this, spanCount);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(this, R.dimen.item_offset));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        this.animDuration = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up acts as back, and the item still falls through to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Called from FlashcardListener with the tapped cell's root view and its adapter position.
     */
    void expandImage(final View view, final int position) {
        // A held animator that has finished blocks a new expansion; a running one is cancelled
        if (this.currentAnimator != null) {
            if (!this.currentAnimator.isRunning()) {
                return;
            }
            this.currentAnimator.cancel();
        }
        // One-based, e.g. position 0 reads "flashcards/1.png", the same asset the grid thumbnail
        // uses.
        String imagePath = "flashcards/" + Integer.toString(position + 1) + ".png";
        View gridView = this.findViewById(R.id.recyclerView);
        View expandedView = this.findViewById(R.id.expanded_view);
        ImageView expandedImage = (ImageView)this.findViewById(R.id.flash_expanded_image);
        // If opening fails, the trace is printed and the zoom still runs with whatever bitmap the
        // image view already held.
        try (InputStream stream = this.getAssets().open(imagePath)) {
            expandedImage.setImageBitmap(BitmapFactory.decodeStream(stream));
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();
        // Both rectangles come in screen coordinates; subtracting the container's offset makes
        // them relative to the container, the space that X and Y animate in.
        view.getGlobalVisibleRect(startBounds);
        this.findViewById(R.id.container).getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        // Stretch the start bounds to the final aspect ratio so the zoom keeps its proportions
        float startScale;
        // Pads the narrower side of the start bounds. Example: final 1000x1600 (ratio 0.625),
        // start 200x200 (ratio 1.0) takes the else branch. startScale = 200/1000 = 0.2, and
        // deltaHeight = (1600*0.2 - 200)/2 = 60. So top moves up 60 and bottom down 60, giving a
        // start height of 320. Compound assignment to the int fields truncates any fractional
        // delta.
        if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float deltaWidth = (finalBounds.width() * startScale - startBounds.width()) / 2.0f;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        }
        else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float deltaHeight = (finalBounds.height() * startScale - startBounds.height()) / 2.0f;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        // Hiding the cell makes the enlarged copy appear to lift out of it.
        view.setAlpha(0.0f);
        expandedView.setVisibility(View.VISIBLE);
        // With the pivot at the top-left, scaling leaves that corner at X and Y, so
        // startBounds.left and top can be animated directly.
        expandedView.setPivotX(0.0f);
        expandedView.setPivotY(0.0f);
        AnimatorSet set = new AnimatorSet();
        // The view moves and scales from the cell to the full bounds while the grid dims from full
        // opacity to 0.2.
        set.play(ObjectAnimator.ofFloat(expandedView, View.X, startBounds.left, finalBounds.left)).with(ObjectAnimator.ofFloat(expandedView, View.Y, startBounds.top, finalBounds.top)).with(ObjectAnimator.ofFloat(expandedView, View.SCALE_X, startScale, 1.0f)).with(ObjectAnimator.ofFloat(expandedView, View.SCALE_Y, startScale, 1.0f)).with(ObjectAnimator.ofFloat(gridView, View.ALPHA, 1.0f, 0.2f));
        set.setDuration(this.animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        // Restores state only if the zoom is cancelled; a normal end leaves the set stored.
        set.addListener(new ExpandAnimatorListener(this, view, expandedView));
        set.start();
        this.currentAnimator = set;
        // Captures the computed bounds and scale so that a tap shrinks the image back onto the
        // same cell.
        expandedView.setOnClickListener(new ExpandClickListener(this, expandedView, startBounds, startScale, gridView, view));
    }
}
