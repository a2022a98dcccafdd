/*
 * Completes a widget's place selection once the Firebase instance ID task finishes. On success it
 * saves the place under the widget's ID and posts the token with the place to a registration
 * endpoint. It then stores the returned item under the ID plus "s" and finishes the activity with
 * the widget ID as its result.
 */
package app.places;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import b.d.c.l.a_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.renlenix.vhope.ProgressListener;
import com.renlenix.vhope.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceSelectHandler implements OnCompleteListener<a_2> {
    public final String place;
    public final ProgressListener activity;

    public PlaceSelectHandler(ProgressListener activity, String place){
        this.activity = activity;
        this.place = place;
    }

    @Override
    public void onComplete(Task<a_2> task) {
        // On token failure the progress bar is hidden and an error toast shown; the activity stays
        // open so the user can pick again.
        if (!task.isSuccessful()) {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity.activity.getApplicationContext(),activity.activity.getText(R.string.prompt_wrong),Toast.LENGTH_LONG).show();
            return;
        }
        // The place is saved before the network call, so it persists even if registration later
        // fails.
        SharedPreferences.Editor editor = activity.activity.prefs.edit();
        editor.putString(activity.activity.widgetId+"",place);
        editor.apply();
        String token = task.getResult().a();
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("place",place);
        AsyncHttpClient client = new AsyncHttpClient();
        client.post("http://server.example/php/vhope/register.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String json = new String(response);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    SharedPreferences.Editor editor = activity.activity.prefs.edit();
                    // A response without an integer "item" field throws JSONException, which is
                    // caught below.
                    editor.putInt(activity.activity.widgetId+"s",jsonObject.getInt("item"));
                    editor.apply();
                    Intent resultValue = new Intent();
                    // The result carries the widget ID and RESULT_OK before finish(), so the
                    // caller receives a successful configuration.
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                            activity.activity.widgetId);
                    activity.activity.setResult(Activity.RESULT_OK, resultValue);
                    activity.progressBar.setVisibility(View.GONE);

                    activity.activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a malformed response the activity finishes without any result having been
                    // set here.
                    activity.activity.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // A failed post leaves the activity open with the place already saved from above.
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.activity.getApplicationContext(),activity.activity.getText(R.string.prompt_wrong),Toast.LENGTH_LONG).show();
            }
        });
    }
}
