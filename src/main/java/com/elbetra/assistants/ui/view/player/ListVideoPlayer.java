/*
 * List video player with its own layout. It chooses the start button image from the playback state
 * and applies visibility changes directly to any non-null view.
 */
package com.elbetra.assistants.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

public class ListVideoPlayer extends StandardGSYVideoPlayer {

    public ListVideoPlayer(Context context) {
        this(context, null);
    }

    public ListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_video_player;
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Playing shows a transparent shape so the button shows nothing, an error shows the
            // error selector, and every other state shows the play selector.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.shape_transparent);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(com.faceunity.R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(com.faceunity.R.drawable.video_click_play_selector);
            }
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Null views are skipped, so a layout lacking one of the base player's views does not
        // crash here.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
