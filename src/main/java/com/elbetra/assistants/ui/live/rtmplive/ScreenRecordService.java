/*
 * Owns the notification channel and the shared static startForeground that both screen services
 * use to enter the foreground. On O and later, the notification is posted to that channel before
 * the service is started with startForegroundService. The type extra picks which recorder
 * onStartCommand starts after the notification is up.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.live.record.LiveRecordModel;
import com.elbetra.assistants.ui.live.record.ScreenRecordHelper;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

/**
 * The foreground service that screen capture needs: start(context, type) brings it up with its
 * notification, then starts the recorder the type names (TYPE_SCREEN: ScreenRecordHelper, the
 * multi-camera and game push; TYPE_LIVE: LiveRecordModel, recording the live room). stop() ends it.
 */
public class ScreenRecordService extends Service {
    public static final int TYPE_SCREEN = 1;
    public static final int TYPE_LIVE = 2;
    /**
     * The channel is package-private so that both services post to the same channel.
     */
    static final String CHANNEL_ID = "screen_record";
    private static final String EXTRA_TYPE = "type";
    /**
     * This differs from ScreenRecordListenerService's 1202, so each service posts its own
     * notification.
     */
    private static final int NOTIFICATION_ID = 1201;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ScreenRecordService.class);
        intent.putExtra(EXTRA_TYPE, type);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            LogUtils.e("ScreenRecordService start " + e.getMessage());
        }
    }

    public static void stop() {
        Context context = MyApp.getContext();
        context.stopService(new Intent(context, ScreenRecordService.class));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(this, NOTIFICATION_ID, "正在录屏");
        // A null intent or a missing extra gives 0, which matches neither TYPE_SCREEN (1) nor
        // TYPE_LIVE (2), so no recorder starts.
        int type = intent == null ? 0 : intent.getIntExtra(EXTRA_TYPE, 0);
        if (type == TYPE_SCREEN) {
            ScreenRecordHelper.get().startScreen();
        } else if (type == TYPE_LIVE) {
            LiveRecordModel.get().startScreen();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Puts service in the foreground with a plain notification of the media-projection type.
     */
    static void startForeground(Service service, int id, String text) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels exist only from O. Creating a channel whose id already exists
        // again reuses that channel, so a repeated start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "录屏", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(service, CHANNEL_ID);
        } else {
            // Before O the builder takes no channel.
            builder = new Notification.Builder(service);
        }
        // A notification without a small icon is rejected when used for startForeground, so the
        // icon must stay.
        Notification notification = builder.setSmallIcon(R.mipmap.logo)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(text)
                .build();
        // From Q, the foreground type is given, so the service is marked as a media-projection
        // service while screen capture runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            service.startForeground(id, notification);
        }
    }
}
