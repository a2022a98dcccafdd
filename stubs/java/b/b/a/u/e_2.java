package b.b.a.u;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Glide's Executors: on the main thread, or directly on the calling thread. */
public final class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor b = Runnable::run;
}
