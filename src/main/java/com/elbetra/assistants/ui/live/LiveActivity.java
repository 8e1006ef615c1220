/*
 * Hosts the live-room screen: it sizes the background view, the layer container and the ad area
 * from LiveModel, attaches a LiveCameraView, and opens feature dialogs from a numeric menu. Three
 * Netty clients (remote control, multi and game) deliver messages that are dispatched by type to
 * handlers. These handlers change the same views that the dialogs change, and then refresh
 * whichever dialog fields are non-null. Most dialogs are created lazily, once, and kept in fields.
 * The layer, background and setting dialogs are rebuilt on every open. The multi and game frame
 * streams are gated by a push flag plus a sender account, both set from text messages. onCreate
 * must run its init steps in order, and finish releases everything through onRecyclerLive before
 * the activity goes away.
 */
package com.elbetra.assistants.ui.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.ProductChangeEvent;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.event.LiveStickerDialogAddDataEvent;
import com.elbetra.assistants.model.event.LiveZjDialogAddDataEvent;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.model.sq.enity.SportEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.third.huoshan.HuoShanConfig;
import com.elbetra.assistants.third.model.LiveBeautyModel;
import com.elbetra.assistants.third.umeng.UMengModel;
import com.elbetra.assistants.third.xunfei.XunFeiConfig;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.game.GameAreaClipActivity;
import com.elbetra.assistants.ui.game.LiveGameDialog;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.anchor.AnchorBean;
import com.elbetra.assistants.ui.live.anchor.AnchorModel;
import com.elbetra.assistants.ui.live.anchor.LiveAnchorDialog;
import com.elbetra.assistants.ui.live.audio.BaseLiveMusicView;
import com.elbetra.assistants.ui.live.audio.LiveMusicDialog;
import com.elbetra.assistants.ui.live.audio.LiveMusicModel;
import com.elbetra.assistants.ui.live.audio.LiveSoundDialog;
import com.elbetra.assistants.ui.live.audio.LiveSoundModel;
import com.elbetra.assistants.ui.live.audio.MusicDialogUpdateMusicEvent;
import com.elbetra.assistants.ui.live.beauty.LiveBeautyDialog1;
import com.elbetra.assistants.ui.live.bg.LiveBgDialog;
import com.elbetra.assistants.ui.live.bg.LiveBgSettingLayerDialog;
import com.elbetra.assistants.ui.live.bg.OnLookBgDialogListener;
import com.elbetra.assistants.ui.live.camera.camera1.LiveCameraView;
import com.elbetra.assistants.ui.live.camera.pre.LivePreView;
import com.elbetra.assistants.ui.live.camera.setting.CameraAreaClipActivity;
import com.elbetra.assistants.ui.live.camera.setting.LiveCameraDialog;
import com.elbetra.assistants.ui.live.camera.setting.LiveCameraSettingLayerDialog;
import com.elbetra.assistants.ui.live.color.LiveColorDialog;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.live.dialog.LiveGuideDialog;
import com.elbetra.assistants.ui.live.dialog.LiveLayerDialog;
import com.elbetra.assistants.ui.live.dialog.LiveRecordChoiceVolumeDialog;
import com.elbetra.assistants.ui.live.dialog.LiveRemoteControlDialog;
import com.elbetra.assistants.ui.live.dialog.LiveSettingDialog;
import com.elbetra.assistants.ui.live.font.LiveFontDialog;
import com.elbetra.assistants.ui.live.gj.LiveGjDialog;
import com.elbetra.assistants.ui.live.gj.LiveGjSettingLayerDialog;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel;
import com.elbetra.assistants.ui.live.model.ManMarkModel;
import com.elbetra.assistants.ui.live.module.LiveModuleDialog;
import com.elbetra.assistants.ui.live.multi.LiveMultiDialog;
import com.elbetra.assistants.ui.live.multi.MultiAreaClipActivity1;
import com.elbetra.assistants.ui.live.phantom.LivePhantomDialog;
import com.elbetra.assistants.ui.live.phantom.PhantomModel;
import com.elbetra.assistants.ui.live.record.BaseRecordModel;
import com.elbetra.assistants.ui.live.record.LiveRecordModel;
import com.elbetra.assistants.ui.live.rtmplive.IOpenLiveListener;
import com.elbetra.assistants.ui.live.rtmplive.LivePushChoice1Dialog;
import com.elbetra.assistants.ui.live.rtmplive.LivePushData;
import com.elbetra.assistants.ui.live.rtmplive.RtmpRecordPushModel;
import com.elbetra.assistants.ui.live.sport.LiveSportDialog;
import com.elbetra.assistants.ui.live.sport.OnLiveSportDialogListener;
import com.elbetra.assistants.ui.live.sport.SportModel;
import com.elbetra.assistants.ui.live.view.ILiveMenuListener;
import com.elbetra.assistants.ui.live.view.LiveDoubleClickFingerView;
import com.elbetra.assistants.ui.live.web.LiveWebDialog;
import com.elbetra.assistants.ui.live.zj.LiveCommZjDialog;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity;
import com.elbetra.assistants.utils.DoubleClickUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.PermissionHelper;
import com.elbetra.assistants.utils.RxSchedulers;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.keboard.LiveKeyBroadHelper;
import com.zenbetix.music.bean.Music;
import com.zenbetix.music.event.MusicStatusChangedEvent;
import com.zenbetix.music.player.MusicPlayerService;
import com.zenbetix.music.player.playback.PlayProgressListener;
import com.zenbetix.music.player.playqueue.PlayQueueManager;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.control.NettyClientControlHelper;
import com.zenbetix.netty.chat.game.NettyClientGameHelper;
import com.zenbetix.netty.chat.game.NettyUserGameManager;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;
import com.zenbetix.netty.chat.model.RemoteAnchorBean;
import com.zenbetix.netty.chat.model.RemoteBeautyBean;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.RemoteLayerBean;
import com.zenbetix.netty.chat.model.RemoteTouchBean;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import com.zenbetix.netty.chat.multi.NettyClientMultiHelper;
import com.zenbetix.netty.chat.multi.NettyUserMultiManager;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ActivityLiveBinding;
import com.zxing.encoding.QrCodeUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 直播间
 */
public class LiveActivity extends BaseLSOActivity {
    public static final String TAG = LiveActivity.class.getName();

    /**
     * Plain entry point: no background group and not in recording mode.
     */
    public static void start(Activity context) {
        start(context, "", false);
    }

    /**
     * Entry point that carries a background group and a recording flag into LiveBgModel.
     */
    public static void start(Activity context, String groupId, boolean isRecord) {
        // While the HuoShanConfig auth flag is false, the room is not opened; the user only gets a
        // toast asking them to retry later.
        if (!HuoShanConfig.isAuthState) {
            LiveModel.showToast("资源初始化中，请稍后再试");
            return;
        }
        // The group choice is written into LiveBgModel inside the permission callback, before the
        // intent is fired. It is therefore set by the time the new activity's onCreate runs, and
        // it is only written when the login/camera check passes.
        HomeModel.checkLoginOrCameraPermission(context, () -> {
            LiveBgModel.setGroupId(groupId, isRecord);
            context.startActivity(new Intent(context, LiveActivity.class));
        });
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    /**
     * The pending auto-hide timer from onAutoCloseMenu. It is disposed before a new one is
     * created, so at most one countdown is live.
     */
    protected Disposable countDown;

    /************************** 直播CODE **************************/
    protected boolean isOpenCameraOnOtherPageCode;

    /**
     * True between a "netty_push_start" and a "netty_push_stop" text on the multi client. While
     * false, incoming multi video (type 4) and audio (type 29) frames are dropped.
     */
    protected boolean isStartMultiPush = false;

    /**
     * Sender of the last multi "netty_push_start". Frames from any other account are ignored even
     * while isStartMultiPush is true.
     */
    protected String multiAccount;

    /**
     * Game-client counterpart of isStartMultiPush: it gates game video and audio frames and is
     * toggled by game push start and stop texts.
     */
    protected boolean isStartGamePush = false;

    /**
     * Sender of the last game push start; only frames from this account reach the game view.
     */
    protected String gameAccount;

    /**
     * View binding inflated in onCreate. Almost every method dereferences it, so none of them may
     * be called before onCreate has set it.
     */
    protected ActivityLiveBinding bind;

    /**
     * Created in initCameraView as an anonymous subclass whose extra views go into flLiveLayout.
     * Several callers check it for null, but most do not.
     */
    protected LiveCameraView cameraLayout;

    /**
     * Lets the very first onResume skip resuming the background, layers and menu, which onCreate
     * has only just set up.
     */
    protected boolean isFirstLoad = true;

    /**
     * 歌词跟随播放进度
     */
    protected final PlayProgressListener mMusicProgressListener = new PlayProgressListener() {
        @Override
        public void onProgressUpdate(long position, long duration) {
            // The position reported by the music service drives the lyric highlight. This listener
            // is added in initMusic and removed in onRecyclerLive, so it must not outlive the
            // activity.
            bind.lyricView.setCurrentTimeMillis(position);
        }
    };

    /************************** 初始化 **************************/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole time the room is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bind = ActivityLiveBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // Runs before any init step that reads LiveModel sizes or toggle config.
        LiveModel.init();
        initView();
        initGuideDialog();
        // initBg registers the LiveBgModel listener before initCameraView calls LiveBgModel
        // initBg, so the first background load has a receiver.
        initBg();
        // Creates the camera view, then applies the saved camera tab and auto-close setting, then
        // loads the background.
        initCameraView();
        // A second double-click view, on the menu, gets the same listener later in initViewClick.
        initViewClickListener((LiveDoubleClickFingerView) findViewById(R.id.double_click_view));
        initStickerView();
        initRemoteControl();
        initRtmpPush();
        initMultiService();
        initGameService();
        initMusic();
        initSport();
    }

    /**
     * SportModel draws into flLiveLayout. Its end callback is only forwarded when the sport dialog
     * has already been created.
     */
    protected void initSport() {
        sportModel = new SportModel(bind.flLiveLayout, () -> {
            if (liveSportDialog != null) {
                liveSportDialog.onPlayEnd();
            }
        });
    }

    @Override
    protected void initStickerView() {
        super.initStickerView();
    }

    /**
     * The guide dialog is shown only when LiveModel reports that it should be; nothing keeps a
     * reference to it.
     */
    protected void initGuideDialog() {
        if (LiveModel.isShowGuideDialog()) {
            new LiveGuideDialog(mAct).show();
        }
    }

    /**
     * Lyric settings are restored from the saved toggle config: line count, color and font.
     */
    @Override
    protected void initMusic() {
        super.initMusic();
        // The lyric view starts invisible; onMusicChanged makes it visible once a track is playing
        // and lyrics are enabled.
        bind.lyricView.setVisibility(View.INVISIBLE);
        bind.lyricView.initHeight(LiveModel.sLiveHeight, LiveModel.diffY);
        bind.lyricView.setLyricLine(LiveModel.getToggleConfig().getMusicLyricLine());
        bind.lyricView.setLyricColor(LiveModel.getToggleConfig().getMusicLyricColor());
        bind.lyricView.setLyricFont(LiveModel.getToggleConfig().getMusicLyricFontPath());
        // Without this registration the lyric view would never follow the playback position.
        MusicPlayerService.addProgressListener(mMusicProgressListener);
        // Whenever LiveSoundModel calls its listener, the sound is closed and the sound dialog is
        // refreshed. The listener is cleared to null in onRecyclerLive.
        LiveSoundModel.INSTANCE.setMListener(mp -> onCloseSound());
    }

    /**
     * Builds the camera view and routes its custom add and remove requests into flLiveLayout. It
     * then hands the view to the layer container, applies the live config, restores the saved tab,
     * and finally loads the background with initBg(true).
     */
    protected void initCameraView() {
        cameraLayout = new LiveCameraView(mAct) {
            @Override
            public void addCustomView(View view) {
                LiveActivity.this.bind.flLiveLayout.addView(view);
            }

            @Override
            public void removeCustomView(View view) {
                LiveActivity.this.bind.flLiveLayout.removeView(view);
            }
        };
        // The layer container receives the camera before the live config is applied and before the
        // tab is switched.
        bind.layerContainer.initCamera(cameraLayout);
        cameraLayout.initLiveConfig();
        initCameraData();
        LiveBgModel.getModel().initBg(true);
    }

    /**
     * Multi-client dispatcher. Type 4 carries video frames, type 29 audio frames, type 1 login
     * results and type 3 text commands; any other type is ignored.
     */
    protected void initMultiService() {
        NettyClientMultiHelper.register((code, msg, nMessage) -> {
            // Media frames pass three checks: push active, sender equals multiAccount, and a multi
            // view present. Failing any one of them silently drops the frame.
            if (nMessage.getType() == 4) {
                if (!isStartMultiPush) {
                    return;
                }
                if (!nMessage.getFrom().equals(multiAccount)) {
                    return;
                }
                if (bind.layerContainer.getMultiView() != null) {
                    bind.layerContainer.getMultiView().onMultiVideo(nMessage.getFrame());
                }
            } else if (nMessage.getType() == 29) {
                if (!isStartMultiPush) {
                    return;
                }
                if (!nMessage.getFrom().equals(multiAccount)) {
                    return;
                }
                if (bind.layerContainer.getMultiView() != null) {
                    bind.layerContainer.getMultiView().onMultiAudio(nMessage.getFrame());
                }
            } else if (nMessage.getType() == 1) {
                // Login results are handled by onReceiverMultiLoginMsg using the code and text
                // from the callback.
                onReceiverMultiLoginMsg(code, msg);
            } else if (nMessage.getType() == 3) {
                onReceiverMultiTextMsg(nMessage);
            }
        });
    }

    /**
     * Game-client dispatcher with the same frame gating as the multi client. Login results are
     * handled inline here instead of in a separate method.
     */
    protected void initGameService() {
        NettyClientGameHelper.register((code, msg, nMessage) -> {
            if (nMessage.getType() == 4) {
                if (!isStartGamePush) {
                    return;
                }
                if (!nMessage.getFrom().equals(gameAccount)) {
                    return;
                }
                if (bind.layerContainer.getGameView() != null) {
                    bind.layerContainer.getGameView().onPlayVideo(nMessage.getFrame());
                }
            } else if (nMessage.getType() == 29) {
                if (!isStartGamePush) {
                    return;
                }
                if (!nMessage.getFrom().equals(gameAccount)) {
                    return;
                }
                if (bind.layerContainer.getGameView() != null) {
                    bind.layerContainer.getGameView().onPlayAudio(nMessage.getFrame());
                }
            } else if (nMessage.getType() == 1) {
                // Code 200 refreshes the game dialog. Codes 201, 401 and unknown codes also show
                // the server text, and 401 additionally tears down the game layer.
                if (code == 200) {
                    if (gameDialog != null) {
                        gameDialog.refresh();
                    }
                } else if (code == 201) {
                    if (gameDialog != null) {
                        gameDialog.refresh();
                    }
                    LiveModel.showToast(mAct, msg);
                } else if (code == 401) {
                    if (gameDialog != null) {
                        gameDialog.refresh();
                    }
                    bind.layerContainer.onGameEnd();
                    LiveModel.showToast(mAct, msg);
                } else if (code == 210) {
                    String ip = NettyLibUtils.getIp();
                    NettyClientGameHelper.login(ip, ip);
                } else {
                    LiveModel.showToast(mAct, msg);
                    if (gameDialog != null) {
                        gameDialog.refresh();
                    }
                }
            } else if (nMessage.getType() == 3) {
                onReceiverGameTextMsg(nMessage);
            }
        });
    }

    /**
     * Moves the ad view to its last saved position, then restores the camera tab and the
     * auto-close timer.
     */
    protected void initCameraData() {
        bind.adView.moveLastPosition();
        // Tab 0 is used when LiveModel.isEnterDefault() is true; otherwise the saved camera cutout
        // index is restored.
        switchTab(LiveModel.isEnterDefault() ? 0 : LiveModel.getToggleConfig().getCameraCutout());
        // Starts the eight-second auto-hide only if the saved config enables it.
        onAutoCloseMenu(LiveModel.getToggleConfig().isAutoCloseMenu());
    }

    /**
     * The base tab state and the camera view are updated together so that they never disagree.
     */
    @Override
    public void switchTab(int state) {
        super.switchTab(state);
        cameraLayout.switchTab(state);
    }

    /**
     * Remote-control dispatcher. Type 1 goes to login, types 6 to 9 go to key, long-press,
     * control-bean and touch handling, and types 10, 12, 14, 23 and 27 go to RemoteControlHelper
     * requests. Type 22 is beauty, 26 is layer and 25 is anchor; other types are dropped.
     */
    protected void initRemoteControl() {
        NettyClientControlHelper.register((code, msg, nMessage) -> {
            if (nMessage.getType() == 1) {
                onReceiverControlLoginMsg(code, msg);
            } else if (nMessage.getType() == 6
                    || nMessage.getType() == 7
                    || nMessage.getType() == 8
                    || nMessage.getType() == 9) {
                onReceiverRemoteControlMsg(nMessage);
            } else if (nMessage.getType() == 10
                    || nMessage.getType() == 12
                    || nMessage.getType() == 14
                    || nMessage.getType() == 23
                    || nMessage.getType() == 27) {
                RemoteControlHelper.onRequestMsg(nMessage);
            } else if (nMessage.getType() == 22) {
                onReceiverRemoteBeautyMsg(nMessage);
            } else if (nMessage.getType() == 26) {
                onReceiverRemoteLayerControlMsg(nMessage);
            } else if (nMessage.getType() == 25) {
                onReceiverRemoteAnchorMsg(nMessage);
            }
        });
    }

    /**
     * Applies an anchor command sent from the remote client. Nothing happens when checkAnchorVip
     * returns true, which is the same gate showAnchorDialog uses.
     */
    private void onReceiverRemoteAnchorMsg(NMessage nMessage) {
        if (LiveVipDialogModel.INSTANCE.checkAnchorVip()) {
            return;
        }
        RemoteAnchorBean bean = JsonUtils.fromJson(nMessage.getContent(), RemoteAnchorBean.class);
        LogUtils.e("RemoteAnchorBean bean " + bean + " , " + nMessage.getFrame().length);
        if (bean == null) {
            LogUtils.e("onReceiverRemoteBeautyMsg bean is null ");
            return;
        }
        // Control 0 speaks text, 1 feeds the message frame as audio with state as its position, 2
        // plays an action and 3 interrupts. Control 4 adds the anchor found by id, 5 removes it, 6
        // changes the volume, 7 stores a new text and 8 updates a text. Any other value does
        // nothing.
        switch (bean.control) {
            case 0:
                onAnchorAddText(bean.getText());
                break;
            case 1:
                onAnchorAudio(nMessage.getFrame(), bean.state);
                break;
            case 2:
                onAnchorAddAction(bean.getText());
                break;
            case 3:
                onAnchorInterrupt();
                break;
            case 4:
                onAddAnchor(AnchorModel.getItem(bean.getsId()));
                break;
            case 5:
                onRemoveAnchor();
                break;
            case 6:
                LiveModel.putAnchorVolume(bean.volume);
                onChangeAnchorVolume(bean.volume);
                break;
            case 7:
                AnchorTextEntity entity = AnchorTextEntity.create(bean.text);
                SQLiteModel.getInstance().add(entity);
                break;
            case 8:
                // Upsert by id: an existing entity gets its text replaced; a missing one is
                // created from the text. Both paths pass through SQLiteModel add.
                AnchorTextEntity anchorText = SQLiteModel.getInstance().getAnchorText(bean.getsId());
                if (anchorText == null) {
                    anchorText = AnchorTextEntity.create(bean.text);
                    SQLiteModel.getInstance().add(anchorText);
                } else {
                    anchorText.text = bean.getText();
                    SQLiteModel.getInstance().add(anchorText);
                }
                break;
        }
    }

    /**
     * Applies a layer change from the remote client. Background layers go to the background view
     * and all others to the layer container; afterwards the layer and font dialogs are refreshed
     * if they exist.
     */
    private void onReceiverRemoteLayerControlMsg(NMessage nMessage) {
        RemoteLayerBean bean = JsonUtils.fromJson(nMessage.getContent(), RemoteLayerBean.class);
        LogUtils.e("onReceiverRemoteLayerControlMsg bean " + bean);
        if (bean == null) {
            LogUtils.e("onReceiverRemoteLayerControlMsg bean is null ");
            return;
        }

        // isBg decides which of the two views owns the layer; the other one is not touched.
        if (bean.isBg()) {
            bind.liveBgView.onReceiverRemoteLayerControlMsg(bean);
        } else {
            bind.layerContainer.updateRemoteControlLayer(bean);
        }
        if (liveLayerDialog != null) {
            liveLayerDialog.update();
        }
        if (mFontDialog != null) {
            mFontDialog.update();
        }
    }

    /**
     * Applies a remote beauty change and keeps the remote side in sync.
     */
    protected void onReceiverRemoteBeautyMsg(NMessage nMessage) {
        // When checkSuperVip(7) returns true, the change is ignored. The current beauty state is
        // pushed back instead, so the remote returns to what is really applied.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(7)) {
            RemoteControlHelper.syncBeautyData();
            return;
        }
        RemoteBeautyBean.ControlBean bean = JsonUtils.fromJson(nMessage.getContent(), RemoteBeautyBean.ControlBean.class);
        if (bean == null) {
            LogUtils.e("onReceiverRemoteBeautyMsg bean is null ");
            return;
        }
        // Control 0 toggles beautification on the camera, 1 toggles a group switch, 2 sets a value
        // and 3 selects an item. cType picks the group: 0 beauty, 1 shape, 2 makeup, 3 filter.
        switch (bean.control) {
            case 0:
                cameraLayout.setBeautificationOn(bean.isToggle());
                break;
            case 1:
                if (bean.cType == 0) {
                    LiveBeautyModel.setBeautyController(bean.isToggle());
                } else if (bean.cType == 1) {
                    LiveBeautyModel.setShapeController(bean.isToggle());
                }
                if (beautyDialog != null) {
                    beautyDialog.updateBeauty();
                }
                // A full sync is sent only for a message flagged isEnd, so intermediate values in
                // a series do not each trigger one.
                if (bean.isEnd) {
                    RemoteControlHelper.syncBeautyData();
                }
                break;
            case 2:
                // For makeup, value sets the makeup strength and value1 its filter strength. Both
                // are keyed by the resource id, not by typeIndex.
                if (bean.cType == 0) {
                    LiveBeautyModel.setBeautyIndex(bean.typeIndex);
                    LiveBeautyModel.setBeautyValue(bean.typeIndex, bean.value);
                } else if (bean.cType == 1) {
                    LiveBeautyModel.setBeautyShapeIndex(bean.typeIndex);
                    LiveBeautyModel.setBodyValue(bean.typeIndex, bean.value);
                } else if (bean.cType == 2) {
                    LiveBeautyModel.setMakeupValue(bean.getSourceId(), bean.value);
                    LiveBeautyModel.setMakeupFilterValue(bean.getSourceId(), bean.value1, bean.isEnd);
                } else if (bean.cType == 3) {
                    LiveBeautyModel.setFilterValue(bean.getSourceId(), bean.value);
                }
                if (beautyDialog != null) {
                    beautyDialog.updateBeauty();
                }
                if (bean.isEnd) {
                    RemoteControlHelper.syncBeautyData();
                }
                break;
            case 3:
                // Makeup and filter selections need a downloaded resource file, so they go down an
                // async path. That path refreshes and syncs on its own; this case only returns.
                if (bean.cType >= 2) {
                    onSelectRemoteControlData(bean);
                    return;
                }
                if (bean.cType == 0) {
                    LiveBeautyModel.setBeautyIndex(bean.typeIndex);
                    // Only beauty item 0 also carries a child selection; other items only set the
                    // index.
                    if (bean.typeIndex == 0) {
                        LiveBeautyModel.setBeautyChildIndex(bean.typeIndex, bean.childIndex);
                    }
                    if (beautyDialog != null) {
                        beautyDialog.updateBeauty();
                    }
                    if (bean.isEnd) {
                        RemoteControlHelper.syncBeautyData();
                    }
                } else if (bean.cType == 1) {
                    LiveBeautyModel.setBeautyShapeIndex(bean.typeIndex);
                    if (beautyDialog != null) {
                        beautyDialog.updateBeauty();
                    }
                    if (bean.isEnd) {
                        RemoteControlHelper.syncBeautyData();
                    }
                }
                break;
        }
    }

    /**
     * Selects a makeup (cType 2) or, for any other cType, a filter resource requested by the
     * remote. The material file is fetched first and applied in its callback.
     */
    protected void onSelectRemoteControlData(RemoteBeautyBean.ControlBean bean) {
        final String resourceId = bean.getSourceId();
        final int cType = bean.cType;
        LogUtils.e("onSelectRemoteControlData " + bean);
        String dir;
        // The download folder follows cType; every value except 2 falls back to the filter folder.
        if (cType == 2) {
            dir = FileConfig.DIR_MAKEUP;
        } else {
            dir = FileConfig.DIR_FILTER;
        }
        // The id applied is the MaterialBean id returned by the callback, not the raw resourceId.
        // On failure a toast shows the server message and nothing is applied.
        if (!TextUtils.isEmpty(resourceId)) {
            MaterialModel.getMaterialFile(mAct, resourceId, dir, new ICallBack<MaterialBean>() {
                @Override
                public void onOk(MaterialBean m) {
                    applyRemoteBeautySelection(cType, m.getId());
                }

                @Override
                public void onErr(int code, String msg) {
                    LiveModel.showToast("资源文件获取失败 : " + msg);
                }
            });
        } else {
            // An empty resource id skips the download and applies "" directly, which clears the
            // current selection.
            applyRemoteBeautySelection(cType, "");
        }
    }

    /**
     * Stores the chosen id for makeup (2) or filter (3). Any other cType changes nothing but still
     * refreshes the dialog and syncs the state.
     */
    protected void applyRemoteBeautySelection(int cType, String id) {
        if (cType == 2) {
            LiveBeautyModel.setMakeupId(id);
        } else if (cType == 3) {
            LiveBeautyModel.setFilterId(id);
        }
        if (beautyDialog != null) {
            beautyDialog.updateBeauty();
        }
        RemoteControlHelper.syncBeautyData();
    }

    /**
     * Handles a login result on the remote-control client.
     */
    protected void onReceiverControlLoginMsg(int code, String msg) {
        // Code 201 refreshes and closes the remote-control dialog, then shows the server text. 401
        // shows the text and refreshes, 200 only refreshes, 210 logs in again, and any other code
        // is logged and shown.
        if (code == 201) {
            if (mRemoteControlDialog != null) {
                mRemoteControlDialog.refresh();
                mRemoteControlDialog.dismiss();
            }
            LiveModel.showToast(mAct, msg);
        } else if (code == 401) {
            LiveModel.showToast(mAct, msg);
            if (mRemoteControlDialog != null) {
                mRemoteControlDialog.refresh();
            }
        } else if (code == 200) {
            if (mRemoteControlDialog != null) {
                mRemoteControlDialog.refresh();
            }
        } else if (code == 210) {
            // The device IP is passed as both login arguments, the same way the game and multi
            // clients re-login.
            String ip = NettyLibUtils.getIp();
            NettyClientControlHelper.login(ip, ip);
        } else {
            Log.e("nettt_log", "msg ： " + msg);
            LiveModel.showToast(mAct, msg);
        }
    }

    /**
     * Connects the push model to this screen: a changed online id updates the push icon and menu,
     * and push messages become toasts.
     */
    protected void initRtmpPush() {
        RtmpRecordPushModel.getInstance().setLiveChangeListener(new RtmpRecordPushModel.ILiveChangeListener() {
            @Override
            public void onLiveChange(String ids) {
                checkOnlineState(ids);
            }

            @Override
            public void onShowToast(String msg) {
                // runOnUiThread lets the listener report from any thread; the toast is always
                // shown on the main thread.
                runOnUiThread(() -> ToastUtils.show(mAct, msg));
            }
        });
    }

    /**
     * 检测当前直播状态
     *
     * @param id 直播id
     */
    protected void checkOnlineState(String id) {
        // An empty or null id hides the live icon and turns off the menu's push state. Any other
        // id shows the icon chosen by LivePushData.getIconId.
        if (TextUtils.isEmpty(id)) {
            bind.ivOnlineLive.setVisibility(View.GONE);
            bind.liveMenu.checkOnPushState(false);
        } else {
            bind.ivOnlineLive.setVisibility(View.VISIBLE);
            bind.ivOnlineLive.setImageResource(LivePushData.getIconId(id));
            bind.liveMenu.checkOnPushState(true);
        }
        // The push-choice dialog is dismissed on every state change, whether the push started or
        // stopped.
        if (mChoiceLiveDialog != null) {
            mChoiceLiveDialog.dismiss();
        }
    }

    /**
     * Collects the results of the screen-capture, QR-scan and clip pages started from this
     * activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 answers the screen capture requested in startPush. The choice dialog closes
        // whatever the result, but capture data is handed to the push model only on RESULT_OK.
        if (requestCode == 123) {
            if (mChoiceLiveDialog != null) {
                mChoiceLiveDialog.dismiss();
            }
            if (resultCode == Activity.RESULT_OK) {
                RtmpRecordPushModel.getInstance().setScreenData(this, data, resultCode);
            }
        } else if (requestCode == 124) {
            // Code 124 answers the capture requested by onRecordVideo; a cancelled request leaves
            // the recorder unstarted.
            if (resultCode == Activity.RESULT_OK) {
                LiveRecordModel.get().setScreenData(this, data, resultCode);
            }
        } else if (requestCode == 125) {
            // A QR-scan result is used only while the push model has a scan listener. The raw
            // result intent is parsed and the listener receives the resulting URL.
            if (RtmpRecordPushModel.getInstance().liveScanDataListener != null) {
                isOpenCameraOnOtherPageCode = true;
                // onActivityResult runs before onResume, so this cancels a camera restart that was
                // still pending. The flag makes the coming onResume post a fresh delayed start.
                cameraLayout.removeCallbacks(onDelayedCameraRunnable);
                String result = QrCodeUtils.parseScanResult(data);
                RtmpRecordPushModel.getInstance().liveScanDataListener.getUrl(result);
            }
        } else if (requestCode == CameraAreaClipActivity.Companion.getREQUEST_CODE_CAMERA_AREA_CLIP()) {
            // The clip page has finished. The saved isClipRect value is applied to the camera and
            // written back as the camera clip setting, and the flag delays the camera restart.
            isOpenCameraOnOtherPageCode = true;
            cameraLayout.onCameraCilp(LiveModel.getToggleConfig().isClipRect());
            LiveModel.putCameraClip(LiveModel.getToggleConfig().isClipRect());
            if (liveCameraDialog != null) {
                liveCameraDialog.refresh();
            }
        } else if (requestCode == 162) {
            // Code 162 applies the saved multi clip setting to the multi view, if present, and
            // refreshes the multi dialog.
            if (bind.layerContainer.getMultiView() != null) {
                bind.layerContainer.getMultiView().onMultiClip(LiveModel.getToggleConfig().isClipMultiRect());
            }
            if (multiSettingDialog != null) {
                multiSettingDialog.refresh();
            }
        } else if (requestCode == 163) {
            // Code 163 does the same with the game clip setting, the game view and the game
            // dialog.
            if (bind.layerContainer.getGameView() != null) {
                bind.layerContainer.getGameView().onClip(LiveModel.getToggleConfig().isClipGameRect());
            }
            if (gameDialog != null) {
                gameDialog.refresh();
            }
        }
    }

    /**
     * 开启或关闭推流
     */
    protected void onClickOpenLive() {
        // A selected push button means a push is running. In that case the choice dialog is
        // destroyed and the push is closed through onOpenErr, using the current online id.
        if (bind.liveMenu.getBtnPushView().isSelected()) {
            if (mChoiceLiveDialog != null) {
                mChoiceLiveDialog.onDestroy();
            }
            RtmpRecordPushModel.getInstance().onOpenErr(RtmpRecordPushModel.getInstance().getOnlineId(), "直播已关闭", "直播已关闭");
            return;
        }
        // Pushing and recording both use screen capture, so a push is refused while any recording
        // is active.
        if (BaseRecordModel.isRecord()) {
            LiveModel.showToast(mAct, "当前app正在使用录屏功能，请结束后再使用");
            return;
        }
        // The choice dialog is created only after the audio permission check passes, and it is
        // reused on later clicks.
        RtmpRecordPushModel.getInstance().checkAudioPermission(this, () -> {
            if (mChoiceLiveDialog == null) {
                mChoiceLiveDialog = new LivePushChoice1Dialog(this, new IOpenLiveListener() {
                    @Override
                    public void startOpenOtherApp(@NonNull LivePushData data) {
                        // The chosen target is stored in the static pushData before either path
                        // runs, so later push code can read it.
                        RtmpRecordPushModel.pushData = data;
                        // For the "other" option the user is only told to start recording in that
                        // app and come back. Otherwise the app is launched by id, and the live
                        // icon is shown only if the launch succeeded.
                        if (data.isOther()) {
                            UMengModel.onEvent("OPEN_OTHER", "其它录屏");
                            ToastUtils.show(mAct, "打开其它应用录屏后，再回到直播间");
                        } else {
                            boolean isStarted = LivePushData.startPushApp(data.id);
                            if (isStarted) {
                                LiveActivity.this.checkOnlineState(data.id);
                            } else {
                                String str = "打开" + LivePushData.getName(data.id) + "失败, 请确认应用是否安装";
                                ToastUtils.show(mAct, str);
                            }
                        }
                    }

                    @Override
                    public void startPush(@NonNull LivePushData data) {
                        RtmpRecordPushModel.pushData = data;
                        UMengModel.onEventPush(data);
                        // Request code 123 here must match the branch in onActivityResult that
                        // delivers the capture data to the push model.
                        RtmpRecordPushModel.getInstance().createScreenCapture(LiveActivity.this, 123, 3);
                    }
                });
            }
            // Guards against showing the same dialog instance twice.
            if (!mChoiceLiveDialog.isShowing()) {
                mChoiceLiveDialog.show();
            }
        });
    }

    /**
     * Recomputes the live area through LiveModel.initLiveSize and resizes the views to it. It is
     * also called from onChange9W16h, and each call re-runs initViewClick.
     */
    protected void initView() {
        LiveModel.initLiveSize();
        tabLayout = bind.tabLayout;

        // The background view is sized from LiveModel.viewRectF, while the layer container and ad
        // frame use sLiveWidth and sLiveHeight; the two sizes can differ.
        ViewGroup.LayoutParams bgParams = bind.liveBgView.getLayoutParams();
        bgParams.width = (int) LiveModel.viewRectF.width();
        bgParams.height = (int) LiveModel.viewRectF.height();
        bind.liveBgView.setLayoutParams(bgParams);

        ViewGroup.LayoutParams gjParams = bind.layerContainer.getLayoutParams();
        gjParams.width = LiveModel.sLiveWidth;
        gjParams.height = LiveModel.sLiveHeight;
        bind.layerContainer.setLayoutParams(gjParams);

        ViewGroup.LayoutParams adParams = bind.flAd.getLayoutParams();
        adParams.width = LiveModel.sLiveWidth;
        adParams.height = LiveModel.sLiveHeight;
        bind.flAd.setLayoutParams(adParams);

        // Every call re-binds the click listeners; setters replace earlier listeners rather than
        // adding new ones.
        initViewClick();
    }

    /**
     * Binds tab, title, music-bar and menu listeners, and applies the saved menu position.
     */
    protected void initViewClick() {
        bind.tabLayout.setOnItemClickListener(this::switchTab);
        // The music bar starts hidden; onMusicChanged and showHideMenu reveal it.
        bind.flMusicLayout.setVisibility(View.GONE);
        bind.ivCloseMusic.setOnClickListener(v -> onMusicClose());
        bind.ivTitleBack.setOnClickListener(v -> showClose());
        bind.ivTitleRight.setOnClickListener(v -> onTitleRightClick());
        bind.liveMenu.setListener(new ILiveMenuListener() {
            @Override
            public void onItemClick(int t) {
                LiveActivity.this.onClickMenuItem(t);
            }

            @Override
            public void onSortMenu(boolean isSort) {
                bind.flTitle.setVisibility(isSort ? View.INVISIBLE : View.VISIBLE);
                if (musicService != null) {
                    // This parses as (!playing || isSort) ? INVISIBLE : VISIBLE. For example,
                    // playing and not sorting gives VISIBLE, while not playing gives INVISIBLE
                    // whatever isSort is.
                    bind.flMusicLayout.setVisibility(!musicService.isPlaying() || isSort ? View.INVISIBLE : View.VISIBLE);
                }
            }

            @Override
            public void onSwitchMenuType() {
                // The position flag is flipped directly on the shared toggle config, and the
                // layout is then updated from the new value.
                LiveModel.getToggleConfig().isMenuBottom = !LiveModel.getToggleConfig().isMenuBottom;
                LiveActivity.this.onChangeMenu(LiveModel.getToggleConfig().isMenuBottom);
            }
        });
        // Applies the saved menu position once at startup.
        onChangeMenu(LiveModel.getToggleConfig().isMenuBottom);
        // The menu has its own double-click view, and it gets the same listener as the one bound
        // in onCreate.
        initViewClickListener(bind.liveMenu.getDoubleClickView());
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        if (LiveModel.getToggleConfig().isMenuBottom) {
            showBottomMenuDialog();
        } else {
            showHideMenu();
        }
    }

    /**
     * A single runnable instance is kept so that removeCallbacks in onActivityResult can cancel
     * exactly the delayed start that onResume posted.
     */
    protected final Runnable onDelayedCameraRunnable = this::onResumeCamera;

    /*************************** 直播按钮操作 *************************/

    /**
     * 一级菜单点击
     *
     * @param id 点击 ID
     */
    protected void onClickMenuItem(int id) {
        // The click is handled only when DoubleClickUtils.isFastClick() returns true. Ids 0 to 22
        // each open one feature, and any other id is ignored.
        if (DoubleClickUtils.isFastClick()) {
            switch (id) {
                case 0:
                    changeCameraAuto();
                    break;
                case 1:
                    showBeautyDialog();
                    break;
                case 2:
                    bind.layerContainer.showAnimPathPopup();
                    break;
                case 3:
                    showPhantomDialog();
                    break;
                case 4:
                    showLiveSportDialog();
                    break;
                case 5:
                    showLayerDialog();
                    break;
                case 6:
                    showRemoteControlDialog();
                    break;
                case 7:
                    showSetting();
                    break;
                case 8:
                    onClickOpenLive();
                    break;
                case 9:
                    showRecordChoiceVolumeDialog();
                    break;
                case 10:
                    showBgDialog();
                    break;
                case 11:
                    showCameraSettingDialog();
                    break;
                case 12:
                    showGjDialog();
                    break;
                case 13:
                    showFontDialog();
                    break;
                case 14:
                    showMusicDialog();
                    break;
                case 15:
                    showMultiSettingDialog();
                    break;
                case 16:
                    showGameDialog();
                    break;
                case 17:
                    showLiveClockDialog();
                    break;
                case 18:
                    showLivePreDialog();
                    break;
                case 19:
                    showLiveSvgaDialog();
                    break;
                case 20:
                    showLiveModuleDialog();
                    break;
                case 21:
                    showAnchorDialog();
                    break;
                case 22:
                    showSoundDialog();
                    break;
            }
        }
    }

    /**
     * 主播Dialog
     */
    private LiveAnchorDialog anchorDialog;

    /**
     * Opens the anchor dialog after the anchor VIP gate. Its callbacks go to the same methods that
     * remote anchor messages use, so local and remote changes share one path.
     */
    private void showAnchorDialog() {
        if (LiveVipDialogModel.INSTANCE.checkAnchorVip()) {
            return;
        }

        if (anchorDialog == null) {
            anchorDialog = new LiveAnchorDialog(mAct, new LiveAnchorDialog.ILiveStickerDialogListener() {
                @Override
                public void onPlayText(@NonNull AnchorTextEntity item) {
                    onAnchorAddText(item.getText());
                }

                @Override
                public void onEndPlayText() {
                    onAnchorInterrupt();
                }

                @Override
                public void onChangeVolume(int volume) {
                    onChangeAnchorVolume(volume);
                }

                @Override
                public void onAddStickerData(@NonNull AnchorBean bean) {
                    onAddAnchor(bean);
                }

                @Override
                public void onDelete() {
                    onRemoveAnchor();
                }
            });
        }
        anchorDialog.show();
    }

    /**
     * 合成 Dialog
     */
    protected LiveModuleDialog mModuleDialog;

    /**
     * 展示合成 Dialog
     */
    protected void showLiveModuleDialog() {
        // When checkSuperVip(1) returns true, the dialog is not opened.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(1)) {
            return;
        }
        if (mModuleDialog == null) {
            mModuleDialog = new LiveModuleDialog(this, new OnLookBgDialogListener() {
                @Override
                public void openLayerDialog() {
                    // The module dialog is dismissed before the layer dialog opens, so the two
                    // never overlap.
                    mModuleDialog.dismiss();
                    showLayerDialog();
                }

                @Override
                public void onAdLoopTime(int time) {
                    bind.adView.onAdLoopTime(time);
                }

                @Override
                public void onAdLoop(boolean loop) {
                    onAdSwitchToggle(loop);
                }

                @Override
                public void onAdToggle(boolean toggle) {
                    bind.adView.setAdShow(toggle);
                }

                @Override
                public void onBgLoopTime(int time) {
                    LiveBgModel.getModel().setAutoSwitchTime(time);
                }

                @Override
                public void onBgLoop(boolean loop) {
                    // The boolean loop switch is passed to onBgAutoPlay as type 1 for on and 0 for
                    // off.
                    onBgAutoPlay(loop ? 1 : 0);
                }

                @Override
                public void onBgVague(int volume) {
                    LiveActivity.this.onBgVague(volume);
                }

                @Override
                public void onBgVolume(int volume) {
                    LiveActivity.this.onBgVolume(volume);
                }

                @Override
                public void onItemClick(@NonNull BgEntity item) {
                    LiveBgModel.getModel().onChangeBg(item);
                }

                @Override
                public void onClick(Object t) {
                    // The callback argument is cast to int, so the dialog must pass an Integer.
                    MyLiveMaterialActivity.start(mAct, (int) t);
                }
            });
        }
        mModuleDialog.show();
    }

    /**
     * 人体成像 Dialog
     */
    protected LivePhantomDialog phantomDialog;

    protected void showPhantomDialog() {
        // When checkSuperVip(3) returns true, the dialog is not opened; remote phantom messages
        // use the same gate.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(3)) {
            return;
        }
        if (phantomDialog == null) {
            phantomDialog = new LivePhantomDialog(mAct, new LivePhantomDialog.ILiveStickerDialogListener() {
                @Override
                public void onOpenPre(@NonNull PhantomEntity entity) {
                    cameraLayout.onOpenPrePhantom(entity);
                }

                @Override
                public void onClosePre(@NonNull PhantomEntity entity) {
                    cameraLayout.onClosePrePhantom(entity);
                }

                @Override
                public void onShowLivePhantomSettingSmall() {
                    LiveActivity.this.onShowLivePhantomSettingSmall();
                }

                @Override
                public void onHideLivePhantomSettingSmall() {
                    LiveActivity.this.onHideLivePhantomSettingSmall();
                }

                @Override
                public void onUpdateData(@NonNull PhantomEntity entity) {
                    updatePhantomLayer(entity);
                }

                @Override
                public void onAddStickerData(@NonNull PhantomEntity entity) {
                    addPhantomLayer(entity);
                }

                @Override
                public void onDelete(@NonNull PhantomEntity entity) {
                    onClearPhantom();
                }
            });
        }
        if (!phantomDialog.isShowing()) {
            phantomDialog.show();
        }
    }

    /**
     * Shows the small phantom-settings shortcut and records that in PhantomModel.isShowSmall.
     * Tapping it hides it again and reopens the full setting dialog.
     */
    protected void onShowLivePhantomSettingSmall() {
        bind.livePhantomSettingSmallView.flView.setVisibility(View.VISIBLE);
        PhantomModel.isShowSmall = true;
        bind.livePhantomSettingSmallView.flView.setOnClickListener(v -> {
            onHideLivePhantomSettingSmall();
            if (phantomDialog != null) {
                phantomDialog.showSettingDialog();
            }
        });
    }

    /**
     * Hides the shortcut without removing its click listener and clears the shared flag.
     */
    protected void onHideLivePhantomSettingSmall() {
        bind.livePhantomSettingSmallView.flView.setVisibility(View.INVISIBLE);
        PhantomModel.isShowSmall = false;
    }

    @Override
    public void addPhantomLayer(PhantomEntity entity) {
        cameraLayout.addPhantomLayer(entity);
        if (phantomDialog != null) {
            phantomDialog.refreshSelection();
        }
    }

    /**
     * Updates the current phantom layer on the camera; the dialog selection is not refreshed here.
     */
    public void updatePhantomLayer(PhantomEntity entity) {
        cameraLayout.updatePhantomLayer(entity);
    }

    /**
     * 网页 Dialog
     */
    protected LiveWebDialog liveWebDialog;


    /**
     * Opens the web-layer dialog. Its additions and deletions go straight to the layer container,
     * and its clear callback does nothing.
     */
    protected void showLiveWebDialog() {
        if (liveWebDialog == null) {
            liveWebDialog = new LiveWebDialog(mAct, new LiveWebDialog.ILiveStickerDialogListener() {
                @Override
                public void onAddStickerData(@NonNull LayerEntity entity) {
                    bind.layerContainer.onAddLayer(entity);
                }

                @Override
                public void onDelete(@NonNull LayerEntity entity) {
                    bind.layerContainer.onDeleteLayer(entity);
                }

                @Override
                public void onClear() {
                }
            });
        }
        if (!liveWebDialog.isShowing()) {
            liveWebDialog.show();
        }
    }

    /**
     * 钟表 Dialog
     */
    protected LiveCommZjDialog liveClockDialog;

    /**
     * Uses the same LiveCommZjDialog class as the SVGA dialog; only the int passed to its
     * constructor differs, 10 here and 8 there.
     */
    protected void showLiveClockDialog() {
        if (liveClockDialog == null) {
            liveClockDialog = new LiveCommZjDialog(mAct, 10, new LiveCommZjDialog.ILiveStickerDialogListener() {
                @Override
                public void onAddStickerData(@NonNull LayerEntity entity) {
                    bind.layerContainer.onAddLayer(entity);
                }

                @Override
                public void onDelete(@NonNull LayerEntity entity) {
                    bind.layerContainer.onDeleteLayer(entity);
                }

                @Override
                public void onClear() {
                }
            });
        }
        if (!liveClockDialog.isShowing()) {
            liveClockDialog.show();
        }
    }

    /**
     * 滤镜 dialog
     */
    private LiveColorDialog liveColorDialog;

    /**
     * Opens LiveColorDialog behind the checkSuperVip(19) gate, which remote color messages also
     * use. Adding, deleting and updating a color go through the camera view.
     */
    protected void showLivePreDialog() {
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(19)) {
            return;
        }
        if (liveColorDialog == null) {
            liveColorDialog = new LiveColorDialog(mAct, new LiveColorDialog.ILiveColorDialogListener() {
                @Override
                public void onAddData(@NonNull ColorEntity entity) {
                    onAddColorEntity(entity);
                }

                @Override
                public void onDelete(@NonNull ColorEntity entity) {
                    onDeleteColorEntity();
                }

                @Override
                public void onUpdateData(@NonNull ColorEntity entity) {
                    onUpdateDataColorEntity(entity);
                }
            });
        }
        if (!liveColorDialog.isShowing()) {
            liveColorDialog.show();
        }
    }

    /**
     * 更新颜色数据
     */
    public void onUpdateDataColorEntity(ColorEntity entity) {
        // Applies changed color parameters to the camera without touching the dialog selection.
        cameraLayout.onUpdateDataColorEntity(entity);
    }

    /**
     * 删除颜色滤镜
     */
    public void onDeleteColorEntity() {
        // The color layer is removed first, then the dialog selection is refreshed so that it
        // shows nothing selected.
        cameraLayout.onRemoveColorEntity();
        if (liveColorDialog != null) {
            liveColorDialog.refreshSelection();
        }
    }

    /**
     * 添加颜色滤镜
     */
    public void onAddColorEntity(ColorEntity entity) {
        // A null check guards the refresh because initBg also calls this before the dialog may
        // exist.
        cameraLayout.onAddColorEntity(entity);
        if (liveColorDialog != null) {
            liveColorDialog.refreshSelection();
        }
    }

    /**
     * SVGA Dialog
     */
    protected LiveCommZjDialog liveSvgaDialog;

    /**
     * SVGA counterpart of the clock dialog: same class, constructor value 8, and layer changes go
     * to the layer container.
     */
    protected void showLiveSvgaDialog() {
        if (liveSvgaDialog == null) {
            liveSvgaDialog = new LiveCommZjDialog(mAct, 8, new LiveCommZjDialog.ILiveStickerDialogListener() {
                @Override
                public void onAddStickerData(@NonNull LayerEntity entity) {
                    bind.layerContainer.onAddLayer(entity);
                }

                @Override
                public void onDelete(@NonNull LayerEntity entity) {
                    bind.layerContainer.onDeleteLayer(entity);
                }

                @Override
                public void onClear() {
                }
            });
        }
        if (!liveSvgaDialog.isShowing()) {
            liveSvgaDialog.show();
        }
    }

    /**
     * 主播设置 Dialog
     */
    protected LiveCameraDialog liveCameraDialog;

    /**
     * Opens the camera settings dialog. Every slider and switch is forwarded to the matching
     * activity method, so it shares a path with remote control.
     */
    protected void showCameraSettingDialog() {
        if (liveCameraDialog == null) {
            liveCameraDialog = new LiveCameraDialog(mAct, new LiveCameraDialog.OnLiveCameraSettingDialogListener() {
                @Override
                public void onCameraShadow(int progress, boolean isSave) {
                    LiveActivity.this.onCameraShadow(progress, isSave);
                }

                @Override
                public void onChangePre(@NonNull LayerEntity item, boolean newState) {
                    showPreView(item, newState);
                }

                @Override
                public void onManMarkLine(boolean toggle) {
                    LiveActivity.this.onManMarkLine(toggle);
                }

                @Override
                public void onAddItem(@NonNull LayerEntity item) {
                    onAddCameraAuxiliaryMemory(item);
                }

                @Override
                public void onRemoveItem() {
                    onRemoveCameraAuxiliaryMemory();
                }

                @Override
                public void onChangeCamera() {
                    LiveActivity.this.onChangeCamera();
                }

                @Override
                public void onOpenBeauty() {
                    // The settings dialog is dismissed first, so the beauty dialog opens alone.
                    if (liveCameraDialog != null) {
                        liveCameraDialog.dismiss();
                    }
                    //打开美颜面板
                    showBeautyDialog();
                }

                @Override
                public void onOpenGuiJi() {
                    if (liveCameraDialog != null) {
                        liveCameraDialog.dismiss();
                    }
                    //打开轨迹面板
                    bind.layerContainer.showAnimPathPopup();
                }

                @Override
                public void onCameraCutout(int index) {
                    switchTab(index);
                }

                @Override
                public void onCameraStrength(int progress, boolean isSave) {
                    LiveActivity.this.onCameraStrength(progress, isSave);
                }

                @Override
                public void onCameraColorMin(int min, boolean isSave) {
                    LiveActivity.this.onCameraColorMin(min, isSave);
                }

                @Override
                public void onCameraColorMax(int max, boolean isSave) {
                    LiveActivity.this.onCameraColorMax(max, isSave);
                }

                @Override
                public void onCameraRound(boolean toggle) {
                    setCameraRound(toggle);
                }

                @Override
                public void onCameraMirror(boolean toggle) {
                    setMirror(toggle);
                }

                @Override
                public void onCameraClip(boolean toggle) {
                    setCameraClip(toggle);
                }

                @Override
                public void onCameraProtect(boolean toggle) {
                    LiveActivity.this.onCameraProtect(toggle);
                }
            });
        }
        if (!liveCameraDialog.isShowing()) {
            liveCameraDialog.show();
        }
    }

    /**
     * Stores the shadow value through LiveModel (isSave decides whether it is kept) and then
     * applies it to the camera.
     */
    private void onCameraShadow(int progress, boolean isSave) {
        LiveModel.setRemoteControlCameraShadow(progress, isSave);
        cameraLayout.onCameraShadow(progress);
    }

    /**
     * 展示人体成像的线条
     */
    public void onManMarkLine(boolean toggle) {
        // The line toggle is stored first and then shown on the camera.
        LiveModel.setRemoteControlManMarkLine(toggle);
        cameraLayout.onManMarkLine(toggle);
    }

    @Override
    public void onAddCameraAuxiliaryMemory(LayerEntity item) {
        // The new item is applied to the camera first, then the dialog's item list is refreshed.
        cameraLayout.onAddCameraAuxiliaryMemory(item);
        if (liveCameraDialog != null) {
            liveCameraDialog.refreshView4();
        }
    }

    @Override
    public void onRemoveCameraAuxiliaryMemory() {
        cameraLayout.onRemoveCameraAuxiliaryMemory();
        if (liveCameraDialog != null) {
            liveCameraDialog.refreshView4();
        }
    }

    /**
     * Saves the current camera frame as a custom auxiliary image and applies it at once. The PNG
     * goes to the shoot folder and the media store, and a type-100 layer is stored under
     * "camera_default_cate". All man-mark data is then synced to the remote.
     */
    @Override
    public void onAddCameraCaptureAuxiliaryMemory() {
        Bitmap bitmap = cameraLayout.getCameraBitmap();
        String path = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "takePicture_" + System.currentTimeMillis() + ".png");
        FileConfig.saveBitmap(path, bitmap);
        FileConfig.insertImageToMediaStore(path);

        // The count of existing entries becomes the name suffix: with 3 stored entries the new one
        // is named "自定义3".
        int size = SQLiteModel.getInstance().getLayerByParentId("camera_default_cate").size();
        // The current millisecond time is used both as the layer id and as its creation time. The
        // file name uses a separate, earlier clock read.
        long l = System.currentTimeMillis();
        LayerEntity entity = LayerEntity.create(l + "", "camera_default_cate", "自定义");
        entity.setPath(path);
        entity.setCreateTime(l);
        entity.setName("自定义" + size);
        entity.setType(100);
        SQLiteModel.getInstance().add(entity);
        RemoteControlHelper.syncAllManMarkData();

        onAddCameraAuxiliaryMemory(entity);
    }

    @Override
    public void onCameraStrength(int level, boolean isSave) {
        LiveModel.setRemoteControlCameraLevel(level, isSave);
        if (cameraLayout != null) {
            cameraLayout.setLayerStrength(level);
        }
    }

    @Override
    public void onCameraProtect(boolean toggle) {
        // When checkVip(15) returns true, the protect switch is neither stored nor applied.
        if (LiveVipDialogModel.INSTANCE.checkVip(15)) {
            return;
        }
        LiveModel.setRemoteControlCameraProtect(toggle);
        if (cameraLayout != null) {
            cameraLayout.onCameraProtect(toggle);
        }
    }

    @Override
    public void onCameraColorMax(int max, boolean isSave) {
        LiveModel.setRemoteControlCameraMax(max, isSave);
        if (cameraLayout != null) {
            cameraLayout.setLayerColorMax(max);
        }
    }

    @Override
    public void onCameraColorMin(int min, boolean isSave) {
        LiveModel.setRemoteControlCameraMin(min, isSave);
        if (cameraLayout != null) {
            cameraLayout.setLayerColorMin(min);
        }
    }

    @Override
    public void onCameraAlpha(int alpha, boolean isSave) {
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(6)) {
            return;
        }
        bind.layerContainer.setCameraTransparency(alpha);
        if (isSave) {
            LiveModel.setRemoteControlCameraAlpha(alpha);
        }
    }

    @Override
    public void onCameraEnterTime(int enterTime) {
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(5)) {
            return;
        }
        LiveModel.setRemoteControlCameraEnterTime(enterTime);
    }

    /**
     * Resets the camera layer config and then re-reads cameraAlpha, so the on-screen transparency
     * matches the reset value.
     */
    public void onCameraLayerReset() {
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(5)) {
            return;
        }
        LiveModel.setCameraLayerReset();
        bind.layerContainer.setCameraTransparency(LiveModel.getLayerBgConfig().cameraAlpha);
    }

    /**
     * Sport Dialog
     */
    protected LiveSportDialog liveSportDialog;
    /**
     * Created in initSport and used by the sport dialog, remote sport messages and background
     * changes; those callers check it for null.
     */
    protected SportModel sportModel;

    /**
     * 展示 Sport Dialog
     */
    protected void showLiveSportDialog() {
        // When checkSuperVip(2) returns true, the dialog is not opened; remote sport messages use
        // the same gate.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(2)) {
            return;
        }
        if (liveSportDialog == null) {
            liveSportDialog = new LiveSportDialog(mAct, new OnLiveSportDialogListener() {
                @Override
                public void onLoop(boolean isLoop) {
                    sportModel.setLoop(isLoop);
                }

                @Override
                public void onSelect(@NonNull SportEntity entity) {
                    sportModel.onSelect(entity);
                }

                @Override
                public void onPreview(@NotNull List<? extends SportEntity> mData, boolean isLoop) {
                    // The loop mode is set before the list is handed over, so the preview starts
                    // with the right looping.
                    sportModel.setLoop(isLoop);
                    sportModel.onShowAll(mData);
                }

                @Override
                public void onShowAll(@NonNull SportEntity entity) {
                    sportModel.onShowAll(entity);
                }

                @Override
                public void onDelete() {
                    onStopSport();
                }
            });
        }
        if (!liveSportDialog.isShowing()) {
            liveSportDialog.show();
        }
    }

    /**
     * A true result from PermissionHelper.checkWriteSD11 stops here. A selected record button
     * means a recording is running, and the click ends it; otherwise the volume-choice dialog
     * calls onRecordVideo.
     */
    protected void showRecordChoiceVolumeDialog() {
        if (PermissionHelper.checkWriteSD11(mAct)) {
            return;
        }

        if (bind.liveMenu.getBtnRecord().isSelected()) {
            LiveRecordModel.get().onComplete(true);
            return;
        }
        new LiveRecordChoiceVolumeDialog(this, true, this::onRecordVideo).show();
    }

    @Override
    public void onStartRecordVideo(boolean isRecordVideo) {
        if (isRecordVideo) {
            onRecordVideo(true, LiveModel.getToggleConfig().getRecordSize());
        } else {
            LiveRecordModel.get().onComplete(true);
        }
    }

    @SuppressLint("SetTextI18n")
    public void onRecordVideo(boolean isRecordVolume, int w) {
        //检测登录
        HomeModel.checkLoginRecordPermission(this, () -> {
            if (BaseRecordModel.isRecord()) {
                LiveModel.showToast(mAct, "当前app正在使用录屏功能，请结束后再使用");
                return;
            }

            LiveRecordModel.get().init(isRecordVolume, w);
            LiveRecordModel.get().createScreenCapture(this, 124, 3);

            // The callback mirrors recording state into the menu, into LiveModel.recordTime and
            // into the remote record flag. Start, error and completion all reset the elapsed time
            // to 0.
            LiveRecordModel.get().setCallback(new LiveRecordModel.IRecordLiveHelperCallback() {
                @Override
                public void onRecordStart() {
                    LiveModel.showToast(mAct, "开始录制");
                    bind.liveMenu.onRecordStart();
                    LiveModel.recordTime = 0;
                    LiveModel.setRemoteControlRecord(true);
                }

                @Override
                public void onRecordErr(String errMsg) {
                    LiveModel.showToast(mAct, errMsg);
                    bind.liveMenu.onRecordErr(errMsg);
                    LiveModel.recordTime = 0;
                    LiveModel.setRemoteControlRecord(false);
                }

                @Override
                public void onComplete(String path) {
                    bind.liveMenu.onRecordComplete(path);
                    FileConfig.insertVideoToMediaStore(path);
                    LiveModel.setRemoteControlRecord(false);
                    LiveModel.recordTime = 0;
                    LiveModel.showToast(mAct, "录制结束，已保存至手机相册");
                }

                @Override
                public void onRecordTime(long time) {
                    // The elapsed time is narrowed to int when stored in LiveModel.
                    LiveModel.recordTime = (int) time;
                    bind.liveMenu.onRecordTime(time);
                }
            });
        });
    }

    @Override
    public void onMusicClose() {
        musicService.stop();
        onMusicStatusChanged(new MusicStatusChangedEvent(false, false, 0L, true));
    }

    /**
     * Font Dialog
     */
    protected LiveFontDialog mFontDialog;

    protected void showFontDialog() {
        // When checkTestVip(9) returns true, the dialog is not opened; remote font messages use
        // the same gate.
        if (LiveVipDialogModel.INSTANCE.checkTestVip(9)) {
            return;
        }
        if (mFontDialog == null) {
            mFontDialog = new LiveFontDialog(mAct, new LiveFontDialog.ILiveFontDialogListener() {
                @Override
                public void reload(@NotNull List<TextEntity> allFonts) {
                    //更新数据
                    bind.layerContainer.checkFonts(allFonts);
                }

                @Override
                public void add(@NonNull TextEntity bean) {
                    //添加数据
                    bind.layerContainer.addFontLayer(bean);
                }

                @Override
                public void remove(@NonNull TextEntity bean) {
                    //删除数据
                    bind.layerContainer.removeLayerFont(bean);
                }

                @Override
                public void update(@NonNull TextEntity bean) {
                    //更新数据
                    bind.layerContainer.updateFont(bean);
                }
            });
        }
        if (!mFontDialog.isShowing()) {
            mFontDialog.show();
        }
    }

    /**
     * 调整 Dialog
     */
    protected LiveLayerDialog liveLayerDialog;

    /**
     * A new layer dialog replaces the field on every call, so updates from remote messages reach
     * the instance most recently shown. Three listener factories give the nested track, camera and
     * background setting dialogs their own callbacks.
     */
    protected void showLayerDialog() {
        liveLayerDialog = new LiveLayerDialog(mAct, new LiveLayerDialog.ILiveLayerSettingDialogListener() {
            @NonNull
            @Override
            public LiveGjSettingLayerDialog.OnLiveGjSettingLayerDialogListener gjListener() {
                return new LiveGjSettingLayerDialog.OnLiveGjSettingLayerDialogListener() {
                    @Override
                    public void onChangeAnim(@NonNull LayerEntity newValue) {
                        bind.layerContainer.onChangeAnim(newValue);
                    }

                    @Override
                    public void onChangeLayerParams(@NonNull LayerEntity newValue) {
                        bind.layerContainer.onUpdateLiveStickerParamsEvent(newValue);
                    }
                };
            }

            @NonNull
            @Override
            public LiveCameraSettingLayerDialog.OnLiveCameraSettingLayerDialogListener manListener() {
                return new LiveCameraSettingLayerDialog.OnLiveCameraSettingLayerDialogListener() {
                    @Override
                    public void onAlpha(int alpha, boolean isSave) {
                        LiveActivity.this.onCameraAlpha(alpha, isSave);
                    }

                    @Override
                    public void onDelayTime(int delayTime) {
                        LiveActivity.this.onCameraEnterTime(delayTime);
                    }

                    @Override
                    public void onReset() {
                        LiveActivity.this.onCameraLayerReset();
                    }
                };
            }

            @NonNull
            @Override
            public LiveBgSettingLayerDialog.OnLiveBgSettingLayerDialogListener bgListener() {
                return new LiveBgSettingLayerDialog.OnLiveBgSettingLayerDialogListener() {
                    @Override
                    public void onBgVolume(int volume, boolean isSave) {
                        LiveActivity.this.onCurBgVolume(volume, isSave);
                    }

                    @Override
                    public void onBgPlayLoop(int playLoop) {
                        LiveActivity.this.onCurBgLoop(playLoop);
                    }

                    @Override
                    public void onReset() {
                        LiveActivity.this.onResetCurBg();
                    }
                };
            }

            @Override
            public void onShowOrHide(@NonNull LayerEntity item) {
                bind.layerContainer.onShowOrHideLayer(item);
            }

            @Override
            public void onDelete(@NonNull LayerEntity item) {
                bind.layerContainer.onDeleteLayer(item);
            }

            @Override
            public void onSetIndexUp(@NonNull LayerEntity item) {
                bind.layerContainer.onLayerIndexUp(item);
            }

            @Override
            public void onSetIndexDown(@NonNull LayerEntity item) {
                bind.layerContainer.onLayerIndexDown(item);
            }

            @Override
            public void onSwip(boolean isGj, int fromPosition, int toPosition) {
                // The isGj flag is not used; every swap goes to the layer container by position.
                bind.layerContainer.onSwapLayer(fromPosition, toPosition);
            }

            @Override
            public void onChangeAnim(@NonNull LayerEntity entity) {
                bind.layerContainer.onChangeAnim(entity);
            }

            @Override
            public void onLockLayer(@NonNull LayerEntity item) {
                bind.layerContainer.onLockLayer(item);
            }

            @Override
            public void onFullItem(@NonNull LayerEntity item) {
                bind.layerContainer.onFullItem(item);
            }
        });
        liveLayerDialog.show();
    }

    @Override
    public void onUpdateBgAnim() {
        bind.liveBgView.onUpdateBgAnim();
    }

    /**
     * Changes the loop mode of the current background only.
     */
    private void onCurBgLoop(int loop) {
        bind.liveBgView.onCurBgLoop(loop);
    }

    /**
     * Resets the settings of the current background on the background view.
     */
    public void onResetCurBg() {
        bind.liveBgView.onResetCurBg();
    }

    /**
     * Registers the background-change listener. For each new background, the phantom and color
     * bound to it are applied first, then both views switch background. Sport, dialogs, ads and
     * the layer dialog's background name follow.
     */
    protected void initBg() {
        bind.layerContainer.addBgListener();
        // The whole update is posted through MyApp.pHandler rather than run inside the listener
        // call.
        LiveBgModel.getModel().setListener((data, isSwitchGroup) -> MyApp.pHandler.post(() -> {
            //绑定来自背景的镜像
            addPhantomLayer(LiveBgModel.getCurBgBindPhantomEntity());
            onAddColorEntity(LiveBgModel.getCurBgBindColorEntity());

            bind.liveBgView.changeBackGround(data);
            bind.layerContainer.changeBackGround(data);
            // Sport for the new background is shown and synced to the remote only once initSport
            // has created the model.
            if (sportModel != null) {
                sportModel.onShowCurBgSport();
                RemoteControlHelper.syncCurBgSportData();
            }
            if (mLookBgDialog != null) {
                mLookBgDialog.refresh();
            }
            if (mModuleDialog != null) {
                mModuleDialog.refresh();
            }
            updateCurAds(data, isSwitchGroup);

            if (liveLayerDialog != null) {
                liveLayerDialog.updateBgName();
            }
        }));
    }

    /**
     * Reloads the products shown for a background. Backgrounds from a user group read ads by group
     * id, and only when the group actually switched; other backgrounds read ads by background id.
     */
    protected void updateCurAds(BgEntity data, boolean isSwitchGroup) {
        if (data == null) {
            LogUtils.e("updateCurAds data is null or  adview is null");
            return;
        }

        List<ProductEntity> adList = new ArrayList<>();

        List<ProductEntity> entities;
        if (data.isUserGroupProduct) {
            // A background change inside the same user group leaves the current ads untouched. For
            // example, isUserGroupProduct true with isSwitchGroup false returns here.
            if (!isSwitchGroup) {
                return;
            }
            entities = SQLiteModel.getInstance().getAdsFromId(data.getGroupId());
        } else {
            entities = SQLiteModel.getInstance().getAdsFromId(data.getBackgroundId());
        }

        // A null or empty query still reaches bind.adView.update with an empty list, which
        // replaces the ads shown before.
        if (entities != null && entities.size() > 0) {
            adList.addAll(entities);
        }
        LogUtils.i("adList : " + adList.size() + " , " + data.isUserGroupProduct + " , " + data.groupId + " , " + data.getBackgroundId());
        bind.adView.update(adList);
    }

    /*************************** 清除操作 *************************/

    @Override
    public void finish() {
        // Resources are released before super.finish. The camera, streams and dialogs are torn
        // down even when finish is called from a callback.
        onRecyclerLive();
        super.finish();
        MyApp.pHandler.postDelayed(() -> {

        }, 1000L);
    }

    /**
     * Tears down the camera and preview, the multi and game sessions, push and recording, the
     * views and sport, sound and the menu timer, the dialogs, the background model, the anchor
     * engine and music. It runs once from finish.
     */
    protected void onRecyclerLive() {
        if (cameraLayout != null) {
            cameraLayout.onDestroy();
        }
        if (livePreView != null) {
            livePreView.onDestory();
        }
        onDestroyMulti();
        onDestroyGame();

        RtmpRecordPushModel.getInstance().onDestroy();
        // false is passed here, unlike the user-initiated stop, which passes true.
        LiveRecordModel.get().onComplete(false);
        // The menu state is saved before the views are destroyed.
        bind.liveMenu.onSaveMenu();

        bind.liveBgView.onDestroy();
        bind.layerContainer.onDestroy();
        bind.adView.onDestroy();
        if (sportModel != null) {
            sportModel.end();
        }

        LiveSoundModel.INSTANCE.onCloseSound();
        LiveSoundModel.INSTANCE.setMListener(null);
        // Passing false only disposes the pending auto-hide timer.
        onAutoCloseMenu(false);

        clearDialog();
        LiveBgModel.getModel().onDestroy();

        onAnchorDestroy();

        LiveMusicModel.get().mSelectedAudio = null;
        MusicPlayerService.removeProgressListener(mMusicProgressListener);
    }

    /**
     * Calls onDestroy on each dialog that was created; only the remote-control dialog field is set
     * to null here.
     */
    protected void clearDialog() {
        if (liveGjDialog != null) {
            liveGjDialog.onDestroy();
        }
        if (liveMusicDialog != null) {
            liveMusicDialog.onDestroy();
        }
        if (mRemoteControlDialog != null) {
            mRemoteControlDialog.onDestroy();
        }
        mRemoteControlDialog = null;
        if (mChoiceLiveDialog != null) {
            mChoiceLiveDialog.onDestroy();
        }
        if (mFontDialog != null) {
            mFontDialog.onDestroy();
        }
        if (mLookBgDialog != null) {
            mLookBgDialog.onDestroy();
        }
        if (liveSportDialog != null) {
            liveSportDialog.onDestroy();
        }
        if (phantomDialog != null) {
            phantomDialog.onDestroy();
        }
        if (liveColorDialog != null) {
            liveColorDialog.onDestroy();
        }
        if (liveColorDialog != null) {
            liveColorDialog.onDestroy();
        }
        if (gameDialog != null) {
            gameDialog.onDestroy();
        }
        if (multiSettingDialog != null) {
            multiSettingDialog.onDestroy();
        }
    }

    @Override
    public void showClose() {
        new CommDialog(mAct, "温馨提示", "确定退出绿幕直播间吗？")
                .setDialogOkListener(t -> finish()).show();
    }

    @Override
    public void showHideMenu() {
        if (bind.liveMenu.isEditMenu()) {
            return;
        }
        isShowMenu = !isShowMenu;
        showHideMenu(isShowMenu);
    }

    @Override
    public void showHideMenu(boolean isShow) {
        LogUtils.i("showHideMenu isShow ：" + isShow + " , " + isShowMenu);
        if (bind.liveMenu.isEditMenu()) {
            return;
        }
        if (isShow) {
            bind.ivOnlineLive.setVisibility(View.VISIBLE);
            bind.flTitle.setVisibility(View.VISIBLE);
            if (musicService.isPlaying()) {
                bind.flMusicLayout.setVisibility(View.VISIBLE);
            } else {
                bind.flMusicLayout.setVisibility(View.GONE);
            }
            showMenuAnim(true);
            onAutoCloseMenu(LiveModel.getToggleConfig().isAutoCloseMenu());
        } else {
            bind.ivOnlineLive.setVisibility(View.INVISIBLE);
            bind.flTitle.setVisibility(View.GONE);
            bind.flMusicLayout.setVisibility(View.GONE);
            showMenuAnim(false);
        }
        isShowMenu = isShow;
        LiveModel.setRemoteControlMenu(isShowMenu);
    }

    protected void showMenuAnim(boolean isShow) {
        bind.liveMenu.showMenuAnim(isShow);
    }

    protected LiveSettingDialog liveSettingDialog;

    /**
     * A new settings dialog is built on every call, and each callback forwards to the activity
     * method of the same name.
     */
    protected void showSetting() {
        LiveSettingDialog.OnApplyListener listener = new LiveSettingDialog.OnApplyListener() {
            @Override
            public void onChangeMenu(boolean isMenuBottom) {
                if (liveSettingDialog != null) {
                    liveSettingDialog.dismiss();
                }
                LiveActivity.this.onChangeMenu(isMenuBottom);
            }

            @Override
            public void onChange9W16h() {
                LiveActivity.this.onChange9W16h();
            }

            @Override
            public void onAutoCloseMenu(boolean isAutoCloseMenu) {
                LiveActivity.this.onAutoCloseMenu(isAutoCloseMenu);
            }

            @Override
            public void onRebootLive() {
                liveSettingDialog.dismiss();
                LiveActivity.this.onRebootLive();
            }

            @Override
            public void onPreviewSize() {
                liveSettingDialog.dismiss();
                LiveActivity.this.onPreviewSize();
            }
        };
        liveSettingDialog = new LiveSettingDialog(this, listener);
        liveSettingDialog.show();
    }

    /**
     * The right title icon follows the menu position.
     */
    public void onChangeMenu(boolean isMenuBottom) {
        bind.liveMenu.onChangeMenu(isMenuBottom);

        if (isMenuBottom) {
            bind.ivTitleRight.setImageResource(R.mipmap.live_bottom_menu_show);
        } else {
            bind.ivTitleRight.setImageResource(R.mipmap.live_menu_hide1);
        }
    }

    protected void showBottomMenuDialog() {
        bind.liveMenu.showBottomMenuDialog();
    }

    /**
     * Every call cancels the pending timer first. When enabled, it starts an eight-second timer
     * delivered through RxSchedulers.io_main that then hides the menu. Calling it twice within
     * eight seconds restarts the count.
     */
    protected void onAutoCloseMenu(boolean isOpen) {
        if (countDown != null) {
            countDown.dispose();
        }

        if (!isOpen) {
            return;
        }
        countDown = Observable.timer(8, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .doOnComplete(() -> showHideMenu(false))
                .subscribe();
    }

    @Override
    public void onCurBgVolume(int volume, boolean isSave) {
        bind.liveBgView.onSetCurBgVolume(volume, isSave);
    }

    @Override
    public void onBgVolume(int volume) {
        super.onBgVolume(volume);
        bind.liveBgView.onSetBgVolume(volume);
    }

    @Override
    public void onBgVague(int vague) {
        // When checkSuperVip(13) returns true, the blur is neither passed to the base class nor
        // applied.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(13)) {
            return;
        }
        super.onBgVague(vague);
        bind.liveBgView.onBgVague(vague);
    }

    @Override
    public void onMusicVolume(int volume) {
        super.onMusicVolume(volume);
        LogUtils.e("onMusicVolume " + volume);
        LiveModel.putMusicVolume(volume);
    }

    /*************************** 功能入口 *************************/

    /**
     * 重启页面
     */
    protected void onRebootLive() {
        // The room finishes and is started again 200 ms later, using the finishing activity as the
        // context.
        finish();
        MyApp.pHandler.postDelayed(() -> start(mAct), 200);
    }

    /**
     * 切换 9:16
     */
    public void onChange9W16h() {
        // Switches to 9:16 while keeping the camera where it is. The camera layer takes the
        // container's current rect, the layer list is copied, the sizes are recomputed, and the
        // layers are reloaded with the camera restored.
        LayerEntity entity = LiveCacheLayerModel.getCameraLayer();
        // A copy is taken so that loadLayer can rebuild the container's own list without reading
        // it while it changes.
        List<LayerEntity> mLayers = new ArrayList<>(bind.layerContainer.getLayers());
        RectF rectF = bind.layerContainer.getCurRectF().getRectF();
        if (entity != null) {
            entity.width = rectF.width();
            entity.height = rectF.height();
            entity.centerX = rectF.centerX();
            entity.centerY = rectF.centerY();
        }

        initView();
        bind.layerContainer.loadLayer(mLayers, null);
        // Without a cached camera layer, the layers are reloaded but the camera keeps whatever
        // size loadLayer gives it.
        if (entity != null) {
            bind.layerContainer.changeCameraSize(false, entity.centerX, entity.centerY, entity.width, entity.height, entity.rotation);
        }
    }

    /**
     * 适应宽高 - 9 : 16
     */
    public void onPreviewSize() {
        // Applies the saved preview size to the camera and, if a preview window exists, places it
        // again with its current open state.
        cameraLayout.setCameraSize(LiveModel.getToggleConfig().getPreviewSize1(), true);
        if (livePreView != null) {
            cameraLayout.showSmallWindowPre(livePreView, cameraLayout.isPreLive);
        }
    }

    /**
     * 展示背景 Dialog
     */
    protected LiveBgDialog mLookBgDialog;

    /**
     * A new background dialog replaces the field on every call. Unlike the module dialog, it stays
     * open when the layer dialog is opened from it.
     */
    protected void showBgDialog() {
        mLookBgDialog = new LiveBgDialog(this, new OnLookBgDialogListener() {
            @Override
            public void openLayerDialog() {
                showLayerDialog();
            }

            @Override
            public void onAdLoopTime(int time) {
                bind.adView.onAdLoopTime(time);
            }

            @Override
            public void onAdLoop(boolean loop) {
                onAdSwitchToggle(loop);
            }

            @Override
            public void onAdToggle(boolean toggle) {
                bind.adView.setAdShow(toggle);
            }

            @Override
            public void onBgLoopTime(int time) {
                LiveBgModel.getModel().setAutoSwitchTime(time);
            }

            @Override
            public void onBgLoop(boolean loop) {
                onBgAutoPlay(loop ? 1 : 0);
            }

            @Override
            public void onBgVague(int volume) {
                LiveActivity.this.onBgVague(volume);
            }

            @Override
            public void onBgVolume(int volume) {
                LiveActivity.this.onBgVolume(volume);
            }

            @Override
            public void onItemClick(@NonNull BgEntity item) {
                LiveBgModel.getModel().onChangeBg(item);
            }

            @Override
            public void onClick(Object t) {
                MyLiveMaterialActivity.start(mAct, (int) t);
            }
        });
        mLookBgDialog.show();
    }

    @Override
    protected void onPause() {
        // Pauses the background model, its view, the layers and the menu, and interrupts any
        // anchor speech.
        super.onPause();
        LiveBgModel.getModel().onPause();
        bind.liveBgView.onPause();
        bind.layerContainer.onPause();
        bind.liveMenu.onPause();
        onAnchorInterrupt();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Speech is interrupted again and the camera preview stops, so nothing keeps capturing
        // while the room is hidden.
        onAnchorInterrupt();
        cameraLayout.stopPreview();
    }

    @Override
    protected void onResume() {
        // Restores the full-screen bar and restarts the camera. When returning from a page that
        // used the camera, the restart is delayed 2000 ms and the flag is cleared, so later
        // resumes start at once.
        super.onResume();
        initFullStateBar();
        if (isOpenCameraOnOtherPageCode) {
            //延迟执行
            isOpenCameraOnOtherPageCode = false;
            if (cameraLayout != null) {
                cameraLayout.postDelayed(onDelayedCameraRunnable, 2000);
            }
        } else {
            onResumeCamera();
        }
        // The first resume only starts the camera; the background, layers and menu were just
        // created and are not resumed.
        if (isFirstLoad) {
            isFirstLoad = false;
            return;
        }
        LiveBgModel.getModel().onResume();
        bind.liveBgView.onResume();
        bind.layerContainer.onResume();
        bind.liveMenu.onResume();
    }

    /**
     * The camera preview starts before the base class runs its own camera-resume step.
     */
    protected void onResumeCamera() {
        cameraLayout.startPreview();
        super.onCameraResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LiveKeyBroadHelper.checkSmallControlTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (LiveKeyBroadHelper.smallKeyListener(keyCode, event, this, bind.layerContainer, bind.adView)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 音乐 Dialog
     */
    protected LiveMusicDialog liveMusicDialog;

    /**
     * Opens the music dialog; every music callback is forwarded to the activity method of the same
     * name.
     */
    protected void showMusicDialog() {
        if (liveMusicDialog == null) {
            liveMusicDialog = new LiveMusicDialog(mAct, new BaseLiveMusicView.IItemMusicListener() {
                @Override
                public void onMusicPlay(Music item) {
                    onPlayMusic(item);
                }

                @Override
                public void onMusicLoop(int isLoop) {
                    LiveActivity.this.onMusicPlayLoop(isLoop);
                }

                @Override
                public void onLyricShow(boolean isShow) {
                    LiveActivity.this.onShowLyric(isShow);
                }

                @Override
                public void onLyricLine(int line) {
                    LiveActivity.this.onLyricLine(line);
                }

                @Override
                public void onLyricColor(String color) {
                    LiveActivity.this.onLyricColor(color);
                }

                @Override
                public void onMusicClose() {
                    LiveActivity.this.onMusicClose();
                }

                @Override
                public void onMusicVolume(int volume) {
                    LiveActivity.this.onMusicVolume(volume);
                }

                @Override
                public void onMusicLyricFont(@NonNull String path) {
                    LiveActivity.this.onMusicLyricFont(path);
                }
            });
        }
        liveMusicDialog.show();
    }

    @Override
    public void onMusicLyricFont(String path) {
        if (LiveVipDialogModel.INSTANCE.checkVip(16)) {
            return;
        }
        bind.lyricView.setLyricFont(path);
    }

    @Override
    public void onLyricLine(int line) {
        if (LiveVipDialogModel.INSTANCE.checkVip(16)) {
            return;
        }
        bind.lyricView.setLyricLine(line);
        LiveModel.putMusicLyricLine(line);
    }

    @Override
    public void onLyricColor(String color) {
        if (LiveVipDialogModel.INSTANCE.checkVip(16)) {
            return;
        }
        bind.lyricView.setLyricColor(color);
        LiveModel.putMusicLyricColor(color);
    }

    /**
     * When the play queue mode id is 2, every layer sharing the track's typeId becomes a playlist,
     * and playback starts at that track's index. An empty list, or any other mode, plays the
     * single track.
     */
    protected void onPlayMusic(Music music) {
        if (PlayQueueManager.INSTANCE.getPlayModeId() == 2) {
            List<LayerEntity> lists = SQLiteModel.getInstance().getLayerByParentId(music.typeId);
            List<Music> musics = new ArrayList<>();
            for (LayerEntity l : lists) {
                musics.add(BaseLiveMusicView.audioToMusic(l));
            }
            if (!musics.isEmpty()) {
                musicService.play(musics, musics.indexOf(music));
            } else {
                musicService.play(music);
            }
        } else {
            musicService.play(music);
        }
    }

    @Override
    public void onMusicStatusChanged(MusicStatusChangedEvent event) {
        super.onMusicStatusChanged(event);
        if (!event.isPlaying()) {
            LiveMusicModel.get().mSelectedAudio = null;
            if (liveMusicDialog != null) {
                liveMusicDialog.refresh();
            }
        }

        if (event.isStop()) {
            LiveMusicModel.get().mSelectedAudio = null;
            bind.flMusicLayout.setVisibility(View.GONE);
            bind.lyricView.setVisibility(View.GONE);
        }
        RemoteControlHelper.syncUsedMusicData();
    }

    @Override
    protected void onMusicChanged(Music music) {
        LiveMusicModel.get().mSelectedAudio = BaseLiveMusicView.musicToAudio(music);
        bind.flMusicLayout.setVisibility(isShowMenu ? View.VISIBLE : View.GONE);
        bind.tvMusicName.setText(musicService.getCurName());
        bind.lyricView.setVisibility(!LiveModel.getToggleConfig().isMusicLyric() ? View.INVISIBLE : View.VISIBLE);
        if (!TextUtils.isEmpty(musicService.getCurLyric())) {
            bind.lyricView.setLyricFile(new File(musicService.getCurLyric()));
        } else {
            bind.lyricView.setLyricContent("");
        }
        if (liveMusicDialog != null) {
            liveMusicDialog.refresh();
        }

        RemoteControlHelper.syncUsedMusicData();
    }

    @Override
    public void onShowLyric(boolean isShow) {
        if (LiveVipDialogModel.INSTANCE.checkVip(16)) {
            return;
        }
        bind.lyricView.setVisibility(isShow && musicService.isPlaying() ? View.VISIBLE : View.INVISIBLE);
        LiveModel.putMusicLyricToggle(isShow);
        LiveModel.showToast(mAct, isShow ? "开启歌词" : "关闭歌词");
        if (liveMusicDialog != null) {
            liveMusicDialog.refresh();
        }
    }

    /**
     * 音效 Dialog
     */
    protected LiveSoundDialog liveSoundDialog;

    /**
     * Opens the sound-effect dialog; loop, play, close and volume go to LiveSoundModel through the
     * activity methods.
     */
    protected void showSoundDialog() {
        if (liveSoundDialog == null) {
            liveSoundDialog = new LiveSoundDialog(mAct, new LiveSoundDialog.IItemSoundListener() {
                @Override
                public void onSoundLoop(int isLoop) {
                    LiveActivity.this.onSoundLoop(isLoop);
                }

                @Override
                public void onSoundPlay(@NonNull MaterialBean item) {
                    LiveActivity.this.onSoundPlay(item);
                }

                @Override
                public void onSoundClose() {
                    LiveActivity.this.onCloseSound();
                }

                @Override
                public void onSoundVolume(int volume) {
                    LiveActivity.this.onSoundVolume(volume);
                }
            });
        }

        liveSoundDialog.show();
    }

    @Override
    public void onSoundVolume(int volume) {
        LiveSoundModel.INSTANCE.onSoundVolume(volume);
    }

    /**
     * Closes the effect in LiveSoundModel and then refreshes the dialog. It is also the callback
     * that LiveSoundModel calls.
     */
    private void onCloseSound() {
        LiveSoundModel.INSTANCE.onCloseSound();

        if (liveSoundDialog != null) {
            liveSoundDialog.refresh();
        }
    }

    @Override
    public void onSoundLoop(int isLoop) {
        LiveSoundModel.INSTANCE.onPlayLoop(isLoop);
    }

    /**
     * Plays the effect and then refreshes the dialog so the playing item is marked.
     */
    public void onSoundPlay(MaterialBean item) {
        LiveSoundModel.INSTANCE.onSoundPlay(item);
        if (liveSoundDialog != null) {
            liveSoundDialog.refresh();
        }
    }

    /**
     * 游戏 Dialog
     */
    protected LiveGameDialog gameDialog;

    public void showGameDialog() {
        // When checkSuperVip(21) returns true, the dialog is not opened.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(21)) {
            return;
        }

        if (gameDialog == null) {
            gameDialog = new LiveGameDialog(this, new LiveGameDialog.IGameConnectDialogListener() {
                @Override
                public void onVolume(int value) {
                    LiveActivity.this.onGameVolume(value);
                }

                @Override
                public void onLayerClip(boolean isClip) {
                    // Clipping hands the game view's current bitmap to GameAreaClipActivity
                    // through a static field before opening it; turning clipping off applies
                    // directly.
                    if (isClip) {
                        if (bind.layerContainer.getGameView() != null) {
                            GameAreaClipActivity.bitmap = bind.layerContainer.getGameView().getBitmap();
                        }
                        GameAreaClipActivity.start(mAct);
                    } else {
                        if (bind.layerContainer.getGameView() != null) {
                            bind.layerContainer.getGameView().onClip(isClip);
                        }
                    }
                    if (gameDialog != null) {
                        gameDialog.refresh();
                    }
                }

                @Override
                public void onLink(@NonNull String url) {
                    // Non-VIP users get the VIP dialog instead of a started game server.
                    if (UserInfo.isVip()) {
                        NettyClientGameHelper.startServerServer();
                    } else {
                        gameDialog.dismiss();
                        showBindVipDialog();
                    }
                }

                @Override
                public void onEndGame() {
                    bind.layerContainer.onGameEnd();
                }
            });
        }
        if (!gameDialog.isShowing()) {
            gameDialog.show();
        }
    }

    @Override
    public void onGameVolume(int value) {
        LiveModel.putGameVolume(value);
        if (bind.layerContainer.getGameView() != null) {
            bind.layerContainer.getGameView().setVolume(value / 100f);
        }
    }

    /**
     * Dismisses and destroys the game dialog but keeps the reference.
     */
    public void closeGameSettingDialog() {
        if (gameDialog != null) {
            gameDialog.dismiss();
            gameDialog.onDestroy();
        }
    }

    /**
     * Clearing the field after destroying the dialog makes the next showGameDialog build a new
     * one. The game layer and the game and control clients are then shut down.
     */
    public void onDestroyGame() {
        closeGameSettingDialog();
        gameDialog = null;
        bind.layerContainer.onGameEnd();
        NettyClientGameHelper.onDestroy();
        NettyClientControlHelper.onDestroy();
    }

    /**
     * 分屏 Dialog
     */
    protected LiveMultiDialog multiSettingDialog;

    @Override
    public void showMultiSettingDialog() {
        // When checkSuperVip(4) returns true, the dialog is not opened.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(4)) {
            return;
        }

        if (multiSettingDialog == null) {
            multiSettingDialog = new LiveMultiDialog(this, new LiveMultiDialog.IMultiConnectDialogListener() {
                @Override
                public void onLayerRound(boolean isToggle) {
                    if (bind.layerContainer.getMultiView() != null) {
                        bind.layerContainer.getMultiView().onMultiRound(isToggle);
                    }
                }

                @Override
                public void onLayerClip(boolean isClip) {
                    // Works like game clipping: the multi view's bitmap goes to
                    // MultiAreaClipActivity1 through a static field, and the result is applied in
                    // onActivityResult.
                    if (isClip) {
                        if (bind.layerContainer.getMultiView() != null) {
                            MultiAreaClipActivity1.bitmap = bind.layerContainer.getMultiView().getBitmap();
                        }
                        MultiAreaClipActivity1.start(mAct);
                    } else {
                        if (bind.layerContainer.getMultiView() != null) {
                            bind.layerContainer.getMultiView().onMultiClip(isClip);
                        }
                    }
                    if (multiSettingDialog != null) {
                        multiSettingDialog.refresh();
                    }
                }

                @Override
                public void onLayerColorMax(int progress) {
                    if (bind.layerContainer.getMultiView() != null) {
                        bind.layerContainer.getMultiView().setLayerColorMax(progress);
                    }
                }

                @Override
                public void onLayerColorMin(int progress) {
                    if (bind.layerContainer.getMultiView() != null) {
                        bind.layerContainer.getMultiView().setLayerColorMin(progress);
                    }
                }

                @Override
                public void onLayerStrength(int progress) {
                    if (bind.layerContainer.getMultiView() != null) {
                        bind.layerContainer.getMultiView().setLayerStrength(progress);
                    }
                }

                @Override
                public void onLayerCutout(int cutout) {
                    // Any cutout value above 0 turns cutout on; 0 or less turns it off.
                    setMultiCutout(cutout > 0);
                }

                @Override
                public void onLink(@NonNull String url) {
                    if (UserInfo.isVip()) {
                        NettyClientMultiHelper.startServerServer();
                    } else {
                        multiSettingDialog.dismiss();
                        showBindVipDialog();
                    }
                }

                @Override
                public void onEndMulti() {
                    bind.layerContainer.onMultiEnd();
                }
            });
        }
        if (!multiSettingDialog.isShowing()) {
            multiSettingDialog.show();
        }
    }

    /**
     * Dismisses and destroys the multi dialog but keeps the reference.
     */
    public void closeMultiSettingDialog() {
        if (multiSettingDialog != null) {
            multiSettingDialog.dismiss();
            multiSettingDialog.onDestroy();
        }
    }

    /**
     * Like onDestroyGame: the dialog field is cleared, the multi layer ends, and the multi and
     * control clients are shut down.
     */
    public void onDestroyMulti() {
        closeMultiSettingDialog();

        multiSettingDialog = null;
        bind.layerContainer.onMultiEnd();
        NettyClientMultiHelper.onDestroy();
        NettyClientControlHelper.onDestroy();
    }

    /**
     * 手机遥控 Dialog
     */
    protected LiveRemoteControlDialog mRemoteControlDialog;

    /**
     * The dialog is created once; its callback starts the remote-control server.
     */
    protected void showRemoteControlDialog() {
        if (mRemoteControlDialog == null) {
            mRemoteControlDialog = new LiveRemoteControlDialog(this, o -> NettyClientControlHelper.startServerServer());
        }
        if (!mRemoteControlDialog.isShowing()) {
            mRemoteControlDialog.show();
        }
    }

    /**
     * 推流 Dialog
     */
    protected LivePushChoice1Dialog mChoiceLiveDialog;

    /**
     * 美颜 Dialog
     */
    protected LiveBeautyDialog1 beautyDialog;

    /**
     * The beauty dialog is created once. A dismiss listener is set on every open so the menu comes
     * back, and the menu is hidden before the dialog shows.
     */
    protected void showBeautyDialog() {
        if (beautyDialog == null) {
            beautyDialog = new LiveBeautyDialog1(mAct, new LiveBeautyDialog1.OnListener() {
                @Override
                public void onChangeFilter() {

                }

                @Override
                public void onChangeBeauty(boolean isAll) {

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

                @Override
                public void setBeautificationOn(boolean isOn) {
                    cameraLayout.setBeautificationOn(isOn);
                }
            });
        }
        beautyDialog.setDialogDismissListener(dialog -> {
            showHideMenu(true);
        });
        showHideMenu(false);
        beautyDialog.show();
    }

    /**
     * 轨迹 Dialog
     */
    protected LiveGjDialog liveGjDialog;

    /**
     * The track dialog's clear action removes every track layer through clearWidget.
     */
    protected void showGjDialog() {
        if (liveGjDialog == null) {
            liveGjDialog = new LiveGjDialog(this, new LiveGjDialog.ILiveStickerDialogListener() {
                @Override
                public void onAddStickerData(@NonNull LayerEntity entity) {
                    bind.layerContainer.onAddLayer(entity);
                }

                @Override
                public void onDelete(@NonNull LayerEntity entity) {
                    bind.layerContainer.onDeleteLayer(entity);
                }

                @Override
                public void onClear() {
                    clearWidget();
                }
            });
        }
        if (!liveGjDialog.isShowing()) {
            liveGjDialog.show();
        }
    }

    /*************************** Event Bus 事件 *************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductChangeEvent(ProductChangeEvent event) {
        // After the current background is checked again, ads are reloaded with isSwitchGroup true,
        // so user-group products refresh as well.
        LiveBgModel.getModel().checkCurBg(event.isChangeLive);
        BgEntity bean = SQLiteModel.getInstance().getBackgroundBean(LiveBgModel.getCurBgId());
        updateCurAds(bean, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicDialogUpdateMusicEvent(MusicDialogUpdateMusicEvent event) {
        // If the layer of the selected audio has been deleted from the database, the music is
        // closed.
        if (LiveMusicModel.get().mSelectedAudio != null) {
            LayerEntity e = SQLiteModel.getInstance().getLayerById(LiveMusicModel.get().mSelectedAudio.getLayerId());
            if (e == null) {
                onMusicClose();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStickerDialogAddDataEvent(LiveStickerDialogAddDataEvent event) {
        // Any layer added from a sticker dialog makes the container check which layers still
        // exist.
        bind.layerContainer.checkLayerExists();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveZjDialogAddDataEvent(LiveZjDialogAddDataEvent event) {
        // Same existence check for layers added from the Zj dialog.
        bind.layerContainer.checkLayerExists();
    }

    /*************************** Listener 回调 *************************/

    @Override
    public void bgVideoStartOrPause(boolean b) {
        // Starts or pauses background video on the background view.
        bind.liveBgView.onBgPlay(b);
    }

    /**
     * 切换摄像头 - 翻转
     */
    @Override
    public void changeCameraAuto() {
        // Flips the camera and reports the new facing to the remote.
        if (cameraLayout != null) {
            cameraLayout.changeCameraAuto();
            LiveModel.setRemoteControlCameraType(cameraLayout.isFrontCamera());
        }
    }

    /**
     * 切换摄像头 - 翻转
     */
    public void onChangeCamera() {
        // Flips only when the current facing differs from the saved isFront. For example, front
        // camera with isFront true returns, while front camera with isFront false flips.
        if (cameraLayout == null) {
            return;
        }
        if (cameraLayout.isFrontCamera() && LiveModel.getToggleConfig().isFront) {
            return;
        }
        if (!cameraLayout.isFrontCamera() && !LiveModel.getToggleConfig().isFront) {
            return;
        }
        changeCameraAuto();
    }


    @Override
    public void changeCameraAuto(boolean front) {
        // Same rule as onChangeCamera, but with the requested facing passed in instead of the
        // saved one.
        if (cameraLayout.isFrontCamera() && front) {
            return;
        }
        if (!cameraLayout.isFrontCamera() && !front) {
            return;
        }
        changeCameraAuto();
    }

    @Override
    public void setLayerVisible(boolean isOn) {
        // Shows or hides the camera layer in the container.
        bind.layerContainer.setCameraVisible(isOn);
    }

    @Override
    public void scaleCamera(int scroll) {
        bind.layerContainer.scaleCamera(scroll);
    }

    @Override
    public void setMirror(boolean isMirror) {
        LiveModel.putMirrorFlip(isMirror);
        cameraLayout.setMirror(isMirror);
    }

    @Override
    public void setCameraClip(boolean isCamera) {
        if (isCamera) {
            isOpenCameraOnOtherPageCode = true;
            CameraAreaClipActivity.Companion.start(mAct, cameraLayout.isFrontCamera());
        } else {
            cameraLayout.onCameraCilp(false);
            LiveModel.putCameraClip(false);
            if (liveCameraDialog != null) {
                liveCameraDialog.refresh();
            }
        }
    }

    @Override
    public void setCameraRound(boolean isOn) {
        cameraLayout.setRound(isOn);
        LiveModel.putCameraRound(isOn);
    }

    @Override
    public void moveCamera(int eventState) {
        bind.layerContainer.moveCamera(eventState);
    }

    @Override
    public void resetCamera() {
        bind.layerContainer.resetCamera();
    }

    @Override
    public void showAdToggle(boolean isOn) {
        bind.adView.setAdShow(isOn);
        LiveModel.putAdShow(isOn);
    }

    @Override
    public void onAdSwitchToggle(boolean isOn) {
        if (LiveVipDialogModel.INSTANCE.checkVip(14)) {
            return;
        }
        bind.adView.onAdLoop(isOn);
    }

    @Override
    public void showAd(boolean isOn) {
        if (isOn) {
            bind.adView.setAdShow(LiveModel.getToggleConfig().isAdShow());
        } else {
            bind.adView.setAdShow(false);
        }
    }

    @Override
    public void changeAdPic(int eventState) {
        if (eventState == 1) {
            bind.adView.pre();
        } else {
            bind.adView.next();
        }
    }

    @Override
    public void moveProduct(int eventState) {
        bind.adView.moveProduct(eventState);
    }

    @Override
    public void switchBg(int state) {
        LiveBgModel.getModel().onSlide(state);
    }

    /**
     * Type 7 carries a JSON control bean, 6 and 8 carry key and long-press content for the
     * keyboard helper, and 9 carries touch data.
     */
    protected void onReceiverRemoteControlMsg(NMessage nMessage) {
        if (nMessage.getType() == 7) {
            RemoteControlBean bean = JsonUtils.fromJson(nMessage.getContent(), RemoteControlBean.class);
            onReceiverRemoteControlBeanMsg(bean);

        } else if (nMessage.getType() == 6) {
            LiveKeyBroadHelper.remoteControl(this, nMessage.getContent());

        } else if (nMessage.getType() == 8) {
            LiveKeyBroadHelper.remoteLongClickControl(this, nMessage.getContent());

        } else if (nMessage.getType() == 9) {
            RemoteTouchBean bean = JsonUtils.fromJson(nMessage.getContent(), RemoteTouchBean.class);
            onReceiveTouchFingerControl(bean);
        }
    }

    /**
     * 接收到触摸参数
     */
    protected void onReceiveTouchFingerControl(RemoteTouchBean bean) {
        // Routes a remote finger move to the font layer, the ad view, the preview window (only if
        // it exists) or otherwise the general layer widget.
        if (bean == null) {
            LogUtils.e("onReceiveTouchFingerControl bean is null");
            return;
        }

        if (bean.isFont()) {
            bind.layerContainer.controlFont(bean);
        } else if (bean.isAd()) {
            bind.adView.controlProduct(bean);
        } else if (bean.isPre()) {
            if (livePreView != null) {
                livePreView.controlMoveWidget(bean);
            }
        } else {
            bind.layerContainer.controlMoveWidget(bean);
        }
    }

    /**
     * Dispatches a control bean by the first predicate that matches, so checks placed earlier take
     * priority. Several branches first apply the same VIP gate as the local dialog and then
     * refresh that dialog.
     */
    protected void onReceiverRemoteControlBeanMsg(RemoteControlBean bean) {
        if (bean == null) {
            LogUtils.e("onReceiverRemoteControlBeanMsg bean is null ");
            return;
        }

        if (bean.isGJOrTx() || bean.isClock() || bean.isSVGA()) {
            bind.layerContainer.controlGjWidget(bean);
        } else if (bean.isGroup()) {
            LiveBgModel.getModel().onRemoteControlGroup(bean);
        } else if (bean.isGroupImage()) {
            // Control 21 on a group image changes the current background volume and uses isToggle
            // as the save flag; other controls switch the background.
            if (bean.control == 21) {
                onCurBgVolume(bean.volume, bean.isToggle());
            } else {
                LiveBgModel.getModel().onChangeBg(bean);
            }
        } else if (bean.isAd()) {
            bind.adView.switchAd(bean);
        } else if (bean.isMulti()) {
            bind.layerContainer.controlMultiLayer(bean);
        } else if (bean.isMusic()) {
            onReceiverRemoteControlMusic(bean);
        } else if (bean.isAudio()) {
            // Control 1 downloads and plays a sound effect; any other control closes it.
            if (bean.control == 1) {
                onCheckRemoteSoundMsg(bean);
            } else {
                onCloseSound();
            }
        } else if (bean.isAnimPath()) {
            bind.layerContainer.onUpdateRemoteControlAnimPath(bean);
        } else if (bean.isFont()) {
            if (LiveVipDialogModel.INSTANCE.checkTestVip(9)) {
                return;
            }
            bind.layerContainer.onUpdateRemoteControlFont(bean);

            // With the font dialog open, the dialog is updated; otherwise the fonts are synced to
            // the remote directly.
            if (mFontDialog != null) {
                mFontDialog.update();
            } else {
                RemoteControlHelper.syncFontsData();
            }
        } else if (bean.isSport()) {
            if (LiveVipDialogModel.INSTANCE.checkSuperVip(2)) {
                return;
            }

            if (sportModel != null) {
                sportModel.onRemoteControl(bean);
            }
            if (liveSportDialog != null) {
                liveSportDialog.updateData();
            }
        } else if (bean.isPhantom()) {
            if (LiveVipDialogModel.INSTANCE.checkSuperVip(3)) {
                return;
            }

            if (cameraLayout != null) {
                cameraLayout.onRemoteControlPhantom(bean);
            }
            if (phantomDialog != null) {
                phantomDialog.refreshSelection();
            }
            if (liveLayerDialog != null) {
                liveLayerDialog.update();
            }
        } else if (bean.isManMark()) {
            onReceiveManMarkMsg(bean);
        } else if (bean.isPre()) {
            onReceivePreMsg(bean);
        } else if (bean.isColor()) {
            if (LiveVipDialogModel.INSTANCE.checkSuperVip(19)) {
                return;
            }

            if (cameraLayout != null) {
                cameraLayout.onRemoteControlColor(bean);
            }
            if (liveColorDialog != null) {
                liveColorDialog.refreshSelection();
            }
            if (liveLayerDialog != null) {
                liveLayerDialog.update();
            }
        } else if (bean.isGame()) {
            bind.layerContainer.controlGameLayer(bean);
        }
    }

    /**
     * After the preview VIP gate, it fetches the widget file for the requested id into a new
     * LayerEntity and opens the preview when control is 1. Any other control closes it; a failed
     * download shows a toast.
     */
    private void onReceivePreMsg(RemoteControlBean bean) {
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(18)) {
            return;
        }

        LayerEntity entity = new LayerEntity();
        entity.setLayerId(bean.getsId());
        MaterialModel.getMaterialFile(mAct, bean.getsId(), FileConfig.DIR_WIDGET, new ICallBack<MaterialBean>() {
            @Override
            public void onOk(MaterialBean b) {
                entity.setPath(b.getLocalPath());
                showPreView(entity, bean.control == 1);
            }

            @Override
            public void onErr(int code, String msg) {
                LiveModel.showToast("资源文件获取失败 : " + msg);
            }
        });
    }

    /**
     * 检测是否有音效
     */
    private void onCheckRemoteSoundMsg(RemoteControlBean bean) {
        // An empty id does nothing, and a failed download only shows a toast.
        final String resourceId = bean.getsId();
        if (!TextUtils.isEmpty(resourceId)) {
            MaterialModel.getMaterialFile(mAct, resourceId, FileConfig.DIR_MUSIC, new ICallBack<MaterialBean>() {
                @Override
                public void onOk(MaterialBean m) {
                    onSoundPlay(m);
                }

                @Override
                public void onErr(int code, String msg) {
                    LiveModel.showToast("资源文件获取失败 : " + msg);
                }
            });
        }
    }

    /**
     * 接收 人体成像
     */
    protected void onReceiveManMarkMsg(RemoteControlBean bean) {
        // After checkSuperVip(17): control 1 applies a stored man-mark, 2 removes it, 19 and 20
        // turn the lines on and off, 26 captures the camera and 23 deletes an entry. The camera
        // dialog list is refreshed afterwards in every case.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(17)) {
            return;
        }
        switch (bean.control) {
            case 1:
                LayerEntity entity = ManMarkModel.find(bean.getsId());
                if (entity != null) {
                    onAddCameraAuxiliaryMemory(entity);
                }
                break;

            case 2:
                onRemoveCameraAuxiliaryMemory();
                break;

            case 19:
                onManMarkLine(true);
                break;
            case 20:
                onManMarkLine(false);
                break;
            case 26:
                onAddCameraCaptureAuxiliaryMemory();
                break;
            case 23:
                // Deleting also removes the item on screen only when it is the active man-mark
                // key; the remote list is synced afterwards.
                LayerEntity e = SQLiteModel.getInstance().getLayerById(bean.getsId());
                if (e != null) {
                    SQLiteModel.getInstance().delete(e);
                }
                if (bean.getsId().equals(LiveCacheLayerModel.sManMarkKey)) {
                    onRemoveCameraAuxiliaryMemory();
                }
                RemoteControlHelper.syncAllManMarkData();
                break;

        }
        if (liveCameraDialog != null) {
            liveCameraDialog.refreshView4();
        }
    }

    /**
     * Code 200 refreshes, 201 refreshes and shows the text, and 401 also ends the multi layer. 210
     * logs in again with the device IP, and unknown codes show the text.
     */
    protected void onReceiverMultiLoginMsg(int code, String msg) {
        if (code == 200) {
            if (multiSettingDialog != null) {
                multiSettingDialog.refresh();
            }
        } else if (code == 201) {
            if (multiSettingDialog != null) {
                multiSettingDialog.refresh();
            }
            LiveModel.showToast(mAct, msg);
        } else if (code == 401) {
            if (multiSettingDialog != null) {
                multiSettingDialog.refresh();
            }
            bind.layerContainer.onMultiEnd();
            LiveModel.showToast(mAct, msg);
        } else if (code == 210) {
            String ip = NettyLibUtils.getIp();
            NettyClientMultiHelper.login(ip, ip);
        } else {
            LiveModel.showToast(mAct, msg);
            if (multiSettingDialog != null) {
                multiSettingDialog.refresh();
            }
        }
    }

    /**
     * Commands are matched by substring, so a message containing several markers takes the first
     * branch listed.
     */
    protected void onReceiverMultiTextMsg(NMessage cMessage) {
        if (cMessage.getContent().contains("netty_push_start")) {
            //收到了屏幕分享
            multiAccount = cMessage.getFrom();

            //标记选中的用户，并通知其他用户暂停
            for (NettyUserInfo i : NettyUserMultiManager.getAllUsers()) {
                if (i == null) {
                    continue;
                }
                // Every user is marked as selected or not. The pause text goes to every user
                // except this device and the new sender. For example, with users self, B (sender)
                // and C, only C is told to pause and only B is selected.
                i.isSelect = i.getAccount().equals(multiAccount);
                if (i.getAccount().equals(NettyClientMultiHelper.getMyInfo().getAccount())) {
                    continue;
                }
                if (i.getAccount().equals(multiAccount)) {
                    continue;
                }
                NMessage c = new NMessage();
                c.setFrom(NettyClientMultiHelper.getMyInfo().getAccount());
                c.setTo(i.getAccount());
                LogUtils.i("其他id : " + i.getAccount());
                c.setType(3);
                c.setContent("netty_lmzs_client_pause");
                NettyClientMultiHelper.sendMsg(c);
            }

            // multiAccount is set before the push flag turns on, so frames from the sender are
            // accepted as soon as they arrive.
            VideoMsgBean bean = JsonUtils.fromJson(cMessage.getContent(), VideoMsgBean.class);
            bind.layerContainer.onAddMulti(bean, cMessage);
            isStartMultiPush = true;
            if (multiSettingDialog != null) {
                multiSettingDialog.refresh();
            }
        } else if (cMessage.getContent().contains("netty_push_stop")) {
            bind.layerContainer.onMultiEnd();
            if (multiSettingDialog != null) {
                multiSettingDialog.refresh();
            }
            // Turning the flag off drops any frames that arrive after the stop.
            isStartMultiPush = false;
        } else if (cMessage.getContent().contains("netty_push_full")) {
            //设置是否拉伸
            VideoMsgBean bean = JsonUtils.fromJson(cMessage.getContent(), VideoMsgBean.class);
            // A JSON parse failure leaves the scale or cutout unchanged.
            if (bean != null) {
                setMultiScaleType(bean.isFull());
            }
        } else if (cMessage.getContent().contains("netty_push_cutout")) {
            //设置是否抠图
            VideoMsgBean bean = JsonUtils.fromJson(cMessage.getContent(), VideoMsgBean.class);
            if (bean != null) {
                setMultiCutout(bean.isCutout());
            }
        }
    }

    /**
     * Game version of the multi text handler, covering only start and stop. The same
     * selection-and-pause broadcast runs over the game user list.
     */
    protected void onReceiverGameTextMsg(NMessage cMessage) {
        if (cMessage.getContent().contains("netty_push_start")) {
            //收到了屏幕分享
            gameAccount = cMessage.getFrom();

            //标记选中的用户，并通知其他用户暂停
            for (NettyUserInfo i : NettyUserGameManager.getAllUsers()) {
                if (i == null) {
                    continue;
                }
                i.isSelect = i.getAccount().equals(gameAccount);
                if (i.getAccount().equals(NettyClientGameHelper.getMyInfo().getAccount())) {
                    continue;
                }
                if (i.getAccount().equals(gameAccount)) {
                    continue;
                }
                NMessage c = new NMessage();
                c.setFrom(NettyClientGameHelper.getMyInfo().getAccount());
                c.setTo(i.getAccount());
                LogUtils.i("其他id : " + i.getAccount());
                c.setType(3);
                c.setContent("netty_lmzs_client_pause");
                NettyClientGameHelper.sendMsg(c);
            }

            VideoMsgBean bean = JsonUtils.fromJson(cMessage.getContent(), VideoMsgBean.class);
            bind.layerContainer.onAddGame(bean, cMessage);
            isStartGamePush = true;
            if (gameDialog != null) {
                gameDialog.refresh();
            }
        } else if (cMessage.getContent().contains("netty_push_stop")) {
            bind.layerContainer.onGameEnd();
            if (gameDialog != null) {
                gameDialog.refresh();
            }
            isStartGamePush = false;
        }
    }

    @Override
    public void setMultiScaleType(boolean isFull) {
        // Switches the multi layer between full and fitted scaling.
        bind.layerContainer.onMultiFull(isFull);
    }

    @Override
    public void setMultiCutout(boolean isCutout) {
        // Cutout is applied only when a multi view exists.
        if (bind.layerContainer.getMultiView() != null) {
            bind.layerContainer.getMultiView().setMultiCutout(isCutout);
        }
    }

    @Override
    public void clearWidget() {
        // Removes every track layer from the container.
        bind.layerContainer.onClearGj();
    }

    @Override
    public void clearAllLayer() {
        // Removes all layers from the container.
        bind.layerContainer.onClear();
    }

    @Override
    public void clearZj() {

    }

    @Override
    public void showMulti(boolean isShow) {
        // Shows or hides the multi layer and mirrors the state to the remote.
        bind.layerContainer.onMultiShow(isShow);
        LiveModel.setRemoteControlMultiShowState(isShow);
    }

    @Override
    public void playOrPauseMusic() {
        musicService.playPause();
    }

    @Override
    public void resetFont() {

    }

    @Override
    public void onMusicPlayLoop(int isLoop) {
        LiveModel.putMusicLoopToggle(isLoop);
        musicService.setLoopMode(isLoop);

        if (isLoop == 2) {
            Music music = musicService.getPlayingMusic();
            if (music != null) {
                List<LayerEntity> lists = SQLiteModel.getInstance().getLayerByParentId(music.typeId);
                List<Music> musics = new ArrayList<>();
                for (LayerEntity l : lists) {
                    musics.add(BaseLiveMusicView.audioToMusic(l));
                }
                if (!musics.isEmpty()) {
                    musicService.setPlayQueue(musics);
                }
            }
        }

        //通知
        if (liveMusicDialog != null) {
            liveMusicDialog.refresh();
        }
    }

    protected void onReceiverRemoteControlMusic(RemoteControlBean bean) {
        // After checkVip(16), LiveMusicModel resolves the requested track. The callback plays it
        // and marks it as the selected audio for the dialog.
        if (LiveVipDialogModel.INSTANCE.checkVip(16)) {
            return;
        }

        LiveMusicModel.get().checkRemoteControlMusic(bean, music -> {
            onPlayMusic(music);
            LayerEntity audioLayer = BaseLiveMusicView.musicToAudio(music);
            audioLayer.setSelect(true);
            LiveMusicModel.get().mSelectedAudio = audioLayer;
            if (liveMusicDialog != null) {
                liveMusicDialog.refresh();
            }
        });
    }

    @Override
    public void onBgAutoPlay(int type) {
        if (LiveVipDialogModel.INSTANCE.checkVip(14)) {
            return;
        }

        LiveModel.putAutoSwitchBgType(type);
        LiveBgModel.getModel().setAutoSwitchType(type);
        bind.liveBgView.setAutoSwitchType(type);
    }

    @Override
    protected void showHideAd() {
        bind.adView.showHideAd();
    }

    @Override
    public void onCameraShoot() {
        Rect rect = new Rect(0, 0, LiveModel.sLiveWidth, LiveModel.sLiveHeight);
        rect.offset(0, (int) (LiveModel.diffY / 2.0f));
        Bitmap bitmap = Bitmap.createBitmap(LiveModel.sLiveWidth, LiveModel.sLiveHeight, Bitmap.Config.ARGB_8888);
        PixelCopy.request(getWindow(), rect, bitmap, copyResult -> {
            LogUtils.e("onPixelCopyFinished " + copyResult);
            if (copyResult != PixelCopy.SUCCESS) {
                LiveModel.showToast("截图失败 " + copyResult);
                return;
            }
            String path = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "takePicture_" + System.currentTimeMillis() + ".png");
            FileConfig.saveBitmap(path, bitmap);
            FileConfig.insertImageToMediaStore(path);
            LiveModel.showToast("照片已保存到相册 " + copyResult);
        }, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onBgPlay() {
        // The background video flag on the remote toggle bean is flipped, and the new value is
        // applied.
        super.onBgPlay();
        LiveModel.mRemoteToggleBean.isPlayBgVideo = !LiveModel.mRemoteToggleBean.isPlayBgVideo;
        bind.liveBgView.onBgPlay(LiveModel.mRemoteToggleBean.isPlayBgVideo);
    }

    @Override
    public void onStopSport() {
        // Stops sport playback if the model exists.
        if (sportModel != null) {
            sportModel.end();
        }
    }

    @Override
    public void onClearAllAnimPath() {
        bind.layerContainer.showAnimPathPopup();
        bind.layerContainer.onClearAllAnimPath();
    }

    @Override
    public void onOpenAnimPath() {
        bind.layerContainer.showAnimPathPopup();
    }

    @Override
    public void onClearPhantom() {
        cameraLayout.removePhantomLayer();
        if (phantomDialog != null) {
            phantomDialog.refreshSelection();
        }
    }

    /**
     * 主播预览小窗
     */
    private LivePreView livePreView;

    /**
     * Opens or closes the anchor preview window. isAddPre blocks re-entry while a call is in
     * progress.
     */
    public void showPreView(LayerEntity entity, boolean isStart) {
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(18)) {
            return;
        }

        if (isAddPre) {
            return;
        }
        isAddPre = true;
        RectF preRectF = LiveModel.getToggleConfig().getPreRect();
        // With no saved rect, an entity lacking width or centerX gets a 132x235 dp box, 16 dp from
        // the left and 18 dp from the top; its centerX is 16 + 66 = 82 dp in px. A saved rect
        // always overrides the entity's geometry.
        if (preRectF.isEmpty()) {
            int w = SizeUtils.dp2px(132);
            int h = SizeUtils.dp2px(235);
            int l = SizeUtils.dp2px(16);
            int t = SizeUtils.dp2px(18);
            if (entity.getWidth() == 0 || entity.getCenterX() == 0) {
                entity.setWidth(w);
                entity.setHeight(h);
                entity.setCenterX(l + w / 2f);
                entity.setCenterY(t + h / 2f);
                entity.setRotation(0);
            }
        } else {
            entity.setWidth(preRectF.width());
            entity.setHeight(preRectF.height());
            entity.setCenterX(preRectF.centerX());
            entity.setCenterY(preRectF.centerY());
            entity.setRotation(0);
        }

        entity.setType(9);
        // The view and its first rect are built only once, from the first entity. Later calls only
        // pass new data through initData.
        if (livePreView == null) {
            livePreView = new LivePreView(mAct);
            RectF rectF = new RectF(0, 0, entity.width, entity.height);
            float dX = entity.centerX - entity.width / 2f;
            float dY = entity.centerY - entity.height / 2f;
            rectF.offset(dX, dY);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    (int) entity.width,
                    (int) entity.height
            );
            livePreView.setLayoutParams(params);
            livePreView.initRect(rectF);
        }
        livePreView.initData(entity);

        // Detaching first avoids adding a view that already has a parent, which Android rejects.
        if (livePreView.getParent() != null) {
            bind.flLiveLayout.removeView(livePreView);
        }
        if (isStart) {
            bind.flLiveLayout.addView(livePreView);
            // The preview key is saved while the window is open and cleared to "" when it closes.
            LiveCacheLayerModel.setPreKey(entity.getLayerId());
        } else {
            bind.flLiveLayout.removeView(livePreView);
            LiveCacheLayerModel.setPreKey("");
        }

        cameraLayout.showSmallWindowPre(livePreView, isStart);
        if (liveCameraDialog != null) {
            liveCameraDialog.refresh();
        }

        isAddPre = false;
    }

    /**
     * Set at the start of showPreView and cleared at its end, so a call that arrives during
     * another one returns at once.
     */
    private boolean isAddPre;

    /**
     * Adds the anchor on the cached default anchor layer and refreshes the dialog selection.
     */
    public void onAddAnchor(AnchorBean bean) {
        LayerEntity entity = LiveCacheLayerModel.getAnchorDefaultLayer();

        bind.layerContainer.addAnchorLayer(entity, bean);

        if (anchorDialog != null) {
            anchorDialog.refreshSelection();
        }
    }

    /**
     * Removes the anchor layer and refreshes the dialog selection.
     */
    public void onRemoveAnchor() {
        onAnchorStop();

        if (anchorDialog != null) {
            anchorDialog.refreshSelection();
        }
    }

    /**
     * Stores the volume and forwards it to XunFeiConfig.
     */
    public void onChangeAnchorVolume(int volume) {
        LiveModel.putAnchorVolume(volume);
        XunFeiConfig.onChangeAnchorVolume(volume);
    }

    /**
     * Feeds a block of audio to XunFeiConfig at the given position.
     */
    public void onAnchorAudio(byte[] audio, int pos) {
        XunFeiConfig.addAudio(audio, pos);
    }

    /**
     * Queues text on XunFeiConfig.
     */
    public void onAnchorAddText(String text) {
        XunFeiConfig.addText(text);
    }

    /**
     * Queues an action on XunFeiConfig.
     */
    public void onAnchorAddAction(String action) {
        XunFeiConfig.addAction(action);
    }

    /**
     * Interrupts XunFeiConfig; it runs on pause, stop and remote command 3.
     */
    public void onAnchorInterrupt() {
        XunFeiConfig.interrupt();
    }

    /**
     * Removes the anchor layer, passing true to the container.
     */
    public void onAnchorStop() {
        bind.layerContainer.onRemoveAnchor(true);
    }

    /**
     * Releases XunFeiConfig when the room is torn down.
     */
    public void onAnchorDestroy() {
        XunFeiConfig.destroy();
    }

    /**
     * Replaces the image of the current background with the file at the given path.
     */
    public void replaceCurBg(String path) {
        bind.liveBgView.replaceCurBg(path);
    }
}
