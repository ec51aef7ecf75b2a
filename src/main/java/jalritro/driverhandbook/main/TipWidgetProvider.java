/*
 * Home-screen widget that, on each update, fills every instance of this provider with a random tip
 * from HandbookDatabase. Tapping the tip sends this provider an update broadcast, which shows a
 * new tip. Tapping topPanel opens MainActivity.
 */
package jalritro.driverhandbook.main;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import jalritro.driverhandbook.R;

public class TipWidgetProvider extends AppWidgetProvider {

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    ComponentName provider = new ComponentName(context, TipWidgetProvider.class);
    HandbookDatabase database = new HandbookDatabase(context);
    // The loop runs over all widget ids registered for this provider, not only the appWidgetIds
    // passed in.
    for (int i : appWidgetManager.getAppWidgetIds(provider)) {
      RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
      updateViews.setTextViewText(R.id.txtTips, database.getRandomTip());
      Intent intent = new Intent(context, TipWidgetProvider.class);
      intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
      // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending broadcast and replaces its
      // extras.
      updateViews.setOnClickPendingIntent(R.id.txtTips, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
      appWidgetManager.updateAppWidget(i, updateViews);
      updateViews.setOnClickPendingIntent(R.id.topPanel, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));
      appWidgetManager.updateAppWidget(i, updateViews);
    }
  }
}
