package b.b.a;

/** Stand-in for Glide's Priority. */
public enum g { IMMEDIATE, HIGH, NORMAL, LOW }
