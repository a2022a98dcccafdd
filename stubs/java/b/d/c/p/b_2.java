package b.d.c.p;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase's RemoteMessage, read from the bundle that the push service delivers. */
public class b_2 {
    public final Bundle b_4;

    public b_2(Bundle bundle) {
        b_4 = bundle;
    }

    /** getData(): the string extras but "from" and the service's own google.* and gcm.* keys. */
    public Map<String, String> a() {
        Map<String, String> data = new HashMap<>();
        for (String key : b_4.keySet()) {
            Object value = b_4.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** getNotification(): the notification part, or null when the message has none. */
    public Notification b() {
        String body = b_4.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        public final String a;

        Notification(String body) {
            a = body;
        }
    }
}
