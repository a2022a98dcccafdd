/*
 * A chart marker that shows the touched entry's value as text, rounded to a set number of
 * decimals, and positions itself relative to the touch point.
 */
package app.places;

import android.content.Context;
import android.widget.TextView;

import com.renlenix.vhope.R;

public class ChartMarkerView extends b.c.a.a.d.h {
    public TextView contentView;
    public int decimals;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The default of 0 decimals shows whole numbers until a caller changes the public field.
        decimals = 0;
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public void a(b.c.a.a.e.i entry, b.c.a.a.g.c_2 highlight) {
        // Entries of type f are formatted from their field f rather than from a().
        if(entry instanceof b.c.a.a.e.f)
            contentView.setText(""+b.c.a.a.k.h.a(((b.c.a.a.e.f) entry).f,decimals,true));
        else
            contentView.setText(""+b.c.a.a.k.h.a(entry.a(),decimals,true));
        super.a(entry, highlight);
    }

    @Override
    public b.c.a.a.k.d_2 getOffset() {
        // For a 120×60 marker, the offset is (-60, -60): centred horizontally and shifted up by
        // its full height.
        return new b.c.a.a.k.d_2(-(getWidth() / 2), -getHeight());
    }
}
