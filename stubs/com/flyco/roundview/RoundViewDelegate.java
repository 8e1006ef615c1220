/* Stand-in for FlycoRoundView (com.flyco.roundview): the delegate that holds a round view's colours, stroke and
 * corner radii and draws its background as a GradientDrawable (a StateListDrawable when a pressed colour is set).
 * The rv_* attributes are read from the AttributeSet by name (no R needed). */
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class RoundViewDelegate {
    private final View view;
    private final Context context;
    private int backgroundColor;
    private int backgroundPressColor = Integer.MAX_VALUE;
    private int cornerRadius;
    private int cornerRadius_TL, cornerRadius_TR, cornerRadius_BL, cornerRadius_BR;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor = Integer.MAX_VALUE;
    private int textPressColor = Integer.MAX_VALUE;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;
    private boolean isRippleEnable;
    private boolean hasAttrs;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !name.startsWith("rv_")) continue;
            hasAttrs = true;
            switch (name) {
                case "rv_backgroundColor": backgroundColor = color(attrs, i, 0); break;
                case "rv_backgroundPressColor": backgroundPressColor = color(attrs, i, Integer.MAX_VALUE); break;
                case "rv_cornerRadius": cornerRadius = dimen(attrs, i); break;
                case "rv_cornerRadius_TL": cornerRadius_TL = dimen(attrs, i); break;
                case "rv_cornerRadius_TR": cornerRadius_TR = dimen(attrs, i); break;
                case "rv_cornerRadius_BL": cornerRadius_BL = dimen(attrs, i); break;
                case "rv_cornerRadius_BR": cornerRadius_BR = dimen(attrs, i); break;
                case "rv_strokeWidth": strokeWidth = dimen(attrs, i); break;
                case "rv_strokeColor": strokeColor = color(attrs, i, 0); break;
                case "rv_strokePressColor": strokePressColor = color(attrs, i, Integer.MAX_VALUE); break;
                case "rv_textPressColor": textPressColor = color(attrs, i, Integer.MAX_VALUE); break;
                case "rv_isRadiusHalfHeight": isRadiusHalfHeight = bool(attrs, i); break;
                case "rv_isWidthHeightEqual": isWidthHeightEqual = bool(attrs, i); break;
                case "rv_isRippleEnable": isRippleEnable = bool(attrs, i); break;
                default: break;
            }
        }
    }

    private int color(AttributeSet attrs, int i, int def) {
        int res = attrs.getAttributeResourceValue(i, 0);
        try {
            if (res != 0) return context.getResources().getColor(res, context.getTheme());
            String v = attrs.getAttributeValue(i);
            return v == null ? def : Color.parseColor(v);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private int dimen(AttributeSet attrs, int i) {
        int res = attrs.getAttributeResourceValue(i, 0);
        try {
            if (res != 0) return context.getResources().getDimensionPixelSize(res);
            String v = attrs.getAttributeValue(i);
            if (v == null) return 0;
            String num = v.replaceAll("[a-zA-Z]+$", "");
            String unit = v.substring(num.length());
            float f = Float.parseFloat(num);
            int u = TypedValue.COMPLEX_UNIT_PX;
            if (unit.startsWith("d")) u = TypedValue.COMPLEX_UNIT_DIP;
            else if (unit.equals("sp")) u = TypedValue.COMPLEX_UNIT_SP;
            return (int) TypedValue.applyDimension(u, f, context.getResources().getDisplayMetrics());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean bool(AttributeSet attrs, int i) {
        return "true".equals(attrs.getAttributeValue(i)) || attrs.getAttributeBooleanValue(i, false);
    }

    /** Whether the layout gave any rv_ attribute. */
    public boolean hasAttrs() {
        return hasAttrs;
    }

    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; setBgSelector(); }
    public void setBackgroundPressColor(int c) { this.backgroundPressColor = c; setBgSelector(); }
    public void setCornerRadius(int cornerRadius) { this.cornerRadius = dp2px(cornerRadius); setBgSelector(); }
    public void setStrokeWidth(int strokeWidth) { this.strokeWidth = dp2px(strokeWidth); setBgSelector(); }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; setBgSelector(); }
    public void setStrokePressColor(int c) { this.strokePressColor = c; setBgSelector(); }
    public void setTextPressColor(int c) { this.textPressColor = c; setBgSelector(); }
    public void setIsRadiusHalfHeight(boolean b) { this.isRadiusHalfHeight = b; setBgSelector(); }
    public void setIsWidthHeightEqual(boolean b) { this.isWidthHeightEqual = b; setBgSelector(); }
    public void setCornerRadius_TL(int r) { this.cornerRadius_TL = dp2px(r); setBgSelector(); }
    public void setCornerRadius_TR(int r) { this.cornerRadius_TR = dp2px(r); setBgSelector(); }
    public void setCornerRadius_BL(int r) { this.cornerRadius_BL = dp2px(r); setBgSelector(); }
    public void setCornerRadius_BR(int r) { this.cornerRadius_BR = dp2px(r); setBgSelector(); }

    public int getBackgroundColor() { return backgroundColor; }
    public int getBackgroundPressColor() { return backgroundPressColor; }
    public int getCornerRadius() { return cornerRadius; }
    public int getStrokeWidth() { return strokeWidth; }
    public int getStrokeColor() { return strokeColor; }
    public int getStrokePressColor() { return strokePressColor; }
    public int getTextPressColor() { return textPressColor; }
    public boolean isRadiusHalfHeight() { return isRadiusHalfHeight; }
    public boolean isWidthHeightEqual() { return isWidthHeightEqual; }

    protected int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private GradientDrawable shape(int color, int stroke) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        if (cornerRadius_TL > 0 || cornerRadius_TR > 0 || cornerRadius_BR > 0 || cornerRadius_BL > 0) {
            gd.setCornerRadii(new float[]{cornerRadius_TL, cornerRadius_TL, cornerRadius_TR, cornerRadius_TR,
                    cornerRadius_BR, cornerRadius_BR, cornerRadius_BL, cornerRadius_BL});
        } else {
            int r = isRadiusHalfHeight ? view.getHeight() / 2 : cornerRadius;
            gd.setCornerRadius(r);
        }
        gd.setStroke(strokeWidth, stroke);
        return gd;
    }

    /** Builds the background from the current values and sets it on the view. */
    public void setBgSelector() {
        // rv_isRippleEnable is read into isRippleEnable but nothing here uses it, so no ripple is
        // ever drawn; FlycoRoundView wraps the background in a RippleDrawable on Lollipop and
        // later when that flag is on.
        if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, shape(
                    backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor,
                    strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor));
            bg.addState(new int[]{}, shape(backgroundColor, strokeColor));
            view.setBackground(bg);
        } else {
            view.setBackground(shape(backgroundColor, strokeColor));
        }
        if (view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            ColorStateList tc = ((TextView) view).getTextColors();
            ((TextView) view).setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textPressColor, tc.getDefaultColor()}));
        }
    }
}
