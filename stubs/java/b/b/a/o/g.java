package b.b.a.o;

/** Stand-in for Glide's Option: a named request option. */
public final class g {
    public final String key;

    public g(String key) {
        this.key = key;
    }
}
