/*
 * Wraps a native matting library that is loaded on class init. initMatting passes model and
 * license file paths to native setup, and mattingFrame runs one RGBA frame and returns a byte
 * alpha mask. The frame size comes from TL1 and TL2, each called with serviceName. The buffers are
 * static, so all callers share them.
 */
package com.ObdeTix.box;

/**
 * AI抠图API.内部使用.
 */

public class LSOFastMattingAPI {

    static {
        System.loadLibrary("TenLineJniV2");
    }

    /**
     * Sized once, on the first mattingFrame call, as the product of the TL1 and TL2 values; a
     * later size change does not resize it.
     */
    private static int[] alphaInts;
    private static byte[] alphaBytes;
    private static String serviceName = "media.service";


    public static native int TL10();

    public static native int TL1(String context);

    public static native int TL2(String context);

    public static native int checkSupportGpu(String str1, String str2, String str3);

    public static int checkGpuSupport(String str1, String str2, String str3) {
        return checkSupportGpu(str1, str2, str3);
    }

    public static native int mattingOneFrame(byte[] paramArrayOfByte, int[] paramArrayOfInt);

    public static int getWidth() {
        return TL1(serviceName);
    }

    public static int getHeight() {
        return TL2(serviceName);
    }


    public static int initMatting(String modelFile, String modelFile1, String modelFile2, String licenseFile) {
        return TL8(modelFile, modelFile1, modelFile2, licenseFile, true);
    }

    public static native int TL8(String modelFile, String modelFile1, String modelFile2, String licenseFile, boolean jA);

    public static byte[] mattingFrame(byte[] rgbaBytes) throws Exception {
        if (alphaInts == null) {
            alphaInts = new int[TL1(serviceName) * TL2(serviceName)];
        }
        int i = mattingOneFrame(rgbaBytes, alphaInts);
        if (i > 0) {
            if (alphaBytes == null) {
                alphaBytes = new byte[alphaInts.length];
            }
            // Narrowing keeps the low 8 bits of each int, so 255 becomes the byte 0xFF (-1).
            for (int i1 = 0; i1 < alphaInts.length; i1++) {
                alphaBytes[i1] = (byte) alphaInts[i1];
            }

        } else {

            return null;
        }

        // The same static array is returned on each call, so its contents change with the next
        // frame.
        return alphaBytes;
    }

    public static int getStatus() {
        return TL10();
    }

}
