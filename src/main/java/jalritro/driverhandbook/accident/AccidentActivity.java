/*
 * Shows the road accident images one per page in a swipeable pager, opening at the index passed in
 * the launching intent. AccidentItemListener supplies the index list under "Image.list" and the
 * start index under "Image.position". The list's size sets the page count through
 * AccidentPagerAdapter. A text view shows the one-based page number against a fixed total of 22;
 * it is set here at start and refreshed by AccidentPageListener on each page change. The share
 * menu item sends plain text naming the current page and an image address built from it.
 */
package jalritro.driverhandbook.accident;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontUtils;

import java.util.ArrayList;

public class AccidentActivity extends AppCompatActivity
{
    /**
     * Read by AccidentPagerAdapter.getCount, so it is assigned before the adapter is attached.
     */
    ArrayList imageList;
    private int startPosition;
    /**
     * Shared with AccidentPageListener, which rewrites it whenever a page is selected.
     */
    TextView pageNumberText;
    private ViewPager viewPager;
    
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.accident_activity);

        Toolbar toolbar = (Toolbar)this.findViewById(R.id.accident_toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle(FontUtils.applyFontStyle(this.getString(R.string.tabs_road_accident)));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = this.getIntent();
        // The extra must be present, because the pager adapter calls size() on this field.
        this.imageList = intent.getIntegerArrayListExtra("Image.list");
        // Falls back to 0, the first page, when the extra is absent.
        this.startPosition = intent.getIntExtra("Image.position", 0);
        this.pageNumberText = (TextView)this.findViewById(R.id.txt_page_num);
        this.viewPager = (ViewPager)this.findViewById(R.id.accident_viewpager);
        AccidentPagerAdapter accidentPagerAdapter = new AccidentPagerAdapter(this, this.getSupportFragmentManager());
        this.viewPager.setAdapter(accidentPagerAdapter);
        this.viewPager.setCurrentItem(this.startPosition);
        // Shows the one-based page, e.g. start index 4 gives "5 / 22"; the total is fixed and not
        // taken from the list size.
        this.pageNumberText.setText(Integer.toString(1 + this.startPosition) + " / 22");
        // Added after setCurrentItem, so the label for the first page comes from the line above
        // and later pages come from the listener.
        this.viewPager.addOnPageChangeListener(new AccidentPageListener(this));
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        boolean handled;
        // The toolbar's up arrow behaves like the back button.
        if (itemId == android.R.id.home) {
            super.onBackPressed();
            handled = true;
        }
        else {
            if (itemId == R.id.menu_item_share) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String lineSeparator = System.getProperty("line.separator");
                // The page number is one-based, e.g. current item 6 gives "Road Accident - 7" and
                // an image named 7.png.
                String title = "Road Accident - " + (1 + this.viewPager.getCurrentItem());
                String imageUrl = "http://files.example/dhb/roadaccident/" + (1 + this.viewPager.getCurrentItem()) + ".png";
                intent.putExtra(Intent.EXTRA_SUBJECT, "Myanmar Driver Handbook - Road Accident");
                intent.putExtra(Intent.EXTRA_TEXT, "Myanmar Driver Handbook" + lineSeparator + title + lineSeparator + imageUrl);
                this.startActivity(intent);
            }
            // Reached after sharing and for any other item, so the returned value always comes
            // from the superclass here.
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }
}
