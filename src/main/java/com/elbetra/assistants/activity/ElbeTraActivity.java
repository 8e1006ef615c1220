/*
 * Drives a full-screen camera room that keys out a green background and layers stickers, product
 * adverts and background media over the camera; it can also start an RTMP broadcast or take video
 * from other devices. onCreate wires the views, the BackgroundManager listener, touch zones,
 * remote-control sync flags and the Netty client, then opens the camera, and startCamera builds
 * the beauty renderer and reapplies saved settings. Input comes from menu clicks, tap-burst hot
 * zones, key events and Netty messages, and most of it ends in calls on the camera view, the
 * product view or the sticker view. RemoteControlState flags are updated alongside local changes
 * so a connected controller can follow the state. Dialogs turn the navigation bar black when shown
 * and restore immersive mode when dismissed, and finish() tears down network, camera, audio and
 * dialogs.
 */
package com.elbetra.assistants.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.account.keyboard.SmallKeyboardHelper;
import com.elbetra.assistants.audio.AudioPlayer;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.BackgroundMaterial;
import com.elbetra.assistants.bean.LiveTelecastItemBean;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.bean.ProductChangeEvent;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.event.FinishActivityEvent;
import com.elbetra.assistants.third.meiyan.BeautyConfigHelper;
import com.elbetra.assistants.ui.control.RemoteControlState;
import com.elbetra.assistants.ui.dialog.ActivationDialog;
import com.elbetra.assistants.ui.dialog.ElbeTraSettingPopup;
import com.elbetra.assistants.ui.greenview.LayerEditView;
import com.elbetra.assistants.ui.greenview.util.BackgroundManager;
import com.elbetra.assistants.ui.greenview.view.BSFrontView;
import com.elbetra.assistants.ui.greenview.view.MyLSOCameraView;
import com.elbetra.assistants.ui.live.LiveStickerView;
import com.elbetra.assistants.ui.live.cache.LiveOnSelectedWidgetHelper;
import com.elbetra.assistants.ui.live.cache.ScreenCaptureHelper;
import com.elbetra.assistants.ui.live.dialogs.BeautyDialog;
import com.elbetra.assistants.ui.live.dialogs.LmStickerDialog;
import com.elbetra.assistants.ui.live.dialogs.RemoteControlQrDialog;
import com.elbetra.assistants.ui.live.dialogs.StickerDialog2;
import com.elbetra.assistants.ui.live.multi.MultiDeviceDialog;
import com.elbetra.assistants.ui.live.rtmplive.LiveConfig;
import com.elbetra.assistants.ui.live.rtmplive.LiveTelecastDialog;
import com.elbetra.assistants.ui.live.rtmplive.RtmpLiveManager;
import com.elbetra.assistants.ui.view.AutoScrollRecycleLayout;
import com.elbetra.assistants.ui.view.FingerGuidanceView;
import com.elbetra.assistants.ui.view.SettingAudioLayout;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.AppSettings;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.MultiTapDetector;
import com.elbetra.assistants.util.RemoteKeyHandler;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.SchedulerTransformers;
import com.elbetra.assistants.util.SoundEffectPlayer;
import com.elbetra.assistants.util.ToastUtils;
import com.faceunity.FURenderer;
import com.lansosdk.box.LSOCamLayer;
import com.ObdeTix.box.LSOCameraSizeType;
import com.ObdeTix.box.OnLayerTextureOutListener;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.MsgType;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import com.zenbetix.netty.chat.multi.DeviceRegistry;
import com.zenbetix.netty.chat.multi.NettyClientFacade;
import com.dramerix.elbetra.assistant.R;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the Netty message callback registered in initNettyClient, so onEvent receives
 * login status, video frames and text commands from other devices.
 */
public class ElbeTraActivity extends BaseActivity implements View.OnClickListener, Callback<NMessage> {

    /**
     * Its selected state is the only record of whether green keying is on; setGreenMode writes it,
     * and the menu item and hot zone read it back to flip it.
     */
    private TextView greenToggleText;
    /**
     * Static, so the mute state outlives this instance; onCreate reloads it from AppSettings and
     * setVoiceMuted writes both places.
     */
    public static boolean voiceMuted = false;
    /**
     * Starts true because the menus are visible on launch; the 8-second timer started in onCreate
     * hides them.
     */
    private boolean menuShown = true;
    /**
     * Mirror mode for the incoming multi-device layer, passed to addMultiLayer when a push starts
     * or the mode changes.
     */
    public static boolean multiFlip = false;
    /**
     * The pending auto-hide timer, kept so each restart can dispose the previous one and finish
     * can stop it.
     */
    private Disposable timerDisposable;
    private View leftMenuLayout, rightMenuLayout;
    private StickerDialog2 materialDialog;
    /**
     * Set when a QR scan result returns, so onResume waits 2000 ms before resuming the camera
     * instead of resuming at once.
     */
    private boolean pendingResumeCamera;
    private TextView groupTsText;
    /**
     * Created by initBeautyRenderer and set to null when the camera layer releases its GPU
     * resources; the texture hook skips beauty while it is null.
     */
    public FURenderer beautyRenderer;
    private BSFrontView frontView;
    /**
     * Lets onResume skip restoring volumes on the first resume, right after onCreate has set them.
     */
    private boolean firstResume = true;
    /**
     * True between a netty_push_start and a netty_push_stop text message; video frames reach the
     * camera view only while it is set.
     */
    private boolean pushing = false;
    private AutoScrollRecycleLayout scrollRecycleLayout;
    private MyLSOCameraView cameraView;
    private LmStickerDialog lmGuajianDialog;
    private ActivationDialog vipDialog;
    private BackgroundManager greenHelper;
    private Dialog remoteDialog;
    private LiveTelecastDialog liveStartDialog;
    /**
     * Account that sent the current netty_push_start; onEvent drops video frames from any other
     * sender.
     */
    private String  pushFromAccount;
    private AppCompatImageView onlineLiveIcon;
    private MultiDeviceDialog multiPushDialog;
    private FingerGuidanceView fingerGuideView;
    private SettingAudioLayout audioSettingLayout;

    private LiveStickerView stickerView;
    /**
     * Set on key down so a held BACK key opens the exit dialog only once; any key up clears it.
     */
    private boolean backKeyHandled;
    private ValueAnimator leftSlideAnimator;
    private ValueAnimator rightSlideAnimator;

    private static boolean firstLaunch = true;

    /**
     * Upper-right hot zone: a tap burst detected on ACTION_DOWN toggles the side menus, which is
     * how the menus come back once hidden. Every path returns false, so the touch is never
     * consumed here.
     */
    private boolean onMenuTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != android.view.MotionEvent.ACTION_DOWN) {
            return false;
        }
        boolean isMultiClick = MultiTapDetector.detectBurst();
        if (isMultiClick) {
            toggleMenu();
            RemoteControlState.doNothing();
        }
        return false;
    }

    private void handleLiveStart(LiveConfig config) {
        // Only one screen capture runs at a time; while one is active the user gets a conflict
        // message instead of a new capture request.
        if (ScreenCaptureHelper.isCapturing()) {
            RtmpLiveManager.getInstance().showConflictMessage(config);
            return;
        }
        // The config is parked on RtmpLiveManager because the capture permission result arrives
        // later, in onActivityResult with request code 123.
        RtmpLiveManager.pendingConfig = config;
        RtmpLiveManager.getInstance().startScreenCapture(this);
    }

    /**
     * Each dialog's dismiss listener returns to immersive mode, undoing the black navigation bar
     * set when the dialog was shown.
     */
    private void onLiveDismiss(DialogInterface dialogInterface) {
        setImmersive();
    }

    /**
     * Builds the broadcast dialog once and reuses it; a call while it is already showing does
     * nothing.
     */
    private void showLiveDialog() {
        if (liveStartDialog == null) {
            liveStartDialog = new LiveTelecastDialog(this, this::handleLiveStart);
            liveStartDialog.setOnDismissListener(this::onLiveDismiss);
        }

        if (!liveStartDialog.isShowing()) {
            liveStartDialog.show();
            setStatusBarBlack();
        }
    }

    /**
     * Clearing the field lets showBindVipDialog build a fresh dialog the next time it is needed.
     */
    private void onVipDismiss(DialogInterface dialogInterface) {
        vipDialog = null;
        setImmersive();
    }

    /**
     * The sticker dialog is built once and reused, but its dismiss listener is attached again on
     * every call.
     */
    private void showMaterialDialog() {
        if (materialDialog == null) {
            materialDialog = new StickerDialog2(this, new StickerDialog2.StickerListener() {
                @Override
                public void onStickerSelected(MaterialBean materialBean) {


                    // Materials in category 73 become an overlay layer inside the camera view;
                    // every other material, including null, goes to the sticker overlay view.
                    if (materialBean != null && "73".equals(materialBean.getCId())) {
                        cameraView.addOverlay(materialBean);
                    } else {
                        stickerView.addMaterial(materialBean);
                    }
                }

                @Override
                public void onStickerRemoved(MaterialBean materialBean) {
                    // Mirrors the selection branch: category 73 removal sets
                    // LiveOnSelectedWidgetHelper.notifyUi to true and then removes the camera
                    // overlay layer; others leave the sticker view.
                    if (materialBean != null && "73".equals(materialBean.getCId())) {
                        LiveOnSelectedWidgetHelper.notifyUi = true;
                        cameraView.removeOverlayLayer();
                    } else {
                        stickerView.removeMaterial(materialBean);
                    }

                }

                @Override
                public void onClear() {
                    stickerView.clearAll();
                }
            });
        }
        materialDialog.setOnDismissListener(this::onMaterialDismiss);
        if (!materialDialog.isShowing()) {
            materialDialog.show();
            setStatusBarBlack();
        }
    }

    private void onExitCancel(View view) {
        setImmersive();
    }

    /**
     * Counterpart of showMaterialDialog, except that selections always become layers of the camera
     * view and never go to the sticker view.
     */
    private void showLmGuajianDialog() {
        if (lmGuajianDialog == null) {
            lmGuajianDialog = new LmStickerDialog(this, new LmStickerDialog.LmStickerListener() {
                @Override
                public void onStickerSelected(MaterialBean materialBean) {
                    cameraView.addMaterial(materialBean);
                }

                @Override
                public void onStickerRemoved(MaterialBean materialBean) {
                    // A null removal is ignored here, while a selection passes the material to the
                    // camera view unchecked.
                    if (materialBean == null) {
                        return;
                    }
                    cameraView.removeStickerAndMark(materialBean);
                }

                @Override
                public void onClear() {
                    cameraView.clearAllLayers();
                }
            });
        }
        lmGuajianDialog.setOnDismissListener(this::onLmDismiss);
        if (!lmGuajianDialog.isShowing()) {
            lmGuajianDialog.show();
            setStatusBarBlack();
        }
    }

    /**
     * With a renderer the dialog edits it directly. Without one, the renderer is rebuilt and a
     * toast asks the user to retry, so a second tap finds it ready.
     */
    private void showBeautyDialog() {
        if (beautyRenderer != null) {
            BeautyDialog dialog = new BeautyDialog(this, beautyRenderer);
            dialog.setOnDismissListener(this::onPlayerDismiss);
            dialog.show();
            setStatusBarBlack();
            return;
        }
        initBeautyRenderer();
        ToastUtils.showToast(this, "美颜初始化失败, 请重试");
    }

    /**
     * Disposing first leaves at most one timer running, so each call gives the menus a full 8
     * seconds from now; completion runs onHideTimerComplete through the schedulers from
     * SchedulerTransformers.applySchedulers().
     */
    private void restartHideTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = Observable.timer(8, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.applySchedulers())
                .doOnComplete(this::onHideTimerComplete)
                .subscribe();
    }

    /**
     * Slides both side menus over 500 ms by animating translationX. Example with a width of 1080:
     * showing moves the right menu from 1080 to 0 and the left one from -1080 to 0; hiding runs
     * the reverse. Running animators are cancelled first, so a quick second toggle starts from the
     * far end, not from where the menus currently are.
     */
    private void animateMenu(boolean show) {
        if (rightSlideAnimator != null) {
            rightSlideAnimator.cancel();
        }
        if (leftSlideAnimator != null) {
            leftSlideAnimator.cancel();
        }

        // The range is the full screen width, enough to push each menu off its own edge.
        int screenHeight = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        rightSlideAnimator = ValueAnimator.ofInt(
                show ? screenHeight : 0,
                show ? 0 : screenHeight
        );
        rightSlideAnimator.setDuration(500L);
        rightSlideAnimator.start();

        rightSlideAnimator.addUpdateListener(this::onRightSlideUpdate);

        leftSlideAnimator = ValueAnimator.ofInt(
                show ? -screenHeight : 0,
                show ? 0 : -screenHeight
        );
        leftSlideAnimator.setDuration(500L);
        leftSlideAnimator.start();

        leftSlideAnimator.addUpdateListener(this::onLeftSlideUpdate);
    }

    /**
     * Confirming exit releases the audio player and then finishes, which runs the rest of the
     * teardown.
     */
    private void onExitConfirm(View view) {
        AudioPlayer.release();
        finishActivity();
    }

    private void onMaterialDismiss(DialogInterface dialogInterface) {
        setImmersive();
    }

    /**
     * A new QR dialog is created on every call; the field keeps only the latest, which
     * onNettyMessage dismisses when a controller logs in with state 201.
     */
    private void showRemoteDialog() {
        remoteDialog = new RemoteControlQrDialog(this);
        remoteDialog.show();
        setStatusBarBlack();
    }

    /**
     * Also registered as RtmpLiveManager's state listener in initTopViews; a null or empty
     * platform hides the live badge, otherwise the badge shows that platform's icon.
     */
    private void updateOnlineIcon(String platform) {
        if (TextUtils.isEmpty(platform)) {
            onlineLiveIcon.setVisibility(View.GONE);
        } else {
            onlineLiveIcon.setVisibility(View.VISIBLE);
            onlineLiveIcon.setImageResource(LiveTelecastItemBean.getIconId(platform));
        }
    }

    /**
     * The broadcast dialog opens only once RtmpLiveManager's record permission request calls back.
     */
    private void connectNetty2() {
        RtmpLiveManager.getInstance().requestRecordPermission(this, this::showLiveDialog);
    }

    /**
     * Used for netty_push_full messages to switch how the incoming multi-device layer is scaled.
     */
    public void applyScaleType(boolean full) {
        cameraView.setMultiScaleType(full);
    }

    private void onLmDismiss(DialogInterface dialogInterface) {
        setImmersive();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ElbeTraActivity.class));
    }

    /**
     * Sticker dialogs are released, the other dialogs only dismissed, and every field is set to
     * null so the dialogs are rebuilt if needed again.
     */
    private void releaseDialogs() {
        if (lmGuajianDialog != null) {
            lmGuajianDialog.release();
        }
        lmGuajianDialog = null;
        if (materialDialog != null) {
            materialDialog.release();
        }
        materialDialog = null;
        if (liveStartDialog != null) {
            liveStartDialog.dismiss();
        }
        liveStartDialog = null;
        if (vipDialog != null) {
            vipDialog.dismiss();
        }
        vipDialog = null;
        if (remoteDialog != null) {
            remoteDialog.dismiss();
        }
        remoteDialog = null;
        if (liveStartDialog != null) {
            liveStartDialog.clearCallback();
        }
        liveStartDialog = null;
    }

    private void onPlayerDismiss(DialogInterface dialogInterface) {
        setImmersive();
    }

    /**
     * Called on each animation frame with the right menu's current offset.
     */
    private void onRightSlideUpdate(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        rightMenuLayout.setTranslationX(value);
    }

    /**
     * Creates the BackgroundManager and routes its three events to the product view, the camera
     * background and the group label.
     */
    private void initGreenListener() {
        greenHelper = new BackgroundManager();
        greenHelper.setListener(new BackgroundManager.BackgroundListener() {
            @Override
            public void onMaterialChanged(BackgroundMaterial material, boolean needCloud) {
                if (frontView == null) {
                    return;
                }
                // When needCloud is set, the product list comes from ResourceRepository by the
                // material's group id; a null or empty result is replaced with an empty list
                // before it is stored on the material.
                if (needCloud) {
                    List<ProductBean> products = ResourceRepository.getInstance()
                            .getProductsByBackgroundId(material.getGroupId());
                    if (products == null || products.size() <= 0) {
                        products = new ArrayList<>();
                    }
                    material.setProductBeanList(products);
                }
                // With products, they are built and the advert follows the AppSettings flag; with
                // none, an empty list clears the view and the advert stays hidden whatever the
                // setting.
                if (material.getProductBeanList() != null && material.getProductBeanList().size() > 0) {
                    frontView.buildProducts(material.getProductBeanList());
                    frontView.setAdvertShow(AppSettings.isAdvertEnabled());
                } else {
                    frontView.buildProducts(new ArrayList<>());
                    frontView.setAdvertShow(false);
                }
            }

            @Override
            public void onMediaChanged(boolean videoEnabled, String url) {
                if (cameraView == null) {
                    return;
                }
                // The video flag and url go straight to the camera view's background; a missing
                // camera view drops the change.
                cameraView.setBackground(videoEnabled, url);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onGroupChanged(String groupName, int groupIndex, int materialIndex) {
                if (groupTsText == null) {
                    return;
                }
                // Indexes arrive zero-based and the label is one-based. Example: groupIndex 2 with
                // name X gives the label 3-X and logs material number materialIndex + 1.
                int number = groupIndex + 1;
                LogUtil.logInfo("BS_group_" + groupName + ",编号:" + number + ",素材编号:" + (materialIndex + 1));
                String prefix = number > 9 ? (number + "") : ("" + number);
                groupTsText.setText(prefix + "-" + groupName);
                // The label stays visible for 3000 ms, then the delayed runnable below hides it
                // again.
                groupTsText.setVisibility(View.VISIBLE);

                // 使用视图的postDelayed方法
                groupTsText.postDelayed(() -> {
                    if (groupTsText != null) {
                        groupTsText.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        });
    }

    private void onLeftSlideUpdate(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        leftMenuLayout.setTranslationX(value);
    }

    private void onMultiDismiss(DialogInterface dialogInterface) {
        setImmersive();
    }

    private void applySmallKeyboard(boolean state) {
        SmallKeyboardHelper.refresh();
    }

    /**
     * Starts the Netty server service with the application context and registers this activity as
     * its message callback, so onEvent receives multi-device traffic until releaseNetty clears it.
     */
    private void initNettyClient() {
        NettyClientFacade.startServerService(MyApp.getAppContext());
        NettyClientFacade.setMessageCallback(this);
    }

    private void onSettingDismiss(DialogInterface dialogInterface) {
        setImmersive();
    }

    /**
     * Seeds the shared RemoteControlState flags from current settings: A follows cutout, F is 1
     * when sound is on and 0 when muted, G follows the advert setting, and the rest start at 1;
     * the listener is registered right after.
     */
    private void initLiveSettings() {
        RemoteControlState.syncFlagA = (AppSettings.isCutoutEnabled() ? 1 : 0);
        RemoteControlState.syncFlagF = (voiceMuted ? 0 : 1);
        RemoteControlState.syncFlagB = 1;
        RemoteControlState.syncFlagC = 1;
        RemoteControlState.syncFlagD = 1;
        RemoteControlState.syncFlagE = 1;
        RemoteControlState.syncFlagG = (AppSettings.isAdvertEnabled() ? 1 : 0);
        RemoteControlState.syncFlagH = 1;
        RemoteControlState.registerListener();

        // This is the control package's NettyClientFacade, a different class from the multi-device
        // one used elsewhere; its state callback feeds onNettyMessage.
        com.zenbetix.netty.chat.control.NettyClientFacade.setStateCallback(
                (state, msg, message) -> onNettyMessage(state, msg, message));
        // Logs in with the local IP as both arguments only when the control service already
        // exists; a later state 210 repeats the same login.
        if (com.zenbetix.netty.chat.control.NettyClientFacade.hasService()) {
            String localIp = NettyUtils.getLocalIp(MyApp.getAppContext());
            com.zenbetix.netty.chat.control.NettyClientFacade.login(localIp, localIp);
        }
    }

    /**
     * Wires the broadcast button and the live-platform badge, showing the current platform at once
     * and then following RtmpLiveManager's changes.
     */
    private void initTopViews() {
        TextView pushButton = findViewById(R.id.tv_menu_push);
        pushButton.setText("开播");
        pushButton.setOnClickListener(this::onPushClick);

        onlineLiveIcon = findViewById(R.id.iv_online_live);
        updateOnlineIcon(RtmpLiveManager.getInstance().getCurrentPlatform());
        RtmpLiveManager.getInstance().setStateListener(this::updateOnlineIcon);
    }

    /**
     * Run 500 ms after a start in which the camera layer was not yet available.
     */
    private void retryCameraLayer() {
        cameraView.bindCameraLayer();
    }

    /**
     * Gives the scroll layout a reference to this activity; onCreate calls it once.
     */
    public void bindScrollLayout() {
        scrollRecycleLayout.setActivity(this);
    }

    /**
     * Restores the saved sticker widgets and refetches the guajian and LMTUOZHAN material types
     * with a null callback.
     */
    private void clearGuajianData() {
        stickerView.restoreWidgets();
        MaterialUtils.fetchMaterialsByType("guajian", null);
        MaterialUtils.fetchMaterialsByType("LMTUOZHAN", null);
    }

    private void restoreCameraLayout() {
        cameraView.restoreLastLayer();
    }

    /**
     * Six invisible zones react only to a tap burst from MultiTapDetector on ACTION_DOWN: the
     * lower three toggle background video sound, toggle the product view and stop sound effects;
     * the upper three toggle green keying, reset the camera layer and toggle the menus.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListeners() {
        // The audio panel starts hidden and is shown from the sound menu item.
        audioSettingLayout.setVisibility(View.GONE);
        audioSettingLayout.setBackListener(this::confirmExit); // hides the panel, then brings the menu back
        findViewById(R.id.hideProductPageLayoutLeft).setOnTouchListener(this::onBackgroundSoundTouch);
        findViewById(R.id.hideProductPageLayoutMiddle).setOnTouchListener(this::onFrontViewTouch);
        findViewById(R.id.hideProductPageLayoutRight).setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            boolean multiClicked = MultiTapDetector.detectBurst();
            if (multiClicked) {
                LogUtil.logInfo("BS_关闭或打开音效");
                SoundEffectPlayer.getInstance().stop();
            }
            return false;
        });
        findViewById(R.id.upLeftOperationLayout).setOnTouchListener(this::onGreenTouch);
        findViewById(R.id.upMiddleOperationLayout).setOnTouchListener(this::onCameraResetTouch);
        findViewById(R.id.upRightOperationLayout).setOnTouchListener(this::onMenuTouch);
    }

    /**
     * Runs when the 8-second timer completes; it only hides, so menus already hidden stay hidden.
     */
    private void onHideTimerComplete() {
        Log.e("debug_tag", "doOnComplete : " + menuShown);
        if (menuShown) {
            setMenuShown(false);
        }
    }

    /**
     * Must run first in onCreate, because every later step reads the view fields assigned here.
     */
    private void initView() {
        TextView exitButton = findViewById(R.id.tv_title_back);
        View flipButton = findViewById(R.id.tv_menu_overturn);
        View productButton = findViewById(R.id.tv_menu_bg);
        View settingsButton = findViewById(R.id.tv_menu_setting);
        View audioButton = findViewById(R.id.tv_menu_sound);
        rightMenuLayout = findViewById(R.id.ll_menu_right_layout);
        leftMenuLayout = findViewById(R.id.ll_menu_left_layout);
        audioSettingLayout = findViewById(R.id.audioSetLayout);
        groupTsText = findViewById(R.id.groupTsTv);
        scrollRecycleLayout = findViewById(R.id.scrollRecycleLayout);
        cameraView = findViewById(R.id.bsCameraView);
        View lmGuajianButton = findViewById(R.id.tv_menu_guajian);
        stickerView = findViewById(R.id.live_sticker_view);
        stickerView.setAct(this);
        frontView = findViewById(R.id.bsFrontView);
        fingerGuideView = findViewById(R.id.finger_guide);
        greenToggleText = findViewById(R.id.tv_menu_green);
        TextView multiPushButton = findViewById(R.id.tv_menu_multi);

        exitButton.setOnClickListener(this);
        findViewById(R.id.tv_menu_hide).setOnClickListener(this);
        findViewById(R.id.tv_menu_beauty).setOnClickListener(this);

        findViewById(R.id.tv_menu_finger).setOnClickListener(this);
        findViewById(R.id.tv_menu_remote_control).setOnClickListener(this);
        findViewById(R.id.tv_menu_lm_guajian).setOnClickListener(this);
        lmGuajianButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        productButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        greenToggleText.setOnClickListener(this);
        multiPushButton.setOnClickListener(this);

        // Both video sources start silent; agreeing to the guide then applies the saved mute state
        // through setVoiceMuted.
        cameraView.setBgVideoVolume(0.0f);
        frontView.setVolume(0.0f);

        // Refusing the guide finishes the activity; agreeing hides the guide and applies
        // voiceMuted.
        View userGuideLayout = findViewById(R.id.fl_live_guide);
        findViewById(R.id.btn_refuse).setOnClickListener(this::onGuideRefuse);
        findViewById(R.id.btn_agree).setOnClickListener(view -> onGuideAgree(userGuideLayout, view));
    }

    /**
     * Handles the remote-control connection. For LOGIN, 201 shows msg and closes the QR dialog,
     * 401 only shows msg, 210 logs in again with the local IP, and other states are ignored.
     * CONTROL and CONTROL_WIDGET go to handleRemoteControl; the two request types go to
     * RemoteControlState.
     */
    private void onNettyMessage(int state, String msg, NMessage message) {
        if (message.getType() == MsgType.LOGIN) {

            if (state == 201) {
                ToastUtils.showToast(currentActivity, msg);
                if (remoteDialog != null) {
                    remoteDialog.dismiss();
                }
            } else if (state == 401) {
                ToastUtils.showToast(currentActivity, msg);
            } else if (state == 210) {
                String localId = NettyUtils.getLocalIp(MyApp.getAppContext());
                com.zenbetix.netty.chat.control.NettyClientFacade.login(localId, localId);
            }
        } else if (message.getType() == MsgType.CONTROL || message.getType() == MsgType.CONTROL_WIDGET) {
            handleRemoteControl(message);
        } else if (message.getType() == MsgType.CONTROL_REQUEST || message.getType() == MsgType.CONTROL_FILE_REQUEST) {
            RemoteControlState.handleMessage(message);
        }
    }

    private void onPushClick(View view) {
        connectNetty2();
    }

    private void onGuideRefuse(View view) {
        finish();
    }

    private void onGuideAgree(View userGuideLayout, View view) {
        userGuideLayout.setVisibility(View.GONE);
        setVoiceMuted(voiceMuted);
    }

    /**
     * Status codes from the multi-device login: 200 marks the dialog connected with no toast; 201
     * and 401 refresh the dialog and show msg, and 401 also removes the incoming video layer; any
     * other code shows msg and puts the dialog back to idle.
     */
    private void onPushStatus(int status, String msg) {
        if (status == 200) {
            if (multiPushDialog != null) {
                multiPushDialog.showConnectedState();
            }
            return;
        } else if (status == 201) {
            if (multiPushDialog != null) {
                multiPushDialog.updateState();
            }
        } else if (status == 401) {
            if (multiPushDialog != null) {
                multiPushDialog.updateState();
            }
            cameraView.removeMultiLayer(true);
        } else {
            ToastUtils.showToast(currentActivity, msg);
            if (multiPushDialog != null) {
                multiPushDialog.showIdleState();
            }
            return;
        }
        ToastUtils.showToast(currentActivity, msg);
    }

    /**
     * Text commands from other devices are matched by substring in this order, so content holding
     * several keys takes only the first branch that matches.
     */
    private void handlePushMessage(NMessage message) {
        // On start the sender is remembered and marked selected in the device list, and every
        // other device except this one and the sender gets a netty_lmzs_client_pause text message.
        if (message.getContent().contains("netty_push_start")) {
            pushFromAccount = message.getFrom();
            for (NettyUserInfo userInfo : DeviceRegistry.getAllDevices()) {
                if (userInfo == null) {
                    continue;
                }
                userInfo.isSelect = userInfo.getAccount().equals(pushFromAccount);
                if (userInfo.getAccount().equals(NettyClientFacade.getUserInfo().getAccount()) || userInfo.getAccount().equals(pushFromAccount)) {
                    continue;
                }
                NMessage nMessage = new NMessage();
                nMessage.setFrom(NettyClientFacade.getUserInfo().getAccount());
                nMessage.setTo(userInfo.getAccount());
                LogUtil.logInfoWithTag("debug_tag", "其他id : " + userInfo.getAccount());
                nMessage.setType(MsgType.TEXT);
                nMessage.setContent("netty_lmzs_client_pause");
                NettyClientFacade.sendMessage(nMessage);
            }

            // The content is parsed as a VideoMsgBean for the new layer, and pushing is set so
            // onEvent starts feeding this sender's frames.
            VideoMsgBean clientMsgBean = JsonUtils.fromJson(message.getContent(), VideoMsgBean.class);
            cameraView.addMultiLayer(clientMsgBean, multiFlip);
            pushing = true;
        } else if (message.getContent().contains("netty_push_stop")) {
            cameraView.removeMultiLayer(true);
            if (multiPushDialog != null) {
                multiPushDialog.updateState();
            }
            pushing = false;
        } else if (message.getContent().contains("netty_push_switch_camera") || message.getContent().contains("netty_push_mirror")) {
            VideoMsgBean pushMessage = JsonUtils.fromJson(message.getContent(), VideoMsgBean.class);
            cameraView.setMultiRotation(pushMessage);
        } else if (message.getContent().contains("netty_push_full")) {
            VideoMsgBean pushMessage = JsonUtils.fromJson(message.getContent(), VideoMsgBean.class);
            applyScaleType(pushMessage.isFull());
        } else if (message.getContent().contains("netty_push_cutout")) {
            VideoMsgBean pushMessage = JsonUtils.fromJson(message.getContent(), VideoMsgBean.class);
            applyCutout(pushMessage.isCutout());
        }
    }

    /**
     * Used for netty_push_cutout messages to turn keying on or off for the incoming multi-device
     * layer.
     */
    public void applyCutout(boolean cutout) {
        cameraView.setMultiCutout(cutout);
    }

    /**
     * Lower-left zone: a tap burst flips the mute state, applies it to both video sources and
     * mirrors it into syncFlagF as 1 for sound on, 0 for muted.
     */
    private boolean onBackgroundSoundTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != android.view.MotionEvent.ACTION_DOWN) {
            return false;
        }
        boolean muteClicked = MultiTapDetector.detectBurst();
        if (muteClicked) {
            LogUtil.logInfo("BS_关闭或打开视频背景音效");
            voiceMuted = !voiceMuted;
            setVoiceMuted(voiceMuted);
            RemoteControlState.syncFlagF = (voiceMuted ? 0 : 1);
            RemoteControlState.doNothing();
        }
        return false;
    }

    /**
     * Remote control needs VIP; for other users the activation dialog is shown and the message is
     * dropped.
     */
    private void handleRemoteControl(NMessage message) {
        if (!UserInfo.isVip()) {
            showBindVipDialog();
            return;
        }
        // Widget messages carry a RemoteControlBean, and a null parse is ignored. Its flags are
        // checked in order, so only the first true one is acted on.
        if (message.getType() == MsgType.CONTROL_WIDGET) {
            RemoteControlBean bean = JsonUtils.fromJson(message.getContent(), RemoteControlBean.class);
            if (bean == null) {
                return;
            }

            if (bean.isLmWidget()) {
                cameraView.handleRemoteLayer(bean);
            } else if (bean.isWidget()) {
                // As with the local sticker dialog, category 73 widgets become camera layers and
                // other widgets go to the sticker view.
                if ("73".equals(bean.getcId())) {
                    cameraView.handleLocalLayer(bean);
                } else {
                    stickerView.addRemoteWidget(bean);
                }

            } else if (bean.isGroup()) {
                greenHelper.switchGroup(bean);
            } else if (bean.isGroupImage()) {
                greenHelper.switchMaterial(bean);
            } else if (bean.isAd()) {
                frontView.switchToProduct(bean);
            }
        } else if (message.getType() == MsgType.CONTROL) {
            // Plain CONTROL messages carry a command string that RemoteKeyHandler dispatches
            // against this activity.
            RemoteKeyHandler.dispatchRemoteCommand(this, message.getContent());
        }
    }

    /**
     * Passed as the ready callback from onCreateFullScreen and resumeCamera; a running camera
     * returns at once, so repeated calls such as the two in onResume do no extra work.
     */
    private void startCamera() {
        if (cameraView.isRunning()) {
            return;
        }
        // The LayerEditView's gestures report group and material steps through
        // onGreenStateChanged.
        LayerEditView layerEditView = new LayerEditView(ElbeTraActivity.this);
        cameraView.bindLayerTouchView(layerEditView, this::onGreenStateChanged);
        cameraView.setFrontCamera(true);
        cameraView.setCameraSize(AppSettings.getCameraSizeType());

        // A fresh beauty renderer is built on each start, since the GPU release callback below
        // destroys and nulls the previous one.
        initBeautyRenderer();
        cameraView.setOnCameraLayerTextureOutListener(new OnLayerTextureOutListener() {
            @Override
            public void onReleaseOnGPU() {
                if (beautyRenderer != null) {
                    beautyRenderer.onSurfaceDestroyed();
                }
                beautyRenderer = null;
            }

            @Override
            public int textureProcessOnGPU(int textureId, int width, int height) {
                // Runs per frame on the GPU side; with no renderer the camera texture passes
                // through unchanged.
                if (beautyRenderer == null) {
                    return textureId;
                }
                int beautyLevel = AppSettings.getBeautyLevel();
                //使用默认模式处理输入的纹理
                return (beautyLevel == 0 && textureId != -1) ?
                        beautyRenderer.onDrawFrame(textureId, width, height) : textureId;
            }
        });

        // A failed start shows a toast and skips the rest, so no settings are applied to a camera
        // that did not start.
        if (!cameraView.start()) {
            ToastUtils.showToast(this, "相机开始失败");
            return;
        }

        LSOCamLayer cameraLayer = cameraView.getCameraLayer();
        // The layer can still be null right after start; binding is then retried after 500 ms, and
        // matting and the edit view's layer are set only when it exists now.
        if (cameraLayer == null) {
            cameraView.postDelayed(this::retryCameraLayer, 500);
        } else {
            cameraLayer.setAfterDoGreenMatting(true);
            layerEditView.setCameraLayer(cameraLayer);
        }
        // Mirror, round, cutout, color strength, background and protect-rect settings are
        // reapplied from AppSettings on every start.
        cameraView.setMirror(AppSettings.isFlipEnabled());
        cameraView.refreshCamera();
        cameraView.setMirrorRound(AppSettings.isRoundEnabled());
        setGreenMode(AppSettings.isCutoutEnabled());
        cameraView.setMinThresholdValue(AppSettings.getColorStrength());
        if (greenHelper != null) {
            greenHelper.reload(false);
        }
        cameraView.setProtectedRect(AppSettings.isProtectEnabled());
        clearGuajianData();
        // The layer layout is restored 200 ms later, after the saved widgets are restored by
        // clearGuajianData.
        cameraView.postDelayed(this::restoreCameraLayout, 200);
        RemoteControlState.doNothing();
    }

    /**
     * Hands startCamera to the camera view as the callback for its asynchronous resume.
     */
    private void resumeCamera() {
        cameraView.onResumeAsync(this::startCamera);
    }

    /**
     * Lower-middle zone: a tap burst toggles the product view, then stores its new visibility as
     * the advert setting and as syncFlagG, 1 visible and 0 otherwise.
     */
    private boolean onFrontViewTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        boolean advertToggle = MultiTapDetector.detectBurst();
        if (advertToggle && frontView != null) {
            frontView.toggleVisibility();
            int visibility = (frontView.getVisibility() == View.VISIBLE) ? 1 : 0;
            AppSettings.setAdvertEnabled(visibility != 0);
            RemoteControlState.syncFlagG = visibility;
            RemoteControlState.doNothing();
        }
        return false;
    }

    /**
     * Upper-left zone: a tap burst flips green keying, using the toggle text's selected state as
     * the current value.
     */
    private boolean onGreenTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        boolean greenToggle = MultiTapDetector.detectBurst();
        if (greenToggle) {
            setGreenMode(!greenToggleText.isSelected());
            RemoteControlState.doNothing();
        }
        return false;
    }

    /**
     * Upper-middle zone: a tap burst resets the camera layer.
     */
    private boolean onCameraResetTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        boolean clearStickers = MultiTapDetector.detectBurst();
        if (clearStickers) {
            cameraView.resetCameraLayer();
        }
        return false;
    }

    /**
     * Muted sets both video sources to 0; unmuted gives both the stored video volume fraction. The
     * state is written to AppSettings and to the static field so onCreate and onResume can restore
     * it.
     */
    public void setVoiceMuted(boolean muted) {
        float volume;
        if (muted) {
            volume = 0.0f;
            cameraView.setBgVideoVolume(0.0f);
        } else {
            cameraView.setBgVideoVolume(AppSettings.getVideoVolumeFraction());
            volume = AppSettings.getVideoVolumeFraction();
        }
        frontView.setVolume(volume);
        Log.e("debug_tag", "setOnKeyVideoVoiceMute : " + muted);
        AppSettings.setVideoVolumeState(muted);
        voiceMuted = muted;
    }

    /**
     * Stores the toggle, then applies either the stored sticker volume fraction or 0.
     */
    public void setStickerVolumeEnabled(boolean enabled) {
        AppSettings.setStickerVolumeToggle(enabled);
        cameraView.setStickerVolume(enabled ? AppSettings.getStickerVolumeFraction() : 0.0f);
    }

    /**
     * Teardown runs right after super.finish(), so each call, whether from the exit dialog, the
     * guide refusal or a FinishActivityEvent, releases Netty, the event bus, camera, audio,
     * dialogs and the background manager here.
     */
    @Override
    public void finish() {
        super.finish();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
        releaseNetty();
        com.zenbetix.netty.chat.control.NettyClientFacade.clearStateCallback();
        unregisterEventBus(this);
        if (cameraView != null) {
            cameraView.onDestroy();
        }
        if (AudioPlayer.player != null) {
            AudioPlayer.player.setVolume(0.0f, 0.0f);
        }
        // Sticker widgets are saved so clearGuajianData can restore them the next time the camera
        // starts.
        if (stickerView != null) {
            stickerView.saveWidgets();
        }
        if (frontView != null) {
            frontView.setVolume(0.0f);
            frontView.stopAndClear();
        }
        if (scrollRecycleLayout != null) {
            scrollRecycleLayout.stopScroll();
        }
        releaseDialogs();
        if (greenHelper != null) {
            greenHelper.release();
        }
        greenHelper = null;
        RtmpLiveManager.getInstance().reset();
        MyApp.settingAudioLayout = null;
        AppManager.getInstance().release();
        AudioPlayer.release();
    }

    /**
     * Logs in to the multi-device client with the chosen account as both arguments; the device
     * dialog calls it with its result.
     */
    public void connectNetty(String str) {
        NettyClientFacade.login(str, str);
    }

    public void setCameraMode(int mode) {
        cameraView.nudgeCamera(mode);
    }

    public void setFrontViewMode(int mode) {
        frontView.moveProduct(mode);
    }

    /**
     * Returns false to the base class; the bars are set here through setImmersive and
     * setStatusBarBlack.
     */
    @Override
    protected boolean shouldApplyStatusBar() {
        return false;
    }

    /**
     * Clears the message callback first so no more messages reach this activity while the dialog,
     * the multi layer and the client service are torn down.
     */
    public void releaseNetty() {
        NettyClientFacade.clearMessageCallback(this);
        if (multiPushDialog != null) {
            multiPushDialog.dismiss();
            multiPushDialog.releaseQrCode();
        }
        multiPushDialog = null;
        cameraView.removeMultiLayer(false);
        NettyClientFacade.logout(NettyUtils.getLocalIp(MyApp.getAppContext()));
        NettyClientFacade.stopClientService(MyApp.getAppContext());
    }

    /**
     * Request 123 is the screen capture started by handleLiveStart: the broadcast dialog is closed
     * and the result handed to RtmpLiveManager. Request 124 is a QR scan whose parsed text goes to
     * the waiting URL listener, and it sets pendingResumeCamera so onResume delays the camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            if (liveStartDialog != null) {
                liveStartDialog.dismiss();
                liveStartDialog = null;
            }
            RtmpLiveManager.getInstance().onScreenCaptureResult(this, data, resultCode);
        } else if (requestCode == 124 && RtmpLiveManager.getInstance().urlListener != null) {
            pendingResumeCamera = true;
            String url = com.king.zxing.CameraScan.parseScanResult(data);
            RtmpLiveManager.getInstance().urlListener.onUrlReady(url);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Cases that end with break fall through to the RemoteControlState.doNothing() call
        // below, while cases that return skip it.
        switch (view.getId()) {
            case R.id.tv_menu_beauty:
                showBeautyDialog();
                return;
            case R.id.tv_menu_bg:
                openProductGroup();
                return;
            case R.id.tv_menu_finger:
                fingerGuideView.setGuidanceVisible(true);
                return;
            case R.id.tv_menu_green:
                setGreenMode(!greenToggleText.isSelected());
                break;
            case R.id.tv_menu_guajian:
                showMaterialDialog();
                return;
            // Hiding the menus shows a hint toast about the upper-right zone that brings them
            // back.
            case R.id.tv_menu_hide:
                toggleMenu();
                ToastUtils.showToast(this, "双击屏幕右上角可恢复");
                break;
            case R.id.tv_menu_lm_guajian:
                showLmGuajianDialog();
                return;
            case R.id.tv_menu_multi:
                showMultiPushDialog();
                return;
            // Switching cameras also records the new facing in syncFlagC, 1 for the front camera.
            case R.id.tv_menu_overturn:
                cameraView.switchCamera();
                RemoteControlState.syncFlagC = (cameraView.isFrontCamera() ? 1 : 0);
                break;
            case R.id.tv_menu_remote_control:
                showRemoteDialog();
                return;
            case R.id.tv_menu_setting:
                showSettingDialog();
                return;
            // The panel is made visible before the toggle, which then hides the menus;
            // setMenuShown refuses to show them while the panel is up.
            case R.id.tv_menu_sound:
                audioSettingLayout.setVisibility(View.VISIBLE);
                toggleMenu();
                break;
            case R.id.tv_title_back:
                confirmExit();
                return;
            default:
                return;
        }
        RemoteControlState.doNothing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setImmersive();
        setContentView(R.layout.activity_blue_screen);

        // 1. 初始化视图
        initView();
        // 2. 注册事件
        registerEventBus(this);

        // 3. 初始化绿幕相关监听
        initGreenListener();

        // 重置首次启动标志
        firstLaunch = true;

        // 4. 从设置中恢复静音状态
        voiceMuted = AppSettings.isVideoVolumeState();
        Log.e("debug_tag", "onCreate isMute : " + voiceMuted);

        // 5. 打开相机
        cameraView.onCreateFullScreen(this::startCamera);
        // startCamera reads this size type from AppSettings whenever it runs.
        AppSettings.setCameraSizeType(1);

        // 6. 绑定滚动布局与恢复前景位置
        bindScrollLayout();
        frontView.restorePosition();

        // 7. 初始化触摸监听器
        initTouchListeners();

        // 8. 直播相关设置初始化
        initLiveSettings();

        // 9. 顶部按钮初始化
        initTopViews();

        // 10. 菜单自动隐藏定时器
        restartHideTimer();

        // 11. 建立 Netty 客户端连接
        initNettyClient();

    }

    /**
     * Delivered on the main thread, so finish() and its view teardown run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivityEvent(FinishActivityEvent event) {
        finish();
    }

    /**
     * RemoteKeyHandler gets the first chance at every key. BACK opens the exit dialog once per
     * press; volume, power and num lock keep their default handling; every other key is swallowed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (RemoteKeyHandler.handleKeyEvent(keyCode, event, this, cameraView, frontView, greenHelper)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backKeyHandled) {
                confirmExit();
            }
            backKeyHandled = true;
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_POWER ||
                keyCode == KeyEvent.KEYCODE_NUM_LOCK) {
            return super.onKeyDown(keyCode, event);
        }
        // Other keys also set backKeyHandled, so pressing BACK while another key is held does not
        // open the dialog until some key is released.
        backKeyHandled = true;
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key up re-arms BACK; BACK itself is consumed so the default back action never runs.
        backKeyHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * With the audio panel open, back closes it and shows the menus again; the panel must be
     * hidden first because setMenuShown ignores a show while it is visible. Otherwise a confirm
     * dialog offers to leave.
     */
    public void confirmExit() {
        if (audioSettingLayout.getVisibility() == View.VISIBLE) {
            audioSettingLayout.setVisibility(View.GONE);
            toggleMenuAndRefresh();
            return;
        }
        DialogUtils.showConfirmDialog(this, "确定退出绿幕直播间吗?", "取消", "确定", this::onExitCancel, this::onExitConfirm);
    }

    /**
     * Used by the remote key paths as well as confirmExit, so a menu toggle is always followed by
     * RemoteControlState.doNothing().
     */
    public void toggleMenuAndRefresh() {
        toggleMenu();
        RemoteControlState.doNothing();
    }

    /**
     * Only the camera is paused here; audio is silenced in onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.onPause();
        }
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread; a product change makes
     * the background manager reload with true.
     */
    @Subscribe
    public void onProductChangeEvent(ProductChangeEvent event) {
        if (greenHelper != null) {
            greenHelper.reload(true);
        }
    }

    /**
     * After a QR scan the camera resumes after 2000 ms. Otherwise it is resumed now and again
     * after 500 ms; startCamera returns early when the camera is running, so the second call
     * matters only if the first did not start it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logInfo("BS__ElbeTraActivity_onResume");
        if (pendingResumeCamera) {
            pendingResumeCamera = false;
            LogUtil.logInfo("BS__ElbeTraActivity_onResume.3");
            cameraView.postDelayed(this::resumeCamera, 2000);
        } else {
            LogUtil.logInfo("BS__ElbeTraActivity_onResume.1");
            resumeCamera();
            cameraView.postDelayed(this::resumeCamera, 500);
        }
        Log.e("debug_tag", "onResume : " + voiceMuted);
        // onStop silences all audio, so every resume after the first restores the video volume (0
        // when muted) and the audio player volume (0 when its toggle is off).
        if (firstResume) {
            firstResume = false;
        } else {
            if (voiceMuted) {

                cameraView.setBgVideoVolume(0f);
                frontView.setVolume(0f);
            } else {
                cameraView.setBgVideoVolume(AppSettings.getVideoVolumeFraction());
                frontView.setVolume(AppSettings.getVideoVolumeFraction());
            }

            if (AudioPlayer.player != null) {
                float audioVolume = AppSettings.isAudioVolumeToggle() ? AppSettings.getAudioVolumeFraction() : 0.0f;
                AudioPlayer.player.setVolume(audioVolume, audioVolume);
            }
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Beauty parameters are saved on every stop. When finishing, finish() handles teardown;
     * otherwise all audio is silenced until onResume restores it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        BeautyConfigHelper.saveParams();
        if (isFinishing()) {
            return;
        }
        if (cameraView != null) {
            cameraView.setBgVideoVolume(0f);
            frontView.setVolume(0f);
        }
        if (AudioPlayer.player != null) {
            AudioPlayer.player.setVolume(0.0f, 0.0f);
        }
    }

    /**
     * Multi-device callback: VIDEO frames are fed only while a push is active and only from the
     * account that started it; LOGIN goes to onPushStatus and TEXT to handlePushMessage.
     */
    @Override
    public void onEvent(int state, String msg, NMessage message) {
        LogUtil.logInfoWithTag("debug_tag", "setReceiveMsgCallback : " + message);
        if (message.getType() == MsgType.VIDEO) {
            if (pushing && message.getFrom().equals(pushFromAccount)) {
                cameraView.feedMultiFrame(message.getFrame());
            }
        } else if (message.getType() == MsgType.LOGIN) {
            onPushStatus(state, msg);
        } else if (message.getType() == MsgType.TEXT) {
            handlePushMessage(message);
        }
    }

    /**
     * Built once and reused until its dismissal clears the field.
     */
    public void showBindVipDialog() {
        if (vipDialog == null) {
            vipDialog = new ActivationDialog(this);
            vipDialog.setOnDismissListener(this::onVipDismiss);
        }
        if (vipDialog != null && !vipDialog.isShowing()) {
            vipDialog.show();
            setStatusBarBlack();
        }
    }

    public void setCameraEnabled(boolean enable) {
        cameraView.setStickerPlaying(enable);
    }

    public void resetCamera() {
        cameraView.resetCameraLayer();
    }

    public void setCameraEffect(int effect) {
        cameraView.scaleLayers(effect);
    }

    /**
     * Writes the selected state first and reads it back for the label, syncFlagA and the camera,
     * so all three match the toggle.
     */
    public void setGreenMode(boolean enable) {
        greenToggleText.setSelected(enable);
        greenToggleText.setText(greenToggleText.isSelected() ? "绿幕" : "原画");
        RemoteControlState.syncFlagA = (greenToggleText.isSelected() ? 1 : 0);
        cameraView.setGreenCamera(greenToggleText.isSelected());
    }

    public void setGreenSmoothLevel(int level) {
        cameraView.setGreenSmooth(level);
    }

    public void setMirrorMode(boolean flip) {
        cameraView.setMirror(flip);
    }

    public void setStickerVisible(boolean visible) {
        stickerView.setImageVisible(visible);
    }

    public void openProductGroup() {
        Intent intent = new Intent(this, ProductGroupActivity.class);
        startActivity(intent);
    }

    /**
     * A new popup and listener are built on each call. Most callbacks wrap their work in a
     * try/catch that only prints the stack trace, so one failing setting leaves the screen
     * running.
     */
    public void showSettingDialog() {
        ElbeTraSettingPopup.SettingListener listener = new ElbeTraSettingPopup.SettingListener() {
            @Override
            public void onCarouselConfigChanged(boolean enabled, int interval) {
                try {
                    LogUtil.logInfo("BS_elbeTraInterval_" + enabled + "," + interval);
                    if (frontView != null) {
                        frontView.setAutoPlay(enabled, interval);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGreenScreenChanged(boolean enabled) {
                try {
                    LogUtil.logInfo("settingGreenGuaJian " + enabled);
                    cameraView.setGreenGuaJian(enabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdvertChanged(boolean show) {
                try {
                    LogUtil.logInfo("BS_elbeTraIsAdvert_" + show);
                    if (frontView != null) {
                        frontView.setAdvertShow(show);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStickerVolumeChanged(float volume) {
                cameraView.setStickerVolume(volume);
            }

            // Reads the cutout flag back from AppSettings rather than using the state argument.
            @Override
            public void onCutoutTypeChanged(int state) {
                try {
                    LogUtil.logInfo("setCutoutState" + state);
                    setGreenMode(AppSettings.isCutoutEnabled());
                    RemoteControlState.doNothing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onColorStrengthChanged(int value) {
                cameraView.setMinThresholdValue(value);
            }

            // Scrolling text resumes here only for VIP users.
            @Override
            public void onSettingsChanged() {
                try {
                    if (UserInfo.isVip()) {
                        scrollRecycleLayout.resumeScroll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Strength changes reach the camera only while cutout is enabled in AppSettings.
            @Override
            public void onStrengthChanged(int strength) {
                try {
                    if (AppSettings.isCutoutEnabled()) {
                        LogUtil.logInfo("BS_elbeTraSettingStrength_" + strength);
                        cameraView.setGreenStrength(strength);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProtectRectChanged(boolean enabled) {
                if (cameraView != null) {
                    cameraView.setProtectedRect(enabled);
                }
            }

            @Override
            public void onCameraVisibleChanged(float smooth) {
                try {
                    cameraView.setGreenSmooth(smooth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResolutionChanged(LSOCameraSizeType type) {
                LogUtil.logInfo("BS_elbeTraPreviewSize_" + type.name());
            }

            @Override
            public void onVideoVolumeChanged(float volume) {
                try {
                    LogUtil.logInfo("BS_elbeTraVideoVolume_" + volume);
                    cameraView.setBgVideoVolume(volume);
                    if (frontView != null) {
                        frontView.setVolume(volume);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCutoutEnabledChanged(boolean cutout) {
                try {
                    LogUtil.logInfo("BS_elbeTraIsCutout_" + cutout);
                    setGreenMode(cutout);
                    RemoteControlState.doNothing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Applies the stored audio fraction from AppSettings to both channels when a player
            // exists.
            @Override
            public void onAudioVolumeChanged(float volume) {
                try {
                    LogUtil.logInfo("BS_elbeTraAudioVolume_" + volume);
                    if (AudioPlayer.player != null) {
                        float audioVolume = AppSettings.getAudioVolumeFraction();
                        AudioPlayer.player.setVolume(audioVolume, audioVolume);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Routes to applySmallKeyboard, which refreshes SmallKeyboardHelper.
            @Override
            public void onOverlayEnabledChanged(boolean enabled) {
                try {
                    LogUtil.logInfo("BS_elbeTraIsSmallKeyboard_" + enabled);
                    applySmallKeyboard(enabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDismiss() {
                setImmersive();
            }

            @Override
            public void onRoundChanged(boolean round) {
                try {
                    LogUtil.logInfo("BS_elbeTraIsRound_" + round);
                    cameraView.setMirrorRound(round);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollTextEnabledChanged(boolean enabled) {
                if (enabled) scrollRecycleLayout.resumeScroll(); else scrollRecycleLayout.stopScroll();
            }

            @Override
            public void onFlipChanged(boolean flip) {
                try {
                    LogUtil.logInfo("BS_elbeTraIsFlip_" + flip);
                    cameraView.setMirror(flip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reset returns the camera layer and the product view to their default positions.
            @Override
            public void onSettingsReset() {
                cameraView.resetCameraLayer();
                if (frontView != null) {
                    frontView.resetPosition();
                }
            }
        };
        ElbeTraSettingPopup settingPopup = new ElbeTraSettingPopup(this, listener);
        settingPopup.setOnDismissListener(this::onSettingDismiss);
        settingPopup.show();
        setStatusBarBlack();
    }

    /**
     * The client service starts only when the dialog is first built; the dialog and its listener
     * are then reused until releaseNetty clears them.
     */
    public void showMultiPushDialog() {
        if (multiPushDialog == null) {
            NettyClientFacade.startClientService(MyApp.getAppContext());
            multiPushDialog = new MultiDeviceDialog(ElbeTraActivity.this);
            multiPushDialog.setDeviceListener(new MultiDeviceDialog.MultiDeviceListener() {
                @Override
                public void onResult(Object account) {
                    connectNetty(account.toString());
                }

                // Stores the mirror mode and rebuilds the incoming layer with a null bean only
                // while a push is active; otherwise the flag waits for the next netty_push_start.
                @Override
                public void onModeChanged(boolean flip) {
                    multiFlip = flip;
                    if (!pushing) {
                        return;
                    }
                    cameraView.addMultiLayer(null, multiFlip);
                }

                @Override
                public void onClose() {
                    cameraView.removeMultiLayer(true);
                }
            });

            multiPushDialog.setOnDismissListener(this::onMultiDismiss);

        }

        if (!multiPushDialog.isShowing()) {
            multiPushDialog.show();
            setStatusBarBlack();
        }
    }

    /**
     * 1 moves to the next product; any other value moves to the previous one.
     */
    public void switchProduct(int direction) {
        if (direction == 1) {
            frontView.next();
        } else {
            frontView.previous();
        }
    }

    public void switchCamera() {
        cameraView.switchCamera();
    }

    /**
     * The assignment inside the call flips the field first, so setMenuShown receives the new
     * value.
     */
    public void toggleMenu() {
        setMenuShown(menuShown = !menuShown);
    }

    /**
     * Showing is refused while the audio panel is visible. Showing reveals the live badge, slides
     * the menus in and restarts the 8-second timer; hiding makes the badge INVISIBLE, slides them
     * out and broadcasts client_hidemenu_off. Both paths store menuShown and syncFlagB, 1 when
     * shown.
     */
    public void setMenuShown(boolean show) {
        if (show) {
            if (audioSettingLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            onlineLiveIcon.setVisibility(View.VISIBLE);
            animateMenu(true);
            restartHideTimer();
        } else {
            onlineLiveIcon.setVisibility(View.INVISIBLE);
            animateMenu(false);
            RemoteControlState.broadcastMessage("client_hidemenu_off");
        }

        menuShown = show;
        RemoteControlState.syncFlagB = show ? 1 : 0;
        firstLaunch = true;
        cameraView.setIsApplying(true);
    }

    public void stopCamera() {
        cameraView.stopCamera();
    }

    /**
     * Same as the dialog's mode change, but also selects the mode in the device dialog when one
     * exists.
     */
    public void setMultiMirror(boolean isMirror) {
        multiFlip = isMirror;
        if (!pushing) {
            return;
        }
        cameraView.addMultiLayer(null, isMirror);
        if (multiPushDialog != null) {
            multiPushDialog.selectMode(isMirror);
        }
    }

    public void clearStickers() {
        stickerView.clearAll();
    }

    public void dismissMultiDialog() {
        if (multiPushDialog != null) {
            multiPushDialog.dismiss();
        }
    }

    /**
     * Gesture codes from the layer edit view: 1 previous group, 2 next group, 3 previous material,
     * 4 next material; other values, or no background manager, are ignored.
     */
    public void onGreenStateChanged(int state) {
        if (greenHelper == null) {
            return;
        }
        if (state == 1) {
            greenHelper.previousGroup();
        } else if (state == 2) {
            greenHelper.nextGroup();
        } else if (state == 3) {
            greenHelper.previousMaterial();
        } else if (state == 4) {
            greenHelper.nextMaterial();
        }
    }

    /**
     * Persists the advert setting and applies it to the product view; unlike the hot zone it
     * leaves syncFlagG as it was.
     */
    public void applyAdvert(boolean state) {
        AppSettings.setAdvertEnabled(state);
        frontView.setAdvertShow(state);
    }

    public void setCameraActive(boolean state) {
        cameraView.setVideoPlaying(state);
    }

    /**
     * code is one-based. Example: code 1 picks index 0 of the connected devices; 0, a negative
     * value or one past the list size shows a toast. The chosen device gets a
     * netty_lmzs_client_start_push text message.
     */
    public void pushToDevice(int code) {
        code = code - 1;
        List<NettyUserInfo> userInfos = DeviceRegistry.getConnectedDevices(NettyClientFacade.getUserInfo().getAccount());
        LogUtil.logErrorWithTag("debug_tag", code + " choiceMultiPosition : " + userInfos);
        if (userInfos.isEmpty() || code >= userInfos.size() || code < 0) {
            ToastUtils.showToast(currentActivity, "未匹配到在线多机位");
            return;
        }
        NettyUserInfo userInfo = userInfos.get(code);
        NMessage message = new NMessage();
        message.setFrom(NettyClientFacade.getUserInfo().getAccount());
        message.setTo(userInfo.getAccount());
        message.setType(MsgType.TEXT);
        message.setContent("netty_lmzs_client_start_push");
        NettyClientFacade.sendMessage(message);
    }

    /**
     * Called as each dialog is shown: turns the navigation bar black.
     */
    public void setStatusBarBlack() {
        ImmersionBar barConfig = ImmersionBar.with(this);
        barConfig.navigationBarColor(com.bridatix.shoot.R.color.black);
        barConfig.init();
    }

    /**
     * Hides both the status and navigation bars; called in onCreate and by every dialog dismiss
     * listener.
     */
    public void setImmersive() {
        ImmersionBar barConfig = ImmersionBar.with(this);
        barConfig.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
        barConfig.init();
    }

    /**
     * Tracks up to three faces with fixed orientation and texture type settings, applies the saved
     * beauty parameters from BeautyConfigHelper, creates its surface state and turns
     * beautification on.
     */
    public void initBeautyRenderer() {
        beautyRenderer = new FURenderer.Builder(this)
                .maxFaces(3)
                .inputImageOrientation(2)
                .inputTextureType(0)
                .build();
        BeautyConfigHelper.applyToListener(beautyRenderer);
        beautyRenderer.onSurfaceCreated();
        beautyRenderer.setBeautificationOn(true);
    }
}
