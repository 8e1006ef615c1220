/*
 * Event object that carries one flag, isUpdateAll, which the no-argument constructor leaves false.
 */
package com.elbetra.assistants.ui.live.audio;

public class MusicDialogUpdateMusicEvent {
    public MusicDialogUpdateMusicEvent() {
    }

    public MusicDialogUpdateMusicEvent(boolean isUpdateAll) {
        this.isUpdateAll = isUpdateAll;
    }

    public boolean isUpdateAll() {
        return isUpdateAll;
    }

    private boolean isUpdateAll;
}
