/*
 * Wraps one LSOLayer with four keyframe tracks (position, opacity, rotation, scale), in, out and
 * group animations, and crop and trim flags. Each keyframe is added to all four tracks at the same
 * time. The coordinate track alone decides the keyframe count, the indices and the times reported
 * to listeners. During playback, getValueAtTimeUs writes the track values back onto the layer, and
 * findKeyFrame reports entering, staying on and leaving a keyframe. Each attached LSOAnimation is
 * mirrored by a LayerAttribute.Animation record holding its duration, start time and pathIndex.
 */
package com.bridatix.common.bean;

import com.lansosdk.box.LSOAnimation;
import com.lansosdk.box.LSOLayer;
import com.ObdeTix.box.LSOLayerPosition;

import java.util.ArrayList;
import java.util.List;

//图层包装类
public class LayerWrapper {

    /**
     * Every layer operation goes through this field. It may be null from the constructor, in which
     * case several getters return -1 or null and the animation setters return early. The keyframe
     * methods and removeAllGroupAnimation use it directly, so they require a non-null layer.
     */
    private LSOLayer lsoLayer;
    /**
     * The coordinate track is the reference track: its point list sets hasKeyFrame, supplies the
     * indices passed to listeners, and gives the index removed from all four tracks in
     * removeKeyFrame.
     */
    public LSCoordinatePointLine lsCoordinatePointLine = new LSCoordinatePointLine();
    public LSOpacityLine lsOpacityLine = new LSOpacityLine();
    public LSRotationLine lsRotationLine = new LSRotationLine();
    public LSScaleValueLine lsScaleValueLine = new LSScaleValueLine();
    /**
     * Kept parallel with animationGroups, with one record added per animation in
     * setLsoAnimationGroup, so the last entries of both lists describe the same animation.
     */
    private List<LSOAnimation> lsoAnimationGroup = new ArrayList<>();
    private long animationGroupDuration;//(合成动画组时长)
    private LSOAnimation lsoAnimationIn;
    private long animationInDuration;//(入场动画时长)
    private LSOAnimation lsoAnimationOut;
    private long animationOutDuration;//(出场动画时长)
    /**
     * Slot id of this layer, passed unchanged to every listener callback except the reset call in
     * removeKeyFrame.
     */
    private int position;//(当前位置)
    /**
     * Both clip flags are set by callers, and getDuration clears them whenever the trimmed
     * duration equals the original duration.
     */
    private boolean hasDurationClip = false;//(是否裁剪过时长)
    private boolean firstDurationClip = false;//(是否第一次裁剪时长)

    protected boolean hasCropped = false;//(是否裁剪过)
    protected float cropLeft = 0;//(裁剪左侧坐标)
    protected float cropTop = 0;//(裁剪顶部坐标)
    protected float cropWidth = 0;//(裁剪宽高)
    protected float cropHeight = 0;

    private OnKeyFrameListener onKeyFrameListener;//(关键帧监听)
    private OnPassKeyFrameListener onPassKeyFrameListener;//(滑动经过关键帧监听)

    private int animationInIndex;//(入场动画索引)
    private int animationOutIndex;//(出场动画索引)
    /**
     * Records that mirror the attached animations; animationIn and animationOut are reused
     * objects, zeroed by the remove methods rather than replaced.
     */
    private List<LayerAttribute.Animation> animationGroups = new ArrayList<>();
    private LayerAttribute.Animation animationIn = new LayerAttribute.Animation();
    private LayerAttribute.Animation animationOut = new LayerAttribute.Animation();
    private int filterPosition = 0;//(滤镜索引)
    /**
     * hasKeyFrame turns true once the coordinate track has any point. inKeyFrame remembers whether
     * the last findKeyFrame call landed on a keyframe, so the enter and leave edges can be
     * detected.
     */
    boolean hasKeyFrame = false;//是否有关键帧
    boolean inKeyFrame = false;//(当前是否有关键帧)

    /**
     * Holds the atTimeUs of the keyframe last matched by findKeyFrame.
     */
    private long lastTimeUs = 0;

    /**
     * With a layer, all four tracks get its display duration and the scale track also gets its
     * width and height; with a null layer the tracks keep their defaults.
     */
    public LayerWrapper(LSOLayer lsoLayer, int position) {
        this.lsoLayer = lsoLayer;
        this.position = position;
        if (lsoLayer != null) {
            lsCoordinatePointLine.setVideoDuration(lsoLayer.getDisplayDurationUs());
            lsOpacityLine.setVideoDuration(lsoLayer.getDisplayDurationUs());
            lsRotationLine.setVideoDuration(lsoLayer.getDisplayDurationUs());
            lsScaleValueLine.setVideoDuration(lsoLayer.getDisplayDurationUs());
            lsScaleValueLine.setWidth(lsoLayer.getLayerWidth());
            lsScaleValueLine.setHeight(lsoLayer.getLayerHeight());
        }
    }

    /**
     * 当前有关键帧的时间点; 根据此时间点来判断是否处于关键帧
     *
     * @param currentTimeUs 当前时间戳
     */
    public int findKeyFrame(long currentTimeUs) {
        // With no keyframes, inKeyFrame is cleared and -1 is returned without calling the
        // listener, even if the previous call was on a keyframe.
        if (!hasKeyFrame) {
            inKeyFrame = false;
            return -1;
        }
        // -1 means the coordinate track has no keyframe at this time.
        int index = lsCoordinatePointLine.findCoordinatePoint(currentTimeUs);
        boolean flag = false;
        if (index == -1) {
            flag = false;
        } else {
            lastTimeUs = lsCoordinatePointLine.getCoordinatePointList().get(index).atTimeUs;
            flag = true;
        }

        // Edge handling, traced over three calls: the first hit on keyframe 2 sets inKeyFrame and
        // fires (true, 2); a second hit fires (true, 2) again through this branch; a miss then
        // fires (false, -1) and clears the flag. Two misses in a row fire nothing.
        if (flag && inKeyFrame) {
            if (onPassKeyFrameListener != null) {
                onPassKeyFrameListener.OnPassKeyFrame(inKeyFrame, index, position);
            }
        }

        //进入关键帧回调
        if (flag && !inKeyFrame) {
            inKeyFrame = true;
            if (onPassKeyFrameListener != null) {
                onPassKeyFrameListener.OnPassKeyFrame(inKeyFrame, index, position);
            }
        }
        //退出关键帧回调
        if (!flag && inKeyFrame) {
            inKeyFrame = false;
            if (onPassKeyFrameListener != null) {
                onPassKeyFrameListener.OnPassKeyFrame(inKeyFrame, index, position);
            }
        }
        // Index in the coordinate track, or -1 when the time is not on a keyframe.
        return index;
    }

    /**
     * 删除所有关键帧
     */
    public void deleteAllKeyFrame() {
        // With no coordinate points, nothing is reset and the listener is not called.
        if (lsCoordinatePointLine.getCoordinatePointList().size() == 0) {
            return;
        }
        //将主画面重置
        lsoLayer.setRotation(0);
        lsoLayer.setOpacityPercent(1f);
        lsoLayer.resetScaleSize();
        lsoLayer.setPosition(LSOLayerPosition.CENTER);
        // The touch angle is reset together with the rotation, the same pair that getValueAtTimeUs
        // sets together.
        lsoLayer.setTouchRotateAngle(0);


        // getDuration, called inside updateKeyFrame, may also clear the duration-clip flags.
        updateKeyFrame();
        lsCoordinatePointLine.removeAllPoint();
        lsOpacityLine.removeAllPoint();
        lsRotationLine.removeAllPoint();
        lsScaleValueLine.removeAllPoint();
        // The listener runs before hasKeyFrame and inKeyFrame are cleared, so it still reads them
        // as they were.
        if (null != onKeyFrameListener)
            onKeyFrameListener.OnKeyFrameDeleteAll();
        hasKeyFrame = false;
        inKeyFrame = false;

    }

    /**
     * -1 marks a missing layer, as in the other duration and index getters below.
     */
    public long getAnimationGroupDuration() {
        if (lsoLayer == null) {
            return -1;
        }
        return animationGroupDuration;
    }

    public List<LayerAttribute.Animation> getAnimationGroups() {
        return animationGroups;
    }

    public LayerAttribute.Animation getAnimationIn() {
        return animationIn;
    }

    public long getAnimationInDuration() {
        if (lsoLayer == null) {
            return -1;
        }
        return animationInDuration;
    }

    public int getAnimationInIndex() {
        if (lsoLayer == null) {
            return -1;
        }
        return animationInIndex;
    }

    public LayerAttribute.Animation getAnimationOut() {
        return animationOut;
    }

    public long getAnimationOutDuration() {
        if (lsoLayer == null) {
            return -1;
        }
        return animationOutDuration;
    }

    public int getAnimationOutIndex() {
        return animationOutIndex;
    }

    public float getCropHeight() {
        return cropHeight;
    }

    public float getCropLeft() {
        return cropLeft;
    }

    public float getCropTop() {
        return cropTop;
    }

    public float getCropWidth() {
        return cropWidth;
    }

    /**
     * Returns the trimmed (thumbnail) duration. As a side effect, it clears both clip flags when
     * that duration matches the original, e.g. 10000000 and 10000000 clears them, while 6000000
     * against 10000000 leaves them as set.
     */
    public long getDuration() {
        if (lsoLayer == null) {
            return -1;
        }

        if (lsoLayer.getOriginalDurationUs() == lsoLayer.getThumbnailDurationUs()) {
            hasDurationClip = false;
            firstDurationClip = false;
        }
        return lsoLayer.getThumbnailDurationUs();
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * Builds a new list on each call, in the coordinate track's index order, so changes to it do
     * not touch the track.
     */
    public List<Long> getKeyFrameTimePoints() {
        List<Long> keyFrameTimes = new ArrayList<>();
        for (int i = 0; i < lsCoordinatePointLine.getCoordinatePointList().size(); i++) {
            keyFrameTimes.add(lsCoordinatePointLine.getCoordinatePointList().get(i).atTimeUs);
        }
        return keyFrameTimes;
    }

    public List<LSOAnimation> getLsoAnimationGroup() {
        if (lsoLayer == null) {
            return null;
        }
        return lsoAnimationGroup;
    }

    public LSOAnimation getLsoAnimationIn() {
        if (lsoLayer == null) {
            return null;
        }
        return lsoAnimationIn;
    }

    public LSOAnimation getLsoAnimationOut() {
        if (lsoLayer == null) {
            return null;
        }
        return lsoAnimationOut;
    }

    public LSOLayer getLsoConcatVideoLayer() {
        return ( lsoLayer==null ) ? null : lsoLayer;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Start of the layer on the composition timeline, or -1 without a layer.
     */
    public long getStartTimeUs() {
        if (lsoLayer == null) {
            return -1;
        }

        return lsoLayer.getStartTimeOfComp();
    }

    /**
     * Each track signals "no value" in its own way: a null point, -1 for opacity and rotation, a
     * non-positive scale. Only the channels that have a value overwrite the layer's current state.
     */
    public void getValueAtTimeUs(long playTimeUs) {
        /*
            获取当前时间的位置、透明度、旋转和缩放值,
            然后设置到主画面图层上;
         */
        float[] cPoint = lsCoordinatePointLine.getCoordinatePointAtTimeUs(playTimeUs);
        float opacityValue = lsOpacityLine.getOpacityValueAtTimeUs(playTimeUs);
        float rotationValue = lsRotationLine.getRotationValueAtTimeUs(playTimeUs);
        float scaleWidth = lsScaleValueLine.getScaleWidth(playTimeUs);
        float scaleHeight = lsScaleValueLine.getScaleHeight(playTimeUs);

        if (cPoint != null) {
            lsoLayer.setPosition(cPoint[0], cPoint[1]);
        }

        if (opacityValue != -1) {
            lsoLayer.setOpacityPercent(opacityValue);
        }
        if (rotationValue != -1) {
            lsoLayer.setTouchRotateAngle(rotationValue);
            lsoLayer.setRotation(rotationValue);
        }

        // Scale is applied when either side is positive, so a width of 0 with a height of 1.5 is
        // still passed to setScaledValue.
        if ( scaleWidth > 0 || scaleHeight > 0) {
            lsoLayer.setScaledValue(scaleWidth, scaleHeight);
        }
    }

    public boolean isFirstDurationClip() {
        return firstDurationClip;
    }

    public boolean isHasCropped() {
        return hasCropped;
    }

    public boolean isHasDurationClip() {
        return hasDurationClip;
    }

    public boolean isHasKeyFrame() {
        return hasKeyFrame;
    }

    public boolean isInKeyFrame() {
        return inKeyFrame;
    }

    /**
     * 移除合成动画组
     */
    public void removeAllGroupAnimation() {
        // Every group animation is detached from the layer, and then both parallel lists are
        // cleared together.
        if (lsoAnimationGroup.size() != 0) {
            for (int i = 0; i < lsoAnimationGroup.size(); i++) {
                lsoLayer.removeAnimation(lsoAnimationGroup.get(i));
            }
        }
        lsoAnimationGroup.clear();
        animationGroups.clear();
    }

    /**
     * 删除当前入场动画
     */
    public void removeAnimationIn() {
        if (lsoLayer == null) {
            return;
        }
        // Only the animation and its record are cleared; animationInDuration keeps its last value.
        lsoLayer.removeAnimation(lsoAnimationIn);
        lsoAnimationIn = null;
        animationIn.duration = 0;
        animationIn.startTimeOfUs = 0;
        animationIn.pathIndex = 0;
    }

    /**
     * 删除当前出场动画
     */
    public void removeAnimationOut() {
        if (lsoLayer == null) {
            return;
        }

        lsoLayer.removeAnimation(lsoAnimationOut);
        lsoAnimationOut = null;

        animationOut.duration = 0;
        animationOut.startTimeOfUs = 0;
        animationOut.pathIndex = 0;
    }

    /**
     * 删除关键帧时,记得调用此接口
     */
    public void removeKeyFrame(int selectKeyFrameIndex) {
        // The index must be within the coordinate list. The listener gets the keyframe's time
        // before removal, the same index is removed from every track, and the pass listener
        // receives (false, -1, -1).
        if (hasKeyFrame) {
            if (selectKeyFrameIndex != -1 && lsCoordinatePointLine.getCoordinatePointList().size() > selectKeyFrameIndex) {
                if (null != onKeyFrameListener) {
                    onKeyFrameListener.OnKeyFrameDelete(selectKeyFrameIndex, position, lsCoordinatePointLine.getCoordinatePointList().get(selectKeyFrameIndex).atTimeUs);
                }
                lsCoordinatePointLine.removePointAtTime(selectKeyFrameIndex);
                lsOpacityLine.removePointAtTime(selectKeyFrameIndex);
                lsRotationLine.removePointAtTime(selectKeyFrameIndex);
                lsScaleValueLine.removePointAtTime(selectKeyFrameIndex);
                if (onPassKeyFrameListener != null) {
                    onPassKeyFrameListener.OnPassKeyFrame(false, -1, -1);
                }
                inKeyFrame = false;
            }
        }

        // This check runs even when nothing was removed. Once the last keyframe is gone (list size
        // 0), the layer returns to the neutral pose that deleteAllKeyFrame also uses.
        if (lsCoordinatePointLine.getCoordinatePointList().size() == 0) {
            hasKeyFrame = false;
            //将主画面重置
            lsoLayer.setRotation(0);
            lsoLayer.setOpacityPercent(1f);
            lsoLayer.resetScaleSize();
            lsoLayer.setTouchRotateAngle(0);
            lsoLayer.setPosition(LSOLayerPosition.CENTER);
        }
    }

    /**
     * 合成动画组时长
     *
     * @param refreshAtOnce          是否立即刷新
     */
    public void setAnimationGroupDuration(long animationGroupDuration, boolean refreshAtOnce) {
        // The value is stored before the early return, so it is kept even with no group. It is
        // applied only to the most recently added group animation and its record.
        this.animationGroupDuration = animationGroupDuration;
        if (lsoAnimationGroup == null || lsoAnimationGroup.size() == 0) {
            return;
        }
        lsoAnimationGroup.get(lsoAnimationGroup.size() - 1).setDisplayDurationUs(animationGroupDuration);
        if (refreshAtOnce) {
            lsoLayer.playAnimation(lsoAnimationGroup.get(lsoAnimationGroup.size() - 1));
        }
        animationGroups.get(animationGroups.size() - 1).duration = animationGroupDuration;
    }

    /**
     * 入场动画时长
     *
     * @param refreshAtOnce       是否立即刷新
     */
    public void setAnimationInDuration(long animationInDuration, boolean refreshAtOnce) {
        if (lsoLayer == null) {
            return;
        }
        // The duration is stored even when no in-animation is attached; the animation and its
        // record change only if one exists.
        this.animationInDuration = animationInDuration;

        if (lsoAnimationIn != null) {
            lsoAnimationIn.setDisplayDurationUs(animationInDuration);
            if (refreshAtOnce) {
                lsoLayer.playAnimation(lsoAnimationIn);
            }
            animationIn.duration = animationInDuration;
        }
    }

    public void setAnimationInIndex(int animationInIndex) {
        this.animationInIndex = animationInIndex;
    }

    /**
     * 出场动画时长
     *
     * @param refreshAtOnce        是否立即刷新
     */
    public void setAnimationOutDuration(long animationOutDuration, boolean refreshAtOnce) {
        if (lsoLayer == null) {
            return;
        }

        this.animationOutDuration = animationOutDuration;

        if (lsoAnimationOut != null) {
            lsoAnimationOut.setDisplayDurationUs(animationOutDuration);
            if (refreshAtOnce) {
                lsoLayer.playAnimation(lsoAnimationOut);
            }
            animationOut.duration = animationOutDuration;
        }
    }

    public void setAnimationOutIndex(int animationOutIndex) {
        this.animationOutIndex = animationOutIndex;
    }

    public void setCropHeight(float cropHeight) {
        this.cropHeight = cropHeight;
    }

    public void setCropLeft(float cropLeft) {
        this.cropLeft = cropLeft;
    }

    public void setCropTop(float cropTop) {
        this.cropTop = cropTop;
    }

    public void setCropWidth(float cropWidth) {
        this.cropWidth = cropWidth;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public void setFirstDurationClip(boolean firstDurationClip) {
        this.firstDurationClip = firstDurationClip;
    }

    public void setHasCropped(boolean hasCropped) {
        this.hasCropped = hasCropped;
    }

    public void setHasDurationClip(boolean hasDurationClip) {
        this.hasDurationClip = hasDurationClip;
    }

    public void setInKeyFrame(boolean inKeyFrame) {
        this.inKeyFrame = inKeyFrame;
    }

    /**
     * 设置关键帧时
     *
     * @param currentTimeUs   当前时间
     */
    public void setKeyFrame(long currentTimeUs) {
        // Records the layer's current position, opacity, rotation and scale as a keyframe at this
        // time, then checks at once whether the playhead is on it.
        float x = lsoLayer.getPositionX();
        float y = lsoLayer.getPositionY();
        float o = lsoLayer.getOpacityPercent();
        float r = lsoLayer.getRotation();
        float sw = lsoLayer.getScaleWidth();
        float sh = lsoLayer.getScaleHeight();

        setKeyFrame(currentTimeUs, x, y, o, r, sw, sh, true);
    }

    /**
     * 设置关键帧时
     *
     * @param currentTimeUs   当前时间
     * @param checkKeyFrameAt 是否立即检查当前关键帧
     */
    public void setKeyFrame(long currentTimeUs, float x, float y, float o, float r, float sw, float sh, boolean checkKeyFrameAt) {
        // Only the coordinate track's result decides whether this counts as a new keyframe. The
        // listener gets the index that the new time resolves to in that track.
        boolean isAdd = lsCoordinatePointLine.addCoordinatePointAtTime(x, y, currentTimeUs);
        lsOpacityLine.addOpacityValueAtTimeUs(o, currentTimeUs);
        lsRotationLine.addRotationValueAtTime(r, currentTimeUs);
        lsScaleValueLine.addScaleValuePointAtTime(sw, sh, currentTimeUs);
        // This only ever sets hasKeyFrame to true; clearing it is left to the delete and remove
        // methods.
        if (lsCoordinatePointLine.getCoordinatePointList().size() != 0) {
            hasKeyFrame = true;
        }
        if (isAdd) {
            //新增关键帧
            if (onKeyFrameListener != null) {
                onKeyFrameListener.OnKeyFrameAdd(lsCoordinatePointLine.findCoordinatePoint(currentTimeUs), position, currentTimeUs);
            }
            // The immediate check lets findKeyFrame mark inKeyFrame and fire the enter callback
            // right after the add.
            if (checkKeyFrameAt) {
                findKeyFrame(currentTimeUs);
            }
        }
    }

    /**
     * 设置合成动画组
     *
     * @param refreshAtOnce     是否立即刷新
     */
    public void setLsoAnimationGroup(String lsoAnimationGroup, int pathIndex, long startTimeUs, boolean refreshAtOnce) {
        if (lsoLayer == null) {
            return;
        }


        if (this.lsoAnimationGroup == null) {
            this.lsoAnimationGroup = new ArrayList<>();
        }

        // If the layer returns null, nothing is recorded. Otherwise the record takes its duration
        // from the created animation.
        LSOAnimation currentAnimation = lsoLayer.addAnimationAtCompTimeUs(lsoAnimationGroup, startTimeUs);
        if (currentAnimation == null) {
            return;
        }
        if (refreshAtOnce) {
            lsoLayer.playAnimation(currentAnimation);
        }
        this.lsoAnimationGroup.add(currentAnimation);
        LayerAttribute.Animation animation = new LayerAttribute.Animation();
        animation.startTimeOfUs = startTimeUs;
        animation.pathIndex = pathIndex;
        animation.duration = currentAnimation.getDisplayDurationUs();
        animationGroups.add(animation);
    }

    /**
     * 设置入场动画
     *
     * @param refreshAtOnce  是否立即刷新
     */
    public void setLsoAnimationIn(String lsoAnimationIn, int pathIndex, boolean refreshAtOnce) {
        if (lsoLayer == null) {
            return;
        }

        // An existing in-animation is detached and its record zeroed first, then the new one is
        // attached at the layer head with a start time of 0.
        if (this.lsoAnimationIn != null) {
            removeAnimationIn();
        }

        this.lsoAnimationIn = lsoLayer.setAnimationAtLayerHead(lsoAnimationIn);

        if (refreshAtOnce) {
            lsoLayer.playAnimation(this.lsoAnimationIn);
        }
        animationIn.duration = this.lsoAnimationIn.getDisplayDurationUs();
        animationIn.startTimeOfUs = 0;
        animationIn.pathIndex = pathIndex;

    }

    /**
     * 设置出场动画
     *
     * @param refreshAtOnce   是否立即刷新
     */
    public void setLsoAnimationOut(String lsoAnimationOut, int pathIndex, boolean refreshAtOnce) {
        if (lsoLayer == null) {
            return;
        }

        if (this.lsoAnimationOut != null) {
            removeAnimationOut();
        }

        // Attached at the layer end; its record still stores a startTimeOfUs of 0.
        this.lsoAnimationOut = lsoLayer.setAnimationAtLayerEnd(lsoAnimationOut);

        if (refreshAtOnce) {
            lsoLayer.playAnimation(this.lsoAnimationOut);
        }
        animationOut.duration = this.lsoAnimationOut.getDisplayDurationUs();
        animationOut.startTimeOfUs = 0;
        animationOut.pathIndex = pathIndex;
    }

    public void setOnKeyFrameListener(OnKeyFrameListener onKeyFrameListener) {
        this.onKeyFrameListener = onKeyFrameListener;
    }

    public void setOnPassKeyFrameListener(OnPassKeyFrameListener onPassKeyFrameListener) {
        this.onPassKeyFrameListener = onPassKeyFrameListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 更新所有关键帧
     */
    public void updateKeyFrame() {
        // getDuration is called once per track, each call with the same clip-flag side effect, and
        // all four tracks receive the same trimmed duration.
        lsCoordinatePointLine.update(getDuration());
        lsOpacityLine.update(getDuration());
        lsRotationLine.update(getDuration());
        lsScaleValueLine.update(getDuration());
    }


    /**
     * findKeyFrame calls this with (true, index, position) on enter and stay, and (false, -1,
     * position) on leave; removeKeyFrame calls it with (false, -1, -1).
     */
    public interface OnPassKeyFrameListener {
        /**
         * 关键帧回调
         *
         * @param inKeyFrame             当前是否有关键帧
         * @param selectKeyFrameIndex    索引
         * @param position               图层位置
         */
        void OnPassKeyFrame(boolean inKeyFrame, int selectKeyFrameIndex, int position);
    }

    /**
     * Add gets the new keyframe's index and time. Delete gets the index and the time read before
     * removal. DeleteAll is called after all four tracks are emptied.
     */
    public interface OnKeyFrameListener {
        void OnKeyFrameAdd(int index, int positionId, long timeUs);

        void OnKeyFrameDelete(int index, int positionId, long timeUs);

        void OnKeyFrameDeleteAll();
    }

}
