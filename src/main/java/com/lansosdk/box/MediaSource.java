/*
 * Plays a media file with MediaPlayer, decoding video into a SurfaceTexture on a GL texture that
 * the caller binds and latches each frame. A static path registry makes a second instance that
 * opens an already-used path play a private copy instead. prepare starts async preparation, and
 * MediaPreparedListener then starts looping playback. bindTexture routes video to a new texture,
 * and updateFrame latches it on the GL thread. release queues player teardown and texture release
 * on the TaskExecutor in that order and undoes the path bookkeeping.
 */
package com.lansosdk.box;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 媒体源. 音频和视频
 */
public final class MediaSource extends LSOObject implements SurfaceTexture.OnFrameAvailableListener {

    private SurfaceProvider frameTarget;
    private SurfaceTexture frameTexture;

    private AtomicBoolean frameReady = new AtomicBoolean(false);
    private String path;
    private boolean playing = false;
    private boolean started;
    private long position = 0;
    private AtomicBoolean playStarted = new AtomicBoolean(false);

    private boolean copiedFile = false;
    /**
     * Package-private so MediaPreparedListener reads the latest value when it starts playback.
     */
    float volume = 0;
    private final Object playLock = new Object();
    MediaPlayer player = new MediaPlayer();

    /**
     * False from release until MediaReleaseTask has freed the player; shared by all instances.
     */
    public static AtomicBoolean playerAvailable=new AtomicBoolean(true);

    private static List<String> loadedPaths=new ArrayList<>();//本类全局, 记录已在使用的路径.

    public MediaSource(String path,float vol) {
        volume=vol;
        this.frameTarget = null;
        this.path = path;
    }


    /**
     * 准备播放: 同一路径已被使用时先复制到新文件, 再异步prepare.
     */
    public final void prepare() {
        // started is set before the try, so a failed prepare is not retried. The player then stays
        // null, which makes setVolume, play and the surface setup in bindTexture do nothing.
        if (started) {
            return;
        }
        started = true;

         try{
             synchronized (loadedPaths){
                 // The copy's path comes from hashing the file name. copiedFile makes release
                 // delete the copy rather than unregister the original, which stays registered to
                 // its first user.
                 if(loadedPaths.contains(path)){
                     String newPath=FileUtils2.hash(LSOUtils.getFileName(path));
                     LSOUtils.copyFile(path, newPath);
                     path=newPath;
                     copiedFile=true;
                 }else
                     loadedPaths.add(path);
             }
             player.setDataSource(path);
             player.setOnPreparedListener(new MediaPreparedListener(this));
             player.setVolume(volume,volume);
             player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            player = null;
            LSOLog.e(" media player set data source error. path is :" + path);
        }


    }

    public final void setVolume(float vol){
        volume=vol;
        // Before play() the value is only stored; play() and MediaPreparedListener apply it.
        if(player!=null && playing){
            player.setVolume(vol,vol);
        }
    }


    protected final void bindTexture(int textureId){
        SurfaceTexture oldTexture=frameTexture;
        frameTexture=new SurfaceTexture(textureId);;
        frameTexture.setOnFrameAvailableListener(this);
        if(player !=null){
            Surface surface=new Surface(frameTexture);
            player.setSurface(surface);
            surface.release();
        }
        // Released only after the player has moved to the new texture.
        if(oldTexture !=null){
            oldTexture.release();
        }
        playStarted.set(false);
    }

    /**
     * Has to run on the thread whose GL context owns the bound texture; it copies the 4 x 4
     * transform into the caller's 16-float array.
     */
    protected final void updateFrame(float[] transform){
        if(frameTexture !=null){
            frameTexture.updateTexImage();
            frameTexture.getTransformMatrix(transform);
        }
    }

    public final boolean isFrameReady(){
        return frameReady.get();
    }

    protected final MediaPlayer getPlayer(){
        return this.player;
    }

    protected final void play(){
        synchronized (playLock){
            // bindTexture resets playStarted, so play() starts the player once per bound texture.
            if( playStarted.get()==false && player !=null ){
                player.setVolume(volume, volume);
                player.start();
                playStarted.set(true);
                playing=true;
            }
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        frameReady.set(true);
    }

    @Override
    public final void release() {
        playerAvailable.set(false);
        TaskExecutor.getInstance().execute(new MediaReleaseTask(this));
        if (frameTexture != null) {
            // Queued after the player's release task, so the player no longer draws into it.
            TaskExecutor.getInstance().execute(frameTexture::release);
            frameTexture = null;
        }
        // Under the registry lock, a copied file is deleted on the executor; otherwise the
        // original path is freed so the next instance can open it without copying.
        synchronized (loadedPaths) {
            if (copiedFile) {
                TaskExecutor.getInstance().deleteFile(path);
                copiedFile = false;
            } else {
                if (loadedPaths.contains(path)) {
                    loadedPaths.remove(path);
                }
            }
        }
    }
}
