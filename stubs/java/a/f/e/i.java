/*
 * Collects notification settings and builds a platform Notification from them.
 */
package a.f.e;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in for androidx.core's NotificationCompat.Builder, handing on to android.app.Notification.Builder. */
public class i {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Notification N = new Notification();
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private boolean autoCancel;
    private Uri sound;
    private j style;
    private Bitmap largeIcon;

    public i(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** limitCharSequenceLength() */
    public static CharSequence c(CharSequence cs) {
        return cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH ? cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : cs;
    }

    /** setContentTitle() */
    public i b(CharSequence title) {
        this.title = c(title);
        return this;
    }

    /** setContentText() */
    public i a(CharSequence text) {
        this.text = c(text);
        return this;
    }

    /** setAutoCancel() */
    public i a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** setSound() */
    public i a(Uri sound) {
        this.sound = sound;
        return this;
    }

    /** setStyle() */
    public i a(j style) {
        this.style = style;
        return this;
    }

    /** setLargeIcon() */
    public i a(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** build() */
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(N.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .setSound(sound)
                .setLargeIcon(largeIcon)
                .setVibrate(N.vibrate)
                .setDeleteIntent(N.deleteIntent);
        // Only the style's lines reach the InboxStyle. NotificationCompat also passes on a big
        // content title and summary text, which this stub has no fields for.
        if (style != null) {
            Notification.InboxStyle inbox = new Notification.InboxStyle();
            for (CharSequence line : style.c) {
                inbox.addLine(line);
            }
            builder.setStyle(inbox);
        }
        return builder.build();
    }
}
