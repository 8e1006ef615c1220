/*
 * Camera2 helpers for a capture pipeline. They find a front or back camera id, compute the
 * rotation for sensor frames from the display rotation, pick a listed output size close to a
 * requested one, compute a sensor crop rectangle for digital zoom, and copy an Image's YUV planes
 * into one packed byte array. getDisPlayRotation supplies the rotation that
 * getCameraFrameOrientation takes, and getCameraId gives the id whose CameraCharacteristics
 * getCameraFrameOrientation and getZoomRect read. All methods are static and share no state.
 */
package com.iflytek.xrtcsdk.basic.util;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import com.iflytek.xrtcsdk.basic.log.IXLog;

import java.nio.ByteBuffer;

/**
 * 摄像头工具类
 */
public class IXCameraUtils {
    public static final String TAG = "IXCameraUtils";

    /**
     * 根据相机摄像头方向 及旋转角度获取角度
     *
     * @param displayOrientation 从摄像头头顶向底部看，手机当前的旋转角度
     * @param camCharacteristics 相机Characteristics
     * @return 从摄像头底部向头顶看，手机当前的旋转角度
     */
    public static int getCameraFrameOrientation(final int displayOrientation,
                                                CameraCharacteristics camCharacteristics) {
        // Maps the Surface rotation to its opposite angle (ROTATION_90 to 270, ROTATION_270 to
        // 90), then combines it with SENSOR_ORIENTATION: a front lens subtracts, a back lens adds,
        // and both wrap into 0..359. Example: front sensor 270 with ROTATION_90 gives (270 - 270 +
        // 360) % 360 = 0, and back sensor 90 with ROTATION_90 gives (90 + 270) % 360 = 0. Without
        // characteristics it returns 0.
        if(camCharacteristics == null) {
            return 0;
        }

        int degrees = 0;
        switch (displayOrientation) {
            case Surface.ROTATION_90:
                degrees = 270;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 90;
                break;
            default:
                degrees = 0;
                break;
        }

        final int camOrientation = camCharacteristics.get(
                CameraCharacteristics.SENSOR_ORIENTATION);

        IXLog.d(TAG, "getCameraFrameOrientation displayOrientation: " + displayOrientation
                + "  camOrientation:" + camOrientation);
        // round to a multiple of 90º by format degrees to a number between 0 and 360
        // and then divides it by 90
        degrees = (degrees + 45) / 90 * 90;
        Integer facing = camCharacteristics.get(CameraCharacteristics.LENS_FACING);
        // The +360 keeps the front-lens difference non-negative before the modulo.
        degrees = facing == CameraCharacteristics.LENS_FACING_FRONT ?
                (camOrientation - degrees + 360) % 360 : (camOrientation + degrees) % 360;

        IXLog.i(TAG, "getCameraFrameOrientation dataOrientation: " + degrees);

        return degrees;
    }

    /**
     * The target is first turned to landscape, so 720x1280 is treated as 1280x720, and the listed
     * sizes are compared as given. An exact match wins at once, then the closest width with the
     * same ratio, then the closest width with any other ratio.
     */
    public static Size getBestMatchSize(Size[] mSizeMap,int targetWidth, int targetHeight){
        IXLog.d(TAG, "getBestPreviewSize targetWidth: " +targetWidth+ " targetHeight:" +targetHeight);
        Size bestSize = null;
        if (targetHeight > targetWidth) {
            int temp = targetHeight;
            targetHeight = targetWidth;
            targetWidth = temp;
        }
        float targetRatio = (float) targetWidth / (float) targetHeight;
        float minWidthDif = -1;
        for (Size size : mSizeMap) {
            if (targetWidth == size.getWidth() && targetHeight == size.getHeight()) {
                return size;
            }
        }
        //宽高比与目标相同的分辨率中，取宽度最接近的
        for (Size size : mSizeMap) {
            float ratio = 1.0f * size.getWidth() / size.getHeight();
            float ratioDif = Math.abs(ratio - targetRatio);
            if (ratioDif == 0.0F) {
                float widthDif = Math.abs(size.getWidth() - targetWidth);
                if (minWidthDif == -1) {
                    minWidthDif = widthDif;
                }
                if (widthDif <= minWidthDif) {
                    minWidthDif = widthDif;
                    bestSize = size;
                }
            }
        }
        if (bestSize != null) {
            IXLog.d(TAG, "getBestPreview "+"sameRatio width: " +bestSize.getWidth()+ " height:" +bestSize.getHeight());
            return bestSize;
        }
        //宽高比与目标不同的分辨率中，取宽度最接近的
        for (Size size : mSizeMap) {
            float ratio = 1.0f * size.getWidth() / size.getHeight();
            float ratioDif = Math.abs(ratio - targetRatio);
            if (ratioDif > 0.0F) {
                float widthDif = Math.abs(size.getWidth() - targetWidth);
                if (minWidthDif == -1) {
                    minWidthDif = widthDif;
                }
                if (bestSize == null || widthDif < minWidthDif) {
                    minWidthDif = widthDif;
                    bestSize = size;
                }
            }
        }

        if (bestSize != null){
            IXLog.d(TAG, "getBestPreview "+"difRatio width: " +bestSize.getWidth()+ " height:" +bestSize.getHeight());
            return bestSize;
        }

        // Reached only with an empty size array; it returns the landscape-normalised target, which
        // is not taken from the list.
        return new Size(targetWidth,targetHeight);
    }

    /**
     * 获取displayRotation
     *
     * @param context
     * @return
     */
    public static int getDisPlayRotation(Context context) {
        // Returns the default display's Surface.ROTATION_* value. It falls back to 0 for a null
        // context or for any exception during the lookup.
        int displayOrientation = 0;

        if (context ==null) {
            return displayOrientation;
        }
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            displayOrientation = wm.getDefaultDisplay().getRotation();
        } catch (Exception e) {
        }

        IXLog.i(TAG, "getDisPlayRotation displayOrientation: " + displayOrientation);

        return displayOrientation;
    }

    /**
     * 从Image中取出YUV数据，按format(YUV_420_888 / NV21)排列
     * @param image
     * @param format
     * @return
     */
    public static byte[] getDataFromImage(Image image, int format) {
        // Output puts the luma of the crop area first and chroma after it. YUV_420_888 gives
        // planar U then V, and NV21 gives interleaved V,U. It returns null for a null image, an
        // unsupported format or any exception.
        if (image == null) {
            IXLog.e(TAG, "getDataFromImage:image is null");
            return null;
        }
        if (format != ImageFormat.YUV_420_888&& format != ImageFormat.NV21) {
            IXLog.e(TAG, "getDataFromImage:nly support ImageFormat.YUV_420_888 and ImageFormat.NV21");
            return null;
        }
        byte[] data = null;
        try {
            Rect crop = image.getCropRect();
            int imageFormat = image.getFormat();
            int width = crop.width();
            int height = crop.height();
            Image.Plane[] planes = image.getPlanes();
            // The size uses the bits per pixel of the image's own format. A 12-bit 640x480 image
            // needs 640*480*12/8 = 460800 bytes, with Y taking the first 307200.
            data = new byte[width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8];
            // Scratch row for the strided copy path, sized by the luma row stride.
            byte[] rowData = new byte[planes[0].getRowStride()];

            int channelOffset = 0;
            int outputStride = 1;
            for (int i = 0; i < planes.length; i++) {
                switch (i) {
                    case 0:
                        channelOffset = 0;
                        outputStride = 1;
                        break;

                    case 1:
                        if (format == ImageFormat.YUV_420_888) {
                            // In planar output, U fills the region from w*h to w*h*1.25 and V
                            // (case 2) fills the last quarter; for 640x480 they start at 307200
                            // and 384000.
                            channelOffset = width * height;
                            outputStride = 1;
                        } else if (format == ImageFormat.NV21) {
                            //指向U
                            channelOffset = width * height + 1;
                            // NV21 stores V first: V bytes go to w*h, w*h+2, ... and U bytes to
                            // w*h+1, w*h+3, ..., and the stride of 2 leaves room for the other
                            // channel.
                            outputStride = 2;
                        }
                        break;

                    case 2:
                        if (format == ImageFormat.YUV_420_888) {
                            channelOffset = (int) (width * height * 1.25);
                            outputStride = 1;
                        } else if (format == ImageFormat.NV21) {
                            //指向V
                            channelOffset = width * height;
                            outputStride = 2;
                        }
                        break;
                }
                ByteBuffer buffer = planes[i].getBuffer();
                int rowStride = planes[i].getRowStride();
                int pixelStride = planes[i].getPixelStride();
                //每个通道的宽高可能跟字节数有关
                int shift = (i == 0) ? 0 : 1;
                // Chroma planes are half width and half height in 4:2:0, so planes 1 and 2 use
                // shift 1; 640x480 gives 320x240 chroma.
                int w = width >> shift;
                int h = height >> shift;
                // Starts at the crop's top-left corner within this plane, with the crop
                // coordinates scaled by the same shift.
                buffer.position(rowStride * (crop.top >> shift) + pixelStride * (crop.left >> shift));
                for (int row = 0; row < h; row++) {
                    // When both source and output bytes are contiguous, a whole row is copied in
                    // one bulk get.
                    int length = (pixelStride == 1 && outputStride == 1) ? w : w * pixelStride;
                    if (pixelStride == 1 && outputStride == 1) {
                        buffer.get(data, channelOffset, length);
                        channelOffset += length;
                    } else {
                        // Reads only up to the last wanted byte, (w - 1) * pixelStride + 1, so the
                        // last row does not read past a plane that omits trailing padding; every
                        // pixelStride-th byte is then taken. Example: w 320 and pixelStride 2 read
                        // 639 bytes.
                        length = (w - 1) * pixelStride + 1;
                        buffer.get(rowData, 0, length);
                        for (int col = 0; col < w; col++) {
                            data[channelOffset] = rowData[col * pixelStride];
                            channelOffset += outputStride;
                        }
                    }
                    // Skips the row padding to reach the next row. This is left out after the last
                    // row, because that position could exceed the buffer limit, which
                    // ByteBuffer.position rejects with an exception.
                    if (row < h - 1) {
                        buffer.position(buffer.position() + rowStride - length);
                    }
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "getDataFromImage: ", e);
            return null;
        }
        return data;
    }

    /**
     * Returns the id of the first camera, in CameraManager's list order, whose LENS_FACING matches
     * the request. It returns null when none matches or when any camera query throws.
     */
    public static String getCameraId(Context context, boolean frontCamera) {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(
                    Context.CAMERA_SERVICE);

            String[] cameraIdList = cameraManager.getCameraIdList();


            CameraCharacteristics cameraCharacteristics = null;

            for (String cameraId : cameraIdList) {
                cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                if (cameraCharacteristics == null) {
                    continue;
                }

                Integer facing = cameraCharacteristics.get(
                        CameraCharacteristics.LENS_FACING);
                if (frontCamera && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return cameraId;
                }
                if (!frontCamera && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return cameraId;
                }
            }
        } catch (Exception e) {
            IXLog.e(TAG, "getCameraId Exception: ", e);
        }

        return null;
    }

    /**
     *计算矩形范围，根据当前设置的放大倍数
     * @param characteristics
     * @param zoom
     * @param maxZoom
     * @return
     */
    public static Rect getZoomRect(CameraCharacteristics characteristics, float zoom, float maxZoom) {
        // The crop shrinks linearly from the full active array at zoom 1 to a centered
        // 1/maxZoom-sized box at maxZoom. Example: a 4000x3000 array with maxZoom 4 and zoom 2
        // gives diffWidth 1000, levelWidth 3000 and minWidth 3000*1/3/2 = 500; the heights give
        // 375, so the result is Rect(500, 375, 3500, 2625). Without characteristics it returns
        // null.
        if (characteristics != null) {
            Rect zoomRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            int diffWidth = (int) (zoomRect.width() / maxZoom);
            int diffHeight = (int) (zoomRect.height() / maxZoom);
            int levelWidth = (zoomRect.width() - diffWidth);
            int levelHeight = (zoomRect.height() - diffHeight);
            int minWidth = (int) (levelWidth * (zoom - 1) / (maxZoom - 1) / 2);
            int minHeight = (int) (levelHeight * (zoom - 1) / (maxZoom -1 ) / 2);
            return new Rect(minWidth,minHeight,zoomRect.width() - minWidth, zoomRect.height() - minHeight);
        }
        return null;
    }
}
