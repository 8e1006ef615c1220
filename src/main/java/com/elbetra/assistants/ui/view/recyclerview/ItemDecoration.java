/*
 * Gives every item but the last a bottom offset of space pixels, so rows are spaced apart with no
 * gap after the final one.
 */
package com.elbetra.assistants.ui.view.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain spacing below every item but the last one of a list.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Negative positions come from views with no adapter position. With 5 items, only
        // positions 0 to 3 get the gap.
        if (position >= 0 && position < state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
