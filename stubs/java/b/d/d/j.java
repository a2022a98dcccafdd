package b.d.d;

/** Stand-in for Gson's JsonIOException. */
public class j extends RuntimeException {
    public j(String message) {
        super(message);
    }

    public j(Throwable cause) {
        super(cause);
    }
}
