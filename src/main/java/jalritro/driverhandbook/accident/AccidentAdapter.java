/*
 * Feeds the accident thumbnail grid. Each cell inflates a layout with one image view, loads the
 * asset for its position at the road-mark size, and gets a ThumbClickListener bound to that
 * position. A click then goes through that listener to the ItemClickListener set on this adapter,
 * which receives the shared item list and the index.
 */
package jalritro.driverhandbook.accident;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.ImageLoader;

import java.util.List;

public class AccidentAdapter extends RecyclerView.Adapter
{
    Context context;
    ImageLoader imageLoader;
    ItemClickListener itemClickListener;
    /**
     * Its size is the item count; ThumbClickListener also hands this same list to the click
     * callback.
     */
    List items;
    
    public AccidentAdapter(final Context context, final List items) {
        this.items = items;
        this.context = context;
        // One loader is created per adapter and reused for every bind.
        this.imageLoader = new ImageLoader();
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return this.createThumbnailHolder(viewGroup, viewType);
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns AccidentViewHolder
        // instances.
        this.bindThumbnail((AccidentViewHolder)holder, position);
    }
    
    /**
     * Optional; while it is null, thumbnail clicks do nothing.
     */
    public void setOnItemClickListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    
    /**
     * Asset names are one-based: position 0 loads "road_accident/1.png". A new click listener is
     * set on each bind, so a recycled view reports its current position.
     */
    public void bindThumbnail(final AccidentViewHolder accidentViewHolder, final int position) {
        ImageView imageView = accidentViewHolder.getImageView();
        this.imageLoader.loadImage("road_accident/" + Integer.toString(1 + position) + ".png", imageView, this.context.getResources().getDimensionPixelSize(R.dimen.road_mark_width), this.context.getResources().getDimensionPixelSize(R.dimen.road_mark_height));
        imageView.setOnClickListener(new ThumbClickListener(this, position));
    }
    
    public AccidentViewHolder createThumbnailHolder(final ViewGroup viewGroup, final int viewType) {
        return new AccidentViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_accident, viewGroup, false));
    }
}
