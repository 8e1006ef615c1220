package com.elbetra.assistants.ui.view.sticker;

import android.content.Context;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * The view of one image sticker: shows an image file fitted into its frame.
 */
public class StickerView2 extends AppCompatImageView {

    private final RectF frame;

    public StickerView2(Context context, RectF frame) {
        super(context);
        this.frame = new RectF(frame);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public RectF getFrame() {
        return frame;
    }

    /** Loads the image at the local path (or url). */
    public void setImage(String path) {
        Glide.with(getContext()).load(path).into(this);
    }
}
