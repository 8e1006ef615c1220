/*
 * Horizontally scrolling row of tab buttons that keeps one button selected and can drive a
 * MyTabPage. addTabBtn appends a button, wires its click to onTabBtnClicked and renumbers every
 * button so that each index equals its list position. A click selects the button and asks the page
 * to show that index. selectSmooth, called from the page side, selects by index and scrolls the
 * row so the button sits in the middle.
 */
package com.dramerix.toolbox.plugin.view.tab;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lormevo.android.easyui.UI;
import com.lormevo.android.easyui.widget.MyLayout;
import com.lormevo.android.easyui.widget.MyView;

import java.util.ArrayList;
import java.util.List;

public class MyTabBar extends MyView {

    private HorizontalScrollView scrollView;
    private LinearLayout btnsView;
    private List<MyTabBtn> btns;
    private MyTabPage myTabPage;
    MyTabBtn currentSelect;

    public MyTabBar(Context context) {
        super(context);
    }

    private void onTabBtnClicked(View view) {
        MyTabBtn btn = (MyTabBtn) view;
        select(btn);
        if (myTabPage != null) {
            myTabPage.setPage(btn.getIndex());
        }
    }

    /**
     * Before any selection every button is cleared, so their initial states do not matter;
     * afterwards only the previous button needs clearing.
     */
    private void select(MyTabBtn myTabBtn) {
        if (currentSelect != null) {
            currentSelect.setSelect(false);
        } else {
            for (MyTabBtn btn : btns) {
                btn.setSelect(false);
            }
        }
        myTabBtn.setSelect(true);
        currentSelect = myTabBtn;
    }

    private void updateIndex() {
        int index = 0;
        for (MyTabBtn btn : btns) {
            btn.setIndex(index);
            index++;
        }
    }

    public void addTabBtn(MyTabBtn btn) {
        // Left and right get the full margin, top and bottom half of it by integer division; for
        // example, 15 gives 7.
        int margin = defaultMargin();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UI.WRAP_CONTENT, UI.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.topMargin = margin / 2;
        layoutParams.bottomMargin = margin / 2;
        btn.setLayoutParams(layoutParams);
        btn.setOnClickListener(view -> onTabBtnClicked(view));
        btns.add(btn);
        btnsView.addView(btn);
        // Renumbering the whole list after each add keeps indexes equal to positions, matching
        // page order in MyTabPage.
        updateIndex();
    }

    @Override
    public void initPage(Context context) {
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        btns = new ArrayList<>();
        btnsView = new LinearLayout(context);
        btnsView.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(btnsView);
        RelativeLayout.LayoutParams scrollViewParam = new MyLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                .addRule(RelativeLayout.ALIGN_PARENT_TOP)
                .get();
        scrollView.setLayoutParams(scrollViewParam);
        addView(scrollView);
    }

    public void selectSmooth(int index) {
        if (btns.size() == 0) return;
        // Throws IndexOutOfBoundsException for an index outside 0..size-1.
        MyTabBtn btn = btns.get(index);
        select(btn);
        int offset = btn.getLeft();
        // Centres the button: with its left edge at 600, bar width 1080 and button width 120, the
        // offset is 600 - 480 = 120.
        offset = offset - (getWidth() - btn.getWidth()) / 2;
        scrollView.smoothScrollTo(offset, 0);
    }

    public void setMyTabPage(MyTabPage myTabPage) {
        this.myTabPage = myTabPage;
    }
}
