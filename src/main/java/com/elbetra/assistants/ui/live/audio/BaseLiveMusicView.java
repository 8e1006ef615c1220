/*
 * Base frame layout for the live music panels. updateData stores an id tag and the listener that
 * subclasses report through, refresh is an empty hook for subclasses to override, and onDestroy
 * drops the listener and cancels every pending download in DownloadFileUtils. Two static helpers
 * convert between the stored LayerEntity and the player's Music bean.
 */
package com.elbetra.assistants.ui.live.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.zenbetix.music.bean.Music;
import com.maning.updatelibrary.http.DownloadFileUtils;

import org.jetbrains.annotations.NotNull;

public class BaseLiveMusicView extends FrameLayout {
    protected String tag;
    protected IItemMusicListener mListener;

    public BaseLiveMusicView(@NonNull Context context) {
        this(context, null);
    }


    public BaseLiveMusicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this before the view reports anything. Until then mListener is null, and onDestroy sets
     * it back to null.
     */
    public void updateData(String cid, IItemMusicListener listener) {
        this.tag = cid;
        this.mListener = listener;
    }

    public void refresh() {
    }

    public void onDestroy() {
        mListener = null;
        DownloadFileUtils.cancleAll();
    }

    /**
     * Maps parentId to typeId, layerId to mid, path to uri, info to lyric and name to fileName.
     * The result is always marked as local and not playing.
     */
    public static Music audioToMusic(LayerEntity item) {
        Music music = new Music();
        music.typeId = item.getParentId();
        music.mid = item.getLayerId();
        music.uri = item.getPath();
        music.lyric = item.getInfo();
        music.isOnline = false;
        music.isPlay = false;
        music.fileName = item.getName();
        return music;
    }

    /**
     * The reverse of audioToMusic. isOnline and isPlay are not carried over.
     */
    public static LayerEntity musicToAudio(Music item) {
        LayerEntity audioItem = new LayerEntity();
        audioItem.setParentId(item.typeId);
        audioItem.setLayerId(item.mid);
        audioItem.setPath(item.uri);
        audioItem.setInfo(item.lyric);
        audioItem.setName(item.fileName);
        return audioItem;
    }

    public interface IItemMusicListener {
        void onMusicLoop(int loopType);

        void onMusicPlay(Music music);

        void onMusicClose();

        void onMusicVolume(int volume);

        void onLyricShow(boolean isShow);

        void onMusicLyricFont(@NotNull String lyricFont);

        void onLyricColor(String lyricColor);

        void onLyricLine(int lyricLine);
    }
}
