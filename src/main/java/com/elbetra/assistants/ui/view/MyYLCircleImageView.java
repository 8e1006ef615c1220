package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.android.library.YLCircleImageView;

/**
 * The app's rounded image view, used in layouts for avatars, QR codes and material thumbnails.
 */
public class MyYLCircleImageView extends YLCircleImageView {
    public MyYLCircleImageView(Context context) {
        super(context);
    }

    public MyYLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
