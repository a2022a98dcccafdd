package b.d.a.b.g;

/** Stand-in for Play services' OnCompleteListener. */
public interface c_2<T> {
    void a(g<T> task);
}
