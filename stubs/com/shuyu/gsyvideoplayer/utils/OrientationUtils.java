/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the activity between portrait and landscape for a player's full
 * screen. No sensor is listened to; resolveByClick() and backToProtVideo() set the orientation. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private int mIsLand = 0;
    private boolean mEnable = true;
    private boolean mRotateWithSystem = true;
    private boolean mIsPause = false;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
        mVideoPlayer = gsyVideoPlayer;
    }

    /** Toggles between landscape and portrait. */
    public void resolveByClick() {
        if (mIsLand == 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = 1;
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
    }

    /** Back to portrait; answers the delay to wait (0: none needed). */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
            return 500;
        }
        return 0;
    }

    public int getIsLand() { return mIsLand; }
    public void setIsLand(int isLand) { mIsLand = isLand; }
    public boolean isEnable() { return mEnable; }
    public void setEnable(boolean enable) { mEnable = enable; }
    public boolean isRotateWithSystem() { return mRotateWithSystem; }
    public void setRotateWithSystem(boolean b) { mRotateWithSystem = b; }
    public void setIsPause(boolean isPause) { mIsPause = isPause; }
    public void releaseListener() { }
}
