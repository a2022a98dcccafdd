package b.b.a.s.j;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Stand-in for Glide's DrawableImageViewTarget. */
public class e_2 extends f<Drawable> {
    public e_2(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
