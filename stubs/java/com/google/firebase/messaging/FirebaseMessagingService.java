package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import b.d.c.p.b_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Firebase's FirebaseMessagingService: hands each start's Intent to a(String) or a(b_2) off the main thread. */
public class FirebaseMessagingService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                a(intent.getStringExtra("token"));
            } else {
                Bundle extras = intent.getExtras();
                // Every message reaches a(b_2) here; Firebase shows background notification
                // messages itself and skips onMessageReceived.
                a(new b_2(extras != null ? extras : new Bundle()));
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** onNewToken() */
    public void a(String token) {
    }

    /** onMessageReceived() */
    public void a(b_2 message) {
    }
}
