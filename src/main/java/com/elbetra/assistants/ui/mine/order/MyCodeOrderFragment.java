/*
 * Shows a paged list of MaterialCodeBean records. Each row has the id, buy time, state text and a
 * user's avatar and name, and tapping a row opens CreatorInfoActivity for that user. onViewCreated
 * builds the adapter, wires the refresh and empty-view listeners, then loads page 1. The page
 * field is shared between the listeners and requestData: refresh and empty-view taps reset it to
 * 1, load-more increments it, and requestData replaces the rows for page 1 and appends them for
 * any later page.
 */
package com.elbetra.assistants.ui.mine.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.MaterialCodeBean;
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity;
import com.elbetra.assistants.ui.mine.wallet.WalletModel;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.AdapterMyindentBinding;
import com.dramerix.elbetra.assistant.databinding.FragmentMyIndentBinding;

public class MyCodeOrderFragment extends BaseFragment {
    private FragmentMyIndentBinding bind;
    private ViewBindingAdapter<MaterialCodeBean, AdapterMyindentBinding> mAdapter;
    /**
     * Page sent to WalletModel.getCodeOrder. It starts at 1, and only the listeners in
     * initViewListener change it, always right before calling requestData.
     */
    private int page = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentMyIndentBinding.inflate(inflater, container, false);
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both colors are resolved once here and captured by the adapter, so binding a row does no
        // resource lookup. The e73f1e color marks rows with state 0, and 333333 marks every other
        // state.
        int colorE73F1E = ColorUtils.getColor(R.color.color_e73f1e);
        int color333333 = ColorUtils.getColor(R.color.color_333333);
        mAdapter = new ViewBindingAdapter<MaterialCodeBean, AdapterMyindentBinding>(){

            @Override
            protected AdapterMyindentBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterMyindentBinding.inflate(inflater,parent,false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterMyindentBinding> holder, int position, MaterialCodeBean item) {
                holder.bind.textOrders.setText(item.getId());
                holder.bind.textDate.setText(item.getBuyTime());

                // These views are hidden with INVISIBLE rather than GONE, so they keep their space
                // in the item layout this list shares with the pay-order list.
                holder.bind.textMemberPayment.setVisibility(View.INVISIBLE);
                holder.bind.textMoney.setVisibility(View.INVISIBLE);
                holder.bind.payWay.setVisibility(View.INVISIBLE);
                holder.bind.textOrdersPayment.setText(item.getOrderStateStr());


                // Every view that can differ is set on each bind, because a recycled holder would
                // otherwise keep the previous row's text or visibility.
                holder.bind.cvItemImage.setVisibility(View.VISIBLE);
                holder.bind.ivVip.setVisibility(View.GONE);
                holder.bind.textMember.setText("");
                holder.bind.ivItemName.setText(item.getUserNameText());
                GlideUtils.load(holder.bind.ivItemImage,item.getAvatar(),com.dramerix.elbetra.assistant.R.mipmap.default_placeholder1);

                // State 0 gets the e73f1e color and a visible red dot. Any other value, including
                // negatives, gets 333333 and hides the dot.
                if (item.state == 0){
                    holder.bind.textOrdersPayment.setTextColor(colorE73F1E);
                    holder.bind.ivRedDot.setVisibility(View.VISIBLE);
                }else {
                    holder.bind.textOrdersPayment.setTextColor(color333333);
                    holder.bind.ivRedDot.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so the lambda captures this row's item
                // rather than one from an earlier position.
                holder.itemView.setOnClickListener(v->{
                    CreatorInfoActivity.start(mAct,item.getUserId(),0);
                });

            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        initViewListener();
        requestData();
    }


    /**
     * In the callback, both the refresh and the load-more animations are stopped, whichever one
     * started the request. Page 1 then replaces the adapter data and later pages are appended. The
     * empty view is shown only when the adapter holds no rows after that.
     */
    public void requestData(){
        WalletModel.getCodeOrder(page,data -> {
            bind.refreshLayout.finishRefresh();
            bind.refreshLayout.finishLoadMore();
            // The page field is read when the result arrives, not when the request was sent.
            if (page == 1) {
                mAdapter.updateData(data);
            }else {
                mAdapter.addData(data);
            }
            bind.emptyPage.llEmptyPage.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        });
    }

    public void initViewListener(){
        bind.refreshLayout.setEnableRefresh(true);
        bind.refreshLayout.setEnableLoadMore(true);
        // Load-more stays off while the rows do not fill the list, so a short first page does not
        // trigger a request for page 2.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        bind.refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            requestData();
        });
        bind.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // For example, with pages 1 and 2 loaded, pulling up sets page to 3, and that result
            // is appended below the existing rows.
            page++;
            requestData();
        });

        // Tapping the empty view acts as a refresh and restarts from page 1.
        bind.emptyPage.llEmptyPage.setOnClickListener( v->{
            page = 1;
            requestData();
        });
    }
}
