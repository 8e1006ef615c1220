/* Stand-in for the LanSong video SDK's composition layer base (com.lansosdk.box.LSOLayer): keeps the layer's source, size,
   timing, position, scale, rotation, opacity and visibility, and runs the init/draw/release hooks its subclasses override.
   It draws nothing: textures are only recorded. */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

public class LSOLayer {
    /** Draws a texture onto the composition; the stand-in only remembers the last one. */
    public static class TextureDrawer {
        public int lastTexture = -1;

        public void draw(int textureId) { lastTexture = textureId; }
    }

    protected final int layerType;
    protected final Context context;
    protected String path;
    protected Bitmap bitmap;
    protected int frameWidth, frameHeight;
    protected int drawPadWidth, drawPadHeight;
    protected long durationUs;
    protected long currentTimeUs;
    protected long frameTimeUs;
    protected long startTimeOfComp;
    protected int currentTexture = -1;
    protected LSOScaleType scaleType = LSOScaleType.NONE;
    protected final AtomicBoolean frameMode = new AtomicBoolean(false);
    protected final TextureDrawer textureRenderer = new TextureDrawer();
    private float positionX, positionY, scaleX = 1f, scaleY = 1f, rotation, opacity = 1f;
    private boolean visible = true;
    private boolean released;

    public LSOLayer(int layerType, Context context) {
        this.layerType = layerType;
        this.context = context;
    }

    protected void setMediaInfo(String path, int width, int height, long durationUs) {
        this.path = path;
        this.frameWidth = width;
        this.frameHeight = height;
        this.durationUs = durationUs;
    }

    protected void setSource(String path, int width, int height, long durationUs) { setMediaInfo(path, width, height, durationUs); }

    protected void setBitmapAndTime(Bitmap bitmap, int width, int height, long durationUs) {
        this.bitmap = bitmap;
        setMediaInfo(null, width, height, durationUs);
    }

    /** Size of the composition this layer is drawn into. */
    public void setDrawPadSize(int width, int height) {
        drawPadWidth = width;
        drawPadHeight = height;
    }

    public void setScaleType(LSOScaleType type) { scaleType = type; }

    public LSOScaleType getScaleType() { return scaleType; }

    public long getStartTimeOfComp() { return startTimeOfComp; }

    public void setStartTimeOfComp(long timeUs) { startTimeOfComp = timeUs; }

    public long getDurationUs() { return durationUs; }

    public void setCurrentTimeUs(long timeUs) { currentTimeUs = timeUs; }

    public void setPosition(float x, float y) {
        positionX = x;
        positionY = y;
    }

    public float getPositionX() { return positionX; }

    public float getPositionY() { return positionY; }

    public void setScaledValue(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public float getScaleX() { return scaleX; }

    public float getScaleY() { return scaleY; }

    public void setRotation(float angle) { rotation = angle; }

    public float getRotation() { return rotation; }

    public void setOpacity(float value) { opacity = value; }

    public float getOpacity() { return opacity; }

    public void setVisibility(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible; }

    public int getLayerWidth() { return frameWidth; }

    public int getLayerHeight() { return frameHeight; }

    public String getCacheKey() { return path; }

    public void getThumbnailAsync(OnObdeTixThumbnailBitmapListener listener) {}

    public boolean isReleased() { return released; }

    // --- hooks run by the render thread; subclasses override them ---
    protected int initLayer() { return onLayerInit(); }

    protected int onLayerInit() { return 0; }

    protected int onPrepare() { return 0; }

    protected boolean awaitInit() { return true; }

    protected boolean waitLayerInit() { return true; }

    protected boolean awaitPrepared() { return true; }

    protected void onReplay(boolean forReplay) {}

    protected void setTextureId(int textureId) { currentTexture = textureId; }

    protected void setDrawTexture(int textureId) { currentTexture = textureId; }

    protected void onLayerDraw() { drawLayerOutput(); }

    protected void drawFrame() { submitFrame(); }

    protected void drawFrame(int width) {}

    protected void drawLayerOutput() {
        if (visible) textureRenderer.draw(currentTexture);
    }

    protected void submitFrame() {
        if (visible) textureRenderer.draw(currentTexture);
    }

    protected void onLayerRemove() {}

    protected void onLayerRelease(boolean isLoss) {}

    protected void onRelease() { released = true; }

    protected void releaseLayer() {
        onLayerRelease(false);
        onRelease();
    }
}
