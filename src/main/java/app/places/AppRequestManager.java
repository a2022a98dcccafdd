/*
 * Creates request managers that hand out AppRequestBuilder instances. They also ensure any options
 * they apply are AppRequestOptions, so later chaining keeps the subclass types.
 */
package app.places;

import android.content.Context;
import android.graphics.drawable.Drawable;

import b.b.a.p.m;

public class AppRequestManager extends b.b.a.k {
    public AppRequestManager(
            b.b.a.c_2 glide,
            b.b.a.p.h lifecycle,
            m treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public b.b.a.j a(Class resourceClass) {
        // Every builder produced here, including those from e() and f(), is an AppRequestBuilder
        // that shares this manager.
        return new AppRequestBuilder<>(b_4, this, resourceClass, this.c);
    }

    @Override
    public void a(b.b.a.s.g options) {
        // Options of another type are copied into a new AppRequestOptions through its a(a_2) merge
        // before being handed to the superclass.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().a(options);
        }
        super.a(options);
    }

    @Override
    public b.b.a.j e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public b.b.a.j f() {
        return (AppRequestBuilder<Drawable>) this.a(Drawable.class);
    }

    @Override
    public b.b.a.j a(String string) {
        // A String model always yields a Drawable builder, because it goes through f().
        return (AppRequestBuilder<Drawable>) this.f().a(string);
    }
}
