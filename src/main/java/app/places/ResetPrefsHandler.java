/*
 * After a successful server call, removes the three preference entries keyed by a widget ID; a
 * failure is only logged.
 */
package app.places;

import android.content.SharedPreferences;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.renlenix.vhope.MyWidget;

import cz.msebera.android.httpclient.Header;

public class ResetPrefsHandler extends AsyncHttpResponseHandler {
    public final SharedPreferences prefs;
    public final int widgetId;
    public ResetPrefsHandler(MyWidget owner, SharedPreferences prefs, int widgetId){
        this.prefs = prefs;
        this.widgetId = widgetId;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        SharedPreferences.Editor editor = prefs.edit();
        // For widget 42, the keys removed are "42", "42b" and "42s".
        editor.remove(widgetId+"");
        editor.remove(widgetId+"b");
        editor.remove(widgetId+"s");
        editor.apply();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        // On failure the entries are kept, so the widget's stored place stays in place.
        Log.e("spnr",String.valueOf(e));
    }
}
