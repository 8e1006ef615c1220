/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base): the player view. It inflates its layout
 * (getLayoutId(); the library's view ids start, back, fullscreen, progress, thumb, title, bottom_progressbar are
 * found by name), keeps its url, state, position, speed and full-screen flag, updates its UI for each state and
 * calls its VideoAllCallBack. Nothing is decoded: startPlayLogic() goes through preparing to playing at once. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mStartAfterPrepared = true;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mShowDragProgressTextOnSeekBar;
    protected float mSpeed = 1;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected Map<String, String> mMapHeadData;
    protected VideoAllCallBack mVideoAllCallBack;
    /**
     * The url, cache flag, headers, looping and speed are only stored, and the progress listener
     * is never called, in this stub; GSYVideoPlayer hands them to its decoding engine and reports
     * progress to the listener while playing.
     */
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mBottomProgressBar;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns 0 in this stub, so init() builds bare views instead of inflating a layout; in
     * GSYVideoPlayer the layout id is abstract and each player supplies its own.
     */
    public int getLayoutId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name, Class<T> type) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View v = id == 0 ? null : findViewById(id);
        return type.isInstance(v) ? (T) v : null;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
            mStartButton = find("start", View.class);
            mBackButton = find("back", ImageView.class);
            mFullscreenButton = find("fullscreen", ImageView.class);
            mProgressBar = find("progress", SeekBar.class);
            mTitleTextView = find("title", TextView.class);
            mThumbImageViewLayout = find("thumb", ViewGroup.class);
            mBottomProgressBar = find("bottom_progressbar", View.class);
        } else {
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mStartButton = new ImageView(context);
            addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            mBackButton = new ImageView(context);
            addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.START));
            mFullscreenButton = new ImageView(context);
            addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        }
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mFullscreenButton != null) {
            if (getEnlargeImageRes() != 0) mFullscreenButton.setImageResource(getEnlargeImageRes());
            mFullscreenButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) backFromFull();
                else startWindowFullscreen(getContext(), true, true);
            });
        }
    }

    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout != null && view != null) {
            mThumbImageViewLayout.removeAllViews();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; }
    public void setGSYVideoProgressListener(GSYVideoProgressListener l) { mGSYVideoProgressListener = l; }
    public void setMapHeadData(Map<String, String> map) { mMapHeadData = map; }
    public void setLooping(boolean looping) { mLooping = looping; }
    public boolean isLooping() { return mLooping; }
    public void setSpeed(float speed) { mSpeed = speed; }
    public float getSpeed() { return mSpeed; }
    public void setSeekOnStart(long seekOnStart) { mSeekOnStart = seekOnStart; }
    public void setStartAfterPrepared(boolean b) { mStartAfterPrepared = b; }
    public void setPlayTag(String tag) { mPlayTag = tag; }
    public String getPlayTag() { return mPlayTag; }
    public void setPlayPosition(int position) { mPlayPosition = position; }
    public int getPlayPosition() { return mPlayPosition; }
    public void setShowDragProgressTextOnSeekBar(boolean b) { mShowDragProgressTextOnSeekBar = b; }
    public int getCurrentState() { return mCurrentState; }
    public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }
    public boolean isInPlayingState() {
        return mCurrentState >= CURRENT_STATE_PREPAREING && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }
    /**
     * Width, height and duration are fixed at 0 here, and the position changes only through
     * seekTo() or the start seek; GSYVideoPlayer reads all of these from its playing engine.
     */
    public int getCurrentVideoWidth() { return 0; }
    public int getCurrentVideoHeight() { return 0; }
    public long getCurrentPositionWhenPlaying() { return mCurrentPosition; }
    public long getDuration() { return 0; }
    public GSYBaseVideoPlayer getCurrentPlayer() { return this; }
    public ImageView getFullscreenButton() { return mFullscreenButton; }
    public ImageView getBackButton() { return mBackButton; }
    public View getStartButton() { return mStartButton; }
    public TextView getTitleTextView() { return mTitleTextView; }

    /** Starts playback: preparing, then (no decoder) prepared and playing. */
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        if (mUrl == null || mUrl.isEmpty()) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            return;
        }
        GSYVideoManager.register(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            if (mSeekOnStart > 0) {
                mCurrentPosition = mSeekOnStart;
                mSeekOnStart = -1;
            }
            setStateAndUi(mStartAfterPrepared ? CURRENT_STATE_PLAYING : CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        });
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            onVideoResume();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void seekTo(long position) {
        mCurrentPosition = Math.max(0, position);
    }

    public void release() {
        releaseVideos();
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        GSYVideoManager.unregister(this);
    }

    protected void releaseVideos() {
    }

    /** Full screen is kept as a flag on this same view; it is returned as the full-screen player. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The context, action-bar and status-bar arguments are ignored in this stub;
        // GSYVideoPlayer instead copies the player into a new view on the activity's window, hides
        // the bars as asked and returns that copy.
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.register(this);
        if (mFullscreenButton != null && getShrinkImageRes() != 0) mFullscreenButton.setImageResource(getShrinkImageRes());
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
        return this;
    }

    /** Leaves full screen. */
    public void backFromFull() {
        if (!mIfCurrentIsFullscreen) return;
        mIfCurrentIsFullscreen = false;
        if (mFullscreenButton != null && getEnlargeImageRes() != 0) mFullscreenButton.setImageResource(getEnlargeImageRes());
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (mIfCurrentIsFullscreen) {
            backFromFull();
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            // State 3, buffering, is stored with no UI change in this stub; GSYVideoPlayer shows
            // its buffering UI for that state.
            default: break;
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void updateStartImage() {
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    protected void changeUiToNormal() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToCompleteClear() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }
}
