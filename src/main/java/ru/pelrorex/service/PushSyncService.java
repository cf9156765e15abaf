/*
 * Android service that runs one push sync on a new thread for each start, passing the stored
 * switches and favourite team tags to PushApi. The app component fills its fields in onCreate,
 * before any start command arrives.
 */
package ru.pelrorex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.common.MyLogger;
import ru.pelrorex.common.cache.FavoriteTeamsProvider;
import ru.pelrorex.push.PushPreferences;
import ru.pelrorex.push.api.PushApi;

/** Sends the push settings and favourite teams to the push server, off the main thread. */
public class PushSyncService extends Service {

    @Inject PushApi mPushApi;
    @Inject PushPreferences mPushPreferences;
    @Inject FavoriteTeamsProvider mFavoriteTeamsProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        ((SportsApplication) getApplication()).component().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure is only logged, with no retry.
                    mPushApi.sync(mPushPreferences.getSettings(), mFavoriteTeamsProvider.getTeamTags());
                } catch (Exception e) {
                    MyLogger.e("push sync: " + e);
                }
                // Stopping with this start's id ends the service only if no later start came in,
                // so overlapping syncs each finish.
                stopSelf(startId);
            }
        }).start();
        // If the process dies mid-sync, the system does not restart the service for this start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
