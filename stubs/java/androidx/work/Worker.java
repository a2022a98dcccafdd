package androidx.work;

import android.content.Context;

/** Stand-in for WorkManager's Worker. */
public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** doWork() */
    public abstract a_2 d();
}
