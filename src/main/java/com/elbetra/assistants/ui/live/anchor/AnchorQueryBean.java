/*
 * Training task reply: task id, resulting avatar id and status, where 1 means done, -1 means
 * waiting, and AnchorModel treats other values as failure.
 */
package com.elbetra.assistants.ui.live.anchor;

import androidx.annotation.Keep;

@Keep
public class AnchorQueryBean {
    public String taskId = "";
    public String anchorId = "";
    public int taskStatus = 0;

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public String getAnchorId() {
        return anchorId == null ? "":anchorId;
    }

    public boolean isOk(){
        return taskStatus == 1;
    }

    public boolean isWait(){
        return taskStatus == -1 ;
    }
}
