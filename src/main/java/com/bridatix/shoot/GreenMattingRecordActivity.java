/*
 * Runs a camera screen that records green-screen matted video with a swappable background,
 * filters, beauty level, stickers, decorate layers and an optional music track. The camera is
 * created asynchronously: its create callback starts it, turns on green matting and applies the
 * second background entry. The same start routine also runs from each resume callback and returns
 * early if the camera is already running. Recording begins through a delayed handler message and
 * pauses when the shoot button ends. It finishes only through the complete button or the one-hour
 * cap; a finished file longer than one second is handed to the preview screen through the handler.
 * Popups and dialogs hide the controls with shared animators while open. Results from selector and
 * preview screens edit the shared background list, the audio layer, the decorate layers or the
 * recorded segments.
 */
package com.bridatix.shoot;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.BackgroundBean;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.FilterBean;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.FocusImageView;
import com.bridatix.common.view.StartShootView;
import com.bridatix.common.view.stickerview.DrawableResourceSticker;
import com.bridatix.common.view.stickerview.StickerView;
import com.bridatix.shoot.adapter.ShootBgAdapter;
import com.bridatix.shoot.adapter.ShootFilterAdapter;
import com.bridatix.shoot.adapter.StickerAdapter;
import com.bridatix.shoot.dialog.ShootStickerDialog;
import com.bridatix.shoot.popup.SeekValuePopupWindow;
import com.bridatix.shoot.popup.ShootBackgroundPopupWindow;
import com.bridatix.shoot.popup.ShootDecoratePopupWindow;
import com.bridatix.shoot.popup.ShootFilterPopupWindow;
import com.bridatix.shoot.util.DemoUtil;
import com.bridatix.shoot.util.ShootResourceUtil;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOCamLayer;
import com.lansosdk.box.LSOCamRelativeLayout;
import com.lansosdk.box.OnAddPathListener;
import com.ObdeTix.box.OnCreateListener;
import com.ObdeTix.box.OnObdeTixErrorListener;
import com.lansosdk.box.OnRecordCompletedListener;
import com.lansosdk.box.OnRecordProgressListener;
import com.ObdeTix.box.OnResumeListener;
import com.lansosdk.videoeditor.LSOCamera;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.oldVersion.LanSongUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 绿幕抠图录制页面。
 */
public class GreenMattingRecordActivity extends BaseActivity {

    ImageView video_count_down_img;

    ImageView flashLight_img;
    ImageView matting_img;

    LinearLayout operate_ll;
    LinearLayout videoOverTurn_ll;
    LinearLayout videoBeauty_ll;
    LinearLayout videoFilter_ll;
    LinearLayout videoCountDown_ll;
    LinearLayout videoFlashLight_ll;
    LinearLayout videoMatting_ll;
    LinearLayout videoSpecial_ll;
    LinearLayout videoSticker_ll;
    LinearLayout del_complete_ll;
    LinearLayout greenFile_ll;
    LinearLayout selectMusic;

    StickerView stickerView;
    TextView count_down_tv;
    TextView specialText;
    TextView mattingTime;

    LSOCamera lsoCamera;
    LSOCamRelativeLayout lsoCamRelativeLayout;
    FocusImageView focusView;
    LSOLayerTouchView touchView;
    StartShootView startShootView ;

    ImageView recorder_complete;
    ImageView close;

    private ViewStub viewStub;
    com.hb.dialog.myDialog.MyAlertDialog myAlertDialog = null;
    private ShootResourceUtil shootResourceUtil;

    ShootFilterPopupWindow filterWindow;
    SeekValuePopupWindow shootAttributePopupWindow;
    private ShootStickerDialog stickerDialog;
    private ShootBackgroundPopupWindow backgroundPopupWindow;
    ShootDecoratePopupWindow decoratePopupWindow;
    /**
     * Background choices shared with the background popup's adapter. The startup code selects
     * index 1, and the add-result handling always treats the last entry as a fixed tail, inserting
     * new items just before it.
     */
    List<BackgroundBean> bgResList;

    ValueAnimator animatorHideMenu;
    ValueAnimator animatorHideAll;

    /**
     * Restored into the beauty seek bar each time that popup opens; it is updated only when a drag
     * ends, not on every change.
     */
    float lastBeautyLevel = 0;
    /**
     * Mirrors the flash icon. The camera itself is only told to toggle, so this flag and the real
     * flash state agree only while every toggle goes through the flash button handler.
     */
    boolean flashLight = false;
    /**
     * Set together with the matting icon; the matting toggle decides what to do from
     * lsoCamera.isGreenMatting(), not from this flag.
     */
    boolean matting = true;
    /**
     * Guards hideAllView and showAllView so the hide-all animator plays forward or in reverse only
     * when the state actually changes; repeated calls only reset clickability.
     */
    boolean allViewShow = true;
    /**
     * When false, the record-completed callback returns at once and the file is neither checked
     * nor previewed.
     */
    boolean previewEnable = true;

    /**
     * Written by the record-completed callback and read by the VIDEO_DELAY_RUN handler case when
     * it opens the preview screen.
     */
    private String dstPath = null;
    private PowerManager.WakeLock wakeLock;

    /**
     * Binds every view field. initView calls it before any other setup, because all later steps
     * dereference these fields.
     */
    private void findViews() {

        operate_ll = (LinearLayout) findViewById(R.id.shoot_video_operate_ll);
        videoOverTurn_ll = (LinearLayout) findViewById(R.id.shoot_video_overturn_ll);
        videoBeauty_ll = (LinearLayout) findViewById(R.id.shoot_video_beauty_ll);
        videoFilter_ll = (LinearLayout) findViewById(R.id.shoot_video_filter_ll);
        videoFlashLight_ll = (LinearLayout) findViewById(R.id.shoot_video_flashlight_ll);
        videoCountDown_ll = (LinearLayout) findViewById(R.id.shoot_video_count_down_ll);
        videoMatting_ll = (LinearLayout) findViewById(R.id.shoot_video_matting_ll);
        videoSticker_ll = (LinearLayout) findViewById(R.id.shoot_video_sticker_ll);
        greenFile_ll = (LinearLayout)findViewById(R.id.shoot_video_green_file_ll);
        videoSpecial_ll = (LinearLayout) findViewById(R.id.shoot_video_special_ll);
        selectMusic = (LinearLayout)findViewById(R.id.shoot_video_select_music_ll);
        del_complete_ll = (LinearLayout) findViewById(R.id.shoot_del_complete_ll);

        video_count_down_img = (ImageView) findViewById(R.id.shoot_video_count_down_img);
        flashLight_img = (ImageView) findViewById(R.id.shoot_video_flashlight_img);
        matting_img = (ImageView) findViewById(R.id.shoot_video_matting_img);

        recorder_complete = (ImageView) findViewById(R.id.shoot_complete_recorder_video);

        close = (ImageView) findViewById(R.id.shoot_video_close);

        count_down_tv = (TextView) findViewById(R.id.count_down_tv);
        specialText = (TextView) findViewById(R.id.shoot_video_special_text);

        startShootView = (StartShootView) findViewById(R.id.shoot_startShoot_view);
        focusView = (FocusImageView) findViewById(R.id.id_green_matting_focus_view);

        stickerView = (StickerView) findViewById(R.id.shoot_video_sticker_view);

        lsoCamera = (LSOCamera) findViewById(R.id.shoot_video_camera);
        lsoCamRelativeLayout = (LSOCamRelativeLayout) findViewById(R.id.lsocam_relativelayout);
        touchView = (LSOLayerTouchView) findViewById(R.id.shoot_video_camera_touch_view);

        mattingTime = (TextView) findViewById(R.id.matting_record_time_tv);

        viewStub = (ViewStub) findViewById(R.id.filter_view_stub);
    }

    /**
     * Hands the layout id to the base activity, which is expected to inflate it before initView
     * runs.
     */
    public GreenMattingRecordActivity() {
        super(R.layout.green_matting_record_layout);
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not itself an Activity, such as an application context.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, GreenMattingRecordActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Order matters here: views are bound first, and the resource helper fills bgResList before
     * initCamera registers the create callback that reads bgResList.get(1). initAnimation runs
     * last, so hideMenu and showMenu skip their animation until the animators exist.
     */
    @Override
    public void initView() {
        findViews();
        // The null check keeps the singleton from preparing resources again if initView is ever
        // called twice.
        if (shootResourceUtil == null) {
            shootResourceUtil = ShootResourceUtil.getInstance(getApplicationContext());
            shootResourceUtil.prepareBgResAndFilters();
            bgResList = shootResourceUtil.getBgList();
        }
        // Lets stickers be moved and edited (not locked), while constraining them to the sticker
        // view's bounds.
        stickerView.configDefaultIcons();
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        specialText.setText(getResources().getString(R.string.change_background));
        videoMatting_ll.setVisibility(View.VISIBLE);
        initCamera();
        initTouchView();
        initMenu();
        initAnimation();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    protected void onResume() {
        super.onResume();
        // The wake lock is created and acquired on resume whenever none is held.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "CameraMatting");
            wakeLock.acquire();
        }

        // The resume callback goes through startCamera, which returns early if the camera is
        // already running. This keeps the first resume after creation from starting it twice. Any
        // exception is printed rather than thrown.
        lsoCamera.onResumeAsync(new OnResumeListener() {
            @Override
            public void onResume() {
                try {
                    startCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (lsoCamera.isRecording()) {
            pauseRecord();
        }
        lsoCamera.onPause();
        startShootView.stop(false);
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animatorHideAll != null) {
            animatorHideAll.cancel();
            animatorHideAll = null;
        }

        if (animatorHideMenu != null) {
            animatorHideMenu.cancel();
            animatorHideMenu = null;
        }

        lsoCamRelativeLayout.unBindViewLayer();

        lsoCamera.onDestroy();
        if (startShootView != null) {
            startShootView.stop(false);
        }
        if (shootResourceUtil != null) {
            shootResourceUtil.release();
            shootResourceUtil = null;
        }
        // localMediaLoader is inherited from the base activity; this clears every selection or
        // addition made through it on this screen.
        if (localMediaLoader != null) {
            localMediaLoader.cancelAllSelectedOrAdded();
        }

    }

    @Override
    protected boolean customImmersive() {
        return false;
    }

    /**
     * Without record permission the screen finishes and returns before onCreateAsync is called, so
     * the camera is never created.
     */
    private void initCamera() {

        LanSongUtil.hideBottomUIMenu(this);
        if (!LanSongUtil.checkRecordPermission(getBaseContext())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_permissions), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // In the create callback, setGreenMatting must follow start, as the inline note says. The
        // background at index 1 is then applied with update false, so no toast appears.
        lsoCamera.onCreateAsync(new OnCreateListener() {
            @Override
            public void onCreate() {
                startCamera();
                lsoCamera.setGreenMatting(); // onCreate 后调用。
                if (bgResList != null) {
                    setCameraBackground(bgResList.get(1), false);
                }
            }
        });

    }

    /**
     * Wires every control. The shoot button drives start and pause. The complete button drives
     * stop. The other buttons open popups or toggle camera features.
     */
    private void initMenu() {
        startShootView.setOnStartListener(new StartShootView.OnStartListener() {
            @Override
            public void onPhotograph() {

            }

            @Override
            public void onStart() {
                if (stickerView != null) {
                    stickerView.clearCurrentStickerSelect();
                }
                message = mHandler.obtainMessage();
                message.what = Constant.DELAY_RUN_SHOOT;
                mHandler.sendMessageDelayed(message, 10);
            }

            @Override
            public void onsEnd() {
                pauseRecord();
            }
        });

        // Stopping is asynchronous; the result arrives later in the record-completed listener
        // registered in startCamera.
        recorder_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRecord();
            }
        });

        // Both branches flip the flag and the icon before the null check, then ask the camera to
        // toggle the flash. They differ only in the icon and the new flag value.
        videoFlashLight_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flashLight) {
                    flashLight_img.setImageResource(R.drawable.icon_shoot_no_flashlight);
                    flashLight = false;
                    if (lsoCamera == null){
                        return;
                    }
                    lsoCamera.changeFlash();
                } else {
                    flashLight_img.setImageResource(R.drawable.icon_shoot_flashlight);
                    flashLight = true;
                    if (lsoCamera == null){
                        return;
                    }
                    lsoCamera.changeFlash();
                }


            }
        });

        videoCountDown_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count_down_tv.setVisibility(View.VISIBLE);
                // A 3000 ms countdown ticking every 1000 ms. onTick gets the remaining
                // milliseconds, so about 2998 shows 2998/1000+1 = 3, about 1998 shows 2 and about
                // 998 shows 1, before onFinish fires.
                new CountDownTimer(3000, 1000) {

                    @Override
                    public void onTick(long l) {
                        count_down_tv.setText(l / 1000 + 1 + "");
                    }

                    @Override
                    public void onFinish() {
                        // Shoot view types 0, 1 and 2 start the shoot button, which leads to
                        // recording through its onStart listener. Type 3 deselects the sticker and
                        // posts DELAY_RUN_TAKE_PICTURE instead. The countdown text is hidden in
                        // every case.
                        if (startShootView.getCurrentType() == 0
                                || startShootView.getCurrentType() == 1
                                || startShootView.getCurrentType() == 2) {
                            startShootView.start();
                        } else if (startShootView.getCurrentType() == 3) {
                            if (stickerView != null) {
                                stickerView.clearCurrentStickerSelect();
                            }
                            message = mHandler.obtainMessage();
                            message.what = Constant.DELAY_RUN_TAKE_PICTURE;
                            mHandler.sendMessageDelayed(message, 10);
                        }
                        count_down_tv.setVisibility(View.GONE);
                    }
                }.start();

            }
        });

        // Branches on the camera's real matting state. Turning matting off also removes the
        // background and foreground layers and clears every selected flag in the background list.
        // Turning it on restores the default background bitmap through setDefaultBitmap.
        videoMatting_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lsoCamera.isGreenMatting()) {
                    matting_img.setImageResource(R.drawable.icon_shoot_no_matting);
                    matting = false;
                    if (lsoCamera.isGreenMatting()) {
                        lsoCamera.cancelGreenMatting();
                        lsoCamera.removeBackGroundLayer();
                        lsoCamera.removeForeGroundLayer();
                        clearBgSelected();
                    }
                } else {
                    matting_img.setImageResource(R.drawable.icon_shoot_matting);
                    matting = true;
                    if (!lsoCamera.isGreenMatting()) {
                        lsoCamera.setGreenMatting();
                        setDefaultBitmap();
                    }
                }
            }
        });
        videoOverTurn_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lsoCamera != null) {
                    lsoCamera.changeCamera();
                }
            }
        });
        videoBeauty_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShootBeautyPopupWindow();
            }
        });
        videoFilter_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShootFilterPopupWindow();
            }
        });
        videoSpecial_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initBackgroundWindow();
            }
        });
        videoSticker_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initStickerDialog();
            }
        });
        // Music can only be chosen before anything is recorded (record duration 0). The selector
        // is opened with request 1666 and told to answer with result code 2004, the pair that
        // onActivityResult checks.
        selectMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lsoCamera.getRecordDurationUs() !=0){
                    toastUtil.toastLongShow(getResources().getString(R.string.cannt_add_music));
                    return;
                }
                Intent intent = new Intent(GreenMattingRecordActivity.this, ShootSelectorAudioResActivity.class);
                intent.putExtra("result_code", 2004);
                startActivityForResult(intent, 1666);
            }
        });
        greenFile_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShootDecoratePopupWindow();
            }
        });
    }

    /**
     * Called from both the create and the resume callbacks; the isRunning check makes repeat calls
     * no-ops. Listeners are registered before start(). If start fails, a dialog is shown whose two
     * buttons both finish the screen. On success, the relative layout is bound to the camera.
     */
    private void startCamera() {

        if (lsoCamera.isRunning()) {
            Log.e("ObdeTix", "------- resume  is  running....: ");
            return;
        }

        lsoCamera.setFrontCamera(false);
        lsoCamera.setCameraFocusListener(new LSOCamera.OnFocusEventListener() {
            @Override
            public void onFocus(int x, int y) {
                if (focusView != null) {
                    focusView.startFocus(x, y);
                }
            }
        });

        lsoCamera.setOnRecordProgressListener(new OnRecordProgressListener() {
            @Override
            public void onRecordProgress(long duration, long currentTimeUs) {
                // Shows elapsed time against a fixed one-hour maximum (3,600,000 ms).
                String text = TimeUtil.usToHourMinuteSecond(currentTimeUs) + " / " + TimeUtil.msToSecond(3600000L);

                mattingTime.setText(text);

                // The complete button appears once 3 s (3,000,000 µs) have been recorded.
                if (currentTimeUs >= 3000 * 1000) {
                    recorder_complete.setVisibility(View.VISIBLE);
                }
                // The microsecond time is divided to milliseconds before comparing. For example,
                // 3,600,000,000 µs gives 3,600,000 ms and triggers stopRecord, but only while the
                // shoot button still reports shooting.
                if (currentTimeUs / 1000 >= 3600000L) {  //限制最大录制时间。
                    if (startShootView != null && startShootView.isShooting()) {
                        stopRecord();
                    }
                }
            }
        });


        lsoCamera.setOnObdeTixErrorListener(new OnObdeTixErrorListener() {
            @Override
            public void onObdeTixError(int what) {
                DemoUtil.showDialog(GreenMattingRecordActivity.this, "执行错误,错误码是:" + what);
            }
        });


        // Fires after stopRecordAsync finishes. The file is probed with MediaInfo. Only a clip
        // longer than 1,000,000 µs is stored in dstPath and handed to the handler, which dismisses
        // the loading message and opens the preview. A 0.8 s clip only gets the "too short" toast,
        // and a file that fails to probe gets the error toast.
        lsoCamera.setOnRecordCompletedListener(new OnRecordCompletedListener() {
            @Override
            public void onRecordCompleted(String videoPath) {

                if (previewEnable == false)
                    return;

                MediaInfo info = new MediaInfo(videoPath);
                if (info.prepare()) {
                    if (info.getDurationUs() > 1 * 1000 * 1000) {
                        dstPath = videoPath;
                        message = mHandler.obtainMessage();
                        message.what = Constant.VIDEO_DELAY_RUN;
                        mHandler.sendMessage(message);
                    } else {
                        toastUtil.toastLongShow("  录制的时长太短啦...");
                    }
                } else {
                    toastUtil.toastLongShow("  录制的视频出错啦... ");
                }
            }
        });

        boolean ret = lsoCamera.start();
        if (!ret) {
            com.hb.dialog.myDialog.MyAlertDialog myAlertDialog = new com.hb.dialog.myDialog.MyAlertDialog(this);
            myAlertDialog.builder();
            myAlertDialog.setTitle("Error");
            myAlertDialog.setMsg("绿幕相机开启失败！");
            myAlertDialog.setPositiveButton(getResources().getString(R.string.jianying_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            myAlertDialog.setNegativeButton(getResources().getString(R.string.jianying_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Kept in the field so the shown dialog stays reachable from the activity.
            this.myAlertDialog = myAlertDialog;
            this.myAlertDialog.show();
        } else {
            lsoCamera.setRelativeLayout(lsoCamRelativeLayout, true);
        }
    }

    /**
     * Hides the menu first. The complete button is hidden only when nothing has been recorded yet,
     * so after a pause and resume it stays visible. The music button is hidden while recording,
     * matching the duration check on that button.
     */
    private void startRecord() {
        hideMenu();
        if (lsoCamera != null) {
            lsoCamera.startRecord();
            if (lsoCamera.getRecordDurationUs() == 0) {
                recorder_complete.setVisibility(View.INVISIBLE);
            }
            mattingTime.setVisibility(View.VISIBLE);
            selectMusic.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pausing brings the controls back and always shows the complete button, because at least one
     * segment now exists.
     */
    private void pauseRecord() {
        showMenu();
        recorder_complete.setVisibility(View.VISIBLE);
        lsoCamera.pauseRecord();
    }

    /**
     * A no-op unless the camera exists and is running. It sets the loading message that the
     * VIDEO_DELAY_RUN handler case later dismisses, and restores the timer and music button to
     * their idle state.
     */
    private void stopRecord() {
        if (lsoCamera == null || !lsoCamera.isRunning()) {
            return;
        }
        lsoCamera.stopRecordAsync();
        showMenu();
        loadingUtil.setMessage(getResources().getString(R.string.jianying_dialog_SpecialEffectsDialog_message_loading));
        startShootView.stop(false);
        mattingTime.setVisibility(View.INVISIBLE);
        selectMusic.setVisibility(View.VISIBLE);
    }

    /**
     * Both animators run from 1 to 0 over 300 ms; hide calls start them and show calls reverse
     * them. Translation is 200 × (1 − value): 1 gives 0 px, 0.5 gives 100 px and 0 gives 200 px,
     * sliding the operation column right as the other views fade.
     */
    private void initAnimation() {
        animatorHideMenu = ValueAnimator.ofFloat(1.0f, 0.0f);
        animatorHideMenu.setDuration(300);
        animatorHideMenu.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                operate_ll.setTranslationX(200 * (1.0f - (Float) valueAnimator.getAnimatedValue()));
                videoSpecial_ll.setAlpha((Float) valueAnimator.getAnimatedValue());
                close.setAlpha((Float) valueAnimator.getAnimatedValue());
                selectMusic.setAlpha((Float)valueAnimator.getAnimatedValue());
                // Exact float equality works here because the animator lands on its end values of
                // 0 and 1, so the close button becomes unclickable once fully hidden and clickable
                // again once fully shown.
                if ((Float) valueAnimator.getAnimatedValue() == 0.0f) {
                    close.setClickable(false);
                }
                if ((Float) valueAnimator.getAnimatedValue() == 1.0f) {
                    close.setClickable(true);
                }
            }
        });
        // Same motion as the menu animator, but it also fades the shoot button. Popups use it so
        // the whole bottom area clears while they are open.
        animatorHideAll = ValueAnimator.ofFloat(1.0f, 0.0f);
        animatorHideAll.setDuration(300);
        animatorHideAll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                operate_ll.setTranslationX(200 * (1.0f - (Float) valueAnimator.getAnimatedValue()));
                videoSpecial_ll.setAlpha((Float) valueAnimator.getAnimatedValue());
                close.setAlpha((Float) valueAnimator.getAnimatedValue());
                startShootView.setAlpha((Float) valueAnimator.getAnimatedValue());
                selectMusic.setAlpha((Float)valueAnimator.getAnimatedValue());
            }
        });
    }

    /**
     * Clickability is switched off at once, not at the end of the animation, so taps during the
     * 300 ms fade are already ignored.
     */
    public void hideMenu() {
        if (animatorHideMenu != null) {
            animatorHideMenu.start();
        }
        operate_ll.setClickable(false);
        videoSpecial_ll.setClickable(false);
        close.setClickable(false);
    }

    public void showMenu() {
        if (animatorHideMenu != null) {
            animatorHideMenu.reverse();
        }
        operate_ll.setClickable(true);
        videoSpecial_ll.setClickable(true);
        close.setClickable(true);
    }

    /**
     * The animator runs only on a shown-to-hidden change, which keeps a second popup from
     * replaying the fade from full opacity.
     */
    public void hideAllView() {
        if (animatorHideAll != null && allViewShow) {
            animatorHideAll.start();
        }
        operate_ll.setClickable(false);
        videoSpecial_ll.setClickable(false);
        close.setClickable(false);
        allViewShow = false;
    }

    public void showAllView() {
        if (animatorHideAll != null && !allViewShow) {
            animatorHideAll.reverse();
        }
        operate_ll.setClickable(true);
        videoSpecial_ll.setClickable(true);
        close.setClickable(true);
        allViewShow = true;
    }

    /**
     * The popup is built once, with a height of 30% of the operation column (a 1000 px column
     * gives 300). The seek bar value and listeners are reset on every open. Beauty is applied live
     * on each change, but only the value at drag end is remembered.
     */
    private void initShootBeautyPopupWindow() {
        int height = (int) (operate_ll.getHeight() * 0.3f);

        if (shootAttributePopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popupwindow_shoot_beauty, null);
            shootAttributePopupWindow = new SeekValuePopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, height, this);
            shootAttributePopupWindow.cancelEnable(true, true);
        }
        shootAttributePopupWindow.setBottomPopup(startShootView);
        shootAttributePopupWindow.seekBar.setProgressValue(lastBeautyLevel);
        shootAttributePopupWindow.seekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onChangeStart(float progress) {


            }

            @Override
            public void onProgressChange(float progress) {
                lsoCamera.setBeautyLevel(progress);
            }

            @Override
            public void onChangeEnd(float progress) {
                lastBeautyLevel = progress;
            }
        });

        shootAttributePopupWindow.setOnPopupWindowVisibleListener(new BasePopupWindow.OnPopupWindowVisibleListener() {
            @Override
            public void onShowWindow() {
                hideAllView();
            }

            @Override
            public void onDismissWindow() {
                showAllView();
            }
        });
    }

    /**
     * The window is built once at 30% of the operation column's height. The filter list and
     * listeners are reassigned on every open, and a selected filter is applied straight to the
     * camera.
     */
    private void initShootFilterPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_shoot_filter, null);
        int height = (int) (operate_ll.getHeight() * 0.3f);
        if (filterWindow == null) {
            filterWindow = new ShootFilterPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, height, this);
            filterWindow.cancelEnable(true, true);
        }
        filterWindow.setFilters(shootResourceUtil.getFilters());
        filterWindow.setBottomPopup(startShootView);
        filterWindow.setOnSelectFilterListener(new ShootFilterAdapter.OnSelectFilterListener() {
            @Override
            public void onSelected(int position, FilterBean filterBean) {
                lsoCamera.setFilter(filterBean.getFilter());
            }
        });

        filterWindow.setOnPopupWindowVisibleListener(new BasePopupWindow.OnPopupWindowVisibleListener() {
            @Override
            public void onShowWindow() {
                hideAllView();
            }

            @Override
            public void onDismissWindow() {
                showAllView();
            }
        });
    }

    /**
     * Built once at 20% of the screen height (a 2000 px screen gives 400). The two preset buttons
     * copy an asset video to a file and add it as a decorate layer. The choice button opens the
     * selector with request 2021, which onActivityResult handles.
     */
    private void initShootDecoratePopupWindow() {
        if (decoratePopupWindow == null){
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_decorate,null);
            int screenHeight = MeasureUtil.getScreenHeight(this);
            int popHeight = (int)(screenHeight * 0.2f);
            decoratePopupWindow = new ShootDecoratePopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, popHeight, this);
            decoratePopupWindow.cancelEnable(true);
        }

        decoratePopupWindow.setOnPopupWindowVisibleListener(new BasePopupWindow.OnPopupWindowVisibleListener() {
            @Override
            public void onShowWindow() {
                hideAllView();
            }

            @Override
            public void onDismissWindow() {
                showAllView();
            }
        });

        decoratePopupWindow.decorate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = FileUtil.copyAssets(getApplicationContext(),"decorate_video1.mp4");
                addDecorate(path);
            }
        });

        decoratePopupWindow.decorate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = FileUtil.copyAssets(getApplicationContext(),"decorate_video2.mp4");
                addDecorate(path);
            }
        });

        decoratePopupWindow.choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpSelector(2021);
            }
        });


        decoratePopupWindow.setClippingBottomPopup(videoSpecial_ll);

    }

    /**
     * The dialog is created once, but its listeners are set again on every open. Only non-GIF
     * stickers are added, each built from the drawable currently shown in the tapped icon.
     */
    private void initStickerDialog() {
        if (stickerDialog == null) {
            stickerDialog = new ShootStickerDialog(this, true, R.layout.dialog_shoot_sticker, false);
        }

        stickerDialog.mAdapterContent.setOnStickerSelectListener(new StickerAdapter.OnStickerSelectListener() {
            @Override
            public void onSelected(ImageView iconView, int position, StickerBean bean) {
                if (!bean.isGif) {
                    DrawableResourceSticker drawableSticker = new DrawableResourceSticker(iconView.getDrawable());
                    stickerView.addSticker(drawableSticker);
                }
            }
        });
        stickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showAllView();
            }
        });
        stickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                hideAllView();
            }
        });

        stickerDialog.setBottom();
        stickerDialog.show();

    }

    /**
     * Built once at 35% of the screen height (a 2000 px screen gives 700). The data and listener
     * are reassigned on every open, so items added through onActivityResult appear the next time
     * the popup is shown.
     */
    private void initBackgroundWindow() {
        if (backgroundPopupWindow == null) {
            int screenHeight = MeasureUtil.getScreenHeight(GreenMattingRecordActivity.this);
            int popHeight = (int) ((float) screenHeight * 0.35f);
            backgroundPopupWindow = new ShootBackgroundPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_shoot_background, null), LinearLayout.LayoutParams.MATCH_PARENT, popHeight, GreenMattingRecordActivity.this);
            backgroundPopupWindow.cancelEnable(true, true);
            backgroundPopupWindow.setOnPopupWindowVisibleListener(new BasePopupWindow.OnPopupWindowVisibleListener() {
                @Override
                public void onShowWindow() {
                    hideAllView();
                }

                @Override
                public void onDismissWindow() {
                    showAllView();
                }
            });
        }
        backgroundPopupWindow.adapter.setData(bgResList);
        backgroundPopupWindow.adapter.setOnLiveBgResListener(new ShootBgAdapter.OnLiveBgResListener() {
            @Override
            public void onSelected(int position, BackgroundBean bean) {
                // Selecting an entry sets the camera background path directly, without going
                // through setCameraBackground.
                lsoCamera.setBackGroundPath(bean.path);
            }

            @Override
            public void onDelete(int position, BackgroundBean bean) {
                // Drops the deleted path from the media loader's selection first. With more than
                // two entries and the deleted one selected, it selects and refreshes the entry at
                // the same index, or the one before it at the last index. With two or fewer
                // entries it falls back to the default bitmap.
                if (localMediaLoader != null) {
                    localMediaLoader.cancelSelected(bean.path);
                }

                if (bgResList.size() > 2) { //如果此时列表只有两个，那么只能手动删除了。
                    if (bean.selected) {
                        if (position > 0 && position < bgResList.size() - 1) {
                            setCameraBackground(bgResList.get(position), false);
                            bgResList.get(position).selected = true;
                            backgroundPopupWindow.adapter.notifyItemChanged(position);
                        } else if (position == 1) { //如果是第一个，那么直接调用第一个。
                            setCameraBackground(bgResList.get(1), false);
                            bgResList.get(1).selected = true;
                            backgroundPopupWindow.adapter.notifyItemChanged(1);
                        } else if (position == bgResList.size() - 1) { //如果是最后一个，那么调用它前面的一个。
                            setCameraBackground(bgResList.get(position - 1), false);
                            bgResList.get(position - 1).selected = true;
                            backgroundPopupWindow.adapter.notifyItemChanged(position - 1);
                        }
                    }
                } else {
                    setDefaultBitmap();
                }
            }

            @Override
            public void onClear() {
                setDefaultBitmap();
            }

            @Override
            public void onAdd() {
                jumpSelector();
            }
        });
        backgroundPopupWindow.setBottomPopup(startShootView);
    }


    /**
     * Links the touch view to the camera so its layers can be manipulated by touch. Of all the
     * listener callbacks, only deletion acts, removing the touched layer from the camera.
     */
    private void initTouchView() {
        touchView.setTouchPlayer(lsoCamera, false);
        touchView.setDisableSelectLine(false); //是否禁止在选中图层后边框显示出来。

        touchView.setOnLayerTouchListener(new LSOLayerTouchView.OnLayerTouchListener() {
            @Override
            public void onLayerSelected(ILayerInterface iLayerInterface) {

            }

            @Override
            public void onLayerTouchUp() {


            }

            @Override
            public void onLayerMove(ILayerInterface iLayerInterface, float dx, float dy) {

            }

            @Override
            public void onLayerMirror(ILayerInterface iLayerInterface) {

            }

            @Override
            public void onLayerScaleRotate(ILayerInterface iLayerInterface, float scale, float rotation, float scaleX) {

            }

            @Override
            public void onTouchOutSide() {

            }

            @Override
            public void onLayerDeleted(ILayerInterface iLayerInterface) {
                lsoCamera.removeLayer((LSOCamLayer) iLayerInterface);
            }
        });
    }

    /**
     * Opens the selector with request 2020 and no count extra; it is used for adding backgrounds.
     */
    private void jumpSelector() {
        Intent intent = new Intent(GreenMattingRecordActivity.this, ShootSelectorResActivity.class);
        startActivityForResult(intent, 2020);
    }

    /**
     * Same selector with a max_count extra of 200 and a caller-chosen request code; the decorate
     * popup uses 2021.
     */
    private void jumpSelector(int requestCode) {
        Intent intent = new Intent(GreenMattingRecordActivity.this, ShootSelectorResActivity.class);
        intent.putExtra("max_count", 200);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Clears the selected flag on every background entry and refreshes the whole adapter if the
     * popup exists. A null list is skipped.
     */
    private void clearBgSelected() {
        if (bgResList != null) {
            for (int i = 0; i < bgResList.size(); i++) {
                if (bgResList.get(i).selected) {
                    bgResList.get(i).selected = false;
                }
            }
            if (backgroundPopupWindow != null) {
                backgroundPopupWindow.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Works only while matting is on. It resets the helper's selected index to -1, removes the
     * current background layer before setting the default bitmap path, and puts the matting icon
     * back to its on state.
     */
    private void setDefaultBitmap() {
        if (lsoCamera.isGreenMatting()) {
            shootResourceUtil.selectedResByIndex(-1);
            lsoCamera.removeBackGroundLayer();
            lsoCamera.setBackGroundBitmapPath(shootResourceUtil.getDefaultBitmapPath());
            matting_img.setImageResource(R.drawable.icon_shoot_matting);
        }
    }


    /**
     * A null bean is ignored. Otherwise the path is always applied. update only decides whether a
     * toast follows, and the toast text differs for image and video paths.
     */
    private void setCameraBackground(final BackgroundBean bgResBean, boolean update) {
        if (bgResBean == null) {
            return;
        }

        lsoCamera.setBackGroundPath(bgResBean.path);
        if (FileUtil.isImage(bgResBean.path)) {
            if (update == false)
                return;
            toastUtil.toastShortShow("换背景图片");
        } else {
            if (update == false)
                return;
            toastUtil.toastShortShow("换背景视频");
        }
    }

    /**
     * Runs the posted messages. DELAY_RUN_SHOOT starts recording. VIDEO_DELAY_RUN dismisses
     * loading and opens the preview with request 2000 for the file saved in dstPath.
     * PICTURE_DELAY_RUN does nothing.
     */
    @Override
    protected void initHandler(Message msg) {
        switch (msg.what) {
            case Constant.DELAY_RUN_SHOOT:
                startRecord();
                break;
            case Constant.VIDEO_DELAY_RUN:
                if (loadingUtil != null) {
                    loadingUtil.dismiss();
                }
                Intent intent = new Intent(GreenMattingRecordActivity.this, PreviewShootVideoActivity.class);
                intent.putExtra("videoPath", dstPath);
                startActivityForResult(intent, 2000);
                break;

            case Constant.PICTURE_DELAY_RUN:

                break;
        }
    }
    /**
     * Adds the file as a green-screen layer asynchronously; only a successful add appends the
     * resulting layer to decorates. Progress is ignored and a null camera skips the call.
     */
    private void addDecorate(String path){
        if (lsoCamera != null){
            lsoCamera.addGreenFileAsync(path, false, new OnAddPathListener() {
                @Override
                public void onSuccess(Object o, boolean isImage) {
                    decorates.add((LSOCamLayer) o);
                }

                @Override
                public void onPercent(int progress) {

                }
            });
        }
    }

    /**
     * Collects every decorate layer added successfully through addDecorate.
     */
    List<LSOCamLayer> decorates = new ArrayList<LSOCamLayer>();

    /**
     * Handles four request and result pairs: 1666/2004 for music, 2020/1998 for new backgrounds,
     * 2000/2001 for the preview discarding the take and 2021/1998 for a chosen decorate file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1666 && resultCode == 2004) {
            //获取选择的音频
            List<MediaBean> tmpList = new ArrayList<MediaBean>();
            List<MediaBean> list = localMediaLoader.getSelects();
            tmpList.addAll(list);
            if (tmpList.size() == 0) {
                return;
            }
            localMediaLoader.cancelSelected();
            lsoCamera.setAudioLayer(tmpList.get(0).path,true);
            toastUtil.toastLongShow(" 设置音乐成功。");
        }

        if (requestCode == 2020 && resultCode == 1998) {
            // The last entry is kept at the tail. For example, [a, b, X] with selection [c, d]
            // becomes [a, b, c, d, X].
            BackgroundBean clear = bgResList.remove(bgResList.size() - 1);
            for (MediaBean bean : localMediaLoader.getSelects()) {
                BackgroundBean addItem = new BackgroundBean();
                addItem.path = bean.path;
                bgResList.add(addItem);
            }
            bgResList.add(clear);
            if (backgroundPopupWindow != null) {
                backgroundPopupWindow.adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 2000 && resultCode == 2001) {
            // Deletes segments newest-first until the camera reports none left. It then hides the
            // complete button and blanks the timer, so the next take starts from an empty
            // recording.
            while (lsoCamera.getRecordFiles().size() != 0) {
                lsoCamera.deleteLastRecord();
            }
            recorder_complete.setVisibility(View.INVISIBLE);
            mattingTime.setText(" ");
        }
        if (requestCode == 2021 && resultCode == 1998){
            // Only the first selected file is used as a decorate layer; an empty or null selection
            // does nothing.
            if (localMediaLoader.getSelects() == null || localMediaLoader.getSelects().size() == 0){
                return;
            }
            addDecorate(localMediaLoader.getSelects().get(0).path);
        }
    }



}
