/* Stand-in for the Meishe SDK (com.meicam.sdk.NvsVideoFrameInfo): layout of a video frame in memory. */
package com.meicam.sdk;

public class NvsVideoFrameInfo {
    public int frameWidth, frameHeight, pixelFormat, rowPitchY, rowPitchUV, displayRotation;
    public boolean flipHorizontally, isRec601, isFullRangeYuv;
}
