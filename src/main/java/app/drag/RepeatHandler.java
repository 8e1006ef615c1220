/*
 * Runs a task over and over on a fixed delay of at least 1000 ms. scheduleNext posts an empty
 * message, handleMessage runs the task and posts the next one, and cancelPending breaks the loop.
 * Calls run on the thread whose looper the no-argument Handler constructor picked up.
 */
package app.drag;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * 重复Handler，按间隔时间重复执行任务
 */
public class RepeatHandler extends Handler {
    //间隔执行的任务
    private Runnable task;
    //间隔时间,不小于1000毫秒
    private long interval;

    /**
     * @param task 重复执行的方法
     * @param interval 执行方法间隔时间
     * @param what 未使用
     */
    public RepeatHandler(@NonNull Runnable task, long interval, int what) {
        this.task = task;
        this.interval = interval;
        // Example: 500 and 1000 both become 1000, while 1500 is kept.
        if (interval <= 1000) this.interval = 1000;
    }

    /**
     * 调整间隔时间
     * @param interval 间隔时间
     */
    public void setInterval(long interval) {
        // Pending runs are removed, so the loop stays stopped until scheduleNext is called again.
        cancelPending();
        this.interval = interval;
        if (interval <= 1000) this.interval = 1000;
    }


    //延迟发送下一次消息
    public void scheduleNext() {
        sendMessageDelayed(new Message(), interval);
    }


    //移除所有待处理的消息
    public void cancelPending() {
        removeCallbacksAndMessages(null);
    }


    //Handler工作
    @Override
    public void handleMessage(Message message) {
        //执行目的方法
        task.run();
        Log.e("lmApp", interval + "");
        //再次设定发送信息
        scheduleNext();
    }

}
