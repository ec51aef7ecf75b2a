/*
 * Callback reporting which flashcard cell view was tapped and its position.
 */
package jalritro.driverhandbook.flashcard;

import android.view.View;

public interface FlashcardItemClickListener
{
    void onItemClick(View view, int position);
}
