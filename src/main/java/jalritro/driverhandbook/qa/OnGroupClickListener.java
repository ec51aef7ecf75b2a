/*
 * Callback that receives the adapter index of a clicked topic row.
 */
package jalritro.driverhandbook.qa;

public interface OnGroupClickListener {
    void onGroupClick(int groupPosition);
}
