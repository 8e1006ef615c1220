/*
 * Lets the user pick a filter for one video layer from a horizontal list and applies it at once to
 * that layer's concat video layer. setLayer must be called before any item or the close button is
 * tapped, since both use commonLayer. Selecting an item sets the filter and records its position
 * on the wrapper. Close removes the filter and resets the position to 0, while confirm keeps the
 * current choice.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.bean.FilterBean;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.FilterAdapter;
import com.bridatix.editvideo.util.EditIconManager;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends BaseDialog{
    FilterAdapter mAdapter;
    List<FilterBean> mList;

    RecyclerView rvFilter=findViewById(R.id.rv_filter);
    ImageView iv_close=findViewById(R.id.iv_close);
    ImageView iv_confirm=findViewById(R.id.iv_confirm);
    LayerWrapper commonLayer;
    List<FilterBean> filters;
    public FilterDialog(Activity activity, boolean cancelable, int layoutId) {
        super(activity, cancelable, layoutId);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonLayer.getLsoConcatVideoLayer().setFilter(null);
                commonLayer.setFilterPosition(0);
                dismiss();
            }
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // filters and mList are filled from separate EditIconManager arrays. Item clicks therefore
        // assume that getFilters() and getFilterTitle() list the same filters in the same order.
        filters=new ArrayList<>();
        filters.addAll(EditIconManager.getInstance(mActivity).getFilters());
        initRv();
        initRvData();
    }

    private void initRv() {
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvFilter.setLayoutManager(manager);
        mAdapter = new FilterAdapter(R.layout.dialog_filter_item, mList);
        rvFilter.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // One position indexes both the adapter and filters. For example, tapping item 3
                // applies filters.get(3) and stores 3 on the layer.
                mAdapter.refreshItem(position);
                commonLayer.getLsoConcatVideoLayer().setFilter(filters.get(position).getFilter());
                commonLayer.setFilterPosition(position);
            }
        });
    }

    /**
     * 初始化滤镜数据
     * */
    private void initRvData() {
        for (int i=0;i<EditIconManager.getInstance(mActivity).getFilterTitle().length;i++){
            mList.add(new FilterBean(EditIconManager.getInstance(mActivity).getFilterTitle()[i], EditIconManager.getInstance(mActivity).getFilterIcon()[i]));
        }
        mAdapter.replaceData(mList);
        // This runs in the constructor, before setLayer can be called. So the first entry is
        // highlighted when the dialog opens, whatever filter position the layer already has.
        mAdapter.refreshItem(0);
    }

    public void setLayer(LayerWrapper commonLayer) {
        this.commonLayer=commonLayer;
    }
}
