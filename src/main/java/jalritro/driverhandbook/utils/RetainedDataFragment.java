/*
 * Holds one untyped object in a fragment that is retained across activity recreation. A caller
 * stores loaded results with setData and, after recreation, reads them back with getData and casts
 * them to the type it stored.
 */
package jalritro.driverhandbook.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Keeps loaded data across the recreation of its activity.
 */
public class RetainedDataFragment extends Fragment {

    private Object data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
