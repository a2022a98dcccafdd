package b.d.a.b.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Play services' TaskExecutors: field a runs on the main thread. */
public final class i {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
