/*
 * Configuration screen opened for one widget. It saves the chosen background style under that
 * widget's id and lists places from a resource array, wiring a ProgressListener that holds the
 * screen's progress bar into the list adapter. The widget id comes from the launching intent, and
 * without one the activity finishes. MyWidget reads the background index written here when it
 * redraws.
 */
package com.renlenix.vhope;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import app.places.PlaceAdapter;

import java.util.Arrays;
import java.util.List;

public class CasualtiesConfigureActivity extends Activity {

    public SharedPreferences prefs;

    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the intent extras; the spinner listener
     * reads this field at the moment a selection happens.
     */
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Set first, so that leaving the screen any other way reports cancellation to the widget
        // host.
        setResult(RESULT_CANCELED);

        setContentView(R.layout.casualties_configure);
        findViewById(R.id.add_button)
               .setOnClickListener(mOnClickListener);

        final ProgressBar progressBar = findViewById(R.id.progress_bar);
        // Starts hidden; the same bar is handed to the ProgressListener below.
        progressBar.setVisibility(View.GONE);

        ListView places = findViewById(R.id.places);

        Spinner spinner = findViewById(R.id.spinner);

        List<String> backgrounds = Arrays.asList(getResources().getStringArray(R.array.widget_background));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, backgrounds);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The initial selection is read from key id + "b" using the intent's id directly, because
        // the widgetId field is not assigned yet. For example, widget 42 with "42b" = 2 selects
        // the third entry, and a missing key selects entry 0.
        spinner.setSelection(prefs.getInt(getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId) + "b", 0));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                SharedPreferences.Editor editor = prefs.edit();
                // Stores the spinner position, which MyWidget maps to 0 transparent, 1 translucent
                // black and 2 opaque black.
                editor.putInt(widgetId + "b", position);
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        List<String> placeNames = Arrays.asList(getResources().getStringArray(R.array.currencies_array));

        PlaceAdapter placeAdapter = new PlaceAdapter(placeNames, this);
        places.setAdapter(placeAdapter);
        placeAdapter.selectionListener = new ProgressListener(this, progressBar);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // With no usable widget id, the activity closes with the cancelled result set above.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }
}
