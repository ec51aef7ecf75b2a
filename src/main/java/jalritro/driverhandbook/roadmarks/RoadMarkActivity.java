/*
 * Shows seven horizontal rows of road mark images with headings, and zooms a tapped image up to
 * fill the container. onCreate binds the views, then either reuses label lists from a retained
 * fragment or starts LoadRoadMarksTask, which calls setupAdapters and showContent. A tap goes from
 * the adapter through a RoadMarkRowN listener into expandRoadMark, and a tap on the enlarged view
 * runs ExpandedClickListener's collapse. Expand and collapse share currentAnimator, which the
 * listeners set back to null.
 */
package jalritro.driverhandbook.roadmarks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontUtils;
import jalritro.driverhandbook.utils.RetainedDataFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class RoadMarkActivity extends AppCompatActivity {
	/**
	 * Seven String[] label arrays, where index i belongs to section i + 1 and to the asset folder
	 * road_marks_<i + 1>.
	 */
	List roadMarkLists;
	/**
	 * Durations in milliseconds, read from platform resources in onCreate: the short one drives
	 * the zoom, the medium one drives the content and progress fades.
	 */
	int shortAnimTime;
	int mediumAnimTime;
	ProgressBar progressBar;
	/**
	 * The zoom set that is running or last finished, or null; expand and collapse both check it
	 * before starting their own set.
	 */
	Animator currentAnimator;
	RecyclerView recyclerRow1;
	RecyclerView recyclerRow2;
	RecyclerView recyclerRow3;
	RecyclerView recyclerRow4;
	RecyclerView recyclerRow5;
	RecyclerView recyclerRow6;
	RecyclerView recyclerRow7;
	RoadMarkAdapter row1Adapter;
	RoadMarkAdapter row2Adapter;
	RoadMarkAdapter row3Adapter;
	RoadMarkAdapter row4Adapter;
	RoadMarkAdapter row5Adapter;
	RoadMarkAdapter row6Adapter;
	RoadMarkAdapter row7Adapter;
	TextView rowText1;
	TextView rowText2;
	TextView rowText3;
	TextView rowText4;
	TextView rowText5;
	TextView rowText6;
	TextView rowText7;
	FragmentManager fragmentManager;
	/**
	 * Looked up by the tag "roadMarksRetainedFragment" in onCreate and in LoadRoadMarksTask; when
	 * found, its data is used instead of a reload.
	 */
	RetainedDataFragment retainedFragment;
	View mainView;

	/** "Zoom in" the selected road mark */
	void expandRoadMark(View cell, int location, String[] labels, int section) {
		// A set that is not running means the last zoom-in finished and the enlarged view is still
		// shown, so the tap is ignored. A running set, expand or collapse, is cancelled, and its
		// listener restores the old cell before this zoom begins.
		if (currentAnimator != null) {
			if (!currentAnimator.isRunning()) {
				return;
			}
			currentAnimator.cancel();
		}
		
		String basePath = "road_marks_" + section + "/";
		// E.g. section 2 and location 0 give "road_marks_2/1.png", the same scheme
		// RoadMarkAdapter.bindItem uses, so the two must change together.
		String assetName = basePath + (location + 1) + ".png";

		final View mainMarksView = findViewById(R.id.main);
		
		// Get UI elements
		final View expandedView = findViewById(R.id.expanded_view);
		TextView textView = (TextView) findViewById(R.id.expanded_text);
		textView.setText(labels[location]);
		ImageView expandedImage = (ImageView) findViewById(R.id.expanded_image);

		// Load road mark image
		try (InputStream stream = getAssets().open(assetName)) {
			expandedImage.setImageBitmap(BitmapFactory.decodeStream(stream));
		} catch (IOException e1) {
			// If the asset is missing or unreadable, the image view keeps its previous bitmap and
			// the zoom still runs.
			e1.printStackTrace();
		}

		// Get position in container
		Rect startBounds = new Rect();
		Rect finalBounds = new Rect();
		Point globalOffset = new Point();

		cell.getGlobalVisibleRect(startBounds);
		findViewById(R.id.container).getGlobalVisibleRect(finalBounds,
				globalOffset);
		// Both rects are shifted by the container's screen offset so they share the container's
		// coordinate space.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Scale image to fit complete bounds
		float startScale;
		// Stretches the cell rect along one axis to the container's aspect ratio, so the view
		// scaled by startScale fills it without distortion. E.g. with a 1000x1500 container (ratio
		// 0.67) and a 200x200 cell (ratio 1), the else branch gives startScale 0.2, startHeight
		// 300 and deltaHeight 50, so the rect becomes 200x300 centred on the cell. The compound
		// assignments on int fields drop any fractional part.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds
				.width() / startBounds.height()) {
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

		// The cell is hidden while its enlarged copy is shown, and the listeners set it back to 1.
		cell.setAlpha(0f);
		expandedView.setVisibility(View.VISIBLE);

		// Scaling about the top-left corner keeps that corner at View.X and View.Y, so animating
		// them to the rect's left and top puts the scaled view exactly on the rect.
		expandedView.setPivotX(0f);
		expandedView.setPivotY(0f);

		// Animate scaling
		AnimatorSet set = new AnimatorSet();
		set.play(
				ObjectAnimator.ofFloat(expandedView, View.X,
						startBounds.left, finalBounds.left)).with(
				ObjectAnimator.ofFloat(expandedView, View.Y, startBounds.top,
						finalBounds.top)).with(
				ObjectAnimator.ofFloat(expandedView, View.SCALE_X, startScale,
						1f)).with(
				ObjectAnimator.ofFloat(expandedView, View.SCALE_Y, startScale,
						1f)).with(
				ObjectAnimator.ofFloat(mainMarksView, View.ALPHA, 1f, 0.2f));
		
		set.setDuration(shortAnimTime);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new ExpandAnimationListener(this, cell, expandedView));
		set.start();
		currentAnimator = set;

		// ...And on tap, reverse the effect
		// startBounds now holds the widened rect, so the collapse returns to exactly the frame the
		// expansion started from.
		expandedView.setOnClickListener(new ExpandedClickListener(this,
				expandedView, startBounds, startScale, mainMarksView,
				cell));
	}

	/** Create adapters */
	final void setupAdapters() {
		// Needs roadMarkLists with at least seven arrays and the RecyclerViews bound in onCreate;
		// the third argument is the section number used in asset paths.
		row1Adapter = new RoadMarkAdapter(this, (String[]) roadMarkLists.get(0),
				1);
		row2Adapter = new RoadMarkAdapter(this, (String[]) roadMarkLists.get(1),
				2);
		row3Adapter = new RoadMarkAdapter(this, (String[]) roadMarkLists.get(2),
				3);
		row4Adapter = new RoadMarkAdapter(this, (String[]) roadMarkLists.get(3),
				4);
		row5Adapter = new RoadMarkAdapter(this, (String[]) roadMarkLists.get(4),
				5);
		row6Adapter = new RoadMarkAdapter(this, (String[]) roadMarkLists.get(5),
				6);
		row7Adapter = new RoadMarkAdapter(this, (String[]) roadMarkLists.get(6),
				7);

		recyclerRow1.setAdapter(row1Adapter);
		recyclerRow2.setAdapter(row2Adapter);
		recyclerRow3.setAdapter(row3Adapter);
		recyclerRow4.setAdapter(row4Adapter);
		recyclerRow5.setAdapter(row5Adapter);
		recyclerRow6.setAdapter(row6Adapter);
		recyclerRow7.setAdapter(row7Adapter);

		row1Adapter.setItemListener(new RoadMarkRow1Listener(this));
		row2Adapter.setItemListener(new RoadMarkRow2Listener(this));
		row3Adapter.setItemListener(new RoadMarkRow3Listener(this));
		row4Adapter.setItemListener(new RoadMarkRow4Listener(this));
		row5Adapter.setItemListener(new RoadMarkRow5Listener(this));
		row6Adapter.setItemListener(new RoadMarkRow6Listener(this));
		row7Adapter.setItemListener(new RoadMarkRow7Listener(this));
	}

	/** Hide loading animation and show content */
	final void showContent() {
		// Starting at zero alpha makes the content fade in. setListener(null) clears any listener
		// left on the view's shared property animator.
		mainView.setAlpha(0f);
		mainView.setVisibility(View.VISIBLE);
		mainView.animate().alpha(1f).setDuration(mediumAnimTime)
				.setListener(null);

		// The progress bar fades out at the same time, and ProgressHideListener removes it once
		// the fade ends.
		progressBar.animate().alpha(0f).setDuration(mediumAnimTime)
				.setListener(new ProgressHideListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the inflated views use it.
		setTheme(R.style.RoadMarksTheme);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_road_mark);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(FontUtils.applyFontStyle(getString(R.string.text_road_marks)));

		// Get UI elements
		recyclerRow1 = (RecyclerView) findViewById(R.id.road_marks_1);
		recyclerRow2 = (RecyclerView) findViewById(R.id.road_marks_2);
		recyclerRow3 = (RecyclerView) findViewById(R.id.road_marks_3);
		recyclerRow4 = (RecyclerView) findViewById(R.id.road_marks_4);
		recyclerRow5 = (RecyclerView) findViewById(R.id.road_marks_5);
		recyclerRow6 = (RecyclerView) findViewById(R.id.road_marks_6);
		recyclerRow7 = (RecyclerView) findViewById(R.id.road_marks_7);
		rowText1 = (TextView) findViewById(R.id.txt_road_mark_1);
		rowText2 = (TextView) findViewById(R.id.txt_road_mark_2);
		rowText3 = (TextView) findViewById(R.id.txt_road_mark_3);
		rowText4 = (TextView) findViewById(R.id.txt_road_mark_4);
		rowText5 = (TextView) findViewById(R.id.txt_road_mark_5);
		rowText6 = (TextView) findViewById(R.id.txt_road_mark_6);
		rowText7 = (TextView) findViewById(R.id.txt_road_mark_7);
		mainView = findViewById(R.id.main);
		progressBar = (ProgressBar) findViewById(android.R.id.progress);

		// Hidden by default so that reusing retained data shows no spinner; LoadRoadMarksTask
		// shows it when a load starts.
		progressBar.setVisibility(View.GONE);

		rowText1.setText(FontUtils.applyFontStyle(getString(R.string.text_road_marks_1)));
		rowText2.setText(FontUtils.applyFontStyle(getString(R.string.text_road_marks_2)));
		rowText3.setText(FontUtils.applyFontStyle(getString(R.string.text_road_marks_3)));
		rowText4.setText(FontUtils.applyFontStyle(getString(R.string.text_road_marks_4)));
		rowText5.setText(FontUtils.applyFontStyle(getString(R.string.text_road_marks_5)));
		rowText6.setText(FontUtils.applyFontStyle(getString(R.string.text_road_marks_6)));
		rowText7.setText(FontUtils.applyFontStyle(getString(R.string.text_road_marks_7)));

		// Horizontal managers make each section a row that scrolls sideways.
		recyclerRow1.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		recyclerRow2.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		recyclerRow3.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		recyclerRow4.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		recyclerRow5.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		recyclerRow6.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		recyclerRow7.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));

		shortAnimTime = getResources().getInteger(
				android.R.integer.config_shortAnimTime);
		mediumAnimTime = getResources().getInteger(
				android.R.integer.config_mediumAnimTime);

		// Read labels and setup adapters
		fragmentManager = getSupportFragmentManager();
		retainedFragment = (RetainedDataFragment) fragmentManager
				.findFragmentByTag("roadMarksRetainedFragment");
		// The labels were loaded and styled earlier, so they are reused without loading or styling
		// them again.
		if (retainedFragment != null) {
			roadMarkLists = (List) retainedFragment.getData();
			setupAdapters();
		} else {
			// Otherwise the labels load in the background, and the task calls setupAdapters and
			// showContent when it is done.
			new LoadRoadMarksTask(this).execute();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The toolbar's up arrow acts like the back key, and the event still goes on to the
			// superclass.
			super.onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
