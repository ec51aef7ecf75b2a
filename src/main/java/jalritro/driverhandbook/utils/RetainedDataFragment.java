package jalritro.driverhandbook.utils;

import android.os.Bundle;
import android.support.v4.b.u;

/**
 * Keeps loaded data across the recreation of its activity.
 */
public class RetainedDataFragment extends u {

    private Object data;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        c(true);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
