/*
 * Supplies the accident pager with one AccidentPageFragment per page, with the page count taken
 * from the activity's image list.
 */
package jalritro.driverhandbook.accident;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

class AccidentPagerAdapter extends FragmentPagerAdapter
{
    final AccidentActivity activity;
    private FragmentManager fragmentManager;
    
    public AccidentPagerAdapter(final AccidentActivity activity, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }
    
    @Override
    public Fragment getItem(final int position) {
        // The framework asks for a fragment only when it has none stored for that position; each
        // new fragment gets the index as an argument.
        return AccidentPageFragment.newInstance(position);
    }
    
    @Override
    public int getCount() {
        // Needs imageList to be non-null; the activity reads it from the intent before creating
        // this adapter.
        return this.activity.imageList.size();
    }
}
