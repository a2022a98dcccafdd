/*
 * Background worker whose doWork only logs a message and reports success, reading and producing no
 * data.
 */
package com.renlenix.vhope;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    public MyWorker(
            Context context,
            WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        // some long running task simulation
        Log.d("spnr", "Performing long running task in scheduled job");
        // Returning success tells WorkManager not to retry.
        return Result.success();
    }
}
