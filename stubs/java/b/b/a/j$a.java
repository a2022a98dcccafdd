package b.b.a;

import android.widget.ImageView.ScaleType;

/** Stand-in for the switch map of Glide's RequestBuilder.into(ImageView): scale type to case number. */
public final class j$a {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType = new int[ScaleType.values().length];

    static {
        ScaleType[] types = {ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE, ScaleType.FIT_CENTER,
                ScaleType.FIT_START, ScaleType.FIT_END, ScaleType.FIT_XY};
        for (int i = 0; i < types.length; i++) {
            $SwitchMap$android$widget$ImageView$ScaleType[types[i].ordinal()] = i + 1;
        }
    }
}
