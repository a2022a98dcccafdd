package b.b.a.s;

/** Stand-in for Glide's RequestListener. */
public interface f<R> {
    void onLoadFailed(Exception e, Object model);

    void onResourceReady(R resource, Object model);
}
