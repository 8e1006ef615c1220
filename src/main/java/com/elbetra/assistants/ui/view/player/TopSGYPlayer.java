/*
 * Standard video player that only swaps in its own top-player layout, keeping all playback and
 * control behavior from StandardGSYVideoPlayer.
 */
package com.elbetra.assistants.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

public class TopSGYPlayer extends StandardGSYVideoPlayer {

    public TopSGYPlayer(Context context) {
        this(context, null);
    }

    public TopSGYPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_top_sgy;
    }
}
