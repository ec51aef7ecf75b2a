/*
 * Builds a two-button alert whose title and message are kept in the fragment arguments, so they
 * survive recreation, while button texts and listeners live only in fields filled by the chainable
 * setters. Create it with newInstance, because onCreateDialog reads getArguments() and would find
 * none otherwise. Call the setters before the dialog is created, since onCreateDialog reads the
 * fields only once, when it builds the dialog.
 */
package jalritro.driverhandbook.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * An alert with a title (none when null), a message and two buttons. Title and message live in the
 * arguments; the buttons are set again on the fragment found after recreation.
 */
public class AlertDialogFragment extends DialogFragment {

    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public static AlertDialogFragment newInstance(CharSequence title, CharSequence message) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("message", message);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so calls chain after creation, e.g. newInstance(title,
     * message).setPositiveButton(...).setNegativeButton(...).
     */
    public AlertDialogFragment setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogFragment setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder takes the button fields as they are at this moment, so a setter called later
        // does not change a dialog that is already built.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getCharSequence("message"))
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
        if (getArguments().getCharSequence("title") != null) {
            builder.setTitle(getArguments().getCharSequence("title"));
        }
        return builder.create();
    }
}
