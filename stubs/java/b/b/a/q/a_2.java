package b.b.a.q;

import android.content.Context;

import b.b.a.c_2;
import b.b.a.k;

/** Stand-in for Glide's AppGlideModule; the module generated from it makes the request manager. */
public abstract class a_2 {
    public k newRequestManager(c_2 glide, Context context) {
        return new k(glide, null, null, context);
    }
}
