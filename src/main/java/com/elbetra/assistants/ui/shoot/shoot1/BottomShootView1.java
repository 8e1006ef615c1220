/*
 * Drives the bottom control bar of a camera screen that takes photos or records video in pausable
 * segments. The shoot button reports taps through the listener callbacks here. An optional
 * countdown delays the shot, after which either a picture is saved or a ShootRecordHelper1 is
 * created and fed preview frames from the camera's data-out listener while isRecordVideo is set.
 * Each pause ends a segment, and its file path is collected in mTempRecordFiles. Completing opens
 * a single segment in the editor directly, or first merges all segments on an IO thread. The
 * atomic flags are shared between the UI thread and the recorder and frame callbacks, and
 * initShoot must run first because it supplies the camera and registers the frame listener.
 */
package com.elbetra.assistants.ui.shoot.shoot1;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ObdeTix.box.LSODataFormatType;
import com.ObdeTix.box.LSODataSizeType;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.shoot.ShootEditActivity;
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MediaCodecUtils;
import com.elbetra.assistants.utils.RxSchedulers;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.common.util.VideoEditor;
import com.dramerix.elbetra.assistant.databinding.ViewBottomShoot1Binding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BottomShootView1 extends FrameLayout implements ShootBtnView1.IShootBtnViewListener {

    public static final int TIME_3600 = 3600;
    public static int popPos = 0;
    private final BaseActivity mAct;
    private final ViewBottomShoot1Binding bind;
    private ShootLiveCameraView lsoCamera;
    private boolean isShootVideo = false;
    /**
     * True only while a segment is actively capturing; the frame callback checks it before passing
     * data to the recorder, and the elapsed-time timer uses it to tell recording seconds from
     * paused ones.
     */
    private final AtomicBoolean isRecordVideo = new AtomicBoolean(false);
    /**
     * Set once the elapsed-time timer is running, so later segments of the same recording keep
     * that timer; cleared when the whole recording completes or fails.
     */
    private final AtomicBoolean isRecordTime = new AtomicBoolean(false);
    /**
     * Marks that finishing was requested while a segment was still recording, so the recorder's
     * onComplete callback resumes finishing once the last segment file exists.
     */
    private final AtomicBoolean isRecordComplete = new AtomicBoolean(false);

    public BottomShootView1(@NonNull Context context) {
        this(context, null);
    }

    public BottomShootView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomShootView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast means this view works only inside a BaseActivity, whose loading dialog is shown
        // during processing.
        mAct = (BaseActivity) context;
        bind = ViewBottomShoot1Binding.inflate(LayoutInflater.from(context), this, true);
        bind.ivComplete.setVisibility(View.INVISIBLE);
        bind.ivComplete.setOnClickListener(v -> onCompleteRecord());
        bind.tvCountDown.setVisibility(View.INVISIBLE);
        bind.tabLayout.setVisibility(View.VISIBLE);

        bind.tvShootImage.setOnClickListener(v -> onClickTab(0));
        bind.tvShootVideo.setOnClickListener(v -> onClickTab(1));
        bind.shootBtnView.setListener(this);
        // The flash toggle stays hidden until onChangeCameraCheckLight finds the back camera in
        // use.
        bind.ivLightToggle.setVisibility(GONE);
        bind.ivLightToggle.setSelected(false);
        bind.ivLightToggle.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (lsoCamera != null) {
                lsoCamera.changeFlash();
            }
        });
    }


    public void initShoot(ShootLiveCameraView lsoCamera, ShootBottomView1Listener listener) {
        this.lsoCamera = lsoCamera;
        mListener = listener;
        // Starts in photo mode, drops segment paths from any earlier session, and reapplies the
        // saved quality so the frame listener is attached to this camera.
        onClickTab(0);
        mTempRecordFiles.clear();
        setRecordSize(ShootModel.getToggleConfig().getPreviewSizeInt());
    }

    private void onClickTab(int tab) {
        isShootVideo = tab == 1;
        bind.tvShootImage.setSelected(!isShootVideo);
        bind.tvShootVideo.setSelected(isShootVideo);
        // The tab index doubles as the button type, with 1 matching ShootBtnView1.TYPE_RECORD.
        bind.shootBtnView.setType(tab);
    }


    /**
     * 拍照
     */
    @Override
    public void onTakePicture() {
        LogUtils.i("onTakePicture mCountTime : " + mCountTime);
        // A positive countdown defers the shot; onCountTimeComplete later picks picture or video
        // from the selected tab.
        if (mCountTime > 0) {
            onShowAutoShoot();
        } else {
            takePicture();
        }
    }

    private ShootRecordHelper1 recordHelper;
    private int mRecordWidth = 1080;
    private int mRecordHeight = 1920;

    /**
     * 录像
     */
    @Override
    public void onStartRecord() {
        LogUtils.i("onStartRecord : " + mCountTime);
        if (mCountTime > 0) {
            onShowAutoShoot();
        } else {
            startRecord();
        }
    }

    /**
     * 暂停
     */
    @Override
    public void onPauseRecord() {
        // Cleared before stopping, so the frame callback stops feeding the recorder and the timer
        // starts counting paused seconds.
        isRecordVideo.set(false);
        if (recordHelper != null) {
            recordHelper.stop();
        }
    }


    private int mCountTime;

    public void setCountTime(int mCountTime) {
        this.mCountTime = mCountTime;
    }

    /**
     * 切换摄像头
     */
    public void onChangeCameraCheckLight() {
        if (lsoCamera == null) {
            return;
        }
        if (lsoCamera.isFrontCamera()) {
            bind.ivLightToggle.setVisibility(GONE);
        } else {
            bind.ivLightToggle.setVisibility(VISIBLE);
            bind.ivLightToggle.setSelected(false);
        }
    }

    public void startRecord() {
        // Each call builds a fresh recorder at the current frame size, so every resume after a
        // pause produces a separate segment file.
        recordHelper = new ShootRecordHelper1(mRecordWidth, mRecordHeight, 30, new ShootRecordHelper1.IRecordCallback() {
            @Override
            public void onComplete(String filePath) {
                mTempRecordFiles.add(filePath);
                // If completion was requested during this segment, finishing continues on the UI
                // thread now that the file is listed.
                if (isRecordComplete.get()) {
                    post(() -> onCompleteRecord());
                }
            }

            @Override
            public void onErr(int flag, String msg) {
                isRecordVideo.set(false);
                LogUtils.e("onErr " + msg);
                BottomShootView1.this.post(() -> {
                    mAct.dismissLoadingDialog();
                    // With isRecordVideo already false, onCompleteRecord resets the UI and either
                    // reports failure or finishes with the segments gathered so far.
                    onCompleteRecord();
                    ToastUtils.show(mAct, msg);
                });
            }

            @Override
            public void onStart() {
                isRecordVideo.set(true);
                isRecordComplete.set(false);
                onShowCountDown();
                // onRecordTime returns at once for later segments, so resuming does not reset the
                // elapsed time.
                onRecordTime();
            }
        });
    }

    /**
     * 画质
     */
    public void setRecordSize(int size) {
        ShootModel.getToggleConfig().setPreviewSize(size);
        // While recording, the new size is only stored; frame size and format stay fixed until
        // recording stops.
        if (isRecordVideo.get()) {
            return;
        }
        Point point = MediaCodecUtils.checkAvc1(MyApp.sScreenWidth);
        mRecordWidth = point.x;
        mRecordHeight = point.y;
        if (lsoCamera == null) {
            return;
        }
        lsoCamera.setForceDataOutSize(mRecordWidth, mRecordHeight);
        // 720 selects NV21 frames; any other value selects YUV420P.
        LSODataFormatType lsoDataFormatType = (size == 720) ? LSODataFormatType.NV21 : LSODataFormatType.YUV420P;
        lsoCamera.setOnPlayerDataOutListener(lsoDataFormatType, LSODataSizeType.TYPE_FULL, (formatType, data, width, height, screenRotation) -> {
            if (isRecordVideo.get() && recordHelper != null) {
                recordHelper.onPreviewFrame(data);
            }
            // Keeps the record size in step with the frames actually delivered, so the next
            // segment and the next picture use the real size.
            if (mRecordWidth != width || mRecordHeight != height) {
                mRecordWidth = width;
                mRecordHeight = height;
            }
        });
    }

    public void onClickView() {
        bind.shootBtnView.onClickView();
    }

    /**
     * 停止录制
     */
    public void recordVideoPause() {
        // Goes through the button so its state and drawing change as well; the button then calls
        // back into onPauseRecord here.
        if (isRecordVideo.get()) {
            bind.shootBtnView.onStopRecord();
        }
    }

    private Disposable mCountTimeDisposable;
    private ShootBottomView1Listener mListener;

    private void onShowAutoShoot() {
        if (mCountTimeDisposable != null) {
            mCountTimeDisposable.dispose();
        }
        // intervalRange emits 0 to mCountTime once a second starting immediately, so the listener
        // sees the remaining seconds: with mCountTime 3 it gets 3, 2, 1, 0 over three seconds,
        // then completion shoots. Errors are ignored.
        mCountTimeDisposable = Observable.intervalRange(0, mCountTime + 1, 0, 1, TimeUnit.SECONDS).compose(RxSchedulers.io_main()).doOnComplete(this::onCountTimeComplete).subscribe(aLong -> {
            int time = (int) (mCountTime - aLong);
            if (mListener != null) {
                mListener.onCountTimeShoot(time);
            }
        }, throwable -> {
        });
    }

    private void onCountTimeComplete() {
        if (isShootVideo) {
            startRecord();
        } else {
            takePicture();
        }
    }

    private void onShowCountDown() {
        bind.tabLayout.setVisibility(View.INVISIBLE);
        bind.tvCountDown.setVisibility(View.VISIBLE);
    }

    /**
     * 完成视频录制
     */
    public void onCompleteRecord() {
        // Finishing mid-segment only stops the recorder; its onComplete sees isRecordComplete and
        // calls back here once the segment file is in the list.
        if (isRecordVideo.get()) {
            isRecordComplete.set(true);
            onPauseRecord();
            return;
        }
        onStopRecordUI();
        if (mTempRecordFiles.isEmpty()) {
            ToastUtils.show(mAct, "视频录制失败");
            isRecordTime.set(false);
            isRecordComplete.set(false);
            return;
        }
        mAct.showLoadingDialog("数据处理中...");
        mPauseTime = 0;
        // A single segment needs no merge and goes straight to the editor.
        if (mTempRecordFiles.size() == 1) {
            mAct.dismissLoadingDialog();
            try {
                ToastUtils.show(mAct, "拍摄录制完成");
                ShootEditActivity.start(mAct, mTempRecordFiles.get(0));
                mTempRecordFiles.clear();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mAct, "视频录制失败");
            }
            isRecordVideo.set(false);
            isRecordTime.set(false);
            isRecordComplete.set(false);
        } else {
            // Merging runs off the UI thread; dialog dismissal, navigation and flag resets return
            // to it through runOnUiThread.
            ThreadUtils.getIoPool().execute(() -> {
                VideoEditor videoEditor = new VideoEditor();
                String endPath = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "lmzs-shoot-" + System.currentTimeMillis() + ".mp4");
                // A return value of 0 is treated as success everywhere below.
                int isOk = videoEditor.mergeVideo(mTempRecordFiles, endPath);
                LogUtils.e("onMergeVideo isOk " + isOk + " , videoSize " + mTempRecordFiles.size());
                mAct.runOnUiThread(() -> {
                    mAct.dismissLoadingDialog();
                    try {
                        if (isOk == 0) {
                            ToastUtils.show(mAct, "拍摄录制完成");
                            ShootEditActivity.start(mAct, endPath);
                        } else {
                            ToastUtils.show(mAct, "视频录制失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(mAct, "视频录制失败");
                    }
                    isRecordVideo.set(false);
                    isRecordTime.set(false);
                    isRecordComplete.set(false);
                    // Segments are deleted only after the merge, since the merge reads them. A
                    // failed merge opens no editor and keeps them in the shoot folder.
                    if (isOk == 0) {
                        for (String str : mTempRecordFiles) {
                            FileUtils.delete(str);
                        }
                    }
                    mTempRecordFiles.clear();
                });
            });
        }
    }

    public void onDestroy() {
        if (mCountTimeDisposable != null) {
            mCountTimeDisposable.dispose();
        }
        if (mRecordTimeDisposable != null) {
            mRecordTimeDisposable.dispose();
        }
        // Segments that never reached completion are removed from storage here.
        for (String str : mTempRecordFiles) {
            FileUtils.delete(str);
        }
        mListener = null;
    }

    private long mPauseTime;
    private Disposable mRecordTimeDisposable;
    private final List<String> mTempRecordFiles = new ArrayList<>();

    private void onRecordTime() {
        // Only the first segment of a recording starts the timer.
        if (isRecordTime.get()) {
            return;
        }
        isRecordTime.set(true);
        mPauseTime = 0;
        updateTime(0);
        // Each tick while paused increments mPauseTime, and the shown time is the tick minus
        // paused ticks: recording ticks 0 to 4 show 0 to 4, two paused ticks make mPauseTime 2,
        // and tick 7 then shows 5.
        mRecordTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).compose(RxSchedulers.io_main()).subscribe(aLong -> {
            if (isRecordVideo.get()) {
                long time = aLong - mPauseTime;
                updateTime(time);
            } else {
                mPauseTime++;
            }
        }, throwable -> {
        });
    }

    private void onStopRecordUI() {
        bind.tabLayout.setVisibility(View.VISIBLE);
        bind.tvCountDown.setVisibility(View.INVISIBLE);
        // Returns the button to idle state 0, so the next tap starts a new recording.
        bind.shootBtnView.isRecordComplete();
        bind.ivComplete.setVisibility(View.INVISIBLE);
        if (mCountTimeDisposable != null) {
            mCountTimeDisposable.dispose();
        }
        if (mRecordTimeDisposable != null) {
            mRecordTimeDisposable.dispose();
        }
    }


    public void updateTime(long time) {
        bind.tvCountDown.setText(DateUtils.formatCountDownTime(time));
        // The complete button appears as soon as time is first shown, so a recording can be
        // finished at any point.
        bind.ivComplete.setVisibility(View.VISIBLE);
    }

    /**
     * 拍照
     */
    public void takePicture() {
        if (lsoCamera == null) {
            return;
        }
        // The picture is requested at the current record size and saved as a PNG in the shoot
        // folder before the editor opens.
        lsoCamera.takePicture(mRecordWidth, mRecordHeight, bitmap -> {
            String localPath = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "takePicture_" + System.currentTimeMillis() + ".png");
            FileConfig.saveBitmap(localPath, bitmap);
            ShootEditActivity.start(mAct, localPath);
        });
    }

    /**
     * Reflects only active capture, so it is false while paused between segments.
     */
    public boolean isRecord() {
        return isRecordVideo.get();
    }

    public interface ShootBottomView1Listener {
        void onCountTimeShoot(int countTime);
    }
}
