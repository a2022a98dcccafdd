/*
 * Handles push messages and token refreshes for the widget feature. A data message of any type
 * other than "3" becomes a posted notification built from the place and its deltas. That step also
 * raises the "notif" counter and the launcher badge, and attaches a delete intent that reaches
 * NotificationDismissedReceiver, which lowers the same counter. Every data message, whatever its
 * type, is then broadcast to MyWidget with UPDATE_ACTION, so widgets showing that place redraw. A
 * refreshed token is posted to the server together with the ids of all placed widgets.
 */
package com.renlenix.vhope;

import a.f.e.i;
import a.f.e.j;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;

import b.b.a.c_2;
import b.b.a.s.e_2;
import b.d.c.p.b_2;

import app.places.ServiceResponseHandler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // Handles an incoming FCM message
    @Override
    public void a(b_2 remoteMessage) {
        Log.d("spnr", "From: " + remoteMessage.b_4.getString("from"));

        // Check if message contains a data payload.
        if (remoteMessage.a().size() > 0) {
            Log.d("spnr", "Message data payload: " + remoteMessage.a());

            // Type "3" skips the notification entirely but still falls through to the widget
            // broadcast below.
            if (!(remoteMessage.a().get("message")).equals("3")) {

                List<String> places = Arrays.asList(getResources().getStringArray(R.array.currencies_values));
                List<String> placeNames = Arrays.asList(getResources().getStringArray(R.array.currencies_array));

                // The two arrays are parallel: a place code found at index 3 of currencies_values
                // is shown as entry 3 of currencies_array, and an unknown code is shown as sent.
                int index = places.indexOf(remoteMessage.a().get("place"));
                String placeName = index < 0 ? remoteMessage.a().get("place") : placeNames.get(index);
                String text = "";

                SpannableString spanned;
                // Type "1" uses fixed text. Type "2" names the place and adds one line per delta
                // that is not the literal string "0"; for example, deltainf "12" appends "<br>"
                // plus the first label and ": +12". Any other type leaves the text empty.
                switch (remoteMessage.a().get("message")) {
                    case "1":
                        text = getString(R.string.notif1);
                        break;
                    case "2":
                        text = getString(R.string.notif2, placeName);
                        if (!(remoteMessage.a().get("deltainf")).equals("0"))
                            text += "<br>" + getString(R.string.appwidget_text1) + ": +" + remoteMessage.a().get("deltainf");
                        if (!(remoteMessage.a().get("deltacur")).equals("0"))
                            text += "<br>" + getString(R.string.appwidget_text2) + ": +" + remoteMessage.a().get("deltacur");
                        if (!(remoteMessage.a().get("deltadea")).equals("0"))
                            text += "<br>" + getString(R.string.appwidget_text3) + ": +" + remoteMessage.a().get("deltadea");
                        break;
                    case "3":
                        text = getString(R.string.notif3);
                        break;
                }
                // Parsing as HTML turns the <br> separators into line breaks; the overload that
                // takes a mode flag exists only from Android N.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    spanned = new SpannableString(Html.fromHtml(text));
                else
                    spanned = new SpannableString(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));

                String channelId = getString(R.string.default_notification_channel_id);
                // nextInt(61) gives 0 to 60, so ids run from 20 to 80; a repeated id replaces the
                // earlier notification with that id.
                int notificationId = new Random().nextInt(61) + 20;
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                j inboxStyle = new j();
                inboxStyle.c.add(i.c(spanned));

                i notificationBuilder = new i(this, channelId);
                notificationBuilder.N.icon = R.drawable.ic_biohazard_small;
                notificationBuilder.b(getString(R.string.fcm_message));
                notificationBuilder.a(spanned);
                notificationBuilder.a(true);
                notificationBuilder.N.vibrate = new long[] { 500, 500, 500, 500, 500 };
                notificationBuilder.a(defaultSoundUri);
                notificationBuilder.a(inboxStyle);

                // Load the place's flag synchronously for the large icon
                b.b.a.j requestBuilder = c_2.b(this).e()
                        .a("http://stats-server.example/php/rates/flags/" + remoteMessage.a().get("place") + ".png");
                e_2 futureTarget = new e_2<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
                requestBuilder.a(futureTarget, futureTarget, requestBuilder, b.b.a.u.e_2.b);

                // If the wait is interrupted or the load fails, the stack trace is printed and the
                // notification is still posted without this step.
                try {
                    Bitmap bitmap = (Bitmap) futureTarget.get();
                    notificationBuilder.a(bitmap);
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }

                Context context = getApplicationContext();
                Intent intent = new Intent(context, NotificationDismissedReceiver.class);
                // The id travels both as an extra and as the request code, because PendingIntent
                // matching ignores extras; distinct ids therefore give distinct dismiss intents.
                intent.putExtra("com.renlenix.vhope.notificationId", notificationId);
                PendingIntent dismissIntent = PendingIntent.getBroadcast(context, notificationId, intent, 0);

                notificationBuilder.N.deleteIntent = dismissIntent;
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Runs for every notification from Android O on; creating a channel whose id
                    // already exists does not add a second channel.
                    NotificationChannel channel = new NotificationChannel(channelId,
                            "Channel human readable title",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(channel);
                    }
                }
                if (notificationManager != null) {
                    notificationManager.notify(notificationId, notificationBuilder.a());

                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // The counter rises only when a notification is actually posted: for example,
                    // 2 becomes 3 and the badge shows 3. NotificationDismissedReceiver decrements
                    // the same key.
                    int curCount = prefs.getInt("notif", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("notif", ++curCount);
                    editor.apply();

                    ShortcutBadger.applyCount(getApplicationContext(), curCount);
                }
            }

            // An explicit broadcast to MyWidget carries every placed widget id and the raw counts;
            // MyWidget.onReceive redraws only the widgets whose saved place equals the place
            // extra.
            Intent intent = new Intent(this, MyWidget.class);
            intent.setAction(com.renlenix.vhope.MyWidget.UPDATE_ACTION);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplication())
                    .getAppWidgetIds(new ComponentName(getApplication(), com.renlenix.vhope.MyWidget.class)));
            intent.putExtra("infected", remoteMessage.a().get("infected"));
            intent.putExtra("cured", remoteMessage.a().get("cured"));
            intent.putExtra("dead", remoteMessage.a().get("dead"));
            intent.putExtra("place", remoteMessage.a().get("place"));
            // The server's date key is passed on under the extra name updated, which MyWidget
            // shows in its title.
            intent.putExtra("updated", remoteMessage.a().get("date"));
            sendBroadcast(intent);

            Log.d("spnr", "Short lived task is done.");

        }

        // Check if message contains a notification payload.
        if (remoteMessage.b() != null) {
            // A notification payload is only logged; no notification is built from it here.
            Log.d("spnr", "Message Notification Body: " + remoteMessage.b().a);
        }
    }

    // Called with a refreshed FCM registration token; registers it on the server with the widget ids
    @Override
    public void a(String token) {
        Log.d("spnr", "Refreshed token");

        RequestParams params = new RequestParams();
        int[] appWidgetIds = AppWidgetManager.getInstance(getApplication())
                .getAppWidgetIds(new ComponentName(getApplication(), com.renlenix.vhope.MyWidget.class));
        params.put("token", token);
        StringBuilder result;
        // Builds a comma-separated id list: widgets 5 and 9 give "5,9" once the trailing comma is
        // removed. With no widgets, the data value is an empty string.
        if (appWidgetIds.length > 0) {
            result = new StringBuilder();
            for (int st: appWidgetIds) {
                result.append(st).append(",");
            }
            result.deleteCharAt(result.length()-1);
        } else
            result = new StringBuilder("");
        params.put("data", result.toString());
        // The post is started from a new thread, and the response goes to ServiceResponseHandler
        // along with this service.
        new Thread(() -> {
            AsyncHttpClient client = new AsyncHttpClient();
            client.post("http://stats-server.example/php/vhope/register.php", params, new ServiceResponseHandler(MyFirebaseMessagingService.this));
        }).start();
    }
}
