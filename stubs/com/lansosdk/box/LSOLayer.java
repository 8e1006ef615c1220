/* Stand-in for the LanSong video SDK's composition layer base (com.lansosdk.box.LSOLayer): keeps the layer's source, size,
   timing (start, display duration, cut range, speed), position, scale, rotation, opacity, visibility, mirror, touch, tag,
   filter, colour adjustments, matting, animations and transition settings, and runs the init/draw/release hooks its
   subclasses override. It draws nothing: textures are only recorded. */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;

import com.ObdeTix.box.LSOLayerPosition;
import com.lansosdk.LanSongFilter.LanSongFilter;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps a layer's settings as plain fields and works its timing and on-screen box out from them
 * when asked. The display duration falls back to the cut length divided by speed while unset (-1),
 * and the cut end falls back to the media duration. For example, a cut of 2 000 000 to 10 000 000
 * µs at speed 2 gives 4 000 000 µs. The box is centred on the position and sized by the frame size
 * times the scale, so a 100x50 frame at (300, 200) gives a box starting at (250, 175). The render
 * hooks only pass the current texture id to TextureDrawer while the layer is visible.
 */
public class LSOLayer implements ILayerInterface {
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
    private LSOLayerPosition layerPosition = LSOLayerPosition.NONE;
    private long displayDurationUs = -1, cutStartUs, cutEndUs = -1, transitionDurationUs;
    private float videoSpeed = 1f, audioVolume = 1f, beautyLevel, touchRotateAngle, backGroundBlurLevel;
    private float brightness = 1f, contrast = 1f, saturation = 1f, hue = 1f, exposure = 1f, sharp = 1f, whiteBalance = 1f;
    private boolean mirrorX, mirrorY, touchEnable = true, selected, looping, greenMatting;
    private int greenMattingLevel, backGroundColor, mosaicCount;
    private String tag, transitionMaskPath, backGroundPath, animationAtHead, animationAtEnd;
    private Object userObject;
    private LanSongFilter filter;
    private final float[] cropRectPercent = {0f, 0f, 1f, 1f};
    private final List<String> animationPaths = new ArrayList<>();
    private final List<String> effectPaths = new ArrayList<>();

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

    public void setPosition(LSOLayerPosition position) { layerPosition = position; }

    public LSOLayerPosition getPositionType() { return layerPosition; }

    /** Scale given as the layer's drawn width and height. */
    @Override
    public void setScaledValue(float width, float height) {
        scaleX = frameWidth > 0 ? width / frameWidth : 1f;
        scaleY = frameHeight > 0 ? height / frameHeight : 1f;
    }

    @Override
    public float getScaleWidth() { return frameWidth * scaleX; }

    @Override
    public float getScaleHeight() { return frameHeight * scaleY; }

    public void resetScaleSize() {
        scaleX = 1f;
        scaleY = 1f;
    }

    @Override
    public LSOPoint getCenterPositionInView() { return new LSOPoint(positionX, positionY); }

    @Override
    public void setCenterPositionInView(float x, float y) { setPosition(x, y); }

    @Override
    public LSORect getCurrentRectInView() {
        float w = getScaleWidth(), h = getScaleHeight();
        return new LSORect(positionX - w / 2, positionY - h / 2, w, h);
    }

    @Override
    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    @Override
    public Object getUserObject() { return userObject; }

    public void setUserObject(Object object) { userObject = object; }

    public void setTouchEnable(boolean enable) { touchEnable = enable; }

    public boolean getTouchEnable() { return touchEnable; }

    public void setTouchRotateAngle(float angle) { touchRotateAngle = angle; }

    public void setSelected(boolean selected) { this.selected = selected; }

    public void setLayerMirror(boolean x, boolean y) {
        mirrorX = x;
        mirrorY = y;
    }

    public void cancelLayerMirror() { setLayerMirror(false, false); }

    public boolean isMirrorX() { return mirrorX; }

    public boolean isMirrorY() { return mirrorY; }

    public void setOpacityPercent(float percent) { opacity = percent; }

    public float getOpacityPercent() { return opacity; }

    // --- timing ---
    public long getOriginalDurationUs() { return durationUs; }

    public long getDisplayDurationUs() { return displayDurationUs >= 0 ? displayDurationUs : getCutDurationUs(); }

    public void setDisplayDurationUs(long us) { displayDurationUs = us; }

    public void setCutDurationUs(long startUs, long endUs) {
        cutStartUs = Math.max(0, startUs);
        cutEndUs = endUs;
    }

    public long getCutStartTimeUs() { return cutStartUs; }

    public long getCutEndTimeUs() { return cutEndUs >= 0 ? cutEndUs : durationUs; }

    private long getCutDurationUs() { return (long) ((getCutEndTimeUs() - cutStartUs) / videoSpeed); }

    public long getThumbnailDurationUs() { return getCutEndTimeUs() - cutStartUs; }

    public void setVideoSpeed(float speed) { if (speed > 0) videoSpeed = speed; }

    public float getVideoSpeed() { return videoSpeed; }

    /**
     * Always false in this stub, matching setVideoReverseAsync, which never reverses.
     */
    public boolean isVideoReverse() { return false; }

    public void setLooping(boolean looping) { this.looping = looping; }

    public void setAudioVolume(float volume) { audioVolume = volume; }

    public float getAudioVolume() { return audioVolume; }

    public boolean isConcatBitmapLayer() { return layerType == 7 && path == null; }

    // --- look ---
    public void setFilter(LanSongFilter filter) { this.filter = filter; }

    public LanSongFilter getFilter() { return filter; }

    public void setBeautyLevel(float level) { beautyLevel = level; }

    public float getBeautyLevel() { return beautyLevel; }

    public void setBrightnessPercent2X(float v) { brightness = v; }

    public float getBrightnessPercent2X() { return brightness; }

    public void setContrastFilterPercent2X(float v) { contrast = v; }

    public float getContrastFilterPercent2X() { return contrast; }

    public void setSaturationFilterPercent2X(float v) { saturation = v; }

    public float getSaturationFilterPercent2X() { return saturation; }

    public void setHueFilterPercent2X(float v) { hue = v; }

    public float getHueFilterPercent2X() { return hue; }

    public void setExposurePercent2X(float v) { exposure = v; }

    public float getExposurePercent2X() { return exposure; }

    public void setSharpFilterPercent2X(float v) { sharp = v; }

    public float getSharpFilterPercent2X() { return sharp; }

    public void setWhiteBalanceFilterPercent2X(float v) { whiteBalance = v; }

    public float getWhiteBalanceFilterPercent2X() { return whiteBalance; }

    public void setCropRectPercent(float x, float y, float w, float h) {
        cropRectPercent[0] = x;
        cropRectPercent[1] = y;
        cropRectPercent[2] = w;
        cropRectPercent[3] = h;
    }

    public void setBackGroundColor(int color) { backGroundColor = color; }

    public void setBackGroundBitmap(String path) { backGroundPath = path; }

    public void setBackGroundBlurLevel(float level) { backGroundBlurLevel = level; }

    public void switchBitmapWithRecycle(Bitmap bmp, boolean recycle) {
        if (recycle && bitmap != null && bitmap != bmp && !bitmap.isRecycled()) bitmap.recycle();
        bitmap = bmp;
        if (bmp != null) setMediaInfo(path, bmp.getWidth(), bmp.getHeight(), durationUs);
    }

    public LSOMosaicRect addMosaicRect() {
        mosaicCount++;
        return new LSOMosaicRect();
    }

    public void removeMosaicRect(LSOMosaicRect rect) { if (rect != null && mosaicCount > 0) mosaicCount--; }

    public void removeAllMosaicRect() { mosaicCount = 0; }

    public void setGreenMattingLevel(int level) {
        greenMattingLevel = level;
        greenMatting = level > 0;
    }

    public boolean isGreenMatting() { return greenMatting; }

    public void cancelGreenMatting() { greenMatting = false; }

    public void setGreenMattingType(com.ObdeTix.box.LSOGreenMattingType type) { greenMatting = type != null; }

    // --- animations and transitions (kept as settings; nothing is rendered) ---
    public LSOAnimation addAnimationAtCompTimeUs(String path, long timeUs) {
        animationPaths.add(path);
        return new LSOAnimation(path, timeUs);
    }

    public LSOEffect addEffectAtCompTimeUs(String path, long timeUs) {
        effectPaths.add(path);
        return new LSOEffect(path, timeUs);
    }

    /** Shows the animation at once; the stand-in draws nothing. */
    public void playAnimation(LSOAnimation animation) {}

    public void removeAnimation(LSOAnimation animation) { if (animation != null) animationPaths.remove(animation.getPath()); }

    public void playEffect(LSOEffect effect) {}

    public void removeEffect(LSOEffect effect) { if (effect != null) effectPaths.remove(effect.getPath()); }

    /** Reversing needs the decoder: the stand-in reports 100 % and failure on the main thread. */
    public void setVideoReverseAsync(boolean reverse, OnVideoReverseListener listener) {
        if (listener == null) return;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            listener.reverseProgress(100);
            listener.onCompleted(false);
        });
    }

    public void removeAllAnimationList() { animationPaths.clear(); }

    public LSOAnimation setAnimationAtLayerHead(String path) {
        animationAtHead = path;
        return new LSOAnimation(path, startTimeOfComp);
    }

    public LSOAnimation setAnimationAtLayerEnd(String path) {
        animationAtEnd = path;
        return new LSOAnimation(path, startTimeOfComp + getDisplayDurationUs() - 1000000L);
    }

    public void setTransitionMaskPath(String path) { transitionMaskPath = path; }

    public void setTransitionDurationUs(long us) { transitionDurationUs = us; }

    public long getTransitionStartTimeOfComp() { return startTimeOfComp + getDisplayDurationUs() - transitionDurationUs; }

    public void playTransition() {}

    public void cancelTransition() {
        transitionMaskPath = null;
        transitionDurationUs = 0;
    }

    @Override
    public void setRotation(float angle) { rotation = angle; }

    @Override
    public float getRotation() { return rotation; }

    public void setOpacity(float value) { opacity = value; }

    public float getOpacity() { return opacity; }

    public void setVisibility(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible; }

    public int getLayerWidth() { return frameWidth; }

    public int getLayerHeight() { return frameHeight; }

    public String getCacheKey() { return path; }

    /**
     * The listener is never called in this stub, so no thumbnail ever arrives.
     */
    public void getThumbnailAsync(OnObdeTixThumbnailBitmapListener listener) {}

    public boolean isReleased() { return released; }

    // --- hooks run by the render thread; subclasses override them ---
    protected int initLayer() { return onLayerInit(); }

    protected int onLayerInit() { return 0; }

    protected int onPrepare() { return 0; }

    /**
     * Every wait here returns true at once in this stub, since no decoder or GL setup runs.
     */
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
