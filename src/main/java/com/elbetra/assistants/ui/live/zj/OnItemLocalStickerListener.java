/*
 * Callbacks for local sticker items: delete, rename and settings, on top of add and remove.
 */
package com.elbetra.assistants.ui.live.zj;

import com.elbetra.assistants.model.bean.MaterialBean;

public interface OnItemLocalStickerListener extends OnItemStickerBaseListener {
    void onDelete(MaterialBean materialBean,int tabType);

    void onUpdateName(MaterialBean materialBean,int tabType);

    void onSetting(MaterialBean materialBean);
}
