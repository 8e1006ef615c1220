/*
 * Holds rotation keyframes ordered by time and returns an angle for any time by straight-line
 * interpolation between neighbours. New values replace an existing point lying within 150,000 µs
 * (150 ms) of them, and times outside 0..videoDuration are rejected, which leaves only 0..100
 * accepted until setVideoDuration or update raises the default. Values outside the first and last
 * points are clamped to those points.
 */
package com.bridatix.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 旋转角度线
 */
public class LSRotationLine {

    /**
     * 旋转角度点
     */
    public class RotationValue {
        /**
         * RotationValue is a non-static inner class, so instances are created through an
         * LSRotationLine.
         */
        public float rotation;
        public long atTimeUs;

        public RotationValue(float rotation, long atTimeUs) {
            this.rotation = rotation;
            this.atTimeUs = atTimeUs;
        }

        @Override
        public String toString() {
            return "RotationValue{" +
                    "ration=" + rotation +
                    ", atTimeUs=" + atTimeUs +
                    '}';
        }
    }

    /**
     * Inclusive limit for accepted times; both 0 and the duration itself pass.
     */
    private long videoDuration = 100;
    private List<RotationValue> rotationValueList;

    public LSRotationLine() {
        rotationValueList = new ArrayList<>();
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
     * Returns false both when the time is out of range and when a nearby point is overwritten, so
     * only true means the list grew.
     */
    public boolean addRotationValueAtTime(float rotation, long time) {
        if (!isContainTime(time)) {
            return false;
        }
        //检测所有点，在150ms以内的范围，替换，不添加
        int insertIndex = -1;
        if (rotationValueList.size() != 0) {
            for (int i = 0; i < rotationValueList.size(); i++) {
                // Example: points at 0 and 1,000,000, adding at 120,000 overwrites index 0 (0 +
                // 150,000 > 120,000 and 1,000,000 > 120,000).
                if ((rotationValueList.get(i).atTimeUs - (1000 * 150) < time) &&
                        (rotationValueList.get(i).atTimeUs + (1000 * 150) > time) &&
                        (i == rotationValueList.size() - 1 || rotationValueList.get(i + 1).atTimeUs > time)) {
                    rotationValueList.set(i, new RotationValue(rotation, time));
                    return false;
                }
                // Otherwise the first later point gives the insertion slot; adding 600,000 to
                // those points inserts at index 1.
                if (rotationValueList.get(i).atTimeUs > time) {
                    insertIndex = i;
                    break;
                }
            }
        }
        if (insertIndex == -1) {
            rotationValueList.add(new RotationValue(rotation, time));
        } else {
            rotationValueList.add(insertIndex, new RotationValue(rotation, time));
        }
        return true;
    }

    /**
     * Match is strictly within 150,000 either way; a point exactly 150,000 away is not found.
     */
    public int findRotationPoint(long time) {
        for (int i = 0; i < rotationValueList.size(); i++) {
            if ((rotationValueList.get(i).atTimeUs - (1000 * 150) < time) &&
                    (rotationValueList.get(i).atTimeUs + (1000 * 150) > time)) {
                return i;
            }
        }
        return -1;

    }

    /**
     * 获取当前时间的旋转角度
     */
    public float getRotationValueAtTimeUs(long time) {
        // -1 marks an empty line and is also a valid angle, so callers must check the list size to
        // tell them apart.
        if (rotationValueList.size() == 0) {
            return -1;
        }
        if (rotationValueList.size() == 1) {
            return rotationValueList.get(0).rotation;
        }

        int nextIndex = -1;
        //寻找返回该时间点的下标，
        for (int i = 0; i < rotationValueList.size(); i++) {
            if (rotationValueList.get(i).atTimeUs == time) {
                return rotationValueList.get(i).rotation;
            }
            if (rotationValueList.get(i).atTimeUs > time) {
                nextIndex = i;
                break;
            }
        }

        if (nextIndex == -1) {
            return rotationValueList.get(rotationValueList.size() - 1).rotation;
        }

        //index 0 直接返回第一个点
        if (nextIndex == 0) {
            return rotationValueList.get(0).rotation;
        }

        // start lies strictly before time and nextIndex strictly after, so distanceTime is
        // positive.
        int start = nextIndex - 1;
        if (rotationValueList.size() != 0
                && rotationValueList.get(nextIndex).rotation == rotationValueList.get(start).rotation) {
            return rotationValueList.get(nextIndex).rotation;
        }

        // Example: 0 at 0 and 90 at 1,000,000, time 500,000: Axis 0.5, result 45; angles are
        // treated as plain numbers with no wrap-around.
        long endAtTimeUs = rotationValueList.get(nextIndex).atTimeUs;
        long startAtTimeUs = rotationValueList.get(start).atTimeUs;
        long distanceTime = endAtTimeUs - startAtTimeUs;
        long currTiemUs = time - startAtTimeUs;
        float Axis = (currTiemUs * 1.0f) / distanceTime;
        float delta = rotationValueList.get(nextIndex).rotation - rotationValueList.get(start).rotation;
        return rotationValueList.get(start).rotation + delta * Axis;
    }

    /**
     * Returned by reference; edits through it skip the range check and the ordering.
     */
    public List<RotationValue> getRotationValueList() {
        return rotationValueList;
    }

    public void removeAllPoint() {
        rotationValueList.clear();
    }

    public void removePointAtTime(int index) {
        if (rotationValueList.size() == 0 || index >= rotationValueList.size()) {
            return;
        }
        rotationValueList.remove(index);
    }

    /**
     * Removes at most one point, the latest within 150,000 of time, because the scan runs from the
     * end.
     */
    public void removePointAtTime(long time) {
        if (!isContainTime(time)) {
            return;
        }
        //移除150ms以内范围的点
        for (int i = rotationValueList.size() - 1; i >= 0; i--) {
            if ((rotationValueList.get(i).atTimeUs - (1000 * 150) < time) &&
                    (rotationValueList.get(i).atTimeUs + (1000 * 150) > time)) {
                rotationValueList.remove(i);
                return;
            }
        }
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Same as setVideoDuration; existing points are not trimmed.
     */
    public void update(long durationUs) {
        setVideoDuration(durationUs);
    }
}
