/*
 * Keeps one app-wide MediaPlayer for the live background sound, together with the material it
 * plays. onSoundPlay releases any current player, then builds a new one from the item's localPath
 * and from the stream type, loop flag and volume in LiveModel's toggle config, and starts it
 * synchronously; a blank localPath closes the sound instead. onSoundVolume and onPlayLoop store
 * the new value in LiveModel first and then apply it to the player if one exists, so the next
 * onSoundPlay picks it up too. start, pause, stop and release act only on the current player and
 * print errors instead of rethrowing them.
 */
package com.elbetra.assistants.ui.live.audio

import android.media.MediaPlayer
import android.text.TextUtils
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.LogUtils

object LiveSoundModel {
    /**
     * Set to the item before playback is tried; onCloseSound and the failure path of onSoundPlay
     * replace it with a blank bean.
     */
    var mSelectedSound = MaterialBean("", "")
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Each player's completion callback reads this field when playback completes, so a listener
     * set after the player was created still receives the event.
     */
    var mListener : MediaPlayer.OnCompletionListener? = null
    fun onSoundPlay(item: MaterialBean) {
        mSelectedSound = item
        LogUtils.e("onSoundPlay ${item.localPath}")
        try {
            if (TextUtils.isEmpty(item.localPath)){
                onCloseSound()
                return
            }

            // Releasing first means at most one player exists, so picking a new sound ends the old
            // one.
            release()
            RemoteControlHelper.syncUsedAudioData()
            val player = MediaPlayer()
            mMediaPlayer = player
            player.run {
                setOnCompletionListener {
                    mListener?.onCompletion(it)
                }
                setAudioStreamType(LiveModel.getToggleConfig().videoVolumeStreamType)
                setDataSource(item.localPath)
                // A stored soundLoop of 1 means repeat; any other value plays once.
                setLooping(LiveModel.getToggleConfig().soundLoop == 1)
                setVolume(
                    LiveModel.getToggleConfig().realSoundVolme, LiveModel
                        .getToggleConfig().realSoundVolme
                )
                // prepare() is blocking, so start() runs on a ready player. If anything here
                // throws, the catch below releases the new player.
                prepare()
                start()
            }
            mMediaPlayer = player
        } catch (e: Exception) {
            // A failure during setup or prepare releases the half-built player and resets
            // mSelectedSound, which was already set to item at the top.
            e.printStackTrace()
            release()
            mSelectedSound = MaterialBean("", "")
        }

    }

    fun start() {

        try {
            mMediaPlayer?.run {
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun pause() {

        try {
            mMediaPlayer?.run {
                pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The raw volume is stored even when nothing plays; the player then gets realSoundVolme from
     * the config on both channels, not volume itself.
     */
    fun onSoundVolume(volume: Int) {
        LiveModel.putSoundVolume(volume)
        try {
            mMediaPlayer?.run {
                setVolume(
                    LiveModel.getToggleConfig().realSoundVolme, LiveModel
                        .getToggleConfig().realSoundVolme
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The selection is cleared before the player is stopped and released, and syncing runs last,
     * the same order onSoundPlay uses around its own release and sync.
     */
    fun onCloseSound() {
        LogUtils.e("onCloseSound ")
        mSelectedSound = MaterialBean("", "")
        stop()
        release()
        RemoteControlHelper.syncUsedAudioData()
    }

    /**
     * 1 loops and any other value plays once; the value is stored even when there is no player.
     */
    fun onPlayLoop(loop: Int) {

        try {
            LiveModel.putSoundLoop(loop)
            mMediaPlayer?.run {
                setLooping(loop == 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only a playing player is stopped, and only IllegalStateException is caught here.
     */
    fun stop() {

        try {
            mMediaPlayer?.run {
                if (isPlaying()) {
                    stop()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing when there is no player; afterwards start, pause and stop do nothing until
     * onSoundPlay creates a new player.
     */
    fun release() {

        try {
            mMediaPlayer?.run {
                release()
            }
            mMediaPlayer = null

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
