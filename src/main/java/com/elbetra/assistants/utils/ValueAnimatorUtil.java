package com.elbetra.assistants.utils;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Value animators for moving text and layers: at an even speed (linear), with a repeat count and a
 * duration in milliseconds where the caller gives them.
 */
public class ValueAnimatorUtil {

    public static ValueAnimator ofFloat(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /** A linear animator through the given keyframes. */
    public static ValueAnimator ofFloat(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static ValueAnimator ofFloat(int repeatCount, int duration, float start, float end) {
        return ofFloat(repeatCount, duration, new float[]{start, end});
    }

    public static ValueAnimator ofFloat(int repeatCount, int duration, float[] values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(repeatCount);
        animator.setDuration(Math.max(duration, 0));
        return animator;
    }

    public static ValueAnimator ofInt(int[] values) {
        ValueAnimator animator = ValueAnimator.ofInt(values);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
