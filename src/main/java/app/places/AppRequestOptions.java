/*
 * Supplies a final request-options subclass whose chainable methods return it typed as
 * AppRequestOptions. Most overrides call the superclass and cast, which requires the superclass to
 * return this object or a copy of it. One setter writes an inherited field directly instead of
 * delegating.
 */
package app.places;

import b.b.a.o.p.c.l;
import b.b.a.s.a_2;

public final class AppRequestOptions extends b.b.a.s.g implements Cloneable {
    @Override
    public a_2 a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public a_2 b() {
        // Field u is set straight on this instance with no superclass call, and the same object is
        // returned.
        u = true;
        return this;
    }

    @Override
    public a_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public a_2 clone() {
        // The copy is an AppRequestOptions, which lets AppRequestManager test options with
        // instanceof after cloning.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public a_2 e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public a_2 a(Class resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @Override
    public a_2 b(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    @Override
    public a_2 a(b.b.a.o.n.k cacheStrategy) {
        return (AppRequestOptions) super.a(cacheStrategy);
    }

    @Override
    public a_2 a(l downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public a_2 a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public a_2 a(b.b.a.g priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public a_2 a(b.b.a.o.g option, Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public a_2 a(b.b.a.o.f signature) {
        return (AppRequestOptions) super.a(signature);
    }

    @Override
    public a_2 a(boolean flag) {
        return (AppRequestOptions) super.a(flag);
    }

    @Override
    public AppRequestOptions a(a_2<?> other) {
        // This merge lets AppRequestManager turn arbitrary options into this type by applying them
        // onto a fresh AppRequestOptions.
        return (AppRequestOptions) super.a(other);
    }
}
