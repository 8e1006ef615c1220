/* Stand-in for the LanSong video SDK's scale helper (com.lansosdk.box.ScaleHelper): fit and crop-fill sizes. */
package com.lansosdk.box;

public class ScaleHelper {
    /** Largest size with the source's aspect ratio that fits inside the target. */
    public static LayerSize scaleToFit(int srcW, int srcH, int dstW, int dstH) {
        if (srcW <= 0 || srcH <= 0) return new LayerSize(dstW, dstH);
        float s = Math.min((float) dstW / srcW, (float) dstH / srcH);
        return new LayerSize(Math.round(srcW * s), Math.round(srcH * s));
    }

    /** Smallest size with the source's aspect ratio that covers the target. */
    public static LayerSize scaleToCropFill(int srcW, int srcH, int dstW, int dstH) {
        if (srcW <= 0 || srcH <= 0) return new LayerSize(dstW, dstH);
        float s = Math.max((float) dstW / srcW, (float) dstH / srcH);
        return new LayerSize(Math.round(srcW * s), Math.round(srcH * s));
    }
}
