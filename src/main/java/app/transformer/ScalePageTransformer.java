/*
 * Scales a page in both axes according to its swipe position, shrinking it as it moves away from
 * the centre. Both pivots are centred by default, and Builder can change the minimum scale while
 * the maximum stays 1.0.
 */
package app.transformer;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 页面滑动缩放效果
 * 按页面滑动进度在最小与最大缩放比例之间缩放页面。
 */
public class ScalePageTransformer implements PageTransformer {

    private Pivot horizontalPivot = Pivot.HorizontalAlign.CENTER.toPivot();
    private Pivot verticalPivot = Pivot.VerticalAlign.CENTER.toPivot();
    private float minScale = 0.8f;
    private float scaleRange = 0.2f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        horizontalPivot.applyTo(page);
        verticalPivot.applyTo(page);
        // Example with defaults: position 0 gives 1.0, 0.5 gives 0.9, 1 gives 0.8. Beyond ±1 the
        // result falls below minScale, so 2 gives 0.6.
        float targetScale = minScale + scaleRange * (1 - Math.abs(position));
        page.setScaleX(targetScale);
        page.setScaleY(targetScale);
    }

    public static class Builder {
        private ScalePageTransformer transformer = new ScalePageTransformer();
        private float maxScale = 1.0f;

        /**
         * 最小缩放比例
         *
         * @param minScale ≤1f
         * @return 构造器
         */
        public Builder setMinScale(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public ScalePageTransformer build() {
            // Example: setMinScale(0.6) gives a range of 0.4. Without it, the range stays 0.2, and
            // every build returns the same instance.
            transformer.scaleRange = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
