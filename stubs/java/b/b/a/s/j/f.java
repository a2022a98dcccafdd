package b.b.a.s.j;

import android.widget.ImageView;

/** Stand-in for Glide's ImageViewTarget. */
public abstract class f<Z> implements Target<Z> {
    public final ImageView view;

    public f(ImageView view) {
        this.view = view;
    }

    protected abstract void setResource(Z resource);

    @Override
    public void onResourceReady(Z resource) {
        setResource(resource);
    }

    @Override
    public void onLoadFailed(Exception e) {
        // Glide shows the request's error drawable instead.
        view.setImageDrawable(null);
    }
}
