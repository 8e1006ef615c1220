/*
 * Runs color-key matting on byte frames in memory through a native task from LSONativeShaderLib.
 * initWithLicenseOnRGBA stores the frame size and creates the task. mattingOneFrame accepts any
 * size, rotation and pixel format, while mattingOneFrameOnRGBA uses the stored size, no rotation
 * and RGBA. Per-task thresholds, level, type and background go to LSONativeShaderLib, while
 * default values and ranges come from LSOColorNative. releaseOnRGBA frees the task.
 */
package com.ObdeTix.box;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Range;

import com.ObdeTix.box.decoder.LSONativeShaderLib;

import java.nio.ByteBuffer;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.FileHelper;

/**
 * 对RGBA数据进行绿幕抠图操作。 工作流程 : 1：初始化对象: {@link #initWithLicenseOnRGBA(String, String, String, int, int)}. 2：抠图处理。根据需求：有两个方法：{@link #mattingOneFrame(byte[], int, int, LSODataRotateType, LSODataFormatType, byte[])} {@link #mattingOneFrameOnRGBA(byte[], byte[])} 
 * 3：完成后：释放对象：{@link #releaseOnRGBA()}.
 * 
 */
public class LSOGreenMattingRGBA {

    /** 底层工具对象的句柄。 */
    private long nativeHandle = 0;

    /** 当前抠图的类型。 */
    private LSOGreenMattingType mattingType = LSOGreenMattingType.NONE;

    /** 抠图细腻程度。 */
    private int levelPercent = 24;

    /** 背景数据。 */
    private byte[] backGroundByes = null;

    /** 处理对象的宽度。 */
    private int width;
    /**处理对象的高度。 */
    private int height;

    /**
     * The default level comes from LSOColorNative, whereas levelPercent starts at 24 and is never
     * set from this value.
     */
    public int getGreenMattingDefaultLevel() {
        return LSOColorNative.greenMattingLevelDefault();
    }

    public int getLevelPercent() {
        // Returns the cached value, which is 24 until setLevelPercent is called; native code is
        // not queried.
        return this.levelPercent;
    }

    public float getMattingBlueMaxThreshold() {
        // Current thresholds are read through the task handle, so before init or after release the
        // native call gets handle 0.
        return LSONativeShaderLib.getBlueMaxThreshold(this.nativeHandle);
    }

    public float getMattingBlueMaxThresholdDefault() {
        // Defaults and ranges are read from LSOColorNative and need no handle, so they can be
        // called before init.
        return LSOColorNative.getBlueMaxDefault();
    }

    public Range<Float> getMattingBlueMaxThresholdRange() {
        // A new Range is built on each call; android.util.Range throws IllegalArgumentException if
        // the start exceeds the end.
        return new Range<Float>(LSOColorNative.getBlueMaxStart(), LSOColorNative.getBlueMaxEnd());
    }

    public float getMattingBlueMinThreshold() {
        return LSONativeShaderLib.getBlueMinThreshold(this.nativeHandle);
    }

    public float getMattingBlueMinThresholdDefault() {
        return LSOColorNative.getBlueMinDefault();
    }

    public Range<Float> getMattingBlueMinThresholdRange() {
        return new Range<Float>(LSOColorNative.getBlueMinStart(), LSOColorNative.getBlueMinEnd());
    }

    public float getMattingGreenMaxThreshold() {
        return LSONativeShaderLib.getGreenMaxThreshold(this.nativeHandle);
    }

    public float getMattingGreenMaxThresholdDefault() {
        return LSOColorNative.getGreenMaxDefault();
    }

    public Range<Float> getMattingGreenMaxThresholdRange() {
        return new Range<Float>(LSOColorNative.getGreenMaxStart(), LSOColorNative.getGreenMaxEnd());
    }

    public float getMattingGreenMinThreshold() {
        return LSONativeShaderLib.getGreenMinThreshold(this.nativeHandle);
    }

    public float getMattingGreenMinThresholdDefault() {
        return LSOColorNative.getGreenMinDefault();
    }

    public Range<Float> getMattingGreenMinThresholdRange() {
        return new Range<Float>(LSOColorNative.getGreenMinStart(), LSOColorNative.getGreenMinEnd());
    }

    public float getMattingRedMaxThreshold() {
        return LSONativeShaderLib.getRedMaxThreshold(this.nativeHandle);
    }

    public float getMattingRedMaxThresholdDefault() {
        return LSOColorNative.getRedMaxDefault();
    }

    public Range<Float> getMattingRedMaxThresholdRange() {
        return new Range<Float>(LSOColorNative.getRedMaxStart(), LSOColorNative.getRedMaxEnd());
    }

    public float getMattingRedMinThreshold() {
        return LSONativeShaderLib.getRedMinThreshold(this.nativeHandle);
    }

    public float getMattingRedMinThresholdDefault() {
        return LSOColorNative.getRedMinDefault();
    }

    public Range<Float> getMattingRedMinThresholdRange() {
        return new Range<Float>(LSOColorNative.getRedMinStart(), LSOColorNative.getRedMinEnd());
    }

    public LSOGreenMattingType getMattingType() {
        // Returns the Java-side type, which is NONE until setMattingType is called.
        return this.mattingType;
    }

    /**
     * 初始化绿幕抠图对象。
     * @param widht       处理画面的宽度。
     * @param height      处理画面的高度。
     */
    public void initWithLicenseOnRGBA(String licensePath, String modelStart, String modelEnd, int widht, int height) {
        // Width and height are kept for mattingOneFrameOnRGBA, which sends no size of its own.
        this.width = widht;
        this.height = height;
        // Every per-task call uses the returned handle; any such call made before this one passes
        // handle 0.
        this.nativeHandle = LSONativeShaderLib.initOnRGBA(licensePath, modelStart, modelEnd, widht, height);
    }

    /**
     * 绿幕抠图处理。
     * @param inputBytes 输入的数据。
     * @param width      输入画面的宽度。
     * @param height     输入画面的高度。
     * @param rotateType 输入画面的旋转角度值。RGBA格式只支持0度.
     * @param formatType 输入数据的类型。RGBA或者NV12,或NV21,或YUV 420p...
     * @param destBytes  输出到的数据。
     */
    public boolean mattingOneFrame(byte[] inputBytes, int width, int height, LSODataRotateType rotateType,
                                   LSODataFormatType formatType, byte[] destBytes) {

        // RGBA input with a rotation other than 0 is only logged; the call still goes to native
        // code with the given rotation.
        if ((formatType == LSODataFormatType.RGBA) && (rotateType != LSODataRotateType.ROTATE_0)) {
            LSOLog.e("mattingOneFrame data format is argb . but rotate not support 90/180/270");
        }
        // Enum values are sent as ints: rotation in degrees, for example ROTATE_90 as 90, and the
        // format code, for example NV21 as 1. The native boolean result is returned.
        return LSONativeShaderLib.mattingOneFrameOnRGBAWithFormat(this.nativeHandle, inputBytes, width, height,
                rotateType.value(), formatType.value(), destBytes);
    }

    /**
     * 输入的数据，是初始化的宽高。
     */
    public boolean mattingOneFrameOnRGBA(byte[] bytes, byte[] destBytes) {
        // After a 720x1280 init, bytes holds 720*1280*4 = 3,686,400 RGBA bytes, sent with rotation
        // 0 and format code 0.
        return LSONativeShaderLib.mattingOneFrameOnRGBAWithFormat(this.nativeHandle, bytes, this.width, this.height,
                LSODataRotateType.ROTATE_0.value(), LSODataFormatType.RGBA.value(), destBytes);
    }

    /**
     * 释放RGBA抠图的资源。
     */
    public void releaseOnRGBA() {
        // The handle is reset to 0, so a second release does nothing.
        if (this.nativeHandle != 0) {
            LSONativeShaderLib.releaseOnRGBA(this.nativeHandle);
            this.nativeHandle = 0;
        }
    }

    /**
     * 设置背景图数据。
     *
     * @param bmpWidth   背景图片的宽。
     * @param bmpHeight  背景图片的高。
     * @param bmpData    背景图片的数据。至少 4*bmpWidth*bmpHeight大小。
     */
    public void setBackGroundARGB(int bmpWidth, int bmpHeight, byte[] bmpData) {
        // Returns silently on null data, no task, or too little data. w*h<<2 means (w*h)*4 because
        // * binds tighter than <<, so 640x480 needs 1,228,800 bytes.
        if ((bmpData == null) || (this.nativeHandle == 0) || (bmpData.length < bmpWidth * bmpHeight << 2))
            return;
        LSONativeShaderLib.setBackGroundARGB(this.nativeHandle, bmpWidth, bmpHeight, bmpData);
    }

    /**
     * 设置抠图背景图.
     *
     * @param bmp Bitmap图片.
     */
    public void setBackGroundBitmap(Bitmap bmp) {
        if ((bmp == null) || (bmp.isRecycled())) {
            LSOLog.e("setBackGroundBitmap error.input is " + bmp);
            return;
        }
        // Converted to ARGB_8888 so the buffer holds exactly 4 bytes per pixel; copy returns null
        // if the conversion fails.
        Bitmap src = (bmp.getConfig() == Bitmap.Config.ARGB_8888) ? bmp : bmp.copy(Bitmap.Config.ARGB_8888, false);
        if (src == null) {
            LSOLog.e("setBackGroundBitmap error.convert failed " + bmp);
            return;
        }
        int needSize = src.getWidth() * src.getHeight() * 4;
        // The buffer is reused while the pixel count stays the same; for example, 1920x1080 needs
        // 8,294,400 bytes.
        if ((this.backGroundByes == null) || (this.backGroundByes.length != needSize)) {
            this.backGroundByes = new byte[needSize];
        }
        src.copyPixelsToBuffer(ByteBuffer.wrap(this.backGroundByes));
        LSONativeShaderLib.setBackGroundARGB(this.nativeHandle, src.getWidth(), src.getHeight(), this.backGroundByes);
        // Only the temporary copy is recycled; the caller's bitmap is left as given.
        if (src != bmp) {
            src.recycle();
        }
    }

    /**
     * 设置抠图背景图.
     * @param pictruePath 图片文件的路径.
     */
    public void setBackGroundPicturePath(String pictruePath) {
        if (FileHelper.exists(pictruePath)) {
            Bitmap temp = BitmapFactory.decodeFile(pictruePath);
            if (temp == null) {
                LSOLog.e("setBackGroundPicturePath error. decode failed " + pictruePath);
                return;
            }
            // A fresh array is allocated on each call; the decoded bitmap is owned here and
            // recycled after sending.
            byte[] datas = new byte[temp.getWidth() * temp.getHeight() * 4];
            temp.copyPixelsToBuffer(ByteBuffer.wrap(datas));
            LSONativeShaderLib.setBackGroundARGB(this.nativeHandle, temp.getWidth(), temp.getHeight(), datas);
            temp.recycle();
        } else {
            LSOLog.e("setBackGroundPicturePath error. path not exist " + pictruePath);
        }
    }

    /**
     * 绿幕抠图细腻程度调节。默认为24.
     *
     * @param level 细腻程度.
     */
    public void setLevelPercent(int level) {
        // The field is set before the native call, so it holds the value even if no task exists
        // yet.
        this.levelPercent = level;
        LSONativeShaderLib.setMattingLevel(this.nativeHandle, level);
    }

    public void setMattingBlueMaxThreshold(float blueMax) {
        // Threshold setters forward the value with the handle; no check is made against the ranges
        // above.
        LSONativeShaderLib.setBlueMaxThreshold(this.nativeHandle, blueMax);
    }

    public void setMattingBlueMinThreshold(float blueMin) {
        LSONativeShaderLib.setBlueMinThreshold(this.nativeHandle, blueMin);
    }

    public void setMattingGreenMaxThreshold(float greenMax) {
        LSONativeShaderLib.setGreenMaxThreshold(this.nativeHandle, greenMax);
    }

    public void setMattingGreenMinThreshold(float greenMin) {
        LSONativeShaderLib.setGreenMinThreshold(this.nativeHandle, greenMin);
    }

    public void setMattingRedMaxThreshold(float redMax) {
        LSONativeShaderLib.setRedMaxThreshold(this.nativeHandle, redMax);
    }

    public void setMattingRedMinThreshold(float redMin) {
        LSONativeShaderLib.setRedMinThreshold(this.nativeHandle, redMin);
    }

    public void setMattingType(LSOGreenMattingType type) {
        this.mattingType = type;
        // Only the type code is sent; unlike LSOGreenMatting, the level is not sent again
        // afterwards.
        LSONativeShaderLib.setGreenMattingType(this.nativeHandle, type.value());
    }
}
