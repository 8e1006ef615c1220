/*
 * Sets a page's pivot on one axis: axis 0 sets pivotX, axis 1 sets pivotY, and any other axis does
 * nothing. An offset of -1 picks the middle, -2 picks the far edge, and any other value is used as
 * pixels. The nested enums build the left/centre/right and top/centre/bottom pivots.
 */
package app.transformer;

import android.view.View;

/**
 * 原点
 * offset：-1居中，-2靠右/靠底，其余为具体像素值
 */
public class Pivot {
    private int axis;
    private int offset;

    public Pivot(int axis, int offset) {
        this.axis = axis;
        this.offset = offset;
    }

    /**
     * 应用于页面
     *
     * @param page 页面视图
     */
    public void applyTo(View page) {
        if (axis == 0) {//横轴
            // Example with width 400: -1 gives 200, -2 gives 400, and 30 stays 30.
            float fractionX = offset != -2 ?
                    offset == -1 ? 0.5f * page.getWidth() : offset :
                    page.getWidth();
            page.setPivotX(fractionX);
        } else if (axis == 1) {//纵轴
            float fractionY = offset != -2 ?
                    offset == -1 ? 0.5f * page.getHeight() : offset :
                    page.getHeight();
            page.setPivotY(fractionY);
        }
    }

    /**
     * LEFT and TOP use offset 0, so their pivot lies on the view's own left or top edge.
     */
    public enum HorizontalAlign {
        LEFT {
            @Override
            public Pivot toPivot() {
                return new Pivot(0, 0);
            }
        },
        CENTER {
            @Override
            public Pivot toPivot() {
                return new Pivot(0, -1);
            }
        },
        RIGHT {
            @Override
            public Pivot toPivot() {
                return new Pivot(0, -2);
            }
        };

        public abstract Pivot toPivot();
    }

    public enum VerticalAlign {
        TOP {
            @Override
            public Pivot toPivot() {
                return new Pivot(1, 0);
            }
        },
        CENTER {
            @Override
            public Pivot toPivot() {
                return new Pivot(1, -1);
            }
        },
        BOTTOM {
            @Override
            public Pivot toPivot() {
                return new Pivot(1, -2);
            }
        };

        public abstract Pivot toPivot();
    }
}
