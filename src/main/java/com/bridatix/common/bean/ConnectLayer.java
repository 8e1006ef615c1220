/*
 * Wraps an LSOLayer and records the settings applied to it, so they can be read back or reapplied.
 * Background color, image path and blur level exclude one another: setting any one resets the
 * other two to "#000000", "" and 0. Transition and temporary-effect state is recorded alongside
 * the layer calls. Cut ranges for bitmap layers are kept in this object, while video layers read
 * them from the LSOLayer.
 */
package com.bridatix.common.bean;

import android.graphics.Color;

import com.bridatix.common.util.FileUtil;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;

public class ConnectLayer extends LayerWrapper {
    /**
     * The same object handed to the superclass, kept typed for LSOLayer calls. The background,
     * effect and cut methods dereference it without a null check, so it must be non-null.
     */
    private LSOLayer lsoConcatVideoLayer;
    private String path;
    /**
     * Used only for bitmap layers; other layers report cut times from the LSOLayer.
     */
    private long cutStarTimeUs = 0;
    private long cutEndTimeUs = 0;
    private float thumbnailsWidth=0;
    //region background
    private float backgroundBlurLevel = 0f;
    private String backgroundPath = "";
    private String backgroundColor = "#000000";
    //endregion
    //region transition
    private long transitionDurationUs = 0;
    private String transitionPath = "";
    private int transitionPathIndex = 0;

    //endregion
    //region effect
    private LSOEffect tempLsoEffect;
    private String tempEffectPath;
    private long tempEffectStartTimeUs;
    //endregion
    public ConnectLayer(LSOLayer l, int layerType) {
        super(l, layerType);
        this.lsoConcatVideoLayer = l;
    }

    //region background
    public void setBackgroundColor(int color) {
        // The color is stored as a hex string so resumeBackground can turn it back into an int
        // with Color.parseColor.
        this.backgroundColor = FileUtil.toHexEncoding(color);
        this.backgroundPath = "";
        this.backgroundBlurLevel = 0f;
        lsoConcatVideoLayer.setBackGroundColor(color);
    }

    public void setBackgroundPath(String path) {
        // An empty path is ignored with no state change. The fields are updated before the layer
        // call, so they keep the new path even if that call throws.
        if (!"".equals(path)) {
            this.backgroundPath = path;
            this.backgroundColor = "#000000";
            this.backgroundBlurLevel = 0f;
            try {
                lsoConcatVideoLayer.setBackGroundBitmap(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBackgroundBlurLevel(float blurLevel) {
        this.backgroundPath = "";
        this.backgroundColor = "#000000";
        this.backgroundBlurLevel = blurLevel;
        lsoConcatVideoLayer.setBackGroundBlurLevel(blurLevel);
    }

    public void cancelBackground() {
        this.backgroundColor = "#000000";
        this.backgroundPath = "";
        this.backgroundBlurLevel = 0f;
        // 0xFF000000 is opaque black, matching the "#000000" string recorded above.
        lsoConcatVideoLayer.setBackGroundColor(0xFF000000);
    }

    public void resumeBackground() {
        // Reapplies only non-default settings. Because the setters keep at most one non-default
        // value, this is usually one layer call; for example, after setBackgroundBlurLevel(0.5f)
        // only the blur is reapplied.
        if (backgroundColor != null && backgroundColor.charAt(0) == '#') {
            if (!"#000000".equalsIgnoreCase(backgroundColor)) {
                lsoConcatVideoLayer.setBackGroundColor(Color.parseColor(backgroundColor));
            }
        }
        if (!"".equalsIgnoreCase(backgroundPath)) {
            lsoConcatVideoLayer.setBackGroundBitmap(backgroundPath);
        }
        if (backgroundBlurLevel != 0) {
            lsoConcatVideoLayer.setBackGroundBlurLevel(backgroundBlurLevel);
        }

    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public float getBackgroundBlurLevel() {
        return backgroundBlurLevel;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    //endregion
    //region transition
    public void setTransition(int transitionPathIndex, String path, long longTime, boolean needImmidatelyPlay) {
        // A missing layer or an empty mask path leaves everything unchanged. The fields are
        // recorded only after the layer has been configured; longTime is in microseconds.
        if (lsoConcatVideoLayer != null && !"".equalsIgnoreCase(path)) {
            transitionDurationUs = longTime;
            lsoConcatVideoLayer.setTransitionMaskPath(path);
            lsoConcatVideoLayer.setTransitionDurationUs(longTime);
            if (needImmidatelyPlay) {
                lsoConcatVideoLayer.playTransition();
            }
            this.transitionPath = path;
            this.transitionPathIndex = transitionPathIndex;
        }
    }

    /**
     * A zero transitionDurationUs marks "no transition", which changeTransitionDuration relies on.
     */
    public void cancelTransition() {
        if (lsoConcatVideoLayer != null) {
            lsoConcatVideoLayer.cancelTransition();
            this.transitionDurationUs = 0;
            this.transitionPath = "";
            transitionPathIndex = 0;
        }
    }

    public long getTransitionDurationUs() {
        return transitionDurationUs;
    }

    public String getTransitionPath() {
        return transitionPath;
    }

    public int getTransitionPathIndex() {
        return transitionPathIndex;
    }

    /**
     * Acts only when a transition is set, meaning the duration is non-zero; otherwise the call is
     * ignored.
     */
    public void changeTransitionDuration(long longTime, boolean needImmidatelyPlay) {
        if (lsoConcatVideoLayer != null) {
            if (transitionDurationUs != 0) {
                transitionDurationUs = longTime;
                lsoConcatVideoLayer.setTransitionDurationUs(longTime);
                if (needImmidatelyPlay) {
                    lsoConcatVideoLayer.playTransition();
                }
            }
        }
    }
    //endregion
    public int setLsoEffect(String effectPath, long dur, long durationUS, boolean needImmidatelyPlay) {
        if ("".equals(effectPath) || dur < 0) return -1;
        removeEffect();
        tempEffectPath = effectPath;
        tempLsoEffect = lsoConcatVideoLayer.addEffectAtCompTimeUs(effectPath, dur);
        // On this path tempEffectPath already holds the new path while tempLsoEffect is null.
        if (tempLsoEffect == null) {
            return -1;
        }
        if (durationUS > 0) {
            tempLsoEffect.setDisplayDurationUs(durationUS);
        }
        if (needImmidatelyPlay) {
            lsoConcatVideoLayer.playEffect(tempLsoEffect);
        }
        return 1;
    }

    public LSOEffect getTempLsoEffect() {
        return tempLsoEffect;
    }

    public String getTempEffectPath() {
        return tempEffectPath;
    }

    public void removeEffect() {
        // Only detaches the effect from the layer; the temp fields stay set until
        // completeAddEffect clears them.
        if (tempLsoEffect != null && !"".equalsIgnoreCase(tempEffectPath)) {
            lsoConcatVideoLayer.removeEffect(tempLsoEffect);
        }
    }

    /**
     * Drops the temp references, so a later setLsoEffect or removeEffect leaves this effect on the
     * layer.
     */
    public void completeAddEffect() {
        tempLsoEffect = null;
        tempEffectPath = "";
    }

    /**
     * Cuts the layer to the given range; bitmap layers only keep the range and set the display duration.
     */
    public void cutoffDurationTimeUs(long startTimeUS, long durationTimeUS, long visualTimeUS) {
        // A negative start becomes 0, and the end and visual values are capped at the original
        // duration. Then the call returns without change when the end is 0, the end is before the
        // start, or the visual time is not positive. For example, with an original duration of
        // 10,000,000 µs, the call (-5, 12,000,000, 4,000,000) becomes start 0, end 10,000,000 and
        // display 4,000,000.
        if (startTimeUS < 0) {
            startTimeUS = 0;
        }
        if (durationTimeUS > lsoConcatVideoLayer.getOriginalDurationUs()) {
            durationTimeUS = lsoConcatVideoLayer.getOriginalDurationUs();
        }
        if (visualTimeUS > lsoConcatVideoLayer.getOriginalDurationUs()) {
            visualTimeUS = lsoConcatVideoLayer.getOriginalDurationUs();
        }
        if (durationTimeUS == 0) return;
        if (durationTimeUS < startTimeUS) return;
        if (visualTimeUS <= 0) return;
        if (lsoConcatVideoLayer.isConcatBitmapLayer()) {
            cutStarTimeUs = startTimeUS;
            // durationTimeUS is treated as the end time, both here and in setCutDurationUs.
            cutEndTimeUs = durationTimeUS;
            lsoConcatVideoLayer.setDisplayDurationUs(visualTimeUS);
        } else {
            lsoConcatVideoLayer.setCutDurationUs(startTimeUS, durationTimeUS);
        }
        // The flag is false only when the range runs from 0 to the full original duration, as in
        // the example above.
        setHasDurationClip(!(startTimeUS == 0 && durationTimeUS == lsoConcatVideoLayer.getOriginalDurationUs()));

    }

    public long getCutStarTimeUs() {
        if (lsoConcatVideoLayer.isConcatBitmapLayer()) {
            return cutStarTimeUs;
        } else {
            return lsoConcatVideoLayer.getCutStartTimeUs();
        }
    }

    public long getCutEndTimeUs() {
        if (lsoConcatVideoLayer.isConcatBitmapLayer()) {
            // If a bitmap layer was never cut, this falls back to its display duration and caches
            // that value.
            if (cutEndTimeUs == 0) {
                cutEndTimeUs = lsoConcatVideoLayer.getDisplayDurationUs();
            }
            return cutEndTimeUs;
        } else {
            return lsoConcatVideoLayer.getCutEndTimeUs();
        }
    }
    public float getThumbnailsWidth() {
        thumbnailsWidth=0;
        // Treats getDuration() as microseconds: seconds × PERBITMAP_SIZE. For example, 2,500,000
        // µs gives 2.5 × 192 = 480.
        thumbnailsWidth=(getDuration()*1f/1000/1000*1f) *Constant.PERBITMAP_SIZE;
        return thumbnailsWidth;
    }
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
