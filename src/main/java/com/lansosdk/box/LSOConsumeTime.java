/*
 * Times one span of work through static start and stop calls, but only while enabled.
 */
package com.lansosdk.box;

import java.util.concurrent.atomic.AtomicLong;

public class LSOConsumeTime {
    private static boolean isEnabled;
    private static long startTime;
    private static AtomicLong elapsedTime = new AtomicLong(0);
    
    protected static void start(){
        if (isEnabled){
            startTime = LSOUtils.currentTime();
        }
    }
    
    protected static void stop(){
        if (isEnabled){
            // Only the latest span is kept, overwriting the one before; stop must follow start, or
            // the start time is stale or still 0.
            elapsedTime.set(LSOUtils.currentTime() - startTime);
        }
    }
   
    /**
     * 返回AI的运行实时
     */
    public static int getMattingTime(){
        // Returns 0 while disabled, and narrows the long to int.
        return isEnabled ? (int) elapsedTime.get() : 0;
    }

	public static void setEnable(boolean flag) {
		isEnabled = flag;
	}

}
