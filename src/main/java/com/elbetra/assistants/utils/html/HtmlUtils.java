/*
 * Turns HTML strings into Spanned text for TextViews and builds small HTML fragments. With a
 * TextView, each img tag gets an empty URLDrawable at once while GlideUtils.loadImage fetches the
 * bitmap. When the bitmap arrives it is scaled to the view's width and stored in the drawable with
 * its bounds set, and the text is set again so the image spans are laid out anew. The ICallback
 * variant instead reports each image source to the caller and returns an empty drawable. The
 * remaining static methods join tag strings around the given text.
 */
package com.elbetra.assistants.utils.html;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;

public class HtmlUtils {
    /**
     * 转成富文本
     */
    public static Spanned format(TextView textView, String text) {
        // This fromHtml overload with a flags argument needs API 24; no tag handler is passed.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY,
                getImageGetter(textView), null);
    }


    public static Html.ImageGetter getImageGetter(TextView textView){
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Html needs a Drawable right away, so an empty one is returned and filled later;
                // this same instance stays inside the span.
                URLDrawable urlDrawable = new URLDrawable();
                GlideUtils.loadImage(textView, source, bitmap -> {
                    // The width is read when the bitmap arrives, so the view must be laid out by
                    // then; a 400 px wide view turns an 800×600 image into 400×300.
                    int width = textView.getWidth();
                    bitmap = changeBitmapSize(bitmap, width);
                    urlDrawable.bitmap = bitmap;
                    //必须要设置宽高图片才能展示
                    urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    textView.invalidate();
                    // Setting the same text again makes the TextView measure the image spans
                    // afresh; their bounds were empty until now.
                    textView.setText(textView.getText());
                    // Lets the text scroll inside the view once images have made it taller.
                    textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                });
                return urlDrawable;
            }
        };
    }


    /**
     * 转成富文本
     */
    public static Spanned format(String text, ICallback callback) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY,
                getImageGetter(callback), null);
    }

    /**
     * 更改url成drawable
     */
    public static Html.ImageGetter getImageGetter(ICallback callback) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // A null callback is allowed; the drawable is still returned but nothing loads it.
                if (callback != null) {
                    callback.loadImage(source);
                }
                // No bitmap and empty bounds, so the image takes no space in the text.
                return new URLDrawable();
            }
        };
    }

    /**
     * 等比例缩放bitmap图
     *
     * @param bitmap 原图
     * @param width  需要的图片宽度
     * @return 返回缩放好的bitmap图
     */
    private static Bitmap changeBitmapSize(Bitmap bitmap, int width) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int newWidth = width;//缩放后图片的宽度
        // The height keeps the aspect ratio in integer math: 800×600 at width 400 gives
        // 600*400/800 = 300.
        int newHeight = h * newWidth / w;//缩放后图片的高度
        //记算压缩比例，用于后面的缩放
        float scale_w = ((float) newWidth) / w;
        // Because newHeight is derived this way, both scales match up to rounding, here 0.5 each.
        float scale_h = ((float) newHeight) / h;
        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);
        // Applies the matrix with filtering to make a new bitmap; the 800×600 source becomes
        // 400×300.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        LogUtils.e("newWidth" + createBitmap.getWidth() + " newHeight" + createBitmap.getHeight());
        return createBitmap;
    }



    /**
     * 图片加载回调
     */
    public interface ICallback {
        void loadImage(Object source);
    }

    /**
     * 异步加载图片后绘制的Drawable
     */
    public static class URLDrawable extends BitmapDrawable {
        /**
         * Set by the load callback; until then draw adds nothing of its own.
         */
        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                // The loaded image is drawn at the drawable's origin with the inherited paint.
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

    /**
     * 添加图片
     *
     * @param imgUrl 图片地址
     * @return html文本内容
     */
    public static String addImageUrlFormat(String imgUrl) {
        // %s is replaced by the address as given; the br tags put the image on its own line.
        String imgHtmlFormat = "<br> <img src='%s'> <br>";
        return String.format(imgHtmlFormat, imgUrl);
    }

    /**
     * 文本加粗
     *
     * @param text 需要加粗的文本
     * @return 加粗后的文本
     */
    public static String addTextBFormat(String text) {
        return "<b>" + text + "</b>";
    }

    /**
     * 文本倾斜
     *
     * @param text 需要倾斜的文本
     * @return 倾斜后html文本内容
     */
    public static String addTextIFormat(String text) {
        return "<i>" + text + "</i>";
    }




    /**
     * 文本颜色
     */
    public static String addTextColorFormat(String text, String textColor) {
        return "<font color='" + textColor + "'>" + text + "</font>";
    }




    /**
     * 合并文本样式
     */
    public static String addTextHtmlFormat(String text, String textColor, int textSize, boolean isBold, boolean isItalic) {
        LogUtils.e("addTextHtmlFormat " + text + " , " + textColor + " , " + textSize + " , " + isBold + " , " + isItalic);
        String textHtmlFormat = "";
        // Bold wraps italic when both are set; every branch puts colour and size on the outer font
        // tag.
        if (isBold && isItalic) {
            textHtmlFormat = "<font color='" + textColor + "' size='" + textSize + "'><b><i>" + text + "</i></b></font>";
        } else if (isBold) {
            textHtmlFormat = "<font color='" + textColor + "' size='" + textSize + "'><b>" + text + "</b></font>";
        } else if (isItalic) {
            textHtmlFormat = "<font color='" + textColor + "' size='" + textSize + "'><i>" + text + "</i></font>";
        } else {
            textHtmlFormat = "<font color='" + textColor + "' size='" + textSize + "'>" + text + "</font>";
        }
        return textHtmlFormat;
    }

    /**
     * 文本大小
     *
     * @param text     需要更改大小的文本
     * @param textSize 文本大小
     * @return 更改文本大小后文本内容
     */
    public static String addTextSizeFormat(String text, int textSize) {
        return "<font size='" + textSize + "'>" + text + "</font>";
    }

    /**
     * 示例html文本内容
     */
    public static String getHtmlContent() {
        // Sample text mixing italic, coloured bold, a named colour and an inline image.
        return "<i>我是文本</i>" + "<br><b><font color='#FF0000'>红色加粗</font><b/>" + "<br><font color='purple'>这是紫色正常文字</font>"
                + "<br>图文混合：<img src='https://material.example/0b06-f2e8-82f7-1762138777034.png'> <br> ";
    }


}
