/*
 * Bottom bar of the shooting screen. It switches between photo and video mode, takes pictures,
 * records video in segments through a RecordViewModel, and joins the segments when recording ends.
 * initShoot must run before any capture because it creates the RecordViewModel. A shoot tap from
 * the button view either starts a countdown or captures at once, and each finished segment's path
 * arrives through an IRecordCallback and is collected in mTempRecordFiles. Finishing first stops a
 * live segment, then opens ShootEditActivity on the single segment or on a file merged from all of
 * them on the IO pool.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.third.umeng.UMengModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.record.RecordViewModel;
import com.elbetra.assistants.ui.shoot.ShootEditActivity;
import com.elbetra.assistants.ui.shoot.shoot1.ShootBtnView1;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MediaCodecUtils;
import com.elbetra.assistants.utils.RxSchedulers;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.common.util.VideoEditor;
import com.dramerix.elbetra.assistant.databinding.DialogShootMenuBottomRightBinding;
import com.dramerix.elbetra.assistant.databinding.ViewBottomShoot2Binding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BottomShootView2 extends FrameLayout implements ShootBtnView1.IShootBtnViewListener {
    public static int popPos = 0;

    private final BaseActivity mAct;
    private final ViewBottomShoot2Binding bind;

    @NonNull
    private final DialogShootMenuBottomRightBinding bindRight;

    /**
     * Ticks once per second for a whole recording session and drives the elapsed-time text.
     */
    private Disposable mRecordTimeDisposable;

    /**
     * 用来记录视频暂停时间
     */
    private long mPauseTime;

    public static final int TIME_3600 = 3600;
    /**
     * Timer for a delayed shot; a new countdown replaces it.
     */
    private Disposable mCountTimeDisposable;
    /**
     * Seconds to wait before a shot; 0 or less shoots at once.
     */
    private int mCountTime;
    private IShootBottomViewListener mListener;
    private ShootMenuBottomRightDialog bottomRightDialog;
    /**
     * True in video mode, as set by onClickTab; it decides whether onCountTimeComplete records or
     * takes a picture.
     */
    private boolean isShootVideo = false;

    /**
     * Set from a segment's onStart until a pause or an error.
     */
    private final AtomicBoolean isRecordVideo = new AtomicBoolean(false);
    /**
     * Guards onRecordTime so that one timer runs across all segments of a session.
     */
    private final AtomicBoolean isRecordTime = new AtomicBoolean(false);
    /**
     * Set when a finish is requested while a segment is still recording, so that segment's
     * onComplete carries the finish on.
     */
    private final AtomicBoolean isRecordComplete = new AtomicBoolean(false);
    private RecordViewModel recordViewModel;
    /**
     * Paths of finished segments in the order their onComplete calls arrived. This list is handed
     * to mergeVideo and deleted on destroy.
     */
    private final List<String> mTempRecordFiles = new ArrayList<>();
    /**
     * Record size taken from MediaCodecUtils.checkAvc1 for the screen width, set in initShoot.
     */
    private int mRecordWidth;
    private int mRecordHeight;

    public BottomShootView2(@NonNull Context context) {
        this(context, null);
    }

    public BottomShootView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomShootView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The host context must be a BaseActivity, or this cast throws ClassCastException.
        mAct = (BaseActivity) context;
        bind = ViewBottomShoot2Binding.inflate(LayoutInflater.from(context), this, true);
        // Separate layout for the right-side dialog that holds the finish button; updateTime shows
        // that dialog once the recording time passes zero.
        bindRight = DialogShootMenuBottomRightBinding.inflate(mAct.getLayoutInflater());

        bind.tvCountDown.setVisibility(INVISIBLE);
        bind.tabLayout.setVisibility(VISIBLE);
        bind.tvShootImage.setOnClickListener((v) -> onClickTab(0));
        bind.tvShootVideo.setOnClickListener((v) -> onClickTab(1));
        bind.shootBtnView.setListener(this);
        bindRight.ivComplete.setOnClickListener(v -> onCompleteRecord());
        bottomRightDialog = new ShootMenuBottomRightDialog(mAct, bindRight.getRoot());
    }


    public void initShoot(Window window, IShootBottomViewListener listener) {
        this.mListener = listener;
        // Starts in photo mode and drops any leftover segment paths.
        onClickTab(0);
        mTempRecordFiles.clear();
        // Reads the encode color type from the toggle config and writes it back through
        // setRecordEncodeType, which also logs it.
        int encodeServer = LiveModel.getToggleConfig().getShootEncodeColorType();
        setRecordEncodeType(encodeServer);
        Point point = MediaCodecUtils.checkAvc1(MyApp.sScreenWidth);
        mRecordWidth = point.x;
        mRecordHeight = point.y;
        recordViewModel = new RecordViewModel(window, mRecordWidth, mRecordHeight);
    }

    /**
     * Index 0 is photo and 1 is video; the button view receives the same index.
     */
    private void onClickTab(int index) {
        isShootVideo = index == 1;
        bind.tvShootImage.setSelected(!isShootVideo);
        bind.tvShootVideo.setSelected(isShootVideo);
        bind.shootBtnView.setType(index);
    }

    /**
     * 拍照
     */
    @Override
    public void onTakePicture() {
        LogUtils.i("onTakePicture mCountTime : " + mCountTime);
        // A positive countdown delays the shot, and onCountTimeComplete later calls takePicture or
        // startRecord depending on the mode.
        if (mCountTime > 0) {
            onShowAutoShoot();
        } else {
            takePicture();
        }
    }

    /**
     * 开始录制视频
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
     * 暂停录制视频
     */
    @Override
    public void onPauseRecord() {
        // Clearing the flag before stopping makes the timer count the following ticks as paused
        // time.
        isRecordVideo.set(false);
        recordViewModel.stop();
    }

    private void onStopRecordUI() {
        bind.tabLayout.setVisibility(VISIBLE);
        bind.tvCountDown.setVisibility(INVISIBLE);
        bind.shootBtnView.isRecordComplete();
        bottomRightDialog.dismiss();

        if (mCountTimeDisposable != null) {
            mCountTimeDisposable.dispose();
        }
        if (mRecordTimeDisposable != null) {
            mRecordTimeDisposable.dispose();
        }
    }

    /**
     * 结束录制视频
     */
    public void onCompleteRecord() {
        // While a segment is still running, this only stops it and marks the finish as pending.
        // That segment's onComplete posts this method again once its path is in mTempRecordFiles.
        if (isRecordVideo.get()) {
            isRecordComplete.set(true);
            onPauseRecord();
            return;
        }
        onStopRecordUI();
        // No segments means nothing was saved, for example after an error before any onComplete.
        if (mTempRecordFiles.isEmpty()) {
            isRecordVideo.set(false);
            isRecordTime.set(false);
            isRecordComplete.set(false);
            ToastUtils.show(mAct, "\u89c6\u9891\u5f55\u5236\u5931\u8d25");
            return;
        }
        mPauseTime = 0;
        // One segment needs no merge. Clearing the list afterwards keeps onDestroy from deleting
        // the file handed to the editor.
        if (mTempRecordFiles.size() == 1) {
            try {
                ToastUtils.show(mAct, "\u62cd\u6444\u5f55\u5236\u5b8c\u6210");
                ShootEditActivity.start(mAct, mTempRecordFiles.get(0));
                mTempRecordFiles.clear();
            } catch (Exception e) {
                ToastUtils.show(mAct, "\u89c6\u9891\u5f55\u5236\u5931\u8d25");
            }
            isRecordVideo.set(false);
            isRecordTime.set(false);
            isRecordComplete.set(false);
            return;
        }
        mAct.showLoadingDialog("\u6570\u636e\u5904\u7406\u4e2d...");
        // Merging runs on the IO pool. mTempRecordFiles is only deleted and cleared after the
        // merge, back on the UI thread. A failed merge opens no editor and keeps the segments in
        // the shoot folder.
        ThreadUtils.getIoPool().execute(() -> {
            VideoEditor videoEditor = new VideoEditor();
            String fileName = "lmzs-shoot-" + System.currentTimeMillis() + ".mp4";
            String path = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, fileName);
            int isOk = videoEditor.mergeVideo(mTempRecordFiles, path);
            LogUtils.e("onMergeVideo isOk " + isOk + " , videoSize " + mTempRecordFiles.size());
            mAct.runOnUiThread(() -> {
                mAct.dismissLoadingDialog();
                try {
                    // mergeVideo reports success with 0; any other value counts as failure.
                    if (isOk == 0) {
                        ToastUtils.show(mAct, "\u62cd\u6444\u5f55\u5236\u5b8c\u6210");
                        ShootEditActivity.start(mAct, path);
                    } else {
                        ToastUtils.show(mAct, "\u89c6\u9891\u5f55\u5236\u5931\u8d25");
                    }
                } catch (Exception e) {
                    ToastUtils.show(mAct, "\u89c6\u9891\u5f55\u5236\u5931\u8d25");
                }
                // The flags are reset on both outcomes so the next tap starts a fresh session.
                isRecordVideo.set(false);
                isRecordTime.set(false);
                isRecordComplete.set(false);
                if (isOk == 0) {
                    for (String file : mTempRecordFiles) {
                        FileUtils.delete(file);
                    }
                }
                mTempRecordFiles.clear();
            });
        });
    }


    public void onDestroy() {
        if (mCountTimeDisposable != null) {
            mCountTimeDisposable.dispose();
        }
        if (mRecordTimeDisposable != null) {
            mRecordTimeDisposable.dispose();
        }
        if (recordViewModel != null) {
            recordViewModel.release();
        }
        bottomRightDialog.dismiss();
        // Deletes segments that were never merged or handed off; after a successful finish the
        // list is already empty.
        for (String file : mTempRecordFiles) {
            FileUtils.delete(file);
        }
        mListener = null;
    }

    public boolean isRecord() {
        return isRecordVideo.get();
    }

    /**
     * @param countTime >0 开启定时拍摄
     */
    public void setCountTime(int countTime) {
        this.mCountTime = countTime;
    }

    /**
     * Needs initShoot first, since recordViewModel is created there.
     */
    public void startRecord() {
        UMengModel.onEvent("shoot_video", "\u62cd\u6444\u89c6\u9891");
        recordViewModel.startRecord(new IRecordCallback() {
            @Override
            public void onComplete(String path) {
                // Keeps every finished segment. If a finish was requested during the segment, it
                // continues on the UI thread through post.
                mTempRecordFiles.add(path);
                if (isRecordComplete.get()) {
                    post(() -> onCompleteRecord());
                }
            }

            @Override
            public void onErr(int code, String err) {
                // An error ends the segment and runs the finish path, which opens the editor with
                // any earlier segments or shows a failure toast.
                isRecordVideo.set(false);
                LogUtils.e("onErr " + err);
                post(() -> {
                    mAct.dismissLoadingDialog();
                    onCompleteRecord();
                    ToastUtils.show(mAct, err);
                });
            }

            @Override
            public void onStart() {
                // Runs at the start of each segment. The countdown text and the timer start only
                // once per session because onRecordTime checks isRecordTime.
                isRecordVideo.set(true);
                isRecordComplete.set(false);
                onShowCountDown();
                onRecordTime();
            }
        });
    }

    public void setRecordEncodeType(int decode) {
        LogUtils.e("setRecordEncodeType " + decode);
        LiveModel.getToggleConfig().setShootEncodeColorType(decode);
    }

    private void onRecordTime() {
        if (isRecordTime.get()) {
            return;
        }
        isRecordTime.set(true);
        mPauseTime = 0;
        updateTime(0);
        // Each tick while recording shows ticks minus paused ticks, and each paused tick only
        // increments mPauseTime. Example: ticks 0-5 record, ticks 6-8 are paused, and recorded
        // tick 9 shows 9 - 3 = 6.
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

    public void takePicture() {
        // Skipped until initShoot has created the view model.
        if (recordViewModel == null) {
            return;
        }
        recordViewModel.takePicture((Bitmap bitmap) -> {
            // Saves the captured frame as a timestamped PNG in the shoot folder before opening the
            // editor on it.
            String filePath = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "takePicture_" + System.currentTimeMillis() + ".png");
            FileConfig.saveBitmap(filePath, bitmap);
            ShootEditActivity.start(mAct, filePath);
            UMengModel.onEvent("shoot_photo", "\u62cd\u6444\u7167\u7247");
        });
    }

    /**
     * 底部view外面的点击事件
     */
    public void onClickView() {
        bind.shootBtnView.onClickView();
    }

    /**
     * 暂停拍摄
     */
    public void recordVideoPause() {
        // Acts only while a segment is recording, and goes through the shoot button rather than
        // calling onPauseRecord directly.
        if (isRecordVideo.get()) {
            bind.shootBtnView.onStopRecord();
        }
    }

    private void onShowAutoShoot() {
        // Cancels an earlier countdown so that a repeated tap restarts it instead of stacking
        // timers.
        if (mCountTimeDisposable != null) {
            mCountTimeDisposable.dispose();
        }
        // Emits mCountTime+2 values, 0 to mCountTime+1, so the listener sees mCountTime counting
        // down to -1. With 3 it gets 3, 2, 1, 0, -1, and completion then fires the shot.
        mCountTimeDisposable = Observable.intervalRange(0, mCountTime + 2, 0, 1, TimeUnit.SECONDS).compose(RxSchedulers.io_main()).doOnComplete(this::onCountTimeComplete).subscribe(aLong -> {
            int count = (int) (mCountTime - aLong);
            if (mListener != null) {
                mListener.onCountTimeShoot(count);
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
        bind.tabLayout.setVisibility(INVISIBLE);
        bind.tvCountDown.setVisibility(VISIBLE);
    }

    public void updateTime(long aLong) {
        bind.tvCountDown.setText(DateUtils.formatCountDownTime(aLong));
        // The right-side dialog with the finish button appears from the first nonzero second, and
        // only if it is not already showing.
        if (aLong > 0 && !bottomRightDialog.isShowing()) {
            bottomRightDialog.show();
        }
    }

    public void onResume() {
        // Forwards the lifecycle call and does nothing before initShoot has created the view
        // model.
        if (recordViewModel != null) {
            recordViewModel.onResume();
        }
    }

    public void onPause() {
        if (recordViewModel != null) {
            recordViewModel.onPause();
        }
    }


}
