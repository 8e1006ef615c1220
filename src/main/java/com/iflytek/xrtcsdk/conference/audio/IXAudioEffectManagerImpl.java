/*
 * Wraps a native background-music engine behind one shared object. sharedInstance builds it the
 * first time it is called, and the constructor then asks native code to create its own instance.
 * destroySharedInstance releases that native instance and clears the reference, so the next
 * sharedInstance call builds a new pair. Each playback, volume, seek, query or observer method
 * first logs the call, then checks AudioSwitch.isBgmEnabled(). When BGM is disabled, the method
 * reports ERROR_CODE_BGM_DISABLE through onErrorCallBack and returns early, giving false or 0
 * where it has a result. Only when BGM is enabled does it pass the call to the matching native
 * method.
 */
package com.iflytek.xrtcsdk.conference.audio;

import android.content.Context;

import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.core.AudioSwitch;
import com.iflytek.xrtcsdk.conference.IXRTCCloudDef;
import com.iflytek.xrtcsdk.conference.impl.IXRTCCloudImpl;

/**
 * 音效管理器
 */
public class IXAudioEffectManagerImpl extends IXAudioEffectManager {
    public static final String TAG = "IXAudioEffectManagerImp";
    /**
     * Set and cleared only inside the class-locked blocks below. It is public, though, so other
     * code can read or overwrite it without the lock.
     */
    public static IXAudioEffectManagerImpl instance;

    /**
     * Runs the native release and then clears the field, both under the class lock, so a
     * concurrent sharedInstance cannot return an object whose native side is being torn down. When
     * no instance exists, it does nothing.
     */
    public static void destroySharedInstance() {
        synchronized (IXAudioEffectManagerImpl.class) {
            if (instance != null) {
                IXLog.i(TAG, "destroySharedInstance: ");
                instance.releaseNativeInstance();
                instance = null;
            }
        }
    }

    /**
     * The context is used only when the object is first built. Later calls return the existing
     * object and ignore the argument, even if it is a different context.
     */
    public static IXAudioEffectManager sharedInstance(Context context) {
        synchronized (IXAudioEffectManagerImpl.class) {
            if (instance == null) {
                instance = new IXAudioEffectManagerImpl(context);
            }
            return instance;
        }
    }

    /**
     * 背景音乐开始播放
     *
     * @param musicParam 音乐文件
     * @return 成功返回true，失败返回false
     */
    @Override
    public boolean startPlayMusic(AudioMusicParam musicParam) {
        // A null parameter is rejected before the switch check, so the method returns false
        // without an error report.
        if (null == musicParam) {
            IXLog.i(TAG, "startPlayMusic: musicParam is null");
            return false;
        }
        IXLog.i(TAG, "startPlayMusic: " + musicParam.toString());
        // The switch is read on every call, not once at construction, so changing it affects later
        // calls on an instance that already exists.
        if (!AudioSwitch.isBgmEnabled()) {
            this.onErrorCallBack(musicParam.id, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return false;
        }
        // The boolean result comes straight from the native side.
        return native_startPlayMusic(musicParam);
    }

    /**
     * 背景音乐暂停播放
     * @param id 音乐ID
     */
    @Override
    public void pausePlayMusic(int id) {
        IXLog.i(TAG, "pausePlayMusic id: " + id);
        if (!AudioSwitch.isBgmEnabled()) {
            this.onErrorCallBack(id, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return;
        }
        native_pausePlayMusic(id);
    }

    /**
     * 背景音乐恢复播放
     * @param id 音乐ID
     */
    @Override
    public void resumePlayMusic(int id) {
        IXLog.i(TAG, "resumePlayMusic id: " + id);
        if (!AudioSwitch.isBgmEnabled()) {
            this.onErrorCallBack(id, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return;
        }
        native_resumePlayMusic(id);
    }

    /**
     * 背景音乐停止播放
     * @param id 音乐ID
     */
    @Override
    public void stopPlayMusic(int id) {
        IXLog.i(TAG, "stopPlayMusic id: " + id);
        if (!AudioSwitch.isBgmEnabled()) {
            this.onErrorCallBack(id, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return;
        }
        native_stopPlayMusic(id);
    }

    /**
     * 设置背景音乐本地播放音量
     * @param id     音乐ID
     * @param volume 音量大小
     */
    @Override
    public void setMusicPlayoutVolume(int id, int volume) {
        IXLog.i(TAG, "setMusicPlayoutVolume id:%d, volume:%d ", id, volume);
        if (!AudioSwitch.isBgmEnabled()) {
            this.onErrorCallBack(id, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return;
        }
        native_setMusicPlayoutVolume(id, volume);
    }

    /**
     * 设置背景音乐发布音量
     * @param id     音乐ID
     * @param volume 音量大小
     */
    @Override
    public void setMusicPublishVolume(int id, int volume) {
        IXLog.i(TAG, "setMusicPublishVolume id:%d, volume:%d ", id, volume);
        if (!AudioSwitch.isBgmEnabled()) {
            this.onErrorCallBack(id, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return;
        }
        native_setMusicPublishVolume(id, volume);
    }

    /**
     * 调整背景音乐的播放位置，拖动进度条
     * @param id 音乐ID
     * @param pts 单位毫秒
     */
    @Override
    public void seekMusicToPosInMS(int id, int pts) {
        IXLog.i(TAG, "seekMusicToPosInMS id:%d, pts:%d ", id, pts);
        if (!AudioSwitch.isBgmEnabled()) {
            this.onErrorCallBack(id, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return;
        }
        native_seekMusicToPosInMS(id, pts);
    }

    /**
     * 获取背景音乐当前播放时间
     * @param id 音乐ID
     * @return 单位毫秒
     */
    @Override
    public long getMusicCurrentPosInMS(int id) {
        IXLog.i(TAG, "getMusicCurrentPosInMS id:%d", id);
        if (!AudioSwitch.isBgmEnabled()) {
            this.onErrorCallBack(id, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            // When BGM is disabled, this returns 0, the same value as a track at its very start.
            return 0;
        }
        long currentPos = native_getMusicCurrentPosInMS(id);
        IXLog.i(TAG, "getMusicCurrentPosInMS currentPos:" + currentPos);
        return currentPos;
    }

    /**
     * 获取音乐文件时长
     * @param path 音频文件路径
     * @return 毫秒
     */
    @Override
    public long getMusicDurationInMS(String path) {
        IXLog.i(TAG, "getMusicDurationInMS path:" + path);
        if (!AudioSwitch.isBgmEnabled()) {
            // No music id applies to a path query, so 0 is passed as the id in the error report.
            this.onErrorCallBack(0, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return 0;
        }
        long duration = native_getMusicDurationInMS(path);
        IXLog.i(TAG, "getMusicDurationInMS duration:" + duration);
        return duration;
    }

    /**
     * 设置背景音乐回调
     * @param id       音乐ID
     * @param observer 背景音乐回调
     */
    @Override
    public void setMusicObserver(int id, IXMusicPlayObserver observer) {
        IXLog.i(TAG, "setMusicObserver id: " + id);
        if (!AudioSwitch.isBgmEnabled()) {
            this.onErrorCallBack(id, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return;
        }
        native_setMusicObserver(id, observer);
    }

    /**
     * 设置全部音效音量
     * @param volume 音量大小
     */
    @Override
    public void setAllMusicVolume(int volume) {
        IXLog.i(TAG, "setAllMusicVolume volume: " + volume);
        if (!AudioSwitch.isBgmEnabled()) {
            // This call covers all music, so 0 again fills the id in the error report.
            this.onErrorCallBack(0, IXRTCCloudDef.ERROR_CODE_BGM_DISABLE, "the BGM function is disabled");
            return;
        }
        native_setAllMusicVolume(volume);
    }

    /**
     * Only writes an error log line with the id, code and message; nothing here reaches an
     * IXMusicPlayObserver. Being public, it can also be called from outside this class.
     */
    public void onErrorCallBack(int id, int errCode, String errMsg) {
        IXLog.e(TAG, "handleOnErrorCallBack musicId: " + id + " errCode:" + errCode + " errMsg:" + errMsg);
    }

    /**
     * native method
     */
    private native void native_audioSharedInstance(Context context);
    /**
     * Each method below pairs with one public method above. The two lifecycle methods are reached
     * only through the constructor and releaseNativeInstance.
     */
    private native void native_destroySharedInstance();
    private native boolean native_startPlayMusic(AudioMusicParam musicParam);
    private native void native_pausePlayMusic(int id);
    private native void native_resumePlayMusic(int id);
    private native void native_stopPlayMusic(int id);
    private native void native_setMusicPlayoutVolume(int id, int volume);
    private native void native_setMusicPublishVolume(int id, int volume);
    private native void native_seekMusicToPosInMS(int id, int pts);
    private native long native_getMusicCurrentPosInMS(int id);
    private native long native_getMusicDurationInMS(String path);
    private native void native_setMusicObserver(int id, IXMusicPlayObserver observer);
    private native void native_setAllMusicVolume(int volume);

    /**
     * Public, so an object can also be built directly without going through sharedInstance. Every
     * construction asks the native side to create its instance, whether or not the object is
     * stored in the shared field.
     */
    public IXAudioEffectManagerImpl(Context context) {
        IXLog.i(TAG, "sharedInstance: ");
        native_audioSharedInstance(context);
    }

    /**
     * In the shown code, the only caller is destroySharedInstance, which holds the class lock
     * while calling it.
     */
    private void releaseNativeInstance() {
        native_destroySharedInstance();
    }
}
