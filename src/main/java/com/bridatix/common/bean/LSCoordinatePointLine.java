/*
 * Keeps a time-ordered list of x/y keyframes and answers the position at any time by linear
 * interpolation between the two surrounding points. addCoordinatePointAtTime rejects times outside
 * 0..videoDuration and overwrites an existing point instead of adding one when the new time is
 * within 150,000 µs (150 ms) of it. getCoordinatePointAtTimeUs relies on the ascending order that
 * add keeps. videoDuration starts at 100, so setVideoDuration or update must raise it before real
 * microsecond timestamps are accepted.
 */
package com.bridatix.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标线
 */
public class LSCoordinatePointLine {
    /**
     * 坐标点
     */
    public class CoordinatePoint {
        /**
         * CoordinatePoint is a non-static inner class, so outside code can only create one through
         * an instance of the line (line.new CoordinatePoint(...)).
         */
        public float x;
        public float y;

        public long atTimeUs;

        public CoordinatePoint(float x, float y, long atTimeUs) {
            this.x = x;
            this.y = y;
            this.atTimeUs = atTimeUs;
        }

        @Override
        public String toString() {
            return "CoordinatePoint{" +
                    "x=" + x +
                    ", y=" + y +
                    ", atTimeUs=" + atTimeUs +
                    '}';
        }
    }

    /**
     * Inclusive upper bound checked by isContainTime; the default of 100 admits only times 0..100.
     */
    private long videoDuration = 100;
    private List<CoordinatePoint> coordinatePointList;

    public LSCoordinatePointLine() {
        coordinatePointList = new ArrayList<>();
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
     * Returns true only when a point was inserted; false means the time was out of range or a
     * nearby point was overwritten, time included.
     */
    public boolean addCoordinatePointAtTime(float x, float y, long time) {
        if (!isContainTime(time)) {
            return false;
        }
        //检测所有点，在150ms以内的范围，替换，不添加
        int insertIndex = -1;
        if (coordinatePointList.size() != 0) {
            for (int i = 0; i < coordinatePointList.size(); i++) {
                // Earlier points did not hit the break below, so they are all at or before time,
                // and replacing point i keeps the list ordered. Example: points at 0 and
                // 1,000,000, adding at 100,000 replaces index 0, which moves to 100,000.
                if ((coordinatePointList.get(i).atTimeUs - (1000 * 150) < time) &&
                        (coordinatePointList.get(i).atTimeUs + (1000 * 150) > time) &&
                        (i == coordinatePointList.size() - 1 || coordinatePointList.get(i + 1).atTimeUs > time)) {
                    coordinatePointList.set(i, new CoordinatePoint(x, y, time));
                    return false;
                }
                // The first later point marks the insertion slot: adding 500,000 to the points
                // above gives insertIndex 1.
                if (coordinatePointList.get(i).atTimeUs > time) {
                    insertIndex = i;
                    break;
                }
            }
        }
        if (insertIndex == -1) {
            coordinatePointList.add(new CoordinatePoint(x, y, time));
        } else {
            coordinatePointList.add(insertIndex, new CoordinatePoint(x, y, time));
        }
        return true;
    }

    /**
     * Returns the first index strictly within 150,000 of time, or -1; unlike add, it does not
     * check the video range.
     */
    public int findCoordinatePoint(long time) {
        for (int i = 0; i < coordinatePointList.size(); i++) {
            if ((coordinatePointList.get(i).atTimeUs - (1000 * 150) < time) &&
                    (coordinatePointList.get(i).atTimeUs + (1000 * 150) > time)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取当前时间的坐标点
     */
    public float[] getCoordinatePointAtTimeUs(long time) {
        // Null with no points, so callers must check before reading the array.
        if (coordinatePointList.size() == 0) {
            return null;
        }
        if (coordinatePointList.size() == 1) {
            return new float[]{coordinatePointList.get(0).x, coordinatePointList.get(0).y};
        }

        int nextIndex = -1;
        //寻找返回该时间点的下标，
        for (int i = 0; i < coordinatePointList.size(); i++) {
            if (coordinatePointList.get(i).atTimeUs == time) {
                return new float[]{coordinatePointList.get(i).x, coordinatePointList.get(i).y};
            }
            if (coordinatePointList.get(i).atTimeUs > time) {
                nextIndex = i;
                break;
            }
        }

        if (nextIndex == -1) {
            return new float[]{coordinatePointList.get(coordinatePointList.size() - 1).x,
                    coordinatePointList.get(coordinatePointList.size() - 1).y};
        }

        //index 0 直接返回第一个点
        if (nextIndex == 0) {
            return new float[]{coordinatePointList.get(0).x, coordinatePointList.get(0).y};
        }

        // Here start is strictly before time and nextIndex strictly after it, so distanceTime is
        // positive and Axis lies between 0 and 1.
        int start = nextIndex - 1;
        if (coordinatePointList.get(start).x == coordinatePointList.get(nextIndex).x &&
                coordinatePointList.get(start).y == coordinatePointList.get(nextIndex).y) {
            return new float[]{coordinatePointList.get(nextIndex).x, coordinatePointList.get(nextIndex).y};
        }

        long endAtTimeUs = coordinatePointList.get(nextIndex).atTimeUs;
        long startAtTimeUs = coordinatePointList.get(start).atTimeUs;
        long distanceTime = endAtTimeUs - startAtTimeUs;
        long currTiemUs = time - startAtTimeUs;
        float Axis = (currTiemUs * 1.0f) / distanceTime;
        // Deltas keep their fractions before scaling. Example: (10,0) at 0 and (30.7,0) at
        // 1,000,000, time 250,000: Axis 0.25, deltaX 20.7, newX = 10 + 20.7 * 0.25 = 15.175.
        float deltaX = coordinatePointList.get(nextIndex).x - coordinatePointList.get(start).x;
        float deltaY = coordinatePointList.get(nextIndex).y - coordinatePointList.get(start).y;
        float newX = coordinatePointList.get(start).x + deltaX * Axis;
        float newY = coordinatePointList.get(start).y + deltaY * Axis;
        return new float[]{newX, newY};

    }

    /**
     * Returns the live list; changes made through it skip the range check and the ordering that
     * add keeps.
     */
    public List<CoordinatePoint> getCoordinatePointList() {
        return coordinatePointList;
    }

    public void removeAllPoint() {
        coordinatePointList.clear();
    }

    /**
     * Removes by list index; an index at or past size is ignored. An int argument selects this
     * overload, a long argument the time-based one.
     */
    public void removePointAtTime(int index) {
        if (coordinatePointList.size() == 0 || index >= coordinatePointList.size()) {
            return;
        }
        coordinatePointList.remove(index);

    }

    /**
     * Scans from the end and removes one point per call, the latest one in the window. Example:
     * points at 0 and 100,000 with time 50,000 remove the one at 100,000.
     */
    public void removePointAtTime(long time) {
        if (!isContainTime(time)) {
            return;
        }
        //移除150ms以内范围的点
        for (int i = coordinatePointList.size() - 1; i >= 0; i--) {
            if ((coordinatePointList.get(i).atTimeUs - (1000 * 150) < time) &&
                    (coordinatePointList.get(i).atTimeUs + (1000 * 150) > time)) {
                coordinatePointList.remove(i);
                return;
            }
        }
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Only moves the range bound; points already past a smaller new duration stay in the list.
     */
    public void update(long durationUs) {
        setVideoDuration(durationUs);
    }
}
