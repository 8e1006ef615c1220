/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): collects a player's settings and applies them in build(). */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Map;

public class GSYVideoOptionBuilder {
    protected String mUrl;
    protected String mVideoTitle = "";
    protected boolean mLooping;
    protected boolean mCacheWithPlay;
    protected boolean mThumbPlay;
    protected boolean mIsTouchWiget = true;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mStartAfterPrepared = true;
    protected float mSpeed = 1;
    protected long mSeekOnStart = -1;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected Map<String, String> mMapHeadData;
    protected View mThumbImageView;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { mVideoTitle = title; return this; }
    public GSYVideoOptionBuilder setLooping(boolean looping) { mLooping = looping; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { mCacheWithPlay = b; return this; }
    public GSYVideoOptionBuilder setThumbPlay(boolean b) { mThumbPlay = b; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { mIsTouchWiget = b; return this; }
    public GSYVideoOptionBuilder setReleaseWhenLossAudio(boolean b) { mReleaseWhenLossAudio = b; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { mRotateViewAuto = b; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean b) { mLockLand = b; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { mShowFullAnimation = b; return this; }
    public GSYVideoOptionBuilder setStartAfterPrepared(boolean b) { mStartAfterPrepared = b; return this; }
    public GSYVideoOptionBuilder setSpeed(float speed) { mSpeed = speed; return this; }
    public GSYVideoOptionBuilder setSeekOnStart(long seekOnStart) { mSeekOnStart = seekOnStart; return this; }
    public GSYVideoOptionBuilder setPlayPosition(int position) { mPlayPosition = position; return this; }
    public GSYVideoOptionBuilder setPlayTag(String tag) { mPlayTag = tag; return this; }
    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> map) { mMapHeadData = map; return this; }
    public GSYVideoOptionBuilder setThumbImageView(View view) { mThumbImageView = view; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack cb) { mVideoAllCallBack = cb; return this; }
    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener l) { mGSYVideoProgressListener = l; return this; }

    /**
     * This stub's build() passes on only the url, title, cache flag, thumb, tag, position,
     * looping, speed, start seek, start-after-prepared, headers and the two listeners; the touch,
     * auto-rotate, landscape lock, full-screen animation, release-on-audio-loss and thumb-play
     * settings are kept but never applied, unlike GSYVideoPlayer, whose build() sets them on the
     * player too.
     */
    public void build(GSYBaseVideoPlayer player) {
        if (mThumbImageView != null) player.setThumbImageView(mThumbImageView);
        player.setPlayTag(mPlayTag);
        player.setPlayPosition(mPlayPosition);
        player.setLooping(mLooping);
        player.setSpeed(mSpeed);
        player.setSeekOnStart(mSeekOnStart);
        player.setStartAfterPrepared(mStartAfterPrepared);
        player.setMapHeadData(mMapHeadData);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setGSYVideoProgressListener(mGSYVideoProgressListener);
        player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
    }
}
