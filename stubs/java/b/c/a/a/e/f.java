package b.c.a.a.e;

/** Stand-in for MPAndroidChart's CandleEntry; field f is the high value. */
public class f extends i {
    public final float f;

    public f(float x, float high) {
        super(x, high);
        f = high;
    }
}
