/*
 * Builds a horizontally scrolling row of tag labels with a single selection. initPage creates the
 * scroll view and the inner LinearLayout. add appends one TextView per Tag at the same index it
 * has in tags. select recolours every label so only the chosen one is red, and getSelected reads
 * the chosen Tag back. row is created in initPage, so it must have run before add.
 */
package com.dramerix.toolbox.plugin.fontlib.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerix.toolbox.plugin.fontlib.data.Tag;
import com.lormevo.android.easyui.UI;
import com.lormevo.android.easyui.widget.MyView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of SortBar: a horizontal line of tag names of which one is selected (red) at a time.
 */
public class SortLine extends MyView {
    private LinearLayout row;
    private final List<Tag> tags = new ArrayList<>();
    /**
     * -1 means nothing is selected yet; getSelected turns it into null.
     */
    private int selected = -1;

    public SortLine(Context context) {
        super(context);
    }

    @Override
    public void initPage(Context context) {
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(row);
        addView(scrollView, new LayoutParams(UI.FILL_PARENT, UI.WRAP_CONTENT));
    }

    public void add(Tag tag) {
        // The index is captured before the add so each label's click selects its own position. For
        // example, the third tag added gets index 2.
        int index = tags.size();
        tags.add(tag);
        TextView item = new TextView(getContext());
        item.setText(tag.getName());
        item.setGravity(Gravity.CENTER);
        int margin = defaultMargin();
        // Vertical padding is half the horizontal margin on each side.
        item.setPadding(margin, margin / 2, margin, margin / 2);
        item.setTextColor(0xff999999);
        item.setOnClickListener(v -> select(index));
        row.addView(item);
    }

    public void select(int index) {
        // Out-of-range indexes are ignored and leave the current selection and colours as they
        // were.
        if (index < 0 || index >= tags.size()) return;
        selected = index;
        // This relies on row's children and tags staying in step, one TextView per tag in the same
        // order.
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(i == index ? 0xfffb4a4a : 0xff999999);
        }
    }

    public Tag getSelected() {
        return selected < 0 ? null : tags.get(selected);
    }
}
