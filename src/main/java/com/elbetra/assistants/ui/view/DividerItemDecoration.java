package com.elbetra.assistants.ui.view;

import android.content.Context;

import com.elbetra.assistants.ui.view.stickerview.RecyclerViewDivider;

/**
 * The older screens' name for RecyclerViewDivider: (context, orientation, height px, colour).
 */
public class DividerItemDecoration extends RecyclerViewDivider {
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor);
    }
}
