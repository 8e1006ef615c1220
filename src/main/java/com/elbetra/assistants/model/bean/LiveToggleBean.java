/*
 * Holds the live-stream settings kept on the device as public, mutable fields on top of
 * LiveBgConfigBean: background and ad rotation, volumes, camera mirroring, rounding and
 * protect/clip rects, cutout colour tuning, music lyrics, recording encode options and editing
 * limits. Callers read and write the fields directly or through accessors, and several accessors
 * normalise values on read, such as minimum intervals, 0–100 volumes turned into gain factors, and
 * resolution that depends on VIP status. The constructor runs reset(true), so for every field that
 * reset touches, a new instance starts with reset's value rather than the field initializer.
 * Grouped reset methods each restore one area, and all of them except reset and resetSound then
 * call LiveModel.resetRemoteToggleBean. The rect toggles read LiveModel.centerPoint and dp80, so
 * those must be set before a rect is switched on.
 */
package com.elbetra.assistants.model.bean;

import android.graphics.RectF;
import android.util.Size;

import androidx.annotation.Keep;

import com.ObdeTix.box.LSOCameraSizeType;
import com.elbetra.assistants.ui.live.camera.camera1.CameraProvider;
import com.elbetra.assistants.ui.live.model.LiveModel;

/**
 * 主要控制一些本地设置
 */
@Keep
public class LiveToggleBean extends LiveBgConfigBean{
    /**
     * Stored as an int flag; isBgAutoSwitch treats only 1 as on, so any other value, such as 2 or
     * -1, reads as off.
     */
    public int bgAutoSwitch = 0; //循环播放背景列表
    public int bgAutoSwitchTime = 3; //循环播放背景列表时间
    public boolean adShow = false; //是否显示广告
    public boolean adAutoSwitch = false; //循环播放广告
    public int adAutoSwitchTime = 3; //循环播放广告时间
    public boolean mirror = false; //镜像
    public boolean round = false; //圆角摄像头
    public boolean isFront = true; //前置摄像头
    public int adVolume = 100; // 广告音量大小
    public int bgVolume = 100; // 播放背景音量大小
    public boolean txVolume = true; // 直播是否有声音
    public int musicVolume = 100; // 音乐音量大小
    public RectF protectRect = new RectF(); //保护区
    public RectF clipRect = new RectF(); //裁剪区

    public int clipType = 0; //-1 无 0裁剪 1多人

    public int resolution = 720;  //分辨率
    public boolean w9h16 = false;
    /**
     * Read through getRecordSize, which never reports less than 720.
     */
    public int recordSize; //录屏尺寸

    public boolean isDisturb = false; //免扰
    public int cameraCutout = 0; //抠图类型-1：无抠图；0：普通抠图；1：真人抠图
    public int multiCutout = 1;
    public int greenIntensity = 60; //普通抠图
    public int greenSpill = 50; //普通抠图
    public int greenSmooth = 10; //普通抠图

    public int redIntensity = 60;
    public int redSpill = 50;
    public int redSmooth = 10;

    public int blueIntensity = 60;
    public int blueSpill = 50;
    public int blueSmooth = 10;

    public int cameraLevel = 60; //腾讯抠图
    public int cameraGreenMin = 0;
    public int cameraGreenMax = 210;
    public int cameraRedMin = 230;
    public int cameraRedMax = 390;
    public int cameraBlueMin = 170;
    public int cameraBlueMax = 260;

    public int multiStrength = 50; //普通的抠图强度
    public int multiGreenMin = 0;
    public int multiGreenMax = 210;
    public int multiRedMin = 230;
    public int multiRedMax = 390;
    public int multiBlueMin = 170;
    public int multiBlueMax = 260;

    public boolean isMultiRound = false; //普通抠图圆角
    public RectF clipMultiRect = new RectF(); //裁剪区
    public RectF clipGameRect = new RectF(); //裁剪区
    public boolean isMoveLimit = false; //移动限制画布
    public boolean isScaleLimit = false; //缩放限制
    public boolean isRotateLimit = true; //旋转限制画布
    public boolean isFastDelete = false; //快速删除
    public boolean isCommBgPlay = false; //背景循环播放

    public boolean isAutoCloseMenu = false; //展开的菜单缩放时收起
    public boolean isVolumeKeyChangeBg = false; //音量键切换背景


    public boolean isShootFull = false; //拍摄全屏

    /**
     * reset writes 2 here and resetMusic writes 0, so the value after a reset depends on which of
     * the two ran.
     */
    public int musicPlayMode = 2; //音乐列表循环、单个循环、顺序播放
    public boolean musicLyric = false; //歌词
    public int musicLyricLine = 0; //歌词单双行
    public String musicLyricColor ="#18CE86"; //歌词颜色

    //混流
    public int bgVague = 0; //背景模糊
    public String musicLyricFontId = ""; //歌词字体
    public String musicLyricFontPath = ""; //歌词字体路径

    //混流
    public boolean isAnimPathAnim = true; //游戏特效
    public boolean isSwitchBgGroupChangeBg = false; //是否 切换背景组 如果切换则 不保存背景切换组的单个的背景图

    //震动
    public boolean isVibratorToggle = true; //震动
    public int videoVolumeStreamType = 3; //音量加减键设置对应的 音量类型 无效的值 再内部 也会纠正为3,只是为了方便外部设置时直接用 这个值作为判断

    //礼物绘制页面
    public boolean isMenuBottom = false; //子菜单绘制的底部

    public boolean isSwitchBgLoop = true; //背景切换页面是否是循环

    public boolean isBgPlayLoop = true; //背景是否顺序播放

    public int personBorder = 1; //真人抠图描边

    public int isCommGjVideoPlay = 0; //视频礼物,进房间是否默认播放

    public int isCommSVGAPlay = 0; //只能在SVGA容器中播放,不影响播放判断的状态,外部判断需要叠加其他状态
    /**
     * Filled by copying in setPreRect; none of the reset methods here clears it.
     */
    public RectF preRect = new RectF();
    public int anchorVolume = 100;
    public int soundLoop = 0; // 是否开启循环播放上 1 为循环播放 0为不循环
    public int soundVolume = 100;
    public int gameVolume = 100;

    //记录是否 开启 美颜美型 时 切换到普通抠图
    public boolean isBeautyAndNorCutout = false;

    /**
     * The correction is written back to the field: a stored 0 or negative value becomes 3 in the
     * field itself, so later direct reads see 3 too. 4, and any other value of 1 or more, passes
     * through unchanged.
     */
    public int getVideoVolumeStreamType() {
        if (videoVolumeStreamType < 1) videoVolumeStreamType = 3;
        return videoVolumeStreamType;
    }

    public int getShootEncodeColorType() {
        return shootEncodeColorType;
    }

    public void setShootEncodeColorType(int shootEncodeColorType) {
        this.shootEncodeColorType = shootEncodeColorType;
    }

    /**
     * True only when shootEncodeColorType is 0, so the int default of 0 that a new instance starts
     * with reads as YUV420P.
     */
    public boolean isYUV420P(){
        return shootEncodeColorType == 0;
    }

    public int getShootEncodeType() {
        return shootEncodeType;
    }

    public void setShootEncodeType(int shootEncodeType) {
        this.shootEncodeType = shootEncodeType;
    }

    /**
     * Tests shootEncodeColorType, the same field isYUV420P reads, so a value of 1 makes this true
     * and isYUV420P false, and any value other than 0 or 1 makes both false.
     */
    public boolean isGoogleEncodeType(){
        return shootEncodeColorType == 1;
    }

    /**
     * No reset method here touches either encode field, so both stay 0 unless a setter changes
     * them.
     */
    public int shootEncodeType; //录屏 编码类型 0默认
    public int shootEncodeColorType; //录屏 编码yuv  0-1

    /**
     * 视频音量加按键 控制的是什么类型的 音量(媒体或通话)
     */
    public boolean isOpenVideoVolumeStreamType(){
        // Only 4 counts as open; 3, which the boolean setter writes for false and the getter falls
        // back to, reads as closed.
        return videoVolumeStreamType == 4;
    }

    public void setVideoVolumeStreamType(boolean videoVolumeStreamType) {
        // Collapses the boolean into the two codes 4 (true) and 3 (false), so passing the value
        // through isOpenVideoVolumeStreamType gives back the same boolean.
        this.videoVolumeStreamType = videoVolumeStreamType ? 4 : 3;
    }

    public boolean isShootFull() {
        return isShootFull;
    }

    public void setShootFull(boolean shootFull) {
        isShootFull = shootFull;
    }

    public boolean isMoveLimit() {
        return isMoveLimit;
    }

    public void setMoveLimit(boolean moveLimit) {
        isMoveLimit = moveLimit;
    }

    public boolean isScaleLimit() {
        return isScaleLimit;
    }

    public void setScaleLimit(boolean scaleLimit) {
        isScaleLimit = scaleLimit;
    }

    public boolean isRotateLimit() {
        return isRotateLimit;
    }

    public void setRotateLimit(boolean rotateLimit) {
        isRotateLimit = rotateLimit;
    }

    public boolean isFastDelete() {
        return isFastDelete;
    }

    public void setFastDelete(boolean fastDelete) {
        isFastDelete = fastDelete;
    }

    public boolean isCommBgPlay() {
        return isCommBgPlay;
    }

    public void setCommBgPlay(boolean commBgPlay) {
        isCommBgPlay = commBgPlay;
    }

    public boolean isAutoCloseMenu() {
        return isAutoCloseMenu;
    }

    public void setAutoCloseMenu(boolean autoCloseMenu) {
        isAutoCloseMenu = autoCloseMenu;
    }

    public int getCameraCutout() {
        return cameraCutout;
    }

    public void setCameraCutout(int cameraCutout) {
        this.cameraCutout = cameraCutout;
    }

    public int getMultiCutout() {
        return multiCutout;
    }

    public void setMultiCutout(int multiCutout) {
        this.multiCutout = multiCutout;
    }

    public int getGreenIntensity() {
        return greenIntensity;
    }

    public void setGreenIntensity(int greenIntensity) {
        this.greenIntensity = greenIntensity;
    }

    public void setGreenSpill(int greenSpill) {
        this.greenSpill = greenSpill;
    }

    public void setGreenSmooth(int greenSmooth) {
        this.greenSmooth = greenSmooth;
    }

    public int getRedIntensity() {
        return redIntensity;
    }

    public void setRedIntensity(int redIntensity) {
        this.redIntensity = redIntensity;
    }

    public int getRedSpill() {
        return redSpill;
    }

    public void setRedSpill(int redSpill) {
        this.redSpill = redSpill;
    }

    public int getRedSmooth() {
        return redSmooth;
    }

    public void setRedSmooth(int redSmooth) {
        this.redSmooth = redSmooth;
    }

    public int getBlueIntensity() {
        return blueIntensity;
    }

    public void setBlueIntensity(int blueIntensity) {
        this.blueIntensity = blueIntensity;
    }

    public int getBlueSpill() {
        return blueSpill;
    }

    public void setBlueSpill(int blueSpill) {
        this.blueSpill = blueSpill;
    }

    public int getBlueSmooth() {
        return blueSmooth;
    }

    public void setBlueSmooth(int blueSmooth) {
        this.blueSmooth = blueSmooth;
    }

    public int getGreenSpill() {
        return greenSpill;
    }

    public int getGreenSmooth() {
        return greenSmooth;
    }

    public int getMultiStrength() {
        return multiStrength;
    }

    public void setMultiStrength(int multiStrength) {
        this.multiStrength = multiStrength;
    }

    public int getMultiGreenMin() {
        return multiGreenMin;
    }

    public void setMultiGreenMin(int multiGreenMin) {
        this.multiGreenMin = multiGreenMin;
    }

    public int getMultiGreenMax() {
        return multiGreenMax;
    }

    public void setMultiGreenMax(int multiGreenMax) {
        this.multiGreenMax = multiGreenMax;
    }

    public int getMultiRedMin() {
        return multiRedMin;
    }

    public void setMultiRedMin(int multiRedMin) {
        this.multiRedMin = multiRedMin;
    }

    public int getMultiRedMax() {
        return multiRedMax;
    }

    public void setMultiRedMax(int multiRedMax) {
        this.multiRedMax = multiRedMax;
    }

    public int getMultiBlueMin() {
        return multiBlueMin;
    }

    public void setMultiBlueMin(int multiBlueMin) {
        this.multiBlueMin = multiBlueMin;
    }

    public int getMultiBlueMax() {
        return multiBlueMax;
    }

    public void setMultiBlueMax(int multiBlueMax) {
        this.multiBlueMax = multiBlueMax;
    }

    public boolean isDisturb() {
        return isDisturb;
    }

    public void setDisturb(boolean disturb) {
        isDisturb = disturb;
    }

    public LiveToggleBean(){
        // Field initializers run before this body, so reset(true) overwrites several of them on
        // every new bean. For example, resolution 720 becomes 1080, cameraCutout 0 becomes 1,
        // multiStrength 50 becomes 60 and isRotateLimit true becomes false.
        reset(true);
    }

    public int getBgAutoSwitch() {
        return bgAutoSwitch;
    }

    public boolean isBgAutoSwitch() {
        return bgAutoSwitch == 1;
    }

    public void setBgAutoSwitch(int bgAutoSwitch) {
        this.bgAutoSwitch = bgAutoSwitch;
    }

    public int getBgAutoSwitchTime() {
        // Non-positive stored values are reported as 1 without changing the field: 0 or -5 give 1,
        // and 3 gives 3.
        return bgAutoSwitchTime <= 0 ?1 : bgAutoSwitchTime;
    }

    public void setBgAutoSwitchTime(int bgAutoSwitchTime) {
        this.bgAutoSwitchTime = bgAutoSwitchTime;
    }

    public boolean isAdShow() {
        return adShow;
    }

    public void setAdShow(boolean adShow) {
        this.adShow = adShow;
    }

    public boolean isAdAutoSwitch() {
        return adAutoSwitch;
    }

    public void setAdAutoSwitch(boolean adAutoSwitch) {
        this.adAutoSwitch = adAutoSwitch;
    }

    public int getAdAutoSwitchTime() {
        // Same read-time clamp as getBgAutoSwitchTime, so a stored 0 yields 1.
        return adAutoSwitchTime <= 0 ? 1 : adAutoSwitchTime;
    }

    public void setAdAutoSwitchTime(int adAutoSwitchTime) {
        this.adAutoSwitchTime = adAutoSwitchTime;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isRound() {
        return round;
    }

    public void setRound(boolean round) {
        this.round = round;
    }


    public float getRealAdVolume() {
        // Turns the 0–100 percentage into a gain factor, so 75 becomes 0.75. Nothing clamps it, so
        // a stored 150 would yield 1.5.
        return (float)adVolume/100f;
    }

    public int getAdVolume() {
        return adVolume;
    }

    public void setAdVolume(int adVolume) {
        this.adVolume = adVolume;
    }

    public float getRealBgVolume() {
        // Same percentage-to-factor conversion as getRealAdVolume.
        return (float)bgVolume/100f;
    }

    public int getBgVolume() {
        return bgVolume;
    }

    public void setBgVolume(int bgVolume) {
        this.bgVolume = bgVolume;
    }

    public boolean isTxVolume() {
        return txVolume;
    }

    public void setTxVolume(boolean txVolume) {
        this.txVolume = txVolume;
    }

    public float getRealMusicVolume() {
        // Same percentage-to-factor conversion as getRealAdVolume.
        return (float)musicVolume/100f;
    }

    public int getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(int musicVolume) {
        this.musicVolume = musicVolume;
    }

    public boolean isProtectRect() {
        // The protect area counts as on whenever the rect is non-empty. RectF.isEmpty is true when
        // left >= right or top >= bottom, so the all-zero rect left by setEmpty means off.
        return !protectRect.isEmpty();
    }

    public void setProtectRect(boolean open) {
        if(open){
            // Builds a square 2 × dp80 wide centred on LiveModel.centerPoint; a centre of (500,
            // 800) with dp80 of 200 gives (300, 600, 700, 1000). It re-centres even when a rect
            // was already set, and it mutates the current protectRect object, which may be one
            // handed in through setProtectRect(RectF).
            protectRect.set(LiveModel.centerPoint.x - LiveModel.dp80,LiveModel.centerPoint.y - LiveModel.dp80,LiveModel.centerPoint.x + LiveModel.dp80, LiveModel.centerPoint.y + LiveModel.dp80);
        }else protectRect.setEmpty();
    }

    public boolean isClipRect() {
        return !clipRect.isEmpty();
    }

    public void setClipRect(boolean open) {
        if(open){
            // Unlike the other rect toggles, switching on keeps an existing non-empty clip area,
            // so an adjusted rect survives; only an empty rect gets the default centred square.
            if(clipRect.isEmpty()){
                clipRect.set(LiveModel.centerPoint.x - LiveModel.dp80,LiveModel.centerPoint.y - LiveModel.dp80,LiveModel.centerPoint.x + LiveModel.dp80,LiveModel.centerPoint.y + LiveModel.dp80);
            }
        }else clipRect.setEmpty();
    }
    public boolean isClipMultiRect() {
        return !clipMultiRect.isEmpty();
    }

    public void setClipMultiRect(boolean open) {
        if(open){
            // Always re-centres to the default square and discards any earlier position, as
            // setProtectRect(true) does.
            clipMultiRect.set(LiveModel.centerPoint.x - LiveModel.dp80,LiveModel.centerPoint.y - LiveModel.dp80,LiveModel.centerPoint.x + LiveModel.dp80,LiveModel.centerPoint.y + LiveModel.dp80);
        }else clipMultiRect.setEmpty();
    }
    public boolean isClipGameRect() {
        return !clipGameRect.isEmpty();
    }

    public void setClipGameRect(boolean open) {
        if(open){
            // Same default centred square as setClipMultiRect, replacing any earlier game clip
            // area.
            clipGameRect.set(LiveModel.centerPoint.x - LiveModel.dp80,LiveModel.centerPoint.y - LiveModel.dp80,LiveModel.centerPoint.x + LiveModel.dp80,LiveModel.centerPoint.y + LiveModel.dp80);
        }else clipGameRect.setEmpty();
    }

    public void setPreRect(RectF bs){
        // Copies the coordinates into the existing preRect rather than keeping the caller's
        // object, so later changes to bs do not reach this bean.
        preRect.set(bs);
    }

    public RectF getPreRect(){
        // When the field is null, a new rect is created and stored, so every later caller gets
        // that same instance.
        if(preRect == null)preRect = new RectF();
        return preRect;
    }
    public LSOCameraSizeType getPreviewSize() {
        // 1080 is granted only to super VIP users, and others fall back to 720P. 640 maps to 640P,
        // and every other value, including 720, maps to 720P. For example, a stored 1080 for a
        // non-VIP user gives TYPE_720P.
        if(resolution == 1080){
            if(UserInfo.isSuperVip()){
                return LSOCameraSizeType.TYPE_1080P;
            }
            return LSOCameraSizeType.TYPE_720P;
        }else if(resolution == 640) return LSOCameraSizeType.TYPE_640P;

        return LSOCameraSizeType.TYPE_720P;
    }

    public Size getPreviewSize1() {
        // Same decision table as getPreviewSize, but it returns CameraProvider Size constants; the
        // 640 case returns CameraProvider.size540.
        if(resolution == 1080){
            if(UserInfo.isSuperVip()){
                return CameraProvider.size1080;
            }
            return CameraProvider.size720;
        }else if(resolution == 640) return CameraProvider.size540;
        return CameraProvider.size720;
    }
    public int getPreviewSizeInt(){
        // Returns the raw stored value with no VIP check, unlike getResolution, so it can report
        // 1080 for a non-VIP user; is1080 below also reads the raw value.
        return resolution;
    }

    public void setPreviewSize(int type) {
        this.resolution = type;
    }

    public boolean is1080(){
        return resolution == 1080;
    }

    public boolean isW9h16() {
        return w9h16;
    }

    public void setW9h16(boolean w9h16) {
        this.w9h16 = w9h16;
    }

    public int getResolution() {
        // Applies the VIP downgrade to the number itself: a stored 1080 reads as 720 for non-VIP
        // users and stays 1080 for super VIP users, while 640, 720 or any other value comes back
        // unchanged.
        if(resolution == 1080){
            if(UserInfo.isSuperVip()) return resolution;
            return 720;
        }else
            return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setMusicPlayMode(int musicLoop) {
        this.musicPlayMode = musicLoop;
    }
    public int getMusicLyricLine(){
        return musicLyricLine;
    }

    public void setMusicLyricLine(int musicLyricLine) {
        this.musicLyricLine = musicLyricLine;
    }

    public String getMusicLyricColor(){
        // A null colour reads as "#6295FF", which differs from the "#18CE86" written by the field
        // initializer and the reset methods.
        return musicLyricColor == null ?"#6295FF" : musicLyricColor;
    }

    public void setMusicLyricColor(String musicLyricColor){
        this.musicLyricColor = musicLyricColor;
    }

    public int getMusicPlayMode() {
        return musicPlayMode;
    }

    public boolean isMusicLyric() {
        return musicLyric;
    }

    public void setMusicLyric(boolean musicLyric) {
        this.musicLyric = musicLyric;
    }

    public void setProtectRect(RectF mRect) {
        // Stores the caller's object itself, so the bean and the caller share one RectF;
        // setProtectRect(boolean), reset and resetCamera then mutate that same object in place.
        this.protectRect = mRect;
    }

    public void setClipRect(RectF mRect) {
        // Shares the caller's RectF the same way; setClipRect(boolean), reset and resetCamera
        // mutate it in place.
        this.clipRect = mRect;
    }

    public RectF getProtectRect(){
        // For a null field this returns a new empty rect without storing it, so edits to the
        // returned rect are lost; the three getters below behave the same way.
        return protectRect == null ? new RectF() : protectRect;
    }

    public RectF getClipRect(){
        return  clipRect == null ? new RectF() : clipRect;
    }

    public RectF getClipMultiRect(){
        return  clipMultiRect == null ? new RectF() : clipMultiRect;
    }
    public RectF getClipGameRect(){
        return  clipGameRect == null ? new RectF() : clipGameRect;
    }

    public int getCameraLevel() {
        return cameraLevel;
    }

    public void setCameraLevel(int cameraLevel) {
        this.cameraLevel = cameraLevel;
    }

    public int getCameraGreenMin() {
        return cameraGreenMin;
    }

    public void setCameraGreenMin(int cameraGreenMin) {
        this.cameraGreenMin = cameraGreenMin;
    }

    public int getCameraGreenMax() {
        return cameraGreenMax;
    }

    public void setCameraGreenMax(int cameraGreenMax) {
        this.cameraGreenMax = cameraGreenMax;
    }

    public int getCameraRedMin() {
        return cameraRedMin;
    }

    public void setCameraRedMin(int cameraRedMin) {
        this.cameraRedMin = cameraRedMin;
    }

    public int getCameraRedMax() {
        return cameraRedMax;
    }

    public void setCameraRedMax(int cameraRedMax) {
        this.cameraRedMax = cameraRedMax;
    }

    public int getCameraBlueMin() {
        return cameraBlueMin;
    }

    public void setCameraBlueMin(int cameraBlueMin) {
        this.cameraBlueMin = cameraBlueMin;
    }

    public int getCameraBlueMax() {
        return cameraBlueMax;
    }

    public void setCameraBlueMax(int cameraBlueMax) {
        this.cameraBlueMax = cameraBlueMax;
    }

    public int getBgVague() {
        return bgVague;
    }

    public void setBgVague(int bgVague) {
        this.bgVague = bgVague;
    }

    public String getMusicLyricFontId() {
        // A null id reads as an empty string, while getMusicLyricFontPath has no such guard and
        // returns the field as it is.
        return musicLyricFontId == null ? "" : musicLyricFontId;
    }

    public void setMusicLyricFontId(String musicLyricFontId) {
        this.musicLyricFontId = musicLyricFontId;
    }

    public String getMusicLyricFontPath() {
        return musicLyricFontPath;
    }

    public void setMusicLyricFontPath(String musicLyricFontPath) {
        this.musicLyricFontPath = musicLyricFontPath;
    }

    public int getRecordSize() {
        // Never returns below 720: an unset 0 gives 720, while 1080 passes through.
        return Math.max(recordSize, 720);
    }

    /**
     * Restores defaults across background, ad, volume, camera, cutout, music and editing groups,
     * starting with resetBgConfig from the superclass. isReStart controls only resolution and
     * aspect, and the constructor passes true. Unlike the narrower reset methods, this one does
     * not call LiveModel.resetRemoteToggleBean.
     */
    public void reset(boolean isReStart){
        resetBgConfig();
        bgAutoSwitch = 0; //循环播放背景列表
        bgAutoSwitchTime = 3; //循环播放背景列表时间
        adShow = false; //是否显示广告
        adAutoSwitch = false; //循环播放广告
        adAutoSwitchTime = 3; //循环播放广告时间
        mirror = false; //镜像
        round = false; //圆角摄像头
        adVolume = 100; // 广告音量大小
        bgVolume = 100; // 播放背景音量大小
        txVolume = true; // 直播是否有声音
        musicVolume = 100; // 音乐音量大小
        protectRect.setEmpty(); //保护区
        clipRect.setEmpty(); // 裁剪区


        if(isReStart){
            // Only a restart sets resolution, and it sets 1080 rather than the field's 720
            // default; getResolution and the preview getters still drop it to 720 for non-VIP
            // users.
            resolution = 1080;
            w9h16 = false;
        }
        //音乐
        musicPlayMode = 2; //音乐列表循环、单个循环
        musicLyric = false; //歌词

        isDisturb = false; //免扰
        // Sets 1, which the field comment lists as real-person cutout, whereas resetCamera sets 0.
        cameraCutout = 1; //抠图
        multiCutout = 1;
        // Restores only the tuning set for the active mode: the green, red and blue intensity,
        // spill and smooth values when LiveModel.isHuoShanLive is true, otherwise the camera level
        // and colour bounds. The other set keeps whatever it held.
        if(LiveModel.isHuoShanLive){
            greenIntensity = 60;
            greenSpill = 50;
            greenSmooth = 10;

            redIntensity = 60;
            redSpill = 50;
            redSmooth = 10;

            blueIntensity = 60;
            blueSpill = 50;
            blueSmooth = 10;
        }else {
            cameraLevel = 60;
            cameraGreenMin = 0;
            cameraGreenMax = 210;
            cameraRedMin = 230;
            cameraRedMax = 390;
            cameraBlueMin = 170;
            cameraBlueMax = 260;
        }
        // Resets to 60, not the field initializer's 50.
        multiStrength = 60;
        multiGreenMin = 0;
        multiGreenMax = 210;
        multiRedMin = 230;
        multiRedMax = 390;
        multiBlueMin = 170;
        multiBlueMax = 260;
        isShootFull = false;
        isMoveLimit = false;
        isScaleLimit = false;
        // Turns rotation limiting off even though the field initializer sets it on, so every new
        // bean starts with false.
        isRotateLimit = false;
        isFastDelete = false;
        isCommBgPlay = false;
        isAutoCloseMenu = false;
        musicLyricLine = 0;
        musicLyricColor ="#18CE86";
        bgVague = 0;
        isVibratorToggle = true;
        isCommGjVideoPlay = 0;
        isCommSVGAPlay = 0;
    }
    /**
     * Resets only background and ad playback settings, then asks LiveModel to reset its remote
     * toggle bean; resetCamera, resetMusic and resetSetting end with the same call.
     */
    public void resetBgAndAd(){
        bgAutoSwitch = 0; //循环播放背景列表
        bgAutoSwitchTime = 3; //循环播放背景列表时间
        adShow = false; //是否显示广告
        adAutoSwitch = false; //循环播放广告
        adAutoSwitchTime = 3; //循环播放广告时间
        adVolume = 100; // 广告音量大小
        bgVolume = 100; // 播放背景音量大小
        isCommBgPlay = false;
        bgVague = 0;
        isSwitchBgGroupChangeBg = false;
        isSwitchBgLoop = true;
        LiveModel.resetRemoteToggleBean();
    }

    /**
     * Besides the fields declared here, this also clears cameraDelayTime and cameraAlpha, which
     * are inherited, and sets personBorder back to 1 and cameraShadow to 0.
     */
    public void resetCamera(){
        mirror = false; //镜像
        round = false; //圆角摄像头
        protectRect.setEmpty(); //保护区
        clipRect.setEmpty(); // 裁剪区

        // Sets 0, which the field comment lists as ordinary cutout, whereas reset sets 1.
        cameraCutout = 0; //抠图
        if(LiveModel.isHuoShanLive){
            greenIntensity = 60;
            greenSpill = 50;
            greenSmooth = 10;

            redIntensity = 60;
            redSpill = 50;
            redSmooth = 10;

            blueIntensity = 60;
            blueSpill = 50;
            blueSmooth = 10;
        }else {
            cameraLevel = 60;
            cameraGreenMin = 0;
            cameraGreenMax = 210;
            cameraRedMin = 230;
            cameraRedMax = 390;
            cameraBlueMin = 170;
            cameraBlueMax = 260;
        }
        cameraDelayTime = 0;
        cameraAlpha = 0;
        personBorder = 1;
        cameraShadow = 0;
        LiveModel.resetRemoteToggleBean();
    }

    public void resetMusic() {
        musicLyric = false; //歌词
        musicLyricLine = 0;
        musicLyricColor ="#18CE86";
        musicVolume = 100; // 音乐音量大小
        // Sets play mode 0, whereas the field initializer and reset use 2.
        musicPlayMode = 0; //音乐列表循环、单个循环
        musicLyricFontId = "";
        musicLyricFontPath = "";
        LiveModel.resetRemoteToggleBean();
    }

    public void resetSound() {
        // This is the only partial reset that does not call LiveModel.resetRemoteToggleBean.
        soundLoop = 0;
        soundVolume = 100;
    }

    public void resetSetting(){
        // Always restores resolution 1080 and stream code 3, and code 3 reads as not open in
        // isOpenVideoVolumeStreamType.
        resolution = 1080;
        w9h16 = false;
        isDisturb = false; //免扰
        videoVolumeStreamType = 3;
        isMoveLimit = false;
        isScaleLimit = false;
        isRotateLimit = false;
        isFastDelete = false;
        isCommBgPlay = false;
        isAutoCloseMenu = false;
        isMenuBottom = false;
        LiveModel.resetRemoteToggleBean();
    }

    @Override
    public String toString() {
        // Some log labels differ from the field names: cameraStrength prints greenIntensity,
        // musicPlayType prints musicPlayMode, and mRect repeats protectRect. The superclass's text
        // follows after a newline and a tab.
        return "LiveToggleBean{" +
                "bgAutoSwitch=" + bgAutoSwitch +
                ", bgAutoSwitchTime=" + bgAutoSwitchTime +
                ", adShow=" + adShow +
                ", adAutoSwitch=" + adAutoSwitch +
                ", adAutoSwitchTime=" + adAutoSwitchTime +
                ", mirror=" + mirror +
                ", round=" + round +
                ", adVolume=" + adVolume +
                ", bgVolume=" + bgVolume +
                ", txVolume=" + txVolume +
                ", musicVolume=" + musicVolume +
                ", protectRect=" + protectRect +
                ", mRect=" + protectRect +
                ", resolution=" + resolution +
                ", w9h16=" + w9h16 +
                ", musicPlayType=" + musicPlayMode +
                ", musicLyric=" + musicLyric +
                ", isDisturb=" + isDisturb +
                "\n\t" +
                ", cameraCutout=" + cameraCutout +
                ", multiCutout=" + multiCutout +
                ", cameraStrength=" + greenIntensity +
                ", musicLyricLine=" + musicLyricLine +
                ", musicLyricColor=" + musicLyricColor +
                ", bgVague=" + bgVague +
                ", isSwitchBgGroupChangeBg=" + isSwitchBgGroupChangeBg +
                '}' + "\n\t"+  super.toString();
    }

    public boolean isManMarkLine(){
        // The real-person border counts as on only when personBorder is 1, its default.
        return personBorder == 1;
    }

    public void resetGj() {
        isCommGjVideoPlay = 0;
    }
    public void resetSVGA() {
        isCommSVGAPlay = 0;
    }
    public boolean isCommGjVideoPlay() {
        // These int flags count as on only at exactly 1; resetGj and resetSVGA set them back to 0.
        return isCommGjVideoPlay == 1;
    }
    public boolean isCommSVGAPlay() {
        return isCommSVGAPlay == 1;
    }

    public float getRealSoundVolme() {
        // soundVolume and gameVolume use the same percent-to-factor conversion as getRealAdVolume;
        // no reset method here restores gameVolume.
        return (float) soundVolume/100f;
    }
    public float getRealGameVolme() {
        return (float) gameVolume/100f;
    }

    /**0,边缘
     * 1,剪切
     */
    public int cameraShadow;

}
