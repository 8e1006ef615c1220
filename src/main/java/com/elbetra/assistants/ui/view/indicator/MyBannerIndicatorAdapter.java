/*
 * Adapter for indicator dots in which exactly the row whose layout position equals mSelectP shows
 * its view_show child and hides view_diss, and every other row does the reverse. The items carry
 * no data, so only the item count matters.
 */
package com.elbetra.assistants.ui.view.indicator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

public class MyBannerIndicatorAdapter extends BaseQuickAdapter<BannerIndicatorBean, BaseViewHolder> {
    /**
     * Index of the highlighted dot. Changing it alone redraws nothing; the caller must notify the
     * adapter afterwards, as setChoiceP does.
     */
    public int mSelectP = 0;

    public MyBannerIndicatorAdapter(@Nullable List<BannerIndicatorBean> data) {
        super(R.layout.item_banner_indicator_adapter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerIndicatorBean item) {
        if (mSelectP == helper.getLayoutPosition()) {
            helper.getView(R.id.view_show).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_diss).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_show).setVisibility(View.GONE);
            helper.getView(R.id.view_diss).setVisibility(View.VISIBLE);
        }
    }
}
