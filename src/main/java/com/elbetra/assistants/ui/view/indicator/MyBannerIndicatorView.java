/*
 * Horizontal strip of indicator dots built on a RecyclerView and MyBannerIndicatorAdapter.
 * setDateSize creates one blank item per dot, and setChoiceP moves the highlight by writing the
 * adapter's mSelectP and rebinding every row. setViewPager links the strip to a ViewPager2 so that
 * the highlight follows the selected page, shifted back by one.
 */
package com.elbetra.assistants.ui.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;

public class MyBannerIndicatorView extends FrameLayout {
    private RecyclerView mRecyclerView;
    private MyBannerIndicatorAdapter myBannerIndicatorAdapter;

    public MyBannerIndicatorView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MyBannerIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        View.inflate(getContext(), R.layout.view_banner_indicator, this);
        mRecyclerView = findViewById(R.id.rv_view);
        // Dots run left to right, not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        myBannerIndicatorAdapter = new MyBannerIndicatorAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(myBannerIndicatorAdapter);
    }

    /**
     * Appends rather than replaces, so calling setDateSize(3) and then setDateSize(2) gives five
     * dots.
     */
    public void setDateSize(int size) {
        for (int i = 0; i < size; i++) {
            myBannerIndicatorAdapter.addData(new BannerIndicatorBean());
        }
    }

    public void setChoiceP(int choiceP) {

        // Indices past the last dot are ignored: with 4 dots, choiceP 4 returns early. Negative
        // values pass this check; -1 then matches no layout position, so no dot is highlighted.
        if (choiceP > myBannerIndicatorAdapter.getData().size() - 1) {
            return;
        }
        myBannerIndicatorAdapter.mSelectP = choiceP;
        // A full rebind is used because both the old and the new highlighted rows change.
        myBannerIndicatorAdapter.notifyDataSetChanged();
    }

    public void setViewPager(ViewPager2 viewpager) {
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page n highlights dot n-1, so page 3 lights dot 2 and page 0 lights none.
                setChoiceP(position - 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }
}
