package b.d.d;

/** Stand-in for Gson's JsonSyntaxException. */
public class q extends RuntimeException {
    public q(Throwable cause) {
        super(cause);
    }
}
