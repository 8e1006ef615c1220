/* Stand-in for the iFlytek avatar SDK XRTC stream player (com.iflytek.avalibrary.engine.stream.player.XrtcStreamPlayer): as DefaultStreamPlayer,
   no media stack. */
package com.iflytek.avalibrary.engine.stream.player;

import android.content.Context;


public class XrtcStreamPlayer extends DefaultStreamPlayer {
    public XrtcStreamPlayer(Context context) { super(context); }
}
