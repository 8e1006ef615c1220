/* Stand-in for the iFlytek avatar SDK WebRTC stream player (com.iflytek.avalibrary.engine.stream.player.WebrtcStreamPlayer): as DefaultStreamPlayer,
   no media stack. */
package com.iflytek.avalibrary.engine.stream.player;

import android.content.Context;


public class WebrtcStreamPlayer extends DefaultStreamPlayer {
    public WebrtcStreamPlayer(Context context) { super(context); }
}
