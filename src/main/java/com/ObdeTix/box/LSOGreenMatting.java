/*
 * Runs GPU color-key matting through a native task handle created in the constructor. On the first
 * render call, copyModels copies four model assets into app storage, hands their paths to native
 * code, and sends the current type and level. Later frames go straight to native matting.
 * renderCameraExtIdOnGPU first draws the camera texture into an offscreen framebuffer, while
 * renderOnGPU passes its texture id as is. The threshold, level and background setters forward to
 * native code keyed by the handle, and releaseOnGPU frees the handle and the GL objects. Render
 * and release calls need a current GL context on the calling thread.
 */
package com.ObdeTix.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.Range;

import com.ObdeTix.box.render.CameraTextureDrawer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.FileHelper;

/**
 * 绿幕抠图. 在GPU 中对画面做处理.目前给android 使用.
 * 绿幕抠图的工作流程:
 * 　1: 初始化并设置初始参数: {@link #LSOGreenMatting()},　{@link #setMattingType(LSOGreenMattingType)} {@link #setBackGroundBitmap(Bitmap)}
 * 　2：对每一帧摄像头画面进行处理: {@link #renderCameraExtIdOnGPU(Context, int, float[], boolean, int, int)} .或者 {@link #renderOnGPU(Context, int, int, int)}
 * 　3：完成后，释放对象:{@link #releaseOnGPU()}
 */
public class LSOGreenMatting {

    /**
     * Holds the handle from LSOColorNative.setupModel. It becomes 0 after releaseOnGPU, which
     * makes a second release do nothing.
     */
    private long nativeHandle = 0L;
    /**
     * Set at the start of copyModels, so models are copied at most once per object, even if a copy
     * fails.
     */
    private boolean mHaveCopyModels = false;
    /**
     * The offscreen target and the drawer are created together on the first camera render, sized
     * by that call's width and height.
     */
    private FrameBufferTarget mFrameBufferTarget = null;
    private CameraTextureDrawer mCameraTextureDrawer = null;

    /**
     * Reused between setBackGroundBitmap calls as long as the pixel count stays the same.
     */
    private byte[] backGroundByes = null;

    /**
     * Starts at the native default and is sent again whenever the matting type changes.
     */
    private int level = LSOColorNative.getGreenMattingDefaultLevel();
    private boolean mIsYellow = false;
    /**
     * The green minimum threshold saved when the yellow hold is turned on, and restored when it is
     * turned off.
     */
    private float yellowSavedGreenMin;

    private LSOGreenMattingType matType = LSOGreenMattingType.GREEN_MATTING;

    /**
     * The native handle is made here, but models are loaded only on the first render call.
     */
    public LSOGreenMatting() {
        this.nativeHandle = LSOColorNative.setupModel();
    }

    private void copyModels(Context context) {
        this.mHaveCopyModels = true;
        String p1 = debugCopyAssets(context, GreenMattingV30V3_1), p2 = debugCopyAssets(context, GreenMattingA),
                p3 = debugCopyAssets(context, GreenMattingB), p4 = debugCopyAssets(context, GreenMattingV30V3_2);
        // A failed copy is not passed on as a null path; the next matting object copies again.
        if (p1 != null && p2 != null && p3 != null && p4 != null) {
            LSOColorNative.loadModelPath(p1, p2, p3, p4);
        }

        // setupModel2 runs whether or not the paths were loaded. setMattingType then sends the
        // type and the stored level to the native task.
        LSOColorNative.setupModel2(this.nativeHandle);
        setMattingType(this.matType);
    }

    /**
     * Copies an asset to filesDir under the same name and returns its absolute path, or null on
     * any failure.
     */
    public static  String debugCopyAssets(Context paramContext, String paramString) {
        String str = paramContext.getFilesDir().getAbsolutePath() + "/" + paramString;
        try {
            boolean bool = new File(str).exists();
            // An existing file is returned without comparing it with the asset, so a complete
            // earlier copy is reused.
            if (bool) {
                return str;
            }
            try (InputStream localInputStream = paramContext.getAssets().open(paramString);
                 FileOutputStream localFileOutputStream = new FileOutputStream(str)) {
                // Copies in 7168-byte chunks. read returns -1 at the end of the stream, which the
                // <= 0 test stops on.
                byte[] arrayOfByte = new byte[7168];
                for (; ; ) {
                    int i = localInputStream.read(arrayOfByte);
                    if (i <= 0) {
                        break;
                    }
                    localFileOutputStream.write(arrayOfByte, 0, i);
                }
            }
            return str;
        } catch (Exception localException) {
            // Deleting the partial file keeps the exists check above from returning a truncated
            // copy next time.
            new File(str).delete();
            LSOLog.e("copy  asset error. " + paramString);
        }
        return null;
    }

    /**
     * 取消绿幕有效范围。回到默认状态。
     */
    public void cancelGreenMattingProtectRect() {
        setGreenMattingProtectRect(0.0F, 0.0F, 0.0F, 0.0F);
    }

    private static final String GreenMattingV30V3_1 = "gm10317A.dataModel";
    private static final String GreenMattingV30V3_2 = "gm10317B.dataModel";
    private static final String GreenMattingA = "gm20317.so";
    private static final String GreenMattingB = "gm30317.so";


    /**
     * Only logs. Native and GL resources are freed only by releaseOnGPU.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        LSOLog.i(getClass().getName() + " finalize...");
    }

    /**
     * 默认等级.
     */
    public int getGreenMattingDefaultLevel() {
        // Read from native code on each call, not from the level field.
        return LSOColorNative.greenMattingLevelDefault();
    }

    /**
     * 获取硬件相似度百分比.
     */
    public float getHardWareSimilarityPercent() {
        return LSOColorNative.getHardWareSimilarityPercent(this.nativeHandle);
    }

    /**
     * 获取硬件平滑度百分比.
     */
    public float getHardWareSmoothnessPercent() {
        return LSOColorNative.getHardWareSmoothnessPercent(this.nativeHandle);
    }

    /**
     * 获取抠图细腻程度.
     */
    public int getLevelPercent() {
        // Returns the cached level, set at construction and by setLevelPercent, without asking
        // native code.
        return this.level;
    }

    /**
     * 获取抠图蓝色的阀值.
     */
    public float getMattingBlueMaxThreshold() {
        return LSOColorNative.getBlueMaxThreshold(this.nativeHandle);
    }

    /**
     *获取当前抠图蓝色默认阀值.
     * @return 默认阀值
     */
    public float getMattingBlueMaxThresholdDefault() {
        // Default and range getters take no handle, so they return the same values for every
        // instance.
        return LSOColorNative.getBlueMaxDefault();
    }

    /**
     * 获取抠图蓝色最大阀值的范围.
     * @return 范围的起始值和结束值.
     */
    public Range<Float> getMattingBlueMaxThresholdRange() {
        // A new Range is built on each call; android.util.Range throws IllegalArgumentException if
        // the native start is above the end.
        return new Range<Float>(LSOColorNative.getBlueMaxStart(), LSOColorNative.getBlueMaxEnd());
    }

    /**
     * 获取当前蓝色最小阀值.
     * @return 蓝色最小阀值.
     */
    public float getMattingBlueMinThreshold() {
        return LSOColorNative.getBlueMinThreshold(this.nativeHandle);
    }

    /**
     * 获取抠图蓝色最小阀值默认值.
     * @return 默认值.
     */
    public float getMattingBlueMinThresholdDefault() {
        return LSOColorNative.getBlueMinDefault();
    }

    /**
     * 获取抠图蓝色最小阀值的范围.
     *
     * @return 范围的起始值和结束值.
     */
    public Range<Float> getMattingBlueMinThresholdRange() {
        return new Range<Float>(LSOColorNative.getBlueMinStart(), LSOColorNative.getBlueMinEnd());
    }

    /**
     *获取当前绿色抠图最大值.
     */
    public float getMattingGreenMaxThreshold() {
        return LSOColorNative.getGreenMaxThreshold(this.nativeHandle);
    }

    /**
     * 获取绿色抠图最大默认值.
     */
    public float getMattingGreenMaxThresholdDefault() {
        return LSOColorNative.getGreenMaxDefault();
    }

    /**
     * 获取当前抠图绿色最大色值范围.
     * @return 范围的起始值和结束值.
     */
    public Range<Float> getMattingGreenMaxThresholdRange() {
        return new Range<Float>(LSOColorNative.getGreenMaxStart(), LSOColorNative.getGreenMaxEnd());
    }

    /**
     * 获取抠图绿色最小阀值.
     */
    public float getMattingGreenMinThreshold() {
        return LSOColorNative.getGreenMinThreshold(this.nativeHandle);
    }

    /**
     * 获取抠图绿色默认值.
     */
    public float getMattingGreenMinThresholdDefault() {
        return LSOColorNative.getGreenMinDefault();
    }

    /**
     *获取抠图绿色最小值范围.
     * @return 范围的起始值和结束值.
     */
    public Range<Float> getMattingGreenMinThresholdRange() {
        return new Range<Float>(LSOColorNative.getGreenMinStart(), LSOColorNative.getGreenMinEnd());
    }

    /**
     * 获取抠图中的红色阀值.
     */
    public float getMattingRedMaxThreshold() {
        return LSOColorNative.getRedMaxThreshold(this.nativeHandle);
    }

    /**
     * 获取红色抠图默认阀值.
     */
    public float getMattingRedMaxThresholdDefault() {
        return LSOColorNative.getRedMaxDefault();
    }

    /**
     * 获取抠图中的红色阀值范围.
     */
    public Range<Float> getMattingRedMaxThresholdRange() {
        return new Range<Float>(LSOColorNative.getRedMaxStart(), LSOColorNative.getRedMaxEnd());
    }

    /**
     * 获取抠图中的红色阀值最小值.
     */
    public float getMattingRedMinThreshold() {
        return LSOColorNative.getRedMinThreshold(this.nativeHandle);
    }

    /**
     * 获取红色抠图最小值默认值.
     */
    public float getMattingRedMinThresholdDefault() {
        return LSOColorNative.getRedMinDefault();
    }

    /**
     * 获取抠图中的红色阀值最小值范围.
     * @return 范围的起始值和结束值.
     */
    public Range<Float> getMattingRedMinThresholdRange() {
        return new Range<Float>(LSOColorNative.getRedMinStart(), LSOColorNative.getRedMinEnd());
    }

    public LSOGreenMattingType getMattingType() {
        return this.matType;
    }

    public boolean isYellowHold() {
        // setMattingType does not clear the yellow flag, so switching back to GREEN_MATTING
        // reports the hold again.
        return (this.matType == LSOGreenMattingType.GREEN_MATTING) && (this.mIsYellow);
    }

    /**
     * Each resource is released only if present and then nulled, so a second call does nothing
     * more.
     */
    public void releaseOnGPU() {
        if (this.nativeHandle != 0L) {
            LSOColorNative.releaseModelOnGPU(this.nativeHandle);
            this.nativeHandle = 0L;
        }
        if (this.mFrameBufferTarget != null) {
            this.mFrameBufferTarget.release();
            this.mFrameBufferTarget = null;
        }
        if (this.mCameraTextureDrawer != null) {
            this.mCameraTextureDrawer.release();
            this.mCameraTextureDrawer = null;
        }
    }

    /**
     * 输入摄像头画面. 输出 绿幕抠图后的id.
     *
     * @param context
     *            上下文对象.
     * @param textureId
     *            textureId 摄像头对应的纹理ID.
     * @param surfaceMatrix
     *            surface对应的矩阵.
     */
    public int renderCameraExtIdOnGPU(Context context, int textureId, float[] surfaceMatrix, boolean isFrontCamera,
                                      int width, int height) {
        // The first call copies the models and sets up the native task before any frame is matted.
        if (!this.mHaveCopyModels) {
            copyModels(context);
        }
        // The target and drawer keep the width, height and texture id of the first call; later
        // calls with other values reuse them.
        if (this.mCameraTextureDrawer == null) {
            this.mFrameBufferTarget = new FrameBufferTarget(width, height);
            this.mCameraTextureDrawer = new CameraTextureDrawer(textureId);
            this.mCameraTextureDrawer.init();
        }

        // Mirroring is set on every frame, so switching cameras takes effect on the next call.
        mCameraTextureDrawer.setMirror(isFrontCamera);
        this.mFrameBufferTarget.bind();
        this.mCameraTextureDrawer.draw();
        // Rebinding framebuffer 0 ends drawing into the offscreen target before its texture is
        // handed to native matting.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        int id = this.mFrameBufferTarget.getTextureId();
        // The native matting result is returned unchanged as the output texture id.
        return LSOColorNative.mattingOneFrame(this.nativeHandle, width, height, id);
    }


    /**
     * 对输入的纹理画面id进行抠图操作。
     *
     * @param context
     *            上下文.
     * @param inID
     *            输入的纹理id.
     * @param w
     *            纹理的宽.
     * @param h
     *            纹理的高.
     * @return 返回抠图后的纹理ID.
     */
    public int renderOnGPU(Context context, int inID, int w, int h) {

        if (!this.mHaveCopyModels) {
            copyModels(context);
        }

        // inID goes to native matting unchanged, together with w and h; no drawer or target is
        // created.
        return LSOColorNative.mattingOneFrame(this.nativeHandle, w, h, inID);
    }

    public void setBackGroundBitmap(Bitmap bmp) {
        if ((bmp == null) || (bmp.isRecycled())) {
            LSOLog.e("setBackGroundBitmap error.input is " + bmp);
            return;
        }
        // Bitmaps that are not ARGB_8888 are copied to ARGB_8888 so each pixel fills exactly 4
        // bytes of the buffer; copy returns null if the conversion fails.
        Bitmap src = (bmp.getConfig() == Bitmap.Config.ARGB_8888) ? bmp : bmp.copy(Bitmap.Config.ARGB_8888, false);
        if (src == null) {
            LSOLog.e("setBackGroundBitmap error.convert failed " + bmp);
            return;
        }
        // For a 1280x720 bitmap this is 1280*720*4 = 3,686,400 bytes.
        int needSize = src.getWidth() * src.getHeight() * 4;
        if ((this.backGroundByes == null) || (this.backGroundByes.length != needSize)) {
            this.backGroundByes = new byte[needSize];
        }
        src.copyPixelsToBuffer(ByteBuffer.wrap(this.backGroundByes));
        LSOColorNative.setBackGroundARGB(this.nativeHandle, src.getWidth(), src.getHeight(), this.backGroundByes);
        // Only the temporary copy is recycled; the caller's bitmap is left as given.
        if (src != bmp) {
            src.recycle();
        }
    }

    public void setBackGroundPicturePath(String pictruePath) {
        if (FileHelper.exists(pictruePath)) {
            Bitmap temp = BitmapFactory.decodeFile(pictruePath);
            if (temp == null) {
                LSOLog.e("setBackGroundPicturePath error. decode failed " + pictruePath);
                return;
            }
            // A new array is allocated on each call, and the decoded bitmap is recycled after its
            // pixels are sent.
            byte[] bytes = new byte[temp.getWidth() * temp.getHeight() * 4];
            temp.copyPixelsToBuffer(ByteBuffer.wrap(bytes));
            LSOColorNative.setBackGroundARGB(this.nativeHandle, temp.getWidth(), temp.getHeight(), bytes);
            temp.recycle();
        } else {
            LSOLog.e("setBackGroundPicturePath error. path not exist " + pictruePath);
        }
    }

    public void setGreenMattingProtectRect(float left, float top, float right, float bottom) {
        LSOColorNative.setMattingHoldRectPercent(this.nativeHandle, left, top, right, bottom);
    }

    public void setHardWareSimilarityPercent(float v) {
        LSOColorNative.setHardWareSimilarityPercent(this.nativeHandle, v);
    }

    public void setHardWareSmoothnessPercent(float v) {
        LSOColorNative.setHardWareSmoothnessPercent(this.nativeHandle, v);
    }

    /**
     * The parameter is named isYellow, but it only toggles the native spill setting; it does not
     * change the yellow hold flag.
     */
    public void setHardWareSpillEnable(boolean isYellow) {
        LSOColorNative.setHardWareSpillEnable(this.nativeHandle, isYellow);
    }

    /**
     * The native call comes first, then the field, so getLevelPercent returns the last value sent.
     */
    public void setLevelPercent(int v) {
        LSOColorNative.setMattingLevel(this.nativeHandle, v);
        this.level = v;
    }

    public void setMattingBlueMaxThreshold(float v) {
        LSOColorNative.setBlueMaxThreshold(this.nativeHandle, v);
    }

    public void setMattingBlueMinThreshold(float v) {
        LSOColorNative.setBlueMinThreshold(this.nativeHandle, v);
    }

    public void setMattingGreenMaxThreshold(float v) {
        LSOColorNative.setGreenMaxThreshold(this.nativeHandle, v);
    }

    public void setMattingGreenMinThreshold(float v) {
        LSOColorNative.setGreenMinThreshold(this.nativeHandle, v);
    }

    public void setMattingRedMaxThreshold(float v) {
        LSOColorNative.setRedMaxThreshold(this.nativeHandle, v);
    }

    public void setMattingRedMinThreshold(float v) {
        LSOColorNative.setRedMinThreshold(this.nativeHandle, v);
    }

    public void setMattingType(LSOGreenMattingType type) {
        this.matType = type;
        // The type is sent to native code, and then the stored level is sent again through
        // setLevelPercent after every type change.
        LSOColorNative.setGreenMattingType(this.nativeHandle, type.value());
        setLevelPercent(this.level);
    }

    public void setUsingHardWareAlg(boolean useHardWare) {
        LSOColorNative.setUsingHardWareAlg(this.nativeHandle, useHardWare);
    }

    /**
     * Acts only in GREEN_MATTING mode. Turning the hold on sets the green minimum threshold to 80,
     * replacing any earlier value; turning it off restores the value held before.
     */
    public void setYellowHoldEnable(boolean isYellow) {
        if (this.matType == LSOGreenMattingType.GREEN_MATTING) {
            if (isYellow) {
                // Saving only on the change from off to on keeps a second enable from saving 80
                // over the original threshold.
                if (!this.mIsYellow) {
                    this.yellowSavedGreenMin = LSOColorNative.getGreenMinThreshold(this.nativeHandle);
                }
                LSOColorNative.setGreenMinThreshold(this.nativeHandle, 80.0F);
            } else if (this.mIsYellow) {
                LSOColorNative.setGreenMinThreshold(this.nativeHandle, this.yellowSavedGreenMin);
            }
            this.mIsYellow = isYellow;
        }
    }
}
