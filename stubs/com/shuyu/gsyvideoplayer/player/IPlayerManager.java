/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a decoding engine behind the player (none is run by the stand-in). */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void release();
}
