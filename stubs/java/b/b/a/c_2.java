package b.b.a;

import android.content.Context;

/** Stand-in for Glide's Glide: one per process; with() hands out its request manager. */
public class c_2 {
    private static c_2 instance;
    private final k requestManager;

    private c_2(Context context) {
        b.b.a.q.a_2 module;
        try {
            module = (b.b.a.q.a_2) Class.forName("b.b.a.GeneratedAppGlideModuleImpl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            module = null;
        }
        requestManager = module != null ? module.newRequestManager(this, context) : new k(this, null, null, context);
    }

    /** with(): the request manager for the application. */
    public static synchronized k b(Context context) {
        if (instance == null) {
            instance = new c_2(context.getApplicationContext());
        }
        return instance.requestManager;
    }
}
