/*
 * Exposes the app's saved settings as static getters and setters, each tied to one fixed
 * PrefsStore key, with a fallback value returned while that key has never been written. Getters
 * cast the Object from PrefsStore.getValue to the type of their fallback, so each key must be
 * written and read with that same type. A setter and its getters are linked only by the shared key
 * string, and paired getters also need the same fallback. Some stored 0–100 style integers have a
 * second getter that divides by 100 to give a float, and the stored preview size is mapped to a
 * camera size enum.
 */
package com.elbetra.assistants.util;

import android.os.Build;

import com.ObdeTix.box.LSOCameraSizeType;

public class AppSettings {

    public static boolean enabled = false;
    /**
     * Mutable fallback for isSmallKeyboard; changing it alters that getter's result only while
     * bs_small_keyboard has never been written.
     */
    public static boolean smallKeyboardDefault = true;

    public static int getSeekBarTextAlpha() {
        // Reads the key written by setTextAlpha; gives 100 while unset.
        return ((Integer) PrefsStore.getValue("bs_seekBarTextAlpha", 100));
    }

    public static void setAudioVolume(int value) {
        PrefsStore.putValue("bs_seekBarAudioVolume", value);
    }

    public static int getTextColorSelectIndex() {
        // The text and background color indexes both fall back to 8 but use separate keys, so
        // setting one never moves the other.
        return ((Integer) PrefsStore.getValue("bs_textColorSelectIndex", 8));
    }

    public static void setBgAlpha(int value) {
        PrefsStore.putValue("bs_seekBarBgAlpha", value);
    }

    public static String getTextColorFontName() {
        return ((String) PrefsStore.getValue("bs_textColorFontName", "默认字体"));
    }

    public static float getAudioVolumeFraction() {
        // Divides the value shared with getAudioVolume and setAudioVolume by 100.0f, so it is
        // float division: a stored 45 gives 0.45f, and the unset fallback 100 gives 1.0f.
        return ((Integer) PrefsStore.getValue("bs_seekBarAudioVolume", 100)) / 100.0f;
    }

    public static boolean isScrollTextEnabled() {
        return ((Boolean) PrefsStore.getValue("bs_switchBtnScrollText", true));
    }

    public static void setColorStrength(int value) {
        PrefsStore.putValue("bs_seek_bar_color_strength", value);
    }

    /** Whether the camera layer shows (1) or is hidden (0). */
    public static void setCameraVisible(int value) {
        PrefsStore.putValue("bs_cameraVisible", value);
    }

    public static void setTextAlpha(int value) {
        PrefsStore.putValue("bs_seekBarTextAlpha", value);
    }

    public static void setVideoVolume(int value) {
        PrefsStore.putValue("bs_seekBarVideoVolume", value);
    }

    public static void setBeautyLevel(int value) {
        PrefsStore.putValue("bs_beautyLevel", value);
    }

    public static int getColorStrength() {
        // Its fallback of 62 differs from getStrength's 60; the two read different keys.
        return ((Integer) PrefsStore.getValue("bs_seek_bar_color_strength", 62));
    }

    public static int getStickerVolume() {
        return ((Integer) PrefsStore.getValue("bs_seekBarStickerVolume", 100));
    }

    public static int getTextColorLayout() {
        // -0x1 is the int with all 32 bits set, which as an ARGB color int is opaque white.
        return ((Integer) PrefsStore.getValue("bs_textColorLayout", -0x1));
    }

    public static void setTextColorSelectIndex(int value) {
        PrefsStore.putValue("bs_textColorSelectIndex", value);
    }

    public static float getVideoVolumeFraction() {
        // Same key and fallback as getVideoVolume; a stored 30 gives 0.3f.
        return ((Integer) PrefsStore.getValue("bs_seekBarVideoVolume", 100)) / 100.0f;
    }

    public static void setBgColorLayout(int value) {
        PrefsStore.putValue("bs_bgColorLayout", value);
    }

    public static boolean isVideoVolumeState() {
        return ((Boolean) PrefsStore.getValue("bs_seekBarVideoVolumeState", false));
    }

    public static int getBeautyLevel() {
        return ((Integer) PrefsStore.getValue("bs_beautyLevel", 0));
    }

    public static boolean isCutoutEnabled() {
        return ((Boolean) PrefsStore.getValue("bs_switchBtnCutout", true));
    }

    public static void setBgColorSelectIndex(int value) {
        PrefsStore.putValue("bs_bgColorSelectIndex", value);
    }

    public static boolean isFlipEnabled() {
        return ((Boolean) PrefsStore.getValue("bs_switchBtnFlip", false));
    }

    public static void setTextColorFontName(String value) {
        PrefsStore.putValue("bs_textColorFontName", value);
    }

    public static void setProtectEnabled(boolean enabled) {
        PrefsStore.putValue("bs_switchBtnProtect", enabled);
    }

    public static void setScrollText(String text) {
        PrefsStore.putValue("bs_editTextScrollText", text);
    }

    public static LSOCameraSizeType getCameraSizeType() {
        // Uses the same key and fallback as getPreviewSize, so an unset key yields TYPE_720P.
        int previewSizeValue = ((Integer) PrefsStore.getValue("bs_preview_size", 720));

        // Only the exact values 1080, 720 and 640 map directly to an enum constant.
        if (previewSizeValue == 1080) {
            return LSOCameraSizeType.TYPE_1080P;
        } else if (previewSizeValue == 720) {
            return LSOCameraSizeType.TYPE_720P;
        } else if (previewSizeValue == 640) {
            return LSOCameraSizeType.TYPE_640P;
        } else {
            // Any other stored number, such as 480, lands here: TYPE_640P below Android 9 (API
            // 28), otherwise TYPE_720P.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return LSOCameraSizeType.TYPE_640P;
            } else {
                return LSOCameraSizeType.TYPE_720P;
            }
        }
    }

    public static boolean isCarouselEnabled() {
        return ((Boolean) PrefsStore.getValue("bs_switchCarousel", false));
    }

    public static boolean getStickerVolumeToggle() {
        // The key is the literal getStickerVolumeToggle with no bs_ prefix; setStickerVolumeToggle
        // writes the same string, so both must change together.
        return ((Boolean) PrefsStore.getValue("getStickerVolumeToggle", true));
    }

    public static void setStrength(int value) {
        PrefsStore.putValue("bs_seekBarStrength", value);
    }

    public static int getBgAlpha() {
        return ((Integer) PrefsStore.getValue("bs_seekBarBgAlpha", 90));
    }

    public static int getPreviewSize() {
        // Returns the raw stored number, which may be a value that getCameraSizeType maps only by
        // API level.
        return ((Integer) PrefsStore.getValue("bs_preview_size", 720));
    }

    public static int getSeekbarTextSize() {
        return ((Integer) PrefsStore.getValue("bs_seekbar_text_size", 90));
    }

    public static boolean isSmallKeyboard() {
        return ((Boolean) PrefsStore.getValue("bs_small_keyboard", smallKeyboardDefault));
    }

    public static int getBgColorSelectIndex() {
        return ((Integer) PrefsStore.getValue("bs_bgColorSelectIndex", 8));
    }

    public static void setRoundEnabled(boolean enabled) {
        PrefsStore.putValue("bs_switchBtnRound", enabled);
    }

    public static boolean isMarqueeHeader() {
        return ((Boolean) PrefsStore.getValue("bs_marquee_header", true));
    }

    public static String getScrollText() {
        // While unset, this returns a fixed built-in message rather than an empty string.
        return ((String) PrefsStore.getValue("bs_editTextScrollText", "欢迎使用绿幕助手！开通会员后在设置中调整字幕，美颜等其它系统优化设置！"));
    }

    public static boolean isAdvertEnabled() {
        return ((Boolean) PrefsStore.getValue("bs_switchBtnAdvert", true));
    }

    /**
     * The studio's camera size type (1 when it opens the camera full screen), kept apart from the
     * preview size in pixels that getCameraSizeType reads.
     */
    public static void setCameraSizeType(int type) {
        PrefsStore.putValue("bs_camera_size_type", type);
    }

    public static void setPreviewSize(int value) {
        // getCameraSizeType recognizes only 1080, 720 and 640 from this key; any other value falls
        // through to its API-level branch.
        PrefsStore.putValue("bs_preview_size", value);
    }

    public static void setGuaJianGreenEnabled(boolean enabled) {
        PrefsStore.putValue("bs_switchBtnGuaJianGreen", enabled);
    }

    public static void setCutoutState(int value) {
        PrefsStore.putValue("bs_setCutoutState", value);
    }

    public static int getCutoutState() {
        // The cutout state is an int, falling back to 1, and is kept apart from the boolean that
        // isCutoutEnabled reads.
        return ((Integer) PrefsStore.getValue("bs_setCutoutState", 1));
    }

    public static int getSeekbarTextSpeed() {
        return ((Integer) PrefsStore.getValue("bs_seekbar_text_speed", 24));
    }

    public static void setScrollTextEnabled(boolean enabled) {
        PrefsStore.putValue("bs_switchBtnScrollText", enabled);
    }

    public static void setSeekbarTextSize(int value) {
        PrefsStore.putValue("bs_seekbar_text_size", value);
    }

    public static void setSeekbarTextSpeed(int value) {
        PrefsStore.putValue("bs_seekbar_text_speed", value);
    }

    public static boolean isRoundEnabled() {
        return ((Boolean) PrefsStore.getValue("bs_switchBtnRound", false));
    }

    public static int getStrength() {
        return ((Integer) PrefsStore.getValue("bs_seekBarStrength", 60));
    }

    public static String getProtectLayer() {
        return ((String) PrefsStore.getValue("protect_layer", ""));
    }

    public static void setFlipEnabled(boolean enabled) {
        PrefsStore.putValue("bs_switchBtnFlip", enabled);
    }

    public static boolean isAudioVolumeToggle() {
        // Like the sticker toggle, this key is the literal getAudioVolumeToggle, shared with
        // setAudioVolumeToggle.
        return ((Boolean) PrefsStore.getValue("getAudioVolumeToggle", true));
    }

    public static void setTextColorFont(String value) {
        PrefsStore.putValue("bs_textColorFont", value);
    }

    public static int getSmooth() {
        return ((Integer) PrefsStore.getValue("bs_seekBarSmooth", 1));
    }

    public static void setSmooth(int value) {
        PrefsStore.putValue("bs_seekBarSmooth", value);
    }

    public static void setProtectLayer(String value) {
        PrefsStore.putValue("protect_layer", value);
    }

    public static void setStickerVolumeValue(int value) {
        PrefsStore.putValue("bs_seekBarStickerVolume", value);
    }

    public static boolean isProtectEnabled() {
        return ((Boolean) PrefsStore.getValue("bs_switchBtnProtect", false));
    }

    public static boolean isGuaJianGreenEnabled() {
        return ((Boolean) PrefsStore.getValue("bs_switchBtnGuaJianGreen", true));
    }

    public static void setCutoutEnabled(boolean enabled) {
        PrefsStore.putValue("bs_switchBtnCutout", enabled);
    }

    public static void setStickerVolumeToggle(boolean enabled) {
        PrefsStore.putValue("getStickerVolumeToggle", enabled);
    }

    public static float getBgAlphaFraction() {
        // Shares bs_seekBarBgAlpha and the fallback 90 with getBgAlpha, so an unset key gives
        // 0.9f. If the two fallbacks differed, the int and float views would disagree.
        return ((Integer) PrefsStore.getValue("bs_seekBarBgAlpha", 90)) / 100.0f;
    }

    public static float setVideoVolumeState(boolean enabled) {
        PrefsStore.putValue("bs_seekBarVideoVolumeState", enabled);
        return 1.0f;
    }

    public static int getBgColorLayout() {
        return ((Integer) PrefsStore.getValue("bs_bgColorLayout", -8659572));
    }

    public static void setTime(int value) {
        PrefsStore.putValue("bs_seekBarTime", value);
    }

    public static int getAudioVolume() {
        return ((Integer) PrefsStore.getValue("bs_seekBarAudioVolume", 100));
    }

    public static void setTextColorLayout(int value) {
        PrefsStore.putValue("bs_textColorLayout", value);
    }

    public static int getTime() {
        return ((Integer) PrefsStore.getValue("bs_seekBarTime", 6));
    }

    public static void setCarouselEnabled(boolean enabled) {
        PrefsStore.putValue("bs_switchCarousel", enabled);
    }

    public static void setAudioVolumeToggle(boolean enabled) {
        PrefsStore.putValue("getAudioVolumeToggle", enabled);
    }

    public static float getStickerVolumeFraction() {
        // Reads the value written by setStickerVolumeValue; for example, 25 gives 0.25f.
        return ((Integer) PrefsStore.getValue("bs_seekBarStickerVolume", 100)) / 100.0f;
    }

    public static String getTextColorFont() {
        return ((String) PrefsStore.getValue("bs_textColorFont", ""));
    }

    public static void setAdvertEnabled(boolean enabled) {
        PrefsStore.putValue("bs_switchBtnAdvert", enabled);
    }

    public static void setMarqueeHeader(boolean enabled) {
        PrefsStore.putValue("bs_marquee_header", enabled);
    }

    public static int getVideoVolume() {
        return ((Integer) PrefsStore.getValue("bs_seekBarVideoVolume", 100));
    }
}
