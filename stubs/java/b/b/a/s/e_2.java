package b.b.a.s;

import b.b.a.s.j.Target;

import java.util.concurrent.CompletableFuture;

/** Stand-in for Glide's RequestFutureTarget: get() blocks until the load ends, ExecutionException on failure. */
public class e_2<R> extends CompletableFuture<R> implements Target<R>, f<R> {
    /**
     * Width and height are ignored here; Glide reports them as the target's size.
     */
    public e_2(int width, int height) {
    }

    @Override
    public void onResourceReady(R resource) {
        complete(resource);
    }

    @Override
    public void onLoadFailed(Exception e) {
        completeExceptionally(e);
    }

    @Override
    public void onResourceReady(R resource, Object model) {
        complete(resource);
    }

    @Override
    public void onLoadFailed(Exception e, Object model) {
        completeExceptionally(e);
    }
}
