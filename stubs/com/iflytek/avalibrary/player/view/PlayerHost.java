/* Stand-in for the iFlytek avatar SDK player host (com.iflytek.avalibrary.player.view.PlayerHost): a view holding
   the inner and backup video players. */
package com.iflytek.avalibrary.player.view;

import android.widget.VideoView;

import com.iflytek.avalibrary.videoplayer.ijkplayer.IjkVideoView;

public interface PlayerHost {
    IjkVideoView getInnerIjkPlayer();

    VideoView getBackupPlayer();
}
