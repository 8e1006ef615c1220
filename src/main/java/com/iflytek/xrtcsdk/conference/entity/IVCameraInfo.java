/*
 * Gathers capabilities for one camera index into flat int arrays. It uses the legacy Camera API
 * for the camera count, facing and orientation, and Camera2 characteristics for frame-rate ranges,
 * output formats and output sizes. Paired values are flattened as consecutive entries, for example
 * [w0, h0, w1, h1]. The static helpers do the flattening. GetCameraInfo is the entry point and
 * returns null for an out-of-range index.
 */
package com.iflytek.xrtcsdk.conference.entity;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import com.iflytek.xrtcsdk.basic.IXCoolVideoSDK;
import com.iflytek.xrtcsdk.basic.log.IXLog;

import java.util.ArrayList;
import java.util.List;

public class IVCameraInfo {

    public int facing;
    public int orient;
    public int[] supportedFps1000;
    public int[] supportedFormat;
    public int[] supportedSize;

    /**
     * This flattens sizes into width/height pairs; for example, 640x480 then 1280x720 gives [640,
     * 480, 1280, 720]. An empty list gives an empty array.
     */
    public static int[] CameraSizeListToIntArray(java.util.List<Camera.Size> list) {
        int[] array = new int[list.size()*2];
        int cnt = 0;
        for (Camera.Size entity: list) {
            array[cnt++] = entity.width;
            array[cnt++] = entity.height;
        }
        return array;
    }

    public static int GetCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public static IVCameraInfo GetCameraInfo(int index) {
        // The range check uses the legacy camera count; for example, with 2 cameras, index 2 or -1
        // returns null.
        if (index < 0 || index >= GetCameraCount()) {
            return null;
        }
        IVCameraInfo pjci = new IVCameraInfo();
        Camera.CameraInfo ci = new Camera.CameraInfo();
        Camera.getCameraInfo(index, ci);
        pjci.facing = ci.facing;
        pjci.orient = ci.orientation;
        IXLog.d("IVCameraInfo", "pjci.orient:" + pjci.orient);
        CameraManager manager = (CameraManager)IXCoolVideoSDK.getContext().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = null;
        try {
            // The Camera2 id is the index written in decimal, so index 1 looks up "1". Any
            // exception from the lookup is rethrown unchanged through sneakyThrow without being
            // declared.
            characteristics = manager.getCameraCharacteristics(Integer.toString(index));
        } catch (final Exception ex) {
            throw sneakyThrow(ex);
        }
        final Range<Integer>[] supportedFpsRanges =
                characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        // Asserts run only when assertions are enabled. Without them, a null array fails with
        // NullPointerException at length on the next line.
        assert supportedFpsRanges != null;
        int k = 0;
        // Each range takes two slots, lower then upper; for example, ranges [15,30] and [30,30]
        // give [15, 30, 30, 30].
        pjci.supportedFps1000 = new int[supportedFpsRanges.length * 2];
        for (final Range<Integer> range : supportedFpsRanges) {
            pjci.supportedFps1000[k++] = range.getLower();
            pjci.supportedFps1000[k++] = range.getUpper();
            IXLog.d("IVCameraInfo", "pjci.orient22267: " + range.getLower() + " " + range.getUpper());
        }
        final StreamConfigurationMap configurationMap =
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        assert configurationMap != null;
        int[] supportedFormats = configurationMap.getOutputFormats();
        pjci.supportedFormat = supportedFormats;
        for (int supportedFormat : supportedFormats) {
            IXLog.d("IVCameraInfo", "Support format: " + supportedFormat);
        }
        List<Integer> infoSize = new ArrayList<>();
        // Sizes from all formats are appended in format order with no de-duplication, so a size
        // supported by three formats appears three times.
        for (int supportedFormat : supportedFormats) {
            final Size[] sizes = configurationMap.getOutputSizes(supportedFormat);
            for (final Size size : sizes) {
                infoSize.add(size.getWidth());
                infoSize.add(size.getHeight());
                IXLog.d("IVCameraInfo", "SupportedSize1: " + size.getWidth() + " " + size.getHeight());
            }
        }
        pjci.supportedSize = IntegerListToIntArray(infoSize);
        return pjci;
    }

    /**
     * Only the first two elements of each int[] are copied. A shorter array throws
     * ArrayIndexOutOfBoundsException, and extra elements are dropped.
     */
    public static int[] IntArrayListToIntArray(java.util.List<int[]> list) {
        int[] array = new int[list.size()*2];
        int cnt = 0;
        for (int[] entity: list) {
            array[cnt++] = entity[0];
            array[cnt++] = entity[1];
        }
        return array;
    }

    public static int[] IntegerListToIntArray(java.util.List<Integer> list) {
        int[] array = new int[list.size()];
        int cnt = 0;
        for (Integer entity: list) {
            // Auto-unboxing means a null element throws NullPointerException.
            array[cnt++] = entity;
        }
        return array;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(ex)" so the compiler
        // treats the path as ending.
        throw (T) thrown;
    }
}
