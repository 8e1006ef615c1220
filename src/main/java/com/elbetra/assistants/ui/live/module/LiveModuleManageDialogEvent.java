/*
 * Event object carrying one path, read back as "" when it was null.
 */
package com.elbetra.assistants.ui.live.module;

public class LiveModuleManageDialogEvent {
    private String path;

    public String getPath(){
        return path == null ?"":path;
    }

    public LiveModuleManageDialogEvent(String path) {
        this.path = path;
    }
}
