/*
 * Listens to the splash screen's font switch. When it is checked, the preview shows the
 * font_preview string passed through FontTransformer.transform; when it is unchecked, the plain
 * string is shown.
 */
package jalritro.driverhandbook.main;

import android.widget.CompoundButton;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.utils.FontTransformer;

class FontPreviewListener implements CompoundButton.OnCheckedChangeListener
{

    final SplashActivity activity;

    FontPreviewListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Both branches reload the text from the resource, so toggling many times never transforms
        // an already transformed string.
        if (isChecked)
        {
            activity.previewText.setText(
                    FontTransformer.transform(activity.getString(R.string.font_preview))
            );
        }
        else
        {
            activity.previewText.setText(
                    activity.getString(R.string.font_preview)
            );
        }
    }
}
