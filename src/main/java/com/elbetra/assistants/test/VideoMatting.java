/*
 * Copies three asset files into app storage, uses them to set up a green-screen matting engine
 * that works on RGBA frames, and runs the per-frame work on a background IO pool. Each
 * mattingVideo task takes a number from a shared counter. The task numbered 1 converts its NV21
 * frame to RGBA, then to YUV, then to a Bitmap, and saves it as a JPEG. The task numbered 10
 * initializes matting if needed and mattes that single frame, and all other tasks do nothing.
 */
package com.elbetra.assistants.test;

import android.graphics.Bitmap;

import com.ObdeTix.box.LSOGreenMattingRGBA;
import com.ObdeTix.box.LSOGreenMattingType;
import com.ObdeTix.box.LSORgbaToYuv;
import com.ObdeTix.box.decoder.LSONativeShaderLib;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.Nv21ToBitmap;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public class VideoMatting {

    private static final String TAG = "bridatix";

    private AtomicBoolean isInitVideoMatting = new AtomicBoolean();
    /**
     * Assets are copied while the instance is being built, so construction does disk I/O, and a
     * failed copy leaves its path null.
     */
    private final String path1 = copyAssets("gm10317A.dataModel");
    private final String path2 = copyAssets("gm20317.so");
    private final String path3 = copyAssets("gm30317.so");
    private final LSOGreenMattingRGBA mGreenMatting = new LSOGreenMattingRGBA();
    private volatile int count = 0;
	
    /**
     * Runs once; later calls return at the flag check.
     */
    public void init(int width, int height) {
        if(isInitVideoMatting.get()) return;
        mGreenMatting.initWithLicenseOnRGBA(path1, path2, path3, width, height);
        mGreenMatting.setMattingType(LSOGreenMattingType.GREEN_MATTING);
        isInitVideoMatting.set(true);
    }

    public boolean isInitMatting(){
        return this.isInitVideoMatting.get();
    }

    /**
     * Returns the existing path if a non-empty file is already there. Otherwise it streams the
     * asset into a ".tmp" sibling and renames it, so a partial copy never appears under the final
     * name. It returns null if opening, copying or renaming fails.
     */
    public String copyAssets(String assetsName) {

        String dest = MyApp.getContext().getFilesDir().getAbsolutePath() + "/" + assetsName;
        File file = new File(dest);
        if (file.exists() && file.length() > 0) {
            return dest;
        }

        try {

            File tmp = new File(dest + ".tmp");
            try (InputStream is = MyApp.getContext().getAssets().open(assetsName);
                 FileOutputStream fos = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[7 * 1024];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
            }
            if (!tmp.renameTo(file)) {
                return null;
            }
            return dest;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void mattingVideo(@NotNull byte[] data, int width, int height, int frameCount, long presentationTimeUs) {
        LogUtils.e(TAG, "mattingVideo before " + width + " , " + height + " , " + frameCount + " , " + Thread.currentThread());
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                // The lock gives each task a distinct number. Numbers are taken when tasks run,
                // not when they are submitted, so on the pool they may not follow frame order.
                final int c;
                synchronized (VideoMatting.this) {
                    c = count++;
                }
                if(c == 1) {

                    // RGBA needs 4 bytes per pixel; for example, 1280 x 720 gives 3,686,400 bytes.
                    byte[] rgb = new byte[width * height * 4];
                    LSONativeShaderLib.nv21ToRGBA(data, rgb, width, height);
                    LSORgbaToYuv lsoRgbaToYuv = new LSORgbaToYuv();
                    byte[] yuvByte = lsoRgbaToYuv.pushRgba(rgb, width, height);
                    Bitmap bitmap = Nv21ToBitmap.nv21ToBitmap(yuvByte, width, height); //NV21转bitmap
                    if (bitmap != null) {
                        File file = FileConfig.createSdFile(FileConfig.DIR_BG, "matting原始图.jpg");
                        FileConfig.saveBitmap(file.getPath(), bitmap);
                        LogUtils.e(TAG, "mattingVideo  bitmap->" + bitmap + " , " + bitmap.getByteCount() + " , \nfile -> " + file.exists() + " , " + file.length());
                    } else {
                        LogUtils.e(TAG, "mattingVideo bitmap is null " + bitmap);
                    }

                } else if(c == 10) {
                    // The engine is initialized lazily, using the size of the frame that reaches
                    // this branch.
                    if(!isInitVideoMatting.get()) init(width, height);
                    byte[] rgb = new byte[width * height * 4];
                    byte[] desc = new byte[width * height * 4];
                    LSONativeShaderLib.nv21ToRGBA(data, rgb, width, height);
                    mGreenMatting.mattingOneFrameOnRGBA(rgb, desc);
                }
            }
        });
    }
}
