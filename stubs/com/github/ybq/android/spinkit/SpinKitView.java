/* Stand-in for Android-SpinKit (com.github.ybq.android.spinkit): an indeterminate ProgressBar showing a Sprite. */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {
    private Sprite mSprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        // Always shows CIRCLE, ignoring attrs; SpinKit reads its style and colour attributes from
        // the layout.
        setIndeterminateDrawable(SpriteFactory.create(Style.CIRCLE));
    }

    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        mSprite = d;
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        super.setIndeterminateDrawable(d);
        if (d instanceof Sprite) mSprite = (Sprite) d;
    }

    public Sprite getIndeterminateDrawable() {
        return mSprite;
    }
}
