/*
 * Checks the home screen widget. An update broadcast fills only the widgets whose stored place
 * matches, applies their stored background, and wires clicks to the trend and configure screens.
 * Deleting a widget removes its preferences and its server member, but keeps them when the server
 * call fails. Disabling the last widget broadcasts a zero badge.
 */
package com.renlenix.vhope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends ServerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void updatesOnlyTheWidgetsOfThePlace() throws Exception {
        int italy = widgets.createWidget(MyWidget.class, R.layout.casualties);
        int spain = widgets.createWidget(MyWidget.class, R.layout.casualties);
        // For each widget id, the bare id holds the place and "<id>b" the background index; the
        // Spain widget has no background set.
        prefs().edit().putString(italy + "", "it").putInt(italy + "b", 2).putString(spain + "", "es").apply();

        app.sendBroadcast(new Intent(app, MyWidget.class).setAction(MyWidget.UPDATE_ACTION).putExtra("place", "it")
                .putExtra("infected", "120").putExtra("cured", "30").putExtra("dead", "4").putExtra("updated", "22.03.2020"));
        // The flag image loads asynchronously, so its arrival marks the end of the update.
        await(() -> ((ImageView) widgets.getViewFor(italy).findViewById(R.id.fl)).getDrawable() != null);

        View widget = widgets.getViewFor(italy);
        assertEquals("120", text(widget, R.id.appwidget_infected_num));
        assertEquals("30", text(widget, R.id.appwidget_cured_num));
        assertEquals("4", text(widget, R.id.appwidget_dead_num));
        assertEquals(app.getString(R.string.widget_title, "22.03.2020"), text(widget, R.id.refTime));
        // The last-update line ends with a local date and time in dd.MM.yyyy HH:mm form.
        assertTrue(text(widget, R.id.lastu).matches(".*\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
        // Background index 2 shows as opaque black.
        assertEquals(0xFF000000, ((ColorDrawable) widget.getBackground()).getColor());
        // The update carried "it", so the Spain widget stays empty.
        assertEquals("", text(widgets.getViewFor(spain), R.id.appwidget_infected_num));

        // A tap on the widget opens the trend for its place. A tap on the reference time starts an
        // activity carrying the widget id.
        widget.performClick();
        Intent trend = shadowOf(app).getNextStartedActivity();
        assertEquals(TrendActivity.class.getName(), trend.getComponent().getClassName());
        assertEquals("it", trend.getStringExtra("place"));
        widget.findViewById(R.id.refTime).performClick();
        assertEquals(italy, shadowOf(app).getNextStartedActivity().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void deletingAWidgetDropsItsMemberAndKeys() throws Exception {
        server.memberPlaces.put(41, "de");
        // Widget 3 has member 41, which the server knows. Widget 4 has member 999, which it does
        // not.
        prefs().edit().putString("3", "de").putInt("3b", 1).putInt("3s", 41).putString("4", "fr").putInt("4s", 999).apply();
        app.sendBroadcast(new Intent(app, MyWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 3));
        // The test waits for "3s" to go, then checks that the place, the background and the server
        // member are gone too.
        await(() -> !prefs().contains("3s"));
        assertFalse(prefs().contains("3") || prefs().contains("3b") || server.memberPlaces.containsKey(41));

        app.sendBroadcast(new Intent(app, MyWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 4));
        // Deleting member 999 fails on the server. The error is logged under tag "spnr" and widget
        // 4's preferences stay in place.
        await(() -> ShadowLog.getLogsForTag("spnr").stream().anyMatch(log -> log.type == Log.ERROR));
        assertEquals("fr", prefs().getString("4", null));
    }

    @Test
    public void lastWidgetGoneClearsTheBadge() {
        app.sendBroadcast(new Intent(app, MyWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Index 0 is the disabled broadcast the test sent itself, so the badge update is the
        // second recorded one.
        Intent badge = shadowOf(app).getBroadcastIntents().get(1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(0, badge.getIntExtra("badge_count", -1));
    }
}
