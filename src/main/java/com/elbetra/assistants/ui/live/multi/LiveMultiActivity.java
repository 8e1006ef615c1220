/*
 * Runs one camera node of a multi-device live setup. It shows a full-screen camera preview with
 * optional beauty processing, captures the screen through ScreenRecordHelper, and streams the
 * encoded video and audio to a peer address over NettyClientMultiHelper. Control starts when the
 * user taps push: a Wi-Fi check, then a dialog that collects the peer address, size and frame
 * rate, then a login whose result arrives in onEvent and triggers startRecodeScreen. The shared
 * flag NettyClientMultiHelper.isStartPush gates everything sent through sendVideoMsg, onPush and
 * onPushAudioData. Finishing the activity tears down the camera and, unless a multi recording is
 * still active, the whole push pipeline.
 */
package com.elbetra.assistants.ui.live.multi;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ObdeTix.box.LSOCameraSizeType;
import com.ObdeTix.box.OnCreateListener;
import com.ObdeTix.box.OnLayerTextureOutListener;
import com.ObdeTix.box.ZSLayer;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.event.FinishActivityEvent;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.third.veltatix.VeltatixConfig;
import com.elbetra.assistants.third.model.BeautyModel;
import com.elbetra.assistants.third.umeng.UMengModel;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.dialog.OpenWifiDialog;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.record.BaseRecordModel;
import com.elbetra.assistants.ui.live.record.RecordScreenEncoder;
import com.elbetra.assistants.ui.live.record.ScreenRecordHelper;
import com.elbetra.assistants.ui.live.rtmplive.ScreenRecordService;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootBeautyDialog;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.DoubleClickUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.NetworkUtil;
import com.elbetra.assistants.utils.StartOtherAppUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import com.zenbetix.netty.chat.multi.NettyClientMultiHelper;
import com.lxj.xpopup1.XPopup;
import com.lxj.xpopup1.enums.PopupPosition;
import com.dramerix.elbetra.assistant.databinding.ActivityMultiLiveBinding;
import com.zxing.encoding.QrCodeUtils;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class LiveMultiActivity extends BaseLSOActivity implements Callback<NMessage>, ShootBeautyDialog.OnListener {
    /**
     * Current camera zoom factor, reset to 1 on each initView. pinch steps, the zoom popup and
     * cameraZoom's clamping all change it.
     */
    public static float mZoom = 1f;
    private ActivityMultiLiveBinding bind;
    private boolean isMirror = false;
    /**
     * Default capture size and frame rate. The connect dialog overwrites them, and the encoder's
     * onStart overwrites the size again, and createMsg reports whatever is current.
     */
    private int mWidth = 720, mHeight = 1280;
    private int mFrameRate = 24;
    /**
     * Peer address that every outgoing message is addressed to. It is set by the connect dialog or
     * restored in onChangePushState.
     */
    private String toAccount;
    /**
     * Local address taken from NettyLibUtils.getIp() in onCreate and used as the sender of every
     * message. startLogin refuses to run while it is empty.
     */
    private String myAccount;
    private ZSLayer cameraLayer;
    /**
     * True when the user pressed stop, which keeps showOfflineDialog from popping up for a
     * disconnect the user caused.
     */
    private boolean onClickStopPush;
    /**
     * Camera layer size at zoom 1, captured in checkCameraLayer and used as the baseline that
     * cameraZoom multiplies.
     */
    private float mFullCamereWidth;
    private float mFullCamereHeight;
    private boolean isShowMenu = true;
    private ValueAnimator mMenuRightLayoutAnimator;
    private ValueAnimator mMenuLeftLayoutAnimator;
    private BaseDialog multiOffLineDialog;
    private long time;
    private float mSurfaceWidth;
    private float mSurfaceHeight;
    private boolean isRequestIgnoreBatteryOptimizations;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, LiveMultiActivity.class));
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. initView assigns lsoCamera before anything touches the camera, and
        // myAccount must be known before the client registers. The push buttons are then restored
        // to "stop" only when a push and a screen recording are both already running, for example
        // when the activity is reopened during a recording.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bind = ActivityMultiLiveBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initView();
        BeautyModel.init(false);
        registerEventBus(this);
        initViewClick();
        myAccount = NettyLibUtils.getIp();
        NettyClientMultiHelper.startClientServer();
        NettyClientMultiHelper.register(this);
        onChangePushState(NettyClientMultiHelper.isStartPush.get() && BaseRecordModel.isRecord());
        if (VeltatixConfig.INSTANCE.init(MyApp.getContext())) {
            BeautyModel.initVeltatix();
        }
    }

    private void initView() {
        // lsoCamera is the field that the base class and setOnCameraLayerTextureOutListener work
        // with, so it must point at the bound view before the camera starts.
        lsoCamera = bind.lsoCamera;
        bind.ivTitleLeft.setOnClickListener(v -> {
            showExitDialog();
        });
        bind.tvMenuHelper.setOnClickListener(v -> {
            WebViewActivity.start(this, "", UrlConfig.URL_HELPER_MULTI);
        });
        // The camera is started only once the full-screen surface reports it is created.
        bind.lsoCamera.onCreateFullScreen(new OnCreateListener() {
            @Override
            public void onCreate() {
                startCamera();
            }
        });
        mZoom = 1;
        //掉线设备权限
        mSurfaceWidth = MyApp.sScreenWidth;
        mSurfaceHeight = MyApp.sScreenHeight;
        // Sizes the permission card to the screen width minus 28 dp, keeping a 1035:294 aspect.
        // For example, a 1080 px screen at density 3 gives 1080 - 84 = 996 px wide and 996 * 294 /
        // 1035 = 282 px high with integer division.
        int width = (int) (mSurfaceWidth - SizeUtils.dp2px(28));
        ViewGroup.LayoutParams params = bind.ivBackPermission.getLayoutParams();
        params.width = width;
        params.height = width * 294 / 1035;
        bind.ivBackPermission.setLayoutParams(params);
    }

    public void showExitDialog() {
        if (NettyClientMultiHelper.isStartPush.get()) {
            finish();
        }else {
            finish();
        }
    }

    private void initViewClick() {
        bind.tvMenuOverturn.setOnClickListener(v -> bind.lsoCamera.changeCamera());
        bind.tvMenuMirror.setOnClickListener(v -> {
            isMirror = !isMirror;
            switchMirror();
        });
        bind.tvMenuScale.setOnClickListener(this::onShowCameraScale);
        bind.tvMenuBeauty.setOnClickListener(v -> showBeautyDialog());
        bind.tvMenuHide.setOnClickListener(v -> showHideMenu());
        bind.tvMultiPush.setOnClickListener(v -> onClickPush(true));
        bind.tvMultiPushNo.setOnClickListener(v -> onClickPush(false));
        // The selected state is updated before sending, because createMsg reads it into the cutout
        // field (1 when selected, 0 otherwise). No message goes out unless a push is active.
        bind.tvMenuCutout.setOnClickListener(v -> {
            updateCutoutBtn(!v.isSelected());
            sendVideoMsg("netty_push_cutout");
        });
        //权限卡片关闭
        bind.ivBackPermissionClose.setOnClickListener(v -> {
            bind.flDesc.setVisibility(View.GONE);
        });
        //权限帮助
        bind.ivBackPermissionHelper.setOnClickListener(v -> {
            WebViewActivity.start(this, UrlConfig.URL_HELPER_OFF_LINE);
        });
        bind.ivBackPermissionOpen.setOnClickListener(v -> {
            openBackPermission();
        });

        // Toggles the menus on a double tap detected at ACTION_DOWN. Returning false leaves the
        // event unconsumed, so touches still reach the views below.
        bind.showHideMenu.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) { // 判断手势按下操作
                if (DoubleClickUtils.isValidateTwoClick()) {
                    LogUtils.e("ACTION_DOWN");
                    showHideMenu();
                }
            }
            return false;
        });
        initOnCameraScaleTouch();
    }

    private void openBackPermission() {
        StartOtherAppUtils.startSetting(this);
    }

    private void updateCutoutBtn(boolean isSelected) {
        bind.tvMenuCutout.setSelected(isSelected);
        if (bind.tvMenuCutout.isSelected()) {
            bind.tvMenuCutout.setText("抠像开");
        } else {
            bind.tvMenuCutout.setText("抠像关");
        }
    }

    @Override
    public void showHideMenu() {
        isShowMenu = !isShowMenu;
        showHideMenu(isShowMenu);
    }

    @Override
    public void showHideMenu(boolean isShow) {
        // flDesc only moves between VISIBLE and INVISIBLE here, so a permission card closed with
        // GONE by its close button stays hidden when the menu returns.
        if (isShow) {
            bind.ivTitleLeft.setVisibility(View.VISIBLE);
            if (bind.flDesc.getVisibility() == View.INVISIBLE) {
                bind.flDesc.setVisibility(View.VISIBLE);
            }
            bind.llPush.setVisibility(View.VISIBLE);
            showMenuAnim(true);
        } else {
            bind.ivTitleLeft.setVisibility(View.INVISIBLE);
            if (bind.flDesc.getVisibility() == View.VISIBLE) {
                bind.flDesc.setVisibility(View.INVISIBLE);
            }
            bind.llPush.setVisibility(View.INVISIBLE);
            showMenuAnim(false);
        }
        isShowMenu = isShow;
    }

    @Override
    public void onSoundVolume(int volume) {

    }

    @Override
    public void onSoundLoop(int isLoop) {

    }

    /**
     * Running animations are cancelled first, so a fast toggle restarts from a clean state. On
     * show, the right menu slides in from +screen width and the left menu from -screen width to 0
     * over 500 ms, and on hide they slide back out.
     */
    private void showMenuAnim(boolean isShow) {
        if (mMenuRightLayoutAnimator != null) {
            mMenuRightLayoutAnimator.cancel();
        }
        if (mMenuLeftLayoutAnimator != null) {
            mMenuLeftLayoutAnimator.cancel();
        }
        int w = MyApp.sScreenWidth;
        mMenuRightLayoutAnimator = ValueAnimator.ofInt(isShow ? w : 0, isShow ? 0 : w);
        mMenuRightLayoutAnimator.setDuration(500);
        mMenuRightLayoutAnimator.start();
        mMenuRightLayoutAnimator.addUpdateListener(animation -> {
            int t = (int) animation.getAnimatedValue();
            bind.llMenuRightLayout.setTranslationX(t);
        });
        mMenuLeftLayoutAnimator = ValueAnimator.ofInt(isShow ? -w : 0, isShow ? 0 : -w);
        mMenuLeftLayoutAnimator.setDuration(500);
        mMenuLeftLayoutAnimator.start();
        mMenuLeftLayoutAnimator.addUpdateListener(animation -> {
            int t = (int) animation.getAnimatedValue();
            bind.llMenuLeftLayout.setTranslationX(t);
        });
    }

    private MultiBeautyDialog beautyDialog;

    /**
     * The dialog is built once and reused. The menu is hidden while it is open, and its dismiss
     * listener brings the menu back.
     */
    private void showBeautyDialog() {
        if (beautyDialog == null) {
            beautyDialog = new MultiBeautyDialog(mAct, this);
        }
        beautyDialog.setDialogDismissListener(dialog -> showHideMenu(true));
        showHideMenu(false);
        beautyDialog.show();
    }

    /**
     * onClickStopPush records whether this tap was a stop. On stop, sendStopMessage must run
     * before stopPush, because stopPush clears isStartPush and sendVideoMsg drops messages once
     * that flag is false.
     */
    private void onClickPush(boolean b) {
        onClickStopPush = !b;
        if (b) {
            if (NetworkUtil.isWifiActivate(this)) {
                createMultiConnectDialog();
            } else {
                new OpenWifiDialog(mAct).show();
            }
        } else {
            sendStopMessage();
            stopPush();
        }
    }

    public void onChangePushState(boolean f) {
        LogUtils.i("pushState " + f);
        if (f) {
            bind.tvMultiPush.setVisibility(View.GONE);
            bind.tvMultiPushNo.setVisibility(View.VISIBLE);
        } else {
            bind.tvMultiPush.setVisibility(View.VISIBLE);
            bind.tvMultiPushNo.setVisibility(View.GONE);
        }
        // When switching to pushing state, the peer address is reloaded from MultiModel.getIp(),
        // the same model that startLogin writes with saveIp.
        if (f) {
            toAccount = MultiModel.getIp();
        }
    }

    /**
     * 缩放手势
     */
    private void initOnCameraScaleTouch() {
        // Each pinch callback moves the zoom by 0.1: up for a scale above 1 and down for one below
        // 1. cameraZoom then clamps the result.
        bind.lsoCamera.setScaleListener(scale -> {
            if (scale > 1) {
                mZoom = (float) (mZoom + 0.1);
            } else if (scale < 1) {
                mZoom = (float) (mZoom - 0.1);
            }
            cameraZoom();
        });
    }

    private void sendVideoMsg(String key) {
        // Control messages are sent only while a push is active.
        if (!NettyClientMultiHelper.isStartPush.get()) return;
        NettyClientMultiHelper.sendMsg(createMsg(key));
    }


    private void sendStopMessage() {
        sendVideoMsg("netty_push_stop");
        NettyClientMultiHelper.logout(myAccount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initFullStateBar();
        // After returning from the QR scanner, the camera resume is delayed by 2000 ms through
        // onDelayedCameraRunnable. Otherwise it resumes at once.
        if (isScanQrCode) {
            isScanQrCode = false;
            bind.lsoCamera.postDelayed(onDelayedCameraRunnable, 2000);
        } else {
            onResumeCamera();
        }
    }

    private void onResumeCamera() {
        bind.lsoCamera.onResumeAsync(this::startCamera);
    }

    private void onDestroyNetty() {
        // The camera is always destroyed. The push, screen recording and client are torn down only
        // when no multi recording is active, so an ongoing recording survives the activity
        // finishing.
        if (bind.lsoCamera != null) {
            bind.lsoCamera.onDestroy();
        }
        if (!BaseRecordModel.isRecordMulti()) {
            frames.clear();
            sendStopMessage();
            stopPush();
            ScreenRecordHelper.get().setScreenDataListener(null);
            ScreenRecordService.stop();
            NettyClientMultiHelper.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bind.lsoCamera.onPause();
    }

    /**
     * Login requires an active Wi-Fi connection. Otherwise the user is offered the Wi-Fi dialog.
     */
    private void checkLogin(String toAccount) {
        if (NetworkUtil.isWifiActivate(this)) {
            startLogin(toAccount);
        } else {
            new OpenWifiDialog(mAct).show();
        }
    }

    private void startLogin(String toAccount) {
        // An empty local address means the local IP could not be read, so login is aborted with a
        // toast.
        if (TextUtils.isEmpty(this.myAccount)) {
            ToastUtils.show(mAct, "获取ip失败");
            return;
        }
        MultiModel.saveIp(toAccount);
        NettyClientMultiHelper.login(this.myAccount, this.toAccount);
    }


    /**
     * Keeps the most recent video frames, up to 30, so that sendCacheFrame can resend them when a
     * push restarts on an already running recording.
     */
    private final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>(30);
    private void sendCacheFrame() {
        // Runs on a pooled background thread. It polls cached frames one at a time and passes each
        // through onPush with a 100 ms pause, stopping when poll returns null.
        ThreadUtils.getCachedPool().execute(() -> {
            if (frames.size() <= 0) return;
            for (int i = 0; i < frames.size(); i++) {
                byte[] poll = frames.poll();
                if (poll == null) break;
                onPush(poll);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    LogUtils.e("err " );
                }
            }
        });
    }

    private void startRecodeScreen() {
        ScreenRecordHelper.get().setConfig(mWidth, mHeight, mFrameRate);
        // If a screen recording already exists, only the push flag is set, the start message is
        // announced and cached frames are replayed. Otherwise a screen capture is requested with
        // request code 123, whose result is handled in onActivityResult.
        if (BaseRecordModel.isRecord()) {
            NettyClientMultiHelper.isStartPush.set(true);
            sendVideoMsg("netty_push_start");
            sendCacheFrame();
        } else {
            ScreenRecordHelper.get().createScreenCapture(this, 123, 1);
            ScreenRecordHelper.get().setScreenDataListener(new RecordScreenEncoder.OnScreenCallBack() {
                @Override
                public void onStart(int w, int h) {
                    // The encoder's real size replaces the requested one before the start message
                    // is sent, so the peer gets the actual dimensions. The flag is set first
                    // because sendVideoMsg drops messages while it is false.
                    mWidth = w;
                    mHeight = h;
                    NettyClientMultiHelper.isStartPush.set(true);
                    LogUtils.e("multi onStart " + mWidth + ":" + mHeight);
                    sendVideoMsg("netty_push_start");
                    UMengModel.onEvent("link_multi", "链接多机位");
                    runOnUiThread(() -> ToastUtils.show(mAct, "创建多机位连接数据 " + mWidth + ":" + mHeight));
                }

                @Override
                public void onScreenData(byte[] screenData) {
                    if (screenData == null) return;
                    onPush(screenData);
                }

                @Override
                public void onErr(String errMsg) {
                    LogUtils.e("onErr errMsg : " + errMsg);
                    // Stop handling runs on the UI thread because it updates the push buttons.
                    runOnUiThread(() -> {
                        sendStopMessage();
                        stopPush();
                        ToastUtils.show(mAct, "录屏失败，调整分辨率重试 " + errMsg);
                    });
                }

                @Override
                public void onAudioData(byte[] buffer) {
                    if (buffer == null) return;
                    onPushAudioData(buffer);
                }

            });
        }
    }


    @NotNull
    private NMessage createMsg(String key) {
        // Builds a type 3 message whose content is the JSON of a VideoMsgBean. It carries the key,
        // the current size and frame rate, zero rotations and the cutout flag.
        NMessage nMessage = new NMessage();
        nMessage.setFrom(this.myAccount);
        nMessage.setTo(this.toAccount);
        nMessage.setType(3);
        VideoMsgBean videoMsgBean = new VideoMsgBean();
        videoMsgBean.key = key;
        videoMsgBean.width = mWidth;
        videoMsgBean.height = mHeight;
        videoMsgBean.inRotation = 0;
        videoMsgBean.outRotation = 0;
        videoMsgBean.frameRate = mFrameRate;
        videoMsgBean.cutout = bind.tvMenuCutout.isSelected() ? 1 : 0;
        nMessage.setContent(JsonUtils.toJson(videoMsgBean));
        return nMessage;
    }

    private IpLinkMultiDialog ipLinkMultiDialog;
    private boolean isScanQrCode;

    /**
     * The dialog is created once. Its connect callback stores the peer, size and frame rate, which
     * later feed ScreenRecordHelper.setConfig and createMsg, before starting login.
     */
    private void createMultiConnectDialog() {
        if (!NetworkUtil.isWifiActivate(this)) {
            new OpenWifiDialog(this).show();
            return;
        }
        if (ipLinkMultiDialog == null) {
            ipLinkMultiDialog = new IpLinkMultiDialog(this, new IpLinkMultiDialog.IpLinkDialogListener() {
                @Override
                public void connect(String toAccount, int multiType, int w, int h, int frame) {
                    LiveMultiActivity.this.toAccount = toAccount;
                    LiveMultiActivity.this.mWidth = w;
                    LiveMultiActivity.this.mHeight = h;
                    LiveMultiActivity.this.mFrameRate = frame;
                    checkLogin(LiveMultiActivity.this.toAccount);
                }

                @Override
                public void scan() {
                    isScanQrCode = true;
                    // A pending delayed camera resume is cancelled before the scanner opens, so it
                    // cannot fire while scanning.
                    bind.lsoCamera.removeCallbacks(onDelayedCameraRunnable);
                    HomeModel.scan(mAct, RESULT_SCAN);
                }
            });
        }
        ipLinkMultiDialog.show();
    }

    private final Runnable onDelayedCameraRunnable = new Runnable() {
        @Override
        public void run() {
            onResumeCamera();
        }
    };

    private void startCamera() {
        // Returns early if the camera is already running, since this can be called from both the
        // surface creation and resume callbacks.
        if (bind.lsoCamera.isRunning()) return;
        bind.lsoCamera.setFrontCamera(true);
        bind.lsoCamera.setCameraSize(LSOCameraSizeType.TYPE_720P);
        // The texture listener is installed before start so that the first frames already go
        // through the beauty pass.
        setOnCameraLayerTextureOutListener();
        if (!bind.lsoCamera.start()) {
            LiveModel.showToast("相机打开失败");
            return;
        }
        bind.lsoCamera.init();
        // The layer size read right after init becomes the zoom-1 baseline.
        checkCameraLayer();
    }

    private void checkCameraLayer() {
        cameraLayer = bind.lsoCamera.getCameraLayer();
        if (cameraLayer != null) {
            mFullCamereWidth = cameraLayer.getScaleWidth();
            mFullCamereHeight = cameraLayer.getScaleHeight();
        }
    }


    private void stopPush() {
        // Resets the buttons, clears the push flag and stops the screen recorder. It sends
        // nothing, so callers that need the peer told must call sendStopMessage first.
        onChangePushState(false);
        NettyClientMultiHelper.isStartPush.set(false);
        ScreenRecordHelper.get().stop();
    }


    private boolean isOpenBeauty = true;

    @Override
    public void setBeautificationOn(boolean onBeauty) {
        isOpenBeauty = onBeauty;
    }

    @Override
    public void onChangeFilter() {

    }

    @Override
    public void onChangeBeauty(boolean first) {

    }

    @Override
    public void onChangeBody(boolean isAll) {

    }

    @Override
    public void onChangeSticker() {

    }

    @Override
    public void onChangeMakeup() {

    }

    private void onPush(byte[] mScreenData) {
        // Frames are dropped until both addresses are known and a push is active. Because these
        // checks come first, dropped frames are also not cached.
        if (this.myAccount == null || this.toAccount == null) {
            LogUtils.e("myAccount = " + myAccount + " , toAccount = " + toAccount);
            return;
        }
        if (!NettyClientMultiHelper.isStartPush.get()) return;
        NMessage nMessage = new NMessage();
        nMessage.setFrom(this.myAccount);
        nMessage.setTo(this.toAccount);
        // Type 4 messages carry a raw video frame in the frame field instead of JSON content.
        nMessage.setType(4);
        nMessage.frame = mScreenData;
        NettyClientMultiHelper.sendMsg(nMessage);
        // Keeps the queue within its capacity of 30; offer() returns false instead of throwing
        // when the LinkedBlockingQueue is full.
        if (!frames.offer(mScreenData)) {
            frames.poll();
        }
    }

    private void onPushAudioData(byte[] mScreenData) {
        if (this.myAccount == null || this.toAccount == null) {
            LogUtils.e("myAccount = " + myAccount + " , toAccount = " + toAccount);
            return;
        }
        if (!NettyClientMultiHelper.isStartPush.get()) return;
        NMessage nMessage = new NMessage();
        nMessage.setFrom(this.myAccount);
        nMessage.setTo(this.toAccount);
        // Audio buffers travel the same way as video, but with type 29.
        nMessage.setType(29);
        nMessage.frame = mScreenData;
        NettyClientMultiHelper.sendMsg(nMessage);
    }


    private void onShowCameraScale(View v) {
        new XPopup.Builder(this)
                .atView(v)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .hasStatusBarShadow(false)
                .hasShadowBg(false)
                .enableDrag(false)//是否启用拖拽
                .popupPosition(PopupPosition.Left)
                .offsetX(SizeUtils.dp2px(50))
                .offsetY(-SizeUtils.dp2px(52))
                .asCustom(new CameraZoomPopup(this, positon -> {
                    // Popup position 0 maps to zoom 1, so position 2 gives zoom 3.
                    mZoom = positon + 1;
                    cameraZoom();
                })).show();
    }

    private void cameraZoom() {
        // When the layer is not yet known, this call only fetches it and the requested zoom is not
        // applied. A later call applies it.
        if (cameraLayer == null) {
            checkCameraLayer();
            return;
        }
        // Zoom is capped at 5. If the scaled layer would be smaller than the screen in either
        // dimension, zoom falls back to 1 and the layout is reset. For example, a 1080 px baseline
        // at zoom 0.9 gives 972 px, which is below a 1080 px screen and triggers the reset.
        if (mZoom > 5f) mZoom = 5f;
        float scaleWidth = mFullCamereWidth * mZoom;
        float scaleHeight = mFullCamereHeight * mZoom;
        if (scaleWidth < LiveModel.sScreenWidth || scaleHeight < LiveModel.sScreenHeight) {
            mZoom = 1;
            cameraLayer.resetLayout();
            return;
        }
        cameraLayer.setScaledValue(scaleWidth, scaleHeight);
    }

    public void switchMirror() {
        // As in cameraZoom, a missing layer is only fetched here, and the mirror state is applied
        // on the next toggle.
        if (cameraLayer == null) {
            checkCameraLayer();
            return;
        }
        cameraLayer.setMirrorX(isMirror);
    }


    @Override
    public void finish() {
        super.finish();
        // Every exit path ends here (back key, title button, offline dialog cancel and
        // FinishActivityEvent), so teardown happens regardless of how the activity closes.
        unRegisterEventBus(this);
        onDestroyNetty();
    }


    private static final int RESULT_SCAN = 125;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            // -1 is Activity.RESULT_OK. The granted capture intent is handed to
            // ScreenRecordHelper, and any other result stops the push and reports a failure.
            if (-1 == resultCode) {
                ScreenRecordHelper.get().setScreenData(this, data, resultCode);
                onChangePushState(true);
                ToastUtils.show(mAct, "连接成功");
            } else {
                sendStopMessage();
                stopPush();
                loginErr("录制失败");
            }
        } else if (requestCode == RESULT_SCAN) {
            // A recognised QR code fills the address field of the open connect dialog. An
            // unreadable one asks the user to type the address instead.
            String scanResult = QrCodeUtils.parseScanResult(data);
            if (scanResult == null) {
                ToastUtils.show(mAct, "扫描失败,未识别的二维码,请手动输入");
                return;
            }
            if (ipLinkMultiDialog != null) {
                ipLinkMultiDialog.updateIp(scanResult);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through the same exit path as the title button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loginErr(String errMsg) {
        // Stops the push and the recording service, then offers a reconnect unless the user
        // stopped it.
        ToastUtils.show(mAct, errMsg);
        stopPush();
        ScreenRecordHelper.get().stopService();
        showOfflineDialog();
    }

    private void showOfflineDialog() {
        if (onClickStopPush) return;
        // The dialog is built once. OK retries login with the current peer address, and cancel
        // closes the activity.
        if (multiOffLineDialog == null) {
            multiOffLineDialog = new MultiOffLineDialog(mAct, "多机位已断开连接")
                    .setDialogCancelListener(o -> finish())
                    .setDialogOkListener(o -> startLogin(this.toAccount));
        }
        multiOffLineDialog.show();
    }


    @Override
    public void onEvent(int code, String errorMsgStr, NMessage nMessage) {
        LogUtils.e("onEvent :  , " + nMessage + " , " + errorMsgStr + " , " + code);
        // Type 1 carries the login result. 400 stops everything without the offline dialog, and
        // 500 goes through loginErr, which can offer a reconnect.
        if (nMessage.getType() == 1) {
            if (code == 200) {//登录成功
                startRecodeScreen();
            } else if (code == 400) {
                ToastUtils.show(mAct, errorMsgStr);
                stopPush();
                ScreenRecordHelper.get().stopService();
            } else if (code == 500) {
                loginErr(errorMsgStr);
            }
        } else if (nMessage.getType() == 5) {
            // Type 5 sends a stop message and logout first, then is handled like a failed login.
            sendStopMessage();
            loginErr(errorMsgStr);
        } else if (nMessage.getType() == 3) {
            //服务器推送消息
            if ("netty_lmzs_client_start_push".equals(nMessage.getContent())) {//开始
                startRecodeScreen();
            } else if ("netty_lmzs_client_pause".equals(nMessage.getContent())) {
                // Pausing only clears the push flag, so capture keeps running while onPush drops
                // frames. A later start message resumes through the already-recording branch of
                // startRecodeScreen.
                NettyClientMultiHelper.isStartPush.set(false);
            }
        }
    }

    @Override
    protected void setOnCameraLayerTextureOutListener() {
        lsoCamera.setOnCameraLayerTextureOutListener(new OnLayerTextureOutListener() {
            @Override
            public int textureProcessOnGPU(int fd, int width, int height) {
                // With beauty on, the previous output is recycled and the processed texture id is
                // returned. With beauty off, the input texture passes through unchanged.
                if (isOpenBeauty) {
                    VeltatixConfig.INSTANCE.recycleOutput();
                    return VeltatixConfig.INSTANCE.onDrawFrame(fd, width, height);
                } else {
                    return fd;
                }
            }

            @Override
            public void onReleaseOnGPU() {
                VeltatixConfig.INSTANCE.release();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivityEvent(FinishActivityEvent e) {
        finish();
    }
}
