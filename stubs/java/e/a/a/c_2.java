package e.a.a;

import android.content.Context;
import android.content.Intent;

/** Stand-in for ShortcutBadger: a launcher badge is the host's, so the count goes out as the launchers' broadcast. */
public final class c_2 {
    /** applyCount() */
    public static boolean a(Context context, int badgeCount) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch == null ? null : launch.getComponent().getClassName());
        context.sendBroadcast(intent);
        return true;
    }
}
