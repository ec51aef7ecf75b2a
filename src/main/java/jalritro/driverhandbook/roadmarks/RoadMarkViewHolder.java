/*
 * Holds one row item's views so RoadMarkAdapter can reuse them. The image and description views
 * are looked up once here, so rebinding a recycled holder only sets content. If the item layout
 * lacks either ID, the matching getter returns null.
 */
package jalritro.driverhandbook.roadmarks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalritro.driverhandbook.R;

public class RoadMarkViewHolder extends RecyclerView.ViewHolder {
	View itemView;
	ImageView imageView;
	TextView descriptionView;

	public RoadMarkViewHolder(View itemView) {
		super(itemView);
		this.itemView = itemView;
		imageView = (ImageView) itemView.findViewById(R.id.road_mark_image);
		descriptionView = (TextView) itemView
				.findViewById(R.id.road_mark_description);
	}

	public TextView getDescriptionView() {
		return descriptionView;
	}

	public View getItemView() {
		return itemView;
	}

	public ImageView getImageView() {
		return imageView;
	}
}
