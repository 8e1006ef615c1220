/*
 * Callbacks for a surface layer's life: its SurfaceTexture and Surface being created and becoming
 * available, then the layer being created, released, or failing.
 */
package com.ObdeTix.box;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface OnAddSurfaceLayerEventListener {

    public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture, Surface surface);
    public void onSurfaceTextureAvailable();

    public void onSurfaceLayerCreated(LSOCamLayer surfaceLayer);
    public void onSurfaceLayerRelease();

    public void onSurfaceLayerError(String err);
}
