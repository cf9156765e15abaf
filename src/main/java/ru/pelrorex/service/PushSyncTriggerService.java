package ru.pelrorex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Starts the push sync for a screen that has changed the push settings. */
public class PushSyncTriggerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Hands off to PushSyncService and stops at once, without waiting for the sync's outcome.
        startService(new Intent(this, PushSyncService.class));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
