/*
 * Opens AccidentActivity when a grid thumbnail is tapped, passing the tapped index and the whole
 * index list as intent extras that the activity reads back under the same keys.
 */
package jalritro.driverhandbook.accident;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

class AccidentItemListener implements ItemClickListener
{
    final AccidentGridFragment fragment;
    
    AccidentItemListener(final AccidentGridFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(final List list, final int position) {
        Intent intent = new Intent(this.fragment.getActivity(), AccidentActivity.class);
        intent.putExtra("Image.position", position);
        // The cast requires an ArrayList of Integer, which is what AccidentGridFragment builds.
        intent.putIntegerArrayListExtra("Image.list", (ArrayList)list);
        this.fragment.startActivity(intent);
    }
}
