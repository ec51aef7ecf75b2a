package jalritro.driverhandbook.accident;

import android.support.v4.b.ag;
import android.support.v4.b.au;
import android.support.v4.b.u;

/**
 * Supplies one page fragment for each entry in the activity's image list.
 */
class AccidentPagerAdapter extends au
{
    final AccidentActivity activity;
    private ag fragmentManager;
    
    public AccidentPagerAdapter(final AccidentActivity activity, final ag fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }
    
    @Override
    public u a(final int position) {
        return AccidentPageFragment.newInstance(position);
    }
    
    @Override
    public int b() {
        // Reads the activity's list at call time, so the list must be set before the adapter is
        // attached.
        return this.activity.imageList.size();
    }
}
