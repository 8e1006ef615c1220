/*
 * Picks video sizes for H.264 encoding. checkAvc sets the height from the device's AVC encoder
 * limits and derives the width from a ratio. checkAvc1 keeps the exact screen aspect ratio by
 * reducing the screen size by its greatest common divisor and scaling that unit up. Both round
 * each side down to a multiple of 4, and getMaxHeight falls back to 1280 when no encoder or limit
 * is found.
 */
package com.elbetra.assistants.utils;

import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Range;

import com.elbetra.assistants.MyApp;

public class MediaCodecUtils {
    private static final String MIME_TYPE = "video/avc";//h264编码格式
    public static Point checkAvc(int width, int height, float wh) {
        Point point = new Point();
        // Trims the height to a multiple of 4, e.g. 2342 becomes 2340; it only reaches the result
        // through getMaxHeight.
        int wy = height % 4;
        if (wy != 0) {
            height = height - wy;
        }
        LogUtils.i("checkAvc start w:h " + width + " : " + height);
        // This value is overwritten below before being returned.
        point.set(width, height);

        // Widths up to 720 always get a height of 1280. With wh 0.5625 that gives a width of 720,
        // so the result is 720x1280.
        if (width <= 720) {
            height = 1280;
        } else {
            height = getMaxHeight(height);
        }
        // Example: height 2340 with wh 0.5 gives 1170, which rounds down to 1168.
        width = (int) (height * wh);
        int wx = width % 4;
        if (wx != 0) {
            width = width - wx;
        }
        point.set(width, height);
        LogUtils.i("checkAvc end w:h " + width + " : " + height);
        return point;
    }

    /**
     * Uses the first encoder that lists video/avc. Returns the height unchanged unless it exceeds
     * that encoder's top supported width minus one. In that case it returns 1920 if 1920 is a
     * supported width, else 1280.
     */
    private static int getMaxHeight(int height) {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        // 列出所有设备支持的编解码器信息
        MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
        MediaCodecInfo.CodecCapabilities cap = null;
        try {
            for (MediaCodecInfo mediaCodecInfo : mediaCodecInfos) {
                if (null == mediaCodecInfo) {
                    continue;
                }
                if (mediaCodecInfo.isEncoder()) {
                    // 判断编解码器是否支持某种MIME类型
                    for (String type : mediaCodecInfo.getSupportedTypes()) {
                        if (MIME_TYPE.equalsIgnoreCase(type)) { // 过滤想要的MINE类型
                            cap = mediaCodecInfo.getCapabilitiesForType(MIME_TYPE);
                            break;
                        }
                    }
                    if (cap != null) {
                        break;
                    }
                }
            }
            if (cap != null) {
                final MediaCodecInfo.VideoCapabilities videoCaps = cap.getVideoCapabilities();
                final Range<Integer> widthRange = videoCaps.getSupportedWidths();
                int maxWidth = widthRange.getUpper() - 1;
                LogUtils.i("getSupport " + videoCaps.getSupportedHeights() + " getSupportedWidths " + videoCaps.getSupportedWidths());
                if (maxWidth < height) {
                    if (widthRange.contains(1920)) {
                        height = 1920;
                    } else {
                        height = 1280;
                    }
                }

            } else {
                // No AVC encoder found, or any exception during the query, both fall back to 1280.
                height = 1280;
            }
        } catch (Exception e) {
            e.printStackTrace();
            height = 1280;
        }
        return height;

    }

    /**
     * 求两个数的最大公约数
     */
    private static int maxNumber(int m, int n) {
        // Binary GCD: halves shared factors of 2 and subtracts odd pairs, with inputs expected to
        // be positive. For 2340 and 1080: two shared halvings give 585 and 270, further steps
        // reach 45, and 45 times 4 gives 180.
        if (m == n) {
            return n;
        }
        if (n > m) {
            int temp = m;
            m = n;
            n = temp;
        }
        if ((m & 1) == 0 && (n & 1) == 0) {//若m和n都是偶数
            return maxNumber(m >> 1, n >> 1) << 1;
        } else if ((m & 1) == 0 && (n & 1) != 0) {//若m是偶数，n是奇数
            return maxNumber(m >> 1, n);
        } else if ((m & 1) != 0 && (n & 1) == 0) {//若m是奇数，n是偶数
            return maxNumber(m, n >> 1);
        } else {// 若m和n都是奇数
            // Both odd, so m minus n is even and the next call can halve it.
            return maxNumber(n, m - n);
        }
    }

    /**
     * Depends on MyApp.sScreenWidth and sScreenHeight being set to positive values before the
     * call.
     */
    public static Point checkAvc1(int width) {
        Point point = new Point();
        // A 1080x2340 screen has a GCD of 180, giving a unit of 6x13.
        int number = maxNumber(MyApp.sScreenWidth, MyApp.sScreenHeight);
        int width1 = MyApp.sScreenWidth / number;
        int height1 = MyApp.sScreenHeight / number;
        // Integer division, so a width of 720 gives a scale of 120 and a size of 720x1560.
        int scale = width / width1;
        LogUtils.e("checkAvc width1 " + width1 + ":" + height1 + ":" + scale);
        int tempWidth = width1 * scale;
        int tempHeight = height1 * scale;
        // Larger sizes take their height from getMaxHeight and are rescaled to the same 6x13 unit.
        // For example, a returned 1920 gives a scale of 147, so the size becomes 882x1911.
        if (tempWidth > 720) {
            int height = getMaxHeight(tempHeight);
            int scale1 = height / height1;
            tempWidth = width1 * scale1;
            tempHeight = height1 * scale1;
        }
        // With 882x1911 this gives 880x1908, which can shift the aspect ratio slightly.
        int wx = tempWidth % 4;
        int wy = tempHeight % 4;
        if (wx != 0) {
            tempWidth = tempWidth - wx;
        }
        if (wy != 0) {
            tempHeight = tempHeight - wy;
        }
        point.set(tempWidth, tempHeight);
        LogUtils.e("checkAvc end w:h " + point);
        return point;
    }

}
