package b.c.a.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import b.c.a.a.d.a_2;
import b.c.a.a.d.h;
import b.c.a.a.e.i;
import b.c.a.a.g.c_2;
import b.c.a.a.k.d_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's LineChart: a line a data set, x labels through the axis formatter, a marker on tap. */
public class e extends View {
    private static final float PAD = 48;

    public final a_2 xAxis = new a_2();
    public final List<List<i>> dataSets = new ArrayList<>();
    public final List<Integer> colors = new ArrayList<>();
    public final List<String> labels = new ArrayList<>();
    public h marker;
    public i highlighted;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both axes start at 0 and reach the largest value added, at least 1, and never shrink;
     * MPAndroidChart fits its axes to the data's range instead.
     */
    private float maxX = 1;
    private float maxY = 1;

    public e(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24);
        paint.setStrokeWidth(4);
    }

    public void addLine(List<i> entries, int color, String label) {
        dataSets.add(entries);
        colors.add(color);
        labels.add(label);
        for (i entry : entries) {
            maxX = Math.max(maxX, entry.x);
            maxY = Math.max(maxY, entry.a());
        }
        invalidate();
    }

    private float px(float x) {
        return PAD + x / maxX * (getWidth() - 2 * PAD);
    }

    private float py(float y) {
        return getHeight() - PAD - y / maxY * (getHeight() - 2 * PAD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int set = 0; set < dataSets.size(); set++) {
            paint.setColor(colors.get(set));
            canvas.drawText(labels.get(set), PAD + set * getWidth() / 3f, paint.getTextSize(), paint);
            List<i> entries = dataSets.get(set);
            for (int n = 1; n < entries.size(); n++) {
                i from = entries.get(n - 1);
                i to = entries.get(n);
                canvas.drawLine(px(from.x), py(from.a()), px(to.x), py(to.a()), paint);
            }
        }
        paint.setColor(0xFF000000);
        if (!dataSets.isEmpty() && xAxis.valueFormatter != null) {
            List<i> entries = dataSets.get(0);
            // Labels sit at the first data set's own x values, about four of them; MPAndroidChart
            // spaces axis labels over the axis range.
            int step = Math.max(1, entries.size() / 4);
            for (int n = 0; n < entries.size(); n += step) {
                float x = entries.get(n).x;
                canvas.drawText(xAxis.valueFormatter.a(x, xAxis), px(x) - PAD / 2, getHeight() - PAD / 4, paint);
            }
        }
        if (highlighted != null && marker != null) {
            d_2 offset = marker.getOffset();
            canvas.save();
            canvas.translate(px(highlighted.x) + offset.x, py(highlighted.a()) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    /** A tap highlights the entry nearest to it and shows the marker for it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every lifted touch highlights the nearest entry; MPAndroidChart clears the highlight
        // when the same value is tapped again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float best = Float.MAX_VALUE;
            int bestSet = 0;
            for (int set = 0; set < dataSets.size(); set++) {
                for (i entry : dataSets.get(set)) {
                    float distance = (float) Math.hypot(px(entry.x) - event.getX(), py(entry.a()) - event.getY());
                    if (distance < best) {
                        best = distance;
                        bestSet = set;
                        highlighted = entry;
                    }
                }
            }
            if (highlighted != null && marker != null) {
                marker.a(highlighted, new c_2(highlighted.x, highlighted.a(), bestSet));
            }
            invalidate();
        }
        return true;
    }
}
