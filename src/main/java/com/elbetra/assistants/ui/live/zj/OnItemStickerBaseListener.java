/*
 * Callbacks run when a sticker item is added or removed.
 */
package com.elbetra.assistants.ui.live.zj;

import com.elbetra.assistants.model.bean.MaterialBean;

public interface OnItemStickerBaseListener {
    void onAdd(MaterialBean data);
    void onRemove(MaterialBean data);
}
