/* Stand-in for the iFlytek avatar SDK ijkplayer view (com.iflytek.avalibrary.videoplayer.ijkplayer.IjkVideoView): an
   empty FrameLayout (no ijkplayer native library). */
package com.iflytek.avalibrary.videoplayer.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    public IjkVideoView(Context context) { super(context); }

    public IjkVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
