/* Stand-in for the Meishe NvEffectKit utilities (com.veltatix.nveffectkit.utils.Utils): camera buffer orientation and
   an NV21 frame to Bitmap. */
package com.veltatix.nveffectkit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class Utils {
    /** the rotation that brings the camera buffer upright for the device orientation */
    public static int calcPreviewBufferPhysicalOrientation(Context context, int cameraOrientation, int deviceOrientation, boolean frontCamera) {
        int rotation = frontCamera ? (cameraOrientation + deviceOrientation) % 360 : (cameraOrientation - deviceOrientation + 360) % 360;
        return (rotation + 360) % 360;
    }

    public static Bitmap getBitmapImageFromYUV(byte[] data, int width, int height) {
        if (data == null) return null;
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
    }
}
