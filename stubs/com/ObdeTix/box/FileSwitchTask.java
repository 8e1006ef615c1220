/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): FileSwitchTask, on the layer's turn switches a ZSLayer to a media file: a picture becomes its input at once, a video (played by MediaPlayer) once it is prepared; green-screen content is marked for matting. */
package com.ObdeTix.box;

import android.graphics.BitmapFactory;

public class FileSwitchTask implements Runnable {
    private final ZSLayer layer;
    private final String path;
    private final OnSwitchStatusListener listener;
    private final boolean greenModel;

    public FileSwitchTask(ZSLayer layer, String path, OnSwitchStatusListener listener, boolean greenModel) {
        this.layer = layer;
        this.path = path;
        this.listener = listener;
        this.greenModel = greenModel;
    }

    /** Switches the layer to the file; shared with PathSwitchTask. */
    static void switchTo(ZSLayer layer, String path, OnSwitchStatusListener listener, boolean greenModel) {
        if (MediaUtils.isImageFile(path) || MediaUtils.isGifFile(path)) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            if (o.outWidth <= 0) {
                if (listener != null) listener.onError("switch file error. not a picture: " + path);
                return;
            }
            LayerInput input = new LayerInput(path, o.outWidth, o.outHeight, Long.MAX_VALUE, listener);
            input.getTextureInfo().greenMatting = greenModel;
            layer.layerInputManager.addInput(input);
            return;
        }
        VideoFileInfo info = new VideoFileInfo(path);
        if (!info.isSupported()) {
            if (listener != null) listener.onError("switch file error. not supported: " + path);
            return;
        }
        VideoLayerInput input = new VideoLayerInput(path, info.vWidth, info.vHeight, info.getDurationUs(), true, listener);
        input.getTextureInfo().greenMatting = greenModel;
        if (layer.pendingVideoInput != null) layer.pendingVideoInput.release();
        layer.pendingVideoInput = input;
    }

    @Override
    public void run() { switchTo(layer, path, listener, greenModel); }
}
