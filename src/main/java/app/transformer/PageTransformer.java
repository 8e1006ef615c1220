package app.transformer;

import android.view.View;

/**
 * ScalePageTransformer implements this and scales a page by how far position is from 0.
 */
public interface PageTransformer {
    /**
     * 视图页面转换函数
     * @param page 页面视图
     * @param position 页面滑动进度
     */
    void transformPage(View page, float position);
}
