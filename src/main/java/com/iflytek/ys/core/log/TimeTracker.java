/*
 * Measures elapsed time in two ways. A start timestamp is kept in shared preferences opened in
 * multi-process mode, so a mark written by one process can be read or cleared by another.
 * Separately, an in-memory stack times nested sections in the current process. begin pushes a
 * tagged start time and end pops the most recent entry, returning its elapsed milliseconds. Calls
 * must pair like brackets.
 */
package com.iflytek.ys.core.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import java.util.Stack;

public class TimeTracker {

  public static final String KEY_TIME_TRACKER_SHARED_PREF = "KEY_TIME_TRACKER_SHARED_PREF";
  public static final String KEY_MULTI_DEX_PROCESS_START_TIME = "KEY_MULTI_DEX_PROCESS_START_TIME";
  public static final String TAG = "Ra_TimeTracker";

  /**
   * 保存多进程程序启动真实时间
   */
  public static void markRealStartTime(Context context) {
    SharedPreferences shareedPreferences = context.getSharedPreferences(KEY_TIME_TRACKER_SHARED_PREF, Context.MODE_MULTI_PROCESS);
    Editor edit = shareedPreferences.edit();
    edit.putLong(KEY_MULTI_DEX_PROCESS_START_TIME, System.currentTimeMillis());
    // commit writes synchronously before returning, so a read made right after this call sees the
    // new value.
    edit.commit();
  }

  /**
   * 获取多进程程序启动真实时间，当存储时间未获取时返回-1
   */
  public static long getRealStartTime(Context context) {
    SharedPreferences shareedPreferences = context.getSharedPreferences(KEY_TIME_TRACKER_SHARED_PREF, Context.MODE_MULTI_PROCESS);
    // Returns -1 when nothing has been marked or the mark was cleared.
    return shareedPreferences.getLong(KEY_MULTI_DEX_PROCESS_START_TIME, -1);
  }

  /**
   * 清除多进程启动时间记录
   */
  public static void clearRealStartTime(Context context) {
    SharedPreferences shareedPreferences = context.getSharedPreferences(KEY_TIME_TRACKER_SHARED_PREF, Context.MODE_MULTI_PROCESS);
    Editor edit = shareedPreferences.edit();
    edit.remove(KEY_MULTI_DEX_PROCESS_START_TIME);
    edit.commit();
  }

  /**
   * LIFO order means end() ignores tags. After begin("a") and then begin("b"), the first end()
   * times "b" and the second times "a".
   */
  public static final Stack<Usage> sTimeUsageStack = new Stack<Usage>();

  public static void begin(String tag) {
    // An empty tag pushes nothing, so the matching end() pops an older entry instead, or returns
    // 0.
    if (TextUtils.isEmpty(tag)) {
      Log.d(TAG, "begin() tag is empty");
      return;
    }

    Usage usage = new Usage();
    usage.setTag(tag);
    usage.setStartTime(System.currentTimeMillis());
    synchronized (sTimeUsageStack) {
      sTimeUsageStack.push(usage);
    }
  }

  public static long end() {
    synchronized (sTimeUsageStack) {
      if (!sTimeUsageStack.isEmpty()) {
        Usage usage = sTimeUsageStack.pop();
        Log.d(TAG, "end() usage = " + usage);
        return System.currentTimeMillis() - usage.getStartTime();
      } else {
        Log.d(TAG, "end() sTimeUsageStack is empty");
        // A result of 0 here cannot be told apart from a section that took under one millisecond.
        return 0;
      }
    }
  }

  public static class Usage {
    public String mTag;
    public long mStartTime;

    public long getStartTime() {
      return mStartTime;
    }

    public String getTag() {
      return mTag;
    }

    public void setStartTime(long startTime) {
      mStartTime = startTime;
    }

    public void setTag(String tag) {
      mTag = tag;
    }

    @Override
    public String toString() {
      // The end time is read when the string is built, so it is only close to the value that end()
      // returns.
      long endTime = System.currentTimeMillis();
      return "[" + mTag + "] startTime = " + mStartTime + ", endTime = " + endTime + ", time usage = " + (endTime - mStartTime);
    }

  }

}
