/*
 * Immutable event holding a sid and a cid; getKey joins them cid first, so cid "a" and sid "b"
 * give "ab".
 */
package com.elbetra.assistants.model.event;

public class UpdateLiveLmStickerDialogEvent {

    public final String sid;
    public final String cid;

    public UpdateLiveLmStickerDialogEvent(String sid, String cid) {
        this.sid = sid;
        this.cid = cid;
    }

    public String getKey() {
        return cid + sid;
    }
}
