package jalritro.driverhandbook.accident;

import android.os.Bundle;
import android.support.v4.b.u;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cg;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of 22 road accident thumbnails; tapping one opens the full-screen pager.
 */
public class AccidentGridFragment extends u
{
    GridLayoutManager layoutManager;
    AccidentAdapter adapter;
    List items;
    private RecyclerView recyclerView;
    
    public static AccidentGridFragment newInstance() {
        Bundle arguments = new Bundle();
        AccidentGridFragment fragment = new AccidentGridFragment();
        fragment.g(arguments);
        return fragment;
    }
    
    @Override
    public View a(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_page_accident, viewGroup, false);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView_accident);
        // Columns that fit the screen width, floored by the cast; e.g. 1080 px over a 300 px cell
        // gives 3. The cell must not be wider than the screen, or this becomes 0.
        int spanCount = (int)(this.i().getResources().getDisplayMetrics().widthPixels / this.k().getDimension(R.dimen.road_accident_grid_width));
        this.layoutManager = new GridLayoutManager(this.i(), spanCount);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.a(new SpacingItemDecoration(this.i(), R.dimen.accident_item_offset));
        this.recyclerView.setItemAnimator(new cg());
        this.items = new ArrayList();
        // Items are just indexes 0 to 21; the pager label and share text assume this count of 22.
        for (int i = 0; i < 22; ++i) {
            this.items.add(i);
        }
        this.adapter = new AccidentAdapter(this.i(), this.items);
        // Taps do nothing until this listener is set.
        this.adapter.setOnItemClickListener(new AccidentItemListener(this));
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }
    
    @Override
    public void a(final Bundle bundle) {
        super.a(bundle);
    }
}
