/*
 * Forwards TextureView surface events to LSOFrameLayout. It stores the SurfaceTexture and its
 * size, keeps the textureAvailable flag, and on availability either notifies the layout's listener
 * or triggers its resize handling. On destruction it clears the surface, releases and pauses the
 * layout's view, and marks the texture unavailable.
 */
package com.lansosdk.box;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

final class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
    private LSOFrameLayout frameLayout;

    private SurfaceTextureHandler(LSOFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    SurfaceTextureHandler(LSOFrameLayout frameLayout, byte marker) {
        this(frameLayout);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        frameLayout.surfaceTexture = surfaceTexture;
        frameLayout.viewWidth = width;
        frameLayout.viewHeight = height;
        // The texture counts as available only when both sizes are positive and a SurfaceTexture
        // was given.
        frameLayout.textureAvailable = width > 0 && height > 0 && frameLayout.surfaceTexture != null;
        // When a listener is set it replaces the onViewSizeChanged call here, so the listener must
        // handle the new size.
        if (frameLayout.textureAvailableListener != null) {
            frameLayout.textureAvailableListener.onTextureUpdate(width, height);
        } else {
            frameLayout.onViewSizeChanged();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        frameLayout.surfaceTexture = null;
        frameLayout.releaseView();
        frameLayout.pauseView();
        frameLayout.textureAvailable = false;
        // Returning false tells TextureView not to release the SurfaceTexture itself, which leaves
        // releasing it to the client.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        frameLayout.surfaceTexture = surfaceTexture;
        frameLayout.viewWidth = width;
        frameLayout.viewHeight = height;
        frameLayout.onViewSizeChanged();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (frameLayout.textureUpdateListener != null) {
            frameLayout.textureUpdateListener.onTextureUpdate();
        }
    }
}
