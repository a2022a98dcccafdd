package b.c.a.a.f;

import b.c.a.a.d.a_2;

/** Stand-in for MPAndroidChart's IAxisValueFormatter. */
public interface d_2 {
    String a(float value, a_2 axis);
}
