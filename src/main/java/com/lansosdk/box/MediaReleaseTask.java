/*
 * Tears down a MediaSource's player off the calling thread and reopens the shared playerAvailable
 * flag.
 */
package com.lansosdk.box;

final class MediaReleaseTask implements Runnable{

    private MediaSource owner;
    MediaReleaseTask(MediaSource src){
        owner=src;
    }
    /**
     * 在后台任务中停止并释放播放器.
     */
    @Override
    public final void run() {
        // When prepare had failed, the player is already null and playerAvailable stays false.
        if(owner.player !=null){
            owner.player.stop();
            owner.player.release();
            owner.player=null;
            MediaSource.playerAvailable.set(true);
        }
    }
}
