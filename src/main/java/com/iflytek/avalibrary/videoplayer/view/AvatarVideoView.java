/*
 * Inflates a layout that holds two players, an IjkVideoView and a platform VideoView, and hands
 * them out through PlayerHost: the ijk view as the inner player and the VideoView as the backup.
 * Both references are looked up once, at construction.
 */
package com.iflytek.avalibrary.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.iflytek.avalibrary.R;
import com.iflytek.avalibrary.player.view.PlayerHost;
import com.iflytek.avalibrary.videoplayer.ijkplayer.IjkVideoView;

public class AvatarVideoView extends FrameLayout implements PlayerHost {
    /**
     * Set only in initView; each stays null if the inflated layout lacks the matching id.
     */
    public IjkVideoView mIjkVideoView;
    public VideoView mVideoView;
    public AvatarVideoView(Context context) {
        this(context, null);
    }

    public AvatarVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public VideoView getBackupPlayer() {
        return mVideoView;
    }

    @Override
    public IjkVideoView getInnerIjkPlayer(){
        return mIjkVideoView;
    }


    /**
     * Called from the three-argument constructor, which the other constructors reach as well, so
     * the getters return the views found here.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ava_video, this, true);
        mIjkVideoView = findViewById(R.id.video_view_ijk);
        mVideoView = findViewById(R.id.video_view_backup);

    }

}
