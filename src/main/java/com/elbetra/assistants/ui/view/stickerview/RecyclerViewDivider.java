/*
 * Reserves dividerHeight pixels after every child in getItemOffsets and paints a strip of the
 * divider colour into that gap in onDraw, which runs before the children are drawn. Both methods
 * branch on orientation the same way, so the reserved space and the painted strip match.
 */
package com.elbetra.assistants.ui.view.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given colour between the items of a list: below each item of a vertical list
 * (orientation RecyclerView.VERTICAL) or right of each item of a horizontal one. A height of 0
 * or less draws a 1 px hairline.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        // Clamped to at least 1, so a height of 0 or less still reserves and paints one pixel.
        this.dividerHeight = dividerHeight > 0 ? dividerHeight : 1;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Every item gets the offset, the last one included, so a line follows it too.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // The strip starts just past the child's bottom margin and spans the list's width
                // inside its padding. For example, a child ending at 200 with margin 8 and height
                // 2 fills 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
