/*
 * Preview player with a one-item preview layout. Its start button is selected in every state
 * except 5, and visibility changes go straight to any non-null view.
 */
package com.elbetra.assistants.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

public class PreviewGSYVideoPlayer extends StandardGSYVideoPlayer {

    public PreviewGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public PreviewGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_video_player_one_preview;
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Only a state of 5 clears the selection; any other value, 2 included, leaves the
            // button selected.
            imageView.setSelected(mCurrentState != 5);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Null views are ignored rather than dereferenced.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
