package b.c.a.a.k;

import java.util.Locale;

/** Stand-in for MPAndroidChart's Utils. */
public final class h {
    /** formatNumber(): the given decimal digits, thousands grouped when asked. */
    public static String a(float number, int digits, boolean separateThousands) {
        return String.format(Locale.getDefault(), (separateThousands ? "%,." : "%.") + digits + "f", number);
    }
}
