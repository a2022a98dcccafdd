package b.d.a.b.g;

/** Stand-in for Play services' Task. */
public abstract class g<T> {
    /** isSuccessful() */
    public abstract boolean d();

    /** getResult() */
    public abstract T b();
}
