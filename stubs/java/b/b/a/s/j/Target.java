package b.b.a.s.j;

/** Stand-in for Glide's Target: what a load hands its image or its failure to. */
public interface Target<R> {
    void onResourceReady(R resource);

    void onLoadFailed(Exception e);
}
