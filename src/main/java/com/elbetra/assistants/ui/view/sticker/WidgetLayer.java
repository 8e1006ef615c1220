package com.elbetra.assistants.ui.view.sticker;

import android.graphics.RectF;
import android.view.View;

/**
 * A widget shown by one view (a {@link StickerView2}), named by the material's id (screenId) and
 * category (channelId); its key is channelId + screenId.
 */
public class WidgetLayer extends WidgetItem {

    private final View view;
    private final String screenId;
    private final String channelId;

    public WidgetLayer(View view, RectF frame, String screenId, String channelId) {
        super(frame);
        this.view = view;
        this.screenId = screenId == null ? "" : screenId;
        this.channelId = channelId == null ? "" : channelId;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public String getKey() {
        return channelId + screenId;
    }

    @Override
    public String getCid() {
        return channelId;
    }
}
