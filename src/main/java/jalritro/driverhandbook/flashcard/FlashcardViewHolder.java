/*
 * Holds a flashcard cell's root view and its image view, found once at creation; the adapter loads
 * the thumbnail into the image and puts the click listener on the root.
 */
package jalritro.driverhandbook.flashcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import jalritro.driverhandbook.R;

public class FlashcardViewHolder extends RecyclerView.ViewHolder
{
    View itemView;
    ImageView imageView;
    
    public FlashcardViewHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.imageView = (ImageView)itemView.findViewById(R.id.flashcards_img);
    }
    
    public ImageView getImageView() {
        return this.imageView;
    }
    
    public View getItemView() {
        return this.itemView;
    }
}
