/*
 * One page of a local media grid that shows MaterialBean cells built from picker ImageItems, each
 * with a preview, an optional duration and a selection toggle. The selection itself lives in the
 * shared ChoiceNoticeHelper singleton. The fragment registers with the helper when its view is
 * created and unregisters when the view is destroyed. Every add or remove in the helper triggers a
 * full adapter refresh, so each visible cell re-reads its selected flag. update() may create the
 * adapter before the view exists; the adapter is attached to the RecyclerView once it does.
 */
package com.elbetra.assistants.ui.material.choice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ChoiceLocalChildResFragment extends BaseFragment implements ChoiceNoticeHelper.Notice {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout llEmptyView;

    /**
     * Created lazily by initAdapter and kept when the view is recreated, so onViewCreated
     * reattaches the existing adapter instead of building a new one.
     */
    private BaseQuickAdapter<MaterialBean, BaseViewHolder> mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choice_local_child_res, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration makes helper changes call notice(), which refreshes this adapter.
        ChoiceNoticeHelper.get().register(this);
        initView(view);
        // Pull-to-refresh and load-more are both off, so the grid is filled only through update().
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // If update() ran before the view existed, the adapter was built without being attached,
        // because recyclerView was null. The else branch attaches it with a 4-column decoration
        // and 2dp spacing.
        if (mAdapter == null) {
            initAdapter();
        } else {
            recyclerView.addItemDecoration(new GridItemMiddleDecoration(4, SizeUtils.dp2px(2)));
            recyclerView.setAdapter(mAdapter);
        }
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.adapter_choice_more_local_material) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MaterialBean item) {
                ImageView ivItemImage = (ImageView) helper.getView(R.id.iv_item_image);
                TextView tvItemTime = (TextView) helper.getView(R.id.tv_item_time);
                AppCompatTextView tvItemNumber = (AppCompatTextView) helper.getView(R.id.tv_item_number);
                GlideUtils.load(ivItemImage, item.getPreview(), R.mipmap.default_placeholder);
                // A zero or negative duration leaves the time text untouched.
                if (item.duration > 0) {
                    tvItemTime.setText(DateUtils.formatCountDownTime1(item.duration));
                }
                // The flag is recomputed from the helper's list on every bind, so a cell matches
                // the shared selection even after changes made on another page.
                item.isSelect = ChoiceNoticeHelper.get().checkItem(item);
                tvItemNumber.setSelected(item.isSelect);
                helper.getView(R.id.fl_all).setOnClickListener(v -> preMaterial(item));
                tvItemNumber.setOnClickListener(v -> {
                    // The limit is checked only when selecting; deselecting is always allowed.
                    // checkVipMax returns true at the limit, after showing a toast or the VIP
                    // dialog, and the tap is then ignored.
                    if (item.isSelect == false) {
                        if (ChoiceNoticeHelper.get().checkVipMax(mAct)) {
                            return;
                        }
                    }
                    // add() and remove() notify every registered page, so the cell is redrawn by
                    // the resulting rebind.
                    item.isSelect = !item.isSelect;
                    if (item.isSelect) {
                        ChoiceNoticeHelper.get().add(item);
                    } else {
                        ChoiceNoticeHelper.get().remove(item);
                    }
                });
            }
        };
        // recyclerView is still null when update() calls this before the view is created;
        // attaching is then left to onViewCreated.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new GridItemMiddleDecoration(4, SizeUtils.dp2px(2)));
            recyclerView.setAdapter(mAdapter);
        }
    }

    private void preMaterial(MaterialBean item) {
        ChoicePreviewMaterialActivity.start(mAct, item);
    }

    @Override
    public void onDestroyView() {
        ChoiceNoticeHelper.get().unRegister(this);
        super.onDestroyView();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notice() {
        // Redraws every cell so each one re-reads its selection state from the helper.
        mAdapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        llEmptyView = (LinearLayout) view.findViewById(R.id.ll_empty_view);
    }

    /**
     * Each ImageItem becomes a local MaterialBean. The picker id becomes a string id, the path
     * serves as both local path and preview, and the type is 2 for video and 1 otherwise.
     */
    public void update(List<ImageItem> imageItems) {
        if (mAdapter == null) {
            initAdapter();
        }
        List<MaterialBean> list = new ArrayList<>();
        for (ImageItem imageItem : imageItems) {
            MaterialBean bean = new MaterialBean();
            bean.id = String.valueOf(imageItem.id);
            bean.localPath = imageItem.path;
            bean.preview = imageItem.path;
            bean.duration = imageItem.duration;
            bean.type = imageItem.isVideo() ? 2 : 1;
            bean.name = imageItem.getName();
            bean.isLocal = true;
            list.add(bean);
        }
        if (mAdapter != null) {
            mAdapter.replaceData(list);
            // Before the view exists only the data is replaced; the empty view is updated on a
            // later call.
            if (llEmptyView == null) {
                return;
            }
            // An empty list shows the empty view; a non-empty one hides it with INVISIBLE, which
            // keeps its layout space.
            if (mAdapter.getData().isEmpty()) {
                llEmptyView.setVisibility(View.VISIBLE);
            } else {
                llEmptyView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (llEmptyView == null) {
                return;
            }
            llEmptyView.setVisibility(View.INVISIBLE);
        }
    }
}
