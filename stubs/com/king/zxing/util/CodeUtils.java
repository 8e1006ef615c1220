/* Stand-in for ZXingLite 2.x (com.king.zxing): QR codes made and read for real with the served zxing core. */
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.zxing.encoding.QrCodeUtils;

public final class CodeUtils {
    private CodeUtils() {
    }

    /** A QR code of the content, heightPix square, with the logo (if any) drawn in its centre at 1/5 size. */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo) {
        Bitmap qr = QrCodeUtils.createQRCode(content, heightPix);
        if (qr == null || logo == null) return qr;
        Bitmap out = qr.copy(Bitmap.Config.ARGB_8888, true);
        int size = heightPix / 5;
        Bitmap l = Bitmap.createScaledBitmap(logo, size, size, true);
        new Canvas(out).drawBitmap(l, (out.getWidth() - size) / 2f, (out.getHeight() - size) / 2f, null);
        return out;
    }

    public static Bitmap createQRCode(String content, int heightPix) {
        return createQRCode(content, heightPix, null);
    }

    public static String parseQRCode(String bitmapPath) {
        return QrCodeUtils.parseQRCode(bitmapPath);
    }

    public static String parseCode(Bitmap bitmap) {
        return QrCodeUtils.parseCode(bitmap);
    }
}
