package com.elbetra.assistants.ui.view.sticker;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of widgets over the live picture. Each widget is a child view placed by its matrix;
 * one finger drags the touched widget, two fingers scale and rotate it about its centre.
 * Subclasses hear after every touch event whether a widget was being moved (onTouchHandled).
 */
public class BaseCanvasView extends FrameLayout {

    /** The placed widgets, bottom to top. */
    protected final List<WidgetItem> widgets = new ArrayList<>();
    /** The widget under the current (or last) touch, or null. */
    protected WidgetItem selectedWidget;

    private float lastX, lastY;
    private float lastSpacing, lastAngle;

    public BaseCanvasView(Context context) {
        this(context, null, 0);
    }

    public BaseCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Places the widget with its centre at (centerX, centerY), rotated by rotation degrees. */
    public void attachLayer(WidgetItem item, float centerX, float centerY, float rotation) {
        Matrix matrix = item.getMatrix();
        matrix.reset();
        PointF pivot = item.getPivot();
        matrix.postRotate(rotation, pivot.x, pivot.y);
        matrix.postTranslate(centerX - item.getWidth() / 2f, centerY - item.getHeight() / 2f);
        widgets.add(item);
        item.update();
        invalidate();
    }

    public void removeItem(WidgetItem item) {
        if (item == null) {
            return;
        }
        widgets.remove(item);
        if (item.getView() != null) {
            removeView(item.getView());
        }
        if (selectedWidget == item) {
            selectedWidget = null;
        }
        invalidate();
    }

    public void removeAllItems() {
        for (WidgetItem item : new ArrayList<>(widgets)) {
            removeItem(item);
        }
    }

    /** Draws the widget above the others; the base class only reorders the list. */
    public void bringWidgetToFront(Widget widget) {
        if (widget instanceof WidgetItem && widgets.remove(widget)) {
            widgets.add((WidgetItem) widget);
        }
    }

    /** Called after each touch event: handled is true while a widget is being moved. */
    protected void onTouchHandled(MotionEvent event, boolean handled) {
    }

    private WidgetItem findTouched(float x, float y) {
        for (int i = widgets.size() - 1; i >= 0; i--) {
            if (widgets.get(i).contains(x, y)) {
                return widgets.get(i);
            }
        }
        return null;
    }

    private static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selectedWidget = findTouched(event.getX(), event.getY());
                if (selectedWidget != null) {
                    if (widgets.indexOf(selectedWidget) != widgets.size() - 1) {
                        bringWidgetToFront(selectedWidget);
                    }
                    handled = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (selectedWidget != null && event.getPointerCount() == 2) {
                    lastSpacing = spacing(event);
                    lastAngle = angle(event);
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedWidget != null) {
                    Matrix matrix = selectedWidget.getMatrix();
                    if (event.getPointerCount() >= 2) {
                        float spacing = spacing(event);
                        float angle = angle(event);
                        PointF center = selectedWidget.getCenter();
                        if (lastSpacing > 0) {
                            float s = spacing / lastSpacing;
                            matrix.postScale(s, s, center.x, center.y);
                        }
                        matrix.postRotate(angle - lastAngle, center.x, center.y);
                        lastSpacing = spacing;
                        lastAngle = angle;
                    } else {
                        matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    }
                    selectedWidget.update();
                    handled = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen carries on dragging from where it is.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                handled = selectedWidget != null;
                break;
            default:
                break;
        }
        onTouchHandled(event, handled);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selectedWidget = null;
        }
        invalidate();
        return handled || action != MotionEvent.ACTION_DOWN;
    }
}
