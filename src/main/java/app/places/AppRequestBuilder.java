/*
 * Supplies a request-builder subclass whose chainable option methods return the builder typed as
 * AppRequestBuilder. Almost every override delegates to the superclass and casts the result.
 * Listener registration and model setting are instead done directly on inherited fields.
 */
package app.places;

import android.content.Context;

import b.b.a.o.p.c.l;
import b.b.a.s.a_2;

import java.util.ArrayList;

/**
 * Each override keeps the superclass behaviour. The cast only succeeds while the superclass call
 * returns this object or a clone of it; any other returned type would throw ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends b.b.a.j<TranscodeType> implements Cloneable {

    public AppRequestBuilder(
            b.b.a.c_2 glide,
            b.b.a.k requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The clone is still an AppRequestBuilder, so the cast holds and callers keep the subclass
        // type.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public b.b.a.j a(b.b.a.s.f listener) {
        // A null listener is ignored. The list H is created on first use, so repeated calls append
        // rather than replace, and this is returned for chaining.
        if (listener != null) {
            if (this.H == null) {
                this.H = new ArrayList();
            }

            this.H.add(listener);
        }

        return this;
    }

    @Override
    public a_2 b(boolean flag) {
        return (AppRequestBuilder) super.b(flag);
    }

    @Override
    public a_2 c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public a_2 d() {
        return (AppRequestBuilder) super.d();
    }

    @Override
    public a_2 e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public b.b.a.j a_5(a_2 options) {
        return (AppRequestBuilder) super.a_5(options);
    }

    @Override
    public a_2 a(a_2 options) {
        // This overload forwards to super.a_5, the same path as a_5 above, not to a superclass
        // a(a_2).
        return (AppRequestBuilder) super.a_5(options);
    }

    @Override
    public a_2 a(Class resourceClass) {
        return (AppRequestBuilder) super.a(resourceClass);
    }

    @Override
    public a_2 a(b.b.a.o.n.k cacheStrategy) {
        return (AppRequestBuilder) super.a(cacheStrategy);
    }

    @Override
    public a_2 a(l downsampleStrategy) {
        return (AppRequestBuilder) super.a(downsampleStrategy);
    }

    @Override
    public b.b.a.j a(Object model) {
        // The model is stored in G and flag J is set without calling the superclass, so the String
        // overload below behaves identically.
        G = model;
        J = true;
        return this;
    }

    @Override
    public b.b.a.j a(String model) {
        G = model;
        J = true;
        return this;
    }

    @Override
    public a_2 a(int width, int height) {
        return (AppRequestBuilder) super.a(width, height);
    }

    @Override
    public a_2 a(b.b.a.g priority) {
        return (AppRequestBuilder) super.a(priority);
    }

    @Override
    public a_2 a(b.b.a.o.g option, Object value) {
        return (AppRequestBuilder) super.a(option, value);
    }

    @Override
    public a_2 a(b.b.a.o.f signature) {
        return (AppRequestBuilder) super.a(signature);
    }

    @Override
    public a_2 a(boolean flag) {
        return (AppRequestBuilder) super.a(flag);
    }

}
