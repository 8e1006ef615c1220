/*
 * Keeps static, process-wide state for a live, shoot or anchor session and the helpers that act on
 * it. init(typeName) loads a LiveToggleBean from preferences under that key, sets up the helper
 * models for that session type, then sizes the output canvas. onDestroy writes the bean back under
 * the same key. Most put/set methods change the stored bean, copy the value into
 * mRemoteToggleBean, and then call RemoteControlHelper.syncToggle; those that change the layer
 * background config call syncAllLayerData instead. The start methods open the session screens only
 * after an API-level check and a login/permission check.
 */
package com.elbetra.assistants.ui.live.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.AppConfigModel;
import com.elbetra.assistants.model.bean.LiveBgConfigBean;
import com.elbetra.assistants.model.bean.LiveToggleBean;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.third.veltatix.VeltatixConfig;
import com.elbetra.assistants.third.model.BeautyBean;
import com.elbetra.assistants.third.model.BeautyModel;
import com.elbetra.assistants.third.model.LiveBeautyModel;
import com.elbetra.assistants.third.xunfei.XunFeiConfig;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.LiveLSOActivity;
import com.elbetra.assistants.ui.live.anchor.AnchorModel;
import com.elbetra.assistants.ui.live.color.ColorModel;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.live.phantom.PhantomModel;
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoActivity;
import com.elbetra.assistants.ui.shoot.shoot2.ShootActivity;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.common.util.CpuUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.model.RemoteToggleBean;

/**
 * All members are static, so every caller shares one copy of this state. init must run before the
 * getters return values loaded for a session.
 */
public class LiveModel {

    /**
     * Preference keys, one per session type. The key passed to init decides which helper models
     * start, and it is also the key onDestroy writes back to.
     */
    public static final String LIVE_CONFIG = "LiveToggleBean";
    public static final String SHOOT_CONFIG = "shoot_config";
    public static final String ANCHOR_CONFIG = "shoot_anchor_config";

    /**
     * Values for mEnterType. The field starts at the int default 0, which is ENTER_NOR, not
     * ENTER_DEFAULT, so until setEnterType is called isEnterNorLive() returns true.
     */
    public static final int ENTER_DEFAULT = -1;
    public static final int ENTER_NOR = 0;
    public static final int ENTER_RECORD = 1;

    public static final int MAX_WEB_COUNT = 2;
    //素材个数
    public static final int MAX_IMAGE_GJ_COUNT = 5;
    /**
     * Caps on how many video items of this kind can be added, next to the image cap above.
     */
    public static final int MAX_VIDEO_GJ_COUNT = 3;

    public static final int LAYER_0 = 0;
    public static final int LAYER_1 = 1;

    //缩放手势
    public static final float SCALE_MAX = 2f;
    /**
     * Limits and per-step factors for pinch scaling. One scaleAdd step from 1.0 gives 1.05 and one
     * scaleReduce step gives 0.95; results are kept between 0.3 and 2.
     */
    public static final float SCALE_MIN = 0.3f;
    public static final float scaleAdd = 1.05f;
    public static final float scaleReduce = 0.95f;

    /**
     * Read once when the class loads and never updated afterwards. A later rotation or size change
     * does not change these fields or the MAX_RES limits built from them.
     */
    public static final float sScreenWidth = ScreenUtils.getScreenWidth();
    public static final float sScreenHeight = ScreenUtils.getScreenHeight();
    /**
     * Largest size a resource may take: twice the screen size captured at class load.
     */
    public static final float MAX_RES_WIDTH = sScreenWidth * 2;
    public static final float MAX_RES_HEIGHT = sScreenHeight * 2;

    /**
     * Area the camera output covers, in live-canvas coordinates. initLiveSize fills it, and it can
     * reach past the canvas edges by dX or dY.
     */
    public static RectF viewRectF = new RectF();
    /**
     * Shared by the class; nothing in this class writes these two fields.
     */
    public static int cameraViewWidth;
    public static int cameraViewHeight;
    /**
     * Offsets and two scale factors set by initLiveSize. They turn coordinates between the screen
     * and the saved 9:16 layer space, and viewScaleAdd * viewScaleReduce is always 1.
     */
    public static float marginX, marginY;
    public static float viewScaleAdd = 1;
    public static float viewScaleReduce = 1;

    /**
     * Size of the live output canvas in pixels, set by initLiveSize from the screen size and the
     * w9h16 flag.
     */
    public static int sLiveWidth;
    public static int sLiveHeight;
    public static int sLiveVideoWidth = 720;
    /**
     * Vertical screen space left below a 16:9-cropped canvas. It is 0 when the full screen is
     * used.
     */
    public static float diffY;
    /**
     * When set, viMatting becomes 0 instead of 1, and the camera max/min/level setters write the
     * smooth/spill/intensity fields instead of the min/max/level fields.
     */
    public static boolean isHuoShanLive;

    /**
     * The field is final, but the Point inside it is mutable. initLiveSize moves it to the canvas
     * centre, so it is the screen centre only until init runs.
     */
    public static final Point centerPoint = new Point(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2);

    /**
     * Read by setRemoteControlRecord when it copies the duration into the remote bean.
     */
    public static int recordTime;

    public static int mEnterType;

    /**
     * Pixel sizes for these dp values, worked out once at class load from the display density at
     * that time.
     */
    public static int dp1 = SizeUtils.dp2px(1);
    public static int dp2 = SizeUtils.dp2px(2);
    public static int dp3 = SizeUtils.dp2px(3);
    public static int dp4 = SizeUtils.dp2px(4);
    public static int dp6 = SizeUtils.dp2px(6);
    public static int dp8 = SizeUtils.dp2px(8);
    public static int dp10 = SizeUtils.dp2px(10);
    public static int dp14 = SizeUtils.dp2px(14);
    public static int dp18 = SizeUtils.dp2px(18);
    public static int dp24 = SizeUtils.dp2px(24);
    public static int dp25 = SizeUtils.dp2px(25);
    public static int dp30 = SizeUtils.dp2px(30);
    public static int dp35 = SizeUtils.dp2px(35);
    public static int dp40 = SizeUtils.dp2px(40);
    public static int dp41 = SizeUtils.dp2px(41);
    public static int dp50 = SizeUtils.dp2px(50);
    public static int dp58 = SizeUtils.dp2px(58);
    public static int dp60 = SizeUtils.dp2px(60);
    public static int dp80 = SizeUtils.dp2px(80);
    public static int dp90 = SizeUtils.dp2px(90);
    public static int dp94 = SizeUtils.dp2px(94);
    public static int dp110 = SizeUtils.dp2px(110);
    public static int dp118 = SizeUtils.dp2px(118);
    public static int dp142 = SizeUtils.dp2px(142);
    public static int dp178 = SizeUtils.dp2px(178);
    public static int dp184 = SizeUtils.dp2px(184);
    public static int dp188 = SizeUtils.dp2px(188);
    public static int dp121 = SizeUtils.dp2px(121);
    public static int dp210 = SizeUtils.dp2px(210);
    public static int dp350 = SizeUtils.dp2px(350);
    public static int dp420 = SizeUtils.dp2px(420);

    /**
     * Step sizes for nudging layers. step copies dp2 at class load, so changing dp2 later does not
     * change it.
     */
    public static float moveStep = 0.01f;
    public static int step = dp2;


    /**
     * Direction and zoom codes. They are plain ints, so callers must pass one of these exact
     * values.
     */
    public static final int DIR_UP = 1;
    public static final int DIR_DOWN = 2;
    public static final int DIR_LEFT = 3;
    public static final int DIR_RIGHT = 4;
    public static final int DIR_UP_LEFT = 5;
    public static final int DIR_UP_RIGHT = 6;
    public static final int DIR_DOWN_LEFT = 7;
    public static final int DIR_DOWN_RIGHT = 8;

    public static final int ZOOM_IN = 1;
    public static final int ZOOM_OUT = 2;

    /**
     * Cutout modes, matching the javadoc of putCameraCutoutState: 0 normal, 1 green, 2 red, 3
     * blue, 4 virtual.
     */
    public static final int rotate = 2;
    //抠图
    public static final int CUTOUT_0 = 0;
    public static final int CUTOUT_1 = 1;
    public static final int CUTOUT_2 = 2;
    public static final int CUTOUT_3 = 3;
    public static final int CUTOUT_4 = 4;

    /**
     * Holds a cutout mode outside the stored config; it starts at green screen.
     */
    public static int tempTxCutout = CUTOUT_1;
    /**
     * Copy of the settings that each setter updates before it calls
     * RemoteControlHelper.syncToggle. resetRemoteToggleBean reloads it from the stored config.
     */
    public static RemoteToggleBean mRemoteToggleBean = new RemoteToggleBean();

    /**
     * Time in milliseconds used for fast moves.
     */
    public static long FAST_MOVE_TIME = 25;

    public static boolean isLSO = false;

    /**
     * The stored settings for the current session type. init replaces this bean, and only
     * onDestroy writes it back to preferences.
     */
    private static LiveToggleBean mToggleBean = new LiveToggleBean();
    /**
     * Per-layer background config. initLayerAnimToggle can point it at an entity's own config or
     * at the toggle bean itself.
     */
    private static LiveBgConfigBean mBgMuBanConfigBean = new LiveBgConfigBean();

    /**
     * Starts the live session type with the LIVE_CONFIG key.
     */
    public static void init() {
        init(LIVE_CONFIG);
    }

    /**
     * Copied from the loaded bean during init, so it shows the value as it was at load time.
     */
    public static boolean isBeautyAndNorCutout = false;

    /**
     * Remembers the key init used, so onDestroy saves to the same preference entry.
     */
    public static String toggleConfigType = LIVE_CONFIG;


    /**
     * Order matters here: the bean is loaded first, the helper models then read it, and
     * initLiveSize comes last because it reads isW9h16 from the freshly loaded bean.
     */
    public static void init(String typeName) {
        toggleConfigType = typeName;
        // The whole LiveToggleBean is stored as a JSON string under the type key.
        mToggleBean = JsonUtils.fromJson(SpUtils.getSp().getString(typeName), LiveToggleBean.class);
        // If parsing gives null, defaults are used, so getToggleConfig never returns a bean from
        // an earlier session type.
        if (mToggleBean == null) {
            mToggleBean = new LiveToggleBean();
        }
        isBeautyAndNorCutout = mToggleBean.isBeautyAndNorCutout;
        // Resets whatever background config object is current before the session starts.
        mBgMuBanConfigBean.resetBgConfig();
        LiveCacheLayerModel.init();
        // Only the live type starts the full set of models. Shoot starts the anchor and beauty
        // models. Any other key, such as ANCHOR_CONFIG, starts only the anchor model.
        if (LIVE_CONFIG.equals(typeName)) {
            LiveBeautyModel.init();
            LiveBgAnimModel.init();
            LiveBgModel.clearCacheSportLinkBgEntity();
            PhantomModel.init();
            ColorModel.init();
            AnchorModel.init();
            AppConfigModel.checkConfig(null);
            // The Veltatix beauty setup runs only when VeltatixConfig.INSTANCE.init returns true.
            if (VeltatixConfig.INSTANCE.init(MyApp.getContext())) {
                LiveBeautyModel.initVeltatix();
            }
        } else if (SHOOT_CONFIG.equals(typeName)) {
            AnchorModel.init();
            BeautyModel.init(false);
            if (VeltatixConfig.INSTANCE.init(MyApp.getContext())) {
                BeautyModel.initVeltatix();
            }
        } else {
            AnchorModel.init();
        }

        XunFeiConfig.initAnchorToggle(false);

        initLiveSize();

    }

    /**
     * Works out the canvas size and the mapping between the screen and the 9:16 camera space. It
     * also resets the margins and scales each time, so repeated calls do not add up.
     */
    public static void initLiveSize() {
        // Example for a 1080x2340 screen with w9h16 set: sLiveWidth is 1080, sLiveHeight is
        // 1080*16/9 = 1920, and diffY is 420.
        if (getToggleConfig().isW9h16()) {
            //按照16：9分辨率去裁剪 图片
            sLiveWidth = (int) sScreenWidth;
            sLiveHeight = (int) (sScreenWidth * 16 / 9);
            diffY = sScreenHeight - sLiveHeight;
        } else {
            // Without w9h16 the canvas is the full screen and nothing is left below it.
            sLiveWidth = (int) sScreenWidth;
            sLiveHeight = (int) sScreenHeight;
            diffY = 0;
        }

        //根据动画宽高比换算出输出的实际区域
        float cameraRatio = 9 / 16f;
        //取4位小数
        int w = sLiveWidth * 10000 / sLiveHeight;
        // wh is the canvas width/height ratio cut to 4 decimals by integer maths. For 1080x1920,
        // 10800000/1920 = 5625, giving 0.5625.
        float wh = w / 10000f;

        LogUtils.i("cameraRatio " + cameraRatio + " , " + wh);

        // dX and dY widen viewRectF so the 9:16 camera frame covers the canvas. They stay 0 in the
        // w9h16 branch.
        float dX = 0, dY = 0;

        viewScaleAdd = 1;
        viewScaleReduce = 1;
        marginX = 0;
        marginY = 0;

        // In 16:9 mode, c is the width of a 9:16 frame as tall as the screen. For 2340 high that
        // is 1316.25, so viewScaleReduce = 1080/1316.25 ≈ 0.8205, viewScaleAdd ≈ 1.2188 and
        // marginX = 118.125.
        if (getToggleConfig().isW9h16()) {
            float c = sScreenHeight * cameraRatio;
            viewScaleReduce = sLiveWidth / c;
            viewScaleAdd = c / sLiveWidth;
            marginX = (c - sLiveWidth) / 2;
        } else if (wh > cameraRatio) {
            // The canvas is wider than 9:16, so the camera frame grows in height. For 1200x1920,
            // wh = 0.625 and the camera height is 2133.33, so dY ≈ 106.67 spills above and below.
            float cameraHeight = sLiveWidth / cameraRatio;
            dY = (cameraHeight - sLiveHeight) / 2;
        } else {
            // The canvas is narrower than 9:16, so the camera frame grows in width. For 1080x2340,
            // the camera width is 1316.25 and dX = 118.125 on each side.
            float cameraWidth = sLiveHeight * cameraRatio;
            dX = (cameraWidth - sLiveWidth) / 2;
        }

        // Example, 1080x2340 without 16:9: the rect is (-118.125, 0, 1198.125, 2340).
        viewRectF.set(-dX, -dY, sLiveWidth + dX, sLiveHeight + dY);
        centerPoint.set(sLiveWidth / 2, sLiveHeight / 2);
    }

    /**
     * Called when a background entity becomes active. It picks the layer config to use and then
     * rebuilds and syncs the remote bean.
     */
    public static void initLayerAnimToggle(BgEntity animModel) {

        // A recorded entity brings its own layer config. If that gives null, or the field was
        // already null, the toggle bean is used instead. This works because, by this assignment,
        // LiveToggleBean is a kind of LiveBgConfigBean.
        if (animModel.isRecord) {
            mBgMuBanConfigBean = animModel.getLiveToggle();
        }
        if (mBgMuBanConfigBean == null) {
            mBgMuBanConfigBean = getToggleConfig();
        }
        // These flags are set before resetRemoteToggleBean, which does not touch them, so the
        // front camera and background playback stay on.
        mRemoteToggleBean.isFrontCamera = true;
        mRemoteToggleBean.isPlayBgVideo = true;
        //机位切换自动播放裁剪动画
        mRemoteToggleBean.isAutoPlayAnimPath = animModel.isAutoPlayAnimPath;
        mRemoteToggleBean.isLoopPlayAnimPath = animModel.isLoopPlayAnimPath;
        // Reloads every stored setting into the remote bean before the single sync below.
        resetRemoteToggleBean();

        RemoteControlHelper.syncToggle();

    }


    /**
     * Lazily replaces a null bean so callers can chain setters without null checks.
     */
    public static LiveToggleBean getToggleConfig() {

        if (mToggleBean == null) {
            mToggleBean = new LiveToggleBean();
        }
        return mToggleBean;
    }

    /**
     * Returns the entity config, the toggle bean, or a new empty config, depending on what
     * initLayerAnimToggle and init left in place.
     */
    public static LiveBgConfigBean getLayerBgConfig() {


        if (mBgMuBanConfigBean == null) {
            mBgMuBanConfigBean = new LiveBgConfigBean();
        }

        return mBgMuBanConfigBean;
    }

    /**
     * Always returns the live beauty model's bean, whatever session type init loaded.
     */
    public static BeautyBean getBeautyConfig() {


        return LiveBeautyModel.getBeautyModel();
    }

    /**
     * Copies the stored settings into mRemoteToggleBean without syncing; callers call syncToggle
     * afterwards. Flags such as isFrontCamera, isShowMenu and the record state are left alone.
     */
    public static void resetRemoteToggleBean() {

        mRemoteToggleBean.cutout = getToggleConfig().cameraCutout;
        mRemoteToggleBean.bgVolume = getToggleConfig().getBgVolume();
        // The stored value is an int auto-switch type; the remote side only sees whether it is
        // above 0.
        mRemoteToggleBean.isAutoPlayBg = getBgAutoSwitch() > 0;
        mRemoteToggleBean.adVolume = getToggleConfig().getAdVolume();
        mRemoteToggleBean.isShowAd = getToggleConfig().isAdShow();
        mRemoteToggleBean.isAutoPlayAd = getToggleConfig().isAdAutoSwitch();
        mRemoteToggleBean.isShowPersonMirror = getToggleConfig().isMirror();
        mRemoteToggleBean.isShowPersonCorner = getToggleConfig().isRound();
        mRemoteToggleBean.isShowPersonCut = getToggleConfig().isClipRect();

        mRemoteToggleBean.musicVolume = getToggleConfig().getMusicVolume();
        // The loop type is set to 2 here instead of being read from config, so a value stored by
        // putMusicLoopToggle is not restored.
        mRemoteToggleBean.musicLoopType = 2;
        mRemoteToggleBean.isShowMusicLyric = getToggleConfig().isMusicLyric();

        mRemoteToggleBean.multiCutout = getToggleConfig().getMultiCutout();

        mRemoteToggleBean.isVolumeKeyChangeBg = getToggleConfig().isVolumeKeyChangeBg;
        mRemoteToggleBean.isVibratorToggle = getToggleConfig().isVibratorToggle;
        mRemoteToggleBean.personBorder = getToggleConfig().personBorder;
        mRemoteToggleBean.bgVague = getToggleConfig().getBgVague();

        mRemoteToggleBean.musicLyricFontId = getToggleConfig().getMusicLyricFontId();
        mRemoteToggleBean.lyricColor = getToggleConfig().getMusicLyricColor();

        mRemoteToggleBean.greenSpill = getToggleConfig().greenSpill;
        mRemoteToggleBean.greenSmooth = getToggleConfig().greenSmooth;
        mRemoteToggleBean.greenIntensity = getToggleConfig().greenIntensity;

        mRemoteToggleBean.blueSpill = getToggleConfig().blueSpill;
        mRemoteToggleBean.blueSmooth = getToggleConfig().blueSmooth;
        mRemoteToggleBean.blueIntensity = getToggleConfig().blueIntensity;

        mRemoteToggleBean.redSpill = getToggleConfig().redSpill;
        mRemoteToggleBean.redSmooth = getToggleConfig().redSmooth;
        mRemoteToggleBean.redIntensity = getToggleConfig().redIntensity;


        // The non-prefixed matting fields come from the camera* min/max/level values. The
        // red/green/blue spill, smooth and intensity fields above are the set the isHuoShanLive
        // branches write.
        mRemoteToggleBean.mattingLevel = getToggleConfig().cameraLevel;
        mRemoteToggleBean.mattingRedMin = getToggleConfig().cameraRedMin;
        mRemoteToggleBean.mattingRedMax = getToggleConfig().cameraRedMax;
        mRemoteToggleBean.mattingBlueMax = getToggleConfig().cameraBlueMax;
        mRemoteToggleBean.mattingBlueMin = getToggleConfig().cameraBlueMin;
        mRemoteToggleBean.mattingGreenMax = getToggleConfig().cameraGreenMax;
        mRemoteToggleBean.mattingGreenMin = getToggleConfig().cameraGreenMin;
        mRemoteToggleBean.mattingProtect = getToggleConfig().isProtectRect();
        // Works out viMatting again from the flag at the time of the call. start does the same
        // before it launches the live screen.
        mRemoteToggleBean.viMatting = isHuoShanLive ? 0 : 1;
        mRemoteToggleBean.gameVolume = getToggleConfig().gameVolume;

        //主播音效 背景音乐 主播音量
        mRemoteToggleBean.anchorVolume = getToggleConfig().anchorVolume;
        //背景音效
        mRemoteToggleBean.soundLoop = getToggleConfig().soundLoop;
        mRemoteToggleBean.soundVolume = getToggleConfig().soundVolume;

    }


    /**
     * This setter and the next few change only the remote bean, not the stored config, so
     * onDestroy does not save these flags.
     */
    public static void setRemoteControlMenu(boolean isOpen) {
        LiveModel.mRemoteToggleBean.isShowMenu = isOpen;
        RemoteControlHelper.syncToggle();
    }


    public static void setRemoteControlPersonShowState(boolean isOpen) {
        LiveModel.mRemoteToggleBean.isFrontCamera = isOpen;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlMultiShowState(boolean isOpen) {
        LiveModel.mRemoteToggleBean.isShowMulti = isOpen;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlGameShowState(boolean isOpen) {
        LiveModel.mRemoteToggleBean.isShowGame = isOpen;
        RemoteControlHelper.syncToggle();
    }


    /**
     * Sets multi visibility, then syncs through the cutout path below. That path calls syncToggle,
     * so this method does not sync itself.
     */
    public static void setRemoteControlMulti(boolean isShow, boolean isRemoteCutout) {
        LiveModel.mRemoteToggleBean.isShowMulti = isShow;
        setRemoteControlMultiCutout(isRemoteCutout);
    }

    /**
     * Turning on remote cutout keeps the stored mode, but normal mode 0 becomes green 1. Turning
     * it off stores 0. So stored 3 gives 3; stored 0, or turning on after a turn-off, gives 1.
     */
    public static void setRemoteControlMultiCutout(boolean isRemoteCutout) {
        int type = getToggleConfig().getMultiCutout();
        if (type == 0) {
            //普通模式时改为绿幕抠图
            type = 1;
        }
        putMultiCutoutState(isRemoteCutout ? type : 0);
    }

    /**
     * Writes the mode to both the remote bean and the stored config, so it is saved on exit.
     */
    public static void putMultiCutoutState(int type) {
        LogUtils.e("putMultiCutoutState:" + type);
        mRemoteToggleBean.multiCutout = type;
        getToggleConfig().setMultiCutout(type);
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlFontToggle(boolean isShowFont) {
        LiveModel.mRemoteToggleBean.isShowFont = isShowFont;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlBgPlayState(boolean isOpen) {
        LiveModel.mRemoteToggleBean.isPlayBgVideo = isOpen;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlPersonShow(boolean isShowPerson) {
        LiveModel.mRemoteToggleBean.isShowPerson = isShowPerson;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlAnimPathShow(boolean isOpen) {
        LiveModel.mRemoteToggleBean.isShowAnimPath = isOpen;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlAnimPathAnimShow(boolean isOpen) {
        LiveModel.mRemoteToggleBean.isShowAnimPathAnim = isOpen;
        RemoteControlHelper.syncToggle();
    }

    /**
     * 自动播放裁剪动画
     */
    public static void setRemoteControlAnimPathPlay(boolean isPlay) {
        LiveModel.mRemoteToggleBean.isAutoPlayAnimPath = isPlay;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlAnimPathPlayLoop(boolean isLoop) {
        LiveModel.mRemoteToggleBean.isLoopPlayAnimPath = isLoop;
        RemoteControlHelper.syncToggle();
    }

    /**
     * Stores the auto-switch type. The remote side gets only type > 0, the same rule
     * resetRemoteToggleBean uses.
     */
    public static void putAutoSwitchBgType(int type) {

        LiveModel.getToggleConfig().setBgAutoSwitch(type);
        LiveModel.mRemoteToggleBean.isAutoPlayBg = type > 0;
        RemoteControlHelper.syncToggle();

    }

    public static int getBgAutoSwitch() {

        return LiveModel.getToggleConfig().getBgAutoSwitch();
    }


    public static void putAdSwitchToggle(boolean isChecked) {

        LiveModel.getToggleConfig().setAdAutoSwitch(isChecked);
        LiveModel.mRemoteToggleBean.isAutoPlayAd = isChecked;
        RemoteControlHelper.syncToggle();
    }

    public static void putMirrorFlip(boolean isChecked) {
        LiveModel.getToggleConfig().setMirror(isChecked);
        LiveModel.mRemoteToggleBean.isShowPersonMirror = isChecked;
        RemoteControlHelper.syncToggle();
    }


    /**
     * Writes mToggleBean directly instead of going through getToggleConfig; the two are the same
     * object once init has run.
     */
    public static void putCameraRound(boolean isChecked) {
        LiveModel.mToggleBean.setRound(isChecked);
        LiveModel.mRemoteToggleBean.isShowPersonCorner = isChecked;
        RemoteControlHelper.syncToggle();
    }

    public static void putCameraClip(boolean isChecked) {
        LiveModel.mToggleBean.setClipRect(isChecked);
        LiveModel.mRemoteToggleBean.isShowPersonCut = isChecked;
        RemoteControlHelper.syncToggle();
    }


    /**
     * 修改人物抠图
     *
     * @param type 0 普通 1 绿幕 2 红 3 蓝 4 3d虚拟
     */
    public static void putCameraCutoutState(int type) {


        // The new type also decides which colour channel the camera max/min/level setters write: 2
        // red, 3 blue, anything else green.
        mRemoteToggleBean.cutout = type;
        LiveModel.getToggleConfig().setCameraCutout(type);
        LogUtils.i("putCameraCutoutState " + type);
        RemoteControlHelper.syncToggle();
    }


    /**
     * Updates the stored show flag and its remote copy, then syncs.
     */
    public static void putAdShow(boolean isShow) {
        //转场视频
        LiveToggleBean playBean = LiveModel.getToggleConfig();
        playBean.setAdShow(isShow);
        LiveModel.mRemoteToggleBean.isShowAd = isShow;
        RemoteControlHelper.syncToggle();
    }

    public static void putBgVolume(int bgVolume) {
        LiveModel.getToggleConfig().setBgVolume(bgVolume);
        LogUtils.i("putBgVolume " + bgVolume);
        LiveModel.mRemoteToggleBean.bgVolume = bgVolume;
        RemoteControlHelper.syncToggle();
    }

    public static void putMusicVolume(int musicVolume) {
        LiveModel.getToggleConfig().setMusicVolume(musicVolume);
        LiveModel.mRemoteToggleBean.musicVolume = musicVolume;
        RemoteControlHelper.syncToggle();
    }

    /**
     * The chosen type is stored and synced, but a later resetRemoteToggleBean puts the remote
     * value back to 2.
     */
    public static void putMusicLoopToggle(int type) {
        LiveModel.getToggleConfig().setMusicPlayMode(type);
        LiveModel.mRemoteToggleBean.musicLoopType = type;
        RemoteControlHelper.syncToggle();
    }

    public static void putMusicLyricToggle(boolean isShow) {
        LiveModel.getToggleConfig().setMusicLyric(isShow);
        LiveModel.mRemoteToggleBean.isShowMusicLyric = isShow;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlAnimPlay(boolean isPlay) {
        LiveModel.mRemoteToggleBean.isAnimPathPlay = isPlay;
        RemoteControlHelper.syncToggle();
    }

    /**
     * Returns true until putGuideDialog(true) has been saved; putGuideDialog(false) makes the
     * guide show again.
     */
    public static boolean isShowGuideDialog() {
        return !SpUtils.getSp().getBoolean("key_live_guide", false);
    }

    public static void putGuideDialog(boolean isShow) {
        SpUtils.getSp().put("key_live_guide", isShow);
    }

    /**
     * 直播退出
     */
    public static void onDestroy() {
        // Background settings are cleared before saving unless this was a record-mode session, so
        // record sessions keep them for the next run.
        if (!isEnterRecordLive()) {
            //录屏不清空配置
            getToggleConfig().resetBgConfig();
        }
        // Saves under the key init used, so a shoot session never overwrites the live settings.
        SpUtils.getSp().put(toggleConfigType, JsonUtils.toJson(getToggleConfig()));
    }

    public static void showToast(String s) {
        // Uses the current activity from the common ActivityManager helper, not the Android system
        // service imported above.
        showToast(com.zenbetix.common.manager.ActivityManager.getCur(), s);
    }


    public static void showToast(Context activity, String s) {
        // Do-not-disturb mode in the stored config silences every toast that goes through here.
        if (LiveModel.getToggleConfig().isDisturb()) {
            return;
        }
        // Falls back to the application context when no activity is available.
        ToastUtils.show(activity == null ? MyApp.getContext() : activity, s);

    }

    public static boolean isEnterRecordLive() {
        return mEnterType == ENTER_RECORD;
    }

    public static boolean isEnterNorLive() {
        return mEnterType == ENTER_NOR;
    }

    public static boolean isEnterDefault() {
        return mEnterType == ENTER_DEFAULT;
    }

    public static int getEnterType() {

        return mEnterType;
    }

    public static void setEnterType(int enterType) {
        mEnterType = enterType;
        LogUtils.i("mEnterType " + mEnterType);
    }


    /**
     * Copies recordTime as it is at this moment; later changes to recordTime are sent only when
     * this method runs again.
     */
    public static void setRemoteControlRecord(boolean recordStatus) {
        LiveModel.mRemoteToggleBean.isRecord = recordStatus;
        LiveModel.mRemoteToggleBean.recordDuration = recordTime;
        RemoteControlHelper.syncToggle();

    }

    public static void putMusicLyricLine(int isLine) {
        LiveModel.mToggleBean.setMusicLyricLine(isLine);
        LiveModel.mRemoteToggleBean.lyricLine = isLine;
        RemoteControlHelper.syncToggle();
    }

    /**
     * Stores the colour string and sends it as given.
     */
    public static void putMusicLyricColor(String color) {
        LiveModel.mToggleBean.setMusicLyricColor(color);
        LiveModel.mRemoteToggleBean.lyricColor = color;
        RemoteControlHelper.syncToggle();
    }


    public static void putSportPlayType(int type) {

    }

    /**
     * Layer timing and alpha changes go into the layer config and are sent with syncAllLayerData,
     * not syncToggle.
     */
    public static void setRemoteControlCameraAlpha(int progress) {
        getLayerBgConfig().setCameraAlpha(progress);
        RemoteControlHelper.syncAllLayerData();
    }

    public static void setRemoteControlCameraEnterTime(int progress) {
        getLayerBgConfig().setCameraDelayTime(progress);
        RemoteControlHelper.syncAllLayerData();
    }


    /**
     * Android 10 is API level 29 (Build.VERSION_CODES.Q); anything lower is reported as
     * unsupported.
     */
    public static boolean isNotSupportLiveSDK() {
        return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * Returns true when the device is blocked, after showing a dialog about the Android 10
     * requirement, so callers return early when it is true.
     */
    public static boolean checkLiveSDK(Activity activity) {

        if (isNotSupportLiveSDK()) {

            new CommDialog(activity, "温馨提示", "绿幕助手直播间只支持Android10.0及以上手机系统").show();
            return true;

        }


        return false;
    }

    /**
     * Saves to the stored config and the remote bean together, so the value lasts past onDestroy.
     */
    public static void setRemoteControlVolumeKeyChangeBg(boolean isKeyChangeBg) {
        LiveModel.mToggleBean.isVolumeKeyChangeBg = isKeyChangeBg;
        LiveModel.mRemoteToggleBean.isVolumeKeyChangeBg = isKeyChangeBg;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlVibratorKeyChangeBg(boolean isKeyChangeBg) {
        LiveModel.mToggleBean.isVibratorToggle = isKeyChangeBg;
        LiveModel.mRemoteToggleBean.isVibratorToggle = isKeyChangeBg;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlBgVague(int vague) {
        LiveModel.mToggleBean.setBgVague(vague);
        LiveModel.mRemoteToggleBean.bgVague = vague;
        RemoteControlHelper.syncToggle();
    }

    /**
     * Both the font id and the local file path are saved, but only the id goes into the remote
     * bean.
     */
    public static void setRemoteControlMusicLyricFont(String fontId, String path) {
        LiveModel.mToggleBean.setMusicLyricFontId(fontId);
        LiveModel.mToggleBean.setMusicLyricFontPath(path);
        LiveModel.mRemoteToggleBean.musicLyricFontId = fontId;
        RemoteControlHelper.syncToggle();
    }

    public static void setRemoteControlCameraProtect(boolean isProtect) {
        LiveModel.mToggleBean.setProtectRect(isProtect);
        LiveModel.mRemoteToggleBean.mattingProtect = isProtect;
        RemoteControlHelper.syncToggle();
    }

    /**
     * Routes the slider by flag and channel. With isHuoShanLive set it writes the channel's smooth
     * value, otherwise cameraXMax. Cutout 2 is red, 3 is blue, and every other value, including 0,
     * 1 and 4, is green.
     */
    public static void setRemoteControlCameraMax(int progress, boolean isSend) {
        if (isHuoShanLive) {
            if (mToggleBean.cameraCutout == 2) {
                mToggleBean.redSmooth = progress;
                LiveModel.mRemoteToggleBean.redSmooth = progress;
            } else if (mToggleBean.cameraCutout == 3) {
                mToggleBean.blueSmooth = progress;
                LiveModel.mRemoteToggleBean.blueSmooth = progress;
            } else {
                mToggleBean.greenSmooth = progress;
                LiveModel.mRemoteToggleBean.greenSmooth = progress;
            }
        } else {
            if (mToggleBean.cameraCutout == 2) {
                mToggleBean.cameraRedMax = progress;
                LiveModel.mRemoteToggleBean.mattingRedMax = progress;
            } else if (mToggleBean.cameraCutout == 3) {
                mToggleBean.cameraBlueMax = progress;
                LiveModel.mRemoteToggleBean.mattingBlueMax = progress;
            } else {
                mToggleBean.cameraGreenMax = progress;
                LiveModel.mRemoteToggleBean.mattingGreenMax = progress;
            }
        }
        // With isSend false the value is already in both beans but not synced yet, so a later
        // syncToggle sends it.
        if (isSend) {
            RemoteControlHelper.syncToggle();
        }
    }

    /**
     * Same routing as the max setter, but for spill values or cameraXMin.
     */
    public static void setRemoteControlCameraMin(int progress, boolean isSend) {
        if (isHuoShanLive) {
            if (mToggleBean.cameraCutout == 2) {
                mToggleBean.redSpill = progress;
                LiveModel.mRemoteToggleBean.redSpill = progress;
            } else if (mToggleBean.cameraCutout == 3) {
                mToggleBean.blueSpill = progress;
                LiveModel.mRemoteToggleBean.blueSpill = progress;
            } else {
                mToggleBean.greenSpill = progress;
                LiveModel.mRemoteToggleBean.greenSpill = progress;
            }
        } else {
            if (mToggleBean.cameraCutout == 2) {
                mToggleBean.cameraRedMin = progress;
                LiveModel.mRemoteToggleBean.mattingRedMin = progress;
            } else if (mToggleBean.cameraCutout == 3) {
                mToggleBean.cameraBlueMin = progress;
                LiveModel.mRemoteToggleBean.mattingBlueMin = progress;
            } else {
                mToggleBean.cameraGreenMin = progress;
                LiveModel.mRemoteToggleBean.mattingGreenMin = progress;
            }
        }

        if (isSend) {
            RemoteControlHelper.syncToggle();
        }
    }


    /**
     * With the flag set, each channel keeps its own intensity. Without it, one cameraLevel is
     * shared by all channels.
     */
    public static void setRemoteControlCameraLevel(int progress, boolean isSend) {

        if (isHuoShanLive) {
            if (mToggleBean.cameraCutout == 2) {
                mToggleBean.redIntensity = progress;
                LiveModel.mRemoteToggleBean.redIntensity = progress;
            } else if (mToggleBean.cameraCutout == 3) {
                mToggleBean.blueIntensity = progress;
                LiveModel.mRemoteToggleBean.blueIntensity = progress;
            } else {
                mToggleBean.greenIntensity = progress;
                LiveModel.mRemoteToggleBean.greenIntensity = progress;
            }
        } else {
            mToggleBean.cameraLevel = progress;
            LiveModel.mRemoteToggleBean.mattingLevel = progress;
        }


        if (isSend) {
            RemoteControlHelper.syncToggle();
        }
    }


    /**
     * Saves which camera faces forward and sends it as isFrontCamera.
     */
    public static void setRemoteControlCameraType(boolean isFont) {
        LiveModel.mToggleBean.isFront = isFont;
        LiveModel.mRemoteToggleBean.isFrontCamera = isFont;
        RemoteControlHelper.syncToggle();
    }


    /**
     * Save maps screen values into 9:16 layer space and load maps them back. Because viewScaleAdd
     * * viewScaleReduce = 1, loading and then saving gives back the same value.
     */
    public static float getSaveLayerWidth(float w) {
        return w * viewScaleAdd;
    }

    public static float getSaveLayerHeight(float h) {
        return h * viewScaleAdd;
    }

    /**
     * Example with marginX 118.125 and viewScaleReduce 0.8205: loading x = 100 gives
     * (118.125+100)*0.8205 ≈ 178.97. Saving 178.97 gives (178.97-96.92)*1.2188 ≈ 100.
     */
    public static float getSaveLayerCenterX(float x) {
        return (x - marginX * viewScaleReduce) * viewScaleAdd;
    }

    public static float getSaveLayerCenterY(float y) {
        return (y - marginY * viewScaleReduce) * viewScaleAdd;
    }


    /**
     * Load helpers apply viewScaleReduce after adding the margin. marginY is 0 after initLiveSize,
     * so only X gets an offset.
     */
    public static float getLoadLayerWidth(float w) {
        return w * viewScaleReduce;
    }

    public static float getLoadLayerHeight(float h) {
        return h * viewScaleReduce;
    }

    public static float getLoadLayerCenterX(float x) {
        return (marginX + x) * viewScaleReduce;
    }

    public static float getLoadLayerCenterY(float y) {
        return (marginY + y) * viewScaleReduce;
    }

    /**
     * The boolean is stored as 1 or 0 in both beans.
     */
    public static void setRemoteControlManMarkLine(boolean bool) {
        LiveModel.getToggleConfig().personBorder = bool ? 1 : 0;
        LiveModel.mRemoteToggleBean.personBorder = bool ? 1 : 0;
        RemoteControlHelper.syncToggle();
    }


    /**
     * Opens live with an empty id and not in record mode.
     */
    public static void start(Activity activity) {
        start(activity, "", false);
    }

    public static void start(Activity activity, String id, boolean isRecord) {
        start(activity, id, isRecord, null);
    }


    /**
     * Checks the API level first. Then HomeModel checks login and write permission, and its
     * callback sets viMatting, opens LiveLSOActivity, and runs the optional runnable after that
     * launch call.
     */
    public static void start(Activity activity, String id, boolean isRecord, Runnable runnable) {

        if (checkLiveSDK(activity)) {
            return;
        }


        HomeModel.checkLoginOrWritePermission(activity, () -> {

            mRemoteToggleBean.viMatting = isHuoShanLive ? 0 : 1;


            LiveLSOActivity.start(activity, id, isRecord);
            if (runnable != null) {
                runnable.run();
            }
        });
    }

    /**
     * Same two checks as start, but the permission check is for the camera, and it opens
     * ShootActivity.
     */
    public static void startShoot(Activity activity) {


        if (checkLiveSDK(activity)) {
            return;
        }

        HomeModel.checkLoginOrCameraPermission(activity, () -> {


            activity.startActivity(new Intent(activity, ShootActivity.class));
        });
    }


    /**
     * Opens AnchorVideoActivity after the same API-level and camera-permission checks.
     */
    public static void startAnchor(Activity activity) {

        if (checkLiveSDK(activity)) {
            return;
        }


        HomeModel.checkLoginOrCameraPermission(activity, () -> {

            activity.startActivity(new Intent(activity, AnchorVideoActivity.class));
        });
    }

    /**
     * Never returns less than 720: a stored preview width of 480 gives 720, and 1080 stays 1080.
     */
    public static int getCameraViewWidthByCpu() {
        int width = getToggleConfig().getPreviewSize1().getWidth();
        if (width < 720) {
            width = 720;
        }
        return width;
    }

    /**
     * Caches the hardware string and frequency. null means not read yet, and once it is set, later
     * calls skip the CpuUtils lookups.
     */
    static String hardWare = null;
    static String cpuMaxFreqKHz = "";

    public static String getCpuName() {
        if (hardWare == null) {
            hardWare = CpuUtils.getHardWare();
            // Divides the kHz value by 1000 and adds a K suffix.
            cpuMaxFreqKHz = (CpuUtils.getCPUMaxFreqKHz() / 1000) + "K";
        }
        // The brand is looked up on every call; only the hardware string and frequency come from
        // the cache.
        return CpuUtils.getBrand() + "  CPU型号:" + hardWare + " Hz:" + cpuMaxFreqKHz;
    }


    private static int deviceLevel;


    /**
     * Created on the first getMemoryInfo call and then reused; the MemoryInfo object is filled
     * again on each call.
     */
    static ActivityManager activityManager = null;

    static ActivityManager.MemoryInfo memoryInfo = null;


    public static String getMemoryInfo() {

        if (activityManager == null) {
            activityManager = (ActivityManager) MyApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            memoryInfo = new ActivityManager.MemoryInfo();
        }
        activityManager.getMemoryInfo(memoryInfo);
        // Byte counts are divided by 1048576 with integer maths, so 3221225472 bytes shows as
        // 3072M.
        String mem = (memoryInfo.availMem / (1024 * 1024)) + "M";

        String total = (memoryInfo.totalMem / (1024 * 1024)) + "M";

        return "总内存:" + total + " 可用内存：" + mem + " , 是否低内存:" + memoryInfo.lowMemory;
    }


    /**
     * Resets only the camera part of the current layer config and does not sync.
     */
    public static void setCameraLayerReset() {


        getLayerBgConfig().resetCameraConfig();
    }

    /**
     * Stored as 1 or 0 in both the remote bean and the toggle config.
     */
    public static void putCommGjVideoPlay(boolean continuePlay) {
        LiveModel.mRemoteToggleBean.gjContinue = continuePlay ? 1 : 0;
        getToggleConfig().isCommGjVideoPlay = continuePlay ? 1 : 0;
        RemoteControlHelper.syncToggle();
    }

    public static void putCommSvgaPlay(boolean continuePlay) {
        LiveModel.mRemoteToggleBean.svgContinue = continuePlay ? 1 : 0;
        getToggleConfig().isCommSVGAPlay = continuePlay ? 1 : 0;
        RemoteControlHelper.syncToggle();

    }


    /**
     * Background and camera animation changes go into the layer config and are sent with
     * syncAllLayerData.
     */
    public static void setBgAnimIndex(int index) {
        getLayerBgConfig().setBgAnimIndex(index);
        RemoteControlHelper.syncAllLayerData();
    }


    public static void setBgAnimTime(int progress) {
        getLayerBgConfig().setBgAnimTime(progress);
        RemoteControlHelper.syncAllLayerData();
    }

    public static void setCameraAnimTime(int progress) {
        getLayerBgConfig().setCameraAnimTime(progress);
        RemoteControlHelper.syncAllLayerData();
    }

    public static void setCameraAnim(int index) {
        getLayerBgConfig().setCameraAnimIndex(index);
        RemoteControlHelper.syncAllLayerData();
    }

    /**
     * Saves the anchor volume and syncs it; resetRemoteToggleBean reads the same field later.
     */
    public static void putAnchorVolume(int anchorVolume) {
        LiveModel.getToggleConfig().anchorVolume = anchorVolume;
        LogUtils.i("anchorVolume " + anchorVolume);
        LiveModel.mRemoteToggleBean.anchorVolume = anchorVolume;
        RemoteControlHelper.syncToggle();
    }


    /**
     * The sound volume and loop setters write public fields directly and sync them right away.
     */
    public static void putSoundVolume(int soundVolume) {
        LiveModel.getToggleConfig().soundVolume = soundVolume;
        LiveModel.mRemoteToggleBean.soundVolume = soundVolume;
        RemoteControlHelper.syncToggle();
    }

    public static void putSoundLoop(int soundLoop) {
        LiveModel.getToggleConfig().soundLoop = soundLoop;
        LiveModel.mRemoteToggleBean.soundLoop = soundLoop;
        RemoteControlHelper.syncToggle();

    }


    /**
     * Saves the game volume, logs it, and syncs it.
     */
    public static void putGameVolume(int gameVolume) {
        LiveModel.getToggleConfig().gameVolume = gameVolume;
        LogUtils.i("gameVolume " + gameVolume);
        LiveModel.mRemoteToggleBean.gameVolume = gameVolume;
        RemoteControlHelper.syncToggle();

    }


    public static void setRemoteControlCameraShadow(int progress, boolean isSend) {
        getToggleConfig().cameraShadow = progress;
    }


}
