/*
 * Produces a cropped copy of part of a bitmap whose pixels are combined with a blurred mask. A
 * mask the size of rectF is painted black inside clipPath and inside an inset rectangle, blurred
 * with RenderScript, and then drawn over the matching crop of the original with a PorterDuff mode
 * picked from radius. The caller's clipPath is reset and left holding the inset rectangle.
 */
package com.elbetra.assistants.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.elbetra.assistants.utils.LogUtils;

public class BitmapFeathered {


    /**
     * 羽化图片
     *
     * @param rectF 相对于原图片的rect
     */
    public static Bitmap applyFeatheredMask(Context context, Bitmap originalBitmap, RectF rectF, Path clipPath, float radius) {
        // Output size comes from rectF, and the image is copied from rectF's area of the original.
        Bitmap maskedBitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        // The mask starts fully transparent; only the black shapes drawn below are opaque, and the
        // blur spreads their edges into a soft alpha ramp.
        Canvas canvas = new Canvas(maskedBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);


        canvas.drawPath(clipPath, paint);
        // src covers the whole mask and also serves as the destination rect when cropping and
        // compositing, so mask pixels line up one to one with the crop.
        Rect src = new Rect(0, 0, maskedBitmap.getWidth(), maskedBitmap.getHeight());

        // Example: radius 5 on a 200x100 mask gives inset 20, so the rectangle is
        // (20,20)-(180,80).
        float inset = radius * 4;
        RectF rect = new RectF(
                inset,
                inset,
                maskedBitmap.getWidth() - inset,
                maskedBitmap.getHeight() - inset
        );
        Rect dest = new Rect(
                (int) inset,
                (int) inset,
                (int) (maskedBitmap.getWidth() - inset),
                (int) (maskedBitmap.getHeight() - inset)
        );

        // 在遮罩上绘制内缩后的矩形区域
        clipPath.reset();
        clipPath.addRoundRect(rect, 0f, 0f, Path.Direction.CW);
        canvas.drawPath(clipPath, paint);


        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));


        // Input and output allocations both come from maskedBitmap, and copyTo writes the blurred
        // result back into it.
        Allocation tmpIn = Allocation.createFromBitmap(rs, maskedBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, maskedBitmap);
        try {
            blurScript.setRadius(radius);
            blurScript.setInput(tmpIn);
            blurScript.forEach(tmpOut);
            tmpOut.copyTo(maskedBitmap);
        } finally {
            // Releasing in finally frees the allocations, script and context even when the blur
            // throws.
            tmpIn.destroy();
            tmpOut.destroy();
            blurScript.destroy();
            rs.destroy();
        }

        Bitmap bitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        // Example: rectF (50,30)-(250,130) gives a 200x100 result showing the original's pixels
        // from (50,30) to (250,130); fractional edges are truncated by the int casts.
        canvas2.drawBitmap(originalBitmap, new Rect((int) rectF.left, (int) rectF.top,
                (int) rectF.left + src.width(), (int) rectF.top + src.height()), src, null);

        Paint pa = new Paint();
        // 混合模式随 radius 的取值切换
        PorterDuff.Mode mode = PorterDuff.Mode.DST_OUT;
        // Radius values other than the whole numbers 0 to 17, such as 2.5, keep DST_OUT, under
        // which opaque mask pixels erase the image and the blurred edge erases it partly.
        if (radius == 0) {
            mode = PorterDuff.Mode.CLEAR;
        } else if (radius == 1.0f) {
            mode = PorterDuff.Mode.SRC;
        } else if (radius == 2.0f) {
            mode = PorterDuff.Mode.DST;
        } else if (radius == 3) {
            mode = PorterDuff.Mode.SRC_OVER;
        } else if (radius == 4) {
            mode = PorterDuff.Mode.DST_OVER;
        } else if (radius == 5) {
            mode = PorterDuff.Mode.SRC_IN;
        } else if (radius == 6) {
            mode = PorterDuff.Mode.DST_IN;
        } else if (radius == 7) {
            mode = PorterDuff.Mode.SRC_OUT;
        } else if (radius == 8) {
            mode = PorterDuff.Mode.DST_OUT;
        } else if (radius == 9) {
            mode = PorterDuff.Mode.SRC_ATOP;
        } else if (radius == 10) {
            mode = PorterDuff.Mode.DST_ATOP;
        } else if (radius == 11) {
            mode = PorterDuff.Mode.XOR;
        } else if (radius == 12) {
            mode = PorterDuff.Mode.ADD;
        } else if (radius == 13) {
            mode = PorterDuff.Mode.MULTIPLY;
        } else if (radius == 14) {
            mode = PorterDuff.Mode.SCREEN;
        } else if (radius == 15) {
            mode = PorterDuff.Mode.OVERLAY;
        } else if (radius == 16) {
            mode = PorterDuff.Mode.DARKEN;
        } else if (radius == 17) {
            mode = PorterDuff.Mode.LIGHTEN;
        }
        LogUtils.e("mode " + mode.name() + " " + rectF + " , " + src);
        pa.setXfermode(new PorterDuffXfermode(mode));
        // Drawing the mask as the source onto the cropped image applies the chosen mode pixel by
        // pixel over the full rect.
        canvas2.drawBitmap(maskedBitmap, src, src, pa);

        return bitmap;
    }
}
