/*
 * Holds the local playback and display settings that are mirrored between devices: camera,
 * background, ad, music and lyric, animation-path, recording, sound and game switches and volumes,
 * plus chroma-key sliders and ranges. It is a plain mutable holder with public fields. copy
 * overwrites every field from another instance, which lets a received copy replace the current one
 * in place without swapping the object. androidx @Keep stops code shrinking from removing or
 * renaming the class, so its field names stay stable for reflection-based serialization. The small
 * is* helpers turn integer mode fields into booleans by testing for one specific value.
 */
package com.zenbetix.netty.chat.model;

import androidx.annotation.Keep;

/**
 * 设置本地的一些属性
 */
@Keep
public class RemoteToggleBean {

    public boolean isShowMenu = true;//顶部状态数据栏

    public boolean isFrontCamera = true;//true 前置

    public int cutout = 0;            // 裁剪类型，预留

    public boolean isPlayBgVideo = false;//背景是否播放

    public int bgVolume = 100;         // 背景音量

    public boolean isAutoPlayBg = false;//当背景是视频时，自动播放

    public int adVolume = 100;         // 广告音量

    public boolean isShowAd = true;    // 显示广告

    public boolean isAutoPlayAd = false;// 自动播放广告

    public boolean isShowPerson = true; // 是否显示人物

    public boolean isShowPersonMirror = false;// 人物镜像

    public boolean isShowPersonCorner = false;

    public boolean isShowPersonCut = false;// 显示抠图效果

    public boolean isShowFont = true; //显示文字

    public boolean isShowMulti = false; // 显示多布局

    public int multiCutout = 0;        // 多布局裁剪类型

    public boolean isShowAnimPath = false;//是否显示走廊

    public boolean isShowAnimPathAnim = true;// 是否显示动画走廊

    public boolean isAnimPathPlay = false;// 是否播放走廊流转

    public int bgTab = 0;              // 背景tab页 界面显示

    public boolean isAutoPlayAnimPath = false;//true 自动流转走廊

    public boolean isLoopPlayAnimPath = false;//是否列表循环

    public boolean isRecord = false;// 是否开启录播

    /**
     * Elapsed time since recording started, with unit not fixed here. It is copied as-is by copy
     * and is not advanced by this class.
     */
    public int recordDuration = 0;// 开启录播到现在的时长

    public int musicVolume = 100;          // 音乐音量

    public boolean isShowMusicLyric = false;// 是否显示字幕

    public boolean isPlayMusic = false;//是否播放音乐

    /**
     * Defaults to 2, unlike most other int modes here, which default to 0.
     */
    public int musicLoopType = 2;         // 音乐循环方式

    public int lyricLine = 0;       // 显示字幕方式

    /**
     * Stored as a hex color string and passed through copy by reference.
     */
    public String lyricColor = "#6295FF";   // 字幕颜色

    /**
     * Only 1 selects loop playback through isLoopSport. The default 0 does not.
     */
    public int sportPlayType = 0;   // 运动勋章播放方式，1：循环播放

    public boolean isVolumeKeyChangeBg = false;// 音量按键改变背景

    public boolean isVibratorToggle = true;// 振动

    public int bgVague = 0;  // 背景模糊

    public String musicLyricFontId = ""; // 字体id

    /**
     * The slider values are documented as 0-100, but their setters store whatever they receive
     * without clamping.
     */
    public int greenIntensity = 60;//滑杆（强度） 0-100
    public int greenSpill = 50;//滑杆（去溢色） 0-100
    public int greenSmooth = 10;//滑杆（平滑） 0-100
    public int redIntensity = 60;//滑杆（强度） 0-100
    public int redSpill = 50;//滑杆（去溢色） 0-100
    public int redSmooth = 10;//滑杆（平滑） 0-100
    public int blueIntensity = 60;//滑杆（强度） 0-100
    public int blueSpill = 50;//滑杆（去溢色） 0-100
    public int blueSmooth = 10;//滑杆（平滑） 0-100

    /**
     * Defaults match the per-layer matting fields in RemoteLayerBean.
     */
    public int mattingLevel = 50;
    public int mattingGreenMin = 0;
    public int mattingGreenMax = 210;
    public int mattingRedMin = 230;
    public int mattingRedMax = 390;
    public int mattingBlueMin = 170;
    public int mattingBlueMax = 260;

    public boolean mattingProtect = false;// 五官保护

    /**
     * Read through isShowManMarkLine, where only 1 shows the border.
     */
    public int personBorder = 0;// 人物边框，1-显示

    /**
     * Read through isHuoShan, which is true only for the default 0.
     */
    public int viMatting = 0;// 抠图方式，0-huoShan

    /**
     * gjContinue and svgContinue are read by isCommGjVideoPlay and isCommSVGAPlay, where only 1
     * means continuous play.
     */
    public int gjContinue = 0; // 1-连续播放

    public int svgContinue = 0; // 1-连续播放

    public int anchorVolume = 100;// 主播互动音量

    public int soundLoop = 0; // 音效播放顺序

    public int soundVolume = 100;// 音效音量

    public int gameVolume = 100; // 小游戏音量

    public boolean isShowGame = false; // 显示小游戏

    @Override
    public String toString() {
        // Prints only a subset of the fields. Sliders, matting, lyric, sound and game settings do
        // not appear. musicLoopType is printed under the label musicPlayMode.
        return "RemoteToggleBean{" +
                "isShowMenu=" + isShowMenu +
                ", isFrontCamera=" + isFrontCamera +
                ", cutout=" + cutout +
                ", isPlayBgVideo=" + isPlayBgVideo +
                ", bgVolume=" + bgVolume +
                ", isAutoPlayBg=" + isAutoPlayBg +
                ", adVolume=" + adVolume +
                ", isShowAd=" + isShowAd +
                ", isAutoPlayAd=" + isAutoPlayAd +
                ", isShowPerson=" + isShowPerson +
                ", isShowPersonMirror=" + isShowPersonMirror +
                ", isShowFont=" + isShowFont +
                ", musicVolume=" + musicVolume +
                ", isPlayMusic=" + isPlayMusic +
                ", musicPlayMode=" + musicLoopType +
                ", isShowMusicLyric=" + isShowMusicLyric +
                ", isShowMulti=" + isShowMulti +
                ", multiCutout=" + multiCutout +
                ", isShowAnimPath=" + isShowAnimPath +
                ", isShowAnimPathAnim=" + isShowAnimPathAnim +
                ", isAnimPathPlay=" + isAnimPathPlay +
                ", bgTab=" + bgTab +
                ", isAutoPlayAnimPath=" + isAutoPlayAnimPath +
                ", isRecord=" + isRecord +
                ", recordDuration=" + recordDuration +
                '}';
    }

    /**
     * Overwrites every field of this instance with the value from that, including isFrontCamera,
     * recordDuration and all matting and slider settings. Strings are shared by reference, which
     * is harmless because they are immutable. A null argument throws NullPointerException on the
     * first read, after no field has changed. A new field must be added here, or copy will quietly
     * keep its old value.
     */
    public void copy(RemoteToggleBean that) {
        this.isShowMenu = that.isShowMenu;
        this.cutout = that.cutout;
        this.isPlayBgVideo = that.isPlayBgVideo;
        this.bgVolume = that.bgVolume;
        this.isAutoPlayBg = that.isAutoPlayBg;
        this.adVolume = that.adVolume;
        this.isShowAd = that.isShowAd;
        this.isAutoPlayAd = that.isAutoPlayAd;
        this.isShowPerson = that.isShowPerson;
        this.isShowPersonMirror = that.isShowPersonMirror;
        this.isFrontCamera = that.isFrontCamera;
        this.isShowPersonCut = that.isShowPersonCut;
        this.isShowPersonCorner = that.isShowPersonCorner;

        this.isShowFont = that.isShowFont;
        this.isPlayMusic = that.isPlayMusic;
        this.musicLoopType = that.musicLoopType;
        this.isShowMusicLyric = that.isShowMusicLyric;
        this.musicVolume = that.musicVolume;
        this.isShowMulti = that.isShowMulti;
        this.multiCutout = that.multiCutout;
        this.isShowAnimPath = that.isShowAnimPath;
        this.isShowAnimPathAnim = that.isShowAnimPathAnim;
        this.isAnimPathPlay = that.isAnimPathPlay;
        this.bgTab = that.bgTab;
        this.isAutoPlayAnimPath = that.isAutoPlayAnimPath;
        this.isLoopPlayAnimPath = that.isLoopPlayAnimPath;
        this.isRecord = that.isRecord;
        this.recordDuration = that.recordDuration;
        this.lyricLine = that.lyricLine;
        this.lyricColor = that.lyricColor;
        this.sportPlayType = that.sportPlayType;
        this.isVolumeKeyChangeBg = that.isVolumeKeyChangeBg;
        this.isVibratorToggle = that.isVibratorToggle;
        this.bgVague = that.bgVague;
        this.musicLyricFontId = that.musicLyricFontId;
        this.mattingProtect = that.mattingProtect;
        this.personBorder = that.personBorder;
        this.greenIntensity = that.greenIntensity;
        this.greenSpill = that.greenSpill;
        this.greenSmooth = that.greenSmooth;
        this.redIntensity = that.redIntensity;
        this.redSpill = that.redSpill;
        this.redSmooth = that.redSmooth;
        this.blueIntensity = that.blueIntensity;
        this.blueSpill = that.blueSpill;
        this.blueSmooth = that.blueSmooth;
        this.viMatting = that.viMatting;
        this.mattingLevel = that.mattingLevel;
        this.mattingGreenMin = that.mattingGreenMin;
        this.mattingGreenMax = that.mattingGreenMax;
        this.mattingRedMin = that.mattingRedMin;
        this.mattingRedMax = that.mattingRedMax;
        this.mattingBlueMin = that.mattingBlueMin;
        this.mattingBlueMax = that.mattingBlueMax;
        this.gjContinue = that.gjContinue;
        this.svgContinue = that.svgContinue;
        this.anchorVolume = that.anchorVolume;
        this.soundLoop = that.soundLoop;
        this.soundVolume = that.soundVolume;
        this.gameVolume = that.gameVolume;
        this.isShowGame = that.isShowGame;
    }

    /**
     * These accessors exist only for the nine slider fields. Every other field is read and written
     * directly.
     */
    public int getGreenIntensity() {
        return greenIntensity;
    }

    public void setGreenIntensity(int greenIntensity) {
        this.greenIntensity = greenIntensity;
    }

    public int getGreenSpill() {
        return greenSpill;
    }

    public void setGreenSpill(int greenSpill) {
        this.greenSpill = greenSpill;
    }

    public int getGreenSmooth() {
        return greenSmooth;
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

    /**
     * Only sportPlayType == 1 returns true. The default 0 and any other value return false.
     */
    public boolean isLoopSport() {
        return sportPlayType == 1;
    }

    /**
     * True only when personBorder is exactly 1.
     */
    public boolean isShowManMarkLine() {
        return personBorder == 1;
    }

    /**
     * The default viMatting of 0 selects this mode, and any non-zero value returns false.
     */
    public boolean isHuoShan() {
        return viMatting == 0;
    }

    /**
     * Only gjContinue == 1 enables continuous play. The default 0 does not.
     */
    public boolean isCommGjVideoPlay() {
        return gjContinue == 1;
    }

    /**
     * Same rule as above, applied to svgContinue.
     */
    public boolean isCommSVGAPlay() {
        return svgContinue == 1;
    }
}
