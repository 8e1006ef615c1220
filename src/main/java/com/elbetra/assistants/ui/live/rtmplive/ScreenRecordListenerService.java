/*
 * Puts itself into the foreground with its own notification, through
 * ScreenRecordService.startForeground, before it starts a pusher. Its notification id differs from
 * ScreenRecordService's.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.live.multi.ScreenPushManager;
import com.elbetra.assistants.utils.LogUtils;

/**
 * The foreground service of the screen pushers: start(context, type) brings it up, then starts
 * the pusher the type names (TYPE_RTMP: RtmpLiveManager.startPush, TYPE_MULTI:
 * ScreenPushManager.startScreen). stop() ends it.
 */
public class ScreenRecordListenerService extends Service {
    public static final int TYPE_RTMP = 0;
    public static final int TYPE_MULTI = 1;
    private static final String EXTRA_TYPE = "type";
    private static final int NOTIFICATION_ID = 1202;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ScreenRecordListenerService.class);
        intent.putExtra(EXTRA_TYPE, type);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            LogUtils.e("ScreenRecordListenerService start " + e.getMessage());
        }
    }

    public static void stop() {
        Context context = MyApp.getContext();
        context.stopService(new Intent(context, ScreenRecordListenerService.class));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Going into the foreground comes before the pusher starts, because a service started with
        // startForegroundService must call startForeground promptly.
        ScreenRecordService.startForeground(this, NOTIFICATION_ID, "正在推流");
        // A null intent or a missing extra gives -1, which matches neither type, so only the
        // notification appears.
        int type = intent == null ? -1 : intent.getIntExtra(EXTRA_TYPE, -1);
        if (type == TYPE_RTMP) {
            RtmpLiveManager.getInstance().startPush();
        } else if (type == TYPE_MULTI) {
            ScreenPushManager.getInstance().startScreen();
        }
        // After the system kills the service, it is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}
