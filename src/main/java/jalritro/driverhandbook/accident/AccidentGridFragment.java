/*
 * Shows the road accident images as a grid of thumbnails. On view creation it sizes the column
 * count to the screen width, fills the adapter with the indexes 0 to 21, and attaches
 * AccidentItemListener. When a thumbnail is tapped, that listener opens AccidentActivity with this
 * list and the tapped index.
 */
package jalritro.driverhandbook.accident;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AccidentGridFragment extends Fragment
{
    GridLayoutManager layoutManager;
    AccidentAdapter adapter;
    List items;
    private RecyclerView recyclerView;
    
    /**
     * Arguments are empty; the fragment needs no input.
     */
    public static AccidentGridFragment newInstance() {
        Bundle arguments = new Bundle();
        AccidentGridFragment fragment = new AccidentGridFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_page_accident, viewGroup, false);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView_accident);
        // The column count is the screen width divided by the item width, with the fraction
        // dropped, e.g. 1080 px / 320 px = 3.375, giving 3 columns.
        int spanCount = (int)(this.getActivity().getResources().getDisplayMetrics().widthPixels / this.getResources().getDimension(R.dimen.road_accident_grid_width));
        this.layoutManager = new GridLayoutManager(this.getActivity(), spanCount);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(this.getActivity(), R.dimen.accident_item_offset));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Holds Integer indexes; the list travels to AccidentActivity as an integer ArrayList
        // extra, so it must stay an ArrayList of Integer.
        this.items = new ArrayList();
        // The count of 22 matches the fixed total shown in the pager's page label.
        for (int i = 0; i < 22; ++i) {
            this.items.add(i);
        }
        this.adapter = new AccidentAdapter(this.getActivity(), this.items);
        // Set before the adapter is attached, so the first clicks already reach the listener.
        this.adapter.setOnItemClickListener(new AccidentItemListener(this));
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }
}
