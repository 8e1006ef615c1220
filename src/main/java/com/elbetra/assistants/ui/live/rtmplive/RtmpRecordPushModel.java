package com.elbetra.assistants.ui.live.rtmplive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.elbetra.assistants.utils.LogUtils;

/**
 * The live room's push model: pushData holds the target and settings the user chose last, and the
 * push itself runs in RtmpLiveManager (screen capture, encoder, one pusher per platform id), to
 * which this hands pushData as its pending config once the screen capture is granted.
 */
public class RtmpRecordPushModel {
    public static LivePushData pushData = new LivePushData();

    public ILiveScanDataListener liveScanDataListener;

    private RtmpRecordPushModel() {
    }

    private static class Holder {
        static final RtmpRecordPushModel INSTANCE = new RtmpRecordPushModel();
    }

    public static RtmpRecordPushModel getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The listener gets the id that is pushing after each change, "" when the push ended.
     */
    public void setLiveChangeListener(ILiveChangeListener listener) {
        RtmpLiveManager.getInstance().setStateListener(listener == null ? null : listener::onLiveChange);
    }

    public void setLiveScanDataListener(ILiveScanDataListener listener) {
        this.liveScanDataListener = listener;
    }

    public void checkAudioPermission(Activity activity, Runnable onGranted) {
        RtmpLiveManager.getInstance().requestRecordPermission(activity, onGranted);
    }

    /**
     * Asks for screen capture; the result comes back to activity's onActivityResult with
     * requestCode and goes to setScreenData. page names the screen asking (for the log). A
     * running push blocks a new one.
     */
    public void createScreenCapture(Activity activity, int requestCode, int page) {
        RtmpLiveManager manager = RtmpLiveManager.getInstance();
        if (!manager.getCurrentPlatform().isEmpty()) {
            manager.showConflictMessage(toConfig(pushData));
            return;
        }
        LogUtils.i("createScreenCapture page " + page + " id " + pushData.id);
        MediaProjectionManager projectionManager =
                (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (projectionManager == null) return;
        activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), requestCode);
    }

    /**
     * Starts the push of pushData with the granted capture result.
     */
    public void setScreenData(Activity activity, Intent data, int resultCode) {
        RtmpLiveManager.pendingConfig = toConfig(pushData);
        RtmpLiveManager.getInstance().onScreenCaptureResult(activity, data, resultCode);
    }

    private static LiveConfig toConfig(LivePushData d) {
        LiveConfig config = new LiveConfig();
        config.platformId = d.id;
        config.rtmpUrl = d.url;
        config.resolution = d.resolution;
        config.frameRate = d.frameRate;
        config.voiceEnabled = d.isVoice;
        return config;
    }

    public boolean checkId(String id) {
        return RtmpLiveManager.getInstance().isPushing(id);
    }

    /**
     * Id of the platform pushing now, "" when none.
     */
    public String getOnlineId() {
        return RtmpLiveManager.getInstance().getCurrentPlatform();
    }

    /**
     * Ends the push of id; msg is shown when it was pushing, notPushingMsg otherwise.
     */
    public void onOpenErr(String id, String msg, String notPushingMsg) {
        RtmpLiveManager.getInstance().stopPlatformWithMessage(id, msg, notPushingMsg);
    }

    public void onDestroy(String id) {
        RtmpLiveManager.getInstance().stopPlatform(id);
    }

    /**
     * Leaving the live room: ends any push and drops the listeners.
     */
    public void onDestroy() {
        String id = getOnlineId();
        if (!id.isEmpty()) {
            onDestroy(id);
        }
        liveScanDataListener = null;
        RtmpLiveManager.getInstance().reset();
    }

    public interface ILiveChangeListener {
        void onLiveChange(String ids);

        /**
         * A message for the user; RtmpLiveManager shows its own toasts, so nothing here calls it.
         */
        void onShowToast(String msg);
    }

    public interface ILiveScanDataListener {
        void getUrl(String url);
    }
}
