package b.c.a.a.e;

/** Stand-in for MPAndroidChart's Entry: one point of a data set. */
public class i {
    public final float x;
    private final float y;

    public i(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getY() */
    public float a() {
        return y;
    }
}
