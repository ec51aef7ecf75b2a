/*
 * Callback reporting a thumbnail tap with the item list and tapped index.
 */
package jalritro.driverhandbook.accident;

import java.util.List;

public interface ItemClickListener
{
    void onItemClick(List items, int position);
}
