package a.b.k;

/** Stand-in for the support library's Preconditions. */
public final class r {
    /** checkNotNull() */
    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
