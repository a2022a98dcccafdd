/*
 * App widget provider that redraws only on its own UPDATE_ACTION broadcast. For each placed widget
 * whose saved place matches the broadcast's place, it fills in the three counts, the server date,
 * the local redraw time, the chosen background and two tap targets. onUpdate does nothing, so
 * widgets change only when such a broadcast arrives. Deleting a widget posts its stored member id
 * to the server, and disabling the last widget resets the launcher badge to zero.
 */
package com.renlenix.vhope;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import b.b.a.c_2;
import b.b.a.j;
import b.b.a.s.j.a_2;
import b.b.a.u.e_2;

import app.places.ResetPrefsHandler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implementation of App Widget functionality.
 */
public class MyWidget extends AppWidgetProvider {

    /**
     * Senders must set exactly this action for onReceive to redraw; MyFirebaseMessagingService
     * uses it.
     */
    public static String UPDATE_ACTION = "com.renlenix.vhope.UPDATE";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Log.v("spnr", "removed widget " + appWidgetId);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            RequestParams params = new RequestParams();
            // Reads the id saved under widget id + "s" and sends it as text, so a widget without
            // one sends "0". ResetPrefsHandler receives the prefs and the widget id for the
            // response.
            params.put("id", prefs.getInt(appWidgetId + "s", 0) +"");

            AsyncHttpClient client = new AsyncHttpClient();
            client.post("http://stats-server.example/php/vhope/clearids.php", params,
                    new ResetPrefsHandler(this,  prefs, appWidgetId));
        }
    }

    @Override
    public void onDisabled(Context context) {
        // Runs when the last instance of this widget is removed, so the badge count is cleared.
        ShortcutBadger.applyCount(context, 0);
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (UPDATE_ACTION.equals(intent.getAction())) {
            // update the widgets that show the place from the intent

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            ComponentName thisWidget = new ComponentName(context.getPackageName(), MyWidget.class.getName());
            // Every placed instance is checked, not only the ids carried in the intent.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
            for (int widgetId : appWidgetIds) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // The saved place uses the bare widget id as its key, e.g. "42". The empty default
                // never equals a non-empty place, and a missing place extra never matches.
                String text = prefs.getString(String.valueOf(widgetId), "");
                String place = intent.getStringExtra("place");
                if (text.equals(place)) {
                    // Update an AppWidget
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.casualties);

                    a_2 flagTarget = new a_2(context, R.id.fl, views, widgetId);
                    // The flag URL is built from the saved place code, using the same pattern the
                    // messaging service uses for its notification.
                    j requestBuilder = c_2.b(context.getApplicationContext()).e()
                            .a("http://stats-server.example/php/rates/flags/" + text + ".png");
                    requestBuilder.a(flagTarget, null, requestBuilder, e_2.a);

                    views.setTextViewText(R.id.appwidget_infected_num, intent.getStringExtra("infected"));

                    views.setTextViewText(R.id.appwidget_cured_num, intent.getStringExtra("cured"));
                    views.setTextViewText(R.id.appwidget_dead_num, intent.getStringExtra("dead"));
                    views.setTextViewText(R.id.refTime, context.getString(R.string.widget_title, intent.getStringExtra("updated")));

                    //Current system date & time
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                    Date date = new Date();

                    // Shows the local time of this redraw as dd.MM.yyyy and HH:mm, separate from
                    // the server date shown above.
                    views.setTextViewText(R.id.lastu, context.getString(R.string.widget_bottom, dateFormat.format(date), timeFormat.format(date)));

                    // Index saved by the configuration screen's spinner; values other than 0 to 2
                    // leave the layout's own background.
                    switch (prefs.getInt(widgetId + "b", 0)) {
                        case 0:
                            views.setInt(R.id.widget, "setBackgroundColor", Color.parseColor("#00000000"));
                            break;
                        case 1:
                            views.setInt(R.id.widget, "setBackgroundColor", Color.parseColor("#55000000"));
                            break;
                        case 2:
                            views.setInt(R.id.widget, "setBackgroundColor", Color.parseColor("#FF000000"));
                            break;
                    }

                    Intent configIntent = new Intent(context, CasualtiesConfigureActivity.class);
                    configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

                    // Request code widgetId keeps each widget's PendingIntent separate, and
                    // FLAG_UPDATE_CURRENT refreshes its extra. The title opens configuration,
                    // while the rest of the widget opens TrendActivity for the place.
                    PendingIntent configPendingIntent = PendingIntent.getActivity(context, widgetId, configIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    views.setOnClickPendingIntent(R.id.refTime, configPendingIntent);

                    Intent launchIntent = new Intent(context, TrendActivity.class);
                    launchIntent.putExtra("place", place);

                    PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    views.setOnClickPendingIntent(R.id.widget, pendingIntent);

                    // Replaces the widget's whole view with these RemoteViews.
                    appWidgetManager.updateAppWidget(widgetId, views);
                }
            }
        } else
            super.onReceive (context, intent);
    }

}
