/*
 * Shows the case history of one place as a line chart. onCreate maps the place code from the
 * intent to its display name and asks the stats server for that place's trend. It hands the
 * activity and the name to a TrendResponseHandler. showTrend turns a list of Stats into three
 * lines (infected, cured, dead) that share one x index, with dates as axis labels.
 */
package com.renlenix.vhope;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import app.model.Stats;
import app.places.ChartMarkerView;
import app.places.LabelAxisFormatter;
import app.places.TrendResponseHandler;

import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrendActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend);

        String place = getIntent().getStringExtra("place");
        // currencies_values and currencies_array must be parallel, because the index of the code
        // in one picks the name from the other. An unknown or missing code gives -1, and the
        // lookup then throws ArrayIndexOutOfBoundsException.
        List<String> places = Arrays.asList(getResources().getStringArray(R.array.currencies_values));
        String placeName = getResources().getStringArray(R.array.currencies_array)[places.indexOf(place)];

        AsyncHttpClient client = new AsyncHttpClient();
        // The request runs asynchronously, and onCreate returns before any answer.
        client.get("http://stats-server.example/php/vhope/trend.php?place=" + place, new TrendResponseHandler(this, placeName));
    }

    // Charts the place's infected, cured and dead over time, dates as x labels
    public static void showTrend(TrendActivity activity, List list, String placeName) {
        ((TextView) activity.findViewById(R.id.trend_title)).setText(placeName);
        b.c.a.a.c.e chart = activity.findViewById(R.id.chart);

        List<b.c.a.a.e.i> infected = new ArrayList<>();
        List<b.c.a.a.e.i> cured = new ArrayList<>();
        List<b.c.a.a.e.i> dead = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        // A null list still adds three empty lines and an empty label list.
        if (list != null) {
            for (Object item : list) {
                Stats stats = (Stats) item;
                // The x value is labels.size() before the add below, so the n-th item gets x = n,
                // and labels.get(n) is its date; the fourth item, for example, has x = 3.
                // parseFloat throws NumberFormatException on a count that is not numeric.
                infected.add(new b.c.a.a.e.i(labels.size(), Float.parseFloat(stats.infected)));
                cured.add(new b.c.a.a.e.i(labels.size(), Float.parseFloat(stats.cured)));
                dead.add(new b.c.a.a.e.i(labels.size(), Float.parseFloat(stats.dead)));
                labels.add(stats.date);
            }
        }
        chart.xAxis.valueFormatter = new LabelAxisFormatter(activity, labels);
        chart.marker = new ChartMarkerView(activity, R.layout.marker_view);
        chart.addLine(infected, Color.RED, activity.getString(R.string.appwidget_text1));
        chart.addLine(cured, Color.rgb(0, 150, 0), activity.getString(R.string.appwidget_text2));
        chart.addLine(dead, Color.DKGRAY, activity.getString(R.string.appwidget_text3));
    }
}
