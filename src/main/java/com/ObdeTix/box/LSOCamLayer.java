/*
 * Composites one source layer: each frame it takes a texture id and passes it through optional
 * red, green or blue matting, a caller texture listener, a chain of filter nodes, a mask blend and
 * an animation, then draws the result through a LayerTransform. Callers change filters and masks
 * by queuing work under filterLock or maskLock, and renderLayer applies that work at the start of
 * the next frame on the render thread. Geometry lives in three sizes: source (original),
 * composition (comp) and preview; positions are layer centres in top-down composition pixels.
 * initSourceInfo must run before createLayer because the FrameRenderer is created only there, and
 * setCompAndPreviewSize or setOriginalInfo builds the transform that most setters need. release
 * tears everything down, and isReleased reports true whenever the transform is null.
 */
package com.ObdeTix.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Range;
import android.view.Surface;

import com.ObdeTix.BridaTixFilter.LSOXMaskBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixBlurFilter;
import com.ObdeTix.BridaTixFilter.BridaTixFilter;
import com.ObdeTix.BridaTixFilter.BridaTixGaussianBlurFilter;
import com.ObdeTix.BridaTixFilter.BridaTixTwoInputFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.LSOPoint;
import com.lansosdk.box.LSOScaleType;
import com.lansosdk.box.FilterNode;

/**
 * Base for all layer kinds; the kind is fixed by the type passed to the constructor, and
 * subclasses feed each frame's input texture through setFrameIndex.
 */
abstract public class LSOCamLayer {
    /**
     * Only these two values are stored; setVisibility turns any other value into INVISIBLE.
     */
    public static final int VISIBLE = 0;
    public static final int INVISIBLE = 4;
    private Context context;

    /**
     * The type is not checked against the LAYER_TYPE_* constants; an unlisted value only shows up
     * as "unknown type" in getLayerTypeName.
     */
    protected LSOCamLayer(int type, Context context) {
        this.layerType = type;
        this.context = context;
    }

    /**
     * Marks every node wrapping this filter for release. Live nodes stay in filters until
     * renderLayer drops them, and queued nodes are pulled out of addingFilters so they never go
     * live. Matching uses equals on the wrapped filter, and callers must hold filterLock.
     */
    private void queueFilterRemoval(BridaTixFilter filter) {
        for (FilterNode entry : filters) {
            if (filter.equals(entry.filter)) {
                removingFilters.add(entry);
            }
        }
        for (Iterator<FilterNode> it = addingFilters.iterator(); it.hasNext(); ) {
            FilterNode entry = it.next();
            if (filter.equals(entry.filter)) {
                it.remove();
                removingFilters.add(entry);
            }
        }
    }

    /**
     * Runs on the render thread and returns the texture id after all effects. It first applies
     * pending work in this order: release disabled matting, drop removed nodes, add queued nodes,
     * swap the mask. Only then does it render. Example with live filters [A, B], a mask and no
     * matting: input goes to A, then B, then the mask node, then the animation.
     */
    private int renderLayer(int texture) {
        synchronized (filterLock) {

            // cancelGreenMatting only clears the flag from any thread; the GPU object is freed
            // here, on the thread that owns its resources.
            if (!greenMattingEnabled.get() && greenMatting != null) {
                greenMatting.releaseOnGPU();
                greenMatting = null;
            }

            // Removals run before additions, so a node queued for both in the same frame ends up
            // live again after its release.
            if (removingFilters.size() > 0) {
                for (FilterNode entry : removingFilters) {
                    if (filters.contains(entry)) filters.remove(entry);
                    // lastFilter is handed to the next render call as the previous node, so it
                    // must not keep pointing at a node that is about to be released.
                    if (entry == lastFilter) lastFilter = null;
                    entry.release();
                }
                removingFilters.clear();
            }
            if (addingFilters.size() > 0) {
                for (FilterNode entry : addingFilters) {
                    // The contains check keeps a node from appearing twice in the live chain.
                    if (!filters.contains(entry)) filters.add(entry);
                }
                addingFilters.clear();
            }
        }

        // maskMode: 1 = a new mask bitmap is pending, 2 = the mask was cancelled
        synchronized (maskLock) {
            // The old mask node is released before the new one is built. maskBitmap is then
            // cleared so the same bitmap is not uploaded again next frame. maskRecycle is passed
            // along with the upload.
            if (maskMode == 1 && maskBitmap != null) {
                if (maskFilter != null) {
                    if (lastFilter == maskFilter) lastFilter = null;
                    maskFilter.release();
                    maskFilter = null;
                }
                BridaTixTwoInputFilter filter = new LSOXMaskBlendFilter();
                filter.setBitmapOnGPU(maskBitmap, maskRecycle);
                maskFilter = new FilterNode(context, filter);
                maskBitmap = null;
            }
            if (maskMode == 2 && maskFilter != null) {
                if (lastFilter == maskFilter) lastFilter = null;
                maskFilter.release();
                maskFilter = null;
            }
            // Resetting the mode makes each set or cancel request take effect once, even if
            // several calls came in between frames.
            maskMode = 0;
        }

        synchronized (filterLock) {
            // By default matting runs first, on the raw input. lastTexture keeps the matting
            // output so getLastTexture can return it.
            if (!afterGreenMatting && greenMatting != null) {
                texture = greenMatting.renderOnGPU(context, texture, originalWidth, originalHeight);
                lastTexture = texture;
            }

            if (onLayerTextureOutListener != null) {
                try {
                    // A listener result of -1 keeps the current texture. Any exception is logged
                    // and also leaves the texture unchanged.
                    int result = onLayerTextureOutListener.textureProcessOnGPU(texture, originalWidth, originalHeight);
                    if (result != -1) texture = result;
                } catch (Exception e) {
                    LSOLog.e("LSOCamLayer onLayerTextureOutListener  error. exception is ", e);
                }
            }

            if (filters.size() > 0) {
                // Each node gets the node rendered just before it. For the first node of a frame,
                // that is whatever lastFilter held from the previous frame.
                for (FilterNode filter : filters) {
                    texture = filter.render(originalWidth, originalHeight, texture, lastFilter);
                    lastFilter = filter;
                }
            }
            // With afterGreenMatting set, matting runs on the filtered texture instead, still
            // before the mask.
            if (afterGreenMatting && greenMatting != null) {
                texture = greenMatting.renderOnGPU(context, texture, originalWidth, originalHeight);
                lastTexture = texture;
            }
            if (maskFilter != null) {
                texture = maskFilter.render(originalWidth, originalHeight, texture, lastFilter);
                lastFilter = maskFilter;
            }
            // The animation always comes last, so it moves or fades the fully masked result.
            if (animation != null) {
                texture = animation.render(originalWidth, originalHeight, texture);
            }
        }
        return texture;
    }

    /**
     * frameIndex is overwritten with the rendered output by renderFrameOnGPU. currentFrameIndex
     * keeps the raw input for prepareMaskRender.
     */
    protected final void setFrameIndex(int index) {
        this.frameIndex = index;
        currentFrameIndex = index;
    }

    /**
     * Each call re-centres the layer in the composition; for example, a 720x1280 composition gives
     * position (360, 640). The transform is only created here if none exists yet.
     */
    protected final void setCompAndPreviewSize(int compWidth, int compHeight, int previewW, int previewH) {
        this.compWidth = compWidth;
        this.compHeight = compHeight;

        positionX = compWidth / 2f;
        positionY = compHeight / 2f;

        this.previewWidth = previewW;
        this.previewHeight = previewH;

        if (transform == null) transform = new LayerTransform(originalWidth, originalHeight, this.compWidth, this.compHeight);
    }

    /**
     * Rebuilds the transform for a new source size and reapplies the stored layout. Scale comes
     * before position because the enum positions use scaleWidth and scaleHeight. Rotation, mirror
     * and opacity follow from the stored fields.
     */
    protected final void setOriginalInfo(int width, int height, String path) {
        this.originalWidth = width;
        this.originalHeight = height;
        this.originalPath = path;
        this.layerWidth = width;
        this.layerHeight = height;
        if (transform != null) transform.release();
        transform = new LayerTransform(originalWidth, originalHeight, compWidth, compHeight);

        if (this.scaleType != LSOScaleType.NONE) {
            setScaleType(this.scaleType);
        } else if (customScale) {
            // A custom scale keeps its width ratio against the new source and takes the source
            // aspect. Example: scaleWidth 540 with a new 1080x1920 source gives ratio 0.5, so
            // 540x960.
            float ratio = scaleWidth / originalWidth;
            setScaledValue(originalWidth * ratio, originalHeight * ratio);
        } else {
            // With no scale type and no custom scale, the layer defaults to crop-filling the
            // composition.
            setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
        }

        // An anchor set by enum is recomputed against the new scale; otherwise the stored centre
        // coordinates are reapplied.
        if (position != LSOLayerPosition.NONE) {
            setPosition(position);
        } else {
            setPosition(positionX, positionY);
        }

        setRotation(rotation);
        setLayerMirror(mirrorX, mirrorY);
        setOpacityPercent(opacityPercent);
    }

    protected final void setBaseTime(long baseUs) {
        this.baseTimeUs = baseUs;
    }

    /**
     * If the current animation is still running, the new request is dropped. A finished one is
     * released first. A null layer only clears the old animation and leaves nextLayer unchanged.
     */
    protected final void startAnimation(AnimationLayer layer, LSOCamLayer next) {
        if (animation != null) {
            if (animation.isRunning()) {
                LSOLog.i("animation is running....");
                return;
            }
            animation.release();
            animation = null;
        }
        if (layer != null) {
            animation = new AnimationPlayer(layer);
            nextLayer = next;
        }
    }

    /**
     * Resets rotation and creates the renderer that createLayer and the draw methods use.
     */
    protected final void initSourceInfo(String path, int width, int height, long durationUs) {
        this.originalPath = path;
        this.originalWidth = width;
        this.originalHeight = height;
        this.originalDurationUs = durationUs;
        this.layerWidth = width;
        this.layerHeight = height;
        this.rotation = 0;
        renderer = new FrameRenderer();
    }

    /**
     * Nodes are only queued and go live at the next renderLayer. Blur composites expand into two
     * nodes, and the duplicate check for them looks only at the first part.
     */
    public void addFilter(BridaTixFilter filter) {
        synchronized (filterLock) {
            // Null is ignored, and a filter already in the live chain or queued is not added twice.
            if (filter == null || hasFilterNode(filter)) return;
            if (filter instanceof BridaTixGaussianBlurFilter) {
                BridaTixGaussianBlurFilter blur = ((BridaTixGaussianBlurFilter) filter);
                if (hasFilterNode(blur.getBlurBody1())) return;
                addingFilters.add(new FilterNode(context, blur.getBlurBody1()));
                addingFilters.add(new FilterNode(context, blur.getBlurBody2()));
            } else if (filter instanceof BridaTixBlurFilter) {
                BridaTixBlurFilter blur = ((BridaTixBlurFilter) filter);
                if (hasFilterNode(blur.getBlurTime1())) return;
                addingFilters.add(new FilterNode(context, blur.getBlurTime1()));
                addingFilters.add(new FilterNode(context, blur.getBlurTime2()));
            } else {
                addingFilters.add(new FilterNode(context, filter));
            }
        }
    }

    /**
     * Searches active and queued nodes. Callers hold filterLock.
     */
    private boolean hasFilterNode(Object filter) {
        // removingFilters is not searched, so a filter whose node was already moved out of filters
        // can be queued again.
        for (FilterNode node : filters) {
            if (filter.equals(node.filter)) return true;
        }
        for (FilterNode node : addingFilters) {
            if (filter.equals(node.filter)) return true;
        }
        return false;
    }

    /**
     * Always returns 0. renderer must already exist (from initSourceInfo), because setViewSize is
     * called on it without a null check.
     */
    protected int createLayer() {
        if (transform == null) transform = new LayerTransform(originalWidth, originalHeight, compWidth, compHeight);
        renderer.setViewSize(previewWidth, previewHeight);
        LSOLog.d("create one layer. type is:" + getLayerTypeName() + " path:" + getOriginalPath() + " size:" + getOriginalWidth() + " x " + getOriginalHeight());
        return 0;
    }


    /**
     * Always returns true.
     */
    protected final boolean setTimestamp(long usTime) {
        timestamp = usTime;
        return true;
    }

    /**
     * drawExportFrame will then clear the renderer mirror on the next export frame.
     */
    public void cancelExportMirrorXY() {
        exportMirrorEnabled = false;
    }

    /**
     * Getters and setters that only test greenMatting for null keep using the matting object until
     * the next renderLayer releases it.
     */
    public void cancelGreenMatting() {

        greenMattingEnabled.set(false);
    }

    public void cancelGreenMattingProtectRect() {
        if (greenMatting != null) {
            greenMatting.cancelGreenMattingProtectRect();
        }
    }

    /**
     * Before the transform exists this does nothing, and the stored mirror flags stay unchanged.
     */
    public void cancelLayerMirror() {
        if (transform != null) {
            mirrorX = false;
            mirrorY = false;
            transform.setMirror(mirrorX, mirrorY);
        }
    }

    /**
     * Deferred; renderLayer releases the mask node on the next frame.
     */
    public void cancelMaskBitmap() {
        synchronized (maskLock) {
            maskMode = 2;
        }
    }

    public boolean checkAnimationEndOnGPU() {
        return animation != null && animation.isEnded();
    }

    protected void onPrepare() {
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        LSOLog.d("LSOCamLayer finalize." + toString());
    }

    protected void onRelease() {
    }

    public LSOAIMattingType getAIMattingType() {
        return aiMattingType;
    }

    /**
     * The base class returns full volume and logs an error.
     */
    public float getAudioVolume() {
        LSOLog.e("get Audio  Volume error. use parent LSOLayer method");
        return 1f;
    }

    /**
     * Scales the composition centre to view pixels. Example: composition 720x1280, preview
     * 360x640, centre (360, 640) gives (180, 320). A zero composition size gives infinite or NaN
     * values.
     */
    public LSOPoint getCenterPositionInView() {
        float x = positionX * previewWidth / compWidth;
        float y = positionY * previewHeight / compHeight;
        return new LSOPoint(x, y);
    }

    public int getCompHeight() {
        return compHeight;
    }

    public int getCompWidth() {
        return compWidth;
    }

    /**
     * Returns the top-left corner and size in view pixels, from the centre minus half the layer
     * size. Example: layer 400x300 at (360, 640) with a 0.5 ratio gives (80, 245, 200, 150).
     * layerWidth and layerHeight change only through setScaledValue and the source-size setters,
     * not through setScaleType.
     */
    public LSORect getCurrentRectInView() {
        float ratioW = (float) previewWidth / compWidth;
        float ratioH = (float) previewHeight / compHeight;
        float x = positionX - layerWidth / 2f;
        float y = positionY - layerHeight / 2f;
        float w = layerWidth * ratioW;
        float h = layerHeight * ratioH;
        return new LSORect(x * ratioW, y * ratioH, w, h);
    }

    public int getGreenMattingDefaultLevel() {
        if (greenMatting != null) return greenMatting.getGreenMattingDefaultLevel();
        return LSOColorNative.getGreenMattingDefaultLevel();
    }

    /**
     * Locks filterLock because renderLayer may null greenMatting during its release.
     */
    public int getGreenMattingLevel() {
        synchronized (filterLock) {
            if (greenMatting != null) return greenMatting.getLevelPercent();
        }
        LSOLog.e("getGreenMattingLevel error. green matting object is null. return default value");
        return LSOColorNative.getGreenMattingDefaultLevel();
    }

    public LSOGreenMattingType getGreenMattingType() {
        if (greenMatting != null) return greenMatting.getMattingType();
        return LSOGreenMattingType.NONE;
    }

    public float getLayerHeight() {
        return layerHeight;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public int getLayerType() {
        return layerType;
    }

    public float getLayerWidth() {
        return layerWidth;
    }

    /**
     * The threshold getters return the live matting value, or the native default when no matting
     * object exists. The green range getters below always return the native range, even when
     * matting is active.
     */
    public float getMattingBlueMaxThreshold() {
        if (greenMatting != null) return greenMatting.getMattingBlueMaxThreshold();
        return LSOColorNative.getBlueMaxDefault();
    }

    public float getMattingBlueMaxThresholdDefault() {
        return LSOColorNative.getBlueMaxDefault();
    }

    public Range<Float> getMattingBlueMaxThresholdRange() {
        if (greenMatting != null) return greenMatting.getMattingBlueMaxThresholdRange();
        return new Range<Float>(LSOColorNative.getBlueMaxStart(), LSOColorNative.getBlueMaxEnd());
    }

    public float getMattingBlueMinThreshold() {
        if (greenMatting != null) return greenMatting.getMattingBlueMinThreshold();
        return LSOColorNative.getBlueMinDefault();
    }

    public float getMattingBlueMinThresholdDefault() {
        return LSOColorNative.getBlueMinDefault();
    }

    public Range<Float> getMattingBlueMinThresholdRange() {
        if (greenMatting != null) return greenMatting.getMattingBlueMinThresholdRange();
        return new Range<Float>(LSOColorNative.getBlueMinStart(), LSOColorNative.getBlueMinEnd());
    }

    public float getMattingGreenMaxThreshold() {
        if (greenMatting != null) return greenMatting.getMattingGreenMaxThreshold();
        return LSOColorNative.getGreenMaxDefault();
    }

    public float getMattingGreenMaxThresholdDefault() {
        return LSOColorNative.getGreenMaxDefault();
    }

    public Range<Float> getMattingGreenMaxThresholdRange() {
        return new Range<Float>(LSOColorNative.getGreenMaxStart(), LSOColorNative.getGreenMaxEnd());
    }

    public float getMattingGreenMinThreshold() {
        if (greenMatting != null) return greenMatting.getMattingGreenMinThreshold();
        return LSOColorNative.getGreenMinDefault();
    }

    public float getMattingGreenMinThresholdDefault() {
        return LSOColorNative.getGreenMinDefault();
    }

    public Range<Float> getMattingGreenMinThresholdRange() {
        return new Range<Float>(LSOColorNative.getGreenMinStart(), LSOColorNative.getGreenMinEnd());
    }

    public float getMattingRedMaxThreshold() {
        if (greenMatting != null) return greenMatting.getMattingRedMaxThreshold();
        return LSOColorNative.getRedMaxDefault();
    }

    public float getMattingRedMaxThresholdDefault() {
        return LSOColorNative.getRedMaxDefault();
    }

    public Range<Float> getMattingRedMaxThresholdRange() {
        if (greenMatting != null) return greenMatting.getMattingRedMaxThresholdRange();
        return new Range<Float>(LSOColorNative.getRedMaxStart(), LSOColorNative.getRedMaxEnd());
    }

    public float getMattingRedMinThreshold() {
        if (greenMatting != null) return greenMatting.getMattingRedMinThreshold();
        return LSOColorNative.getRedMinDefault();
    }


    public float getMattingRedMinThresholdDefault() {
        return LSOColorNative.getRedMinDefault();
    }

    public Range<Float> getMattingRedMinThresholdRange() {
        if (greenMatting != null) return greenMatting.getMattingRedMinThresholdRange();
        return new Range<Float>(LSOColorNative.getRedMinStart(), LSOColorNative.getRedMinEnd());
    }

    public String getName() {
        return layerName;
    }

    public LSOCamLayer getNextLayer() {
        return nextLayer;
    }

    public float getOpacityPercent() {
        return opacityPercent;
    }

    public long getOriginalDurationUs() {
        return originalDurationUs;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScaleHeight() {
        return scaleHeight;
    }

    public float getScaleWidth() {
        return scaleWidth;
    }

    /**
     * The base class has no input surface and returns null; the same holds for getSurfaceTexture.
     */
    public Surface getSurface() {
        return null;
    }

    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public String getTag() {
        return tag;
    }

    public boolean getTouchEnable() {
        return touchEnabled.get();
    }

    public Object getUserObject() {
        return userObject;
    }

    /**
     * Only some layer kinds have a controller; the base class logs and returns null.
     */
    public IVideoController getVideoController() {
        LSOLog.e("get video controller error. layer type is: " + getLayerTypeName());
        return null;
    }

    public int getVisibility() {
        return visibility.get();
    }

    /**
     * A frameIndex of -1 means no input, so nothing is drawn. The texture is passed through
     * renderLayer and then transform.draw, and frameIndex holds the final result for drawFrame.
     * The transform must still exist, so callers check isDrawable first.
     */
    protected void renderFrameOnGPU() {
        if (frameIndex == -1) return;
        frameIndex = renderLayer(frameIndex);

        if (frameIndex == -1 || (frameIndex = transform.draw(frameIndex)) == -1) {
            MediaUtils.logRenderError(toString());
            return;
        }

        // The node rendered last in this frame is told the frame is finished.
        if (lastFilter != null) {
            lastFilter.onFrameDrawn();
        }
    }

    /**
     * Holds filterLock for the whole teardown, so queue changes cannot interleave with it. Shared
     * buffers are released by source size. Nulling the transform makes isReleased true, and the
     * texture listener gets a final onReleaseOnGPU callback.
     */
    protected void release() {
        synchronized (filterLock) {
            RenderResourceManager.getInstance().releaseBuffers(originalWidth, originalHeight);
            if (greenMatting != null) {
                greenMatting.releaseOnGPU();
                greenMatting = null;
            }
            if (animation != null) {
                animation.releaseOnGPU();
                animation = null;
            }
            for (FilterNode f : removingFilters) {
                f.release();
            }
            removingFilters.clear();
            for (FilterNode f : addingFilters) {
                f.release();
            }
            addingFilters.clear();
            if (maskFilter != null) {
                maskFilter.release();
                maskFilter = null;
            }
            lastFilter = null;
            for (FilterNode f : filters) {
                f.release();
            }
            filters.clear();
            if (transform != null) {
                transform.release();
                transform = null;
            }
            if (maskRenderer != null) {
                maskRenderer.release();
                maskRenderer = null;
            }
            if (renderer != null) {
                renderer.release();
                renderer = null;
            }
            if (onLayerTextureOutListener != null) {
                onLayerTextureOutListener.onReleaseOnGPU();
                onLayerTextureOutListener = null;
            }
            LSOLog.i("release one layer." + toString());
        }
    }

    public boolean isBitmapLayer() {
        return layerType == LAYER_TYPE_BITMAP;
    }

    /**
     * The base class always reports a frame.
     */
    public boolean isFrameAvailable() {
        return true;
    }

    public boolean isGreenMatting() {
        return greenMattingEnabled.get();
    }

    public boolean isMirrorX() {
        return mirrorX;
    }

    public boolean isMirrorY() {
        return mirrorY;
    }

    /**
     * Also true before the first transform is built, so a layer that is not yet set up counts as
     * released.
     */
    public boolean isReleased() {
        return transform == null;
    }

    public boolean isTouching() {
        return touching.get();
    }

    public boolean isVideoLayer() {
        return layerType == LAYER_TYPE_VIDEO;
    }

    /**
     * True only for VISIBLE; anything else counts as hidden.
     */
    public boolean isVisibility() {
        return visibility.get() == 0;
    }

    public boolean isYellowHoldEnable() {
        return greenMatting != null && greenMatting.isYellowHold();
    }

    protected final int getCurrentFrameIndex() {
        return currentFrameIndex;
    }

    protected final int getLastTexture() {
        return lastTexture;
    }

    /**
     * Draws only when an output texture exists and frameReady is set; otherwise it logs.
     * frameReady is a protected flag, and this class only ever clears it, in clearFrameReady.
     */
    protected void drawFrame() {
        if (frameIndex != -1 && frameReady) {
            if (renderer != null) {
                renderer.drawTexture(frameIndex);
            }
        } else {
            MediaUtils.logRenderError(toString());
        }
    }

    protected final void clearFrameReady() {
        frameReady = false;
    }

    /**
     * Draws the raw input texture, before any filters, into a separate renderer. Its crop-fill
     * size is computed once, when the renderer is created, so later preview size changes do not
     * resize it.
     */
    protected final void prepareMaskRender() {
        if (renderer != null && currentFrameIndex != -1 ) {
            if (maskRenderer == null) {
                maskRenderer = new FrameRenderer();
                maskRenderer.setViewSize(previewWidth, previewHeight);
                textureSize = MediaUtils.cropFillSize(originalWidth, originalHeight, previewWidth, previewHeight);
                maskRenderer.setDrawSize((int) textureSize.width, (int) textureSize.height);
            }
            maskRenderer.drawTexture(currentFrameIndex);
        }
    }

    /**
     * Only sets or clears mirroring on the renderer for export; no drawing happens here.
     */
    protected final void drawExportFrame() {
        if (renderer != null) {
            if (exportMirrorEnabled) renderer.setMirror(exportMirrorX, exportMirrorY);
            else renderer.clearMirror();
        }
    }

    protected final void endRender() {
        if (renderer != null) {
            renderer.finishDraw();
        }
    }

    protected void pause() {
    }

    /**
     * The base class accepts no pushed pixel data; layer kinds that take raw frames override these
     * methods.
     */
    public void pushNV12Data(byte[] data) {
        LSOLog.e("pushNV12Data error. current layer type is :" + getLayerTypeName());
    }

    public void pushNV21Data(byte[] data) {
        LSOLog.e("pushNV21Data error. current layer type is :" + getLayerTypeName());
    }

    public void pushRgbaData(byte[] data) {
        LSOLog.e("pushRgbaData error. current layer type is :" + getLayerTypeName());
    }

    public void pushYuv420Data(byte[] data) {
        LSOLog.e("pushNV12Data error. current layer type is :" + getLayerTypeName());
    }

    /**
     * A hidden layer is skipped and any pending hide request is cleared at that point.
     */
    protected final boolean isDrawable() {
        if (isReleased()) {
            LSOLog.d(getLayerTypeName() + "LSOCamLayer drawOnGPU error. has released...");
            return false;
        }
        if (visibility.get() == INVISIBLE) {
            if (hiddenPending.get()) hiddenPending.set(false);
            return false;
        }
        return true;
    }

    /**
     * Values with no constant, such as 0, fall through to the "unknown type" text.
     */
    protected final String getLayerTypeName() {
        if (layerType == LAYER_TYPE_BITMAP) {
            return "BITMAP";
        } else if (layerType == LAYER_TYPE_MV) {
            return "MV";
        } else if (layerType == LAYER_TYPE_GIF) {
            return "GIF";
        } else if (layerType == LAYER_TYPE_VIDEO) {
            return "VIDEO";
        } else if (layerType == LAYER_TYPE_CAMERA) {
            return "CAMERA";
        } else if (layerType == LAYER_TYPE_YUV) {
            return "YUV";
        } else if (layerType == LAYER_TYPE_SURFACE) {
            return "SURFACE";
        } else if (layerType == LAYER_TYPE_PLAYER) {
            return "PLAYER";
        } else if (layerType == LAYER_TYPE_RGBA) {
            return "RGBA";
        } else if (layerType == LAYER_TYPE_COPY_LAYER) {
            return "COPY_LAYER";
        } else if (layerType == LAYER_TYPE_BG_VIDEO) {
            return "LAYER_TYPE_BG_VIDEO";
        } else if (layerType == LAYER_TYPE_BG_BITMAP) {
            return "LAYER_TYPE_BG_BITMAP";
        } else if (layerType == LAYER_TYPE_GREEN_VIDEO) {
            return "LAYER_TYPE_GREEN_VIDEO";
        }
        return "unknown type(value=" + layerType + ")";
    }

    /**
     * Only live nodes are moved to removal. Nodes still in addingFilters stay queued and go live
     * on the next frame, unlike setFilter, which drops them.
     */
    public void removeAllFilter() {
        synchronized (filterLock) {
            if (filters.size() > 0) {
                removingFilters.addAll(filters);
                filters.clear();
            }
        }
    }

    /**
     * A blur composite is removed as both of its parts. The first part is queued inside the
     * branch, and the second is reassigned to filter for the shared call at the end.
     */
    public void removeFilter(BridaTixFilter filter) {
        synchronized (filterLock) {
            if (filter == null) return;
            if (filter instanceof BridaTixGaussianBlurFilter) {
                BridaTixGaussianBlurFilter blur = ((BridaTixGaussianBlurFilter) filter);
                queueFilterRemoval(blur.getBlurBody1());
                filter = blur.getBlurBody2();
            } else if (filter instanceof BridaTixBlurFilter) {
                BridaTixBlurFilter blur = ((BridaTixBlurFilter) filter);
                queueFilterRemoval(blur.getBlurTime1());
                filter = blur.getBlurTime2();
            }
            queueFilterRemoval(filter);
        }
    }

    /**
     * Re-centres the layer and resets rotation and opacity; mirroring is left as it is. After
     * setScaledValue the scale type is NONE, so this restores the source size.
     */
    public void resetLayout() {
        setPosition(compWidth / 2f, compHeight / 2f);
        setScaleType(scaleType);
        setRotation(0);
        setOpacityPercent(1f);
    }

    /**
     * Restores the sizes saved by setPreviewTempSize. Calls must pair up: a second
     * setPreviewTempSize before a reset saves the temporary size as the backup.
     */
    public void resetPreviewTempSize() {
        previewWidth = previewWidthBackup;
        previewHeight = previewHeightBackup;
    }

    public void setAIMattingType(LSOAIMattingType type) {
        aiMattingType = type;
    }

    /**
     * Picks where matting runs: before the listener and filters (false), or after the filters and
     * before the mask (true).
     */
    public void setAfterDoGreenMatting(boolean after) {
        afterGreenMatting = after;
    }

    public void setAudioVolume(float volume) {
    }

    /**
     * The inverse of getCenterPositionInView. Example: view (180, 320) with preview 360x640 and
     * composition 720x1280 gives (360, 640).
     */
    public void setCenterPositionInView(float x, float y) {
        float px = x * compWidth / previewWidth;
        float py = y * compHeight / previewHeight;
        setPosition(px, py);
    }

    public void setExportMirrorXY(boolean mx, boolean my) {
        exportMirrorEnabled = true;
        exportMirrorX = mx;
        exportMirrorY = my;
    }

    /**
     * Replaces the whole chain. Queued and live nodes all go to removal, and the new filter is
     * queued alone. Null just clears the chain. No duplicate check is needed because the chain has
     * just been emptied.
     */
    public void setFilter(BridaTixFilter filter) {
        synchronized (filterLock) {
            removingFilters.addAll(addingFilters);
            addingFilters.clear();
            if (filters.size() > 0) {
                removingFilters.addAll(filters);
                filters.clear();
            }
            if (filter == null) return;
            if (filter instanceof BridaTixGaussianBlurFilter) {
                BridaTixGaussianBlurFilter blur = ((BridaTixGaussianBlurFilter) filter);
                addingFilters.add(new FilterNode(context, blur.getBlurBody1()));
                addingFilters.add(new FilterNode(context, blur.getBlurBody2()));
            } else if (filter instanceof BridaTixBlurFilter) {
                BridaTixBlurFilter blur = ((BridaTixBlurFilter) filter);
                addingFilters.add(new FilterNode(context, blur.getBlurTime1()));
                addingFilters.add(new FilterNode(context, blur.getBlurTime2()));
            } else {
                addingFilters.add(new FilterNode(context, filter));
            }
        }
    }

    public void setGreenMattingLevel(int level) {
        if (greenMatting != null) {
            greenMatting.setLevelPercent(level);
        } else {
            LSOLog.e("setGreenMattingLevel error. green matting object is null");
        }
    }

    /**
     * Ignored when no matting object exists.
     */
    public void setGreenMattingProtectRect(float x, float y, float width, float height) {
        if (greenMatting != null) {
            if (mirrorProtectRect) {
                // flip the protect rect so it follows the mirrored layer
                if (isMirrorX()) {
                    // Example with mirrorX: x 0.2 and y 0.6 become x 0.4 and y 0.8.
                    float t = 1 - y;
                    y = 1 - x;
                    x = t;
                }
                if (isMirrorY()) {
                    float t = 1 - height;
                    height = 1 - width;
                    width = t;
                }
            }
            greenMatting.setGreenMattingProtectRect(x, y, width, height);
        }
    }

    /**
     * The type is stored even for MV and GIF layers, which are then rejected. If matting is
     * re-enabled before the next frame, the existing object is reused and not released, because
     * the flag is set back to true.
     */
    public void setGreenMattingType(LSOGreenMattingType type) {
        greenMattingType = type;

        if (layerType == LAYER_TYPE_MV || layerType == LAYER_TYPE_GIF) {
            LSOLog.e("setGreenMattingType error. " + getLayerTypeName() + " not support green matting");
            return;
        }
        synchronized (filterLock) {

            if (type == LSOGreenMattingType.RED_MATTING || type == LSOGreenMattingType.GREEN_MATTING || type == LSOGreenMattingType.BLUE_MATTING) {
                if (greenMatting == null) greenMatting = new LSOGreenMatting();
                greenMatting.setMattingType(type);
                greenMattingEnabled.set(true);
            } else {
                // Any type other than red, green or blue turns matting off.
                cancelGreenMatting();
            }
        }
    }

    /**
     * Before the transform exists the call is ignored and the flags are not stored, so
     * setOriginalInfo cannot reapply them later.
     */
    public void setLayerMirror(boolean mx, boolean my) {
        if (transform != null) {
            mirrorX = mx;
            mirrorY = my;
            transform.setMirror(mirrorX, mirrorY);
        }
    }

    public void setLooping(boolean loop) {
        looping.set(loop);
    }

    /**
     * Null or recycled bitmaps are ignored. The last set or cancel before the next frame decides
     * the outcome, and a newer bitmap replaces one still pending.
     */
    public void setMaskBitmapWithRecycle(Bitmap bitmap, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) return;
        synchronized (maskLock) {
            maskBitmap = bitmap;
            maskMode = 1;
            maskRecycle = recycle;
        }
    }

    /**
     * The blue-max, red-max and red-min setters require the enabled flag. The other threshold
     * setters only need an existing matting object, so they also work while a cancel is pending.
     */
    public void setMattingBlueMaxThreshold(float value) {
        if (greenMattingEnabled.get() && greenMatting != null) {
            greenMatting.setMattingBlueMaxThreshold(value);
        } else {
            LSOLog.e("setBlueEndColorPercent  error .enable:" + greenMattingEnabled.get());
        }
    }

    public void setMattingBlueMinThreshold(float value) {

        if (greenMatting != null) {
            greenMatting.setMattingBlueMinThreshold(value);
        }

    }

    public void setMattingGreenMaxThreshold(float value) {

        if (greenMatting != null) {
            greenMatting.setMattingGreenMaxThreshold(value);
        }

    }

    public void setMattingGreenMinThreshold(float value) {
        if (greenMatting != null) {
            greenMatting.setMattingGreenMinThreshold(value);
        }
    }

    public void setMattingRedMaxThreshold(float value) {
        if (greenMattingEnabled.get() && greenMatting != null) {
            greenMatting.setMattingRedMaxThreshold(value);
        } else {
            LSOLog.e("setRedEndColorPercent  error .enable:" + greenMattingEnabled.get());
        }
    }

    public void setMattingRedMinThreshold(float value) {
        if (greenMattingEnabled.get() && greenMatting != null) {
            greenMatting.setMattingRedMinThreshold(value);
        } else {
            LSOLog.e("setMattingRedMinThreshold  error .enable:" + greenMattingEnabled.get());
        }
    }

    public void setMirrorProtectRect(boolean enable) {
        mirrorProtectRect = enable;
    }

    public void setMirrorX(boolean enable) {
        setLayerMirror(enable, mirrorY);
    }

    public void setMirrorY(boolean enable) {
        setLayerMirror(mirrorX, enable);
    }

    public void setName(String name) {
        layerName = name;
    }

    public void setOnLayerTextureOutListener(OnLayerTextureOutListener listener) {
        onLayerTextureOutListener = listener;
    }

    /**
     * The value is stored only when the transform exists; earlier calls are lost.
     */
    public void setOpacityPercent(float value) {
        if (transform != null) {
            opacityPercent = value;
            transform.setOpacity(value);
        }
    }

    /**
     * Clears any enum anchor so setOriginalInfo reapplies these coordinates. Example: composition
     * height 1280 and y 300 give a transform y of 980.
     */
    public void setPosition(float x, float y) {
        if (transform != null) {
            positionX = x;
            positionY = y;
            position = LSOLayerPosition.NONE;
            // the transform uses a bottom-up y axis
            y = compHeight - y;
            transform.setPosition(x, y);
        }
    }

    /**
     * Places the layer against the composition edges using its scaled size. Example: composition
     * 720x1280 and scale 360x640 with RIGHT_BOTTOM give centre (540, 960), or transform y 320.
     * NONE or an unlisted value stores the anchor but leaves the position unchanged. Stored
     * coordinates update even without a transform.
     */
    public void setPosition(LSOLayerPosition pos) {
        float x, y;
        boolean set = true;
        int height = compHeight;
        position = pos;
        if (pos == LSOLayerPosition.LEFT_TOP) {
            x = scaleWidth / 2f;
            y = scaleHeight / 2f;
        } else if (pos == LSOLayerPosition.LEFT_BOTTOM) {
            x = scaleWidth / 2f;
            y = (float) height - scaleHeight / 2f;
        } else if (pos == LSOLayerPosition.RIGHT_TOP) {
            x = (float) compWidth - scaleWidth / 2f;
            y = scaleHeight / 2f;
        } else if (pos == LSOLayerPosition.RIGHT_BOTTOM) {
            x = (float) compWidth - scaleWidth / 2f;
            y = (float) height - scaleHeight / 2f;
        } else if (pos == LSOLayerPosition.LEFT) {
            x = scaleWidth / 2f;
            y = compHeight / 2f;
        } else if (pos == LSOLayerPosition.RIGHT) {
            x = (float) compWidth - scaleWidth / 2f;
            y = compHeight / 2f;
        } else if (pos == LSOLayerPosition.TOP) {
            x = compWidth / 2f;
            y = scaleHeight / 2f;
        } else if (pos == LSOLayerPosition.BOTTOM) {
            x = compWidth / 2f;
            y = height - scaleHeight / 2f;
        } else if (pos == LSOLayerPosition.CENTER) {
            x = compWidth / 2f;
            y = compHeight / 2f;
        } else {
            x = y = 0;
            set = false;
        }
        if (set) {
            positionX = x;
            positionY = y;
            if (transform != null) {
                y = compHeight - y;
                transform.setPosition(x, y);
            }
        }
    }

    public void setPreviewTempSize(int width, int height) {
        previewWidthBackup = previewWidth;
        previewHeightBackup = previewHeight;
        previewWidth = width;
        previewHeight = height;
    }

    /**
     * The raw angle is stored, and a value in 0 to 360 is sent to the transform. Examples: -90
     * becomes 270, and 725 becomes 5.
     */
    public void setRotation(float angle) {
        rotation = angle;
        while (angle >= 360) {
            angle -= 360;
        }
        while (angle < 0) {
            angle += 360;
        }
        if (transform != null) {
            transform.setRotation(angle);
        }
    }

    /**
     * Any type not listed, NONE included, uses the source size. Example: FILL_COMPOSITION on a
     * 720x1280 composition scales to 720x1280. This clears customScale but leaves layerWidth and
     * layerHeight unchanged.
     */
    public void setScaleType(LSOScaleType scaleType) {
        this.scaleType = scaleType;
        customScale = false;
        LayoutSize size;
        if (scaleType == LSOScaleType.VIDEO_SCALE_TYPE) {
            size = MediaUtils.videoScaleSize(originalWidth, originalHeight, compWidth, compHeight);
        } else if (scaleType == LSOScaleType.CROP_FILL_COMPOSITION) {
            size = MediaUtils.cropFillSize(originalWidth, originalHeight, compWidth, compHeight);
        } else if (scaleType == LSOScaleType.PIP_TYPE) {
            size = MediaUtils.pipSize(originalWidth, originalHeight, compWidth, compHeight);
        } else if (scaleType == LSOScaleType.FILL_COMPOSITION) {
            size = new LayoutSize(compWidth, compHeight);
        } else {
            size = new LayoutSize(originalWidth, originalHeight);
        }

        this.scaleWidth = size.width;
        this.scaleHeight = size.height;
        if (transform != null) transform.setScaledSize(size.width, size.height);
    }

    /**
     * Ignored before the transform exists. On success it switches the layer to custom scaling,
     * which setOriginalInfo keeps as a width ratio.
     */
    public void setScaledValue(float scaleW, float scaleH) {
        if (transform != null) {
            customScale = true;
            scaleType = LSOScaleType.NONE;
            transform.setScaledSize(scaleW, scaleH);
            this.layerWidth = scaleW;
            this.layerHeight = scaleH;

            this.scaleWidth = scaleW;
            this.scaleHeight = scaleH;
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTouchEnable(boolean enable) {
        touchEnabled.set(enable);
    }

    public void setTouchRotateAngle(float angle) {
        touchRotateAngle = angle;
    }

    public void setTouching(boolean touching) {
        this.touching.set(touching);
    }

    public void setUserObject(Object obj) {
        userObject = obj;
    }

    /**
     * Any value other than the two constants hides the layer; for example, 1 gives INVISIBLE.
     */
    public void setVisibility(int type) {
        if (type != VISIBLE && type != INVISIBLE) {
            visibility.set(INVISIBLE);
        } else {
            visibility.set(type);
        }
    }

    public void setVisibility(boolean visibility) {
        this.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public void setYellowHoldEnable(boolean enableYellowHold) {
        if (greenMatting != null) {
            greenMatting.setYellowHoldEnable(enableYellowHold);
        }
    }

    /**
     * Only the bitmap layer kind supports this; the base class logs an error.
     */
    public void switchBitmap(Bitmap bitmap, boolean fitInside) {
        LSOLog.e("only bitmap layer support this method (addBitmapLayer()). switch bitmap error. current layer type is :" + getLayerTypeName());
    }

    @Override
    public String toString() {
        return "Layer info: type=" + getLayerTypeName() + "; path=" + getOriginalPath() + " size=" + getOriginalWidth() + " x " + getOriginalHeight();
    }

    /**
     * Composition and source sizes in pixels. They are ints, so compWidth / 2 must use 2f to keep
     * half pixels.
     */
    protected int compWidth;
    protected int compHeight;
    protected int originalWidth;
    protected int originalHeight;

    /**
     * There are no constants for 7 and 8.
     */
    public static final int LAYER_TYPE_BITMAP = 1;
    public static final int LAYER_TYPE_MV = 2;
    public static final int LAYER_TYPE_GIF = 3;
    public static final int LAYER_TYPE_VIDEO = 4;
    public static final int LAYER_TYPE_CAMERA = 5;
    public static final int LAYER_TYPE_YUV = 6;
    public static final int LAYER_TYPE_SURFACE = 9;
    public static final int LAYER_TYPE_PLAYER = 10;
    public static final int LAYER_TYPE_RGBA = 11;
    public static final int LAYER_TYPE_COPY_LAYER = 12;
    public static final int LAYER_TYPE_BG_VIDEO = 13;
    public static final int LAYER_TYPE_BG_BITMAP = 14;
    public static final int LAYER_TYPE_GREEN_VIDEO = 15;

    private int layerType = 0;
    /**
     * NONE here means setOriginalInfo crop-fills unless a custom scale was set.
     */
    protected LSOScaleType scaleType = LSOScaleType.NONE;
    private float rotation;
    /**
     * Layer centre in top-down composition pixels; the transform receives y flipped.
     */
    private float positionX;
    private float positionY;
    private FrameRenderer renderer = null;
    private LayerTransform transform = null;
    private long originalDurationUs;
    private FrameRenderer maskRenderer = null;
    private String tag = "";
    private String originalPath = null;
    protected long timestamp = 0;
    private Object userObject = null;
    private long baseTimeUs;
    private String layerName = "(null)";
    private AtomicBoolean looping = new AtomicBoolean(false);
    private LSOCamLayer nextLayer;
    public OnLayerTextureOutListener onLayerTextureOutListener;
    private int previewWidth;
    private AnimationPlayer animation;
    protected int layerIndex = 0;
    private int previewHeight;
    /**
     * Displayed size used by getCurrentRectInView, updated only by the source setters and
     * setScaledValue.
     */
    private float layerWidth;
    private float layerHeight;
    private LSOLayerPosition position = LSOLayerPosition.NONE;
    private boolean enabledFlag = false;
    private AtomicBoolean touchEnabled = new AtomicBoolean(true);
    private AtomicBoolean touching = new AtomicBoolean(false);
    private int previewWidthBackup;
    private int previewHeightBackup;
    /**
     * -1 means no texture. frameIndex becomes the rendered output, while currentFrameIndex keeps
     * the raw input.
     */
    private int frameIndex = -1;
    private int currentFrameIndex = -1;
    protected boolean frameReady = false;
    private boolean exportMirrorEnabled = false;
    private AtomicBoolean hiddenPending = new AtomicBoolean(false);
    private AtomicInteger visibility = new AtomicInteger(VISIBLE);
    private float touchRotateAngle = 0;
    /**
     * Scaled size from setScaleType or setScaledValue, used by the enum anchors and the
     * custom-scale ratio.
     */
    private float scaleWidth;
    private float scaleHeight;
    private boolean customScale;
    private float opacityPercent = 1f;
    private boolean exportMirrorX;
    private boolean exportMirrorY;
    private boolean mirrorX;
    private boolean mirrorY;

    /**
     * Guards the three node lists, lastFilter, and the creation and release of greenMatting.
     */
    private Object filterLock = new Object();
    /**
     * Nodes queued for adding and for removal, applied by renderLayer before it draws; filters is
     * the live chain in render order.
     */
    private List<FilterNode> addingFilters = new ArrayList<>();
    private List<FilterNode> removingFilters = new ArrayList<>();
    private List<FilterNode> filters = new ArrayList<>();

    private boolean afterGreenMatting = false;
    /**
     * The node rendered most recently, passed to the next node as its predecessor and notified by
     * renderFrameOnGPU.
     */
    private FilterNode lastFilter = null;
    public LSOGreenMatting greenMatting = null;

    private int lastTexture = -1;
    /**
     * Atomic so any thread can toggle matting, while the object itself is only released on the
     * render thread.
     */
    private AtomicBoolean greenMattingEnabled = new AtomicBoolean(false);
    private LSOAIMattingType aiMattingType = LSOAIMattingType.NONE;
    private LSOGreenMattingType greenMattingType = LSOGreenMattingType.NONE;
    /**
     * When true, setGreenMattingProtectRect flips the rectangle to follow the layer mirror.
     */
    private boolean mirrorProtectRect = true;

    /**
     * The live mask node; it is replaced only inside renderLayer under maskLock.
     */
    private FilterNode maskFilter = null;
    /**
     * Guards maskBitmap, maskMode and maskRecycle between caller threads and renderLayer.
     */
    private Object maskLock = new Object();
    private Bitmap maskBitmap = null;
    private int maskMode = 0;
    private boolean maskRecycle = false;
    /**
     * Crop-fill size for the mask renderer, computed once when that renderer is created.
     */
    private LayoutSize textureSize;

}
