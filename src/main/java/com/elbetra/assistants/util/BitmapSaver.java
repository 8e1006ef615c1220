package com.elbetra.assistants.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zxing.encoding.QrCodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves pictures as JPEG files in the app's share folder: bitmaps drawn by a screen, or images
 * from URLs (or local paths) before they are shared, optionally with a QR code (the user's
 * invite link) drawn in the lower right corner.
 */
public class BitmapSaver {

    public interface SaveCallback {
        /** The saved files, in the order of the images; failed images are left out. */
        void onSaved(List<String> pathList);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Writes bitmap as JPEG named fileName into the share folder and returns its path. */
    public static String saveBitmap(String fileName, Bitmap bitmap) throws IOException {
        File file = FileConfig.createSdFile(FileConfig.DIR_SHARE, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    public void saveImages(Context context, List<String> urls, SaveCallback callback) {
        saveImages(context, urls, null, 0, callback);
    }

    /**
     * Saves each image (off the main thread); with qrContent given, a qrSize px QR code of it is
     * drawn on each. callback hears the saved paths on the main thread.
     */
    public void saveImages(Context context, List<String> urls, String qrContent, int qrSize, SaveCallback callback) {
        List<String> sources = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            Bitmap qr = qrContent == null || qrContent.isEmpty() ? null : QrCodeUtils.createQRCode(qrContent, qrSize);
            for (int i = 0; i < sources.size(); i++) {
                try {
                    Bitmap image = load(sources.get(i));
                    if (image == null) continue;
                    if (qr != null) {
                        Bitmap copy = image.copy(Bitmap.Config.ARGB_8888, true);
                        new Canvas(copy).drawBitmap(qr, copy.getWidth() - qr.getWidth(), copy.getHeight() - qr.getHeight(), null);
                        image = copy;
                    }
                    paths.add(saveBitmap("lm_img_" + System.currentTimeMillis() + "_" + i + ".jpg", image));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) callback.onSaved(paths);
            });
        }).start();
    }

    private static Bitmap load(String source) throws IOException {
        if (!FileConfig.isHttp(source)) {
            return BitmapFactory.decodeFile(source);
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(source).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return null;
            try (InputStream in = response.body().byteStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
