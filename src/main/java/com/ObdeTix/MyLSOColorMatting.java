/*
 * Drives native colour-key matting on GPU textures through a handle from LSOColorNative. The first
 * construction copies four asset files into the app's files directory and registers their paths
 * once per process. The constructor then creates and sets up a model handle and applies the
 * matting type, which also reapplies the current level. Most other methods forward a setting or
 * query to native code with that handle. Java keeps only the type, the level and the yellow-hold
 * state. renderOnGPU matts one texture per frame, and releaseOnGPU frees the handle.
 */
package com.ObdeTix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Range;

import com.ObdeTix.box.LSOColorNative;
import com.ObdeTix.box.LSOGreenMattingType;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.FileHelper;
import com.lansosdk.box.BridaTixLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class MyLSOColorMatting {
    private long modelHandle = 0;
    /**
     * Kept on the Java side so isYellowHold and setYellowHoldEnable can test the type without a
     * native query.
     */
    private LSOGreenMattingType mattingType;
    private boolean yellowHoldEnabled = false;
    /**
     * The green min threshold in effect before yellow hold was switched on; it is written back
     * when hold is switched off.
     */
    private float yellowHoldSavedGreenMin;
    /**
     * This is static, so once the asset copy and model path loading succeed they do not run again
     * in the process, for any instance.
     */
    private static boolean isInitSO = false;

    /**
     * Seeded from the native default and pushed to native again each time setMattingType runs.
     */
    private int levelPercent=LSOColorNative.getGreenMattingDefaultLevel();


    public MyLSOColorMatting(LSOGreenMattingType type) {
        if (!isInitSO) {
            // Skipped once the static flag is set by an earlier successful or in-progress
            // initialisation.
            initSO(BridaTixLib.getContext());
        }
        mattingType =type;
        // The handle is created and given its second setup step before any type or level is
        // applied.
        modelHandle = LSOColorNative.setupModel();
        LSOColorNative.setupModel2(modelHandle);

        // Applies the type, and through it the current levelPercent, to the new handle.
        setMattingType(mattingType);
    }

    public MyLSOColorMatting() {
        this(LSOGreenMattingType.NONE);
    }

    public static void initSO(Context ctx) {
        if (isInitSO) {
            return;
        }

        // The flag is set before copying and cleared again if any copy fails, so a later call
        // retries.
        isInitSO = true;
        // Each copy returns the file path, or null if the copy failed.
        String p1 = debugCopyAssets(ctx,"gm10317A.dataModel");
        String p2 = debugCopyAssets(ctx,"gm20317.so");
        String p3 = debugCopyAssets(ctx,"gm30317.so");
        String p4 = debugCopyAssets(ctx,"gm10317B.dataModel");

        // Any failed copy clears the flag, so the next constructor or initSO call retries. Files
        // already copied are kept, and debugCopyAssets returns their existing paths without
        // copying again.
        if (p1 == null || p2 == null || p3 == null || p4 == null) {
            isInitSO = false;
            return;
        }

        // The paths are passed in this order.
        LSOColorNative.loadModelPath(p1, p2, p3, p4);

    }

    public int renderOnGPU(int texId, int width, int height) {
        // Returns the texture id produced by native code for this frame.
        return LSOColorNative.mattingOneFrame(modelHandle, width, height, texId);
    }

    public void setBackGroundPicturePath(String file) {

        if (FileHelper.fileExist(file)) {
            Bitmap b = BitmapFactory.decodeFile(file);
            if (b != null) {
                // Sized at 4 bytes per pixel; a 1280x720 picture needs 3,686,400 bytes.
                byte[] data = new byte[b.getWidth() * b.getHeight() * 4];
                b.copyPixelsToBuffer(ByteBuffer.wrap(data));
                LSOColorNative.setBackGroundARGB(modelHandle, b.getWidth(), b.getHeight(), data);
                b.recycle();
            }
        } else {
            LSOLog.e("setBackGroundPicturePath error. path not exist " + file);
        }
    }

    /**
     * 设置 抠图级别。
     */
    public void setLevelPercent(int value) {
        // Native code is updated first, then the cached value that setMattingType reapplies.
        LSOColorNative.setMattingLevel(modelHandle,value);
        levelPercent = value;
    }

    public int getLevelPercent() {
        return levelPercent;
    }

    public void setUsingHardWareAlg(boolean set) {
        LSOColorNative.setUsingHardWareAlg(modelHandle,set);
    }

    public void setHardWareSpillEnable(boolean enable) {
        LSOColorNative.setHardWareSpillEnable(modelHandle,enable);
    }

    public void setHardWareSimilarityPercent(float percent) {
        LSOColorNative.setHardWareSimilarityPercent(modelHandle,percent);
    }

    public float getHardWareSimilarityPercent() {
        return LSOColorNative.getHardWareSimilarityPercent(modelHandle);
    }

    public void setHardWareSmoothnessPercent(float percent) {
        LSOColorNative.setHardWareSmoothnessPercent(modelHandle,percent);
    }

    public float getHardWareSmoothnessPercent() {
        return LSOColorNative.getHardWareSmoothnessPercent(modelHandle);
    }

    public void setGreenMattingProtectRect(float left, float top, float right, float bottom) {
        LSOColorNative.setMattingHoldRectPercent(modelHandle, left,top,right,bottom);
    }

    public void cancelGreenMattingProtectRect() {
        // An all-zero rectangle is passed to native code to clear the protected area.
        setGreenMattingProtectRect(0, 0, 0, 0);
    }

    public int getGreenMattingDefaultLevel() {
        return LSOColorNative.greenMattingLevelDefault();
    }

    /**
     * android.util.Range throws IllegalArgumentException if the native start is greater than the
     * end.
     */
    public Range<Float> getMattingGreenMinThresholdRange() {
        return new Range<>(LSOColorNative.getGreenMinStart(), LSOColorNative.getGreenMinEnd());
    }

    public Range<Float> getMattingGreenMaxThresholdRange() {
        return new Range<>(LSOColorNative.getGreenMaxStart(), LSOColorNative.getGreenMaxEnd());
    }

    public Range<Float> getMattingBlueMinThresholdRange() {
        return new Range<>(LSOColorNative.getBlueMinStart(), LSOColorNative.getBlueMinEnd());
    }

    public Range<Float> getMattingBlueMaxThresholdRange() {
        return new Range<>(LSOColorNative.getBlueMaxStart(), LSOColorNative.getBlueMaxEnd());
    }

    public Range<Float> getMattingRedMinThresholdRange() {
        return new Range<>(LSOColorNative.getRedMinStart(), LSOColorNative.getRedMinEnd());
    }

    public Range<Float> getMattingRedMaxThresholdRange() {
        return new Range<>(LSOColorNative.getRedMaxStart(), LSOColorNative.getRedMaxEnd());
    }


    public void setMattingGreenMinThreshold(float greenMininum) {
        LSOColorNative.setGreenMinThreshold(modelHandle, greenMininum);
    }

    public boolean isYellowHold() {
        return mattingType == LSOGreenMattingType.GREEN_MATTING && yellowHoldEnabled;
    }

    /**
     * Ignored for types other than GREEN_MATTING. For green, enabling sets the green min threshold
     * to 80, replacing any value set through setMattingGreenMinThreshold; disabling restores the
     * value held before enabling.
     */
    public void setYellowHoldEnable(boolean isEnabled) {
        if(mattingType == LSOGreenMattingType.GREEN_MATTING){
            if (isEnabled) {
                if (!yellowHoldEnabled) {
                    // Saves the current value only on the first enable. For example, with min 50,
                    // enabling sets 80 and saves 50. Enabling again keeps 50 saved, and disabling
                    // restores 50.
                    yellowHoldSavedGreenMin = LSOColorNative.getGreenMinThreshold(modelHandle);
                }
                LSOColorNative.setGreenMinThreshold(modelHandle, 80);
            } else if (yellowHoldEnabled) {
                LSOColorNative.setGreenMinThreshold(modelHandle, yellowHoldSavedGreenMin);
            }
            yellowHoldEnabled =isEnabled;
        }
    }

    public float getMattingGreenMinThreshold() {
        return LSOColorNative.getGreenMinThreshold(modelHandle);
    }

    public void setMattingGreenMaxThreshold(float greenMaxState) {
        LSOColorNative.setGreenMaxThreshold(modelHandle, greenMaxState);
    }

    public float getMattingGreenMaxThreshold() {
        return LSOColorNative.getGreenMaxThreshold(modelHandle);
    }

    public float getMattingGreenMaxThresholdDefault() {
        return LSOColorNative.getGreenMaxDefault();
    }

    public void setMattingBlueMinThreshold(float blueMininum) {
        LSOColorNative.setBlueMinThreshold(modelHandle, blueMininum);
    }

    public float getMattingBlueMinThreshold() {
       return LSOColorNative.getBlueMinThreshold(modelHandle);
    }

    public void setMattingBlueMaxThreshold(float blueMaxState) {
        LSOColorNative.setBlueMaxThreshold(modelHandle, blueMaxState);
    }

    public float getMattingBlueMaxThreshold() {
        return LSOColorNative.getBlueMaxThreshold(modelHandle);
    }


    public void setMattingRedMinThreshold(float redMininum) {
        LSOColorNative.setRedMinThreshold(modelHandle, redMininum);
    }

    public float getMattingRedMinThreshold() {
        return LSOColorNative.getRedMinThreshold(modelHandle);
    }

    public void setMattingRedMaxThreshold(float redMaxState) {
        LSOColorNative.setRedMaxThreshold(modelHandle, redMaxState);
    }

    public float getMattingRedMaxThreshold() {

        return LSOColorNative.getRedMaxThreshold(modelHandle);
    }

    public float getMattingRedMaxThresholdDefault() {
        return LSOColorNative.getRedMaxDefault();
    }

    public float getMattingBlueMaxThresholdDefault() {
        return LSOColorNative.getBlueMaxDefault();
    }

    public float getMattingGreenMinThresholdDefault() {
       return LSOColorNative.getGreenMinDefault();
    }

    public float getMattingRedMinThresholdDefault() {
        return LSOColorNative.getRedMinDefault();
    }

    public float getMattingBlueMinThresholdDefault() {
        return LSOColorNative.getBlueMinDefault();
    }

    public static String debugCopyAssets(Context context, String assetsName) {
        String filePath = context.getFilesDir().getAbsolutePath() + "/" + assetsName;
        try {
            File file = new File(filePath);

            // An existing file is returned as is, without any size check.
            if (file.exists()) {
                return filePath;
            }
            try (InputStream is = context.getAssets().open(assetsName);
                 OutputStream os = new FileOutputStream(filePath)) {
                // Copies in 7168-byte chunks until read returns 0 or -1.
                byte[] buffer = new byte[7 * 1024];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    os.write(buffer, 0, count);
                }
            }
            return filePath;
        } catch (Exception e) {
            // Deletes any partly written file so the next call copies afresh; the method then
            // returns null.
            new File(filePath).delete();
            LSOLog.e("copy  asset error. " + assetsName);
        }
        return null;
    }


    /**
     * 设置 抠图的类型.
     */
    public void setMattingType(LSOGreenMattingType value) {
        mattingType = value;
        // The level is reapplied after the type changes so native code uses the cached
        // levelPercent with the new type.
        LSOColorNative.setGreenMattingType(modelHandle,value.value());
        setLevelPercent(levelPercent);
    }

    public LSOGreenMattingType getMattingType() {
        return mattingType;
    }


    public void releaseOnGPU() {

        // Zeroing the handle makes a second release a no-op.
        if(modelHandle!=0) {
            LSOColorNative.releaseModelOnGPU(modelHandle);
            modelHandle=0;
        }
    }
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Only logs; the native model is freed only through releaseOnGPU.
        LSOLog.i(this.getClass().getName() + " finalize...");
    }
}
