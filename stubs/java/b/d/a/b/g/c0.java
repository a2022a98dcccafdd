package b.d.a.b.g;

import java.util.concurrent.Executor;

/** Stand-in for Play services' task implementation: a task completed with its result. */
public class c0<T> extends g<T> {
    private final T result;

    public c0(T result) {
        this.result = result;
    }

    @Override
    public boolean d() {
        return result != null;
    }

    @Override
    public T b() {
        return result;
    }

    /** addOnCompleteListener(): the task is complete, so the listener runs now on the executor. */
    public g<T> a(Executor executor, c_2<T> listener) {
        executor.execute(() -> listener.a(this));
        return this;
    }
}
