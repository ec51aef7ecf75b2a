/*
 * Stand-in for the shrunk support library's dialog fragment. The dialog from d(Bundle) shows while
 * the fragment is started; dismissing it removes the fragment, while a fragment that goes with
 * its activity only closes its dialog and, made again, shows a new one.
 */
package android.support.v4.b;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class s extends u implements DialogInterface.OnDismissListener {

    private Dialog dialog;
    private boolean viewDestroyed;

    /** Shows the dialog under the tag. */
    public void a(ag manager, String tag) {
        manager.a().a(this, tag).a();
    }

    /** The dialog to show. */
    public Dialog d(Bundle savedInstanceState) {
        return new Dialog(i());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = d(null);
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            viewDestroyed = true;
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dismissed) {
        if (!viewDestroyed) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
