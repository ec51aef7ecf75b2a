package jalritro.driverhandbook.flashcard;

import android.view.View;

/**
 * Forwards a tap on a flashcard cell to the adapter's listener, passing the tapped view and the
 * position captured at bind time; with no listener set, the tap is ignored.
 */
class FlashcardClickListener implements View.OnClickListener
{
    final FlashcardAdapter adapter;
    final int position;
    
    FlashcardClickListener(final FlashcardAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(view, this.position);
        }
    }
}
