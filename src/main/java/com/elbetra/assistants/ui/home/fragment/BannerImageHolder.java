/*
 * Holds one banner page's view and finds its background ImageView once, so binding code can reach
 * the image without searching the view tree again.
 */
package com.elbetra.assistants.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerix.elbetra.assistant.R;

/**
 * @Name :BannerImageHolder
 * @Description : banner image view holder
 */
public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerImageHolder(@NonNull View view) {
        super(view);
        // The cast requires R.id.iv_bg in the page layout to be an ImageView; any other view type
        // throws ClassCastException when the holder is created.
        this.imageView = (ImageView) view.findViewById(R.id.iv_bg);
    }
}
