/*
 * Holds stateless helpers and two pieces of static state: the time of the last click check and a
 * reused Rect for hit tests.
 */
package app.drag;

import android.graphics.Rect;
import android.view.View;

import java.util.Collection;

/**
 * 视图公共功能
 */
public class ViewUtils {
    private static long lastClickTime;
    private static Rect tempRect;

    /**
     * 判定集合是否为空
     * 集合为null或无元素时返回true
     *
     * @param collection 集合
     * @return true-空集合
     */
    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.size() <= 0;
    }

    /**
     * 判定与上次点击的间隔是否不小于1000毫秒
     *
     * @return true-间隔正常点击，false-快速点击
     */
    public static boolean isRapidClick() {
        return isRapidClickWithin(1000);
    }

    /**
     * 判定与上次点击的间隔是否不小于给定时间
     *
     * @param ms 视为快速点击的最低间隔时间（ms单位）
     * @return true-间隔正常点击，false-快速点击
     */
    public static boolean isRapidClickWithin(int ms) {
        long currentTime = System.currentTimeMillis();
        // Returns true when at least ms have passed. The first call always passes because
        // lastClickTime starts at 0, and every call resets the timestamp, even a rejected one.
        boolean isFast = currentTime - lastClickTime >= ms;
        lastClickTime = currentTime;
        return isFast;
    }

    /**
     * 判定手势触碰是否在视图激活范围内
     *
     * @param view 目标窗体
     * @param x    横坐标
     * @param y    纵坐标
     * @return true-手势作用在视图上，false-手势未作用在视图上
     */
    public static boolean isPointInView(View view, int x, int y) {
        if (tempRect == null) tempRect = new Rect();
        // The drawing rect is overwritten at once with screen coordinates. x and y must be screen
        // coordinates, and Rect.contains excludes the right and bottom edges.
        view.getDrawingRect(tempRect);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        tempRect.left = location[0];
        tempRect.top = location[1];
        tempRect.right = location[0] + view.getWidth();
        tempRect.bottom = location[1] + view.getHeight();
        return tempRect.contains(x, y);
    }
}
