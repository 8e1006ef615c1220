/*
 * Wraps Glide image loading behind static helpers for the app's views. Every loader passes its
 * source through checkUrl, which wraps strings starting with "http" into a GlideUrl carrying the
 * shared header map, and builds its options from getRequestOptions, whose shared colour drawable
 * is the loading and error image unless a resource id replaces it. The ImageView loaders catch and
 * print any exception, so a failed request never reaches the caller. The blocking loadCompressFile
 * returns null instead, and loadImage hands the decoded bitmap to a callback rather than to an
 * ImageView. The cache and view clearing helpers call Glide directly.
 */
package com.elbetra.assistants.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;

/**
 * Static-only helpers; the placeholder drawable and the header object are shared by every call.
 */
public class GlideUtils {
    /**
     * 占位图
     */
    public static final ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#f1f1f1"));


    /**
     * Builds a new RequestOptions on each call, so callers that chain placeholder, error or
     * override onto it never change a shared instance; both slots start as placeHolder.
     */
    private static RequestOptions getRequestOptions(){
       return new RequestOptions()
                .placeholder(placeHolder)
                .error(placeHolder);
    }



    /**
     * 网络图片请求头
     */
    private static final Headers header = () -> UrlConfig.refererMap;


    /**
     * 网络地址包装为带请求头的 GlideUrl
     */
    private static Object checkUrl(Object url) {
        // Null becomes an empty string rather than being passed on as null.
        if (url == null){
            return "";
        }
        // Bitmaps are passed through unchanged, since their toString gives no usable address.
        if (url instanceof Bitmap){
            return url;
        }
        String urlStr = url.toString();
        // Only strings starting with "http", which also covers "https", get the header map
        // attached; the header lambda reads UrlConfig.refererMap whenever Glide asks for headers.
        // Anything else, such as a file path or an Integer resource id, is returned as the
        // original object, not as its string.
        if(urlStr.startsWith("http")){
            return new GlideUrl(urlStr, header);
        }else{
            return url;
        }
    }


    /**
     * 加载界面图片
     *
     * @param imgView 显示的 View
     * @param url     加载的地址
     */
    public static void load(ImageView imgView, Object url) {
        try {
            // Default options, so the colour placeholder shows both while loading and on failure.
            Glide.with(imgView.getContext()).load(checkUrl(url)).apply(getRequestOptions()).into(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 加载界面图片
     *
     * @param imgView 显示的 View
     * @param url     加载的地址
     */
    public static void load(ImageView imgView, Object url,int width,int height) {
        // Delegates with the app's mipmap placeholder as both the loading and the error image.
        load(imgView, url, com.dramerix.elbetra.assistant.R.mipmap.default_placeholder, width, height);
    }


    /**
     * 加载界面图片
     *
     * @param imgView 显示的 View
     * @param url     加载的地址
     * @param placeHolder 默认图
     */
    public static void load(ImageView imgView, Object url, int placeHolder) {
        try {
            // The resource id replaces the default colour drawable for both the loading and the
            // error state.
            RequestOptions requestOptions = getRequestOptions()
                    .placeholder(placeHolder)
                    .error(placeHolder);
            Glide.with(imgView.getContext()).load(checkUrl(url)).apply(requestOptions).into(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载界面图片
     *
     * @param imgView 显示的 View
     * @param url     加载的地址
     */
    public static void load(ImageView imgView, Object url, int placeHolder, int width, int height) {
        try {
            RequestOptions requestOptions = getRequestOptions()
                    .placeholder(placeHolder)
                    .error(placeHolder);
            // Size is overridden only when both dimensions are positive; width 200 with height 0
            // leaves Glide to size from the view.
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            //必须转换为静态图
            Glide.with(imgView.getContext()).asBitmap().load(checkUrl(url)).apply(requestOptions).into(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 加载界面图片
     *
     * @param imgView 显示的 View
     * @param url     加载的地址
     */
    public static void load1(ImageView imgView, Object url, int placeHolder, int width, int height) {
        try {
            RequestOptions requestOptions = getRequestOptions()
                    .placeholder(placeHolder)
                    .error(placeHolder);
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            // Unlike load with the same parameters, this does not call asBitmap, so an animated
            // source keeps its animation.
            Glide.with(imgView.getContext()).load(checkUrl(url)).apply(requestOptions).into(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载静态图片
     *
     * @param imgView     显示的 View
     * @param url         加载的地址
     * @param err         默认图
     * @param placeHolder 加载时占位图
     */
    public static void load1(ImageView imgView, Object url, int placeHolder, int err) {
        try {
            // Separate loading and error images; asBitmap below limits the result to a still
            // frame.
            RequestOptions requestOptions = getRequestOptions()
                    .placeholder(placeHolder)
                    .error(err);
            //必须转换为静态图
            Glide.with(imgView.getContext()).asBitmap().load(checkUrl(url)).apply(requestOptions).into(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载静态图片
     *
     * @param imgView     显示的 View
     * @param url         加载的地址
     * @param err         默认图
     * @param placeHolder 加载时占位图
     */
    public static void load1(ImageView imgView, Object url, int placeHolder, int err, int width, int height) {
        try {
            RequestOptions requestOptions = getRequestOptions()
                    .placeholder(placeHolder)
                    .error(err);
            // Same rule as the other sized loaders: both values must be above 0 or the override is
            // skipped.
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            //必须转换为静态图
            Glide.with(imgView.getContext()).asBitmap().load(checkUrl(url)).apply(requestOptions).into(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载圆角图片
     *
     * @param view 显示的 View
     * @param url  加载的地址
     * @param dp   圆角大小
     */
    public static void loadRound(ImageView view, Object url, int dp) {
        try {
            // The radius is given in dp and converted by dp2px, so 8 dp on a density-2 screen
            // becomes a 16 px corner radius.
            Glide.with(view).load(checkUrl(url)).apply(getRequestOptions().transform(new RoundedCorners(dp2px(dp)))).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载圆形图片
     *
     * @param view 显示的 View
     * @param path 加载的地址
     */
    public static void loadCircle(ImageView view, Object path, int placeHolderRes) {
        try {
            RequestOptions requestOptions = getRequestOptions().placeholder(placeHolderRes).error(placeHolderRes);
            // The circle crop is set on the builder, and the resource id replaces the default
            // image for both loading and error.
            RequestBuilder<Drawable> builder = Glide.with(view).load(checkUrl(path)).transform(new CircleCrop());
            builder.apply(requestOptions).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消加载并清除 View 上的图片
     */
    public static void clear(View view) {
        // Cancels any pending request for the view and frees what it showed; unlike the loaders,
        // this is not wrapped in a try.
        Glide.with(view).clear(view);
    }

    /**
     * 删除磁盘缓存
     */
    public static void clearDiskCache(Context context) {
        // Glide only allows clearDiskCache on a background thread.
        Glide.get(context).clearDiskCache();
    }

    /**
     * 删除内存缓存
     */
    public static void clearMemory(Context context) {
        // Glide only allows clearMemory on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * dp 转 px，不依赖于 activity
     */
    public static int dp2px(float dpValue) {
        // Uses the system resources' density, so no Context is needed; 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 after truncation.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 加载文件位图
     *
     */
    public static Bitmap loadCompressFile(Context context, @NotNull String filePath, int width, int height) {
        try {
            // submit(...).get() blocks the calling thread until decoding ends, with the bitmap
            // sized to width and height; any failure, interruption included, is logged and null is
            // returned.
            return Glide.with(context).asBitmap().load(checkUrl(filePath)).submit(width, height).get();
        } catch (Exception e) {
            LogUtils.e("loadCompressFile " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns null on any failure, like the sized overload.
     */
    public static Bitmap loadCompressFile(Context context, @NotNull String filePath) {
        // Glide's original-size value, so the file decodes at full size.
        return loadCompressFile(context,filePath,Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
    }


    /**
     * Receives the bitmap decoded by loadImage; it is not called on failure or clear.
     */
    public interface ILoadImageCallBack {
        void load(Bitmap bitmap);
    }

    /**
     * 加载界面图片
     *
     * @param view 显示的 View
     * @param path 加载的地址
     */
    public static void loadImage(View view, Object path, ILoadImageCallBack callBack) {
        // A CustomViewTarget bound to the view sends the bitmap only to the callback, and nothing
        // is drawn on the view itself. No try block here, unlike the ImageView loaders.
        Glide.with(view)
                .asBitmap()
                .load(checkUrl(path))
                .into(new CustomViewTarget<View, Bitmap>(view) {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A null callback just drops the result.
                        if(callBack != null){
                            callBack.load(resource);
                        }
                    }

                    // Nothing was put on the view, so nothing is undone when Glide clears the
                    // target.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }

                    // Failures are ignored: the callback never runs and no error image is shown.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }
                });
    }
}
