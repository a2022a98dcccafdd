/*
 * Runs when a notification from the messaging service is dismissed and lowers the shared "notif"
 * counter and the launcher badge by one.
 */
package com.renlenix.vhope;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int curCount = prefs.getInt("notif", 0);
        // At zero nothing is written, so the counter never goes negative; for example, 3 becomes 2
        // and the badge shows 2.
        if (curCount > 0) {
            curCount--;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("notif", curCount);
            editor.apply();

            ShortcutBadger.applyCount(context, curCount);
        }
    }
}
