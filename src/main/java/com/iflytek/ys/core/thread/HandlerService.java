/*
 * Runs a service's lifecycle work and every start intent one at a time on a single HandlerThread.
 * onCreate creates the thread and queues init, each onStartCommand queues its intent, and
 * onDestroy queues release, so subclasses see onInit first, then intents in arrival order, then
 * onRelease followed by the thread quitting.
 */
package com.iflytek.ys.core.thread;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

public abstract class HandlerService extends Service implements Handler.Callback {
    public static final String TAG = "HandlerService";
    public static final int MSG_INIT = 0;
    public static final int MSG_HANDLE_INTENT = 1;
    public static final int MSG_QUIT = 2;
    public HandlerThread handlerThread;

    public Handler handler;

    public abstract void onInit();

    public abstract void onHandleIntent(Intent intent);

    public abstract void onRelease();

    public Handler getHandler(){
        return handler;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case MSG_INIT:
                onInit();
                break;
            case MSG_QUIT:
                onRelease();
                // Quitting after onRelease keeps the release work on the worker thread.
                handlerThread.quit();
                break;
            case MSG_HANDLE_INTENT:
                Object obj = message.obj;
                // A null intent fails this check and is skipped.
                if(obj instanceof Intent){
                    onHandleIntent(((Intent) obj));
                }
                break;
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        handler.sendEmptyMessage(MSG_INIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.sendEmptyMessage(MSG_QUIT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message msg = handler.obtainMessage(MSG_HANDLE_INTENT);
        msg.arg1 = flags;
        msg.arg2 = startId;
        msg.obj = intent;
        handler.sendMessage(msg);
        // Flags and startId travel in arg1 and arg2, but handleMessage passes only the intent on;
        // not-sticky means the system does not restart the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }
}
