package b.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Stand-in for Glide's RequestManager: starts request builders from its default options. */
public class k {
    public final c_2 b_4;
    public final Context c;
    public b.b.a.s.g defaultOptions;

    public k(c_2 glide, b.b.a.p.h lifecycle, b.b.a.p.m treeNode, Context context) {
        b_4 = glide;
        c = context;
        a(new b.b.a.s.g());
    }

    /** as(): a builder for the given resource class. */
    public j a(Class resourceClass) {
        return new j<>(b_4, this, resourceClass, c);
    }

    /** asBitmap() */
    public j e() {
        return a(Bitmap.class);
    }

    /** asDrawable() */
    public j f() {
        return a(Drawable.class);
    }

    /** load() */
    public j a(String string) {
        return f().a(string);
    }

    /** setRequestOptions() */
    public void a(b.b.a.s.g options) {
        defaultOptions = (b.b.a.s.g) options.clone().b();
    }
}
