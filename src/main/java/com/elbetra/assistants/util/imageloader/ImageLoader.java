/*
 * Wraps Glide to load images into an ImageView, with placeholders, fixed sizes, or circle and
 * rounded-corner transforms. Each method builds a RequestOptions, starts a request from the view,
 * its context or the application context, and ends with into(view), so the image arrives
 * asynchronously. Most methods return silently when the view, its context or the source is null.
 * The last three have no such check and use the application context.
 */
package com.elbetra.assistants.util.imageloader;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elbetra.assistants.MyApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dramerix.elbetra.assistant.R;

public class ImageLoader {

    /**
     * 默认加载图配置，显示加载的颜色
     */
    public static final ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#f1f1f1"));

    /**
     * dp转px
     */
    public static int dpToPx(float dipValues) {
        // Uses the system display density and rounds to the nearest pixel: at density 1.5, 5dp
        // gives 7.5 + 0.5 = 8px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValues * scale + 0.5f);
    }


    /**
     * 加载图片
     */
    public static void loadImage(ImageView view, Object uri) {
        // With a null argument the method returns and the view keeps whatever it showed. The one
        // shared placeholderDrawable instance serves every request that uses it.
        if (null == view || null == view.getContext() || null == uri)return;
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable);

        RequestBuilder<Drawable> request = Glide.with(view.getContext())
                .load(uri);
        request.thumbnail(0.1f);
        request.apply(options)
                .into(view);
    }

    /**
     * 加载图片,并设置大小
     */
    public static void loadImageWithSize(ImageView view, Object uri, int width, int height) {
        if (null == view || null == view.getContext() || null == uri) return;
        // override fixes the decoded size in pixels regardless of the view's own size.
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable);
        RequestBuilder<Drawable> request = Glide.with(view.getContext())
                .load(uri);
        request.thumbnail(0.1f);
        request.apply(options)
                .into(view);
    }

    /**
     * 支持自定义宽高，默认占位图和加载时的缩放比例
     */
    public static void loadImageWithPlaceholder(ImageView view, Object uri, int defaultPic, int width, int height) {
        if (null == view || null == view.getContext() || null == uri) return;
        // defaultPic is a drawable resource used both while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(defaultPic)
                .error(defaultPic);
        RequestBuilder<Drawable> request = Glide.with(view.getContext())
                .load(uri);
        request.thumbnail(0.1f);
        request.apply(options)
                .into(view);
    }

    /**
     * 加载网络图片,占位图默认图片，加载时缩放比例
     */
    public static void loadUrlImageWithPlaceholder(ImageView view, String url, int defaultPic) {
        if (null == view || null == view.getContext() || null == url) return;
        RequestOptions options = new RequestOptions()
                .placeholder(defaultPic)
                .error(defaultPic);
        RequestBuilder<Drawable> request = Glide.with(view.getContext())
                .load(url);
        request.thumbnail(0.1f);
        request.apply(options)
                .into(view);
    }


    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(ImageView view, Object url) {
        if (null == view || null == view.getContext() || null == url) return;
        RequestOptions options = new RequestOptions().placeholder(placeholderDrawable);
        // Glide.with(view) ties the request to the fragment or activity holding the view. No error
        // drawable is set here.
        Glide.with(view)
                .load(url)
                .transform(new CircleCrop())
                .apply(options)
                .into(view);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedImage(ImageView view, Object url, int radius) {
        if (null == view || null == view.getContext() || null == url) return;
        RequestOptions options = new RequestOptions().placeholder(placeholderDrawable);
        // radius is given in dp and is converted to pixels before the corners are rounded.
        Glide.with(view)
                .load(url)
                .transform(new RoundedCorners(dpToPx(radius)))
                .apply(options)
                .into(view);
    }

    /**
     * 加载经过裁剪的圆角图片
     */
    public static void loadCroppedRoundedImage(ImageView view, Object url, int radius) {
        if (null == view || null == view.getContext() || null == url) return;
        RequestOptions options = new RequestOptions().placeholder(placeholderDrawable);
        // CenterCrop runs first so the image fills the view, and the corners are then rounded on
        // the cropped result.
        Glide.with(view)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(dpToPx(radius)))
                .apply(options)
                .into(view);
    }

    /**
     * 加载经过裁剪的圆角图片
     */
    public static void loadRoundedImageSafe(ImageView view, Object url, int defaultDrawable, int radius) {
        if (null == view || null == view.getContext() || null == url) return;
        RequestOptions options = new RequestOptions().placeholder(defaultDrawable);
        // Only exceptions thrown while setting up the request are caught and printed. Failures
        // during the asynchronous load are not seen here.
        try {
            Glide.with(view)
                    .load(url)
                    .transform(new CenterCrop(), new RoundedCorners(dpToPx(radius)))
                    .apply(options)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public static void loadResImage(int resId, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // With the application context, the request is not paused or cleared along with any
        // screen's lifecycle, and no argument is checked for null.
        Glide.with(MyApp.getAppContext()).load(resId).apply(options).into(imageView);
    }

    public static void loadUrlImage(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        Glide.with(MyApp.getAppContext()).load(url).apply(options).into(imageView);
    }


    public static void loadUrlImageWithLoading(String url, ImageView imageView) {
        // The loading background is set as the placeholder only, and no error drawable is given.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.material_pic_loading_bg);
        Glide.with(MyApp.getAppContext()).load(url).apply(options).into(imageView);
    }

}
