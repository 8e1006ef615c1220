/*
 * Holds animation settings for the live background and the camera layer. Each layer has an
 * animation index, where 0 or less means no animation, and a duration; the camera also has an
 * entry delay and an alpha. Getters substitute 10 for a zero duration, and the camera delay and
 * alpha read as 0 unless UserInfo.isVip() is true. resetBgConfig and resetCameraConfig restore
 * each group's defaults, and copy transfers all six stored fields from another instance.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

/**
 * 文 件 名: LiveBgConfigBean
 * 功    能: 背景、摄像头动画动画配置参数
 */
@Keep
public class LiveBgConfigBean {

    public int bgAnimTime = 10;
    public int bgAnimIndex = 0;

    public int cameraAnimTime = 10;
    public int cameraAnimIndex = 0;
    public int cameraDelayTime = 0;
    public int cameraAlpha = 0;

    /**
     * Repeats the background defaults that the field initializers already set; the camera fields
     * keep their initializer values.
     */
    public LiveBgConfigBean(){
        resetBgConfig();
    }


    // 背景

    public int getBgAnimTime() {
        // A stored 0 reads as 10, but negative values pass through unchanged; getCameraAnimTime
        // applies the same rule.
        return bgAnimTime == 0 ? 10 : bgAnimTime;
    }

    public void setBgAnimTime(int bgAnimTime) {
        this.bgAnimTime = bgAnimTime;
    }

    public int getBgAnimIndex() {
        return bgAnimIndex;
    }

    public boolean hasBgAnim(){
        return bgAnimIndex > 0;
    }

    public void setBgAnimIndex(int bgAnimIndex) {
        this.bgAnimIndex = bgAnimIndex;
    }


    // 摄像头
    public boolean hasCameraAnim(){
        return cameraAnimIndex > 0;
    }

    public int getCameraAnimTime() {
        return cameraAnimTime == 0 ? 10 : cameraAnimTime;
    }

    public void setCameraAnimTime(int cameraAnimTime) {
        this.cameraAnimTime = cameraAnimTime;
    }

    public int getCameraAnimIndex() {
        return cameraAnimIndex;
    }

    public void setCameraAnimIndex(int cameraAnimIndex) {
        this.cameraAnimIndex = cameraAnimIndex;
    }

    /**
     * 仅会员生效
     */
    public int getCameraEnterAnimTimeProgress() {
        // Non-VIP users get 0 even when cameraDelayTime is set, and the stored value is left
        // untouched.
        return UserInfo.isVip() ? cameraDelayTime : 0;
    }

    public void setCameraDelayTime(int cameraDelayTime) {
        this.cameraDelayTime = cameraDelayTime;
    }

    public int getCameraAlpha() {
        // Values above 80 are clamped and written back to the field, so a stored 95 becomes 80
        // even when the caller is not VIP and therefore reads 0.
        if (this.cameraAlpha > 80) {
            this.cameraAlpha = 80;
        }
        return UserInfo.isVip() ? cameraAlpha : 0;
    }

    public void setCameraAlpha(int cameraAlpha) {
        this.cameraAlpha = cameraAlpha;
    }



    public void resetBgConfig(){
        this.bgAnimTime = 10;
        this.bgAnimIndex = 0;
    }

    public void resetCameraConfig(){
        this.cameraAnimTime = 10;
        this.cameraAnimIndex = 0;
        this.cameraDelayTime = 0;
        this.cameraAlpha = 0;
    }

    /**
     * Reads the fields directly, so src's stored values are copied without the getters'
     * zero-duration substitution, clamping or VIP gating. A null src throws NullPointerException.
     */
    public void copy(LiveBgConfigBean src){
        this.bgAnimTime = src.bgAnimTime;
        this.bgAnimIndex = src.bgAnimIndex;
        this.cameraAnimTime = src.cameraAnimTime;
        this.cameraAnimIndex = src.cameraAnimIndex;
        this.cameraDelayTime = src.cameraDelayTime;
        this.cameraAlpha = src.cameraAlpha;
    }

    @Override
    public String toString() {
        return "LiveBgConfigBean{" +
                "bgAnimTime=" + bgAnimTime +
                ", bgAnimIndex=" + bgAnimIndex +
                ", cameraAnimTime=" + cameraAnimTime +
                ", cameraAnimIndex=" + cameraAnimIndex +
                ", cameraDelayTime=" + cameraDelayTime +
                ", cameraAlpha=" + cameraAlpha +
                '}';
    }
}
