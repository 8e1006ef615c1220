/*
 * Holds one layer of a composition. It keeps the layer's layout (center position, scaled size,
 * rotation, opacity, mirroring) in composition pixels and turns the current input's texture into a
 * processed, transformed texture on each frame. The public switch methods only validate a request
 * and queue a Runnable task. runPendingTasks runs the queued tasks, and updateLayerTexture then
 * detects the new TextureInfo from layerInputManager, rebuilds the LayerTransform, reapplies the
 * stored layout and fires the success callback. Filter, mask and matting changes are staged in
 * side lists, flags or maskState under filterLock or maskLock, and renderTexture applies them at
 * its start, so GPU objects are created and released there or in releaseLayer.
 */
package com.ObdeTix.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Range;
import android.view.Surface;
import android.view.View;

import com.ObdeTix.BridaTixFilter.LSOXMaskBlendFilter;
import com.ObdeTix.BridaTixFilter.BridaTixBlurFilter;
import com.ObdeTix.BridaTixFilter.BridaTixFilter;
import com.ObdeTix.BridaTixFilter.BridaTixGaussianBlurFilter;
import com.ObdeTix.BridaTixFilter.BridaTixTwoInputFilter;
import com.ObdeTix.box.decoder.LSONativeGifDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.LSOPoint;
import com.lansosdk.box.LSOScaleType;
import com.lansosdk.box.FilterNode;

/**
 * 图层的基础类。
 */

public class ZSLayer
{
    /**
     * Size computed for the current preset by setScaleType. setScaledValue changes only scaleWidth
     * and scaleHeight, so these keep the last preset result.
     */
    private float defaultScaleWidth;
    private float defaultScaleHeight;

    /**
     * Composition size in pixels. Positions and scaled sizes are in this space, and setCompSize
     * recenters the layer in it.
     */
    protected int compWidth;
    protected int compHeight;

    /**
     * Size of the current input texture, taken from TextureInfo in updateLayerTexture. It is the
     * render size for matting, the texture-out listener and every filter node.
     */
    private int originalWidth;
    private int originalHeight;
	private long originalDurationUs;
    private String originalPath = null;
	private long startTimeMs=0;

    /**
     * Source of TextureInfo and the current input. releaseLayer sets it to null.
     */
    LayerInputManager layerInputManager;
	/**
	 * Stays null until updateLayerTexture first gets a TextureInfo, so isEmpty is true until then.
	 */
	LayerInput currentInput = null;

	/**
	 * Recreated whenever the input texture or its size changes. The layout setters forward to it
	 * only while it is non-null.
	 */
	private LayerTransform layerTransform = null;

    /**
     * Raw angle as passed to setRotation. Only the copy sent to layerTransform is wrapped into
     * 0..360.
     */
    private float rotation;

    /**
     * Layer center in composition pixels with the origin at the top-left. setPosition flips Y
     * before handing it to layerTransform.
     */
    private float positionX;


    private float positionY;


	/**
	 * Read only by drawToFrame. drawTexture ignores these mirror settings.
	 */
	private boolean exportMirrorEnabled;
	private boolean exportMirrorX;
	private boolean exportMirrorY;

    private float opacityPercent = 1.0f;

    /**
     * Current displayed size in composition pixels, set either by a preset in setScaleType or
     * directly by setScaledValue.
     */
    private float scaleWidth;
    private float scaleHeight;

	/**
	 * Remembered presets that updateLayerTexture reapplies when the input size changes. NONE means
	 * the explicit size or position values are kept instead.
	 */
	private LSOScaleType scaleType = LSOScaleType.NONE;
	private LSOLayerPosition positionType = LSOLayerPosition.NONE;

    private AtomicBoolean touchEnabled = new AtomicBoolean(true);

    protected int layerIndex = 0;

	/**
	 * Output of the last updateLayerTexture pass, or -1 when no texture is available. At -1,
	 * drawTexture draws nothing.
	 */
	private int layerTextureId = -1;

    /**
     * Compared by identity in updateLayerTexture to detect that the input manager now hands out a
     * different texture.
     */
    private TextureInfo currentTextureInfo = null;

    private FrameRenderer textureRenderer;

    private Context context;


    /**
     * Only stored and returned by its getter. Nothing in this class renders with it.
     */
    private LSOAIMattingType aiMattingType = LSOAIMattingType.NONE;
    private LSOGreenMattingType greenMattingType = LSOGreenMattingType.NONE;
	/**
	 * When true, updateScaleType picks CROP_FILL_COMPOSITION regardless of the input size.
	 */
	protected boolean compositionEnabled;
	/**
	 * Set by setScaledValue and cleared by setScaleType. While set, a new input size keeps the
	 * explicit width ratio instead of a preset.
	 */
	private boolean scaledValueEnabled;

    /**
     * The layer starts centered in the composition. The preview view size is stored for mapping
     * between view and composition coordinates.
     */
    protected ZSLayer(Context context, int compWidth, int compHeight, int previewViewWidth, int previewViewHeight)
    {
        this.context = context;
        layerInputManager = new LayerInputManager();
        this.compWidth = compWidth;
        this.compHeight = compHeight;
        this.positionX = (float) compWidth / 2f;
        this.positionY = (float) compHeight / 2f;
        this.previewWidth = previewViewWidth;
        this.previewHeight = previewViewHeight;
        textureRenderer = new FrameRenderer();
    }

    protected final void setOriginalSize(int width, int height)
    {
        originalWidth=width;
        originalHeight=height;
    }

    /**
     * Any earlier position is discarded by recentering. The scaled size is not recomputed here.
     */
    protected final void setCompSize(int compWi, int compHi, int previewViewWidth, int previewViewHeight)
    {
        compWidth = compWi;
        compHeight = compHi;

        this.positionX = (float) compWidth / 2f;
        this.positionY = (float) compHeight / 2f;

        this.previewWidth = previewViewWidth;
        this.previewHeight = previewViewHeight;
    }

    /**
     * Size of the preview view. The view-coordinate helpers scale by previewWidth / compWidth and
     * previewHeight / compHeight.
     */
    private int previewWidth;
    private int previewHeight;

    private OnLayerTextureOutListener textureOutListener;

    /**
     * Created lazily by setGreenMattingType. renderTexture releases it on the GPU once
     * greenMattingEnabled has been cleared.
     */
    private LSOGreenMatting greenMatting = null;

    /**
     * cancelGreenMatting clears only this flag. The matting object lives until the next
     * renderTexture and can be reused if matting is re-enabled first.
     */
    private AtomicBoolean greenMattingEnabled=new AtomicBoolean(false);
    private int lastRenderTexture=-1;

    /**
     * Two-input blend node built from the mask bitmap. It runs after all filter nodes.
     */
    private FilterNode maskBlendFilter=null;

    /**
     * Nodes waiting to be released on the next renderTexture.
     */
    private List<FilterNode> mAfterRemoveBeautyNodes = new ArrayList<>();
    /**
     * Nodes waiting to join the active chain on the next renderTexture.
     */
    private List<FilterNode> mAfterAddBeautyNodes = new ArrayList<>();
    /**
     * Active filter chain, rendered in list order.
     */
    private List<FilterNode> mFilterNodes = new ArrayList<>();
    /**
     * Last node that rendered. Each node's render receives it as its predecessor.
     */
    private FilterNode mPreAfterNode = null;

    /**
     * Guards the three node lists, mPreAfterNode and greenMatting against the public filter and
     * matting setters.
     */
    private Object filterLock = new Object();
    /*是否被 release*/
    private AtomicBoolean released = new AtomicBoolean(false);

    public boolean isReleased()
    {
        return released.get();
    }

    public boolean isSwitching()
    {
        return switching.get();
    }

    public boolean isYellowHoldEnable()
    {
        // Reports false whenever no matting object exists, whatever was requested earlier.
        boolean holdEnable =false;
        if (greenMatting!=null)
            holdEnable = greenMatting.isYellowHold();
        return holdEnable;
    }


    public boolean isGreenMatting()
    {
        // Reports the requested state. The matting object may not exist yet or may still be
        // awaiting release.
        return greenMattingEnabled.get();
    }
    /**
     * Pending mask held here until renderTexture turns it into maskBlendFilter. maskLock guards it
     * together with maskState and maskRecycle.
     */
    private Bitmap maskBitmap=null;
    private Object maskLock=new Object();
    /*状态。1:已经设置，待生效。2：待取消*/
    private int maskState=0;

    /**
     * Passed to setBitmapOnGPU with the bitmap when the mask is built.
     */
    private boolean maskRecycle=false;
    /**
     * Runs once per frame. It first applies staged changes: matting release, node removals, node
     * additions, then the mask change. It then chains the texture through matting, the texture-out
     * listener, the filter nodes and the mask blend. Each stage receives the previous stage's
     * output id. filterLock and maskLock are taken one at a time here and are not nested.
     */
    private int renderTexture(int inputTexture)
    {
        synchronized (filterLock) {
            // A disabled matting object is released here rather than in cancelGreenMatting, so the
            // GPU release happens on the render path.
            if (!greenMattingEnabled.get() && greenMatting != null) {
                greenMatting.releaseOnGPU();
                greenMatting = null;
            }
            // Removals run before additions. A node queued for both, as setFilter does with queued
            // nodes, is released and its queued entry cleared in the same pass.
            if (mAfterRemoveBeautyNodes.size() > 0) {
                for (FilterNode pro : mAfterRemoveBeautyNodes) {
                    if (mFilterNodes.contains(pro))
                        mFilterNodes.remove(pro);
                    // Clears the predecessor when it is about to be released, so the next render
                    // is not handed a released node.
                    if (pro == mPreAfterNode) mPreAfterNode = null;
                    pro.release();
                }
                mAfterRemoveBeautyNodes.clear();
            }
            if (mAfterAddBeautyNodes.size() > 0) {
                for (FilterNode pro : mAfterAddBeautyNodes) {
                    // The contains check keeps a node from entering the chain twice.
                    if (!mFilterNodes.contains(pro))
                        mFilterNodes.add(pro);
                }
                mAfterAddBeautyNodes.clear();
            }
        }

        synchronized (maskLock)
        {
            // State 1 replaces any existing blend node with one built from the pending bitmap.
            // maskBitmap is then cleared, and the filter takes the bitmap together with the
            // recycle flag.
            if (maskState==1 && maskBitmap!=null)
            {
                if (this.maskBlendFilter!=null)
                {
                    if (mPreAfterNode == maskBlendFilter) mPreAfterNode = null;
                    this.maskBlendFilter.release();this.maskBlendFilter=null;
                }
                BridaTixTwoInputFilter blendFilter = new LSOXMaskBlendFilter();
                blendFilter.setBitmapOnGPU(maskBitmap,maskRecycle);

                maskBlendFilter=new FilterNode(context,blendFilter);
                maskBitmap=null;
            }
            // State 2 drops the current mask node. With no mask node this does nothing.
            if (maskState==2  && this.maskBlendFilter!=null)
            {
                if (mPreAfterNode == maskBlendFilter) mPreAfterNode = null;
                this.maskBlendFilter.release();this.maskBlendFilter=null;
            }
            // Resetting to 0 applies each request once. State 1 with a null bitmap is dropped
            // here.
            maskState=0;
        }

        int newTextureId = inputTexture;
        synchronized (filterLock) {
            if (greenMatting != null) {
                // The matted texture replaces the input for every later stage. lastRenderTexture
                // records the matting output.
                newTextureId = greenMatting.renderOnGPU(context, inputTexture, originalWidth, originalHeight);
                lastRenderTexture=newTextureId;
            }

            if (textureOutListener != null) {
                try {
                    // A returned -1 keeps the incoming texture. An exception is logged, and the
                    // texture from before the listener is kept.
                    int afterId = textureOutListener.textureProcessOnGPU(newTextureId, originalWidth, originalHeight);
                    if (afterId != -1) {
                        newTextureId = afterId;
                    }
                } catch (Exception e)
                {
                    LSOLog.e("LSOCamLayer onLayerTextureOutListener  error. exception is ", e);
                }
            }

            // mPreAfterNode is not reset per frame. On the next frame the first node receives
            // whichever node rendered last, for example the mask node.
            if (mFilterNodes.size() > 0) {
                for (FilterNode node : mFilterNodes) {
                    newTextureId = node.render(originalWidth, originalHeight, newTextureId, mPreAfterNode);
                    mPreAfterNode = node;
                }
            }
            // The mask is blended last, so it applies to the already filtered image.
            if (maskBlendFilter!=null)
            {
                newTextureId=maskBlendFilter.render(originalWidth,originalHeight,newTextureId,mPreAfterNode);
                mPreAfterNode=maskBlendFilter;
            }
        }
        return newTextureId;
    }



    /**
     * Matching uses equals on each node's filter, and every matching active or queued node is
     * queued for removal. Callers hold filterLock.
     */
    private void queueFilterRemoval(BridaTixFilter filter) {
        // Active matches stay in mFilterNodes until renderTexture releases them.
        for (FilterNode node : mFilterNodes) {
            if (filter.equals(node.filter)) {
                mAfterRemoveBeautyNodes.add(node);
            }
        }
        // The iterator's remove lets queued matches leave the add list during the loop, so they
        // never become active.
        for (Iterator<FilterNode> it = mAfterAddBeautyNodes.iterator(); it.hasNext(); ) {
            FilterNode node = it.next();
            if (filter.equals(node.filter)) {
                it.remove();
                mAfterRemoveBeautyNodes.add(node);
            }
        }
    }


    
    /**
     * Video input waiting to become ready. runPendingTasks hands it to the input manager once it
     * is ready and not released.
     */
    VideoLayerInput pendingVideoInput=null;
    private boolean pendingReset=false;

    private void postTask(Runnable run)
    {
        // pendingTasks is its own lock. Tasks run in FIFO order in runPendingTasks.
        synchronized (pendingTasks )
        {
            pendingTasks.addLast(run);
        }
    }

    /**
     * Picks one of three routes. A GIF is opened natively and loaded right away, then given a
     * GifSwitchTask. A path for which MediaUtils.isDirectPath is true goes to FileSwitchTask. Any
     * other path is checked by FilePathChecker: a valid result queues a PathSwitchTask, and an
     * invalid one falls back to FileSwitchTask.
     */
    private void switchFilePath(String mediaPath, boolean greenModel, OnSwitchStatusListener listener) {
        if(MediaUtils.isGifFile(mediaPath)) {
            if(isReleased()) {
                if(listener != null) {
                    listener.onError("layer is released.");
                }
                return;
            }
            // A return value of 0 means the native open failed. Any other value is a handle passed
            // to the loader.
            long nativeInstance = LSONativeGifDecoder.openFile(mediaPath);
            if(nativeInstance != 0) {
                GifLayerLoader loader = new GifLayerLoader(mediaPath);
                if(loader.load(context, nativeInstance)) {
                    // Switching is marked only after the GIF loads, so a failed load leaves later
                    // switch requests unblocked.
                    this.markSwitching();
                    loader.setSwitchTask(new GifSwitchTask(this, loader, listener));
                } else {
                    if(listener != null) {
                        listener.onError("gif file is error. file path "+mediaPath);
                    }
                }
            } else {
                if(listener != null) {
                    listener.onError("switchGifPath error. maybe not support this file:"+mediaPath);
                }
            }

        } else if (MediaUtils.isDirectPath(mediaPath)) {
            switchFileAsync(mediaPath,listener,greenModel);
        } else {
            FilePathChecker pathChecker = new FilePathChecker(mediaPath);
            if(pathChecker.isValid()) {
                this.markSwitching();
                this.postTask(new PathSwitchTask(this, pathChecker, greenModel, listener));
            } else {
                switchFileAsync(mediaPath, listener, greenModel);
            }
        }
    }

    /**
     * Raw frames must have positive sizes that are multiples of 4. For example, 1280 x 720 is
     * queued, while 1282 x 720 is rejected with an error. This path does not mark switching.
     */
    private void switchRawData(byte[] data, int width, int height, int rowStride, LSODataFormatType dataFormatType, OnSwitchStatusListener listener) {
        if(isReleased() || !isValidSize(width, height)) {
            if(listener != null) {
                listener.onError("switchYuvData error. width and height must be 4x;, input is :" + width + " x " + height+"_type:"+dataFormatType);
            }
        } else {
            this.postTask(new YuvSwitchTask(this, width, height, rowStride, dataFormatType, data, listener));
        }
    }

    /**
     * 检查当前是否不能切换图层内容。
     * @return true 表示正在切换或图层不显示，不能切换。
     */
    private boolean checkSwitchable(String info, OnSwitchStatusListener listener)
    {
        // A switch in progress blocks new ones until updateLayerTexture sees the new input, the
        // 6500 ms timeout in runPendingTasks passes, or releaseLayer runs.
        if (isSwitching()) {
            LSOLog.e(info + " info switch error. switching...");
            if (listener != null) {
                listener.onError(" info is switching. error");
            }
            return true;
        }
        // Layers set to INVISIBLE refuse all content switches.
        if (!isShowing()) {
            String message = info + " error. this layer is not display.";
            LSOLog.e(message);
            if (listener != null) {
                listener.onError(message);
            }
            return true;
        }
        return false;
    }

	protected final void markTextureOutReleased(){
    	// Once set, releaseLayer skips the listener's onReleaseOnGPU call.
    	this.textureOutReleased=true;
	}
    private boolean textureOutReleased=false;

    private static boolean isValidSize(int width, int height)
    {
        // The % 4 test rejects sizes such as 722; 0 and negative sizes fail the first two tests.
        return width > 0 && height > 0 && width % 4 == 0 && height % 4 == 0;
    }

    private void updateScaleType()
    {
        // With a composition of 1920 x 1080, a quarter of its area is 518400. A 640 x 480 input
        // (307200) gets ORIGINAL, and a 1280 x 720 input (921600) gets PIP_TYPE.
        setScaleType(compositionEnabled ? LSOScaleType.CROP_FILL_COMPOSITION
                : originalHeight * originalWidth < compWidth * compHeight / 4 ? LSOScaleType.ORIGINAL : LSOScaleType.PIP_TYPE);
    }

    public void switchSurface(int width, int height, OnSwitchSurfaceListener listener) {
		// A null listener is passed to checkSwitchable, so a refusal is reported through the
		// surface listener instead.
		if(this.checkSwitchable("switchSurface", null)) {
			if(listener != null) {
				listener.onSurfaceLayerError("is switching. error");
			}
		} else if(width > 0 && height > 0) {
			this.markSwitching();
			this.postTask(new SurfaceSwitchEventTask(this, width, height, listener));
		} else {
			if(listener != null) {
				listener.onSurfaceLayerError("addSurfaceLayer error. not support this size "+width+" x "+height);
			}
		}
	}

    /**
     * Same checks as the other switchSurface, but queues a SurfaceSwitchTask that carries the
     * createTexture flag.
     */
    public void switchSurface(int width, int height, boolean createTexture, OnSwitchSurfaceListener listener) {
        if(this.checkSwitchable("switchSurface", null)) {
            if(listener != null) {
                listener.onSurfaceLayerError("is switching. error");
            }

        } else if(width > 0 && height > 0) {
            this.markSwitching();
            this.postTask(new SurfaceSwitchTask(this, width, height, listener, createTexture));
        } else {
            if(listener != null) {
                listener.onSurfaceLayerError("addSurfaceLayer error. width height is "+width+" x "+height);
            }
        }
    }


    public void switchNv12Data(byte[] data, int width, int height, int rowStride, OnSwitchStatusListener listener) {
        // A refused switch returns here after checkSwitchable has already notified the listener.
        if (this.checkSwitchable("switchNv12Data", listener))
        {
            return;
        }
		this.switchRawData(data, width, height, rowStride, LSODataFormatType.NV12, listener);
	}

    public void switchNv21Data(byte[] data, int width, int height, int rowStride, OnSwitchStatusListener listener) {
        if (this.checkSwitchable("switchNv21Data", listener))
        {
            return;
        }
		this.switchRawData(data, width, height, rowStride, LSODataFormatType.NV21, listener);
	}

    public void switchBitmap(Bitmap bitmap, boolean recycle, OnSwitchStatusListener listener) {
        if (this.checkSwitchable("switchBitmap", listener)) {
            return;
        }
        // A null, recycled or empty bitmap is refused before any task is queued. The recycle flag
        // travels with the task.
        if (this.isReleased() || bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0)
        {
            if (listener != null) {
                listener.onError("switchBitmap error. layer is released or bitmap ==null or bitmap is Recycled");
            }
        }else {
			this.postTask(new BitmapSwitchTask(this, bitmap, recycle, listener));
		}
	}


    public void switchYuv420Data(byte[] data, int width, int height, int rowStride, OnSwitchStatusListener listener) {
        if (this.checkSwitchable("switchYuv420Data", listener)) {
            return;
        }
		this.switchRawData(data, width, height, rowStride, LSODataFormatType.YUV420P, listener);
	}

    public void switchRgbaData(byte[] data, int width, int height, OnSwitchStatusListener listener) {
        if (this.checkSwitchable("switchRgbaData", listener)) {
            return;
        }
		// Only positive sizes are required here. Unlike the YUV paths, there is no multiple-of-4
		// test.
		if (this.isReleased() || width <= 0 || height <= 0) {
			if(listener != null) {
				listener.onError("switchRgbaData error. width and height must be 4x;, input is :"+width + " x "+height);
			}
        }else {
			this.postTask(new RgbaSwitchTask(this, width, height, data, listener));
		}
	}

    public void switchCopyLayer(ZSLayer src, OnSwitchStatusListener listener) {
        if (this.checkSwitchable("switchCopyLayer", listener)) {
            return;
        }
		// The source must be live, since the copy task reads from it later when the queue runs.
		if(src==null ||src.isReleased() ) {
			if(listener != null) {
				listener.onError("layer is null or released."+src);
			}
        } else {
			this.postTask(new CopyLayerSwitchTask(this, src, listener));
		}
	}

    public void switchPath(String path, OnSwitchStatusListener listener) {
        if(this.checkSwitchable("switchPath"+path, listener)) {
            return;
        }
		// The false flag selects normal rather than green-screen loading.
		this.switchFilePath(path, false, listener);
	}

    public void switchGreenFilePath(String path, OnSwitchStatusListener listener) {
        if(this.checkSwitchable("switchGreenFilePath"+path, listener)) {
            return;
        }
		// The true flag is passed on to the task that loads the file.
		this.switchFilePath(path, true, listener);
	}

    protected final void drawTexture()
    {
        if (textureRenderer==null )return;

        // Nothing is drawn before the first input arrives or when the last texture id was -1.
        if (!isEmpty() && layerTextureId != -1)
        {
            textureRenderer.drawTexture(layerTextureId);
        }
    }

    public void setLayerMirror(boolean mx, boolean my)
    {
        // The flags are stored only while a transform exists. updateLayerTexture reapplies the
        // stored flags to each new transform.
        if (layerTransform!=null ) {
            mirrorX = mx;
            mirrorY = my;
            layerTransform.setMirror(mx, my);
        }
    }



    protected final void drawToFrame()
    {
        if (textureRenderer!=null)
        {
            // The export mirror applies only to this frame draw, not to the preview draw in
            // drawTexture.
            if (exportMirrorEnabled)
            {
                textureRenderer.drawMirrored(exportMirrorX,exportMirrorY);
            }else
                textureRenderer.draw();
        }
    }

    @Override
	protected void finalize() throws Throwable {
        super.finalize();
		LSOLog.d("ZSLayer finalize."+this.toString());
    }

    public void cancelLayerMirror()
    {
        // Clears the flags only while a transform exists, like setLayerMirror.
        if(layerTransform!=null){
            this.mirrorX = false;
            this.mirrorY = false;
            layerTransform.setMirror(this.mirrorX, this.mirrorY);
        }
    }
    /**
     * 获取层级序号
     * @return 序号
     */
    public int getLayerIndex() {
        return layerIndex;
    }

    /**
     * 获取层宽度
     * @return 宽
     */
    public float getLayerWidth() {
        return this.getScaleWidth();
    }

    /**
     * 获取层高
     * @return 高
     */
    public float getLayerHeight() {
        return this.getScaleHeight();
    }

    public int getCompWidth() {
        return compWidth;
    }

    public int getCompHeight() {
        return compHeight;
    }

    public void setTouchRotateAngle(float touchRotateAngle) {
        this.touchRotateAngle = touchRotateAngle;
    }

    /**
     * 移动图层中心点到指定坐标；
     */
    public void setPosition(float x, float y)
    {
        this.positionX = x;
        this.positionY = y;
        // An explicit position clears any preset, so a later input change keeps this point instead
        // of recomputing a corner.
        this.positionType = LSOLayerPosition.NONE;
        // The transform's Y axis points up. With a composition height of 1080, y = 100 is sent as
        // 980.
        if (this.layerTransform!=null)
            layerTransform.setPosition(this.positionX, compHeight-positionY);

    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }


    /**
     * 设置预设的位置。
     * @param layoutPosition 位置。
     */
    public void setPosition(LSOLayerPosition layoutPosition)
    {
        // Centers are computed from the current scaled size. With a 1920 x 1080 composition and a
        // 640 x 360 layer, RIGHT_BOTTOM gives (1600, 900). Call this after scaling;
        // updateLayerTexture does so.
        float x = 0, y = 0;
        boolean bool = true;

        // The preset is stored even when it matches no branch. Such a preset leaves the position
        // unchanged.
        this.positionType = layoutPosition;
        if (layoutPosition == LSOLayerPosition.LEFT_TOP)
        {
            x = this.getScaleWidth() / 2;
            y = this.getScaleHeight() / 2;
        }else if (layoutPosition==LSOLayerPosition.LEFT_BOTTOM)
        {
            x = this.getScaleWidth()/2;
            y = compHeight -this.getScaleHeight()/2;
        }else if (layoutPosition==LSOLayerPosition.RIGHT_TOP){
            x =compWidth - this.getScaleWidth()/2;
            y = this.getScaleHeight()/2;
        }else if (layoutPosition==LSOLayerPosition.RIGHT_BOTTOM){
            x = compWidth - this.getScaleWidth()/2;
            y = compHeight -this.getScaleHeight()/2;
        }else if (layoutPosition==LSOLayerPosition.LEFT){
            x = this.getScaleWidth()/2;
            y = compHeight/2f;
        }else if(layoutPosition==LSOLayerPosition.RIGHT){
            x = compWidth - this.getScaleWidth()/2;y = compHeight/2f;
    	}else if(layoutPosition==LSOLayerPosition.TOP){
            x = compWidth/2f;y = this.getScaleHeight()/2;
    	}else if(layoutPosition==LSOLayerPosition.BOTTOM){
            x = compWidth/2f;y = compHeight -this.getScaleHeight()/2;
        }else if(layoutPosition==LSOLayerPosition.CENTER){
            x = compWidth/2f;y = compHeight/2f;
        }else{bool = false;}
    	
    	if(bool) {
            this.positionX = x;
            this.positionY = y;

            if (this.layerTransform!=null)
                layerTransform.setPosition(this.positionX, compHeight-y);
    	}
    }

    /**
     * Tasks run while holding the queue lock, so postTask from another thread waits until the
     * whole queue has run. A task that posts on this thread re-enters the lock, and the loop runs
     * the new task in the same call.
     */
    protected final void runPendingTasks() {
        synchronized (pendingTasks)
        {
            while (!pendingTasks.isEmpty())
                pendingTasks.removeFirst().run();
        }

        // The video input joins the manager only after it is ready. A released pending input stays
        // referenced but is never added.
        if (pendingVideoInput!=null && pendingVideoInput.isReady()) {
            if (pendingVideoInput!=null && !pendingVideoInput.released.get()) {
                layerInputManager.addInput(pendingVideoInput);
                pendingVideoInput=null;
            }
        }

        // A switch that produces no new input within 6500 ms is cleared, so later switch requests
        // are accepted again.
        if (switching.get()
                && switchStartMs>0
                && System.currentTimeMillis()-switchStartMs>6500)
        {
            clearSwitching();
        }
    }

    /**
     * Set by markSwitching and read by checkSwitchable. The timestamp drives the timeout in
     * runPendingTasks.
     */
    private AtomicBoolean switching = new AtomicBoolean(false);
    private long switchStartMs = 0;

    final void markSwitching()
    {
        switching.set(true);
        switchStartMs=System.currentTimeMillis();
    }

    private void clearSwitching()
    {
        switching.set(false);
        switchStartMs=0;
    }

    /**
     * Runs per frame. When the TextureInfo object, the transform or the input size changes, the
     * layer rebuilds its transform and reapplies layout in a set order: scale, then position,
     * which depends on scale, then rotation, mirror and opacity. It then fires the success
     * callback. On every frame, the texture passes through renderTexture and the transform.
     */
    protected final void updateLayerTexture() {
        TextureInfo currentInfo = this.layerInputManager.getTextureInfo();
        if(currentInfo != null) {
            // A new TextureInfo object, a missing transform or a new size counts as an input
            // change.
            if(currentInfo != currentTextureInfo || layerTransform==null
                    || originalWidth != currentInfo.width || originalHeight != currentInfo.height) {
                currentTextureInfo = currentInfo;
                if(layerTransform != null) {
                    layerTransform.release();
                    layerTransform = null;
                }
				layerTransform = new LayerTransform(currentTextureInfo.width, currentTextureInfo.height, compWidth, compHeight);
                originalWidth = currentTextureInfo.width;
                originalHeight = currentTextureInfo.height;
				originalDurationUs=currentInfo.durationUs;


				textureRenderer.setViewSize(previewWidth,previewHeight);

				// A preset scale wins. Otherwise an explicit size keeps its width ratio: with
				// scaleWidth 540 and a new 1080 x 1920 input, the scale is 0.5, giving 540 x 960.
				// With neither, updateScaleType picks a preset from the area.
				if(this.scaleType != LSOScaleType.NONE) {
					this.setScaleType(this.scaleType);
				} else if(this.scaledValueEnabled) {
					float scale = this.scaleWidth / (float)this.originalWidth;
					this.setScaledValue((float)this.originalWidth * scale, (float)this.originalHeight * scale);
				} else {
                    updateScaleType();
				}

				if(this.positionType != LSOLayerPosition.NONE) {
					this.setPosition(this.positionType);
				} else {
					this.setPosition(this.positionX, this.positionY);
				}

                this.setRotation(this.rotation);
                this.setLayerMirror(this.mirrorX,this.mirrorY);

                this.setOpacityPercent(this.opacityPercent);


				// Inputs flagged for green matting turn it on with level 0 and minimum threshold
				// 0.
				if(currentInfo.greenMatting) {
					this.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
					this.setGreenMattingLevel(0);
					this.setMattingGreenMinThreshold(0);
				}

				currentInput = this.layerInputManager.getCurrentInput();
				this.originalPath=currentInput.path;
                
				// Switching is cleared only after the new input is fully set up, so a new switch
				// cannot start against half-applied layout.
				clearSwitching();

                // A status listener takes priority. Otherwise a surface input reports its creation
                // through its own listener.
                if (currentInput.statusListener!=null)
                {
                    currentInput.statusListener.onSuccess(this, originalWidth, originalHeight);
                }else if (currentInput instanceof SurfaceLayerInput)
                {
                    SurfaceLayerInput input=(SurfaceLayerInput)currentInput;
                    if (input.surfaceListener!=null)
                        input.surfaceListener.onSurfaceLayerCreated(this);
                }
            }
            this.layerTextureId = currentInfo.textureId;
            if(this.layerTextureId != -1) {
                this.layerTextureId = this.renderTexture(this.layerTextureId);
                // The transform consumes the processed texture. Its output is what drawTexture
                // draws.
                this.layerTextureId = this.layerTransform.render(this.layerTextureId);
            } else {
                LSOLog.e("get texture id =-1");
            }
        } else {
            LSOLog.d("ZSLayer is empty, layer name:"+this.name);
        }
    }

    protected final void clearPendingReset() {
        this.pendingReset = false;
    }

    protected final void releaseTexture() {
        if(this.textureRenderer != null) {
            this.textureRenderer.release();
        }
    }

    /**
     * 图层是否处于显示状态（非 INVISIBLE）。
     */
    protected final boolean isShowing() {
        // setVisibility stores only VISIBLE or INVISIBLE, so this is equivalent to being VISIBLE.
        return visibility.get() != View.INVISIBLE;
    }

    /**
     * Tears down GPU state while holding filterLock, with maskLock nested inside. Queued, active
     * and mask nodes, matting, the transform and the input manager are all released. The released
     * flag makes later switch requests fail.
     */
    protected final void releaseLayer() {
        this.clearSwitching();
        synchronized (filterLock) {
            this.released.set(true);


            // Resources kept by the shared manager are released by the original size.
            RenderResourceManager.getInstance().release(originalWidth, originalHeight);

            if (greenMatting!=null)
            {
                greenMatting.releaseOnGPU();
                greenMatting=null;
            }

            for (FilterNode item : mAfterRemoveBeautyNodes)
            {
                item.release();
            }
            mAfterRemoveBeautyNodes.clear();

            for (FilterNode item : mAfterAddBeautyNodes)
            {
                item.release();
            }
            mAfterAddBeautyNodes.clear();

            for (FilterNode item : mFilterNodes)
            {
                item.release();
            }
            mFilterNodes.clear();

            synchronized (maskLock) {
                if (maskBlendFilter != null) {
                    maskBlendFilter.release();
                    maskBlendFilter = null;
                }
            }

            if(this.layerTransform != null) {
                this.layerTransform.release();
                this.layerTransform = null;
            }

            if(this.layerInputManager != null) {
                this.layerInputManager.release();
                this.layerInputManager = null;
            }

            // The listener gets its GPU release callback unless markTextureOutReleased was called.
            if (textureOutListener!=null && !textureOutReleased) {
                textureOutListener.onReleaseOnGPU();
            }
            LSOLog.i("release layer." + this.toString());
        }
    }

    /**
     * 添加自定义滤镜
     * @param filter 自定义滤镜
     */
    public void addFilter(BridaTixFilter filter) {
        // Additions take effect at the next renderTexture. A filter equal to an active or queued
        // one is ignored. The two blur types expand into two nodes and are skipped if either pass
        // is already present.
        synchronized (filterLock) {
            if (filter == null) {
                return;
            }

            if (hasFilterNode(filter))
                return;

            if (filter instanceof BridaTixGaussianBlurFilter) {
                BridaTixGaussianBlurFilter blurFilter = (BridaTixGaussianBlurFilter) filter;
                if (hasFilterNode(blurFilter.getBlurBody1()) || hasFilterNode(blurFilter.getBlurBody2()))
                    return;
                mAfterAddBeautyNodes.add(new FilterNode(context, blurFilter.getBlurBody1()));
                mAfterAddBeautyNodes.add(new FilterNode(context, blurFilter.getBlurBody2()));
                return;
            }

            if (filter instanceof BridaTixBlurFilter) {
                BridaTixBlurFilter blurFilter = (BridaTixBlurFilter) filter;
                if (hasFilterNode(blurFilter.getBlurTime1()) || hasFilterNode(blurFilter.getBlurTime2()))
                    return;
                mAfterAddBeautyNodes.add(new FilterNode(context, blurFilter.getBlurTime1()));
                mAfterAddBeautyNodes.add(new FilterNode(context, blurFilter.getBlurTime2()));
                return;
            }
            mAfterAddBeautyNodes.add(new FilterNode(context, filter));
        }
    }

    /**
     * Searches active and queued nodes. Callers hold filterLock.
     */
    private boolean hasFilterNode(Object filter) {
        for (FilterNode node : mFilterNodes) {
            if (filter.equals(node.filter))
                return true;
        }
        for (FilterNode node : mAfterAddBeautyNodes) {
            if (filter.equals(node.filter))
                return true;
        }
        return false;
    }

    public boolean getTouchEnable()
    {
        return this.touchEnabled.get();
    }

    public void setTouchEnable(boolean enable)
    {
        this.touchEnabled.set(enable);
    }

    private String tag = "";

    /**
     * Free-form label that the layer only stores and returns. Defaults to an empty string.
     */
    public void setTag(String s)
    {
        this.tag=s;
    }

    public String getTag(){
        return  this.tag;
    }

    /**
     * Defaults to "(null)" and appears in the empty-layer log line.
     */
    private String name = "(null)";

    public String getName() {
        return name;
    }
    private Object userObject =null;

    /**
     * Arbitrary caller data that the layer only stores and returns.
     */
    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean unusedFlag=false;

    public LSOAIMattingType getAIMattingType() {
        return aiMattingType;
    }

    public void setAIMattingType(LSOAIMattingType type) {
        this.aiMattingType = type;
    }

    public void setMirrorProtectRect(boolean mirrorProtectRect) {
        // When true, which is the default, setGreenMattingProtectRect mirrors the rectangle to
        // match the layer mirror.
        this.mirrorProtectRect = mirrorProtectRect;
    }

  public void cancelMaskBitmap()
  {
     synchronized (maskLock)
     {
         // Takes effect at the next renderTexture. A pending mask from setMaskBitmapWithRecycle is
         // then not applied, since state 2 replaces state 1.
         maskState=2;
     }
  }
  public void setMaskBitmapWithRecycle(Bitmap bmp,boolean recycle)
    {
        // Null or recycled bitmaps are ignored. Before the next render, the latest call wins.
        if (bmp==null || bmp.isRecycled())return;

        synchronized (maskLock){
            this.maskBitmap=bmp;
            this.maskState=1;
            this.maskRecycle=recycle;
        }
    }

    public void setGreenMattingProtectRect(float startX,float endX,float startY,float endY)
    {
        // Works in normalized 0..1 coordinates and does nothing until a matting object exists.
        // With mirrorX set, start 0.1 and end 0.4 become left 0.6 and right 0.9.
        if(greenMatting != null) {
            float left=startX;
            float right=endX;
            float top=startY;
            float bottom=endY;

            if (mirrorProtectRect)
            {
                if (this.isMirrorX()) {
                    left=1f-endX;
                    right=1f-startX;
                }
                if (this.isMirrorY()) {
                    top=1f-endY;
                    bottom=1f-startY;
                }
            }
            greenMatting.setGreenMattingProtectRect(left,right,top,bottom);
        }
    }

    public void cancelGreenMattingProtectRect()
    {
        if (greenMatting!=null)greenMatting.cancelGreenMattingProtectRect();
    }

    public void setHardWareSimilarityPercent(float percent)
    {
        // The hardware-algorithm settings below forward only to an existing matting object. Values
        // set before setGreenMattingType are not kept.
        synchronized (filterLock) {
            if(this.greenMatting!=null){
                this.greenMatting.setHardWareSimilarityPercent(percent);
            }
        }
    }

    public void setHardWareSmoothnessPercent(float percent)
    {
        if(this.greenMatting!=null){
            this.greenMatting.setHardWareSmoothnessPercent(percent);
        }
    }

    public float getHardWareSimilarityPercent()
    {
        // Returns 0 when no matting object exists.
        float percent=0;
        if(this.greenMatting!=null){
            percent=(this.greenMatting.getHardWareSimilarityPercent());
        }
        return percent;
    }

    public float getHardWareSmoothnessPercent()
    {
        float percent=0;
        if(this.greenMatting!=null){
            percent=(this.greenMatting.getHardWareSmoothnessPercent());
        }
        return percent;
    }

    public void setHardWareSpillEnable(boolean enable)
    {
        if (this.greenMatting!=null){
            this.greenMatting.setHardWareSpillEnable(enable);
        }
    }

    public void setUsingHardWareAlg(boolean enable)
    {
        if (this.greenMatting!=null){
            this.greenMatting.setUsingHardWareAlg(enable);
        }
    }

    public void setYellowHoldEnable(boolean enable)
    {
        if (this.greenMatting!=null){
            this.greenMatting.setYellowHoldEnable(enable);
        }
    }


	/**
	 * FIFO queue of switch tasks. postTask appends and runPendingTasks drains it.
	 */
	private LinkedList<Runnable> pendingTasks = new LinkedList<>();

    private void switchFileAsync(String path,OnSwitchStatusListener l,boolean greenModel)
    {
        // Marks switching before queueing the task, so a second request is refused until this one
        // completes or times out.
        ZSLayer.this.markSwitching();
        this.postTask(new FileSwitchTask(this, path, l,greenModel));
    }

    /**
     * 设置图层的抠绿类型。非红、绿、蓝抠图类型时，取消抠绿。
     * @param greenMattingType 抠绿类型.
     */
    public void setGreenMattingType(LSOGreenMattingType greenMattingType) {
        synchronized (filterLock) {
            // Red, green and blue create or reuse the matting object and re-enable it. Any other
            // type only clears the flag, and the object is released at the next render.
            if (greenMattingType == LSOGreenMattingType.RED_MATTING
                    || greenMattingType == LSOGreenMattingType.GREEN_MATTING
                    || greenMattingType == LSOGreenMattingType.BLUE_MATTING
                    )
            {
                if (greenMatting == null) {
                    greenMatting = new LSOGreenMatting();
                }
                greenMatting.setMattingType(greenMattingType);
                greenMattingEnabled.set(true);
            } else {
                this.cancelGreenMatting();
            }
        }
    }

    private boolean mirrorProtectRect=true;



    /**
     * 获得当前抠绿类型.
     * 未抠绿时返回 {@link LSOGreenMattingType#NONE}
     * @return 当前抠图类型。
     */
    public LSOGreenMattingType getGreenMattingType() {

        // Reports the object's type even after cancelGreenMatting, until renderTexture releases
        // the object.
        LSOGreenMattingType geenType=LSOGreenMattingType.NONE;
        if (greenMatting!=null) {
            geenType = greenMatting.getMattingType();
        }

        return geenType;
    }

    /**
     * 修改抠绿算法边线。
     * @param level 修改边线的等级。
     */
    public void setGreenMattingLevel(int level) {
        // Ignored until a matting object exists.
        if(this.greenMatting != null) {
            this.greenMatting.setLevelPercent(level);
        }
    }

    /**
     * 获得边线当前的强度。
     * @return 当前的强度。
     */
    public int getGreenMattingLevel()
    {
        // Falls back to the native default level when no matting object exists.
        int level=LSOColorNative.getGreenMattingDefaultLevel();
        if(this.greenMatting != null) {
            level=(this.greenMatting.getLevelPercent());
        }
        return level;
    }

    /**
     * 获得边线强度的默认值。
     * @return 默认强度。
     */
    public int getGreenMattingDefaultLevel()
    {
        if(this.greenMatting != null) {
            return this.greenMatting.getGreenMattingDefaultLevel();
        }
        return LSOColorNative.getGreenMattingDefaultLevel();
    }

    /**
     * 取消抠绿。
     */
    public void cancelGreenMatting() {
        // The actual release is deferred to renderTexture under filterLock.
        this.greenMattingEnabled.set(false);
    }

    /**
     * 当前抠绿的最小边线
     * @return  当前抠绿画面的最小边线
     */
    public float getMattingGreenMinThreshold()
    {
        // The threshold getters return the object's value when matting exists and the native
        // default otherwise.
        float percent=LSOColorNative.getGreenMinDefault();
        if(this.greenMatting != null) {
            percent=(this.greenMatting.getMattingGreenMinThreshold());
        }
        return percent;
    }

    /**
     * 当前抠绿的最小边线的默认值。
     * @return  当前抠绿画面的最小边线
     */
    public float getMattingGreenMinThresholdDefault(){
        return LSOColorNative.getGreenMinDefault();
    }

    /**
     * 当前抠绿最小边线的有效范围
     * @return  最小边线的有效范围
     */
    public Range<Float> getMattingGreenMinThresholdRange()
    {
        // The green ranges always come from the native limits. The blue and red ranges prefer the
        // matting object's own range.
        return  new Range<Float>(LSOColorNative.getGreenMinStart(),LSOColorNative.getGreenMinEnd());
    }

    /**
     * 当前抠绿的最大边线
     * @return  当前抠绿画面的最大边线
     */
    public float getMattingGreenMaxThreshold(){
        float percent=LSOColorNative.getGreenMaxDefault();
        if(this.greenMatting != null) {
            percent=(this.greenMatting.getMattingGreenMaxThreshold());
        }
        return percent;
    }

    /**
     *当前抠绿的最大边线的默认值
     * @return  当前抠绿画面的最大边线
     */
    public float getMattingGreenMaxThresholdDefault(){
        return  LSOColorNative.getGreenMaxDefault();
    }

    /**
     * 当前抠绿最大边线的有效范围
     * @return  最大边线的有效范围
     */
    public Range<Float> getMattingGreenMaxThresholdRange()
    {
        return  new Range<Float>(LSOColorNative.getGreenMaxStart(),LSOColorNative.getGreenMaxEnd());
    }


    /**
     * 当前蓝色抠绿的最小边线
     * @return  当前抠绿画面的最小边线
     */
    public float getMattingBlueMinThreshold()
    {
        float percent=LSOColorNative.getBlueMinDefault();
        if(this.greenMatting != null) {
            percent=(this.greenMatting.getMattingBlueMinThreshold());
        }
        return percent;
    }

    /**
     * 当前蓝色抠绿的最小边线的默认值。
     * @return  当前抠绿画面的最小边线
     */
    public float getMattingBlueMinThresholdDefault(){
        return LSOColorNative.getBlueMinDefault();
    }

    /**
     * 当前蓝色最小边线的有效范围
     * @return  最小边线的有效范围
     */
    public Range<Float> getMattingBlueMinThresholdRange()
    {
        if(this.greenMatting != null) {
            return  this.greenMatting.getMattingBlueMinThresholdRange();
        }
        return  new Range<Float>(LSOColorNative.getBlueMinStart(),LSOColorNative.getBlueMinEnd());
    }

    /**
     * 当前蓝色抠绿的最大边线
     * @return  当前抠绿画面的最大边线
     */
    public float getMattingBlueMaxThreshold(){
        float percent=LSOColorNative.getBlueMaxDefault();
        if(this.greenMatting != null) {
            percent=(this.greenMatting.getMattingBlueMaxThreshold());
        }
        return percent;
    }

    /**
     *当前蓝色抠绿的最大边线的默认值
     * @return  当前抠绿画面的最大边线
     */
    public float getMattingBlueMaxThresholdDefault(){
        return  LSOColorNative.getBlueMaxDefault();
    }

    /**
     * 当前蓝色抠绿最大边线的有效范围
     * @return  最大边线的有效范围
     */
    public Range<Float> getMattingBlueMaxThresholdRange()
    {
        if(this.greenMatting != null) {
            return  this.greenMatting.getMattingBlueMaxThresholdRange();
        }
        return  new Range<Float>(LSOColorNative.getBlueMaxStart(),LSOColorNative.getBlueMaxEnd());
    }

    /**
     * 当前抠红的最小边线
     * @return  当前抠红画面的最小边线
     */
    public float getMattingRedMinThreshold()
    {
        float percent=LSOColorNative.getRedMinDefault();
        if(this.greenMatting != null) {
            percent=(this.greenMatting.getMattingRedMinThreshold());
        }
        return percent;
    }

    /**
     * 当前抠红的最小边线的默认值。
     * @return  当前抠红画面的最小边线
     */
    public float getMattingRedMinThresholdDefault(){
        return LSOColorNative.getRedMinDefault();
    }

    /**
     * 当前抠红的最小边线的有效范围
     * @return  最小边线的有效范围
     */
    public Range<Float> getMattingRedMinThresholdRange()
    {
        if(this.greenMatting != null) {
            return  this.greenMatting.getMattingRedMinThresholdRange();
        }

        return  new Range<Float>(LSOColorNative.getRedMinStart(),LSOColorNative.getRedMinEnd());
    }

    /**
     * 当前抠红的最大边线
     * @return  当前抠红画面的最大边线
     */
    public float getMattingRedMaxThreshold(){
        float percent=LSOColorNative.getRedMaxDefault();
        if(this.greenMatting != null) {
            percent=(this.greenMatting.getMattingRedMaxThreshold());
        }
        return percent;
    }

    /**
     *当前抠红的最大边线的默认值
     * @return  当前抠红画面的最大边线
     */
    public float getMattingRedMaxThresholdDefault(){
        return  LSOColorNative.getRedMaxDefault();
    }

    /**
     * 当前抠红最大边线的有效范围
     * @return  最大边线的有效范围
     */
    public Range<Float> getMattingRedMaxThresholdRange()
    {
        if(this.greenMatting != null) {
            return  this.greenMatting.getMattingRedMaxThresholdRange();
        }

        return new Range<Float>(LSOColorNative.getRedMaxStart(),LSOColorNative.getRedMaxEnd());

    }

    /**
     * 修改抠绿通道的最小颜色值。
     * @param percent 最小抠绿值。
     */
    public void setMattingGreenMinThreshold(float percent)
    {
		// The green and blue minimum setters need only a matting object. The blue maximum and the
		// red setters also require the enabled flag, and log otherwise.
		if (this.greenMatting!=null)
			this.greenMatting.setMattingGreenMinThreshold(percent);
    }

    /**
     * 修改抠绿通道的最大颜色值。
     * @param percent 最大抠绿值。
     */
    public void setMattingGreenMaxThreshold(float percent)
    {
		if (this.greenMatting!=null)
			this.greenMatting.setMattingGreenMaxThreshold(percent);
    }

    /**
     * 修改抠蓝通道的最小颜色值。
     * @param percent 最小抠蓝值。
     */
    public void setMattingBlueMinThreshold(float percent)
    {
        if (this.greenMatting!=null)
            this.greenMatting.setMattingBlueMinThreshold(percent);
    }

    /**
     * 修改抠蓝通道的最大颜色值。
     * @param percent 最大抠蓝值。
     */
    public void setMattingBlueMaxThreshold(float percent)
    {
        if (this.greenMattingEnabled.get() && this.greenMatting!=null)
            this.greenMatting.setMattingBlueMaxThreshold(percent);
        else
            LSOLog.e("setBlueEndColorPercent  error .enable:"+greenMattingEnabled.get());
    }

    /**
     * 修改抠红通道的最小颜色值。
     * @param percent 最小抠红值。
     */
    public void setMattingRedMinThreshold(float percent)
    {
        if (this.greenMattingEnabled.get() && this.greenMatting!=null)
            this.greenMatting.setMattingRedMinThreshold(percent);
        else
            LSOLog.e("setMattingRedMinThreshold  error .enable:"+greenMattingEnabled.get());
    }

    /**
     * 修改抠红通道的最大颜色值。
     * @param percent 最大抠红值。
     */
    public void setMattingRedMaxThreshold(float percent)
    {
        if (this.greenMattingEnabled.get() && this.greenMatting!=null)
            this.greenMatting.setMattingRedMaxThreshold(percent);
        else
            LSOLog.e("setRedEndColorPercent  error .enable:"+greenMattingEnabled.get());
    }


    public void setMirrorX(boolean mirrorX) {
        // Keeps the current Y mirror and, like setLayerMirror, has effect only once a transform
        // exists.
        this.setLayerMirror(mirrorX, this.mirrorY);
    }

    /**
     * 图层是否做了左右镜像
     */

    public boolean isMirrorX() {
        return mirrorX;
    }

    public void setMirrorY(boolean mirrorY) {
        this.setLayerMirror(this.mirrorX,mirrorY);
    }

    /**
     * 图层是否做了上下镜像
     */

    public boolean isMirrorY() {
        return mirrorY;
    }

    public float getOpacityPercent() {
        return opacityPercent;
    }

    public void setOpacityPercent(float percent) {
        if(this.layerTransform != null) {
            // The value is stored only while a transform exists. Before the first frame, opacity
            // stays at its previous value.
            this.opacityPercent = percent;
            this.layerTransform.setOpacity(percent);
        }
    }

    public void resetLayout() {
        // Resets position, preset scale, rotation and opacity, and leaves the mirror flags as they
        // are.
        this.setPosition(compWidth / 2f, compHeight / 2f);
        this.updateScaleType();
        this.setRotation(0);
        this.setOpacityPercent(1);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }



    public int getOriginalHeight() {
        return originalHeight;
    }

	public long getOriginalDurationUs() {
        return originalDurationUs;
    }

    /**
     * 设置图层的缩放类型。
     * @param type 缩放类型
     */


    public void setScaleType(LSOScaleType type) {
        // Clears any explicit size. FILL_COMPOSITION uses the composition size; the other named
        // presets are computed by MediaUtils; any other type uses the original size. A stored
        // position preset is not recomputed here.
        scaleType = type;
        scaledValueEnabled = false;

        LayoutSize scale;
        if(scaleType == LSOScaleType.VIDEO_SCALE_TYPE) {
			scale = MediaUtils.getVideoScaleSize(originalWidth, originalHeight, compWidth, compHeight);
        } else if(scaleType == LSOScaleType.CROP_FILL_COMPOSITION) {
			scale = MediaUtils.getCropFillSize(originalWidth, originalHeight, compWidth, compHeight);
        } else if(scaleType == LSOScaleType.PIP_TYPE) {
			scale = MediaUtils.getPipSize(originalWidth, originalHeight, compWidth, compHeight);
        } else if(scaleType == LSOScaleType.FILL_COMPOSITION) {
            scale = new LayoutSize(compWidth, compHeight);
        } else {
            scale = new LayoutSize(originalWidth, originalHeight);
        }


        this.defaultScaleWidth = scale.width;
        this.defaultScaleHeight = scale.height;
        this.scaleWidth = scale.width;
        this.scaleHeight = scale.height;
        if(this.layerTransform != null) {
            this.layerTransform.setSize(scale.width, scale.height);
        }
    }

    public void setScaledValue(float width, float height) {
        // Clears the preset, so updateLayerTexture keeps this width ratio on an input change.
        this.scaleType = LSOScaleType.NONE;
        this.scaledValueEnabled = true;
        this.scaleWidth = width;
        this.scaleHeight = height;
        if(this.layerTransform != null) {
            this.layerTransform.setSize(width, height);
        }
    }

    public float getScaleWidth() {
        return scaleWidth;
    }

    public float getScaleHeight() {
        return scaleHeight;
    }

    public float getRotation() {
        return this.rotation;
    }


    /**
     * 设置旋转角度，传给图层变换前规整到 0-360 度。
     */
    public void setRotation(float anyAngle)
    {
        // getRotation returns the raw angle. The transform gets it wrapped into 0..360: -90
        // becomes 270 and 725 becomes 5.
        this.rotation = anyAngle;
        while (anyAngle>=360)
            anyAngle=anyAngle-360;
        while (anyAngle<0)
            anyAngle=anyAngle+360;
        if(this.layerTransform != null) this.layerTransform.setRotation(anyAngle);
    }

    public IVideoController2 getVideoController() {
        // Any input that is not a video input logs an error and gets null.
        if(!(this.currentInput instanceof VideoLayerInput))
            LSOLog.e("getVideoController is null. current input is not video input. "+this.currentInput);
        return currentInput instanceof VideoLayerInput ? ((VideoLayerInput)this.currentInput).getVideoController() : null;
    }

    private float touchRotateAngle = 0F;

    public boolean isEmpty() {
        return currentInput == null;
    }

    public boolean isFrameAvailable() {
        // Reports true unconditionally.
        return true;
    }

    /**
     * 设置图层纹理输出的处理监听。
     * @param onLayerTextureOutListener 监听
     */
    public void setOnLayerTextureOutListener(OnLayerTextureOutListener onLayerTextureOutListener)
    {
        // Pass null to remove the listener. The listener runs on each frame after matting and
        // before the filter nodes.
        this.textureOutListener=onLayerTextureOutListener;
    }

    public void setVisibility(int visibility)
    {
        // Any value other than VISIBLE or INVISIBLE, such as GONE, is stored as INVISIBLE.
        if (visibility==View.VISIBLE || visibility==View.INVISIBLE) {
            this.visibility.set(visibility);
        }else{
            this.visibility.set(View.INVISIBLE);
        }
    }

    public void setVisibility(boolean visibility)
    {
        if (visibility)
            setVisibility(View.VISIBLE);
        else
            setVisibility(View.INVISIBLE);
    }

    /**
     * 设置滤镜，替换已有的滤镜。
     * @param filter 滤镜
     */
    public void setFilter(BridaTixFilter filter) {
        // Replaces the whole chain: active and queued nodes are queued for release. A null filter
        // just clears the chain. Blur filters expand into two nodes as in addFilter.
        synchronized (filterLock) {
            mAfterRemoveBeautyNodes.addAll(mAfterAddBeautyNodes);
            mAfterAddBeautyNodes.clear();
            if (mFilterNodes.size()>0) {
                mAfterRemoveBeautyNodes.addAll(mFilterNodes);
                mFilterNodes.clear();
            }
            if (filter == null) {
                return;
            }

            if (filter instanceof BridaTixGaussianBlurFilter) {
                BridaTixGaussianBlurFilter blurFilter = (BridaTixGaussianBlurFilter) filter;
                mAfterAddBeautyNodes.add(new FilterNode(context, blurFilter.getBlurBody1()));
                mAfterAddBeautyNodes.add(new FilterNode(context, blurFilter.getBlurBody2()));
                return;
            }

            if (filter instanceof BridaTixBlurFilter) {
                BridaTixBlurFilter blurFilter = (BridaTixBlurFilter) filter;
                mAfterAddBeautyNodes.add(new FilterNode(context, blurFilter.getBlurTime1()));
                mAfterAddBeautyNodes.add(new FilterNode(context, blurFilter.getBlurTime2()));
                return;
            }

            mAfterAddBeautyNodes.add(new FilterNode(context, filter));
        }
    }

    public void removeFilter(BridaTixFilter filter) {
        synchronized (filterLock) {
            // A blur filter is removed by its two passes, matched by equals, mirroring how
            // addFilter expanded it.
            if (filter == null) {
                return;
            }

            if (filter instanceof BridaTixGaussianBlurFilter) {
                BridaTixGaussianBlurFilter blurFilter = (BridaTixGaussianBlurFilter) filter;
                queueFilterRemoval(blurFilter.getBlurBody1());
                queueFilterRemoval(blurFilter.getBlurBody2());
                return;
            }

            if (filter instanceof BridaTixBlurFilter) {
                BridaTixBlurFilter blurFilter = (BridaTixBlurFilter) filter;
                queueFilterRemoval(blurFilter.getBlurTime1());
                queueFilterRemoval(blurFilter.getBlurTime2());
                return;
            }
            queueFilterRemoval(filter);
        }
    }

        public  void addInputOnGPU(LayerInput surfaceObject)
        {
            // Inputs reach the manager here, and updateLayerTexture picks them up on its next
            // pass.
            this.layerInputManager.addInput(surfaceObject);
        }


	public LSOPoint getCenterPositionInView()
	{
		// With a 1920 x 1080 composition and a 960 x 540 preview, both factors are 0.5, so center
		// (1600, 900) maps to (800, 450).
		float scaleX = (float)this.previewWidth / (float)this.compWidth;
		float scaleY = (float)this.previewHeight / (float)this.compHeight;
		return new LSOPoint(this.positionX * scaleX, this.positionY * scaleY);
	}

	/**
	 * 设置图层中心点在当前view中的位置
	 */
	public void setCenterPositionInView(float x, float y)
	{
		// Inverse of getCenterPositionInView. It goes through setPosition, so any position preset
		// is cleared.
		this.setPosition(x * compWidth / previewWidth, y * compHeight / previewHeight);
	}

    public LSORect getCurrentRectInView()
    {
        float scaleX = (float)this.previewWidth / (float)this.compWidth;
        float scaleY = (float)this.previewHeight / (float)this.compHeight;

        // The rectangle ignores rotation. A 640 x 360 layer at (960, 540) in a half-size preview
        // gives (320, 180, 320, 180).
        float leftTopX = this.positionX - this.scaleWidth / 2.0F;
        float leftTopY = this.positionY - this.scaleHeight / 2.0F;
        float width = this.scaleWidth * scaleX;
        float height = this.scaleHeight * scaleY;
        return new LSORect(leftTopX * scaleX, leftTopY * scaleY, width, height);
    }

    public void setExportMirrorXY(boolean mirrorX, boolean mirrorY) {
		// Stays in effect until cancelExportMirrorXY and needs no transform.
		this.exportMirrorEnabled = true;
		this.exportMirrorX = mirrorX;
		this.exportMirrorY = mirrorY;
    }

    public void cancelExportMirrorXY() {
        this.exportMirrorEnabled = false;
    }


	/**
	 * Saved preview size, one level deep. A second setPreviewTempSize overwrites the saved value
	 * before reset.
	 */
	private int previewTempWidth;
	private int previewTempHeight;
	public void resetPreviewTempSize()
	{
    	this.previewWidth = this.previewTempWidth;
		this.previewHeight = this.previewTempHeight;
    }

	public void setPreviewTempSize(int width, int height)
	{
		this.previewTempWidth = this.previewWidth;
		this.previewTempHeight = this.previewHeight;
		this.previewWidth = width;
        this.previewHeight = height;
	}

    private boolean mirrorX = false;
    private boolean mirrorY = false;

	public void removeAllFilter(){
        synchronized (filterLock)
        {
            // Only active nodes are queued for removal. Nodes already queued for addition still
            // join at the next render.
            if (mFilterNodes.size()>0)
            {
                mAfterRemoveBeautyNodes.addAll(mFilterNodes);
                mFilterNodes.clear();
            }
        }
    }

    public boolean isVisibility() {
		// True only for VISIBLE, the same test as isShowing given what setVisibility stores.
		return this.visibility.get() == View.VISIBLE;
	}

    public int getVisibility()
    {
        return this.visibility.get();
    }
	
	private AtomicInteger visibility = new AtomicInteger(View.VISIBLE);

    public Surface getSurface() {
		// Returns null unless the current input is a surface input.
		if (null != this.currentInput && this.currentInput instanceof SurfaceLayerInput) {
			return ((SurfaceLayerInput)this.currentInput).surface;
		}
		return null;
	}

	public SurfaceTexture getSurfaceTexture() {
		if (null != this.currentInput && this.currentInput instanceof SurfaceLayerInput) {
			return ((SurfaceLayerInput)this.currentInput).surfaceTexture;
		}
		return null;
	}
 
    /**
     * Listener held for layer messages. This class only stores it.
     */
    LayerMessageListener messageListener=null;

    public void setZSLayerSendMessageListener(final LayerMessageListener listener)
    {
        messageListener=listener;
    }

    @Override
    public String toString() {
        // Reports the current input's path and original size. Both are unset until
        // updateLayerTexture first sees an input.
        return "Layer info: path=" + getOriginalPath() + " original size=" + getOriginalWidth() + " x "
                + getOriginalHeight();
    }
}
