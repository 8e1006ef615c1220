package com.elbetra.assistants.ui.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Half the space on each side of every item of a horizontal list, so neighbours are space apart.
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space / 2;
    }
}
