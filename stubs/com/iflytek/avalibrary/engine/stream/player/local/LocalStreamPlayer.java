/* Stand-in for the iFlytek avatar SDK local (on-device) stream player (com.iflytek.avalibrary.engine.stream.player.local.LocalStreamPlayer): as DefaultStreamPlayer,
   no media stack. */
package com.iflytek.avalibrary.engine.stream.player.local;

import android.content.Context;

import com.iflytek.avalibrary.engine.stream.player.DefaultStreamPlayer;

public class LocalStreamPlayer extends DefaultStreamPlayer {
    public LocalStreamPlayer(Context context) { super(context); }
}
