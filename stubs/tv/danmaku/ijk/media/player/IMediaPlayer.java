/* Stand-in for ijkplayer (tv.danmaku.ijk.media.player): the media player interface, as a type only (no decoding). */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();
}
