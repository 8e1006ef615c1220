/*
 * Stores normalized scale keyframes ordered by time and turns them back into a width or height for
 * any time through linear interpolation. Points come either as a direct scale or as an x/y size,
 * which is divided by the base width and height and averaged, so setWidth and setHeight must run
 * before that overload. An add within 150,000 µs (150 ms) of an existing point overwrites it,
 * while removal by time uses a wider 300,000 window. Times are accepted only within
 * 0..videoDuration, whose default of 100 must be raised through setVideoDuration or update.
 */
package com.bridatix.common.bean;

import java.util.ArrayList;
import java.util.List;

public class LSScaleValueLine {

    /**
     * 缩放点
     */
    public class ScalePoint {
        /**
         * ScalePoint is a non-static inner class, so it needs an LSScaleValueLine to be created.
         */
        public float scale; //归一化缩放比例
        public long atTimeUs;

        public ScalePoint(float scale, long atTimeUs) {
            this.scale = scale;
            this.atTimeUs = atTimeUs;
        }

        @Override
        public String toString() {
            return "ScalePoint{" +
                    "scale=" + scale +
                    ", atTimeUs=" + atTimeUs +
                    '}';
        }
    }

    /**
     * Base width and height; a scale of 1 means this size, and both stay 0 until set.
     */
    private float width;
    private float height;
    private long videoDuration = 100;

    private List<ScalePoint> scaleValueList;

    public LSScaleValueLine() {
        scaleValueList = new ArrayList<>();
    }

    /**
     * 当前时间是否在视频范围内
     */
    private boolean isContainTime(long time) {
        if (time < 0 || time > videoDuration) {
            return false;
        }
        return true;
    }

    /**
     * Same overwrite-or-insert rule as the x/y overload, but it returns nothing, so callers cannot
     * tell whether a point was added.
     */
    public void addScaleValuePointAtTime(float scale, long time) {
        if (!isContainTime(time)) {
            return;
        }
        //检测所有点，在150ms以内的范围，替换，不添加
        int insertIndex = -1;
        if (scaleValueList.size() != 0) {
            for (int i = 0; i < scaleValueList.size(); i++) {
                if ((scaleValueList.get(i).atTimeUs - (1000 * 150) < time) &&
                        (scaleValueList.get(i).atTimeUs + (1000 * 150) > time) &&
                        (i == scaleValueList.size() - 1 || scaleValueList.get(i + 1).atTimeUs > time)) {
                    scaleValueList.set(i, new ScalePoint(scale, time));
                    return;
                }
                if (scaleValueList.get(i).atTimeUs > time) {
                    insertIndex = i;
                    break;
                }
            }
        }
        if (insertIndex == -1) {
            scaleValueList.add(new ScalePoint(scale, time));
        } else {
            scaleValueList.add(insertIndex, new ScalePoint(scale, time));
        }
    }

    /**
     * True only when a new point was inserted; false means the time was out of range or a nearby
     * point was overwritten.
     */
    public boolean addScaleValuePointAtTime(float x, float y, long time) {
        if (!isContainTime(time)) {
            return false;
        }

        //宽度比例与高度比例取平均值作为缩放比例
        float scale = ((x / width) + (y / height)) / 2.0f;

        //检测所有点，在150ms以内的范围，替换，不添加
        int insertIndex = -1;
        if (scaleValueList.size() != 0) {
            for (int i = 0; i < scaleValueList.size(); i++) {
                // Earlier points are all at or before time because none broke the loop, so
                // overwriting index i keeps the list ordered.
                if ((scaleValueList.get(i).atTimeUs - (1000 * 150) < time) &&
                        (scaleValueList.get(i).atTimeUs + (1000 * 150) > time) &&
                        (i == scaleValueList.size() - 1 || scaleValueList.get(i + 1).atTimeUs > time)) {
                    scaleValueList.set(i, new ScalePoint(scale, time));
                    return false;
                }
                // The first later point is the insertion slot; with none, the point is appended.
                if (scaleValueList.get(i).atTimeUs > time) {
                    insertIndex = i;
                    break;
                }
            }
        }
        if (insertIndex == -1) {
            scaleValueList.add(new ScalePoint(scale, time));
        } else {
            scaleValueList.add(insertIndex, new ScalePoint(scale, time));
        }
        return true;
    }

    /**
     * Uses the 150,000 window, so a point that removal by time would drop can still give -1 here.
     */
    public int findScalePoint(long time) {
        for (int i = 0; i < scaleValueList.size(); i++) {
            if ((scaleValueList.get(i).atTimeUs - (1000 * 150) < time) &&
                    (scaleValueList.get(i).atTimeUs + (1000 * 150) > time)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Example: scale 1.25 and height 100 give 125; on an empty line the scale is -1, so the result
     * is the negated height.
     */
    public float getScaleHeight(long time) {
        float scale = getScaleValueAtTimeUs(time);
        float curHeight = 1.0f * scale * height;
        return curHeight;
    }

    /**
     * 获取当前时间的缩放比例
     */
    public float getScaleValueAtTimeUs(long time) {
        // -1 marks an empty line; getScaleWidth and getScaleHeight pass it through unchecked.
        if (scaleValueList.size() == 0) {
            return -1;
        }
        if (scaleValueList.size() == 1) {
            return scaleValueList.get(0).scale;
        }
        int nextIndex = -1;
        //寻找返回该时间点的下标，
        for (int i = 0; i < scaleValueList.size(); i++) {
            if (scaleValueList.get(i).atTimeUs == time) {
                return scaleValueList.get(i).scale;
            }
            if (scaleValueList.get(i).atTimeUs > time) {
                nextIndex = i;
                break;
            }
        }

        // Times past the last point hold the last scale; times before the first hold the first.
        if (nextIndex == -1) {
            return scaleValueList.get(scaleValueList.size() - 1).scale;
        }

        //index 0 直接返回第一个点
        if (nextIndex == 0) {
            return scaleValueList.get(0).scale;
        }

        int start = nextIndex - 1;
        if (scaleValueList.size() != 0
                && scaleValueList.get(nextIndex).scale == scaleValueList.get(start).scale) {
            return scaleValueList.get(nextIndex).scale;
        }

        // Example: 1.0 at 0 and 2.0 at 1,000,000, time 250,000: Axis 0.25, result 1.25.
        long endAtTimeUs = scaleValueList.get(nextIndex).atTimeUs;
        long startAtTimeUs = scaleValueList.get(start).atTimeUs;
        long distanceTime = endAtTimeUs - startAtTimeUs;
        long currTiemUs = time - startAtTimeUs;
        float Axis = (currTiemUs * 1.0f) / distanceTime;
        float delta = scaleValueList.get(nextIndex).scale - scaleValueList.get(start).scale;
        return scaleValueList.get(start).scale + delta * Axis;
    }

    /**
     * Live list, not a copy; edits through it skip the range check and the ordering.
     */
    public List<ScalePoint> getScaleValueList() {
        return scaleValueList;
    }

    /**
     * Example: with width 200, an interpolated scale of 1.25 gives 250.
     */
    public float getScaleWidth(long time) {
        float scale = getScaleValueAtTimeUs(time);
        float curWidth = 1.0f * scale * width;
        return curWidth;
    }

    public void removeAllPoint() {
        scaleValueList.clear();
    }

    /**
     * Removal by index; an index at or past size is ignored. An int argument picks this overload,
     * a long picks removal by time.
     */
    public void removePointAtTime(int index) {
        if (scaleValueList.size() == 0 || index >= scaleValueList.size()) {
            return;
        }
        scaleValueList.remove(index);

    }

    /**
     * The window is 300,000 here, twice that of add and find. Example: a point at 1,000,000 is
     * removed for time 1,200,000, although findScalePoint(1,200,000) returns -1.
     */
    public void removePointAtTime(long time) {
        if (!isContainTime(time)) {
            return;
        }
        //移除300ms以内范围的点
        for (int i = scaleValueList.size() - 1; i >= 0; i--) {
            if ((scaleValueList.get(i).atTimeUs - (1000 * 300) < time) &&
                    (scaleValueList.get(i).atTimeUs + (1000 * 300) > time)) {
                scaleValueList.remove(i);
                return;
            }
        }
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Only changes the duration bound; points and base size are left as they are.
     */
    public void update(long durationUs) {
        setVideoDuration(durationUs);
    }
}
