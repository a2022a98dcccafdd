/*
 * Lists place names, each row showing its name and a flag image loaded from a URL built from a
 * parallel code array. Tapping a row shows the listener's progress bar and requests the Firebase
 * instance ID. It then hands the result to a PlaceSelectHandler on the main thread, which
 * registers the chosen code. Row position is the only link between the places list and the codes
 * resource array.
 */
package app.places;

import a.b.k.r;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.a.s.a_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renlenix.vhope.ProgressListener;
import com.renlenix.vhope.R;

import java.util.Arrays;
import java.util.List;

public class PlaceAdapter extends BaseAdapter {
    public final List<String> places;
    public Context context;
    /**
     * This must be set to a ProgressListener before any row is tapped, because the click handler
     * casts it and dereferences it.
     */
    public PlaceClickListener selectionListener;

    public PlaceAdapter(List<String> places, Context context) {
        this.places = places;
        this.context = context;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // check for reusable view
        View v = convertView;
        // A recycled row is reused; only a null convertView inflates a new one.
        if (v == null)
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_places, parent, false);

        ImageView img = v.findViewById(R.id.flag);

        String placeName = places.get(position);

        ((TextView) v.findViewById(android.R.id.text1)).setText(placeName);

        // The code comes from the resource array at the same index as the name, so the two must
        // stay in the same order.
        String placeCode = getCurrencyValue(position);

        // load the flag image, choosing the transformation from the view's scale type
        b.b.a.j request = b.b.a.c_2.b(context).a("http://server.example/php/rates/flags/"+ placeCode +".png");
        b.b.a.u.j.a();
        r.a(img, "Argument must not be null");
        a_2 options;
        // A scale-type-based option is picked only when the request has no TRANSFORMATION set,
        // flag o is true and the view has a scale type; otherwise the request is used unchanged.
        if (!a_2.b(request.b_4, a_2.TRANSFORMATION) && request.o && img.getScaleType() != null) {
            switch (b.b.a.j$a.$SwitchMap$android$widget$ImageView$ScaleType[img.getScaleType().ordinal()]) {
                case 1:
                    // Each case works on a clone, so the shared request keeps its own options.
                    options = request.clone().c();
                    break;
                case 2:
                case 6:
                    options = request.clone().d();
                    break;
                case 3:
                case 4:
                case 5:
                    options = request.clone().e();
                    break;
                default:
                    options = request;
                    break;
            }
        } else {
            options = request;
        }
        Class transcodeClass = request.D;
        b.b.a.s.j.f target;
        // Bitmap results get target c_2 and Drawable subtypes get e_2. Any other transcode class
        // fails fast with IllegalArgumentException.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new b.b.a.s.j.c_2(img);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new b.b.a.s.j.e_2(img);
        }
        request.a(target, null, options, b.b.a.u.e_2.a);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is re-read at click time from the captured position rather than held
                // from when the row was bound.
                String place = getCurrencyValue(position);
                ProgressListener listener = (ProgressListener) selectionListener;
                listener.progressBar.setVisibility(View.VISIBLE);
                // The token is fetched asynchronously. The progress bar stays visible until
                // PlaceSelectHandler hides it.
                Task<b.d.c.l.a_2> task = FirebaseInstanceId.h().a();
                PlaceSelectHandler handler = new PlaceSelectHandler(listener, place);
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, handler);
            }
        });

        return v;
    }

    public String getCurrencyValue(int position){
        // The whole string array is converted on each call. A position beyond its length throws
        // IndexOutOfBoundsException.
        return Arrays.asList(context.getResources().getStringArray(R.array.currencies_values)).get(position);
    }

    public interface PlaceClickListener{
    }
}
