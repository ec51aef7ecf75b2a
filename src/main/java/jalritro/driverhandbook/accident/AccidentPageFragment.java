/*
 * Shows one full-size accident image inside the pager. newInstance stores the page index in the
 * arguments bundle, onCreate reads it back into a field, and onCreateView loads the matching asset
 * at the display dimensions. Keeping the index in the arguments lets the framework recreate the
 * fragment with the same page.
 */
package jalritro.driverhandbook.accident;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.ImageLoader;

public class AccidentPageFragment extends Fragment
{
    private int position;
    private ImageView imageView;
    
    public static AccidentPageFragment newInstance(final int position) {
        Bundle arguments = new Bundle();
        AccidentPageFragment fragment = new AccidentPageFragment();
        fragment.setArguments(arguments);
        // Written after setArguments, into the same Bundle object that was just attached.
        arguments.putInt("position", position);
        return fragment;
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.accident_viewpager_fragment, viewGroup, false);
        this.imageView = (ImageView)view.findViewById(R.id.accident_pager_img_view);
        // Uses the position read from the arguments in onCreate(Bundle), which must run first. Names are
        // one-based, e.g. position 2 loads 3.png.
        new ImageLoader().loadImage("road_accident/" + Integer.toString(1 + this.position) + ".png", this.imageView, this.getResources().getDimensionPixelSize(R.dimen.road_accident_display_width), this.getResources().getDimensionPixelSize(R.dimen.road_accident_display_height));
        return view;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // getInt yields 0 when the key is missing, so a fragment built without newInstance shows
        // the first image.
        this.position = this.getArguments().getInt("position");
    }
}
