/*
 * Base class for one layer in a composition: it holds the layer's source size, the composition
 * size, its on-screen transform, its timing window and a chain of texture effects, and subclasses
 * feed it texture ids and lifecycle hooks. The public setters mostly record requests under
 * filterLock or maskLock (pending and removed filter lists, a mask bitmap and command), and
 * applyFilters drains those queues during drawing before it runs the chain. For each frame, the
 * texture id given to setFilterId goes through drawFrame: matting, the texture listener, beauty,
 * queued filters and the mask, in that order. LayerRenderer then places the result by position,
 * size, rotation, mirror and opacity, and onDrawEnd passes it to the timeline. setCompSize must
 * come before setPosition and initRender, because it creates the renderer that both use.
 * isVisibleNow clamps the playback time and decides whether the layer shows at that time.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Range;
import android.view.Surface;
import android.view.View;

import com.lansosdk.LanSongFilter.LSOXMaskBlendFilter;
import com.lansosdk.LanSongFilter.LanSongBlurFilter;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.LanSongFilter.LanSongGaussianBlurFilter;
import com.lansosdk.LanSongFilter.LanSongTwoInputFilter;
import com.lansosdk.box.filter.GreenMattingFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import com.ObdeTix.box.IVideoController;
import com.ObdeTix.box.LSOGreenMattingType;
import com.ObdeTix.box.LSOLayerPosition;
import com.ObdeTix.box.OnLayerTextureOutListener;
import com.ObdeTix.box.LSOAIMattingType;

/**
 * The int type code passed to the constructor gates per-type operations such as switchBitmap,
 * setCutDurationUs, setDisplayDurationUs and setGreenMattingType.
 */
public abstract class LSOCamLayer implements ILayerInterface {
    /**
     * The code treats types 1 and 7 as video for cutting, 3 as bitmap, 5 as MV, 8 as camera, and
     * 8, 9 and 11 to 14 as types that accept color matting.
     */
    private int layerType;
    /**
     * Created once in the constructor. It receives the render-rect size in initRender and the
     * final texture id in onDrawEnd.
     */
    private LayerTimeline timeline;
    private Context context;

    /**
     * Built by the first setCompSize from the source and composition sizes, and later calls keep
     * that instance. releaseLayer sets it to null, and setPosition and initRender call it without
     * a null check.
     */
    private LayerRenderer renderer;
    private long lastTimeUs;

    /**
     * Source frame size in pixels. Every stage in applyFilters renders at this size, not at the
     * layer's scaled size.
     */
    protected int originalWidth;
    protected int originalHeight;

    /**
     * Canvas size in composition units. Positions and layer sizes live in this space and are
     * mapped to view pixels through rectWidth and rectHeight.
     */
    protected int compWidth;
    protected int compHeight;

    /**
     * Current displayed size in composition units. It starts at the source size and is replaced by
     * setScaleType or setScaledValue. Preset positions and getCurrentRectInView read it.
     */
    protected float layerWidth;
    protected float layerHeight;

    /**
     * Records how the current size was chosen. setScaledValue resets it to NONE because an
     * explicit size replaces any preset.
     */
    protected LSOScaleType scaleType = LSOScaleType.NONE;

    /**
     * Pixel size of the view rectangle. It is the target of the composition-to-view mapping and
     * the size given to timeline.setup.
     */
    private int rectWidth;
    private int rectHeight;

    private int reservedValue = 0; //保留值

    /**
     * 标记这个层,可以和外部UI绑定一起
     */
    private String tag = "";
    private String originalPath = null;

    /***
     * 图层的原始时间长度, 单位微秒.
     */
    protected long originalDurationUs;

    /**
     * 当前回调的时间戳
     */
    protected long playbackTimeUs = 0;
    /**
     * 合成的最大时间, 播放时间不会超过该值
     */
    private long maxTimeUs;

    /**
     * 绑定用户要使用对象,比如绑定一个UI界面结构等
     */
    private Object userObject = null;

    /**
     * 该图层开始播放, 相对于合成界面的开始的时间点 默认为0;
     */
    private long startTimeOfComp = 0;

    /**
     * 显示时长, 默认是原始时长.
     */
    private long displayDurationUs;


    /***
     * 是否设置为循环模式
     */
    private AtomicBoolean looping = new AtomicBoolean(false);

    /***
     * 索引, 第几个层
     */
    protected int layerIndex = 0;
    /**
     * 当前图层的纹理id
     */
    private int filterId;


    /**
     * Cut window in source microseconds. The end starts at the full source duration from
     * setOriginalInfo, and setCutDurationUs clamps it to that duration.
     */
    private long cutEndTimeUs = 0;
    private long cutStartTimeUs = 0;

    /***
     * 为true时, 释放时不回调 onReleaseOnGPU
     */
    private boolean skipReleaseListener = false;

    /*此图层是否响应触摸, 默认为true, 根据setTouchEnable来修改*/
    private AtomicBoolean touchEnable = new AtomicBoolean(true);
    /*当前是否被手指触摸*/
    private AtomicBoolean touching = new AtomicBoolean(false);
    /**
     * 是否初始化
     */
    protected AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     *当前回调播放时间是否在时间段内(时间线上);
     */
    private AtomicBoolean inTimeRange = new AtomicBoolean(false);
    /**
     * 是否可见
     */
    private AtomicInteger visibility = new AtomicInteger(View.VISIBLE);


    private float touchRotateAngle = 0.0f;

    /**
     * Last preset used by setPosition(LSOLayerPosition). A direct coordinate setPosition puts it
     * back to NONE.
     */
    private LSOLayerPosition layerPosition = LSOLayerPosition.NONE;

    /**
     * The size last sent to the renderer, copied by setScaleType and setScaledValue.
     */
    private float scaleWidth;
    private  float scaleHeight;

    /**
     * Rotation in degrees as the caller gave it. The renderer receives a copy folded into [0,
     * 360).
     */
    private float rotation;
    /**
     * Layer center in composition units with the origin at the top left. setCompSize centers it,
     * and setPosition flips Y before passing it to the renderer.
     */
    private float positionX;
    private float positionY;

    /**
     * Size picked by setScaleType and restored by resetLayout. It stays 0 unless setScaleType has
     * run.
     */
    private float defaultWidth;
    private float defaultHeight;

    /**
     * One-shot flag. The preset setPosition sets it just before calling the coordinate
     * setPosition, which reads it to keep the preset and then clears it.
     */
    private boolean positionFromPreset=false;

    /**
     * Opacity last accepted by setOpacityPercent. It changes only while a renderer exists.
     */
    private float opacityPercent=1.0f;//透明度,不透明;

    private boolean mirrorX;
    private boolean mirrorY;


    /**
     * filter锁, 为了protect list数据
     * 添加filter/释放filter/doGreenMatting时锁定.
     */
    private Object filterLock = new Object();
    /**
     * 待添加的滤镜
     */
    private List<FilterNode> pendingAddFilters = new ArrayList<>();
    /**
     * 待删除的滤镜
     */
    private List<FilterNode> removedFilters = new ArrayList<>();

    /**
     * Filters drawn each frame, in list order. The public setters never release nodes: they move
     * them to removedFilters, and applyFilters or releaseLayer frees them under filterLock.
     */
    private List<FilterNode> activeFilters = new ArrayList<>();
    private boolean greenMattingAfterDraw=false;//为true时, 在美颜之后再做绿幕抠图;

    /***
     * 这个图层,是否从 LSOComposition中的列表中释放出去了.
     */
    private AtomicBoolean removedFromComp = new AtomicBoolean(false);


    /**
     * 是否添加美颜滤镜
     */
    private AtomicBoolean beautyRequested = new AtomicBoolean(false);
    /**
     * 美颜滤镜
     */
    private BeautyFilter beautyFilter;
    /**
     * 当前美颜等级
     */
    private float beautyLevel = 0;
    /**
     * 绿幕抠图特效滤镜
     */
    private LSOGreenMatting greenMatting = null;
    /**
     * 当前绿幕抠图特效是否允许
     */
    private AtomicBoolean greenMattingEnabled = new AtomicBoolean(false);


    /**
     * Mask command codes. The setters only record a command; applyFilters carries it out on the
     * next frame and resets the mode to MASK_NONE.
     */
    private final int MASK_NONE = 0;
    private final int MASK_SET_MATERIAL = 1;
    private final int MASK_DEL_MATERIAL = 2;

    /**
     * Two-input mask blend node built from maskBitmap. It is drawn last in applyFilters, so the
     * mask covers every earlier effect.
     */
    private FilterNode maskFilter=null;
    /**
     * Guards maskBitmap, maskMode and maskRecycle between the setters and applyFilters.
     * releaseLayer takes it nested inside filterLock.
     */
    private Object maskLock = new Object();
    private Bitmap maskBitmap = null;//mask;
    private int maskMode = MASK_NONE;
    /**
     * Passed to setBitmapOnGPU together with the bitmap when the mask node is built.
     */
    private boolean maskRecycle = false;

    /**
     * Starts true and is set again whenever setCutDurationUs accepts a new cut window.
     */
    private AtomicBoolean cutChanged=new AtomicBoolean(true);
    
    private float reservedAlpha = 0.0f;
    //背景模糊
    private AtomicBoolean backgroundBlur=new AtomicBoolean(false);

    /**
     * Only the type and timeline are set here. Sizes, context and the renderer arrive later
     * through setOriginalInfo, setContext and setCompSize.
     */
    protected LSOCamLayer(int type) {
        layerType = type;
        timeline = new LayerTimeline();
    }

    /**
     * Default for layers that do not take raw NV21 buffers: it logs the type code and drops the
     * data.
     */
    public void pushNV21Data(byte[] data, int width, boolean hasBeauty, boolean hWAccelerate) {
        LSOLog.e("pushNV21Data error. current layer type is :" + layerType);
    }

    protected final void setContext(Context context) {
        this.context = context;
    }


    /**
     * Resets the layer to its source: layer size equals source size, rotation is 0, and both the
     * cut end and the display duration equal the source duration. For example, a 1920x1080 source
     * of 5,000,000 us starts as a 1920x1080 layer shown for 5 s.
     */
    protected final void setOriginalInfo(String path, int width, int height, long durationUs) {
        this.originalPath = path;
        this.originalWidth = width;
        this.originalHeight = height;
        this.originalDurationUs = durationUs;
        this.cutEndTimeUs = durationUs;

        this.layerWidth = width;
        this.layerHeight = height;
        this.rotation=0;

        this.displayDurationUs = durationUs;
    }

    /**
     * Centers the layer; a 720x1280 composition puts it at (360, 640). The renderer is built only
     * on the first call and uses the source size known at that moment. If setOriginalInfo has not
     * run yet, that size is 0x0.
     */
    protected final void setCompSize(int width, int height, int renderWidth, int renderHeight) {
        compWidth = width;
        compHeight = height;
        this.positionX = compWidth / 2.0f;
        this.positionY = compHeight / 2.0f;
        this.rectWidth = renderWidth;
        this.rectHeight = renderHeight;
        if (renderer == null) {
            renderer = new LayerRenderer(originalWidth, originalHeight, width, height);
        }
    }

    /**
     * Upper bound on playback time. isVisibleNow clamps playbackTimeUs to it, and a looping layer
     * lasts until it.
     */
    protected final void setMaxTimeUs(long maxTimeUs) {
        this.maxTimeUs = maxTimeUs;
    }


    //初始化成功后, 使用该layer调用这个函数, 设置当前播放时间.
    protected final  boolean setPlaybackTime(long timeUs) {
        // Stored without bounds. isVisibleNow later clamps it to maxTimeUs, and applyFilters
        // subtracts startTimeOfComp from it to get the layer-local time passed to filters. The
        // method always returns true.
        this.playbackTimeUs=timeUs;
        return true;
    }

    /**
     * Input texture for the next drawFrame. A value of -1 makes drawFrame skip drawing and makes
     * onDrawEnd skip the timeline hand-off.
     */
    protected final void setFilterId(int id) {
        filterId = id;
    }

    protected boolean isFrameReady() {
        return false;
    }

    protected void onLayerInit() {
    }
    protected  void onLayerPrepare() {
    }

    /**
     * isVisibleNow calls this once when playback time leaves the layer's window. It is empty in
     * this class.
     */
    protected void onLayerStep() {
    }


    protected  void onLayerUpdate() {
    }

    /**
     * Runs the effect chain on filterId, then renderer.draw places the result in the output
     * rectangle. Each returned id replaces filterId, so onDrawEnd hands the final texture to the
     * timeline. An input of -1 logs and returns without drawing. A -1 result is only logged, and
     * onDrawEnd then skips it.
     */
    protected void drawFrame() {
        if(filterId != -1){
            filterId = applyFilters(filterId);
            filterId = renderer.draw(filterId);//最后draw到屏幕矩形中.
        }else{
            LSOLog.e("drawFBO last filter id  is -1. error.");
            return;
        }

        if (filterId == -1) {
            LSOLog.e(" last filter id  is -1. error.");
        }
    }

    /**
     * 应用滤镜到 texture.
     */
    private int applyFilters(int textureId) {
        // Turning matting off only clears the flag elsewhere; the matting object's GPU resources
        // are freed here, on the next frame.
        if (!greenMattingEnabled.get() && greenMatting != null) {
            greenMatting.releaseOnGPU();
            greenMatting = null;
        }

        // Drains the queues first. Removed nodes leave the active list and are released. Pending
        // nodes then join it unless already present, so a node queued twice is drawn once.
        synchronized (filterLock) {
            if(removedFilters.size() >0){
                for (FilterNode fb : removedFilters) {
                    if (activeFilters.contains(fb)) {
                        activeFilters.remove(fb);
                    }
                    fb.release();
                }
                removedFilters.clear();
            }

            if(pendingAddFilters.size()>0){
                for (FilterNode sf : pendingAddFilters) {
                    if (!activeFilters.contains(sf)) {
                        activeFilters.add(sf);
                    }
                }
                pendingAddFilters.clear();
            }
        }

        // Applies the pending mask command. SET releases any old node, builds a fresh mask blend
        // node from the bitmap and drops the bitmap reference. DEL releases the node. The mode
        // always returns to MASK_NONE, so each command runs once, and a SET whose bitmap is null
        // is discarded.
        synchronized (maskLock) {
            if(maskMode == MASK_SET_MATERIAL && maskBitmap!=null){
                if(maskFilter!=null){
                    maskFilter.release();
                    maskFilter=null;
                }
                LanSongTwoInputFilter  maskf=new LSOXMaskBlendFilter();
                maskf.setBitmapOnGPU(maskBitmap,maskRecycle);
                maskFilter = new FilterNode(context,maskf);
                maskBitmap=null;
            }

            if(maskMode == MASK_DEL_MATERIAL){
                if(maskFilter!=null){
                    maskFilter.release();
                    maskFilter=null;
                }
            }
            maskMode = MASK_NONE;
        }

        // Layer-local time. For example, playback 3,500,000 us with startTimeOfComp 1,000,000
        // gives 2,500,000 us for time-based filters.
        long currentTimeUs = playbackTimeUs - startTimeOfComp;
        
        // Fixed stage order: matting (unless greenMattingAfterDraw is set), texture listener,
        // beauty, matting (if greenMattingAfterDraw is set), queued filters in list order, and the
        // mask last. Each stage takes the previous texture id and returns the next one, always at
        // the source size.
        synchronized (filterLock) {
            if (!greenMattingAfterDraw && greenMatting != null) {
                textureId = greenMatting.renderOnGPU(context, textureId, originalWidth, originalHeight);
            }
            // A listener result of -1 keeps the current texture. An exception is logged, and the
            // frame continues with the unchanged id.
            if (textureOutListener != null) {
                try {
                    int id = textureOutListener.textureProcessOnGPU(textureId, originalWidth, originalHeight);
                    if (id != -1) { //说明内部用自己的id,更换了当前纹理id
                        textureId = id;
                    }
                } catch (Exception e) {
                    LSOLog.e("LSOCamLayer onLayerTextureOutListener  error. exception is ", e);
                }
            }

            if (beautyFilter != null) {
                textureId = beautyFilter.draw(originalWidth, originalHeight, textureId, currentTimeUs);
            }

            if (greenMattingAfterDraw && greenMatting != null) {
                textureId = greenMatting.renderOnGPU(context, textureId, originalWidth, originalHeight);
            }

            if(activeFilters.size() >0){
                for (FilterNode fb : activeFilters) {
                    textureId = fb.draw(originalWidth, originalHeight, textureId, currentTimeUs);
                }
            }

            if(maskFilter != null){
                textureId = maskFilter.draw(originalWidth, originalHeight, textureId, currentTimeUs);
            }
        }
        return textureId;
    }

    /*将增加的滤镜移除 */
    private void restoreFilter(LanSongFilter filter) {
        for (FilterNode fb : activeFilters) {
            if (filter.equals(fb.filter)) {
                removedFilters.add(fb);
            }
        }
        for (Iterator<FilterNode> it = pendingAddFilters.iterator(); it.hasNext(); ) {
            FilterNode fb = it.next();
            if (filter.equals(fb.filter)) {
                it.remove();
                removedFilters.add(fb);
            }
        }
    }

    /**
     * 增加滤镜, 已添加过的滤镜不重复添加.
     */
    public void addFilter(LanSongFilter filter) {
        // Null is ignored, and so is a filter already active or queued. Each of the two blur types
        // is split into two nodes, one per part, and the duplicate check looks only at the first
        // part. Nodes are only queued here; they start drawing on the next applyFilters.
        synchronized (filterLock) {
            if (filter != null) {
                if (hasFilterNode(filter)) {
                    return;
                }
                if (filter instanceof LanSongGaussianBlurFilter) {
                    LanSongGaussianBlurFilter blurFilter = (LanSongGaussianBlurFilter) filter;
                    if (hasFilterNode(blurFilter.getBlurBody1())) return;
                    pendingAddFilters.add(new FilterNode(context, blurFilter.getBlurBody1()));
                    pendingAddFilters.add(new FilterNode(context, blurFilter.getBlurBody2()));
                } else if (filter instanceof LanSongBlurFilter) {
                    LanSongBlurFilter blurFilter = (LanSongBlurFilter) filter;
                    if (hasFilterNode(blurFilter.getBlurTime1())) return;
                    pendingAddFilters.add(new FilterNode(context, blurFilter.getBlurTime1()));
                    pendingAddFilters.add(new FilterNode(context, blurFilter.getBlurTime2()));
                } else {
                    pendingAddFilters.add(new FilterNode(context, filter));
                }
            }
        }
    }

    /** Searches active and queued nodes. Callers hold filterLock. */
    private boolean hasFilterNode(Object filter) {
        // Matching uses equals on the wrapped filter. A node sent to removedFilters but not yet
        // drained still sits in activeFilters and still counts as present.
        for (FilterNode fb : activeFilters) {
            if (filter.equals(fb.filter)) return true;
        }
        for (FilterNode fb : pendingAddFilters) {
            if (filter.equals(fb.filter)) return true;
        }
        return false;
    }

    /**
     * 设置滤镜, 之前的滤镜全部移除.
     */
    public void setFilter(LanSongFilter filter) {
        // Replaces the whole chain. Every queued and active node goes to removedFilters for
        // release on the next frame, then the new filter is queued (as two nodes for the blur
        // types). Passing null just clears the chain.
        synchronized (filterLock) {
            removedFilters.addAll(pendingAddFilters);
            pendingAddFilters.clear();
            if (activeFilters.size() > 0) {
                removedFilters.addAll(activeFilters);
                activeFilters.clear();
            }
            if (filter != null) {
                if (filter instanceof LanSongGaussianBlurFilter) {
                    LanSongGaussianBlurFilter blurFilter = (LanSongGaussianBlurFilter) filter;
                    pendingAddFilters.add(new FilterNode(context, blurFilter.getBlurBody1()));
                    pendingAddFilters.add(new FilterNode(context, blurFilter.getBlurBody2()));
                } else if (filter instanceof LanSongBlurFilter) {
                    LanSongBlurFilter blurFilter = (LanSongBlurFilter) filter;
                    pendingAddFilters.add(new FilterNode(context, blurFilter.getBlurTime1()));
                    pendingAddFilters.add(new FilterNode(context, blurFilter.getBlurTime2()));
                } else {
                    pendingAddFilters.add(new FilterNode(context, filter));
                }
            }
        }
    }

    public void removeFilter(LanSongFilter filter) {
        // For a blur filter, the first part is removed here and filter is reassigned to the second
        // part, so the shared restoreFilter call below removes it too. Null is ignored.
        synchronized (filterLock) {
            if (filter != null) {
                if (filter instanceof LanSongGaussianBlurFilter) {
                    LanSongGaussianBlurFilter blurFilter = (LanSongGaussianBlurFilter) filter;
                    restoreFilter(blurFilter.getBlurBody1());
                    filter = blurFilter.getBlurBody2();
                } else if (filter instanceof LanSongBlurFilter) {
                    LanSongBlurFilter blurFilter = (LanSongBlurFilter) filter;
                    restoreFilter(blurFilter.getBlurTime1());
                    filter = blurFilter.getBlurTime2();
                }
                restoreFilter(filter);
            }
        }
    }

    public void removeAllFilter() {
        // Moves only active nodes to removedFilters for release on the next frame. Nodes still
        // waiting in pendingAddFilters are kept and will be drawn.
        synchronized (filterLock) {
            if (activeFilters.size() > 0) {
                removedFilters.addAll(activeFilters);
                activeFilters.clear();
            }
        }
    }

    /*绿幕*/
    public void cancelGreenMatting() {
        // Only clears the flag. applyFilters releases the matting object on its next run, so until
        // then getters still reach that object.
        this.greenMattingEnabled.set(false);
    }

    public void cancelGreenMattingProtectRect() {
        // Does nothing when no matting object exists.
        if (greenMatting != null) {
            greenMatting.cancelGreenMattingProtectRect();
        }
    }
    public void cancelLayerMirror() {
        // The flags and the renderer change only when the renderer exists, so before setCompSize
        // this method and setLayerMirror have no effect.
        if (renderer != null) {
            this.mirrorX = this.mirrorY = false;
            renderer.cancelMirror();
        }
    }

    public void setLayerMirror(boolean x, boolean y) {
        if (renderer != null) {
            this.mirrorX = x;
            this.mirrorY = y;
            renderer.setMirror(x, y);
        }
    }

    /**
     * Also clears any vertical mirror, because it passes false for y.
     */
    public void setMirrorX(boolean x) {
        setLayerMirror(x, false);
    }

    public boolean isMirrorX() {
        return mirrorX;
    }

    public boolean isMirrorY() {
        return mirrorY;
    }


    /**
     * 取消遮罩图片.
     */
    public void cancelMaskBitmap() {
        // Only records the delete command; applyFilters releases the mask node on the next frame.
        // A mask set since the last frame is dropped because this overwrites its command.
        synchronized (maskLock) {
            maskMode=MASK_DEL_MATERIAL;
        }
    }

    /**
     * 图层纹理处理的回调接口, 返回 -1 时继续使用原纹理
     */
    public OnLayerTextureOutListener textureOutListener;

    /*释放所有资源*/
    protected void releaseLayer() {
        // Frees matting, beauty, all three filter lists, the mask node (under a nested maskLock)
        // and the renderer. It then notifies the texture listener unless disableReleaseListener
        // was called. Clearing initialized lets initRender run again, which needs a new renderer
        // from setCompSize.
        synchronized (filterLock) {
            if (greenMatting != null) {
                greenMatting.releaseOnGPU();
                greenMatting = null;
            }

            if(beautyFilter != null){
                beautyFilter.release();
                beautyFilter = null;
            }

            for (FilterNode fb : removedFilters) {
                fb.release();
            }
            removedFilters.clear();

            for (FilterNode fb : pendingAddFilters) {
                fb.release();
            }
            pendingAddFilters.clear();

            for (FilterNode fb : activeFilters) {
                fb.release();
            }
            activeFilters.clear();

            synchronized (maskLock) {
                if (maskFilter != null) {
                    maskFilter.release();
                    maskFilter = null;
                }
            }

            if (renderer != null) {
                renderer.release();
                renderer = null;
            }

            if (textureOutListener != null && skipReleaseListener == false) {
                textureOutListener.onReleaseOnGPU();
            }
        }
        initialized.set(false);
    }

    /**
     * 开始渲染操作.
     */
    protected final void startRendering() {
        if (timeline != null) {
            timeline.start();
        }
    }

    /**
     * 暂停渲染操作.
     */
    protected final void pauseRendering() {
        if (timeline != null) {
            timeline.pause();
        }
    }

    /**
     * Uses the same timeline call as startRendering, and stopRendering likewise matches
     * pauseRendering.
     */
    protected final void resumeRendering() {
        if (timeline != null) {
            timeline.start();
        }
    }

    protected final void stopRendering() {
        if (timeline != null) {
            timeline.pause();
        }
    }


    /**
     * 获取图层中心点在显示窗口中的坐标
     */
    @Override
    public LSOPoint getCenterPositionInView() {
        // Scales composition coordinates to view pixels. For example, positionX 360 in a 720-wide
        // composition shown in a 1080-wide rect gives 360 * 1080 / 720 = 540.
        float currentX = positionX * rectWidth / compWidth;
        float currentY = positionY * rectHeight / compHeight;
        return new LSOPoint(currentX, currentY);
    }

    /**
     * 用显示窗口中的坐标设置图层中心点
     */
    @Override
    public void setCenterPositionInView(float x, float y) {
        // Inverse of getCenterPositionInView. For example, x 540 in a 1080-wide rect over a
        // 720-wide composition gives a composition x of 360.
        setPosition(x * compWidth / rectWidth, y * compHeight / rectHeight);
    }

    /**
     * 获取图层在显示窗口中的矩形
     */
    @Override
    public LSORect getCurrentRectInView() {
        // The top-left corner is the center minus half the layer size, scaled to the view;
        // rotation is not taken into account. For example, center (360, 640), layer 720x405,
        // composition 720x1280 and rect 360x640 give ox = 0, oy = (640 - 202.5) * 0.5 = 218.75 and
        // size 360x202.5.
        float scaleWidth = (float) rectWidth / compWidth;
        float scaleHeight = (float) rectHeight / compHeight;

        float ox = positionX - layerWidth / 2.0f;
        float oy = positionY - layerHeight / 2.0f;

        ox = ox * scaleWidth;
        oy = oy * scaleHeight;

        float owidth = layerWidth * scaleWidth;
        float oheight = layerHeight * scaleHeight;

        return new LSORect(ox, oy, owidth, oheight);
    }

    @Override
    public String toString() {
        return "Layer Size: " + this.getLayerWidth() + " x " + getLayerHeight() + "\n position:" + this.getPositionX() + " x " + getPositionY();
    }

    // bitmap layer
    public void switchBitmap(Bitmap bmp, boolean autoSetLayerSize) {
        // In this class the type-3 branch is empty, other types only log an error, and neither the
        // bitmap nor the flag is used.
        if(layerType == 3){ //只有Bitmap图层支持该操作.
        }else{
            LSOLog.e("only bitmap layer support this method. switch bitmap error. current layer type is :"+layerType);
        }

    }

    /*获取合成宽度*/
    public int getCompWidth() {
        return compWidth;
    }

    /*获取合成高度*/
    public int getCompHeight() {
        return compHeight;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public String getOriginalPath() {
        return originalPath;
    }


    /**
     * 获取layer的类型;
     *
     * @return 返回当前层的类型
     */
    public int getLayerType() {
        return layerType;
    }

    /**
     * 设置视频图层的截取时间段, 结束时间不超过原始时长.
     */
    public void setCutDurationUs(long startTimeUs,long endTimeUs) {
        // Accepted only for types 7 and 1, and only when end > start; otherwise nothing changes,
        // and non-video types also log. The end is clamped to the source duration, so (1,000,000,
        // 9,000,000) on a 5,000,000 us source stores 1,000,000 to 5,000,000. An accepted cut turns
        // looping off.
        if (layerType == 7 || layerType == 1) {
            if (endTimeUs > startTimeUs) {
                if (endTimeUs > originalDurationUs) {
                    endTimeUs = originalDurationUs;
                }
                looping.set(false);
                cutStartTimeUs= startTimeUs;
                cutEndTimeUs = endTimeUs;
                cutChanged.set(true);
            }
        } else {
            LSOLog.e("setCutEndTimeUs error. layer type is not video ");
        }
    }
    
    /**
     * 设置图层的显示时长, 视频图层不支持.
     */
    public void setDisplayDurationUs(long durationUs) {
        // Types 1 and 7 are refused with a log, because their length comes from the cut window.
        // For other types the value is stored with no range check, and looping is turned off.
        if (layerType == 1 || layerType == 7) {
            LSOLog.e("video not support setLayerDurationUs. 视频不支持设置图层时长, 请用setCutStartTimeUs或 setCutEndTimeUs");
        } else {
            looping.set(false);
            this.displayDurationUs = durationUs;
        }
    }

    /**
     * 获取图层的显示时长. 单位us
     */
    public long getDisplayDurationUs() {
        // With looping on, the layer lasts from its start to the end of the composition. For
        // example, maxTimeUs 10,000,000 and a start of 4,000,000 give 6,000,000, whatever
        // displayDurationUs holds.
        long durationUs=0;
        if (looping.get()) {  //如果设置为Looping, 则当前图层的时间持续到合成结束才结束;
            durationUs = (this.maxTimeUs - startTimeOfComp);
        }else{
            durationUs = displayDurationUs;
        }
        return durationUs;
    }


    /**
     * 获取video图层在截取后的 开始时间点.
     */
    public long getCutStartTimeUs() {
        return cutStartTimeUs;
    }

    /**
     * 获取video图层在截取后的 结束时间点.
     */
    public long getCutEndTimeUs() {
        return cutEndTimeUs;
    }

    /**
     * 获取给这个layer绑定的用户对象
     */
    @Override
    public Object getUserObject() {
        return userObject;
    }

    /**
     * 绑定当前图层要使用的对象, 比如图层对应的窗口.
     * @param userObject
     */
    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }


    /***
     * 获取图层的原始时长 单位us
     */
    public long getOriginalDurationUs() {
        return originalDurationUs;
    }

    /**
     * 获取所在层的索引
     */
    public int getLayerIndex() {
        return layerIndex;
    }

    /*获取当前坐标的点*/
    public float getPositionX() {
        return positionX;
    }
    public float getPositionY() {
        return positionY;
    }
    /*获取原始的宽高*/
    public int getOriginalWidth() {
        return originalWidth;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    /*设置缩放后的宽高*/
    @Override
    public void setScaledValue(float toX, float toY) {
        // The arguments are the new width and height in composition units, not factors. scaleType
        // becomes NONE in any case, but the sizes are stored only when the renderer exists.
        scaleType=LSOScaleType.NONE;
        if (renderer != null) {
            this.renderer.setScale(toX, toY);
            this.layerWidth=toX;
            this.layerHeight=toY;
            
            this.scaleWidth=toX;
            this.scaleHeight=toY;
        }
    }

    /**
     * 按缩放类型设置图层大小, 该大小也作为重设布局时的默认大小.
     */
    public void setScaleType(LSOScaleType type) {
        // Computes a size in composition units: fit inside the composition, crop-fill it, stretch
        // to it, or keep the source size for any other type. The result also becomes the default
        // that resetLayout restores. Unlike setScaledValue, the sizes are stored even without a
        // renderer, and the position does not change.
        this.scaleType = type;
        LayerSize size;
        if (type == LSOScaleType.VIDEO_SCALE_TYPE) {
            size = ScaleHelper.scaleToFit(originalWidth, originalHeight, compWidth, compHeight);
        } else if (type == LSOScaleType.CROP_FILL_COMPOSITION) {
            size = ScaleHelper.scaleToCropFill(originalWidth, originalHeight, compWidth, compHeight);
        } else if (type == LSOScaleType.FILL_COMPOSITION) {
            size = new LayerSize(compWidth, compHeight);
        } else {
            size = new LayerSize(originalWidth, originalHeight);
        }
        float width = size.width;
        defaultWidth = width;
        float height = size.height;
        defaultHeight = height;
        layerWidth = width;
        layerHeight = height;
        scaleWidth = width;
        scaleHeight = height;
        if (renderer != null) {
            renderer.setScale(width, height);
        }
    }

    /*在画布中的缩放值*/
    @Override
    public float getScaleWidth() {
        return this.scaleWidth;
    }
    @Override
    public float getScaleHeight() {
        return this.scaleHeight;
    }
    //图层当前的宽高
    public float getLayerWidth() {
        return this.layerWidth;
    }
    public float getLayerHeight() {
        return this.layerHeight;
    }

    /*画布中的旋转值*/
    @Override
    public float getRotation() {
        return this.rotation;
    }

    @Override
    public void setRotation(float rotation) {
        // The field keeps the raw value, while the renderer gets the angle folded into [0, 360):
        // 370 becomes 10 and -90 becomes 270.
        this.rotation = rotation;
        while(rotation>=360.0f){
            rotation-=360;
        }
        while(rotation<0.0f){
            rotation=360.0f+rotation;
        }
        if(renderer!=null){
            renderer.setRotation(rotation);
        }
    }

    /**
     * Only marks the layer; nothing is released here. isRemovedFromComp and isRemovalPending
     * report the mark.
     */
    public void removeFromComp() { //标记从合成中移除.
        this.removedFromComp.set(true);
    }

    public boolean isRemovedFromComp() {
        return removedFromComp.get();
    }

    /**
     * Stores the center in composition units, with the origin at the top left. A direct call
     * clears the stored preset, while a call from the preset overload keeps it; the flag resets
     * either way. The renderer gets Y flipped, so y 300 in a 1280-high composition becomes 980.
     */
    public void setPosition(float x, float y) {
        this.positionX = x;
        this.positionY = y;
        if(!positionFromPreset){ //如果不是通过预设值来的,说明人为设置;
            layerPosition=LSOLayerPosition.NONE;
        }
        positionFromPreset=false;
        float invertYpos = compHeight - positionY;  
        renderer.setPosition(positionX, invertYpos);

    }

    /**
     * 按预设位置设置图层的中心点.
     *
     * @param position
     */
    public void setPosition(LSOLayerPosition position) {
        // Places the center so the layer touches the named edges, using the current layerWidth and
        // layerHeight. For example, RIGHT_BOTTOM for a 200x100 layer in a 720x1280 composition
        // gives (620, 1230). A later size change does not move the layer. For NONE or an unlisted
        // value, the preset is stored but nothing moves, and the flag stays set until the next
        // direct setPosition.
        float vx = compWidth;
        float vy = compHeight;
        this.layerPosition=position;
        positionFromPreset=true;
        if (position == LSOLayerPosition.LEFT_TOP) {
            setPosition(layerWidth/2, layerHeight/2);
        } else if (position == LSOLayerPosition.LEFT_BOTTOM) {
            setPosition(layerWidth/2, vy - layerHeight/2);
        } else if (position == LSOLayerPosition.RIGHT_TOP) {
            setPosition(vx - layerWidth/2, layerHeight/2);
        } else if (position == LSOLayerPosition.RIGHT_BOTTOM) {
            setPosition(vx - layerWidth/2, vy - layerHeight/2);
        } else if (position == LSOLayerPosition.LEFT) {
            setPosition(layerWidth/2, vy/ 2);
        } else if (position == LSOLayerPosition.RIGHT) {
            setPosition(vx - layerWidth/2, vy / 2);
        } else if (position == LSOLayerPosition.TOP) {
            setPosition(vx / 2, layerHeight/2);
        } else if (position == LSOLayerPosition.BOTTOM) {
            setPosition(vx / 2, vy - layerHeight/2);
        } else if (position == LSOLayerPosition.CENTER) {
            setPosition(vx / 2, vy / 2);
        }
    }

    /*释放时不回调 onReleaseOnGPU*/
    protected final void disableReleaseListener() {
        this.skipReleaseListener = true;
    }

    /**
     * 重设图层的位置/大小/角度/透明度.
     */
    public void resetLayout() {
    	// Centers the layer and restores the size from the last setScaleType (0x0 if it never
    	// ran), with zero rotation and full opacity. The size and opacity steps do nothing without
    	// a renderer.
    	setPosition(compWidth / 2.0f, compHeight / 2.0f);
        setScaledValue(defaultWidth, defaultHeight);
        
    	setRotation(0.0f);
    	setOpacityPercent(1.0f);
    }

    /**
     * 设置透明度, 1.0f为不透明.
     */
    public void setOpacityPercent(float percent) {
        // Scales red, green, blue and alpha by the same factor. Without a renderer, the value is
        // not even stored.
        if (renderer != null) {
            opacityPercent = percent;
            renderer.setRedPercent(percent);
            renderer.setGreenPercent(percent);
            renderer.setBluePercent(percent);
            renderer.setAlphaPercent(percent);
        }
    }

    public float getOpacityPercent() {
        return opacityPercent;
    }

    public long getStartTimeOfComp() {
        return startTimeOfComp;
    }

    /***
     * 设置当前图层在合成中的开始时间(微秒), 小于0时不设置.
     *
     * @param timeUs
     */
    public void setStartTimeOfComp(long timeUs) {
        if (timeUs >= 0) {
            this.startTimeOfComp = timeUs;
        }
    }

    /**
     * 是否允许循环播放
     */
    public void setLooping(boolean looping) {
        this.looping.set(looping);
    }

    public IVideoController getVideoController() {
        LSOLog.e("get video controller error. layer type is: " + layerType);
        return null;
    }

    /**
     * 返回图层的Surface, 默认为null.
     */
    public Surface getSurface() {
        return null;
    }


    /**
     * 设置layer的音量
     */
    public void setAudioVolume(float volume) {

    }

    /**
     * 获取当前图层的音量; 值为0--1.0f.
     */
    public float getAudioVolume() {
        // This class logs and reports full volume 1.0; setAudioVolume does nothing here.
        LSOLog.e("get Audio  Volume error. use parent LSOLayer method");
        return 1.0f;
    }

    /**
     * 设置图层是可见还是不可见状态
     */
    public void setVisibility(boolean visible) {
        this.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置图层是可见还是不可见状态
     * 如果设置为INVISIBLE或者GONE, 都是不可见.
     */
    public void setVisibility(int visibility) {
        // Any value other than VISIBLE or INVISIBLE, including GONE, is stored as INVISIBLE, and
        // isVisibleNow then hides the layer.
        if (visibility!=View.VISIBLE&&visibility!=View.INVISIBLE){
            visibility=View.INVISIBLE;
        }
        this.visibility.set(visibility);
    }

    /***
     * 查询当前图层是可是不可见
     *
     * @return
     */
    public int getVisibility() {
        return visibility.get();
    }

    /**
     * 判断当前这个图层是否是视频图层,
     */
    public boolean isVideoLayer() {
        // Only type 7 counts here, while setCutDurationUs also accepts type 1.
        return layerType == 7;
    }

    /**
     * 是否初始化
     */
    public boolean isInit() {
        return this.initialized.get();
    }
    
    /**
     * 是否是MV图层
     */
    public  boolean isMVLayer(){
    	 return this.layerType==5;
    }

    /**
     * 是否是相机图层
     */
    public boolean isCameraLayer(){
        return this.layerType==8;
    }

    /**
     * 是否是图片图层
     */
    public boolean isBitmapLayer() {
        return this.layerType == 3;
    }

    public boolean isBackGroundBlur() {
        return backgroundBlur.get();
    }

    /**
     * 设置这个图层是否响应触摸, 默认为可以;
     *
     * @param enable
     */
    public void setTouchEnable(boolean enable) {
        // Disabling is passed on to the renderer. Enabling only sets the flag and does not call
        // the renderer.
        touchEnable.set(enable);
        if (!enable) {
            if (renderer != null) {
                this.renderer.setTouchEnable(false);
            }
        }
    }

    /**
     * 当前是否可以进行点击
     *
     * @return
     */
    public boolean getTouchEnable() {
        return touchEnable.get();
    }

    public void setTouchRotateAngle(float a) {
        this.touchRotateAngle = a;
    }


    /**
     * 设置当前图层是否被手指触摸着.
     *
     * @param b
     */
    public void setTouching(boolean b) {
        touching.set(b);
    }

    public boolean isTouching() {
        return touching.get();
    }

    //============== 美颜
    public void setBeautyLevel() {
        // Only sets the request flag; this overload creates no filter.
        beautyRequested.set(true);
    }

    /**
     * 设置美颜等级, 为0时关闭美颜
     */
    public void setBeautyLevel(float level) {
        // The beauty filter is created on first use under filterLock and then kept. Level 0
        // disables it without freeing it, so applyFilters still calls its draw. Any other value,
        // negative included, goes to setLevel.
        this.beautyLevel = level;
        synchronized (filterLock) {
            if (beautyFilter == null) {
                beautyFilter = new BeautyFilter(context);
            }
        }
        if (level == 0.0f) {
            beautyFilter.disable();
            return;
        }
        beautyFilter.setLevel(level);
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }
    
    public int getGreenMattingLevel() {
        // Reads the field once into a local, so the null check and the call use the same object.
        LSOGreenMatting matting = greenMatting;
        if(matting!=null){
            return matting.getGreenMattingLevel();
        }else{
            return  GreenMattingFilter.defaultStrength;
        }
    }

    /**
     * 获取绿幕抠图的阈值范围
     * @return
     */
    public Range<Float> getMattingGreenMinThresholdRange() {
        // Without a matting object, this getter and the other matting getters return the static
        // defaults and ranges of GreenMattingFilter instead of failing.
        Range<Float> range;
        if (greenMatting != null) {
            range = greenMatting.getMattingGreenMinThresholdRange();
        } else {
            range = new Range<Float>(GreenMattingFilter.greenMinLower, GreenMattingFilter.greenMinUpper);
        }
        return range;
    };

    public Range<Float> getMattingGreenMaxThresholdRange() {
        Range<Float> range;
        if (greenMatting != null) {
            range = greenMatting.getMattingGreenMaxThresholdRange();
        } else {
            range = new Range<>(GreenMattingFilter.greenMaxLower, GreenMattingFilter.greenMaxUpper);
        }
        return range;
    }

    public float getMattingGreenMaxThreshold() {
        float value;
        if (greenMatting != null) {
            value = greenMatting.getMattingGreenMaxThreshold();
        } else {
            value = GreenMattingFilter.defaultGreenMax;
        }
        return value;
    }
    
    public float getMattingGreenMinThreshold() {
        float value;
        if (greenMatting != null) {
            value = greenMatting.getMattingGreenMinThreshold();
        } else {
            value = GreenMattingFilter.defaultGreenMax;
        }
        return value;
    }

    /**
     * Matting setters without the enabled check ignore the value when no matting object exists.
     */
    public void setMattingGreenMaxThreshold(float v) {
        if (greenMatting != null) {
            greenMatting.setMattingGreenMaxThreshold(v);
        }
    }

    public void setMattingGreenMinThreshold(float v) {
        if (greenMatting != null) {
            greenMatting.setMattingGreenMinThreshold(v);
        }
    }

    public float getMattingRedMinThreshold() {
        float value;
        if (greenMatting != null) {
            value = greenMatting.getMattingRedMinThreshold();
        } else {
            value = GreenMattingFilter.defaultRedMin;
        }
        return value;
    }
  
    public float getMattingRedMaxThreshold() {
        float value;
        if (greenMatting != null) {
            value = greenMatting.getMattingRedMaxThreshold();
        } else {
            value = GreenMattingFilter.defaultRedMax;
        }
        return value;
    }

    public Range<Float> getMattingRedMinThresholdRange() {
        Range<Float> range;
        if (greenMatting != null) {
            range = greenMatting.getMattingRedMinThresholdRange();
        } else {
            range = new Range<Float>(GreenMattingFilter.redMinLower, GreenMattingFilter.redMinUpper);
        }
        return range;
    }

    public Range<Float> getMattingRedMaxThresholdRange() {
        Range<Float> range;
        if (greenMatting != null) {
            range = greenMatting.getMattingRedMaxThresholdRange();
        } else {
            range = new Range<Float>(GreenMattingFilter.redMaxLower, GreenMattingFilter.redMaxUpper);
        }
        return range;
    }

    public Range<Float> getMattingBlueMinThresholdRange() {
        Range<Float> range;
        if (greenMatting != null) {
            range = greenMatting.getMattingBlueMinThresholdRange();
        } else {
            range = new Range<Float>(GreenMattingFilter.blueMinLower, GreenMattingFilter.blueMinUpper);
        }
        return range;
    }
    
    public float getMattingBlueMaxThreshold() {
        float value;
        if (greenMatting != null) {
            value = greenMatting.getMattingBlueMaxThreshold();
        } else {
            value = GreenMattingFilter.defaultBlueMax;
        }
        return value;
    }

    public Range<Float> getMattingBlueMaxThresholdRange() {
        Range<Float> range;
        if (greenMatting != null) {
            range = greenMatting.getMattingBlueMaxThresholdRange();
        } else {
            range = new Range<Float>(GreenMattingFilter.blueMaxLower, GreenMattingFilter.blueMaxUpper);
        }
        return range;
    }
    public float getMattingBlueMinThreshold() {
        float value;
        if (greenMatting != null) {
            value = greenMatting.getMattingBlueMinThreshold();
        } else {
            value = GreenMattingFilter.defaultBlueMin;
        }
        return value;
    }

    /*设置红色抠图的最大阈值*/
    public void setMattingRedMaxThreshold(float value) {
        // This setter also requires the enabled flag. After cancelGreenMatting it logs instead of
        // applying, even before the object is released.
        if (this.isGreenMatting() && greenMatting != null) {
            greenMatting.setMattingRedMaxThreshold(value);
        } else {
            LSOLog.e("setRedEndColorPercent  error .enable:" + this.isGreenMatting());
        }
    }

    public void setMattingRedMinThreshold(float value) {
        if (this.isGreenMatting() && greenMatting != null) {
            greenMatting.setMattingRedMinThreshold(value);
        } else {
            LSOLog.e("setRedStartColorPercent  error .enable:" + this.isGreenMatting());
        }
    }

    public int getGreenMattingDefaultLevel() {
        if(greenMatting!=null){
            return  greenMatting.getGreenMattingDefaultLevel();
        }else{
            return GreenMattingFilter.defaultStrength;
        }
    }
    /**
     * 动态设置抠绿的基本值
     * @param level
     */
    public void setGreenMattingLevel(int level) {
        if (greenMatting != null) {
            greenMatting.setGreenMattingLevel(level);
        }
    }

    public float getGreenMattingShadowPercent() {
        if (greenMatting != null) {
            return greenMatting.getShadowPercent();
        }
        // Returns 1.0 when no matting object exists.
        return 1.0f;
    }

    public void setGreenMattingShadowPercent(float percent) {
        if (greenMatting != null) {
            greenMatting.setShadowPercent(percent);
        } else {
            LSOLog.e("setGreenMattingShadowPercent error: green matting is null");
        }
    }

    /**
     * 获取抠图类型:  绿色/红色/蓝色
     * 
     */
    public LSOGreenMattingType getMattingType(){
        // Returns NONE when no matting object exists. After cancelGreenMatting it still reports
        // the old type until applyFilters frees the object.
        if(greenMatting!=null){
            return greenMatting.getMattingType();
        }else{
            return LSOGreenMattingType.NONE;   
        }
    }

    public void setMattingBlueMinThreshold(float v) {
        if(greenMatting!=null){
            greenMatting.setMattingBlueMinThreshold(v);
        }
    }

    public void setMattingBlueMaxThreshold(float v) {
        if (this.isGreenMatting() && greenMatting != null) {
            greenMatting.setMattingBlueMaxThreshold(v);
        } else {
            LSOLog.e("setBlueEndColorPercent  error .enable:" + this.isGreenMatting());
        }
    }

    public void setGreenMattingProtectRect(float l, float t, float w, float h) {
        if (greenMatting != null) {
            greenMatting.setGreenMattingProtectRect(l, t, w, h);
        }
    }
    
    /*有绿幕抠图特效*/
    public boolean isGreenMatting() {
        return this.greenMattingEnabled.get();
    }

    /*为true时, 绿幕抠图在美颜之后执行*/
    public void setAfterDoGreenMatting(boolean after) {
        this.greenMattingAfterDraw = after;
    }

    public void setGreenMattingType(LSOGreenMattingType type) {
        // Only types 8, 9 and 11 to 14 accept matting. A red, green or blue type creates the
        // matting object on first use, sets its type and enables it; any other value cancels
        // matting.
        if(this.layerType == 11 
                || this.layerType == 12 
                || this.layerType == 8
                || this.layerType == 14
                || this.layerType == 13  || this.layerType == 9 ){
        
            if(type == LSOGreenMattingType.RED_MATTING||type == LSOGreenMattingType.GREEN_MATTING
                  || type == LSOGreenMattingType.BLUE_MATTING){
                if (greenMatting == null) {
                    greenMatting = new LSOGreenMatting();
                }
              greenMatting.setMattingType(type);
              greenMattingEnabled.set(true);
              
            }else{
               cancelGreenMatting(); 
            }
        }else{
            LSOLog.e("setGreenMattingType error. this layer not support green matting. layer type is :"+ this.layerType);
        }
    }


    //============== AI图像分割数据接口
    
    public LSOAIMattingType getAIMattingType(){
        // This class always reports NONE.
        return LSOAIMattingType.NONE;
    }

    /**
     * AI分割视频等图层专门配备的
     * @param type  AI分割的类型
     */
    public void setAIMattingType(LSOAIMattingType type){
        // This class only logs for types other than 11 and does not store the type.
        if (layerType != 11){
            LSOLog.e("setAIMattingType error. this layer not support AI Matting...");
        }
    }

    /**
     * 设置遮罩图片, 在下一次渲染时生效;
     *
     * @param replaceBitmap
     * @param isRecycle     是否回收掉当前这个Bitmap
     */
    public void setMaskBitmapWithRecycle(Bitmap replaceBitmap, boolean isRecycle) {
        // Null or already recycled bitmaps are ignored. The bitmap is only held here, and the mask
        // is built on the next applyFilters. A second call before then replaces the first bitmap,
        // which is never uploaded.
        if (replaceBitmap != null && !replaceBitmap.isRecycled()) {
            synchronized (maskLock) {
                this.maskBitmap = replaceBitmap;
                this.maskMode = MASK_SET_MATERIAL;
                this.maskRecycle=isRecycle;
            }
        }
    }

    /**
     * 初始化渲染, 已初始化时直接返回
     */
    protected int initRender() {
        // Runs once until releaseLayer clears the flag, setting up the renderer and the timeline
        // with the view rect size. It returns 0 in both cases.
        if (initialized.get()) {
            return 0;
        }
        initialized.set(true);

        renderer.init();

        timeline.setup(rectWidth, rectHeight);
        return 0;
    }

    protected  void onDrawEnd() {
        // Hands the final texture from drawFrame to the timeline, and skips the hand-off when the
        // chain produced -1.
        if (this.timeline != null&&this.filterId!=-1) {
            this.timeline.setTexture(this.filterId);
        }
    }

    /**
     * 当前时间点图层是否可见
     * @return
     */
    protected final boolean isVisibleNow() {
        // An invisible layer returns false without touching the time or the range state. Otherwise
        // playbackTimeUs is clamped to maxTimeUs, and the layer is in range from startTimeOfComp
        // to start + displayDurationUs inclusive, with no end while looping. For example, with
        // start 2,000,000 and duration 3,000,000, time 5,000,000 is in and 5,000,001 is out.
        if (this.visibility.get() == View.INVISIBLE) {
            return false;
        }
        boolean isIn = true;
        if (this.playbackTimeUs > maxTimeUs) {
            this.playbackTimeUs = maxTimeUs;
        }

        if (playbackTimeUs < startTimeOfComp ||
                (!looping.get() && playbackTimeUs > (startTimeOfComp + displayDurationUs))
             ) {
            isIn = false;
        }

        if (!isIn) {	//刚离开时间段时, 调用一次onLayerStep
            if (inTimeRange.get()) {
                this.onLayerStep();
                inTimeRange.set(false);
            }
        } else {

            inTimeRange.set(true);
        }
        return isIn;
    }

    /**
     * Reads the same flag as isRemovedFromComp, exposed as a final protected check.
     */
    protected final boolean isRemovalPending() {
        return removedFromComp.get();
    }
}
