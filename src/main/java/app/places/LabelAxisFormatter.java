/*
 * Maps a numeric axis value to a text label by index, wrapping around the list.
 */
package app.places;

import b.c.a.a.d.a_2;

import com.renlenix.vhope.TrendActivity;

import java.util.ArrayList;

public class LabelAxisFormatter implements b.c.a.a.f.d_2 {

    public final ArrayList labels;

    public LabelAxisFormatter(TrendActivity trendActivity, ArrayList labels) {
        this.labels = labels;
    }

    @Override
    public String a(float value, a_2 axis) {
        // The int cast truncates before the modulo. For example, value 7.9 with 5 labels gives 7 %
        // 5 = 2, the third label.
        return (String) labels.get((int)value % labels.size());
    }
}
