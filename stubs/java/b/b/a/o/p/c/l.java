package b.b.a.o.p.c;

/** Stand-in for Glide's DownsampleStrategy. */
public enum l { AT_LEAST, AT_MOST, CENTER_INSIDE, CENTER_OUTSIDE, FIT_CENTER, NONE }
