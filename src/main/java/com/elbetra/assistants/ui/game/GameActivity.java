/*
 * Runs a web mini-game in a WebView and streams this device's screen video and audio to a peer
 * over a Netty client. The connect button checks Wi-Fi and record permission, then opens
 * IpLinkGameDialog for the peer IP and capture settings. checkLogin and startLogin then log in
 * through NettyClientGameHelper. A type-1 reply with code 200 reaches onEvent and calls
 * startRecodeScreen, which either reuses a running recording or asks for screen capture (request
 * 123) and installs a callback that forwards frames. The shared static isStartPush flag gates
 * every send, and myAccount and toAccount must both be set. Teardown happens in finish(), not
 * onDestroy.
 */
package com.elbetra.assistants.ui.game;

import static com.zenbetix.netty.chat.game.NettyClientGameHelper.isStartPush;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseViewBindingActivity;
import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.model.bean.HotMaterialTextBean;
import com.elbetra.assistants.model.bean.StudyWebJumpBean;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.model.sq.enity.GameEntity;
import com.elbetra.assistants.third.umeng.UMengModel;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.dialog.OpenWifiDialog;
import com.elbetra.assistants.ui.live.multi.MultiOffLineDialog;
import com.elbetra.assistants.ui.live.record.BaseRecordModel;
import com.elbetra.assistants.ui.live.record.RecordScreenEncoder;
import com.elbetra.assistants.ui.live.record.ScreenRecordHelper;
import com.elbetra.assistants.ui.live.rtmplive.ScreenRecordService;
import com.elbetra.assistants.ui.login.LoginActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.ui.view.webview.WebViewUtils;
import com.elbetra.assistants.utils.DoubleClickUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.NetworkUtil;
import com.elbetra.assistants.utils.StartOtherAppUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.ValueAnimatorUtil;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.game.NettyClientGameHelper;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import com.dramerix.elbetra.assistant.databinding.ActivityGameBinding;
import com.zxing.encoding.QrCodeUtils;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class GameActivity extends BaseViewBindingActivity<ActivityGameBinding> implements Callback<NMessage> {

    private float mFullCamereHeight;
    private float mFullCamereWidth;

    private boolean isMirror = false;
    /**
     * Default capture settings. They go to ScreenRecordHelper.setConfig and into every type-3
     * control message. The connect dialog overwrites all three, and the encoder's onStart
     * overwrites width and height with the real size.
     */
    private int mWidth = 720;
    private int mHeight = 1280;
    private int mFrameRate = 24;
    /**
     * Filled from MyApp's screen size in initView; the width sizes the permission banner.
     */
    private float mSurfaceWidth;
    private float mSurfaceHeight;
    /**
     * Whether the side menus are shown. It starts true, so the first toggle hides them.
     */
    private boolean isShowMenu = true;
    /**
     * This device's IP from NettyLibUtils. It is the sender of every message and the account used
     * for login and logout, and startLogin refuses to proceed while it is empty.
     */
    private String myAccount;
    /**
     * The peer's IP. The connect dialog sets it, and onChangePushState(true) restores it from
     * GameModel. onPush and onPushAudioData drop data while it is null.
     */
    private String toAccount;
    private ValueAnimator mMenuRightLayoutAnimator;
    private ValueAnimator mMenuLeftLayoutAnimator;
    /**
     * Stream type picked in the connect dialog, copied into each VideoMsgBean.
     */
    private int screenType = 0;
    private IpLinkGameDialog ipLinkDialog;
    private boolean isScanQrCode;
    private ChoiceGameDialog choiceGameDialog;
    /**
     * True when the last connect-button tap was a disconnect. showOfflineDialog returns early on
     * it, so a stop the user asked for does not show the "disconnected" dialog.
     */
    private boolean onClickStopPush;
    private BaseDialog offLineDialog;

    /**
     * Holds up to 30 recently sent video frames. sendCacheFrame replays them when pushing restarts
     * on a recording that is already running.
     */
    private final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>(30);
    private long time;




    public static void start(Activity context) {
        Intent starter = new Intent(context, GameActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    /**
     * The views and click handlers are set up before the Netty client starts. register(this)
     * routes server replies to onEvent. The final call shows "断开" only when a push flag and an
     * active recording are both still set from an earlier session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.e("onCreate");
        // Keeps the display awake while a game is played or streamed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(bind.getRoot());
        initView();
        registerEventBus(this);
        initViewClick();
        myAccount = NettyLibUtils.getIp();

        NettyClientGameHelper.startClientServer();
        NettyClientGameHelper.register(this);
        onChangePushState(NettyClientGameHelper.isStartPush.get() && BaseRecordModel.isRecord());


    }


    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.e("onStart");

    }

    private void initView() {
        bind.ivTitleLeft.setOnClickListener(v -> showExitDialog());
        mSurfaceWidth = MyApp.sScreenWidth;
        mSurfaceHeight = MyApp.sScreenHeight;

        // The banner spans the screen minus 28dp and keeps a 1035:294 ratio using integer
        // division. For example, a 1080px screen at density 3 gives w = 1080 − 84 = 996 and height
        // = 996 × 294 / 1035 = 282.
        int w = (int) (mSurfaceWidth - SizeUtils.dp2px(28));
        ViewGroup.LayoutParams params = bind.ivBackPermission.getLayoutParams();
        params.width = w;
        params.height = w * (294) / 1035;
        bind.ivBackPermission.setLayoutParams(params);

        initWebview();
    }


    private void initWebview() {
        WebViewUtils webViewUtil = new WebViewUtils();
        // WebViewUtils applies the shared WebView settings. setWebViewClient runs afterwards, so
        // its clients are the ones installed last.
        webViewUtil.initWebView(this, bind.webview, true);
        setWebViewClient();

    }


    /**
     * 设置WebView的ChromeClient和WebViewClient
     */
    private void setWebViewClient() {
        bind.webview.setWebChromeClient(new WebChromeClient());
        // The loading dialog is shown on each page start and dismissed on each page finish. Errors
        // are only logged.
        bind.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingDialog("加载中...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //如果是跳转第三方app
                if (HomeModel.openThirdApp(mAct, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.e("onReceivedError " + error.getErrorCode() + " , " + error.getDescription());
                error.getErrorCode();
            }

        });
    }


    /**
     * The back key and the title-left button both land here. finish() also runs the Netty and
     * recording teardown.
     */
    public void showExitDialog() {
        if (isStartPush.get()) {
            finish();
        } else {
            finish();
        }
    }

    private void initViewClick() {
        // 菜单隐藏 展开
        bind.tvMenuHide.setOnClickListener(v -> showHideMenu());
        bind.tvMenuLink.setOnClickListener(v -> onClickPush());
        // Hidden until loadGame shows a game.
        bind.tvMenuRotate.setVisibility(View.INVISIBLE);
        bind.tvMenuRotate.setOnClickListener(v -> changeScreen());
        bind.tvMenuChoiceGame.setOnClickListener(v -> showChoiceGameDialog());
        bind.ivBackPermissionClose.setOnClickListener(v -> hideDesc());
        bind.ivBackPermissionHelper.setOnClickListener(v -> WebViewActivity.start(this, UrlConfig.URL_HELPER_OFF_LINE));
        bind.ivBackPermissionOpen.setOnClickListener(v -> openBackPermission());
        // Only ACTION_DOWN is inspected, and DoubleClickUtils decides whether this press completes
        // a double tap. Returning false leaves the event to continue to the view.
        bind.showHideMenu.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (DoubleClickUtils.isValidateTwoClick()) {
                    LogUtils.e("ACTION_DOWN");
                    showHideMenu();
                }
            }
            return false;
        });
    }

    /**
     * Fakes landscape without changing the activity orientation. When the button is selected, the
     * WebView gets width = screen height and height = screen width and is rotated 90°. For
     * example, a 1080×2340 screen gives a 2340×1080 view turned sideways. Alpha 0 hides the
     * relayout until the 600 ms delayed restore.
     */
    private void changeScreen() {
        showLoadingDialog("切换中...");
        bind.tvMenuRotate.setSelected(!bind.tvMenuRotate.isSelected());
        bind.tvMenuRotate.setText(bind.tvMenuRotate.isSelected() ? "横屏" : "竖屏");
        bind.webview.setAlpha(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bind.webview.getLayoutParams();
        layoutParams.width = bind.tvMenuRotate.isSelected() ? MyApp.sScreenHeight : MyApp.sScreenWidth;
        layoutParams.height = bind.tvMenuRotate.isSelected() ? MyApp.sScreenWidth : MyApp.sScreenHeight;
        bind.webview.setLayoutParams(layoutParams);
        bind.webview.setRotation(bind.tvMenuRotate.isSelected() ? 90 : 0);

        bind.webview.postDelayed(() -> {
            dismissLoadingDialog();
            bind.webview.setAlpha(1);
        }, 600);


    }

    /**
     * While pushing, flDesc fades through the listed alpha values over 100 ms and becomes GONE
     * when the animation ends. Otherwise it is set to GONE at once.
     */
    private void hideDesc() {
        if (isStartPush.get()) {
            ValueAnimator valueAnimator = ValueAnimatorUtil.ofFloat(1.0f, 0.1f, 0.05f, 0f, 0f).setDuration(100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float rotationContent = (float) animation.getAnimatedValue();
                    bind.flDesc.setAlpha(rotationContent);
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    bind.flDesc.setVisibility(View.GONE);
                }
            });
            valueAnimator.start();
        }else {
            bind.flDesc.setVisibility(View.GONE);
        }

    }

    /**
     * The dialog is built once and reused. Each listener action closes it, and "link" goes through
     * the same onClickPush path as the menu button.
     */
    private void showChoiceGameDialog() {
        if (choiceGameDialog == null) {
            choiceGameDialog = new ChoiceGameDialog(mAct, new ChoiceGameDialog.IChoiceGameDialogListener() {
                @Override
                public void onOpenOtherGame() {
                    choiceGameDialog.dismiss();
                    StartOtherAppUtils.startHome(mAct);
                }

                @Override
                public void onLink() {
                    onClickPush();
                    choiceGameDialog.dismiss();
                }

                @Override
                public void onItemClick(@NonNull GameEntity t) {
                    loadGame(t);
                    choiceGameDialog.dismiss();
                }
            });
        }
        choiceGameDialog.show();
    }

    /**
     * Loads the entry's web URL into the embedded WebView and makes the rotate button usable.
     */
    private void loadGame(GameEntity gameEntity) {
        String webGameUrl = gameEntity.getWebGameUrl();
        LogUtils.e("webGameUrl " + webGameUrl);
        bind.webview.loadUrl(webGameUrl);
        bind.tvMenuRotate.setVisibility(View.VISIBLE);
    }

    private void openBackPermission() {
        StartOtherAppUtils.startSetting(this);
    }

    public void showHideMenu() {
        isShowMenu = !isShowMenu;
        showHideMenu(isShowMenu);
    }

    /**
     * flDesc is restored only if the menu hid it (INVISIBLE). A panel closed by hideDesc is GONE
     * and stays hidden.
     */
    public void showHideMenu(boolean isShow) {
        if (isShow) {
            bind.ivTitleLeft.setVisibility(View.VISIBLE);
            if (bind.flDesc.getVisibility() == View.INVISIBLE) {
                bind.flDesc.setVisibility(View.VISIBLE);
            }
            showMenuAnim(true);
        } else {
            ToastUtils.show(mAct, "双击屏幕中心显示菜单");
            bind.ivTitleLeft.setVisibility(View.INVISIBLE);
            if (bind.flDesc.getVisibility() == View.VISIBLE) {
                bind.flDesc.setVisibility(View.INVISIBLE);
            }
            showMenuAnim(false);
        }
        isShowMenu = isShow;
    }

    /**
     * Running animators are cancelled first, so quick toggles don't run two slides at once. The
     * right menu translates between screenWidth and 0, and the left menu between −screenWidth and
     * 0, both over 500 ms.
     */
    private void showMenuAnim(boolean isShow) {
        if (mMenuRightLayoutAnimator != null) {
            mMenuRightLayoutAnimator.cancel();
        }
        if (mMenuLeftLayoutAnimator != null) {
            mMenuLeftLayoutAnimator.cancel();
        }
        int screenWidth = MyApp.sScreenWidth;
        mMenuRightLayoutAnimator = ValueAnimator.ofInt(isShow ? screenWidth : 0, isShow ? 0 : screenWidth);
        mMenuRightLayoutAnimator.setDuration(500);
        mMenuRightLayoutAnimator.start();
        mMenuRightLayoutAnimator.addUpdateListener(animation -> {
            int margin = (int) animation.getAnimatedValue();
            bind.llMenuRightLayout.setTranslationX(margin);
        });

        mMenuLeftLayoutAnimator = ValueAnimator.ofInt(isShow ? -screenWidth : 0, isShow ? 0 : -screenWidth);
        mMenuLeftLayoutAnimator.setDuration(500);
        mMenuLeftLayoutAnimator.start();
        mMenuLeftLayoutAnimator.addUpdateListener(animation -> {
            int margin = (int) animation.getAnimatedValue();
            bind.llMenuLeftLayout.setTranslationX(margin);
        });
    }

    /**
     * The button's selected state means a push is active. That state is saved into onClickStopPush
     * before acting, so later disconnect handling knows the user caused it.
     */
    private void onClickPush() {
        onClickStopPush = bind.tvMenuLink.isSelected();
        if (bind.tvMenuLink.isSelected()) {
            sendStopMessage();
            stopPush();
        } else {
            if (NetworkUtil.isWifiActivate(this)) {
                // The connect dialog opens only after HomeModel.checkRecordPermission runs the
                // callback.
                HomeModel.checkRecordPermission(new Runnable() {
                    @Override
                    public void run() {
                        createConnectDialog();
                    }
                });
            } else {
                new OpenWifiDialog(mAct).show();
            }
        }
    }

    /**
     * Syncs the button text and selection. Turning the state on also reloads the peer IP that
     * startLogin saved through GameModel.
     */
    public void onChangePushState(boolean isPush) {
        LogUtils.i("pushState " + isPush);
        bind.tvMenuLink.setSelected(isPush);
        bind.tvMenuLink.setText(isPush ? "断开" : "连接");
        if (isPush)
            toAccount = GameModel.getIp();
    }


    /**
     * Does nothing unless isStartPush is set, so callers must set the flag before announcing a
     * start. This also means sendStopMessage's stop notice is skipped when no push is running,
     * while the logout still happens.
     */
    private void sendVideoMsg(String key) {
        if (!isStartPush.get()) return;
        NettyClientGameHelper.sendMsg(createMsg(key));
    }

    private void sendStopMessage() {
        sendVideoMsg("netty_push_stop");
        NettyClientGameHelper.logout(myAccount);
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("onResume");
        initFullStateBar();
    }


    /**
     * Skipped entirely when BaseRecordModel.isRecordGame() is true. The connection and recording
     * then outlive this activity, and onCreate's push-state check picks them up again.
     */
    private void onDestroyNetty() {
        if (!BaseRecordModel.isRecordGame()) {
            frames.clear();
            sendStopMessage();
            stopPush();
            ScreenRecordHelper.get().setScreenDataListener(null);
            NettyClientGameHelper.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("onPause");
    }


    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.e("onStop");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*************************************************** 连接的 *******************************************************/

    private void checkLogin(String ip) {
        if (NetworkUtil.isWifiActivate(this)) {
            startLogin(ip);
        } else {
            new OpenWifiDialog(mAct).show();
        }
    }


    /**
     * The IP is saved so onChangePushState can restore it later. Login uses the toAccount field,
     * which both callers have set to this IP, and the result arrives asynchronously as a type-1
     * message in onEvent.
     */
    private void startLogin(String ip) {
        if (TextUtils.isEmpty(myAccount)) {
            ToastUtils.show(mAct, "获取ip失败");
            return;
        }
        GameModel.saveIp(ip);

        NettyClientGameHelper.login(myAccount, toAccount);
    }

    /**
     * Runs on a pooled thread because it sleeps 100 ms between frames. Each frame goes back
     * through onPush and is dropped there if the accounts or the flag are missing.
     */
    private void sendCacheFrame() {
        ThreadUtils.getCachedPool().execute(() -> {
            if (frames.size()<=0)return;
            for (int i = 0; i < frames.size(); i++) {
                byte[] poll = frames.poll();
                if (poll == null)
                    return;
                onPush(poll);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    LogUtils.e("err ");
                }
            }
        });
    }

    /**
     * If a recording is already active, no new capture is requested. The flag is set, the start is
     * announced and the cached frames are replayed. Otherwise screen capture is requested with
     * code 123, which onActivityResult handles.
     */
    private void startRecodeScreen() {
        ScreenRecordHelper.get().setConfig(mWidth, mHeight, mFrameRate);

        if (BaseRecordModel.isRecord()){
            isStartPush.set(true);
            sendVideoMsg("netty_push_start");
            sendCacheFrame();
            return;
        }

        ScreenRecordHelper.get().createScreenCapture(this, 123, 2);
        ScreenRecordHelper.get().setScreenDataListener(new RecordScreenEncoder.OnScreenCallBack() {
            @Override
            public void onStart(int width, int height) {
                mWidth = width;
                mHeight = height;
                // The flag must be set before sendVideoMsg, which returns early without it. Width
                // and height here are the encoder's real size, so the start message carries that
                // size.
                isStartPush.set(true);
                LogUtils.e("Game onStart " + mWidth + ":" + mHeight);
                sendVideoMsg("netty_push_start");
                UMengModel.onEvent("link_game", "链接小游戏");
                runOnUiThread(() -> {
                    ToastUtils.show(mAct, "创建小游戏连接数据 " + mWidth + ":" + mHeight);
                });
            }

            @Override
            public void onScreenData(byte[] data) {
                if (data == null) return;
                onPush(data);

            }

            @Override
            public void onErr(String errMsg) {
                LogUtils.e("onErr errMsg : " + errMsg);
                runOnUiThread(() -> {
                    sendStopMessage();
                    stopPush();
                    ToastUtils.show(mAct, "录屏失败，调整分辨率重试 " + errMsg);
                });
            }

            @Override
            public void onAudioData(byte[] data) {
                if (data == null) return;
                onPushAudioData(data);
            }
        });
    }

    /**
     * Raw audio goes out as type-29 messages in the frame field. Audio is dropped while either
     * account is missing or the push flag is off.
     */
    private void onPushAudioData(byte[] data) {
        if (myAccount == null || toAccount == null) {
            LogUtils.e("myAccount = " + myAccount + " , toAccount = " + toAccount);
            return;
        }
        if (!isStartPush.get()) return;
        NMessage message = new NMessage();
        message.setFrom(myAccount);
        message.setTo(toAccount);
        message.setType(29);
        message.frame = data;
        NettyClientGameHelper.sendMsg(message);

    }

    /**
     * Builds a type-3 control message whose JSON content carries the key plus the current size,
     * frame rate and screenType. Both rotations are fixed at 0.
     */
    @NotNull
    private NMessage createMsg(String key) {
        NMessage message = new NMessage();
        message.setFrom(myAccount);
        message.setTo(toAccount);
        message.setType(3);
        VideoMsgBean videoMsgBean = new VideoMsgBean();
        videoMsgBean.key = key;
        videoMsgBean.width = mWidth;
        videoMsgBean.height = mHeight;
        videoMsgBean.inRotation = 0;
        videoMsgBean.outRotation = 0;
        videoMsgBean.screenType = screenType;
        videoMsgBean.frameRate = mFrameRate;
        message.setContent(JsonUtils.toJson(videoMsgBean));
        return message;
    }

    private void createConnectDialog() {
        // Wi-Fi is checked again here because this also runs from the permission callback.
        if (!NetworkUtil.isWifiActivate(this)) {
            new OpenWifiDialog(this).show();
            return;
        }
        if (ipLinkDialog == null) {
            // The dialog is created once. connect stores every chosen setting before logging in,
            // and scan opens the scanner with code 125, whose result fills the dialog's IP field.
            ipLinkDialog = new IpLinkGameDialog(this, new IpLinkGameDialog.IpLinkDialogListener() {
                @Override
                public void connect(String ip, int type, int width, int height, int frameRate) {
                    toAccount = ip;
                    screenType = type;
                    mWidth = width;
                    mHeight = height;
                    mFrameRate = frameRate;
                    checkLogin(toAccount);
                }

                @Override
                public void scan() {
                    isScanQrCode = true;
                    HomeModel.scan(mAct, 125);
                }
            });
        }

        ipLinkDialog.show();
    }

    /**
     * Clearing the flag makes onPush, onPushAudioData and sendVideoMsg ignore any data still
     * arriving while the recorder and service stop.
     */
    private void stopPush() {
        onChangePushState(false);
        isStartPush.set(false);
        ScreenRecordHelper.get().stop();
        ScreenRecordService.stop();
    }


    /**
     * Each frame is sent as a type-4 message only when both accounts are set and the push flag is
     * on. Every frame sent is then offered to the replay queue.
     */
    private void onPush(byte[] data) {
        if (myAccount == null || toAccount == null) {
            LogUtils.e("myAccount = " + myAccount + " , toAccount = " + toAccount);
            return;
        }
        if (!isStartPush.get()) return;
        NMessage message = new NMessage();
        message.setFrom(myAccount);
        message.setTo(toAccount);
        message.setType(4);
        message.frame = data;
        NettyClientGameHelper.sendMsg(message);
        // The queue is bounded at 30; offer() returns false instead of throwing when it is full.
        // Once 30 frames are held, the oldest is polled and this frame is not stored.
        if (frames.size()<30) {
            frames.offer(data);
        }else {
            frames.poll();
        }

    }

    /**
     * Teardown lives here because onDestroy only calls super. Every exit that goes through
     * finish() unregisters EventBus and stops the stream: the back key, the title button, JS
     * closePage, or cancelling the offline dialog.
     */
    @Override
    public void finish() {
        super.finish();
        unRegisterEventBus(this);
        onDestroyNetty();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 123 is the screen-capture grant. On success the grant goes to ScreenRecordHelper
        // and the button shows connected. A refusal sends stop, tears down and shows the offline
        // dialog.
        if (requestCode == 123) {
            if (Activity.RESULT_OK == resultCode) {
                ScreenRecordHelper.get().setScreenData(this, data, resultCode, true);
                onChangePushState(true);
                ToastUtils.show(mAct, "连接成功");
            } else {
                sendStopMessage();
                stopPush();
                loginErr("录制失败");
            }
        } else if (requestCode == 125) {
            // Request 125 is the QR scan. A result that cannot be parsed leaves the dialog
            // unchanged and asks for manual entry.
            String result = QrCodeUtils.parseScanResult(data);
            if (result == null) {
                ToastUtils.show(mAct, "扫描失败,未识别的二维码,请手动输入");
                return;
            }
            if (ipLinkDialog != null)
                ipLinkDialog.updateIp(result);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it takes the same route as the title button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Shows the message, stops the push and the recording service, then offers to reconnect.
     */
    private void loginErr(String msg) {
        ToastUtils.show(mAct, msg);
        stopPush();
        ScreenRecordHelper.get().stopService();
        showOfflineDialog();
    }

    /**
     * Suppressed after a disconnect the user asked for. The dialog is built once: cancel closes
     * the activity, and OK retries login with the last peer IP.
     */
    private void showOfflineDialog() {
        if (onClickStopPush) return;
        if (offLineDialog == null) {
            offLineDialog = new MultiOffLineDialog(mAct, "小游戏已断开连接")
                    .setDialogCancelListener(o -> finish())
                    .setDialogOkListener(o -> {
                        startLogin(toAccount);

                    });
        }
        offLineDialog.show();
    }

    @Override
    public void onEvent(int code, String msg, NMessage nMessage) {
        LogUtils.i("onEvent :  , " + nMessage + " , " + msg + " , " + code);
        // Type 1 carries the login result. 200 starts recording, 400 stops without the offline
        // dialog, and 500 stops and shows it.
        if (nMessage.getType() == 1) {
            if (code == 200) {
                startRecodeScreen();
            } else if (code == 400) {
                ToastUtils.show(mAct, msg);
                stopPush();
                ScreenRecordHelper.get().stopService();
            } else if (code == 500) {
                loginErr(msg);
            }
        } else if (nMessage.getType() == 5) {
            sendStopMessage();
            loginErr(msg);
        } else if (nMessage.getType() == 3) {
            if ("netty_lmzs_client_start_push".equals(nMessage.getContent())) {
                startRecodeScreen();
            } else if ("netty_lmzs_client_pause".equals(nMessage.getContent())) {
                isStartPush.set(false);
            }
        }
    }

    @NonNull
    @Override
    public ActivityGameBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityGameBinding.inflate(inflater);
    }


    class GameNativeAndJsInterface {
        @JavascriptInterface //注解不可少
        public void jumpNewPage(String url) {
            // StudyWebJumpBean turns the page's URL into the address opened in a separate
            // WebViewActivity.
            String realUrl = StudyWebJumpBean.getRealUrl(url);
            WebViewActivity.start(mAct, realUrl);
        }

        @JavascriptInterface
        public void closePage(String type) {
            finish();
        }

        @JavascriptInterface //注解不可少
        public void openInviteSharePage() {
            HomeModel.toPage(mAct, AppPageBean.createPage("open_invite_share_page"));
        }

        @JavascriptInterface //注解不可少
        public void openMyTeamsPage() {
            HomeModel.toPage(mAct, AppPageBean.createPage("open_my_teams_page"));
        }

        @JavascriptInterface
        public void openMemberCenterPage() {
            HomeModel.toPage(mAct, AppPageBean.createPage("member_center"));
        }

        @JavascriptInterface
        public void goAppLogin() {
            LoginActivity.start(GameActivity.this);
        }

        @JavascriptInterface
        public void closeWebView() {
            finish();
        }

        /**
         * Both backUp and back call the inherited title-left handler.
         */
        @JavascriptInterface
        public void backUp() {
            onTitleLeftClick();
        }

        @JavascriptInterface
        public void back() {
            onTitleLeftClick();
        }

        @JavascriptInterface
        public void reload() {
            bind.webview.reload();
        }

        /**
         * Posts the text as a HotMaterialTextBean on the default EventBus, then closes this
         * activity.
         */
        @JavascriptInterface
        public void setMaterialText(String materialText) {
            EventBus.getDefault().post(new HotMaterialTextBean(materialText));
            finish();
        }
    }
}
