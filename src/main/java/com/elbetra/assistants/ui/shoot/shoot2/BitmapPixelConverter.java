/*
 * Converts a Bitmap's pixels into raw YUV 4:2:0 byte buffers. Each public entry point reads the
 * pixels with getPixels. toArgbBytes packs them as A,R,G,B bytes and passes them to argbToYuv420p,
 * which writes a Y plane followed by interleaved U,V pairs using floating-point luma and chroma
 * weights. bitmapToYuv420P and bitmapToNv12 crop odd sizes to even and run encodeYUV420P, an
 * integer BT.601 limited-range formula that writes separate Y, U and V planes; bitmapToNv12 then
 * interleaves the chroma with convertYUV420PtoNV12. All methods are static and keep no state.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.elbetra.assistants.utils.LogUtils;

public class BitmapPixelConverter {

    /**
     * 将Bitmap先转换为ARGB字节数组，再转换为YUV420数据
     * ARGB8888：每个像素4字节，顺序为[A, R, G, B]
     *
     * @param bitmap 输入Bitmap
     * @return YUV420字节数组，如果输入null或已被回收则返回null
     */
    public static byte[] toArgbBytes(Bitmap bitmap) {
        // A missing or recycled bitmap returns null here, while the two bitmapTo methods below
        // throw IllegalArgumentException for null.
        if (bitmap == null) {
            return null;
        }

        // 检查bitmap是否已被回收
        if (bitmap.isRecycled()) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;

        // 获取像素数组（ARGB格式）
        int[] pixels = new int[pixelCount];
        // The row stride equals the width, so pixels holds the rows back to back, and a pixel sits
        // at index row*width+col.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 转换为字节数组
        byte[] bytes = new byte[pixelCount * 4];

        // Each pixel becomes four bytes. The (byte) casts keep the low 8 bits, so 255 is stored as
        // -1 and argbToYuv420p reads it back with & 0xFF.
        for (int i = 0; i < pixelCount; i++) {
            int color = pixels[i];

            // 提取ARGB分量
            int a = Color.alpha(color);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);

            // 按顺序存储：A, R, G, B
            bytes[i * 4] = (byte) a;
            bytes[i * 4 + 1] = (byte) r;
            bytes[i * 4 + 2] = (byte) g;
            bytes[i * 4 + 3] = (byte) b;
        }
        // The chroma grid is rounded up for odd sizes because argbToYuv420p writes one U,V pair
        // for every even row and even column. For 5x3 that is 15 luma bytes plus 3*2 pairs of 2
        // bytes, 27 bytes in all.
        int yuvSize = width * height + ((width + 1) / 2) * ((height + 1) / 2) * 2;
        byte[] input = new byte[yuvSize];
        argbToYuv420p(bytes, input, width, height);
        // The caller gets the YUV buffer; the ARGB byte array is only an intermediate.
        return input;
    }

    // 将ARGB转换为YUV420（Y平面之后UV交错）的简化算法
    public static void argbToYuv420p(byte[] rgba, byte[] yuv, int width, int height) {
        int frameSize = width * height;
        int yIndex = 0;
        // Chroma starts right after the full Y plane.
        int uvIndex = frameSize;

        // RGB to YUV conversion coefficients
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int index = (j * width + i) * 4; // ARGB有4个通道

                int a = rgba[index] & 0xFF;
                // 提取R、G、B值
                int R = rgba[index + 1] & 0xFF;
                int G = rgba[index + 2] & 0xFF;
                int B = rgba[index + 3] & 0xFF;

                // RGB to YUV conversion
                int Y = (int) (0.299 * R + 0.587 * G + 0.114 * B);
                yuv[yIndex++] = (byte) (Y < 0 ? 0 : (Y > 255 ? 255 : Y));

                // U and V are sampled once for every 2x2 block
                if (j % 2 == 0 && i % 2 == 0) {
                    int U = (int) (-0.14713 * R - 0.28886 * G + 0.436 * B + 128);
                    // Red example continued: U = 128 - 37.5 truncates to 90, and V = 128 + 156.8
                    // truncates to 284, which the clamp below turns into 255.
                    int V = (int) (0.615 * R - 0.51499 * G - 0.10001 * B + 128);

                    yuv[uvIndex++] = (byte) (U < 0 ? 0 : (U > 255 ? 255 : U));
                    yuv[uvIndex++] = (byte) (V < 0 ? 0 : (V > 255 ? 255 : V));
                }
            }
        }
    }


    /**
     * 将Bitmap转换为YUV420P(I420)格式的byte数组
     *
     * @param bitmap 输入的Bitmap对象
     * @return YUV420P格式的byte数组
     */
    public static byte[] bitmapToYuv420P(Bitmap bitmap) {
        // Null throws here, whereas toArgbBytes returns null.
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap cannot be null");
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 确保宽度和高度都是偶数对齐的（UV通道需要偶数宽高）
        width = width % 2 == 0 ? width : width - 1;
        height = height % 2 == 0 ? height : height - 1;

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // I420的完整大小：Y通道 + U通道 + V通道（1/4大小）
        int ySize = width * height;
        int uSize = width * height / 4;
        int vSize = width * height / 4;
        // For 640x480 the buffer is 307200 + 76800 + 76800 = 460800 bytes.
        byte[] yuv420p = new byte[ySize + uSize + vSize];

        encodeYUV420P(yuv420p, pixels, width, height);
        return yuv420p;
    }


    /**
     * 将Bitmap转换为NV12格式的byte数组
     *
     * @param bitmap 输入的Bitmap对象
     * @return NV12格式的byte数组
     */
    public static byte[] bitmapToNv12(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap cannot be null");
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 确保宽度和高度都是偶数对齐的（UV通道需要偶数宽高）
        width = width % 2 == 0 ? width : width - 1;
        // Same even cropping as bitmapToYuv420P, so the planar buffer below has the length
        // convertYUV420PtoNV12 checks for.
        height = height % 2 == 0 ? height : height - 1;

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // I420的完整大小：Y通道 + U通道 + V通道（1/4大小）
        int ySize = width * height;
        int uSize = width * height / 4;
        int vSize = width * height / 4;
        byte[] yuv420p = new byte[ySize + uSize + vSize];

        encodeYUV420P(yuv420p, pixels, width, height);

        return convertYUV420PtoNV12(yuv420p, width, height);
    }

    /**
     * 将YUV420P(I420)格式转换为NV21格式
     *
     * @param yuv420pData YUV420P格式的byte数组
     * @param width       图像宽度
     * @param height      图像高度
     * @return NV21格式的byte数组，如果输入无效则返回null
     */
    private static byte[] convertYUV420PtoNV21(byte[] yuv420pData, int width, int height) {
        // The expected length assumes even width and height. With odd sizes the halves round down,
        // the length usually differs, and the method logs and returns null.
        int yuv420pDataLen = width * height + width / 2 * (height / 2) * 2;
        // 检查输入数据长度
        if (yuv420pData.length != yuv420pDataLen) {
            LogUtils.e("\u8f93\u5165\u6570\u636e\u957f\u5ea6\u4e0d\u6b63\u786e\uff0c\u9884\u671f: " + yuv420pDataLen + ", \u5b9e\u9645: " + yuv420pData.length);
            return null;
        }

        int ySize = width * height;
        int uvSize = width / 2 * (height / 2);
        byte[] nv21Data = new byte[yuv420pDataLen];

        // 复制Y分量（亮度）
        System.arraycopy(yuv420pData, 0, nv21Data, 0, ySize);

        // 将UV从平面格式转换为交错格式（NV21格式）
        // 在NV21中，UV交错，顺序是V,U
        for (int i = 0; i < uvSize; i++) {
            // In the source, U starts at ySize and V at ySize+uvSize. For each chroma sample i,
            // NV21 writes V first and U second.
            nv21Data[ySize + i * 2] = yuv420pData[ySize + uvSize + i];     // V
            nv21Data[ySize + i * 2 + 1] = yuv420pData[ySize + i];         // U
        }
        return nv21Data;
    }


    /**
     * 将YUV420P(I420)格式转换为NV12格式
     *
     * @param yuv420pData YUV420P格式的byte数组
     * @param width       图像宽度
     * @param height      图像高度
     * @return NV12格式的byte数组，如果输入无效则返回null
     */
    private static byte[] convertYUV420PtoNV12(byte[] yuv420pData, int width, int height) {
        // Same length rule as the NV21 version: even sizes pass, and a mismatch logs and returns
        // null.
        int yuv420pDataLen = width * height + width / 2 * (height / 2) * 2;
        // 检查输入数据长度
        if (yuv420pData.length != yuv420pDataLen) {
            LogUtils.e("\u8f93\u5165\u6570\u636e\u957f\u5ea6\u4e0d\u5339\u914d\uff0c\u9884\u671f: " + yuv420pDataLen + ", \u5b9e\u9645: " + yuv420pData.length);
            return null;
        }

        int ySize = width * height;
        int uvSize = width / 2 * (height / 2);
        byte[] nv12Data = new byte[yuv420pDataLen];

        // 复制Y分量（亮度）
        System.arraycopy(yuv420pData, 0, nv12Data, 0, ySize);

        // 将UV从平面格式转换为交错格式（NV12格式）
        // 在NV12中，UV交错，顺序是U,V
        for (int i = 0; i < uvSize; i++) {
            // Same walk as the NV21 version, but U is written before V.
            nv12Data[ySize + i * 2] = yuv420pData[ySize + i];              // U
            nv12Data[ySize + i * 2 + 1] = yuv420pData[ySize + uvSize + i]; // V
        }

        return nv12Data;
    }

    /**
     * Works in place and returns the same array. It swaps each adjacent byte pair in the ySize/2
     * bytes after the Y plane, which turns interleaved U,V pairs into V,U pairs. An exception from
     * an index past the end stops the loop.
     */
    private static byte[] Yuv420PToNv21(byte[] data, int imageWidth, int imageHeight) {
        int ySize = imageWidth * imageHeight;
        //u,v互换
        for (int j = 0; j < (ySize / 2); j += 2) {
            try {
                byte tmp = data[ySize + j];

                data[ySize + j] = data[ySize + j + 1];
                data[ySize + j + 1] = tmp;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return data;
    }


    /**
     * 将像素数组编码为YUV420P格式
     *
     * @param yuv420p 输出的YUV420P字节数组
     * @param argb    输入的ARGB像素数组
     * @param width   图像宽度
     * @param height  图像高度
     */
    private static void encodeYUV420P(byte[] yuv420p, int[] argb, int width, int height) {
        // Y通道索引
        int yIndex = 0;

        // U通道起始索引
        int uIndex = width * height;

        // V通道起始索引（在U通道之后）
        int vIndex = uIndex + (width * height) / 4;

        // 像素索引
        int index = 0;

        // 遍历每个像素
        for (int j = 0; j < height; j++) {
            // index advances once per (j, i) step, matching the row-contiguous layout from
            // getPixels.
            for (int i = 0; i < width; i++) {
                // 提取ARGB分量
                int a = (argb[index] & 0xff000000) >> 24; // 透明通道
                int r = (argb[index] & 0xff0000) >> 16;   // 红
                int g = (argb[index] & 0xff00) >> 8;      // 绿
                int b = (argb[index] & 0xff) >> 0;        // 蓝

                // 计算Y、U、V值（使用标准YUV转换公式）
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                // 确保值在0-255范围内
                y = Math.max(0, Math.min(y, 255));
                u = Math.max(0, Math.min(u, 255));
                v = Math.max(0, Math.min(v, 255));

                // 存储Y分量
                yuv420p[yIndex++] = (byte) y;

                // 存储U和V分量（每2x2块一个）
                if ((j % 2 == 0) && (i % 2 == 0)) {
                    yuv420p[uIndex++] = (byte) u;
                    yuv420p[vIndex++] = (byte) v;
                }

                // 移动到下一个像素
                index++;
            }
        }
    }
}
