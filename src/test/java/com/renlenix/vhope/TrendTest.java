/*
 * Opens TrendActivity for a place and waits for the stub server's answer. It then checks the
 * title, the three data sets, the date labels and the marker text after a tap on the chart. It
 * also checks that the response handler rejects bodies that are not a single JSON array.
 */
package com.renlenix.vhope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.places.TrendResponseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrendTest extends ServerTest {

    static TrendActivity open(String place) {
        return Robolectric.buildActivity(TrendActivity.class, new Intent().putExtra("place", place)).setup().get();
    }

    @Test
    public void chartsThePlaceAndShowsTheTappedValue() throws Exception {
        TrendActivity activity = open("de");
        b.c.a.a.c.e chart = activity.findViewById(R.id.chart);
        // The data arrives asynchronously, so the test waits until the first line has been added.
        await(() -> !chart.dataSets.isEmpty());
        assertEquals("Germany", ((TextView) activity.findViewById(R.id.trend_title)).getText().toString());
        assertEquals(3, chart.dataSets.size());
        // Data set 0 is infected and 1 is cured, in the order showTrend adds them. Entry 3 is the
        // fourth date for "de" in the server data.
        assertEquals(24873f, chart.dataSets.get(0).get(3).a(), 0);
        assertEquals(266f, chart.dataSets.get(1).get(3).a(), 0);
        // The formatter turns x 0 and x 3 back into the first and fourth dates.
        assertEquals("01.03.2020", chart.xAxis.valueFormatter.a(0, chart.xAxis));
        assertEquals("22.03.2020", chart.xAxis.valueFormatter.a(3, chart.xAxis));

        long now = SystemClock.uptimeMillis();
        // A down and up pair at the chart's right edge selects a point. The marker then shows its
        // value with a thousands separator.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth(), 0, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, chart.getWidth(), 0, 0));
        assertEquals("24,873", ((TextView) chart.marker.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void rejectsBodiesThatAreNotOneJsonArray() {
        TrendResponseHandler handler = new TrendResponseHandler(open("it"), "Italy");
        // Two arrays in a row and a lone object both make Gson throw JsonSyntaxException, which
        // reaches the caller of onSuccess.
        assertThrows(com.google.gson.JsonSyntaxException.class, () -> handler.onSuccess(200, null, "[{\"inf\":\"1\"}] [2]"));
        assertThrows(com.google.gson.JsonSyntaxException.class, () -> handler.onSuccess(200, null, "{\"inf\":\"1\"}"));
    }
}
