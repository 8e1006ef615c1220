/* Stand-in for GPUImage (the code names its copies jp.co.cyberagent.android.ltx and .gpuimage2): only its ScaleType is used from this copy. */
package jp.co.cyberagent.android.gpuimage2;

public class GPUImage {
    public enum ScaleType {
        CENTER_INSIDE, CENTER_CROP
    }
}
