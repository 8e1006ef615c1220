/* Stand-in for GPUImage (renamed jp.co.cyberagent.android.gpuimage2.GPUImage): the scale types. */
package jp.co.cyberagent.android.gpuimage2;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }
}
