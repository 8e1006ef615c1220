/*
 * Applies a list of effects to camera frames through an effect SDK render core, taking a GL
 * texture or a YUV byte buffer as input and returning a texture or a buffer in an NveRenderOutput.
 * setupRenderWithContext must run first: it creates the core and starts an orientation listener
 * whose latest angle feeds the physical-orientation calculation, while the core itself is
 * initialized lazily with the stored flags on first use. renderEffects validates the input, then
 * follows one path per render mode, recording the current GL framebuffer binding before calling
 * the core and rebinding it afterward. Outputs are pooled through recycleOutput and
 * createRenderOutput, and cleanUp releases the listener, the core and the pooled outputs.
 */
package com.veltatix.nveffectkit.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.view.OrientationEventListener;

import com.meicam.effect.sdk.NvsEffect;
import com.meicam.effect.sdk.NvsEffectRenderCore;
import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsVideoFrameInfo;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.nveffectkit.render.NveRenderConfig.NveRenderMode;
import com.veltatix.nveffectkit.render.enumeration.NveCoreFlags;
import com.veltatix.nveffectkit.render.enumeration.NveFormatType;
import com.veltatix.nveffectkit.render.enumeration.NveRenderError;
import com.veltatix.nveffectkit.render.enumeration.NveTextureLayout;
import com.veltatix.nveffectkit.render.enumeration.NveTextureType;
import com.veltatix.nveffectkit.utils.EGLHelper;
import com.veltatix.nveffectkit.utils.NveBufferHelper;
import com.veltatix.nveffectkit.utils.NveLog;
import com.veltatix.nveffectkit.utils.NveTextureHelper;
import com.veltatix.nveffectkit.utils.Utils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NveEffectRender {
    private static final String TAG = NveEffectRender.class.getSimpleName();
    private NvsEffectRenderCore mEffectRenderCore;
    private NvsVideoResolution mVideoResolution;
    private Context mContext;
    /**
     * Wall-clock milliseconds at which the core was successfully initialized; render timestamps
     * are the elapsed time since then, multiplied by 1000 to give microseconds.
     */
    private long renderStartTime = -1L;
    /**
     * Last angle reported by the orientation listener, written on the sensor callback and read
     * during rendering; stays 0 when no listener runs.
     */
    private int mDeviceOrientation = 0;
    /**
     * A negative value means no flags were set, and initRenderCore then substitutes the 4K support
     * flag.
     */
    private int mRenderCoreFlags = -1;
    private boolean hasInitRenderCore;
    private OrientationEventListener mOrientationListener;
    /**
     * Outputs handed back by callers; recycleOutput inserts at the front and createRenderOutput
     * takes from the end, then empties the list.
     */
    private final List<NveRenderOutput> mOutputContainer;

    public NveEffectRender() {
        renderStartTime = 0;
        hasInitRenderCore = false;
        mOutputContainer = new ArrayList<>();
    }

    /**
     * Retrieve the encapsulated effect engine renderer
     * 获取内部封装的特效引擎渲染器
     */
    public NvsEffectRenderCore getEffectRenderCore() {
        // Returns null until setupRenderWithContext has created the core; otherwise the core is
        // initialized on first access.
        if (mEffectRenderCore == null) {
            return null;
        }

        if (!hasInitRenderCore) {
            initRenderCore();
        }
        return mEffectRenderCore;
    }

    /**
     * Set the flag of the effect engine renderer
     * 设置特效引擎渲染器的标志
     *
     * @param renderCoreFlags The value of the flag, as defined in {@link NveCoreFlags 设置特效引擎渲染器的标志}
     */
    public void setRenderCoreFlags(int renderCoreFlags) {
        mRenderCoreFlags = renderCoreFlags;
    }

    /**
     * Must run before any render call, since every path dereferences the core created here.
     * Without a context no listener is made and the device orientation stays 0; with one, the
     * listener is enabled only if the device can detect orientation.
     */
    public void setupRenderWithContext(Context context, NvsEffectSdkContext nvsEffectSdkContext) {
        this.mContext = context;
        // The SDK context is dereferenced here, so it must not be null.
        this.mEffectRenderCore = nvsEffectSdkContext.createEffectRenderCore();
        mVideoResolution = new NvsVideoResolution();
        mVideoResolution.imagePAR = new NvsRational(1, 1);
        if (context != null) {
            mOrientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // Android reports ORIENTATION_UNKNOWN (-1) when the device lies flat, and that
                    // value is stored as is.
                    mDeviceOrientation = orientation;
                }
            };
            if (mOrientationListener.canDetectOrientation()) {
                mOrientationListener.enable();
            }
        }
    }

    /**
     * Does nothing once initialization has succeeded. On failure it logs and leaves the flag
     * false, so the next render or accessor call retries; the start time is set only on success.
     */
    private void initRenderCore() {
        if (!hasInitRenderCore) {
            if (mRenderCoreFlags < 0) {
                mRenderCoreFlags = NveCoreFlags.NVE_CORE_FLAGS_SUPPORT_4K.getFlags();
            }
            boolean ret = mEffectRenderCore.initialize(mRenderCoreFlags);
            if (!ret) {
                NveLog.e(TAG, "initRenderCore: initialize is failed!");
                return;
            }
            hasInitRenderCore = true;
            renderStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns elapsed microseconds since initialization rather than the start time itself: init at
     * 1,000 ms and a call at 1,250 ms gives 250,000.
     */
    public long getRenderStartTime() {
        return (System.currentTimeMillis() - renderStartTime) * 1000;
    }

    /**
     * Returns an output in every validation failure, with an error code set instead of null. The
     * returned output should go back through recycleOutput so its textures can be reused or
     * cleaned up.
     */
    public NveRenderOutput renderEffects(NveRenderInput renderInput, List<NvsEffect> effectList) {
        NveRenderOutput nveRenderOutput = createRenderOutput();
        if (null == renderInput) {
            NveLog.e(TAG, "renderEffects: NvRenderInput is null!");
            nveRenderOutput.setErrorCode(NveRenderError.INVALID_INPUT_PARAM);
            return nveRenderOutput;
        }

        NveRenderConfig renderConfig = renderInput.getConfig();
        if (null == renderConfig) {
            NveLog.e(TAG, "renderEffects: NvRenderConfig is null!");
            nveRenderOutput.setErrorCode(NveRenderError.INVALID_INPUT_PARAM);
            return nveRenderOutput;
        }

        NveRenderMode renderMode = renderConfig.getRenderMode();
        // Texture mode needs a texture object with a non-negative id; buffer modes are checked
        // separately below.
        if (renderMode == NveRenderMode.TEXTURE_TEXTURE) {
            if (renderInput.getTexture() == null || renderInput.getTexture().getTextureId() < 0) {
                NveLog.e(TAG, "renderEffects: input texture error");
                nveRenderOutput.setErrorCode(NveRenderError.INVALID_INPUT_PARAM);
                return nveRenderOutput;
            }
        }

        // Both buffer modes need byte data, since it is uploaded or rendered directly.
        if (((renderMode == NveRenderMode.BUFFER_TEXTURE) || (renderMode == NveRenderMode.BUFFER_BUFFER))) {
            if (renderInput.getImageBuffer() == null || renderInput.getImageBuffer().getData() == null) {
                NveLog.e(TAG, "renderEffects: input image buffer is null!");
                nveRenderOutput.setErrorCode(NveRenderError.INVALID_INPUT_PARAM);
                return nveRenderOutput;
            }
        }

        // Pass-through: with no effects, texture-to-texture and buffer-to-buffer hand back the
        // input's texture id and image buffer unchanged. Buffer-to-texture is excluded because its
        // frame must still be uploaded into a texture.
        if (((renderMode == NveRenderMode.TEXTURE_TEXTURE) || (renderMode == NveRenderMode.BUFFER_BUFFER)) && (effectList == null || effectList.isEmpty())) {
            nveRenderOutput.cleanup();
            NveTexture outTexture = nveRenderOutput.getTexture();
            if (renderInput.getTexture() != null) {
                outTexture.setMirror(renderInput.getTexture().isMirror());
                outTexture.setTextureId(renderInput.getTexture().getTextureId());
                outTexture.setTextureType(renderInput.getTexture().getTextureType());
                outTexture.setTextureLayout(renderInput.getTexture().getTextureLayout());
                outTexture.setSize(renderInput.getTexture().getSize());
            }
            nveRenderOutput.setImageBuffer(renderInput.getImageBuffer());
            // Passes false here, whereas every path that creates its own texture passes true.
            nveRenderOutput.updateReleaseState(false);
            nveRenderOutput.setErrorCode(NveRenderError.NO_ERROR);
            return nveRenderOutput;
        }

        // The core is initialized only once a render is actually needed, after the cheap early
        // returns.
        initRenderCore();
        boolean isMirror = getMirror(renderMode, renderInput);
        // Display rotation comes only from a buffer; texture-only input uses 0.
        int displayRotation = renderInput.getImageBuffer() == null ? 0 : renderInput.getImageBuffer().getDisplayRotation();
        int physicalOrientation = getPhysicalOrientation(renderInput, mDeviceOrientation, isMirror);
        // Default timestamp in microseconds since init, for example 40 ms after init gives 40,000;
        // a caller timestamp of zero or more replaces it.
        long renderTime = (System.currentTimeMillis() - renderStartTime) * 1000;
        if (renderInput.getRenderTimestamp() >= 0) {
            renderTime = renderInput.getRenderTimestamp();
        }

        NvsVideoFrameInfo frameInfo = new NvsVideoFrameInfo();
        frameInfo.displayRotation = displayRotation;
        frameInfo.flipHorizontally = isMirror;
        // The frame is always described as BT.601 full-range YUV.
        frameInfo.isRec601 = true;
        frameInfo.isFullRangeYuv = true;
        frameInfo.pixelFormat = renderInput.getPixelFormat();

        NveImageBuffer imageBuffer = renderInput.getImageBuffer();
        // Texture-only input has no buffer, so an empty one is made whose data is null; it is
        // still passed to the core later.
        if (imageBuffer == null) {
            imageBuffer = new NveImageBuffer();
        } else {
            frameInfo.frameWidth = imageBuffer.getSize().getWidth();
            frameInfo.frameHeight = imageBuffer.getSize().getHeight();
            int pixelFormat = renderInput.getPixelFormat();
            // Row pitches are set only for the three YUV formats; unset pitches fall back to
            // values derived from the width in NveImageBuffer.
            if (pixelFormat == NveFormatType.VIDEO_FRAME_PIXEL_FROMAT_NV21.getType()
                    || pixelFormat == NveFormatType.VIDEO_FRAME_PIXEL_FROMAT_YUV420.getType()
                    || pixelFormat == NveFormatType.VIDEO_FRAME_PIXEL_FROMAT_NV12.getType()) {
                frameInfo.rowPitchY = imageBuffer.getRowPitchY();
                frameInfo.rowPitchUV = imageBuffer.getRowPitchUV();
            }
        }

        // Receives the framebuffer binding recorded by bindFboBuffer so it can be restored after
        // the core has drawn.
        int[] iCurFboId = new int[1];
        int errorCode;
        switch (renderConfig.getRenderMode()) {
            case TEXTURE_TEXTURE:
                NveTexture inTexture = renderInput.getTexture();
                NveSize textureSize = inTexture.getSize();
                mVideoResolution.imageWidth = textureSize.getWidth();
                mVideoResolution.imageHeight = textureSize.getHeight();

                // A reused output whose texture size differs from the input frees its texture, so
                // a new one of the right size is created below.
                if (nveRenderOutput != null && nveRenderOutput.getTexture() != null) {
                    NveTexture outputTexture = nveRenderOutput.getTexture();
                    NveSize oldOutSize = outputTexture.getSize();
                    int outWidth = oldOutSize.getWidth();
                    int outHeight = oldOutSize.getHeight();
                    if (outWidth != textureSize.getWidth() || outHeight != textureSize.getHeight()) {
                        //尺寸不一致，释放纹理
                        NveTextureHelper.getInstance().destroyGlTexture(outputTexture.getTextureId());
                        outputTexture.setTextureId(-1);
                    }
                }

                // A new texture is also made when the output shares the input's id, such as a
                // recycled pass-through output, because otherwise the core would read and write
                // one texture.
                if (nveRenderOutput.getTexture().getTextureId() <= 0 || inTexture.getTextureId() == nveRenderOutput.getTexture().getTextureId()) {
                    int outputTexId = NveTextureHelper.getInstance().createGlTexture(textureSize.getWidth(), textureSize.getHeight());
                    nveRenderOutput.getTexture().setTextureId(outputTexId);
                    nveRenderOutput.updateReleaseState(true);
                }

                // OES input is converted to a 2D texture, applying orientation and both mirror
                // flags. The caller's NveTexture object then carries the converted id.
                if (inTexture.getTextureType() == NveTextureType.NV_OES_TEXTURE) {
                    int textureId = NveTextureHelper.getInstance().convertOesToTexture2D(inTexture.getTextureId(),
                            textureSize.getWidth(), textureSize.getHeight(), inTexture.getOrientation(),
                            isMirror, inTexture.isVerticalMirror());
                    inTexture.setTextureId(textureId);
                }

                // Only records the current binding; it binds nothing.
                bindFboBuffer(iCurFboId);
                // Debug download of the input texture; it runs only when test download is enabled.
                texture2bitmap(renderConfig,renderInput.getTexture().getTextureId(),textureSize.getWidth(),textureSize.getHeight());
                // The core receives 0 for DOWN_SIDE_UP layouts and 1 otherwise.
                boolean upsizeDown = renderInput.getTexture().getTextureLayout() == NveTextureLayout.DOWN_SIDE_UP;
                // The effect list is non-empty here because the empty case returned earlier; for
                // texture-only input the empty buffer's null data is passed along.
                errorCode = mEffectRenderCore.renderEffects(effectList.toArray(new NvsEffect[0]), renderInput.getTexture().getTextureId(),
                        NveBufferHelper.byteToByteBuffer(imageBuffer.getData()), frameInfo, physicalOrientation, mVideoResolution, nveRenderOutput.getTexture().getTextureId(),
                        renderTime, upsizeDown ? 0 : 1);
                texture2bitmap(renderConfig,nveRenderOutput.getTexture().getTextureId(),textureSize.getWidth(),textureSize.getHeight());
                if (errorCode != 0) {
                    NveLog.e(TAG, "renderEffects: renderEffects texture error:" + errorCode);
                }

                nveRenderOutput.setErrorCode(convertErrorCode(errorCode));
                // The output takes the input's size and layout, so the next reuse can compare
                // sizes.
                nveRenderOutput.getTexture().setSize(renderInput.getTexture().getSize());
                nveRenderOutput.getTexture().setTextureLayout(renderInput.getTexture().getTextureLayout());
                break;
            case BUFFER_TEXTURE:
                NveSize imageBufferSize = renderInput.getImageBuffer().getSize();
                //竖向情况下，宽高反一下
                if (displayRotation == 90 || displayRotation == 270) {
                    // For 90 or 270 the input buffer's own size object is swapped in place, for
                    // example 640x480 becomes 480x640. The frame width and height copied earlier
                    // keep the unswapped values.
                    int width = imageBufferSize.getWidth();
                    int height = imageBufferSize.getHeight();
                    imageBufferSize.setWidth(height);
                    imageBufferSize.setHeight(width);
                }
                mVideoResolution.imageWidth = imageBufferSize.getWidth();
                mVideoResolution.imageHeight = imageBufferSize.getHeight();

                // A texture id carried by a reused output is kept as the upload target while its
                // size matches the frame; otherwise it is released and a new one is created.
                NveSize bufferOutSize = nveRenderOutput.getTexture().getSize();
                if (bufferOutSize.getWidth() != imageBufferSize.getWidth() || bufferOutSize.getHeight() != imageBufferSize.getHeight()) {
                    NveTextureHelper.getInstance().destroyGlTexture(nveRenderOutput.getTexture().getTextureId());
                    nveRenderOutput.getTexture().setTextureId(-1);
                }
                // Covers both a freshly created output and a texture freed just above.
                if (nveRenderOutput.getTexture().getTextureId() <= 0) {
                    int outputTexId = NveTextureHelper.getInstance().createGlTexture(imageBufferSize.getWidth(), imageBufferSize.getHeight());
                    nveRenderOutput.getTexture().setTextureId(outputTexId);
                    nveRenderOutput.updateReleaseState(true);
                }
                // A new size object is stored so the next reuse can compare against this frame's
                // size.
                nveRenderOutput.getTexture().setSize(new NveSize(imageBufferSize.getWidth(), imageBufferSize.getHeight()));
                bindFboBuffer(iCurFboId);
                if (renderConfig.isOpenTestDownload()) {
                    Utils.getBitmapImageFromYUV(imageBuffer.getData(), imageBufferSize.getHeight(), imageBufferSize.getWidth());
                }
                // The YUV frame is uploaded into the output texture first; that texture then
                // serves as the effects' input.
                errorCode = mEffectRenderCore.uploadVideoFrameToTexture(imageBuffer.getData(), frameInfo, nveRenderOutput.getTexture().getTextureId());
                if (errorCode != 0) {
                    NveLog.e(TAG, "renderEffects: uploadVideoFrameToTexture texture error:" + errorCode);
                }
                // Effects render into a temporary texture, the upload texture is destroyed, and
                // the output adopts the temporary id. With no effects the output holds just the
                // uploaded frame. When effects run, their error code replaces the upload's.
                if (effectList != null && !effectList.isEmpty()) {
                    int outTempTex = NveTextureHelper.getInstance().createGlTexture(imageBufferSize.getWidth(), imageBufferSize.getHeight());
                    errorCode = mEffectRenderCore.renderEffects(effectList.toArray(new NvsEffect[0]), nveRenderOutput.getTexture().getTextureId(),
                            NveBufferHelper.byteToByteBuffer(imageBuffer.getData()), frameInfo, physicalOrientation, mVideoResolution, outTempTex,
                            renderTime, 0);
                    NveTextureHelper.getInstance().destroyGlTexture(nveRenderOutput.getTexture().getTextureId());
                    nveRenderOutput.getTexture().setTextureId(outTempTex);
                }
                // Debug download of the final texture, only when test download is enabled.
                texture2bitmap(renderConfig,nveRenderOutput.getTexture().getTextureId(),imageBufferSize.getWidth(),imageBufferSize.getHeight());
                if (errorCode != 0) {
                    NveLog.e(TAG, "renderEffects: renderEffects texture error:" + errorCode);
                }
                nveRenderOutput.setErrorCode(convertErrorCode(errorCode));
                break;
            case BUFFER_BUFFER:
                // Buffer output carries no texture, so the reused output is cleaned up first.
                nveRenderOutput.cleanup();
                if (null == imageBuffer.getData()) {
                    NveLog.e(TAG, "renderEffects: input buffer is null!");
                    return null;
                }

                bindFboBuffer(iCurFboId);
                // The effect list is non-empty here because the empty case returned earlier. The
                // core returns the processed frame as a ByteBuffer in the input pixel format.
                ByteBuffer nvRendrBuffer = mEffectRenderCore.renderEffects(
                        effectList.toArray(new NvsEffect[0]),
                        imageBuffer.getData(), frameInfo, physicalOrientation, renderInput.getPixelFormat(),
                        true, renderTime, 0);

                // The recorded framebuffer binding is restored before this early return too.
                if (nvRendrBuffer == null) {
                    NveLog.e(TAG, "renderEffects: renderEffects out buffer is null!");
                    nveRenderOutput.setErrorCode(NveRenderError.ERROR_UNKNOWN);
                    nveRenderOutput.updateReleaseState(true);
                    restoreFboBuffer(iCurFboId);
                    return nveRenderOutput;
                }
                nveRenderOutput.setErrorCode(NveRenderError.NO_ERROR);
                // Only the bytes are set on the result; size, mirror, rotation and pitches keep
                // their defaults.
                NveImageBuffer outImageBuffer = new NveImageBuffer();
                outImageBuffer.setData(NveBufferHelper.bufferToByte(nvRendrBuffer));
                nveRenderOutput.setImageBuffer(outImageBuffer);
                break;
            default:
                nveRenderOutput.setErrorCode(NveRenderError.INVALID_INPUT_PARAM);
                nveRenderOutput.updateReleaseState(true);
                break;
        }
        // Rebinds the framebuffer recorded before the core calls, so the caller's GL state is
        // kept.
        restoreFboBuffer(iCurFboId);
        return nveRenderOutput;
    }

    /**
     * Reuses the element at the end of the pool, which is the earliest one recycled since the last
     * call, and cleans up all the others. Example: recycle A, then B, giving [B, A]; A is returned
     * and B is cleaned up.
     */
    private NveRenderOutput createRenderOutput() {
        NveRenderOutput nveRenderOutput = null;
        if (mOutputContainer.isEmpty()) {
            nveRenderOutput = new NveRenderOutput();
        } else {
            int lastIndex = mOutputContainer.size() - 1;
            nveRenderOutput = mOutputContainer.get(lastIndex);
            mOutputContainer.remove(lastIndex);
            Iterator<NveRenderOutput> iterator = mOutputContainer.iterator();
            while (iterator.hasNext()) {
                NveRenderOutput output = iterator.next();
                if (output == null) {
                    continue;
                }
                output.cleanup();
            }
            mOutputContainer.clear();
            if (nveRenderOutput == null) {
                nveRenderOutput = new NveRenderOutput();
            }
        }
        return nveRenderOutput;
    }

    /**
     * Initializes the core if needed and keeps the caller's framebuffer binding across the core
     * call. Width and height build the resolution passed with the input texture, and videoRes is
     * passed with the output texture.
     */
    public int rotateTexture(int inputTexId, int outputTexId, NvsVideoResolution videoRes, int physicalOrientation, int width, int height, int interp) {
        NvsVideoResolution videoResRotate = new NvsVideoResolution();
        videoResRotate.imageWidth = width;
        videoResRotate.imageHeight = height;
        videoResRotate.imagePAR = new NvsRational(1, 1);
        initRenderCore();
        int[] iCurFboId = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, iCurFboId, 0);
        int errorCode = mEffectRenderCore.rotateTexture(inputTexId, physicalOrientation, videoResRotate, outputTexId, videoRes, interp);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, iCurFboId[0]);
        return errorCode;
    }

    /**
     * Writes the currently bound framebuffer into curFboid[0] and checks for a GL error; it does
     * not change the binding.
     */
    private void bindFboBuffer(int[] curFboid) {
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, curFboid, 0);
        EGLHelper.checkGlError("glGetIntegerv");
    }

    private void restoreFboBuffer(int[] curFboId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, curFboId[0]);
    }

    /**
     * Texture mode reads the mirror flag from the texture, and the other modes read it from the
     * buffer; the flag is false when that object is absent.
     */
    private boolean getMirror(NveRenderMode renderMode, NveRenderInput renderInput) {
        boolean frontCam = false;
        if (renderMode == NveRenderMode.TEXTURE_TEXTURE) {
            if (null != renderInput.getTexture()) {
                frontCam = renderInput.getTexture().isMirror();
            }
        } else {
            if (null != renderInput.getImageBuffer()) {
                frontCam = renderInput.getImageBuffer().isMirror();
            }
        }
        return frontCam;
    }

    /**
     * A caller value of zero or more is used directly; a negative value asks for one computed from
     * the camera orientation, the device angle and the mirror flag.
     */
    private int getPhysicalOrientation(NveRenderInput renderInput, int deviceOrientation, boolean frontCam) {
        if (renderInput.getPhysicalOrientation() >= 0) {
            return renderInput.getPhysicalOrientation();
        }
        NveRenderConfig renderConfig = renderInput.getConfig();
        return Utils.calcPreviewBufferPhysicalOrientation(mContext, renderConfig.getCameraOrientation(), deviceOrientation, frontCam);
    }

    /**
     * Maps core codes 0, -1 and -2; any other code also becomes ERROR_UNKNOWN.
     */
    private NveRenderError convertErrorCode(int errorCode) {
        NveRenderError error = NveRenderError.ERROR_UNKNOWN;
        switch (errorCode) {
            case 0:
                error = NveRenderError.NO_ERROR;
                break;
            case -1:
                error = NveRenderError.ERROR_UNKNOWN;
                break;
            case -2:
                error = NveRenderError.INVALID_TEXTURE;
                break;
            default:
                break;
        }
        return error;
    }

    /**
     * Null is ignored; outputs are added at the front, so the pool is drained from the earliest
     * recycled.
     */
    public void recycleOutput(NveRenderOutput nveOutput) {
        if (nveOutput == null) {
            return;
        }
        mOutputContainer.add(0, nveOutput);
    }

    /**
     * The core is nulled, so getEffectRenderCore returns null and renders need
     * setupRenderWithContext again. Pooled outputs are marked for release before their cleanup.
     */
    public void cleanUp() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        NveTextureHelper.getInstance().releaseTexture();
        if (mEffectRenderCore != null) {
            mEffectRenderCore.clearCacheResources();
            mEffectRenderCore.cleanUp();
            mEffectRenderCore = null;
        }
        Iterator<NveRenderOutput> iterator = mOutputContainer.iterator();
        while (iterator.hasNext()) {
            NveRenderOutput output = iterator.next();
            if (output == null) {
                continue;
            }
            output.updateReleaseState(true);
            output.cleanup();
        }
        mOutputContainer.clear();
        hasInitRenderCore = false;
    }

    /**
     * Debug aid that runs only when test download is enabled: it downloads the texture into a
     * buffer, copies it into an ARGB_8888 bitmap and recycles that bitmap at once.
     * copyPixelsFromBuffer throws if the buffer holds fewer than width × height × 4 bytes.
     */
    private void texture2bitmap(NveRenderConfig renderConfig,int texId,int texWidth,int texHeight){
        if (!renderConfig.isOpenTestDownload()) {
            return;
        }
        NvsVideoResolution videoRes = new NvsVideoResolution();
        videoRes.imageWidth = texWidth;
        videoRes.imageHeight = texHeight;
        videoRes.imagePAR = new NvsRational(1, 1);
        int[] iCurFboId = new int[1];
        // The caller's framebuffer binding is recorded and restored around the download.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, iCurFboId, 0);
        final ByteBuffer mData = mEffectRenderCore.downloadFromTexture(texId, videoRes, 2, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, iCurFboId[0]);
        Bitmap bmp = Bitmap.createBitmap(texWidth, texHeight, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(mData);
        bmp.recycle();
    }

}
