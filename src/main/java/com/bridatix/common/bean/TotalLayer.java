/*
 * Wraps one timeline object (visual layer, audio layer, effect or standalone audio) together with
 * an int type code that decides which field is populated. Every timing getter and setter switches
 * on that type and calls the matching object, so the type given at construction must agree with
 * the object passed; a mismatch leads to a null field being dereferenced. For mv effects, timing
 * is read from and written to the influence layer instead of an effect object. The long timing
 * fields only cache the last value a getter read.
 */
package com.bridatix.common.bean;

import com.lansosdk.box.LSOAudio;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;

public class TotalLayer extends LayerWrapper {

    //layer: types 1001, 1004, 1005
    private LSOLayer lsoLayer;
    //audiolayer: type 1002
    private LSOAudioLayer lsoAudioLayer;
    //effect: type 1003
    private LSOEffect lsoEffect;

    //audio: type 1011
    private LSOAudio lsoAudio;

    //layer the effect applies to
    private LSOLayer influenceLayer;

    /**
     * Selects the branch taken in every timing method; it has no setter, so it is fixed once
     * construction finishes.
     */
    private int type;
    private String path;
    /**
     * startTime, cutStartTime, cutEndTime and durationTime are overwritten by their getters on
     * each call. For a type no switch case matches, the getter returns the previous value, which
     * is 0 if nothing was ever read.
     */
    private long startTime;
    private long cutStartTime;
    private long cutEndTime;
    private long durationTime;
    private String description;

    /**
     * -1 is the initial value until setResId is called; this class only stores it, as it does
     * maskPath and colorPath.
     */
    private int resId = -1;
    private String maskPath;
    private String colorPath;
    private boolean isMvEffect = false;

    //layer
    public TotalLayer(LSOLayer lsoLayer, int type, int inPoint) {
        // Only the visual-layer constructors hand a real layer and in-point to LayerWrapper; all
        // others pass null and -1.
        super(lsoLayer, inPoint);
        this.lsoLayer = lsoLayer;
        this.type = type;
    }

    //layer with path
    public TotalLayer(LSOLayer lsoLayer, int type, String path, int inPoint) {
        super(lsoLayer, inPoint);
        this.lsoLayer = lsoLayer;
        this.type = type;
        this.path = path;
    }

    //audiolayer
    public TotalLayer(LSOAudioLayer lsoAudioLayer, String path) {
        // The type is fixed to LAYER_TYPE_AUDIO here, so timing calls reach lsoAudioLayer and
        // never lsoLayer.
        super(null, -1);
        this.lsoAudioLayer = lsoAudioLayer;
        this.type = Constant.LAYER_TYPE_AUDIO;
        this.path = path;
    }

    //audio
    public TotalLayer(LSOAudio lsoAudio, String path) {
        super(null, -1);
        this.lsoAudio = lsoAudio;
        this.type = Constant.LSO_AUDIO;
        this.path = path;
    }


    //effect
    public TotalLayer(LSOEffect lsoEffect, LSOLayer influenceLayer) {
        // Keeps both the effect and the layer it targets, but timing calls for a non-mv effect use
        // only lsoEffect.
        super(null, -1);
        this.lsoEffect = lsoEffect;
        this.influenceLayer = influenceLayer;
        this.type = Constant.LAYER_TYPE_EFFECT;
        this.isMvEffect = false;
    }

    //mveffect
    public TotalLayer(LSOLayer influenceLayer) {
        // No LSOEffect is stored, so lsoEffect stays null and isMvEffect makes every effect branch
        // use influenceLayer.
        super(null, -1);
        this.influenceLayer = influenceLayer;
        this.type = Constant.LAYER_TYPE_EFFECT;
        this.isMvEffect = true;
    }

    public boolean isMvEffect() {
        return isMvEffect;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public LSOLayer getLsoLayer() {
        return lsoLayer;
    }

    public LSOEffect getLsoEffect() {
        return lsoEffect;
    }

    public LSOLayer getInfluenceLayer() {
        return influenceLayer;
    }

    public LSOAudioLayer getLsoAudioLayer() {
        return lsoAudioLayer;
    }

    public LSOAudio getLsoAudio() {
        return lsoAudio;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public String getColorPath() {
        return colorPath;
    }

    public void setColorPath(String colorPath) {
        this.colorPath = colorPath;
    }

    /**
     * @param mStartTimeMs      start time in the composition
     * @param inPointDurationMs display duration
     * @param totalStartTime    offset added to the cut start time
     * @param totalEndTime      offset added to the cut end time
     * @param needLooping       whether the layer loops
     */
    public void setCutDuration(long mStartTimeMs, long inPointDurationMs, long totalStartTime, long totalEndTime, boolean needLooping) {
        // Runs first so every type, including LSO_AUDIO whose case does nothing else, gets its
        // composition start time.
        setStartTime(mStartTimeMs);
        switch (type) {
            case Constant.LAYER_TYPE_BITMAP:
            case Constant.LAYER_TYPE_TEXT:
                // Only bitmap, text and audio-layer types apply needLooping; PIP and effect types
                // ignore it.
                lsoLayer.setDisplayDurationUs(inPointDurationMs);
                lsoLayer.setLooping(needLooping);
                break;
            case Constant.LAYER_TYPE_AUDIO:
                // The shifted cut start is clamped at 0 but the end is not. For example, a cut
                // start of 2,000,000 with totalStartTime of -3,000,000 gives -1,000,000, so 0 is
                // used, while a cut end of 5,000,000 plus totalEndTime of 1,000,000 becomes
                // 6,000,000.
                long startTime = lsoAudioLayer.getCutStartTimeUs() + totalStartTime > 0 ? lsoAudioLayer.getCutStartTimeUs() + totalStartTime : 0;
                long endTime = lsoAudioLayer.getCutEndTimeUs() + totalEndTime;
                lsoAudioLayer.setCutDurationUs(startTime, endTime);
                lsoAudioLayer.setLooping(needLooping);
                break;
            case Constant.LSO_AUDIO:
                break;
            case Constant.LAYER_TYPE_EFFECT:
                if (isMvEffect) {
                    influenceLayer.setDisplayDurationUs(inPointDurationMs);
                } else {
                    lsoEffect.setDisplayDurationUs(inPointDurationMs);
                }
                break;
            case Constant.LAYER_TYPE_PIP:
                // Same clamp-at-zero rule as the audio-layer case, applied to the visual layer's
                // own cut range.
                long startTimeVideoSticker = lsoLayer.getCutStartTimeUs() + totalStartTime > 0 ? lsoLayer.getCutStartTimeUs() + totalStartTime : 0;
                long endTimeVideoSticker = lsoLayer.getCutEndTimeUs() + totalEndTime;
                lsoLayer.setCutDurationUs(startTimeVideoSticker, endTimeVideoSticker);
                break;

        }
    }

    public long getStartTime() {
        switch (type) {
            case Constant.LAYER_TYPE_BITMAP:
            case Constant.LAYER_TYPE_TEXT:
            case Constant.LAYER_TYPE_PIP:
                startTime = lsoLayer.getStartTimeOfComp();
                break;
            case Constant.LAYER_TYPE_AUDIO:
                startTime = lsoAudioLayer.getStartTimeOfComp();
                break;
            case Constant.LSO_AUDIO:
                // Standalone audio takes its start from the player time rather than a composition
                // start time.
                startTime = lsoAudio.getStartTimeFromPlayer();
                break;
            case Constant.LAYER_TYPE_EFFECT:
                startTime = isMvEffect ? influenceLayer.getStartTimeOfComp() : lsoEffect.getStartTimeOfComp();
                break;
        }
        return startTime;
    }

    public void setStartTime(long startTime) {
        switch (type) {
            case Constant.LAYER_TYPE_BITMAP:
            case Constant.LAYER_TYPE_TEXT:
            case Constant.LAYER_TYPE_PIP:
                lsoLayer.setStartTimeOfComp(startTime);
                break;
            case Constant.LAYER_TYPE_AUDIO:
                lsoAudioLayer.setStartTimeOfComp(startTime);
                break;
            case Constant.LSO_AUDIO:
                lsoAudio.setStartTimeFromPlayer(startTime);
                break;
            case Constant.LAYER_TYPE_EFFECT:
                if (isMvEffect) {
                    // For an mv effect the start is written to the target layer itself, which
                    // moves that layer on the timeline.
                    influenceLayer.setStartTimeOfComp(startTime);
                } else {
                    lsoEffect.setStartTimeOfComp(startTime);
                }
                break;
        }

    }

    @Override
    public long getDuration() {
        switch (type) {
            case Constant.LAYER_TYPE_BITMAP:
            case Constant.LAYER_TYPE_TEXT:
            case Constant.LAYER_TYPE_PIP:
                durationTime = lsoLayer.getDisplayDurationUs();
                break;
            case Constant.LAYER_TYPE_AUDIO:
                durationTime = lsoAudioLayer.getDisplayDurationUs();
                break;
            case Constant.LSO_AUDIO:
                // Standalone audio has no display duration, so its length is the width of its cut
                // window. For example, a cut from 1,000,000 to 4,500,000 gives 3,500,000.
                durationTime = lsoAudio.getCutEndUs() - lsoAudio.getCutStartUs();
                break;
            case Constant.LAYER_TYPE_EFFECT:
                durationTime = isMvEffect ? influenceLayer.getDisplayDurationUs() : lsoEffect.getDisplayDurationUs();
                break;
        }
        return durationTime;
    }

    public void setDurationTime(long du) {
        switch (type) {
            case Constant.LAYER_TYPE_BITMAP:
            case Constant.LAYER_TYPE_TEXT:
            case Constant.LAYER_TYPE_PIP:
                lsoLayer.setDisplayDurationUs(du);
                break;
            case Constant.LAYER_TYPE_AUDIO:
                // Audio types ignore this call; their length changes only through setCutDuration's
                // cut window.
                break;
            case Constant.LSO_AUDIO:
                break;
            case Constant.LAYER_TYPE_EFFECT:
                if (isMvEffect) {
                    influenceLayer.setDisplayDurationUs(du);
                } else {
                    lsoEffect.setDisplayDurationUs(du);
                }
                break;
        }
    }

    public long getCutEndTime() {
        switch (type) {
            case Constant.LAYER_TYPE_BITMAP:
            case Constant.LAYER_TYPE_TEXT:
            case Constant.LAYER_TYPE_PIP:
                cutEndTime = lsoLayer.getCutEndTimeUs();
                break;
            case Constant.LAYER_TYPE_AUDIO:
                cutEndTime = lsoAudioLayer.getCutEndTimeUs();
                break;
            case Constant.LSO_AUDIO:
                cutEndTime = lsoAudio.getCutEndUs();
                break;
            case Constant.LAYER_TYPE_EFFECT:
                // Effects have no cut window, so the end is derived from the timeline position
                // instead.
                long outPoint = isMvEffect ? influenceLayer.getStartTimeOfComp() : lsoEffect.getStartTimeOfComp();
                // Uses the same duration source as getDuration. For example, a start of 1,000,000
                // plus a duration of 3,000,000
                // gives 4,000,000.
                outPoint += isMvEffect ? influenceLayer.getDisplayDurationUs() : lsoEffect.getDisplayDurationUs();
                cutEndTime = outPoint;
                break;
        }
        return cutEndTime;
    }

    public long getCutStartTime() {
        switch (type) {
            case Constant.LAYER_TYPE_BITMAP:
            case Constant.LAYER_TYPE_TEXT:
            case Constant.LAYER_TYPE_PIP:
                cutStartTime = lsoLayer.getCutStartTimeUs();
                break;
            case Constant.LAYER_TYPE_AUDIO:
                cutStartTime = lsoAudioLayer.getCutStartTimeUs();
                break;
            case Constant.LSO_AUDIO:
                cutStartTime =  lsoAudio.getCutStartUs();
                break;

            case Constant.LAYER_TYPE_EFFECT:
                // For effects the cut start is simply the composition start time, matching the
                // start used by getCutEndTime.
                long inPoint = isMvEffect ? influenceLayer.getStartTimeOfComp() : lsoEffect.getStartTimeOfComp();
                cutStartTime = inPoint;
                break;
        }

        return cutStartTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }



}
