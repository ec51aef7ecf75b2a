/*
 * Feeds the flashcard grid. Each cell inflates a layout with an image view, loads the asset for
 * its position at the road-sign size, and gets a FlashcardClickListener on its root view. A click
 * then goes to the FlashcardItemClickListener set here with the cell view and its position.
 */
package jalritro.driverhandbook.flashcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.ImageLoader;

import java.util.ArrayList;

public class FlashcardAdapter extends RecyclerView.Adapter
{
    /**
     * Optional; while it is null, cell taps are ignored.
     */
    FlashcardItemClickListener itemClickListener;
    Context context;
    ArrayList items;
    
    public FlashcardAdapter(final Context context, final ArrayList items) {
        this.context = context;
        this.items = items;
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
        // The cast holds because createThumbnailHolder is the only source of holders.
        this.bindThumbnail((FlashcardViewHolder)holder, position);
    }
    
    public void setOnItemClickListener(final FlashcardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    
    /**
     * A new loader is made on every bind. Position 0 loads "flashcards/1.png". The listener sits
     * on the whole cell, so the click passes the cell root, which expandImage measures and hides.
     */
    public void bindThumbnail(final FlashcardViewHolder flashcardViewHolder, final int position) {
        ImageView imageView = flashcardViewHolder.getImageView();
        new ImageLoader().loadImage("flashcards/" + Integer.toString(position + 1) + ".png", imageView, this.context.getResources().getDimensionPixelSize(R.dimen.road_sign_width), this.context.getResources().getDimensionPixelSize(R.dimen.road_sign_height));
        flashcardViewHolder.getItemView().setOnClickListener(new FlashcardClickListener(this, position));
    }
    
    public FlashcardViewHolder createThumbnailHolder(final ViewGroup viewGroup, final int viewType) {
        return new FlashcardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_flashcard, viewGroup, false));
    }
}
