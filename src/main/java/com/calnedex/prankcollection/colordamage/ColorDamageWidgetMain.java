/*
 * Home-screen widget provider that, on each update, makes the widget's button open
 * ColorDamageActivity. For every widget id it builds a fresh RemoteViews from the widget layout,
 * attaches a click PendingIntent and pushes the views through AppWidgetManager.
 */
package com.calnedex.prankcollection.colordamage;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.calnedex.prankcollection.R;

public class ColorDamageWidgetMain extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {

        for (int i = 0; i < appWidgetIds.length; i++) {
             int currentWidgetId = appWidgetIds[i];

            Intent intent = new Intent(context,ColorDamageActivity.class);
            // Request code 0 and flags 0 are the same for every widget id, so all widgets share
            // one equivalent PendingIntent.
            PendingIntent pending = PendingIntent.getActivity(context, 0, intent, 0);
            RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.widget_view_color_damage);
            views.setOnClickPendingIntent(R.id.btn_widget_color_damage, pending);
            appWidgetManager.updateAppWidget(currentWidgetId, views);
        }
    }
}
