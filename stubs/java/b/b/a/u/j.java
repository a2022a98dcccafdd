package b.b.a.u;

import android.os.Looper;

/** Stand-in for Glide's Util. */
public final class j {
    /** assertMainThread() */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
