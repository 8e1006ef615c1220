package com.elbetra.assistants.ui.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The card gallery's layout: a plain linear row (GalleryRecyclerView scales the cards by their
 * distance from the centre, a snap helper centres them).
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    public GalleryLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
