/*
 * Declares static native GIF decoding functions. openFile takes an absolute path and returns a
 * long, and every other method takes a long gifHandler as its first argument, so the value from
 * openFile has to be passed to them.
 */
package com.ObdeTix.box.decoder;

public class LSONativeGifDecoder{
   
    public static native long openFile(String gifAbsolutePath);
    public static native int getWidth(long gifHandler);
    public static native int getHeight(long gifHandler);
    public static native boolean isOpaque(long gifHandler);
    public static native int getDuration(long gifHandler);
    public static native int getNumberOfFrames(long gifHandler);
    public static native void decodeFrame1(long gifHandler, int frameIndex, String decoderByteBuffer);
    public static native void decodeFrame2(long gifHandler, String decoderByteBuffer);
    public static native void cancelFrame(long gifHandler);
    /**
     * Unlike the void decode methods, it reports its result as a boolean.
     */
    public static native boolean glReadFrame(long gifHandler, int frameNumber, boolean clearSolidColor, String data);
    public static native void releaseFrame(long gifHandler, String iceSdkTextureInfo);
    public static native void free(long gifHandler);
    public static native void initTexImageDescriptor(long gifHandler);
}
