/*
 * Main screen with a toolbar, three fragment tabs in a ViewPager (QuestionListFragment,
 * RoadSignsFragment and AccidentGridFragment), a rotating tip line and a floating button that
 * opens the quiz. TipRotator and QuizLauncher reach this activity's package-private fields. For
 * that reason, onCreate must assign database, handler and tipSwitcher before the rotator first
 * runs. Tab titles are styled with FontUtils.applyFontStyle.
 */
package jalritro.driverhandbook.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextSwitcher;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.accident.AccidentGridFragment;
import jalritro.driverhandbook.qa.QuestionListFragment;
import jalritro.driverhandbook.roadsign.RoadSignsFragment;
import jalritro.driverhandbook.utils.FontUtils;

public class MainActivity extends AppCompatActivity
{

    private FloatingActionButton fab;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    HandbookDatabase database;
    Runnable tipRunnable;
    Handler handler;
    TextSwitcher tipSwitcher;

    /**
     * Pages appear in the order they are added here, because TabPagerAdapter keeps insertion
     * order.
     */
    private void setupTabs(ViewPager viewPager)
    {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(
                QuestionListFragment.newInstance(),
                FontUtils.applyFontStyle(getString(R.string.tabs_qa))
        );
        adapter.addFragment(
                RoadSignsFragment.newInstance(),
                FontUtils.applyFontStyle(getString(R.string.tabs_road_sign))
        );
        adapter.addFragment(
                AccidentGridFragment.newInstance(),
                FontUtils.applyFontStyle(getString(R.string.tabs_road_accident))
        );
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // use the toolbar as the action bar
        setSupportActionBar(toolbar);
        database = new HandbookDatabase(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupTabs(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tabs are linked after the adapter is set, so TabLayout can build one tab per page
        // using each page's getPageTitle text.
        tabLayout.setupWithViewPager(viewPager);
        tipSwitcher = (TextSwitcher) findViewById(R.id.txtTips);
        tipSwitcher.setInAnimation(this, android.R.anim.slide_in_left);
        tipSwitcher.setOutAnimation(this, android.R.anim.slide_out_right);
        handler = new Handler();
        tipRunnable = new TipRotator(this);
        // Calling run directly shows the first tip right away and schedules the next one, which
        // then repeats every 10 seconds on handler.
        tipRunnable.run();
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new QuizLauncher(this));

    }
}
