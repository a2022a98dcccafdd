/*
 * ListView that measures itself to the full height of its rows, so a scrolling parent does the
 * scrolling.
 */
package com.renlenix.vhope;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NonScrollListView extends ListView
{
    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs,
                             int defStyle){
        super(context, attrs, defStyle);
    }

    // Measure with the largest height so every row is shown and the list itself never scrolls
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, and AT_MOST lets
        // ListView add up all the row heights.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        // Writes the measured height into the layout params, which must already exist.
        params.height = getMeasuredHeight();
    }

}
