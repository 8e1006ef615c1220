/*
 * Wraps a native matting instance that works on byte frames. One of three init methods creates the
 * native handle in fast, good or picture mode, and mattingOneFrame sends each frame to that
 * handle. The setBackGround methods upload a replacement background as 4 bytes per pixel.
 * releaseOnRGBA frees the handle.
 */
package com.ObdeTix.AiMattingAPI;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ObdeTix.box.LSODataFormatType;
import com.ObdeTix.box.LSODataRotateType;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.FileHelper;
import com.ObdeTix.box.decoder.LSONativeShaderLib;

import java.nio.ByteBuffer;

public class  LSOAiMattingRGBA {
    /**
     * A value of 0 means no native instance. releaseOnRGBA resets it to 0, so a second release
     * does nothing.
     */
    private long nativeHandle = 0;

    /**
     * Reused across setBackGroundBitmap calls and reallocated only when the pixel count changes.
     */
    private byte[] backGroundBuffer=null;

    /**
     * 初始化为快速模式.
     *
     */
    public void initWithFast() {
        nativeHandle = LSONativeShaderLib.rgbaMattingFastModeInit();

    }


    /**
     * rgba数据模式时,把抠图的模式 设为高清抠图模式.
     *
     */
    public void initWithGood() {
        nativeHandle = LSONativeShaderLib.rgbaMattingGoodModeInit();

    }


    /**
     * rgba数据模式时,把抠图的模式 设为 图片抠图模式 .
     *
     */
    public void initWithPicture() {

        nativeHandle = LSONativeShaderLib.rgbaMattingPictureModeInit();

    }


    /**
     * 抠图一帧数据.
     *
     * @param inputImageData  输入一帧图片的字节数据.
     * @param inputWidth      输入图片的宽度.
     * @param inputHeight     输入图片的高度.
     * @param rotateType 旋转角度; RGBA格式时不支持旋转.
     * @param outDataFormateType  输出数据的格式
     * @param outputImageData  输出数据的byte数组, 外部申请好内存.
     * @return true:表示成功。 false：表示失败.
     */
    public boolean mattingOneFrame( byte[] inputImageData, int inputWidth, int inputHeight,
                                   LSODataRotateType rotateType,
                                   LSODataFormatType outDataFormateType,byte[] outputImageData) {

        // Only logs; the frame is still passed to native code with the requested rotation.
        if(rotateType!= LSODataRotateType.ROTATE_0 && outDataFormateType==LSODataFormatType.RGBA){
            LSOLog.e("mattingOneFrame data format is argb . but rotate not support 90/180/270");
        }
        // Enums are passed as their int values. The native side writes into outputImageData, which
        // the caller must size for the chosen output format.
        return LSONativeShaderLib.rgbaMattingOneFrame(nativeHandle,inputImageData,inputWidth,inputHeight,rotateType.value(),outDataFormateType.value(),outputImageData);

    }

    /**
     * 释放所有的内存.
     *
     */
    public void releaseOnRGBA() {
        if(nativeHandle !=0){
            LSONativeShaderLib.rgbaMattingRelease(nativeHandle);
            nativeHandle =0;
        }
    }

    /**
     * 设置新的背景. 数据长度需不小于 width*height*4.
     */
    public void setBackGroundARGB(int width, int height,
                                                byte[] backGroundColor) {
        // The data must cover 4 bytes per pixel; for example, 640x480 needs at least 1,228,800
        // bytes. Shorter arrays are ignored silently, as are calls before any init.
        if (backGroundColor==null || nativeHandle==0 || backGroundColor.length <width*height*4){
            return;
        }
        LSONativeShaderLib.rgbaMattingSetBackGround(nativeHandle,width,height, backGroundColor);
    }

    /**
     * 用bitmap设置背景.
     */
    public void setBackGroundBitmap(Bitmap bitmap){

        if(bitmap !=null && !bitmap.isRecycled()) {
            // Non-ARGB_8888 bitmaps are copied so each pixel is 4 bytes and matches the buffer
            // size. The copy can return null, which ends the call.
            Bitmap src = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
            if (src == null) return;
            int size= src.getWidth() * src.getHeight() * 4;
            // For example, 1080x1920 needs 8,294,400 bytes. A later bitmap with the same pixel
            // count reuses the array.
            if(backGroundBuffer==null || backGroundBuffer.length!=size){
                backGroundBuffer = new byte[size];
            }
            src.copyPixelsToBuffer(ByteBuffer.wrap(backGroundBuffer));
            LSONativeShaderLib.rgbaMattingSetBackGround(nativeHandle, src.getWidth(), src.getHeight(), backGroundBuffer);
            // Only the temporary copy is recycled; the caller's bitmap stays usable.
            if (src != bitmap) src.recycle();

        }else{
            LSOLog.e("setBackGroundBitmap error.input is " + bitmap);
        }
    }
    /**
     * 设置背景图片的本地文件路径。
     */
    public void setBackGroundPicturePath(String file) {
        if (FileHelper.fileExist(file)) {
            Bitmap b = BitmapFactory.decodeFile(file);
            // Skips undecodable or zero-sized images, so no empty background reaches native code.
            if(b!=null && b.getWidth() >0 && b.getHeight()> 0) {
                // Allocates a fresh array each call instead of using backGroundBuffer.
                byte[] data = new byte[b.getWidth() * b.getHeight() * 4];
                b.copyPixelsToBuffer(ByteBuffer.wrap(data));
                LSONativeShaderLib.rgbaMattingSetBackGround(nativeHandle, b.getWidth(), b.getHeight(), data);
                b.recycle();
            }
        } else {
            LSOLog.e("setBackGroundPicturePath error. path not exist " + file);
        }
    }
}
