/*
 * Click filters built on static, process-wide state, so every caller shares one history. The
 * three-click check and the generic N-click check read and reset the same timestamp and counter,
 * and mixing calls to them changes each other's counts. The two-click check keeps its own array of
 * recent times. The fast-click check keeps one wall-clock timestamp.
 */
package com.elbetra.assistants.utils;

import android.os.SystemClock;

/**
 * describe:   防止连续点击工具类
 */
public class DoubleClickUtils {
    private static final int CLICK_NUM_TWO = 2;   //双击所需点击次数

    private static final int CLICK_NUM_THREE = 3;   //三连击所需点击次数


    static int COUNTS2 = 2;//点击次数2，可以根据需求自己修改
    static long DURATION2 = 500;//规定有效时间2,可以根据需求自己修改
    static long[] mHits2 = new long[COUNTS2];//记录最近几次点击的时间
    private static final long firstClickTimeTwo = 0;//第2次点击按钮的开始时间

    private static final int clickNumTwo = 0;    //  点击次数

    private static final int CLICK_INTERVER_TIME_TWO = 200;    // 点击之间所间隔的时间 (200毫秒)


    private static long firstClickTimeThree = 0;//第3次点击按钮的开始时间

    private static int clickNumThree = 0;    //  点击次数

    private static final int CLICK_INTERVER_TIME_THREE = 240;    // 点击之间所间隔的时间 (240毫秒)

    /**
     * Returns true on the third call when each gap is at most 240 ms. Calls at 1000, 1100 and 1200
     * give true on the third, then reset. If the second comes at 1500 instead, it returns false,
     * sets the count to 1 and clears the time, so the next call restarts from there.
     */
    public static boolean isValidateThreeClick() {
        long currentClickTime = SystemClock.uptimeMillis();
        // 两次连续点击不能超过间隔时间
        if (currentClickTime - firstClickTimeThree > CLICK_INTERVER_TIME_THREE
                && firstClickTimeThree != 0) {
            clickNumThree = 1;
            firstClickTimeThree = 0;
            return false;
        }
        firstClickTimeThree = currentClickTime;
        clickNumThree++;
        if (clickNumThree == CLICK_NUM_THREE) {
            clickNumThree = 0;
            firstClickTimeThree = 0;
            return true;
        }
        return false;
    }
    /**
     * Same logic as the three-click check, with a caller-chosen count and gap. It uses the same
     * static counter, so a partial three-click run carries over into this one.
     */
    public static boolean isValidateClick(int clickNum,int clickTime) {
        long currentClickTime = SystemClock.uptimeMillis();
        // 两次连续点击不能超过间隔时间
        if (currentClickTime - firstClickTimeThree > clickTime
                && firstClickTimeThree != 0) {
            clickNumThree = 1;
            firstClickTimeThree = 0;
            return false;
        }
        firstClickTimeThree = currentClickTime;
        clickNumThree++;
        if (clickNumThree == clickNum) {
            clickNumThree = 0;
            firstClickTimeThree = 0;
            return true;
        }
        return false;
    }
    /**
     * Shifts the stored times left and appends now, then compares the newest and oldest. With two
     * slots, calls at 1000 and 1300 differ by 300, which is within 500 and above 75, so it returns
     * true.
     */
    public static boolean isValidateTwoClick() {


        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即重复了
        System.arraycopy(mHits2, 1, mHits2, 0, mHits2.length - 1);
        mHits2[mHits2.length - 1] = SystemClock.uptimeMillis();
        // Gaps of 75 ms or less are rejected as well as slow ones. On the first call the oldest
        // slot is still 0, so the gap is the whole uptime.
        if (mHits2[mHits2.length - 1] - mHits2[0] <= DURATION2 && (mHits2[mHits2.length - 1] - mHits2[0] > 75)) {
            mHits2 = new long[COUNTS2];//重新初始化数组
            COUNTS2 = 2;
           // After the first success the window narrows from 500 to 250 ms for all later checks.
           DURATION2=250;
            return true;
        }

        return false;
    }
    private static long fastClickTime = 0;
    /**
     * 距上次有效点击是否已超过默认间隔(1000毫秒)
     */
    public static boolean isFastClick() {
        return isFastClick(1000);
    }

    /**
     * 距上次有效点击是否已超过指定间隔
     *
     * @param time 时间间隔
     */
    public static boolean isFastClick(int time) {
        // Returns true only when more than the given time has passed since the last true result,
        // and records the time only then. With 1000 ms, calls at t, t+500 and t+1200 give true,
        // false and true.
        if (System.currentTimeMillis() - fastClickTime > time) {
            fastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

}
