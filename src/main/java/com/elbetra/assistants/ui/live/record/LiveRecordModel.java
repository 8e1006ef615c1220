/*
 * Records the screen, and optionally the microphone, to an MP4 file through one shared instance.
 * init fixes the video size. setScreenData hands the capture permission result to the base class
 * and starts the record service. startScreen then builds a MediaRecorder whose input surface is
 * fed by a virtual display of the screen. A one-second ticker reports elapsed time, and onComplete
 * tears everything down before reporting the file or an error.
 */
package com.elbetra.assistants.ui.live.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.ScreenUtils;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.rtmplive.ScreenRecordService;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MediaCodecUtils;
import com.elbetra.assistants.utils.RxSchedulers;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class LiveRecordModel extends BaseRecordModel implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {
    private VirtualDisplay virtualDisplay;
    private MediaRecorder mRecorder;
    private int mWidth;
    private int mHeight;
    /**
     * Holder idiom: the instance is created when get() first loads this class, and the JVM does
     * that thread-safely.
     */
    private static class RecordScreenHelperHolder {
        static final LiveRecordModel INSTANCE = new LiveRecordModel();
    }

    private String videoPath;
    private IRecordLiveHelperCallback mCallback;
    /**
     * Private, so get() is the only way in. The single instance keeps its callback and size
     * between recordings.
     */
    private LiveRecordModel() {
    }
    private Disposable disposable;
    private boolean isRecordVolume;
    private int mDpi;
    /**
     * Recorder errors and info events are only logged; they neither stop recording nor reach the
     * callback.
     */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        LogUtils.e("RecordLiveHelper onError  " + what + " ， " + extra);
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        LogUtils.e("RecordLiveHelper onInfo  " + what + " ， " + extra);
    }
    public void setCallback(IRecordLiveHelperCallback callback) {
        mCallback = callback;
    }
    public static LiveRecordModel get() {
        return RecordScreenHelperHolder.INSTANCE;
    }
    /**
     * A zero width or height from checkAvc1 makes startScreen refuse to record. The chosen width
     * is also stored as the toggle config's record size.
     */
    public void init(boolean isRecordVolume,int width){
        this.isRecordVolume = isRecordVolume;
        this.mDpi = ScreenUtils.getScreenDensityDpi();
        Point point = MediaCodecUtils.checkAvc1(width);
        mWidth = point.x;
        mHeight = point.y;
        LiveModel.getToggleConfig().recordSize = mWidth;
        LogUtils.e("LiveRecordHelper mWidth * mHeight : "+ mWidth + " , "+ mHeight);
    }

    public void setScreenData(Context context, Intent data, int resultCode) {
        super.setScreenData(data,resultCode);
        ScreenRecordService.start(context,ScreenRecordService.TYPE_LIVE);
    }

    public void startScreen(){
        LogUtils.e("RecordLiveHelper " + mWidth +" ," +mHeight+ " , isRecordVolume : "+isRecordVolume);
        // This also catches a start without init, since the fields default to zero. No recorder is
        // created in this case.
        if(mWidth == 0 || mHeight == 0){
            LiveModel.showToast("当前手机不支持");
            return;
        }

        checkMediaProjection();
        if (mediaProjection == null) {
            LogUtils.e("RecordLiveHelper mediaProjection is null ");
            LiveModel.showToast("当前手机不支持");
            return;
        }

        try {
            videoPath = FileConfig.createSdFilePath(FileConfig.DIR_RECORD,"lmzs-"+FileConfig.getDateName()+".mp4");
            LogUtils.e("RecordLiveHelper startScreen 111 ");
            mRecorder = new MediaRecorder();
            mRecorder.setOnErrorListener(this);
            mRecorder.setOnInfoListener(this);
            // MediaRecorder requires this order: sources before setOutputFormat; encoders, sizes
            // and rates after it; then the output file, prepare, getSurface and start.
            mRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

            // 设置音频源为麦克风
            if(isRecordVolume) {
                try {
                    // A failure here is only logged so video recording can go on. The audio
                    // encoder settings below are guarded the same way.
                    mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                }catch (Exception e){
                    LogUtils.e("RecordLiveHelper setAudioSource err " + e.getMessage());
                }

            }
            // 设置输出格式为MPEG_4
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            LogUtils.e("RecordLiveHelper startScreen 222 ");
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

            // 设置音频编码为AAC
            if(isRecordVolume) {
                try {
                    mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    // 设置音频采样率、比特率、通道数
                    mRecorder.setAudioSamplingRate(44100);
                    mRecorder.setAudioEncodingBitRate(128000);
                    mRecorder.setAudioChannels(2);
                }catch (Exception e){
                    LogUtils.e("RecordLiveHelper setAudioEncoder err " + e.getMessage());
                }

            }

            LogUtils.e("RecordLiveHelper startScreen 333 ");
            mRecorder.setVideoSize(mWidth, mHeight);
            // The bitrate below is 4 * 1024 * 1024 = 4,194,304 bits per second.
            mRecorder.setVideoFrameRate(30);
            // 设置视频比特率
            mRecorder.setVideoEncodingBitRate(4*1024*1024);

            mRecorder.setOutputFile(videoPath);
            try {
                // A failed prepare is only logged. getSurface or start then throws into the outer
                // catch, which reports the error.
                mRecorder.prepare();
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.e(" mRecorder prepare err " + e.getMessage());
            }
            LogUtils.e("RecordLiveHelper startScreen 444 ");
            // Renders the screen at the recorder's size and the screen density straight onto the
            // recorder's input surface.
            virtualDisplay = mediaProjection.createVirtualDisplay(
                    "LiveRecordHelper",
                    mWidth, mHeight, mDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                    mRecorder.getSurface(), null, null);

            mRecorder.start();
            LogUtils.e("RecordLiveHelper startScreen start ok ");
            isRecordScreen.set(true);
            onStartCountDown();


        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("startScreen err " + e.getMessage());
            isRecordScreen.set( false);
            if(mCallback!=null){
                // Widths above 720 blame the resolution: 1080 gets the first message, 720 the
                // second.
                if(mWidth>720){
                    mCallback.onRecordErr("录制失败, 当前分辨率不支持超清分辨率录制 ->" +mWidth+" : " + mHeight + " , " + e.getMessage());
                }else {
                    mCallback.onRecordErr("录制失败1： "+ mWidth+" : " + mHeight+ " ， "+ e.getMessage());
                }
            }
        }
    }

    private void onStartCountDown() {
        if (mCallback != null) {
            mCallback.onRecordStart();
        }
        // Disposing the old ticker first keeps only one running. interval emits 0 at once, then 1,
        // 2 and so on each second, and its errors are ignored.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(time -> {
                    if (mCallback != null) {
                        mCallback.onRecordTime(time);
                    }
                }, e -> {});
    }

    public void onComplete(boolean isCallBack) {
        // Does nothing unless recording is flagged and a recorder exists. The recorder is reset
        // and released first, then the display, flag, base state, service and ticker.
        if (isRecord() && mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
            isRecordScreen.set(false);

            super.onDestroy();
            ScreenRecordService.stop();
            if (disposable != null) {
                disposable.dispose();
            }
            if(isCallBack) {
                File file = new File(videoPath);
                // Success needs a file that exists and holds at least one byte. An empty file
                // reports an error, worded by width as in startScreen.
                if (file.exists() && file.length() > 0) {
                    if (mCallback != null) {
                        mCallback.onComplete(videoPath);
                    }
                } else {
                    LogUtils.e("RecordLiveHelper onComplete file is empty ");
                    if (mCallback != null) {
                        if (mWidth > 720) {
                            mCallback.onRecordErr("录制失败, 当前分辨率不支持超清分辨率录制 ->" + mWidth + " : " + mHeight);
                        } else {
                            mCallback.onRecordErr("录制失败2： " + mWidth + " : " + mHeight);
                        }
                    }
                }
            }else{
                // Without a callback request the listener is dropped, so it receives no further
                // events.
                mCallback =null;
            }
        }
    }

    /**
     * onRecordTime receives the ticker count, which is 0 at start and one more each second.
     */
    public interface IRecordLiveHelperCallback {
        void onRecordStart();
        void onRecordErr(String msg);
        void onRecordTime(long time);
        void onComplete(String videoPath);
    }

}
