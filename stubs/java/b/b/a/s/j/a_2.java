package b.b.a.s.j;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RemoteViews;

/** Stand-in for Glide's AppWidgetTarget: sets the bitmap on the RemoteViews and updates those widgets. */
public class a_2 implements Target<Bitmap> {
    private final Context context;
    private final int viewId;
    private final RemoteViews views;
    private final int[] widgetIds;

    /**
     * Takes null arguments or an empty widget id list without complaint, where Glide's
     * AppWidgetTarget throws.
     */
    public a_2(Context context, int viewId, RemoteViews views, int... widgetIds) {
        this.context = context;
        this.viewId = viewId;
        this.views = views;
        this.widgetIds = widgetIds;
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        views.setImageViewBitmap(viewId, resource);
        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, views);
    }

    @Override
    public void onLoadFailed(Exception e) {
        Log.w("AppWidgetTarget", "image not loaded", e);
    }
}
