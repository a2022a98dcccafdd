package b.c.a.a.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import b.c.a.a.e.i;
import b.c.a.a.g.c_2;
import b.c.a.a.k.d_2;

/** Stand-in for MPAndroidChart's MarkerView: a layout the chart draws at a tapped value. */
public class h extends RelativeLayout {
    public h(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** refreshContent(): measures and lays itself out for the new content. */
    public void a(i entry, c_2 highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public d_2 getOffset() {
        return new d_2(0, 0);
    }
}
