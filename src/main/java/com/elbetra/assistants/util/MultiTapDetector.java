package com.elbetra.assistants.util;

import android.os.SystemClock;

public class MultiTapDetector {
    private static int tapCount = 0;
    private static long lastTapTime = 0;

    /**
     * Multi-tap detector
     * @param times number of taps needed
     * @param timeout maximum gap between taps in ms
     * @return true once the tap count is reached
     */
    public static boolean registerTap(int times, int timeout) {
        boolean detected = false;
        long curTime = SystemClock.uptimeMillis();
        long interval = curTime - lastTapTime;
        // A tap after a gap longer than timeout counts as the first tap of a new run. Recording
        // its time means the next tap is checked against the timeout.
        if (interval > timeout && lastTapTime != 0) {
            tapCount = 1;
            lastTapTime = curTime;
            return detected;
        } else {
            lastTapTime = curTime;
        }
        // Count and time are static, so all callers share one sequence. Reaching times resets
        // both.
        if (++tapCount == times) {
            detected = true;
            tapCount = 0;
            lastTapTime = 0;
        }
        return detected;
    }

    static int burstSize = 2;
    static long windowMillis = 250;
    static long[] tapTimestamps = new long[burstSize];

    // True when the oldest and newest stored taps are more than 75 ms and at most windowMillis apart
    public static boolean detectBurst() {
        System.arraycopy(tapTimestamps, 1, tapTimestamps, 0, tapTimestamps.length - 1);
        tapTimestamps[tapTimestamps.length - 1] = SystemClock.uptimeMillis();

        // With burstSize 2 this compares the previous tap with this one: 100 ms apart is a burst,
        // 50 ms or 300 ms is not.
        boolean isPerform = tapTimestamps[tapTimestamps.length - 1] - tapTimestamps[0] <= windowMillis;
        boolean lessThanDoubleClick = (tapTimestamps[tapTimestamps.length - 1] - tapTimestamps[0]) > 75;
        if (isPerform && lessThanDoubleClick) {
            // Zeroed slots make the next tap measure from zero uptime, so it never completes a
            // burst on its own.
            tapTimestamps = new long[burstSize];
            burstSize = 2;
            windowMillis = 250;
            return true;
        }
        return false;
    }
}
