package androidx.work;

import android.content.Context;

/** Stand-in for WorkManager's ListenableWorker; a_2 is its Result, a_2.c_2 a success. */
public abstract class ListenableWorker {
    public ListenableWorker(Context context, WorkerParameters params) {
    }

    public abstract static class a_2 {
        public static final class c_2 extends a_2 {
        }
    }
}
