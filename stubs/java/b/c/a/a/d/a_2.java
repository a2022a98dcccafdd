package b.c.a.a.d;

import b.c.a.a.f.d_2;

/** Stand-in for MPAndroidChart's AxisBase: the axis and the formatter of its labels. */
public class a_2 {
    public d_2 valueFormatter;
}
