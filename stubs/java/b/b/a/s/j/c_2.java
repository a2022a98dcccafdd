package b.b.a.s.j;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Stand-in for Glide's BitmapImageViewTarget. */
public class c_2 extends f<Bitmap> {
    public c_2(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
