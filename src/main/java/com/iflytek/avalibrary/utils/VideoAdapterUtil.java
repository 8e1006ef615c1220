/*
 * Picks a video resolution as a (width, height) pair. One method caps the height by the current
 * network type and rescales the width to keep the input aspect ratio. The other derives a height
 * for a given width from the real screen's aspect ratio. Both log the sizes they compute.
 */
package com.iflytek.avalibrary.utils;

import android.content.Context;
import android.util.Pair;

import com.iflytek.avalibrary.AvatarPlatform;
import com.iflytek.avalibrary.network.NetworkTypeHelper;
import com.iflytek.ys.core.log.Logging;
import com.iflytek.ys.core.util.system.IflyEnvironment;

public class VideoAdapterUtil {

    public static final String TAG = "VideoAdapterUtil";

    /**
     * 根据网络类型，自适应视频的分辨率
     */
    public static Pair<Integer, Integer> getAdaptedVideoForNetwork(int width, int height) {

        Context context = AvatarPlatform.getAppContext();

        int netWorkType = NetworkTypeHelper.getNetworkType(context);

        int adaptedWidth = width;
        int adaptedHeight = height;

        int lowerHeight2G = 720;
        int lowerWidth2G = 480;

        int middleHeightWIFI = 1280;
        int middleWidthWIFI = 720;

        int higherHeightWIFI = 1920;
        int higherWidthWIFI = 1080;

        // Network types 2 and 3 cap the height at 720. Type 5 uses the largest of 1920, 1280 or
        // 720 whose threshold either side reaches. Any other type caps at 1280. Input below the
        // matching thresholds passes through unchanged.
        switch (netWorkType) {
            case 2:
            case 3:
                if(width >= lowerWidth2G || height >= lowerHeight2G) {
                    adaptedHeight = lowerHeight2G;
                    // The width keeps the input ratio using integer division, so height must be
                    // non-zero here. For example, 1080x1920 on type 2 becomes 720*1080/1920 = 405
                    // wide by 720 high.
                    adaptedWidth = lowerHeight2G * width / height;
                } else {
                    adaptedHeight = height;
                    adaptedWidth = width;
                }
                break;
            case 5:
                if(width >= higherWidthWIFI || height >= higherHeightWIFI) {
                    adaptedHeight = higherHeightWIFI;
                    adaptedWidth = higherHeightWIFI * width / height;
                } else if(width >= middleWidthWIFI || height >= middleHeightWIFI) {
                    adaptedHeight = middleHeightWIFI;
                    adaptedWidth = middleHeightWIFI * width / height;
                } else if(width >= lowerWidth2G || height >= lowerHeight2G) {
                    adaptedHeight = lowerHeight2G;
                    adaptedWidth = lowerHeight2G * width / height;
                } else {
                    adaptedHeight = height;
                    adaptedWidth = width;
                }
                break;
            default:
                if(width >= middleWidthWIFI || height >= middleHeightWIFI) {
                    adaptedHeight = middleHeightWIFI;
                    adaptedWidth = middleHeightWIFI * width / height;
                } else {
                    adaptedHeight = height;
                    adaptedWidth = width;
                }
                break;
        }

        Logging.i(TAG, "origin width=" + width + " height=" + height
                + " netWorkType=" + netWorkType
                + " adaptedWidth=" + adaptedWidth + " adaptedHieght=" + adaptedHeight);

        return new Pair<>(adaptedWidth, adaptedHeight);
    }

    /**
     * 根据屏幕大小调整视频的分辨率
     */
    public static Pair<Integer, Integer> getAdaptedVideoForScreen(int width) {
        int screenWidth = IflyEnvironment.getScreenWidthByRealMetrics();
        int screenHeight = IflyEnvironment.getScreenHeightByRealMetrics();

        // A non-positive width returns the full real screen size.
        if(width <= 0) {
            return new Pair<>(screenWidth, screenHeight);
        }

        // The height follows the screen ratio in float math, then truncates. For example, width
        // 540 on a 1080x2340 screen gives 540/1080*2340 = 1170.
        int adaptedHeight = (int) (1.0f * width / screenWidth * screenHeight);

        Logging.i(TAG, "getAdaptedVideoForScreen width=" + width + " height=" + adaptedHeight
                + " screenWidth=" + screenWidth
                + " screenHeight=" + screenHeight);

        return new Pair<>(width, adaptedHeight);
    }
}
