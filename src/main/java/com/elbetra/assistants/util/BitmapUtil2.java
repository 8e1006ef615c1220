package com.elbetra.assistants.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zxing.encoding.QrCodeUtils;

/**
 * Bitmaps for share pictures.
 */
public class BitmapUtil2 {

    /** A size x size QR code of content, black on a transparent ground; null when it can't be made. */
    public static Bitmap createTranslucentQrCode(String content, int size) {
        Bitmap qr = QrCodeUtils.createQRCode(content, size);
        if (qr == null) {
            return null;
        }
        int w = qr.getWidth();
        int h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == Color.WHITE) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
