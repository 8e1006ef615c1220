package com.elbetra.assistants.utils.fileutil;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Cutting a picture into a grid of tiles and saving the tiles to the gallery (for posting a picture
 * as a grid on Douyin or WeChat Moments).
 */
public class FileUtils {

    /** A path in a folder (e.g. "image/") of the app's own folder; the folder is created. */
    public static String getPath(String dir, String name) {
        return new File(FileConfig.getFileDir(dir), name).getPath();
    }

    /**
     * Cuts bitmap into hNum tiles across and vNum tiles down, of equal size, in reading order (left
     * to right, then top to bottom).
     */
    public static List<Bitmap> doSlice(Bitmap bitmap, int hNum, int vNum) {
        List<Bitmap> tiles = new ArrayList<>();
        if (bitmap == null || hNum <= 0 || vNum <= 0) {
            return tiles;
        }
        int w = bitmap.getWidth() / hNum;
        int h = bitmap.getHeight() / vNum;
        if (w <= 0 || h <= 0) {
            return tiles;
        }
        for (int row = 0; row < vNum; row++) {
            for (int col = 0; col < hNum; col++) {
                tiles.add(Bitmap.createBitmap(bitmap, col * w, row * h, w, h));
            }
        }
        return tiles;
    }

    /** Saves the tiles in order to the gallery, each as a PNG in the shared folder first. */
    public static void saveSlice(List<Bitmap> bitmaps) {
        if (bitmaps == null) {
            return;
        }
        long time = System.currentTimeMillis();
        for (int i = 0; i < bitmaps.size(); i++) {
            String path = FileConfig.createSdFilePath(FileConfig.DIR_SHARE, "slice-" + time + "-" + (i + 1) + ".png");
            if (FileConfig.saveBitmap(path, bitmaps.get(i))) {
                FileConfig.insertImageToMediaStore(path);
            }
        }
    }
}
