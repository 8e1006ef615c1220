/*
 * Holds one user's live-stream switches and tuning values: background and ad auto-switching,
 * volumes, portrait mirror and round shape, keying strength and colour ranges for single and
 * multi-person cutout, protect, clip and clone rectangles, output resolution and ratio, and music
 * lyric styling. The constructor runs reset(true), so many field initializers are overwritten at
 * once; for example resolution becomes 1080, cameraCutout 1 and isRotateLimit false. Several
 * partial reset methods each restore one group of settings and then call
 * LiveModel.resetRemoteToggleBean(). Resolution getters fall back from 1080 to 720 unless
 * UserInfo.isSuperVip() is true. The boolean rectangle setters build a square of side 2 ×
 * LiveModel.dp80 around LiveModel.centerPoint, and an empty rectangle means the feature is off.
 */
package com.elbetra.assistants.model.bean;

import android.graphics.RectF;
import android.util.Size;

import androidx.annotation.Keep;

import com.ObdeTix.box.LSOCameraSizeType;
import com.elbetra.assistants.ui.live.camera.camera1.CameraProvider;
import com.elbetra.assistants.ui.live.model.LiveModel;

/**
 * 用户直播开关配置
 */
@Keep
public class ShootLiveToggleBean extends LiveBgConfigBean {


    /**
     * 背景视频自动切换
     */
    public int bgAutoSwitch = 0;
    /**
     * 背景视频自动切换时间
     */
    public int bgAutoSwitchTime = 3;
    /**
     * 广告开关
     */
    public boolean adShow = false;
    /**
     * 广告自动切换
     */
    public boolean adAutoSwitch = false;
    /**
     * 广告自动切换时间
     */
    public int adAutoSwitchTime = 3;
    /**
     * 人像镜像
     */
    public boolean mirror = false;
    /**
     * 人像圆形
     */
    public boolean round = false;
    /**
     * 是否是前置摄像头
     */
    public boolean isFront = true;
    /**
     * 广告音量
     */
    public int adVolume = 100;
    /**
     * 背景音量
     */
    public int bgVolume = 100;
    public boolean txVolume = true;
    /**
     * 音乐音量
     */
    public int musicVolume = 100;
    /**
     * 保护矩形
     */
    public RectF protectRect = new RectF();
    /**
     * 裁剪矩形
     */
    public RectF clipRect = new RectF();
    /**
     * 视频分辨率
     */
    public int resolution = 720;
    /**
     * 视频是不是9:16比例
     */
    public boolean w9h16 = false;

    /**
     * 录制视频用
     */
    public int recordSize;

    /**
     * 勿扰模式
     */
    public boolean isDisturb = false;
    /**
     * Starts at 0 here, but the constructor's reset(true) sets it to 1; resetCamera() puts it back
     * to 0.
     */
    public int cameraCutout = 0;
    public int multiCutout = 1;
    /**
     * Initialized to 50, but reset() and resetCamera() both set it to 60, so a new instance holds
     * 60.
     */
    public int cameraLevel = 50;
    /**
     * 绿度调节
     */
    public int cameraGreenMin = 0;
    /**
     * Each colour uses a min/max pair; reset() and resetCamera() restore the same pairs as these
     * initializers.
     */
    public int cameraGreenMax = 210;
    /**
     * 红度调节
     */
    public int cameraRedMin = 230;
    public int cameraRedMax = 390;
    /**
     * 蓝度调节
     */
    public int cameraBlueMin = 170;
    public int cameraBlueMax = 260;
    /**
     * 多人抠图强度与颜色调节
     */
    public int multiStrength = 50;
    /**
     * The multi-person colour pairs match the camera pairs; reset() restores them, but
     * resetCamera() leaves them untouched.
     */
    public int multiGreenMin = 0;
    public int multiGreenMax = 210;
    public int multiRedMin = 230;
    public int multiRedMax = 390;
    public int multiBlueMin = 170;
    public int multiBlueMax = 260;

    /**
     * 多人圆形
     */
    public boolean isMultiRound = false;


    /**
     * 克隆矩形
     */
    public RectF clipMultiRect = new RectF();
    /**
     * 移动限制
     */
    public boolean isMoveLimit = false;
    /**
     * 缩放限制
     */
    public boolean isScaleLimit = false;

    /**
     * 旋转限制
     */
    public boolean isRotateLimit = true;

    /**
     * 选中背景快速删除
     */
    public boolean isFastDelete = false;
    /**
     * Cleared by reset(), resetBgAndAd() and resetSetting().
     */
    public boolean isCommBgPlay = false;
    /**
     * 自动收起菜单
     */
    public boolean isAutoCloseMenu = false;

    /**
     * 视频全屏
     */
    public boolean isShootFull = false;

    /**
     * 音乐播放模式
     */
    public int musicPlayMode = 2;
    /**
     * 音乐歌词
     */
    public boolean musicLyric = false;
    /**
     * 音乐歌词行数
     */
    public int musicLyricLine = 0;

    /**
     * 音乐歌词颜色
     */
    public String musicLyricColor = "#18CE86";

    /**
     * 背景虚化
     */
    public int bgVague = 0;

    /**
     * 音乐歌词字体id
     */
    public String musicLyricFontId = "";

    /**
     * 音乐歌词字体地址
     */
    public String musicLyricFontPath = "";

    /**
     * 是否是路径动画
     */
    public boolean isAnimPathAnim = true;

    /**
     * 切换背景更新背景组id
     */
    public boolean isSwitchBgGroupChangeBg = false;

    /**
     * 音量键切换功能
     */
    public boolean isVolumeKeyChangeBg = false;
    /**
     * 震动切换
     */
    public boolean isVibratorToggle = true;

    /**
     * 视频播放音量调节
     * 3-正常 4-视频音量 默认播放正常
     */
    public int videoVolumeStreamType = 3;

    /**
     * 菜单是否显示底部
     */
    public boolean isMenuBottom = false;
    /**
     * This flag and the next one are restored to true only by resetBgAndAd(); reset() never
     * touches them.
     */
    public boolean isSwitchBgLoop = true;
    public boolean isBgPlayLoop = true;
    /**
     * 人像指引线
     */
    public int personBorder = 1;

    /**
     * reset(true) runs after the field initializers, so the values it assigns are what a fresh
     * instance holds. Fields that reset leaves alone keep their initializers, such as
     * videoVolumeStreamType, isMenuBottom, the loop flags and the lyric font fields.
     */
    public ShootLiveToggleBean() {
        reset(true);
    }

    /**
     * Any stored value below 1, such as 0 or -1, is rewritten to 3 before returning, so this
     * getter also changes the field.
     */
    public int getVideoVolumeStreamType() {
        if (videoVolumeStreamType < 1) {
            videoVolumeStreamType = 3;
        }
        return videoVolumeStreamType;
    }

    /**
     * Only 4 counts as on; 3 and any other value read as off.
     */
    public boolean isOpenVideoVolumeStreamType() {
        return videoVolumeStreamType == 4;
    }

    /**
     * Stores 4 for on and 3 for off, the two values isOpenVideoVolumeStreamType() tells apart.
     */
    public void setVideoVolumeStreamType(boolean open) {
        videoVolumeStreamType = open ? 4 : 3;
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

    public int getCameraLevel() {
        return cameraLevel;
    }

    public void setCameraLevel(int cameraLevel) {
        this.cameraLevel = cameraLevel;
    }

    public int getMultiStrength() {
        return multiStrength;
    }

    public void setMultiStrength(int multiStrength) {
        this.multiStrength = multiStrength;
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

    public boolean isDisturb() {
        return isDisturb;
    }

    public void setDisturb(boolean disturb) {
        isDisturb = disturb;
    }

    public int getBgAutoSwitch() {
        return bgAutoSwitch;
    }

    /**
     * Only the value 1 means on; getBgAutoSwitch() returns the raw int for callers that store
     * other codes.
     */
    public boolean isBgAutoSwitch() {
        return bgAutoSwitch == 1;
    }

    public void setBgAutoSwitch(int bgAutoSwitch) {
        this.bgAutoSwitch = bgAutoSwitch;
    }

    /**
     * Values of 0 or below read as 1 without changing the field; for example, 0 gives 1 and 5
     * gives 5.
     */
    public int getBgAutoSwitchTime() {
        return bgAutoSwitchTime <= 0 ? 1 : bgAutoSwitchTime;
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

    /**
     * Same clamp as the background time: a stored -2 reads as 1, and positive values pass through.
     */
    public int getAdAutoSwitchTime() {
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

    /**
     * Turns the 0–100 percentage into a factor, for example 50 → 0.5f; nothing clamps it, so 150
     * gives 1.5f.
     */
    public float getRealAdVolume() {
        return adVolume / 100f;
    }

    public int getAdVolume() {
        return adVolume;
    }

    public void setAdVolume(int adVolume) {
        this.adVolume = adVolume;
    }

    public float getRealBgVolume() {
        return bgVolume / 100f;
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
        return musicVolume / 100f;
    }

    public int getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(int musicVolume) {
        this.musicVolume = musicVolume;
    }

    /**
     * On means non-empty; RectF.isEmpty() is true when left >= right or top >= bottom, which is
     * what setEmpty() produces.
     */
    public boolean isProtectRect() {
        return !protectRect.isEmpty();
    }

    /**
     * 是否开启保护矩形
     *
     * @param open 是否开启
     */
    public void setProtectRect(boolean open) {
        // Always overwrites any earlier rectangle with the default square; with dp80 = 80 and
        // centre (540, 960) it becomes (460, 880, 620, 1040).
        if (open) {
            protectRect.set(LiveModel.centerPoint.x - LiveModel.dp80, LiveModel.centerPoint.y - LiveModel.dp80,
                    LiveModel.centerPoint.x + LiveModel.dp80, LiveModel.centerPoint.y + LiveModel.dp80);
        } else {
            protectRect.setEmpty();
        }
    }

    public boolean isClipRect() {
        return !clipRect.isEmpty();
    }

    /**
     * 是否开启裁剪矩形
     *
     * @param open 是否开启
     */
    public void setClipRect(boolean open) {
        if (open) {
            // Unlike the protect and clone setters, an existing non-empty clip rectangle is kept
            // when the feature is switched on again, so an adjusted clip survives an off-and-on
            // cycle only if it was never emptied.
            if (clipRect.isEmpty()) {
                clipRect.set(LiveModel.centerPoint.x - LiveModel.dp80, LiveModel.centerPoint.y - LiveModel.dp80,
                        LiveModel.centerPoint.x + LiveModel.dp80, LiveModel.centerPoint.y + LiveModel.dp80);
            }
        } else {
            clipRect.setEmpty();
        }
    }

    public boolean isClipMultiRect() {
        return !clipMultiRect.isEmpty();
    }

    /**
     * 是否开启克隆矩形
     *
     * @param open 是否开启
     */
    public void setClipMultiRect(boolean open) {
        // Like setProtectRect(boolean), switching on always replaces the clone rectangle with the
        // default centred square.
        if (open) {
            clipMultiRect.set(LiveModel.centerPoint.x - LiveModel.dp80, LiveModel.centerPoint.y - LiveModel.dp80,
                    LiveModel.centerPoint.x + LiveModel.dp80, LiveModel.centerPoint.y + LiveModel.dp80);
        } else {
            clipMultiRect.setEmpty();
        }
    }

    public LSOCameraSizeType getPreviewSize() {
        // 1080 is granted only to super VIPs; other users drop to 720P. 640 maps to TYPE_640P, and
        // any other value, such as 480, also falls back to 720P.
        if (resolution == 1080) {
            if (UserInfo.isSuperVip()) {
                return LSOCameraSizeType.TYPE_1080P;
            }
            return LSOCameraSizeType.TYPE_720P;
        } else if (resolution == 640) {
            return LSOCameraSizeType.TYPE_640P;
        }
        return LSOCameraSizeType.TYPE_720P;
    }

    /**
     * Follows the same branches as getPreviewSize() but returns a CameraProvider size, and here
     * 640 maps to size540.
     */
    public Size getPreviewSize1() {
        if (resolution == 1080) {
            if (UserInfo.isSuperVip()) {
                return CameraProvider.size1080;
            }
            return CameraProvider.size720;
        } else if (resolution == 640) {
            return CameraProvider.size540;
        }
        return CameraProvider.size720;
    }

    /**
     * Returns the raw stored value without the VIP check that getResolution() applies.
     */
    public int getPreviewSizeInt() {
        return resolution;
    }

    public void setPreviewSize(int previewSize) {
        this.resolution = previewSize;
    }

    /**
     * Checks the stored value only, so it is true for non-VIP users even though getResolution()
     * gives them 720.
     */
    public boolean is1080() {
        return resolution == 1080;
    }

    public boolean isW9h16() {
        return w9h16;
    }

    public void setW9h16(boolean w9h16) {
        this.w9h16 = w9h16;
    }

    public int getResolution() {
        // For example, stored 1080 returns 1080 for a super VIP and 720 otherwise; 640 is returned
        // as is.
        if (resolution == 1080) {
            if (UserInfo.isSuperVip()) {
                return resolution;
            }
            return 720;
        }
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setMusicPlayMode(int musicPlayMode) {
        this.musicPlayMode = musicPlayMode;
    }

    public int getMusicLyricLine() {
        return musicLyricLine;
    }

    public void setMusicLyricLine(int musicLyricLine) {
        this.musicLyricLine = musicLyricLine;
    }


    public String getMusicLyricColor() {
        // A null colour falls back to a different hex value from the field's own default and the
        // one the reset methods write.
        return musicLyricColor == null ? "#6295FF" : musicLyricColor;
    }

    public void setMusicLyricColor(String musicLyricColor) {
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

    public void setProtectRect(RectF rect) {
        // Keeps the caller's object itself, so later setProtectRect(boolean) calls change that
        // same instance.
        protectRect = rect;
    }

    public void setClipRect(RectF rect) {
        clipRect = rect;
    }


    public RectF getProtectRect() {
        // A null field gives a new empty RectF that is not stored, so changes made to it are lost.
        return protectRect == null ? new RectF() : protectRect;
    }

    public RectF getClipRect() {
        return clipRect == null ? new RectF() : clipRect;
    }

    public RectF getClipMultiRect() {
        return clipMultiRect == null ? new RectF() : clipMultiRect;
    }

    public int getBgVague() {
        return bgVague;
    }

    public void setBgVague(int bgVague) {
        this.bgVague = bgVague;
    }


    public String getMusicLyricFontId() {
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

    /**
     * 是否显示人像指引线
     */
    public boolean isManMarkLine() {
        // Only personBorder == 1 shows the guide line; resetCamera() restores 1.
        return personBorder == 1;
    }

    public int getRecordSize() {
        // At least 720: an unset value of 0 gives 720, and 1080 stays 1080.
        return Math.max(recordSize, 720);
    }

    /**
     * 重置
     *
     * @param isReStart 是否同时重置分辨率与比例
     */
    public void reset(boolean isReStart) {
        // The inherited background config is reset first, then this class's own fields.
        resetBgConfig();
        bgAutoSwitch = 0;
        bgAutoSwitchTime = 3;
        adShow = false;
        adAutoSwitch = false;
        adAutoSwitchTime = 3;
        mirror = false;
        round = false;
        adVolume = 100;
        bgVolume = 100;
        txVolume = true;
        musicVolume = 100;
        protectRect.setEmpty();
        clipRect.setEmpty();
        // With isReStart false, the chosen resolution and 9:16 flag survive the reset.
        if (isReStart) {
            resolution = 1080;
            w9h16 = false;
        }
        musicPlayMode = 2;
        musicLyric = false;
        isDisturb = false;
        cameraCutout = 1;
        multiCutout = 1;
        cameraLevel = 60;
        multiStrength = 60;
        cameraGreenMin = 0;
        cameraGreenMax = 210;
        cameraRedMin = 230;
        cameraRedMax = 390;
        cameraBlueMin = 170;
        cameraBlueMax = 260;
        multiGreenMin = 0;
        multiGreenMax = 210;
        multiRedMin = 230;
        multiRedMax = 390;
        multiBlueMin = 170;
        multiBlueMax = 260;
        isShootFull = false;
        isMoveLimit = false;
        isScaleLimit = false;
        isRotateLimit = false;
        isFastDelete = false;
        isCommBgPlay = false;
        isAutoCloseMenu = false;
        musicLyricLine = 0;
        musicLyricColor = "#18CE86";
        bgVague = 0;
        isVibratorToggle = true;
    }

    public void resetBgAndAd() {
        // Restores the background and ad group, including the group-change and loop flags that
        // reset() skips, and then lets LiveModel reset its remote copy.
        bgAutoSwitch = 0;
        bgAutoSwitchTime = 3;
        adShow = false;
        adAutoSwitch = false;
        adAutoSwitchTime = 3;
        adVolume = 100;
        bgVolume = 100;
        isCommBgPlay = false;
        bgVague = 0;
        isSwitchBgGroupChangeBg = false;
        isSwitchBgLoop = true;
        isBgPlayLoop = true;
        LiveModel.resetRemoteToggleBean();
    }

    public void resetCamera() {
        mirror = false;
        round = false;
        protectRect.setEmpty();
        clipRect.setEmpty();
        // Sets cutout to 0, while reset() sets 1; it also clears the inherited delay and alpha
        // values and restores personBorder.
        cameraCutout = 0;
        cameraLevel = 60;
        cameraGreenMin = 0;
        cameraGreenMax = 210;
        cameraRedMin = 230;
        cameraRedMax = 390;
        cameraBlueMin = 170;
        cameraBlueMax = 260;
        cameraDelayTime = 0;
        cameraAlpha = 0;
        personBorder = 1;
        LiveModel.resetRemoteToggleBean();
    }


    public void resetMusic() {
        musicLyric = false;
        musicLyricLine = 0;
        musicLyricColor = "#18CE86";
        musicVolume = 100;
        // Sets play mode 0, while reset() and the field initializer use 2.
        musicPlayMode = 0;
        musicLyricFontId = "";
        musicLyricFontPath = "";
        LiveModel.resetRemoteToggleBean();
    }

    public void resetSetting() {
        // Also resets videoVolumeStreamType and isMenuBottom, which reset() leaves unchanged.
        resolution = 1080;
        w9h16 = false;
        isDisturb = false;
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
        // The parent's toString() follows after a newline and tab, so inherited background
        // settings show on their own line.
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
                "\n\t, cameraCutout=" + cameraCutout +
                ", multiCutout=" + multiCutout +
                ", cameraStrength=" + cameraLevel +
                ", multiStrength=" + multiStrength +
                ", cameraGreenMinColor=" + cameraGreenMin +
                ", cameraGreenMaxColor=" + cameraGreenMax +
                ", cameraRedMinColor=" + cameraRedMin +
                ", cameraRedMaxColor=" + cameraRedMax +
                ", cameraBlueMinColor=" + cameraBlueMin +
                ", cameraBlueMaxColor=" + cameraBlueMax +
                ", multiGreenMinColor=" + multiGreenMin +
                ", multiGreenMaxColor=" + multiGreenMax +
                ", multiRedMinColor=" + multiRedMin +
                ", multiRedMaxColor=" + multiRedMax +
                ", multiBlueMinColor=" + multiBlueMin +
                ", multiBlueMaxColor=" + multiBlueMax +
                ", musicLyricLine=" + musicLyricLine +
                ", musicLyricColor=" + musicLyricColor +
                ", bgVague=" + bgVague +
                ", isSwitchBgGroupChangeBg=" + isSwitchBgGroupChangeBg +
                "}"
                + "\n\t" + super.toString();
    }
}
