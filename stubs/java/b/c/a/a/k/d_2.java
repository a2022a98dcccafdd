package b.c.a.a.k;

/** Stand-in for MPAndroidChart's MPPointF. */
public class d_2 {
    public final float x;
    public final float y;

    public d_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
