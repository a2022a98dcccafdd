/*
 * Drives the push service, the dismiss receiver, the boot broadcast and the worker, and checks
 * what they do. A push is an intent whose "message" extra picks the behaviour: "1" and "2" post a
 * notification, "3" only updates widgets. Every case broadcasts MyWidget.UPDATE_ACTION with the
 * counts. The badge count lives in the "notif" preference and is announced through
 * BADGE_COUNT_UPDATE broadcasts, which the fake launcher from ServerTest receives. Token and boot
 * tests check what reached the stub server.
 */
package com.renlenix.vhope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTest {
    /**
     * Shadows of the application's notification and widget managers, used to read posted
     * notifications and to create fake widgets.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    void push(Intent intent) {
        // Creating the service and starting one command with the intent is how a push is delivered
        // here.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    List<Intent> sent(String action) {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).collect(Collectors.toList());
    }

    /**
     * The place is "fr" with deltas 12, 0 and 3. The tests rely on the zero cured delta being left
     * out of the text.
     */
    static Intent message(String type) {
        return new Intent().putExtra("from", "push").putExtra("message", type).putExtra("place", "fr")
                .putExtra("infected", "16018").putExtra("cured", "2200").putExtra("dead", "674").putExtra("date", "22.03.2020")
                .putExtra("deltainf", "12").putExtra("deltacur", "0").putExtra("deltadea", "3");
    }

    @Test
    public void messageShowsNotificationCountsBadgeAndUpdatesWidgets() throws Exception {
        push(message("2"));
        // Both the notification and the widget update arrive asynchronously, so the test waits for
        // both.
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty() && !sent(MyWidget.UPDATE_ACTION).isEmpty());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.fcm_message), notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // For type "2" the text starts with notif2 filled in with the place name, "France" for
        // "fr". It then lists only the non-zero deltas, so "Cured" must be absent.
        assertTrue(text.startsWith(app.getString(R.string.notif2, "France")));
        assertTrue(text.contains("Infected: +12") && text.contains("Dead: +3") && !text.contains("Cured"));
        assertNotNull(notification.getLargeIcon());
        assertEquals(NotificationDismissedReceiver.class.getName(),
                shadowOf(notification.deleteIntent).getSavedIntent().getComponent().getClassName());
        // The first notification raises the unread count from 0 to 1, and the badge broadcast
        // carries that same value.
        assertEquals(1, prefs().getInt("notif", 0));
        assertEquals(1, sent("android.intent.action.BADGE_COUNT_UPDATE").get(0).getIntExtra("badge_count", -1));
        Intent update = sent(MyWidget.UPDATE_ACTION).get(0);
        assertEquals("fr", update.getStringExtra("place"));
        assertEquals("16018", update.getStringExtra("infected"));
    }

    @Test
    public void messageWithoutAKnownPlaceStillNotifies() throws Exception {
        widgets.createWidget(MyWidget.class, R.layout.casualties);
        Intent intent = message("1");
        // With no place extra, type "1" still notifies, and its text is exactly notif1.
        intent.removeExtra("place");
        push(intent);
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty() && !sent(MyWidget.UPDATE_ACTION).isEmpty());
        assertEquals(app.getString(R.string.notif1),
                shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        push(message("2").putExtra("place", "us"));
        // A second push adds a second notification rather than replacing the first, so the count
        // reaches 2.
        await(() -> shadowOf(notifications).getAllNotifications().size() == 2);
    }

    @Test
    public void messageThreeOnlyUpdatesWidgets() throws Exception {
        push(message("3"));
        await(() -> !sent(MyWidget.UPDATE_ACTION).isEmpty());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // Type "3" leaves the badge counter untouched.
        assertEquals(0, prefs().getInt("notif", 0));
    }

    @Test
    public void dismissingCountsTheBadgeDownNeverBelowZero() {
        // The count starts at 1 and is dismissed twice. The first dismissal lowers it to 0 and
        // broadcasts 0. The second finds 0, leaves it there and broadcasts nothing, which is why
        // exactly one badge intent is expected.
        prefs().edit().putInt("notif", 1).apply();
        for (int n = 0; n < 2; n++) {
            app.sendBroadcast(new Intent(app, NotificationDismissedReceiver.class));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, prefs().getInt("notif", -1));
        List<Intent> badges = sent("android.intent.action.BADGE_COUNT_UPDATE");
        assertEquals(1, badges.size());
        assertEquals(0, badges.get(0).getIntExtra("badge_count", -1));
    }

    @Test
    public void newTokenRegistersTheWidgetIds() throws Exception {
        int first = widgets.createWidget(MyWidget.class, R.layout.casualties);
        int second = widgets.createWidget(MyWidget.class, R.layout.casualties);
        // A new-token intent must send the token to the server with every widget id of MyWidget,
        // comma-joined in creation order.
        push(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1"));
        await(() -> server.widgetIdsByToken.containsKey("t1"));
        assertEquals(first + "," + second, server.widgetIdsByToken.get("t1"));
    }

    @Test
    public void bootAsksForPushesForEveryWidgetWithAMember() throws Exception {
        int[] ids = new int[4];
        for (int n = 0; n < ids.length; n++) {
            ids[n] = widgets.createWidget(MyWidget.class, R.layout.casualties);
        }
        server.memberPlaces.put(61, "it");
        server.memberPlaces.put(63, "es");
        // The widgets cover four cases: a member the server knows (61), one it does not (999),
        // none at all, and another known member (63). Only 61 and 63 end up queued. The unknown
        // member produces the prompt_wrong toast, and the widget without a member is skipped.
        prefs().edit().putInt(ids[0] + "s", 61).putInt(ids[1] + "s", 999).putInt(ids[3] + "s", 63).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        await(() -> ShadowToast.getTextOfLatestToast() != null && server.pushQueue.size() == 2);
        assertEquals(app.getString(R.string.prompt_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(server.pushQueue.containsAll(List.of(61, 63)));
    }

    @Test
    public void workerSucceeds() throws Exception {
        // Runnable::run as the task executor runs the work on the calling thread, so the future
        // from startWork can be read at once.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        assertTrue(new MyWorker(app, params).startWork().get() instanceof ListenableWorker.Result.Success);
    }
}
