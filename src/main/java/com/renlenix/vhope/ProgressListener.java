/*
 * Holds the configuration activity and its progress bar; the activity assigns this object as
 * PlaceAdapter's selectionListener.
 */
package com.renlenix.vhope;

import android.widget.ProgressBar;

import app.places.PlaceAdapter;

public class ProgressListener implements PlaceAdapter.PlaceClickListener {

    public final ProgressBar progressBar;
    public final CasualtiesConfigureActivity activity;

    public ProgressListener(CasualtiesConfigureActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }
}
