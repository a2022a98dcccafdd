package b.c.a.a.g;

/** Stand-in for MPAndroidChart's Highlight: the tapped value and its data set. */
public class c_2 {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public c_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
