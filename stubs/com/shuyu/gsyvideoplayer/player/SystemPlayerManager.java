/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the engine on Android's MediaPlayer (chosen by name only; nothing decodes). */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
    @Override
    public void release() {
    }
}
