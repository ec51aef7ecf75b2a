/*
 * Opens the flashcards screen through the fragment when its section is clicked.
 */
package jalritro.driverhandbook.roadsign;

import android.view.View;

class FlashcardsClickListener implements View.OnClickListener {
    final RoadSignsFragment host;

    FlashcardsClickListener(RoadSignsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openFlashcards();
    }
}
