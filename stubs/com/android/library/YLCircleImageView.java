/* Stand-in for YLCircleImageView (com.android.library): an ImageView drawn with rounded corners (radius from the
 * attribute "radius" read by name, else a circle), clipped through the view's outline. */
package com.android.library;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a rounded outline. A "radius" attribute ending in px is used as-is, and any
 * other value is read as dp. A missing or unparsable radius gives a circle.
 */
public class YLCircleImageView extends AppCompatImageView {
    private float radius = -1;

    public YLCircleImageView(Context context) {
        this(context, null);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (!"radius".equals(attrs.getAttributeName(i))) continue;
                String v = attrs.getAttributeValue(i);
                try {
                    float f = Float.parseFloat(v.replaceAll("[a-zA-Z]+$", ""));
                    radius = v.endsWith("px") ? f : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f,
                            getResources().getDisplayMetrics());
                } catch (RuntimeException ignored) {
                    // keep the circle
                }
            }
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                float r = radius >= 0 ? radius : Math.min(view.getWidth(), view.getHeight()) / 2f;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
            }
        });
        setClipToOutline(true);
    }
}
