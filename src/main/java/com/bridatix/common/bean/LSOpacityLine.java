/*
 * Stores opacity keyframes sorted by time and interpolates linearly between them. Adds within
 * 150,000 µs (150 ms) of an existing point overwrite it. Adds, and removals by time, only run for
 * times in 0..videoDuration, and videoDuration stays 100 until setVideoDuration or update changes
 * it.
 */
package com.bridatix.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 透明度线
 */
public class LSOpacityLine {
    /**
     * 透明度点
     */
    public class OpacityValue {
        /**
         * OpacityValue is a non-static inner class, so new instances need an enclosing
         * LSOpacityLine.
         */
        public float opacity;
        public long atTimeUs;

        public OpacityValue(float opacity, long atTimeUs) {
            this.opacity = opacity;
            this.atTimeUs = atTimeUs;
        }

        @Override
        public String toString() {
            return "OpacityValue{" +
                    "opacity=" + opacity +
                    ", atTimeUs=" + atTimeUs +
                    '}';
        }
    }

    /**
     * Inclusive upper bound on accepted times; the default 100 only admits times 0..100.
     */
    private long videoDuration = 100;
    private List<OpacityValue> opacityValueList;

    public LSOpacityLine() {
        opacityValueList = new ArrayList<>();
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
     * True means a point was inserted; false means the time was out of range or an existing point
     * within the window was overwritten, time included.
     */
    public boolean addOpacityValueAtTimeUs(float opacity, long time) {
        if (!isContainTime(time)) {
            return false;
        }
        //检测所有点，在150ms以内的范围，替换，不添加
        int insertIndex = -1;
        if (opacityValueList.size() != 0) {
            for (int i = 0; i < opacityValueList.size(); i++) {
                // Because no earlier point broke the loop, all earlier points are at or before
                // time, so overwriting index i keeps the order.
                if ((opacityValueList.get(i).atTimeUs - (1000 * 150) < time) &&
                        (opacityValueList.get(i).atTimeUs + (1000 * 150) > time) &&
                        (i == opacityValueList.size() - 1 || opacityValueList.get(i + 1).atTimeUs > time)) {
                    opacityValueList.set(i, new OpacityValue(opacity, time));
                    return false;
                }
                // The first point later than time is where the new one is inserted; without one,
                // it is appended.
                if (opacityValueList.get(i).atTimeUs > time) {
                    insertIndex = i;
                    break;
                }
            }
        }
        if (insertIndex == -1) {
            opacityValueList.add(new OpacityValue(opacity, time));
        } else {
            opacityValueList.add(insertIndex, new OpacityValue(opacity, time));
        }
        return true;
    }

    /**
     * First index strictly within 150,000 of time, or -1 when none is.
     */
    public int findOpacityPoint(long time) {
        for (int i = 0; i < opacityValueList.size(); i++) {
            if ((opacityValueList.get(i).atTimeUs - (1000 * 150) < time) &&
                    (opacityValueList.get(i).atTimeUs + (1000 * 150) > time)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取当前时间的透明度
     */
    public float getOpacityValueAtTimeUs(long time) {
        // -1 signals an empty line, so a caller cannot tell it from a stored opacity of -1.
        if (opacityValueList.size() == 0) {
            return -1;
        }
        if (opacityValueList.size() == 1) {
            return opacityValueList.get(0).opacity;
        }

        int nextIndex = -1;
        //寻找返回该时间点的下标，
        for (int i = 0; i < opacityValueList.size(); i++) {
            if (opacityValueList.get(i).atTimeUs == time) {
                return opacityValueList.get(i).opacity;
            }
            if (opacityValueList.get(i).atTimeUs > time) {
                nextIndex = i;
                break;
            }
        }

        // Before the first point or after the last, the nearest end value is held, not
        // extrapolated.
        if (nextIndex == -1) {
            return opacityValueList.get(opacityValueList.size() - 1).opacity;
        }

        //index 0 直接返回第一个点
        if (nextIndex == 0) {
            return opacityValueList.get(0).opacity;
        }

        int start = nextIndex - 1;
        if (opacityValueList.size() != 0
                && opacityValueList.get(nextIndex).opacity == opacityValueList.get(start).opacity) {
            return opacityValueList.get(nextIndex).opacity;
        }

        // Example: 0.2 at 0 and 1.0 at 400,000, time 100,000: Axis 0.25, delta 0.8, result 0.2 +
        // 0.8 × 0.25 = 0.4.
        long endAtTimeUs = opacityValueList.get(nextIndex).atTimeUs;
        long startAtTimeUs = opacityValueList.get(start).atTimeUs;
        long distanceTime = endAtTimeUs - startAtTimeUs;
        long currTiemUs = time - startAtTimeUs;
        float Axis = (currTiemUs * 1.0f) / distanceTime;
        float delta = opacityValueList.get(nextIndex).opacity - opacityValueList.get(start).opacity;
        float newOpacity = opacityValueList.get(start).opacity + delta * Axis;
        return newOpacity;
    }

    /**
     * The live list is returned; edits through it bypass the range check and the ordering.
     */
    public List<OpacityValue> getOpacityValueList() {
        return opacityValueList;
    }

    public void removeAllPoint() {
        opacityValueList.clear();
    }

    /**
     * Index-based removal; an index at or past size is ignored.
     */
    public void removePointAtTime(int index) {
        if (opacityValueList.size() == 0 || index >= opacityValueList.size()) {
            return;
        }
        opacityValueList.remove(index);
    }

    /**
     * Walks backwards, so only the latest point inside the 150,000 window goes, one per call.
     */
    public void removePointAtTime(long time) {
        if (!isContainTime(time)) {
            return;
        }
        //移除150ms以内范围的点
        for (int i = opacityValueList.size() - 1; i >= 0; i--) {
            if ((opacityValueList.get(i).atTimeUs - (1000 * 150) < time) &&
                    (opacityValueList.get(i).atTimeUs + (1000 * 150) > time)) {
                opacityValueList.remove(i);
                return;
            }
        }
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Only updates the duration bound used by add and by removal by time.
     */
    public void update(long durationUs) {
        setVideoDuration(durationUs);
    }
}
