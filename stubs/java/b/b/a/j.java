/*
 * Fetches the model URL on a new thread, then through the executor hands the decoded image, or the
 * error, to every listener and then the target.
 */
package b.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import b.b.a.s.a_2;
import b.b.a.s.f;
import b.b.a.s.j.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for Glide's RequestBuilder: loads its model URL off the main thread and hands the image on. */
public class j<T> extends a_2<j<T>> {
    public final Class<T> D;
    public Object G;
    public List<f> H;
    public boolean J;
    private final Context context;

    public j(c_2 glide, k requestManager, Class<T> transcodeClass, Context context) {
        D = transcodeClass;
        this.context = context;
        super.a(requestManager.defaultOptions);
    }

    /** load() */
    public j a(Object model) {
        G = model;
        J = true;
        return this;
    }

    public j a(String model) {
        return a((Object) model);
    }

    /** addListener() */
    public j a(f listener) {
        if (listener != null) {
            if (H == null) {
                H = new ArrayList<>();
            }
            H.add(listener);
        }
        return this;
    }

    /** apply() */
    public j a_5(a_2 options) {
        return (j) super.a(options);
    }

    /** into(): Bitmap, or Drawable when the transcode class is one; failures go to the same receivers. */
    public Target a(Target target, f listener, a_2 options, Executor executor) {
        if (!J) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        List<f> listeners = new ArrayList<>();
        if (H != null) {
            listeners.addAll(H);
        }
        if (listener != null) {
            listeners.add(listener);
        }
        Object model = G;
        // Unlike Glide, the options argument is ignored and there is no cache or sizing, so each
        // call downloads and decodes the full image.
        new Thread(() -> {
            try (InputStream in = new URL(String.valueOf(model)).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + model);
                }
                Object resource = Drawable.class.isAssignableFrom(D)
                        ? new BitmapDrawable(context.getResources(), bitmap) : bitmap;
                executor.execute(() -> {
                    for (f l : listeners) {
                        l.onResourceReady(resource, model);
                    }
                    target.onResourceReady(resource);
                });
            } catch (IOException e) {
                executor.execute(() -> {
                    for (f l : listeners) {
                        l.onLoadFailed(e, model);
                    }
                    target.onLoadFailed(e);
                });
            }
        }).start();
        return target;
    }
}
