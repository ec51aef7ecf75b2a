/*
 * Connects flashcard grid taps to FlashcardActivity.expandImage, which zooms the tapped cell's
 * image to fill the container.
 */
package jalritro.driverhandbook.flashcard;

import android.view.View;

class FlashcardListener implements FlashcardItemClickListener
{
    final FlashcardActivity activity;
    
    FlashcardListener(final FlashcardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final View view, final int position) {
        this.activity.expandImage(view, position);
    }
}
