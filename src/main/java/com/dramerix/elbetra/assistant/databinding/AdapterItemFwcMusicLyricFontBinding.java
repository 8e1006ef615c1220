/*
 * Holds direct references to the two required children of the adapter_item_fwc_music_lyric_font
 * layout, whose root must be a CardView. Both inflate overloads inflate the tree and pass its root
 * to bind. bind resolves iv_item_image, then tv_item_flag, and builds the instance only if both
 * exist. Otherwise it throws with the name of the first id it could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * @noinspection ALL
 */
public final class AdapterItemFwcMusicLyricFontBinding implements ViewBinding {
    /**
     * Root of the tree. Because bind casts the incoming view to CardView, getRoot can return that
     * type directly.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivItemImage;

    /**
     * A RoundTextView from the roundview library, so the view under tv_item_flag must be that
     * class or a subclass for bind's assignment to succeed.
     */
    @NonNull
    public final RoundTextView tvItemFlag;

    private AdapterItemFwcMusicLyricFontBinding(@NonNull CardView rootView,
            @NonNull ImageView ivItemImage, @NonNull RoundTextView tvItemFlag) {
        this.rootView = rootView;
        this.ivItemImage = ivItemImage;
        this.tvItemFlag = tvItemFlag;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemFwcMusicLyricFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemFwcMusicLyricFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_fwc_music_lyric_font, parent, false);
        // Attaching needs a non-null parent; the no-parent overload always passes false, so it
        // never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only two lookups, a tree lacking both views reports iv_item_image, because it is
     * checked first.
     */
    @NonNull
    public static AdapterItemFwcMusicLyricFontBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in `id` for the error below.
        int id;
        missingId: {
            id = R.id.iv_item_image;
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            id = R.id.tv_item_flag;
            RoundTextView tvItemFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvItemFlag == null) {
                break missingId;
            }

            // The CardView cast runs only after both children were found.
            return new AdapterItemFwcMusicLyricFontBinding((CardView) rootView, ivItemImage,
                    tvItemFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
