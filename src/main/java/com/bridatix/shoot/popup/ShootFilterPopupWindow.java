/*
 * Shows a horizontal filter list and a close button. Callers pass the filter list and selection
 * listener through this window, which forwards both to its adapter.
 */
package com.bridatix.shoot.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.FilterBean;
import com.bridatix.shoot.R;
import com.bridatix.shoot.adapter.ShootFilterAdapter;

import java.util.List;

/**
 * 濾鏡列表窗口
 */
public class ShootFilterPopupWindow extends BasePopupWindow {

    private ShootFilterAdapter shootFilterAdapter;
    private RecyclerView filterList;
    private ImageView close;

    public ShootFilterPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);

        // Created before initView, which attaches it to the list; swapping these two lines would
        // attach null.
        shootFilterAdapter = new ShootFilterAdapter(activity);

        initView(contentView);
    }

    private void initView(View contentView) {
        filterList = (RecyclerView) contentView.findViewById(R.id.filter_list);
        // Scrolls left to right, in normal rather than reversed order.
        filterList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(shootFilterAdapter);
        close = (ImageView) contentView.findViewById(R.id.filter_popup_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setFilters(List<FilterBean> filters) {
        // The adapter is set in the constructor, so this check only guards calls made during
        // construction; the list object is handed over as is.
        if (shootFilterAdapter != null) shootFilterAdapter.setFilters(filters);
    }

    public void setOnSelectFilterListener(ShootFilterAdapter.OnSelectFilterListener onSelectFilterListener) {
        // Selection events come from the adapter, so this window itself never sees which filter
        // was picked.
        if (shootFilterAdapter != null) shootFilterAdapter.setOnSelectFilterListener(onSelectFilterListener);
    }
}
