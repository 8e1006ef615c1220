package com.elbetra.assistants.util.imageloader;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elbetra.assistants.MyApp;
import com.bumptech.glide.b;
import com.bumptech.glide.i_2;
import com.bumptech.glide.load.r.d.k_2;
import com.bumptech.glide.load.r.d.z;
import com.bumptech.glide.q.h_2;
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
        // This uses system display metrics, not the density of any particular Context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        int pxValues = (int) (dipValues * scale + 0.5f);
        return pxValues;
    }


    /**
     * 加载图片
     */
    public static void loadImage(ImageView view, Object uri) {
        // On a null view, context or uri the call returns silently and the view keeps whatever it
        // showed before.
        if (null == view || null == view.getContext() || null == uri)return;
        h_2 options = new h_2()
                .X(placeholderDrawable)
                .j(placeholderDrawable);

        i_2<Drawable> request = b.u(view.getContext())
                .t(uri);
        request.K0(0.1f);
        request.a(options)
                .z0(view);
    }

    /**
     * 加载图片,并设置大小
     */
    public static void loadImageWithSize(ImageView view, Object uri, int width, int height) {
        if (null == view || null == view.getContext() || null == uri) return;
        // width and height are passed unchanged, without dpToPx, unlike radius in the rounded
        // loaders.
        h_2 options = new h_2()
                .V(width, height)
                .X(placeholderDrawable)
                .j(placeholderDrawable);
        i_2<Drawable> request = b.u(view.getContext())
                .t(uri);
        request.K0(0.1f);
        request.a(options)
                .z0(view);
    }

    /**
     * 支持自定义宽高，默认占位图和加载时的缩放比例
     */
    public static void loadImageWithPlaceholder(ImageView view, Object uri, int defaultPic, int width, int height) {
        // defaultPic is a drawable resource id, used in place of the shared grey placeholder.
        if (null == view || null == view.getContext() || null == uri) return;
        h_2 options = new h_2()
                .V(width, height)
                .W(defaultPic)
                .i(defaultPic);
        i_2<Drawable> request = b.u(view.getContext())
                .t(uri);
        request.K0(0.1f);
        request.a(options)
                .z0(view);
    }

    /**
     * 加载网络图片,占位图默认图片，加载时缩放比例
     */
    public static void loadUrlImageWithPlaceholder(ImageView view, String url, int defaultPic) {
        if (null == view || null == view.getContext() || null == url) return;
        h_2 options = new h_2()
                .W(defaultPic)
                .i(defaultPic);
        i_2<Drawable> request = b.u(view.getContext())
                .u(url);
        request.K0(0.1f);
        request.a(options)
                .z0(view);
    }


    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(ImageView view, Object url) {
        if (null == view || null == view.getContext() || null == url) return;
        h_2 options = new h_2().X(placeholderDrawable);
        ((i_2<Drawable>) b.v(view)
                .t(url)
                .g0(new k_2()))
                .a(options)
                .z0(view);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedImage(ImageView view, Object url, int radius) {
        // radius is given in dp and converted with dpToPx before the request is built.
        if (null == view || null == view.getContext() || null == url) return;
        h_2 options = new h_2().X(placeholderDrawable);
        ((i_2<Drawable>) b.v(view)
                .t(url)
                .g0(new z(dpToPx(radius))))
                .a(options)
                .z0(view);
    }

    /**
     * 加载经过裁剪的圆角图片
     */
    public static void loadCroppedRoundedImage(ImageView view, Object url, int radius) {
        if (null == view || null == view.getContext() || null == url) return;
        h_2 options = new h_2().X(placeholderDrawable);
        ((i_2<Drawable>) b.v(view)
                .t(url)
                .k0(new com.bumptech.glide.load.r.d.i_2(), new z(dpToPx(radius))))
                .a(options)
                .z0(view);
    }

    /**
     * 加载经过裁剪的圆角图片
     */
    public static void loadRoundedImageSafe(ImageView view, Object url, int defaultDrawable, int radius) {
        if (null == view || null == view.getContext() || null == url) return;
        h_2 options = new h_2().W(defaultDrawable);
        // Exceptions thrown while building or starting the request are printed and not rethrown.
        // Failures that occur later, during loading, are not caught here.
        try {
            ((i_2<Drawable>) b.v(view)
                    .t(url)
                    .k0(new com.bumptech.glide.load.r.d.i_2(), new z(dpToPx(radius))))
                    .a(options)
                    .z0(view);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public static void loadResImage(int resId, ImageView imageView) {
        h_2 options = new h_2();
        // These loaders take the application context instead of the view's, and unlike the ones
        // above they do not check imageView or the source for null.
        b.u(MyApp.getAppContext()).s(resId).a(options).z0(imageView);
    }

    public static void loadUrlImage(String url, ImageView imageView) {
        h_2 options = new h_2();
        b.u(MyApp.getAppContext()).u(url).a(options).z0(imageView);
    }


    public static void loadUrlImageWithLoading(String url, ImageView imageView) {
        h_2 options = new h_2().W(R.drawable.material_pic_loading_bg);
        b.u(MyApp.getAppContext()).u(url).a(options).z0(imageView);
    }

}
