/*
 * After the device finishes booting, posts the stored member id of each placed widget to the
 * server. pushData is public and static, so other code can trigger the same push with only a
 * Context. Widgets with no stored id are skipped, failures show a toast, and successful responses
 * are ignored.
 */
package com.renlenix.vhope;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            // Any other action delivered to this receiver is ignored.
            pushData(context);
        }
    }

    public static void pushData(final Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyWidget.class));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        for (int appWidgetId : appWidgetIds) {
            // The key is the widget id plus "s", so widget 42 reads "42s"; the default 0 means no
            // id was saved, and the widget is skipped.
            int memberId = prefs.getInt(appWidgetId + "s", 0);
            if (memberId != 0) {
                RequestParams params = new RequestParams();
                params.put("id", memberId);

                AsyncHttpClient client = new AsyncHttpClient();
                // Posts are asynchronous, so pushData returns before any response arrives; each
                // widget gets its own client and request.
                client.post("http://stats-server.example/php/vhope/pushdata.php", params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                        // One toast appears per failed request, so three failing widgets show
                        // three toasts.
                        Toast.makeText(context, context.getText(R.string.prompt_wrong), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                continue;
            }
        }
    }
}
