/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): CameraLayer, the ZSLayer that shows the camera input; compositionEnabled marks it as part of the composition. */
package com.ObdeTix.box;

import android.content.Context;

public class CameraLayer extends ZSLayer {
    final CameraController camera;

    public CameraLayer(Context context, CameraController camera, int compWidth, int compHeight, int previewWidth, int previewHeight) {
        super(context, compWidth, compHeight, previewWidth, previewHeight);
        this.camera = camera;
    }

    public boolean isDisplayed() { return isShowing(); }
}
