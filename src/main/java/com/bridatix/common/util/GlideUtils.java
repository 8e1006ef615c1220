package com.bridatix.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Glide image loading for the editor and recorder lists.
 */
public class GlideUtils {

    /**
     * Loads path (file path or URL) into imageView with no placeholder, so a recycled view shows
     * its old picture until the new one arrives.
     *
     * @param centerCrop true crops the image to fill the view; false fits it inside
     */
    public static void loadImageNoDefault(Context context, String path, ImageView imageView, boolean centerCrop) {
        RequestBuilder<Drawable> request = Glide.with(context).load(path);
        if (centerCrop) {
            request = request.centerCrop();
        } else {
            request = request.fitCenter();
        }
        request.into(imageView);
    }

    /**
     * Loads path into imageView, showing defaultRes while loading and when it fails.
     */
    public static void loadImage(Context context, String path, ImageView imageView, int defaultRes) {
        Glide.with(context).load(path).placeholder(defaultRes).error(defaultRes).into(imageView);
    }
}
