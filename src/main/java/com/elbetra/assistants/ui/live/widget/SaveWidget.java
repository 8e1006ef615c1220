package com.elbetra.assistants.ui.live.widget;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.elbetra.assistants.media.MediaUtils;

/**
 * A widget placed on the live picture as it is saved and synced: centre x/y, size and rotation in
 * view pixels, the local file, the material's category (channelId) and id (screenId) and its
 * name. The key, channelId + screenId, is the same as MaterialBean.getKey and
 * RemoteControlBean.getKey.
 */
@Keep
public class SaveWidget {
    public float x;
    public float y;
    public float width;
    public float height;
    public float rotation;
    public String path;
    public String channelId;
    public String screenId;
    public String name;

    public SaveWidget(float x, float y, float width, float height, float rotation, String path, String channelId) {
        this(x, y, width, height, rotation, path, channelId, "", "");
    }

    public SaveWidget(float x, float y, float width, float height, float rotation, String path, String channelId,
                      String screenId, String name) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.path = path;
        this.channelId = channelId;
        this.screenId = screenId;
        this.name = name;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public String getCid() {
        return getChannelId();
    }

    public String getScreenId() {
        return screenId == null ? "" : screenId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getKey() {
        return getChannelId() + getScreenId();
    }

    public String getUniqueId() {
        return getKey();
    }

    /**
     * True when the widget's file is a video (mp4), which is shown as a video layer.
     */
    public boolean hasValidPath() {
        return !TextUtils.isEmpty(path) && MediaUtils.isMp4File(path);
    }
}
