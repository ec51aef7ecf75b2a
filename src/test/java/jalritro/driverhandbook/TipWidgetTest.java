/*
 * Checks the home-screen tip widget against Robolectric's AppWidgetManager shadow. A new widget
 * must show a tip taken from the assets' main.txt. Tapping the tip must broadcast an update for
 * that widget alone, and tapping its top panel must start MainActivity. The second test does the
 * panel check for two widgets built anew on each update.
 */
package jalritro.driverhandbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import jalritro.driverhandbook.main.MainActivity;
import jalritro.driverhandbook.main.TipWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipWidgetTest {

    @Test
    public void widgetShowsATipWhoseTapAsksForANewOneAndWhosePanelOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget runs TipWidgetProvider for a new id with widget_layout; getViewFor then
        // gives the views as updated.
        int id = shadowOf(manager).createWidget(TipWidgetProvider.class, R.layout.widget_layout);
        View widget = shadowOf(manager).getViewFor(id);
        String tip = ((TextView) widget.findViewById(R.id.txtTips)).getText().toString();
        // The tip must equal column 7 (the eighth field) of some tab-separated row of main.txt;
        // rows with eight fields or fewer are skipped, so row[7] is read only where it exists.
        assertTrue(Screens.assetRows("main.txt").stream().anyMatch(row -> row.length > 7 && row[7].equals(tip)));

        widget.findViewById(R.id.txtTips).performClick();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The newest broadcast is the one the tip tap sent; it must be an update action whose id
        // list holds only this widget's id.
        Intent update = broadcasts.get(broadcasts.size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertArrayEquals(new int[]{id}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));

        widget.findViewById(R.id.topPanel).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachOfTwoWidgetsOpensTheMainScreenFromItsPanel() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // As a host that builds each widget anew from its last update.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
        int first = shadowOf(manager).createWidget(TipWidgetProvider.class, R.layout.widget_layout);
        int second = shadowOf(manager).createWidget(TipWidgetProvider.class, R.layout.widget_layout);
        // Each widget's panel is tapped in turn and each must start MainActivity, so both widgets,
        // recreated on update, keep their own working panel click.
        for (int id : new int[]{first, second}) {
            shadowOf(manager).getViewFor(id).findViewById(R.id.topPanel).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
