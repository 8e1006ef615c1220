/*
 * Streams the screen, and optionally the microphone, to RTMP servers, keeping one StreamPusher and
 * one executor per platform id in two maps that are kept in step. onScreenCaptureResult stores the
 * capture result. startPush then reads the static pendingConfig, sizes the encoder through static
 * StreamConfig fields, registers a StreamPusher, feeds it from a ScreenRecorder and an AudioPusher
 * through one callback, and runs it on its own executor. Push results are reposted to
 * MyApp.mainHandler before they toast or stop the platform. stopPlatformWithMessage and
 * releasePushers undo this work, and two listeners report push state and scanned URLs to the UI.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.LiveTelecastItemBean;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PermissionHelper;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.ui.live.cache.ScreenCaptureHelper;

import live.rtmp.push.audio.AudioPusher;
import me.lake.librestreaming.buffer.ResParameter;
import live.rtmp.push.log.PushLogger;
import me.lake.librestreaming.screen.ScreenRecorder;
import live.rtmp.push.screen.StreamPusher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmpLiveManager extends ScreenCaptureHelper {

    /**
     * Settings for the next startPush, which reads them at call time. RtmpLiveView also takes its
     * default resolution, frame rate and voice flag from here. The field is static and mutable, so
     * every caller shares one instance.
     */
    public static LiveConfig pendingConfig = new LiveConfig();

    /**
     * A key here means that platform is pushing. isPushing, getCurrentPlatform and
     * showConflictMessage read only these keys, and executors holds the matching executor under
     * the same id.
     */
    private final Map<String, StreamPusher> pushers = new HashMap<>();
    private final Map<String, ExecutorService> executors = new HashMap<>();
    public OnUrlSelectedListener urlListener;
    private OnPushStateListener stateListener;

    /**
     * The capture objects are single fields, not one per platform; releasePushers releases both
     * and sets them to null.
     */
    protected ScreenRecorder videoPusher;

    protected AudioPusher audioPusher;

    private RtmpLiveManager() {
    }

    /**
     * Holder class: the instance is created when getInstance first touches this class, and JVM
     * class initialisation makes that creation happen once.
     */
    private static class InstanceHolder {
        static final RtmpLiveManager INSTANCE = new RtmpLiveManager();
    }

    public static RtmpLiveManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * On failure, the platform name is put in front of the message, that text is used for both
     * toasts, and the platform is stopped.
     */
    private void onPushResult(boolean result, LiveConfig config, String errMsg) {
        if (result) {
            onPushSuccess(config.platformId);
        } else {
            errMsg = LiveTelecastItemBean.getName(config.platformId) + errMsg;
            stopPlatformWithMessage(config.platformId, errMsg, errMsg);
        }
    }

    /**
     * The pusher's result is reposted to MyApp.mainHandler, so the maps, toasts and listener are
     * touched on that handler's thread.
     */
    private void postPushResult(LiveConfig config, boolean result, String errMsg) {
        MyApp.mainHandler.post(() -> onPushResult(result, config, errMsg));
    }

    private void setPushCallback(StreamPusher pusher, LiveConfig config) {
        pusher.setOnResultListener((result, errMsg) -> postPushResult(config, result, errMsg));
    }

    private void onPushSuccess(String id) {
        String platformName = LiveTelecastItemBean.getName(id);
        ToastUtils.showToast(MyApp.getAppContext(), platformName + "平台推流成功");
        if (stateListener != null) {
            stateListener.onPushStateChanged(id);
        }
    }

    /**
     * With exactly one pusher, the toast names that pusher's platform, whatever config holds. With
     * none or several, it says either that config's own platform is live or that screen recording
     * is in use.
     */
    public void showConflictMessage(LiveConfig config) {
        if (this.pushers.size() == 1) {
            try {
                String otherId = this.pushers.keySet().iterator().next();
                ToastUtils.showToast(MyApp.getAppContext(), LiveTelecastItemBean.getName(otherId) + "平台正在直播，请先关闭后再开启");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(MyApp.getAppContext(), "有平台正在直播，请先关闭后再开启");
            }
            return;
        }

        if (this.pushers.containsKey(config.platformId)) {
            ToastUtils.showToast(MyApp.getAppContext(), "当前平台正在直播");
        } else {
            ToastUtils.showToast(MyApp.getAppContext(), "当前app正在使用录屏功能，请结束后再使用");
        }
    }

    /**
     * onSuccess runs only when the helper reports the permissions granted; a denial just shows a
     * toast.
     */
    public void requestRecordPermission(Activity activity, Runnable onSuccess) {
        PermissionHelper.requestAudioAndStorage(activity, new permission.PermissionCallback() {
            @Override
            public void onDenied(String[] permission) {
                ToastUtils.showToast(MyApp.getAppContext(), "录音权限已拒绝，如需使用请开启");
            }

            @Override
            public void onGranted(String[] permission) {
                if (onSuccess != null)
                    onSuccess.run();
            }
        });
    }

    public boolean isPushing(String platformId) {
        return pushers.containsKey(platformId);
    }

    /**
     * Returns "" when nothing is pushing. With several pushers, it returns whichever key the
     * HashMap iterates first.
     */
    public String getCurrentPlatform() {
        if (pushers.size() > 0) {
            return pushers.keySet().iterator().next();
        } else {
            return "";
        }
    }

    /**
     * Capture is released and the maps cleared only when no platform is pushing, so a live push
     * survives this call. Both listeners are dropped either way.
     */
    public void reset() {
        if (this.pushers.size() == 0) {
            releasePushers();
            pushers.clear();
            executors.clear();
        }
        this.stateListener = null;
        this.urlListener = null;
    }

    public void stopPlatform(String id) {
        stopPlatformWithMessage(id, "直播已结束", "当前平台，未开播");
    }

    /**
     * Order: stop and release the pusher, shut down its executor, show the toast, tear down the
     * shared capture with releasePushers, drop both map entries, then send "" to the state
     * listener. An id that is not pushing only gets the tipMessage2 toast.
     */
    public void stopPlatformWithMessage(String id, String tipMessage1, String tipMessage2) {
        if (pushers.containsKey(id)) {
            StreamPusher pusher = pushers.get(id);
            if (pusher != null) {
                pusher.stop();
                pusher.release();
            }
            ExecutorService executor = executors.get(id);
            if (executor != null) {
                executor.shutdown();
            }
            ToastUtils.showToast(MyApp.getAppContext(), tipMessage1);
            releasePushers();
            pushers.remove(id);
            executors.remove(id);
            if (stateListener != null) {
                stateListener.onPushStateChanged("");
            }
        } else {
            ToastUtils.showToast(MyApp.getAppContext(), tipMessage2);
        }
    }

    public void setStateListener(OnPushStateListener listener) {
        this.stateListener = listener;
    }

    public void setUrlListener(OnUrlSelectedListener listener) {
        this.urlListener = listener;
    }

    /**
     * Stores the capture result through the parent's setResult, then starts
     * ScreenRecordListenerService. startPush returns at once while resultData is null.
     */
    public void onScreenCaptureResult(Context context, Intent data, int resultCode) {
        super.setResult(data, resultCode);
        ScreenRecordListenerService.start(context, 0);
    }

    /**
     * Checks run in order: a capture result and pendingConfig exist, ensureProjection leaves a
     * projection, and the URL is non-empty. Each failure returns before any pusher is created.
     */
    public void startPush() {
        if (resultData == null || pendingConfig == null) return;

        ensureProjection();
        if (projection == null) {
            ToastUtils.showToast(MyApp.getAppContext(), "当前手机不支持");
            return;
        }
        if (TextUtils.isEmpty(pendingConfig.rtmpUrl)) {
            ToastUtils.showToast(MyApp.getAppContext(), "地址不能为空");
            return;
        }

        // Platform 1004 uses fixed values VIDEO_WIDTH=540, VIDEO_HEIGHT=960 and VIDEO_BITRATE=512000, ignoring the resolution
        // setting.
        if ("1004".equals(pendingConfig.platformId)) {
            me.lake.librestreaming.rtmp.StreamConfig.VIDEO_WIDTH = 540;
            me.lake.librestreaming.rtmp.StreamConfig.VIDEO_HEIGHT = 960;
            me.lake.librestreaming.rtmp.StreamConfig.VIDEO_BITRATE = 512000;
        } else {
            // The ratio ScreenUtils.getScreenWidth()/ScreenUtils.getScreenHeight() keeps VIDEO_WIDTH in proportion to VIDEO_HEIGHT. With ScreenUtils.getScreenWidth()=1080 and
            // ScreenUtils.getScreenHeight()=2400, scale is 0.45, so case 1 gives VIDEO_WIDTH=576 and case 0 gives VIDEO_WIDTH=432.
            float scale = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 1f / com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
            switch (pendingConfig.resolution) {
                // Uses the full screen size, for example 1080x2400, at a bitrate of 2048*1024 =
                // 2097152.
                case 2:
                    me.lake.librestreaming.rtmp.StreamConfig.VIDEO_BITRATE = 2048 * 1024;
                    me.lake.librestreaming.rtmp.StreamConfig.VIDEO_WIDTH = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
                    me.lake.librestreaming.rtmp.StreamConfig.VIDEO_HEIGHT = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
                    break;
                // default sits before case 1, so any resolution other than 0 or 2 falls through to
                // case 1's values (VIDEO_BITRATE = 1048576).
                default:
                case 1:
                    me.lake.librestreaming.rtmp.StreamConfig.VIDEO_BITRATE = 1024 * 1024;
                    me.lake.librestreaming.rtmp.StreamConfig.VIDEO_HEIGHT = 1280;
                    me.lake.librestreaming.rtmp.StreamConfig.VIDEO_WIDTH = (int) (scale * me.lake.librestreaming.rtmp.StreamConfig.VIDEO_HEIGHT);
                    break;
                // 500*1024 = 512000, the same bitrate platform 1004 uses, at a height of 960.
                case 0:
                    me.lake.librestreaming.rtmp.StreamConfig.VIDEO_BITRATE = 500 * 1024;
                    me.lake.librestreaming.rtmp.StreamConfig.VIDEO_HEIGHT = 960;
                    me.lake.librestreaming.rtmp.StreamConfig.VIDEO_WIDTH = (int) (scale * me.lake.librestreaming.rtmp.StreamConfig.VIDEO_HEIGHT);
                    break;
            }
        }
        // The frame rate is applied on every path, including platform 1004, and is also handed to
        // the StreamPusher.
        me.lake.librestreaming.rtmp.StreamConfig.VIDEO_FPS = pendingConfig.frameRate;
        final StreamPusher pusher = new StreamPusher(pendingConfig.frameRate);
        LogUtil.logInfo("rtmp resolution : " + pendingConfig.resolution + " ， frameRate ： " + pendingConfig.frameRate);
        // the stream key is the last path segment of the url, keep it out of the log
        LogUtil.logInfo("rtmp url : " + pendingConfig.rtmpUrl.substring(0, pendingConfig.rtmpUrl.lastIndexOf('/') + 1) + "***");
        setPushCallback(pusher, pendingConfig);
        pusher.setUrl(pendingConfig.rtmpUrl);

        // The pusher is registered before capture starts, so the failure paths below can find,
        // stop and release it through stopPlatformWithMessage. A second start for the same id
        // replaces the earlier entry.
        pushers.put(pendingConfig.platformId, pusher);

        LogUtil.logInfo("VIDEO_WIDTH, VIDEO_HEIGHT : " + me.lake.librestreaming.rtmp.StreamConfig.VIDEO_WIDTH + " , " + me.lake.librestreaming.rtmp.StreamConfig.VIDEO_HEIGHT);
        // Video and audio share this callback, so both streams go into the same pusher.
        me.lake.librestreaming.rtmp.RtmpDataCallback callback = (data, length) -> {
            if (pusher != null) {
                pusher.putData(data, length);
            }
        };

        try {
            videoPusher = new ScreenRecorder(callback, projection);
            videoPusher.start();
            PushLogger.log("pushData.isVoice ： " + pendingConfig.voiceEnabled);
            if (pendingConfig.voiceEnabled) {
                audioPusher = new AudioPusher(new ResParameter());
                // A failed prepare stops the platform, which also releases the screen recorder
                // just started, and returns before the executor is created.
                if (!audioPusher.prepare(null)) {
                    Log.e("RtmpLive", "音频推流失败 ： ");
                    String audioMsg = LiveTelecastItemBean.getName(pendingConfig.platformId) + "音频推流失败";
                    stopPlatformWithMessage(pendingConfig.platformId, audioMsg, audioMsg);
                    return;
                } else {
                    audioPusher.start(callback);
                }
            }
            capturing = true;
        } catch (Exception e) {
            e.printStackTrace();
            capturing = false;
            releasePushers();
            Log.e("RtmpLive", "推流异常 ： " + e.getMessage());
            String errMsg = LiveTelecastItemBean.getName(pendingConfig.platformId) + "推流异常";
            stopPlatformWithMessage(pendingConfig.platformId, errMsg, errMsg);
            return;
        }
        // Reached only when capture started. The pusher runs as a task on its own pool, which is
        // kept so stopPlatformWithMessage can shut it down.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(pusher);
        executors.put(pendingConfig.platformId, executor);
    }

    /**
     * The listener service is stopped first. Each release sits in its own try block, so one
     * failure does not skip the rest, and projection is set to null even if stop threw.
     */
    public void releasePushers() {
        ScreenRecordListenerService.stop();
        capturing = false;
        try {
            if (videoPusher != null) {
                videoPusher.release();
                videoPusher = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(audioPusher != null) {
                audioPusher.release();
                audioPusher = null;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(projection != null){
                projection.stop();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        projection = null;
    }

    /**
     * Receives the platform id after a successful push and "" after a stop.
     */
    public interface OnPushStateListener {
        void onPushStateChanged(String platformId);
    }

    /**
     * RtmpLiveView registers one before opening the QR scanner; it writes the given url into the
     * address field.
     */
    public interface OnUrlSelectedListener {
        void onUrlReady(String url);
    }
}
