/*
 * Feeds one row of road marks: each item shows a styled label and an image from its section's
 * asset folder. Clicks go through a per-item ItemClickListener to the RowClickCallback set with
 * setItemListener. Labels are shown as given because they were already styled when loaded.
 */
package jalritro.driverhandbook.roadmarks;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.ImageLoader;

public class RoadMarkAdapter extends RecyclerView.Adapter {
	Context context;
	String[] labels;
	int section;
	RowClickCallback itemListener;
	/**
	 * One loader per adapter, shared by every item bound in this row.
	 */
	private ImageLoader imageLoader;

	public RoadMarkAdapter(Context context, String[] labels, int section) {
		super();
		this.context = context;
		this.labels = labels;
		this.section = section;
		this.imageLoader = new ImageLoader();
	}

	@Override
	public int getItemCount() {
		// One item per label, so the image for position p must exist as asset p + 1.
		return labels.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createHolder is the only source of holders here.
		bindItem((RoadMarkViewHolder) holder, position);
	}

	public void setItemListener(RowClickCallback listener) {
		this.itemListener = listener;
	}

	public void bindItem(RoadMarkViewHolder viewHolder, int position) {
		// The labels were styled when loaded; styling them again would garble them.
		viewHolder.getDescriptionView().setText(labels[position]);

		ImageView imageView = viewHolder.getImageView();

		String basePath = "road_marks_" + section + "/";
		// E.g. section 3 and position 0 give "road_marks_3/1.png", the same path expandRoadMark
		// opens for the zoom.
		String assetName = basePath + (position + 1) + ".png";
		imageLoader.loadImage(assetName, imageView, context.getResources()
				.getDimensionPixelSize(R.dimen.road_mark_width), context
				.getResources().getDimensionPixelSize(R.dimen.road_mark_height));

		// A new listener on each bind keeps the position current as holders are recycled for other
		// items.
		viewHolder.getItemView().setOnClickListener(new ItemClickListener(this, position));
	}

	public RoadMarkViewHolder createHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the item view itself; parent still
		// supplies the layout parameters.
		View view = LayoutInflater.from(context).inflate(R.layout.list_item_road_mark,
				parent, false);
		return new RoadMarkViewHolder(view);
	}
}
