/* Stand-in for AndroidPicker's WheelView (renamed com.github.pelvenor.wheelview.widget.WheelView): holds the items and
   the selected position, formats items, tells its OnWheelChangedListener of a selection and draws the selected item
   (no fling or 3D wheel drawing). */
package com.github.pelvenor.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.pelvenor.wheelview.contract.OnWheelChangedListener;
import com.github.pelvenor.wheelview.contract.TextProvider;
import com.github.pelvenor.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final List<Object> data = new ArrayList<>();
    private int currentPosition;
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> items) { setData(items, 0); }

    public void setData(List<?> items, int defaultPosition) {
        data.clear();
        if (items != null) data.addAll(items);
        setDefaultPosition(defaultPosition);
    }

    public List<?> getData() { return data; }

    public void setDefaultPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setDefaultValue(Object value) {
        int i = data.indexOf(value);
        if (i >= 0) setDefaultPosition(i);
    }

    public void setCurrentPosition(int position) {
        setDefaultPosition(position);
        if (listener != null) listener.onWheelSelected(this, currentPosition);
    }

    public int getCurrentPosition() { return currentPosition; }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() { return data.isEmpty() ? null : (T) data.get(currentPosition); }

    public String formatItem(Object item) {
        if (item == null) return "";
        if (item instanceof TextProvider) return ((TextProvider) item).provideText();
        return formatter != null ? formatter.formatItem(item) : item.toString();
    }

    public void setFormatter(WheelFormatter formatter) { this.formatter = formatter; invalidate(); }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) { this.listener = listener; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) return;
        // Only the selected item is drawn, and no touch is handled, so the selection changes only
        // through the setters; the library's WheelView also draws the neighbouring items and lets
        // the user scroll between them.
        canvas.drawText(formatItem(data.get(currentPosition)), getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
