package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import b.d.c.l.a_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Stand-in for Firebase's FirebaseInstanceId (the push service cannot be had): a token made once per install. */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /** getInstance() */
    public static FirebaseInstanceId h() {
        return INSTANCE;
    }

    /** getInstanceId(): a completed task holding the token. */
    public synchronized Task<a_2> a() {
        SharedPreferences store = ActivityThread.currentApplication()
                .getSharedPreferences("instance_id", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        String result = token;
        return Tasks.forResult(() -> result);
    }
}
