/*
 * Repeats a Work callback on its own thread at a fixed interval until the work asks to stop,
 * stopThread clears the flag, or a maximum count of passes is reached. Each pass asks shouldStop,
 * calls doWork, counts the pass and sleeps, with setSleepFirst moving the sleep ahead of the work.
 * The settings are plain fields that run reads on every pass.
 */
package com.iflytek.ys.core.thread;

import com.iflytek.ys.core.log.Logging;

public class PollingThread extends Thread {
    public static final String TAG = "PollingThread";

    public static class Work {
        /**
         * The default returns true, so a plain Work ends the thread on its first check with
         * onFinish and no doWork.
         */
        public boolean shouldStop() {
            return true;
        }

        public void doWork() {
        }

        public void onFinish() {
        }

        public void onMaxCountReached() {
        }
    }

    public volatile boolean mFlag;

    public int mMaxCount = Integer.MAX_VALUE;

    public int mHasRunCount;

    public long mIntervalTime;

    public Work mWork;

    public boolean mSleepFirst;

    public PollingThread(long intervalTime) {
        mIntervalTime = intervalTime;
    }

    public boolean isRunning() {
        return mFlag;
    }

    @Override
    public synchronized void start() {
        mFlag = true;
        super.start();
    }

    @Override
    public void run() {
        // The flag is set in start, so a stopThread call before the thread starts is
        // overwritten, while one made after start is kept.
        mHasRunCount = 0;
        while (mFlag) {
            if (mSleepFirst) {
                try {
                    sleep(mIntervalTime);
                } catch (InterruptedException e) {
                    Logging.i(TAG,"run sleep InterruptedException="+e);
                    e.printStackTrace();
                }

            }
            if (null != mWork) {
                // A stop decided here skips the count, so onMaxCountReached is not called
                // afterward.
                if (mWork.shouldStop()) {
                    mFlag = false;
                    mWork.onFinish();
                    continue;
                }
                mWork.doWork();
            }

            ++mHasRunCount;

            // With mMaxCount 3, sleepFirst false and shouldStop false, doWork runs three times and
            // the third pass ends without its trailing sleep.
            if (mHasRunCount >= mMaxCount) {
                mFlag = false;
                if (null != mWork) {
                    mWork.onMaxCountReached();
                }
                continue;
            }
            if (!mSleepFirst) {
                try {
                    sleep(mIntervalTime);
                } catch (InterruptedException e) {
                    Logging.i(TAG,"run sleep InterruptedException="+e);
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * 设置最大运行次数，如果工作间隔为3秒，最大运行次数n，则至多运行3 * n 秒后，工作线程会自动终止。
     *
     * @param maxCount
     *            最大运行次数
     */

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public void setSleepFirst(boolean sleepFirst) {
        mSleepFirst = sleepFirst;
    }

    public void setWork(Work work) {
        mWork = work;
    }

    public void stopThread() {
        mFlag = false;
    }

}
