/* Stand-in for the Meishe SDK (com.meicam.sdk.NvsVideoResolution): image size and pixel aspect ratio. */
package com.meicam.sdk;

public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR;
}
