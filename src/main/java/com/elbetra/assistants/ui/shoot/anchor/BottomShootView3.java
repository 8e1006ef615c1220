/*
 * Provides the bottom recording bar for anchor video shooting. It connects the shoot button to a
 * RecordViewModel, which captures the window at a codec-checked size, and turns that model's
 * callbacks into UI changes. initShoot must run before startRecord, onPauseRecord or
 * onCancelRecord, because those use recordViewModel without a null check. A start clears earlier
 * temp files, runs a one-second timer and notifies the listener; a completion posts
 * onCompleteRecord, which resets state and, unless cancelled, opens the editor with the first
 * recorded file. Photos are saved as PNG and opened in the editor at once.
 */
package com.elbetra.assistants.ui.shoot.anchor;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.third.umeng.UMengModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.record.RecordViewModel;
import com.elbetra.assistants.ui.shoot.ShootEditActivity;
import com.elbetra.assistants.ui.shoot.shoot1.ShootBtnView1;
import com.elbetra.assistants.ui.shoot.shoot2.IRecordCallback;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MediaCodecUtils;
import com.elbetra.assistants.utils.RxSchedulers;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.dramerix.elbetra.assistant.databinding.ViewBottomShootAnchorBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BottomShootView3 extends FrameLayout implements ShootBtnView1.IShootBtnViewListener {

    /**
     * Output size chosen in initShoot by MediaCodecUtils.checkAvc1 for the screen width and passed
     * on to RecordViewModel.
     */
    private int mRecordWidth, mRecordHeight;

    private Disposable mCountTimeDisposable;
    private Disposable mRecordTimeDisposable;
    /**
     * Number of timer ticks that fired while isRecordVideo was false; it is subtracted from the
     * tick index so the shown time leaves out paused seconds.
     */
    private long mPauseTime;

    /**
     * True from the recorder's onStart until a pause, cancel, error or completion; gates the timer
     * and isRecord().
     */
    private final AtomicBoolean isRecordVideo = new AtomicBoolean(false);
    /**
     * Makes onRecordTime subscribe only once per recording; onCompleteRecord clears it so the next
     * recording can start a fresh timer.
     */
    private final AtomicBoolean isRecordTime = new AtomicBoolean(false);
    private final AtomicBoolean isRecordComplete = new AtomicBoolean(false);

    /**
     * Paths reported by onComplete. They are deleted on the next start and in onDestroy, and
     * cleared without deletion once handed to the editor.
     */
    private final List<String> mTempRecordFiles = new ArrayList<>();
    /**
     * When true, onCompleteRecord resets the UI but skips the listener and the editor.
     */
    private boolean isCancelRecord = false;

    private final BaseActivity mAct;
    private final ViewBottomShootAnchorBinding bind;

    public BottomShootView3(@NonNull Context context) {
        this(context, null);
    }

    public BottomShootView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomShootView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a BaseActivity; any other context makes this cast throw.
        mAct = (BaseActivity) context;
        bind = ViewBottomShootAnchorBinding.inflate(LayoutInflater.from(context), this, true);
        bind.tvCountDown.setVisibility(INVISIBLE);
        bind.shootBtnView.setListener(this);
        bind.shootBtnView.setType(1);
    }

    private RecordViewModel recordViewModel;

    private IBottomViewListener mListener;

    /**
     * Stores the listener, drops stale temp paths, writes the stored colour type back to the
     * config, and builds the recorder at the checked size.
     */
    public void initShoot(Window window, IBottomViewListener listener) {
        mListener = listener;
        mTempRecordFiles.clear();
        setRecordEncodeType(LiveModel.getToggleConfig().getShootEncodeColorType());
        Point point = MediaCodecUtils.checkAvc1(MyApp.sScreenWidth);
        mRecordWidth = point.x;
        mRecordHeight = point.y;

        recordViewModel = new RecordViewModel(window, mRecordWidth, mRecordHeight);
    }


    @Override
    public void onTakePicture() {
        takePicture();
    }


    @Override
    public void onStartRecord() {
        startRecord();
    }

    @Override
    public void onPauseRecord() {
        // Clears the cancel flag so that a later onCompleteRecord takes its full path to the
        // listener and the editor.
        isRecordVideo.set(false);
        isCancelRecord = false;
        recordViewModel.stop();
    }

    public void onCancelRecord() {
        isRecordVideo.set(false);
        // A cancelled recording's file stays in mTempRecordFiles until the next start or onDestroy
        // deletes it.
        isCancelRecord = true;
        recordViewModel.stop();
    }

    private void onStopRecordUI() {
        bind.tvCountDown.setVisibility(INVISIBLE);
        bind.shootBtnView.isRecordComplete();
        if (mCountTimeDisposable != null) {
            mCountTimeDisposable.dispose();
        }
        if (mRecordTimeDisposable != null) {
            mRecordTimeDisposable.dispose();
        }
    }

    /**
     * Reached on the main thread through post. Resetting isRecordTime and mPauseTime lets the next
     * recording restart its timer at zero.
     */
    public void onCompleteRecord() {
        onStopRecordUI();
        bind.tvRecordText.setText("点击开始录制");
        isRecordVideo.set(false);
        isRecordTime.set(false);
        isRecordComplete.set(false);
        mPauseTime = 0;

        if (isCancelRecord) {
            return;
        }
        if (mListener != null) {
            mListener.onRecordComplete();
        }
        // On the error path no path was added, so this failure toast is shown before onErr's own
        // message toast.
        if (mTempRecordFiles.isEmpty()) {
            ToastUtils.show(mAct, "视频录制失败");
        } else {
            try {
                // Only the first path is opened. The list is cleared after the editor starts, so
                // onDestroy will not delete the file being edited; if start throws, the list is
                // kept.
                String p = mTempRecordFiles.get(0);
                ShootEditActivity.start(mAct, p);
                mTempRecordFiles.clear();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Stops both timers, releases the recorder, and deletes any temp files that never reached the
     * editor.
     */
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
        for (String path : mTempRecordFiles) {
            FileUtils.delete(path);
        }
        mTempRecordFiles.clear();
        mListener = null;
    }

    public boolean isRecord() {
        return isRecordVideo.get();
    }

    private int mCountTime;

    public void setCountTime(int time) {
        mCountTime = time;
    }

    public void startRecord() {
        isCancelRecord = false;
        // Logs an analytics event before the recorder is asked to start.
        UMengModel.onEvent("anchor_video", "数字人视频");
        recordViewModel.startRecord(new IRecordCallback() {
            @Override
            public void onStart() {
                // Deletes files from an earlier recording that was never handed to the editor, for
                // example a cancelled one.
                if (!mTempRecordFiles.isEmpty()) {
                    for (String s : mTempRecordFiles) {
                        FileUtils.delete(s);
                    }
                }
                mTempRecordFiles.clear();
                isRecordVideo.set(true);
                isRecordComplete.set(false);
                // The timer starts here; view changes and the listener call are posted to the UI
                // thread.
                onRecordTime();
                BottomShootView3.this.post(() -> {
                    onShowCountDown();
                    bind.tvRecordText.setText("点击完成");
                    if (mListener != null) {
                        mListener.onRecordStart();
                    }
                });
            }

            @Override
            public void onComplete(String filePath) {
                mTempRecordFiles.add(filePath);
                // Posted so that the reset and the editor launch run on the main thread.
                BottomShootView3.this.post(BottomShootView3.this::onCompleteRecord);
            }

            @Override
            public void onErr(int code, String msg) {
                isRecordVideo.set(false);
                LogUtils.e("onErr " + msg);
                BottomShootView3.this.post(() -> {
                    mAct.dismissLoadingDialog();
                    onCompleteRecord();
                    ToastUtils.show(mAct, msg);
                });
            }
        });
    }


    public void setRecordEncodeType(int encodeType) {
        LogUtils.e("setRecordEncodeType " + encodeType);
        LiveModel.getToggleConfig().setShootEncodeColorType(encodeType);
    }

    private void onRecordTime() {
        // Guard so that repeated starts do not stack interval subscriptions.
        if (isRecordTime.get()) return;
        isRecordTime.set(true);
        mPauseTime = 0;
        updateTime(0);
        // Ticks every second; seconds spent paused are subtracted from the shown time
        mRecordTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(time -> {
                    if (isRecordVideo.get()) {
                        // Example: ticks 0–4 while recording show 0–4 s; ticks 5 and 6 while
                        // stopped raise mPauseTime to 2; tick 7 then shows 7 − 2 = 5 s.
                        long l = time - mPauseTime;
                        updateTime(l);
                    } else {
                        mPauseTime += 1;
                    }
                }, t -> {

                });
    }

    public void takePicture() {
        if (recordViewModel == null) return;
        recordViewModel.takePicture(bitmap -> {
            // The millisecond timestamp gives each picture its own file name.
            String path = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "takePicture_" + System.currentTimeMillis() + ".png");
            FileConfig.saveBitmap(path, bitmap);
            ShootEditActivity.start(mAct, path);
        });
    }

    private void onShowCountDown() {
        bind.tvCountDown.setVisibility(VISIBLE);
    }

    public void updateTime(long time) {
        bind.tvCountDown.setText(DateUtils.formatCountDownTime(time));
    }

    public static final int TIME_3600 = 3600;
    public static int popPos = 0;


    /**
     * Null checks cover calls made before initShoot.
     */
    public void onResume() {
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
