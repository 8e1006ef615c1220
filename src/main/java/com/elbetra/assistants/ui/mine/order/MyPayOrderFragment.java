/*
 * Shows the user's paged order list from WalletModel.getOrders. Each IndentBean row is drawn
 * according to its order kind, and tapping a row opens a screen that also depends on the kind.
 * onViewCreated builds the adapter, attaches the refresh, load-more and empty-view listeners, then
 * loads page 1. The page field is shared between the listeners and requestData: refresh and
 * empty-view taps reset it to 1, load-more increments it, and requestData replaces the rows for
 * page 1 and appends them for later pages. The row layout is the same item binding the code-order
 * list uses.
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
import com.elbetra.assistants.model.bean.IndentBean;
import com.elbetra.assistants.ui.material.course.MaterialCourseRecordDetailActivity;
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity;
import com.elbetra.assistants.ui.material.pre.MaterialPreviewActivity;
import com.elbetra.assistants.ui.mine.invite.MaterialCodeListActivity;
import com.elbetra.assistants.ui.mine.wallet.WalletModel;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.AdapterMyindentBinding;
import com.dramerix.elbetra.assistant.databinding.FragmentMyIndentBinding;

public class MyPayOrderFragment extends BaseFragment {
    private FragmentMyIndentBinding bind;
    private ViewBindingAdapter<IndentBean, AdapterMyindentBinding> mAdapter;
    /**
     * Page sent to WalletModel.getOrders. It starts at 1, and only the listeners in
     * initViewListener change it, right before calling requestData.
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
        // Both colors are resolved once and captured by the adapter. The e73f1e color marks rows
        // with state 0, and 333333 marks every other state.
        int colorE73F1E = ColorUtils.getColor(R.color.color_e73f1e);
        int color333333 = ColorUtils.getColor(R.color.color_333333);
        mAdapter = new ViewBindingAdapter<IndentBean, AdapterMyindentBinding>() {

            @Override
            protected AdapterMyindentBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterMyindentBinding.inflate(inflater, parent, false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterMyindentBinding> holder, int position, IndentBean item) {
                holder.bind.textOrders.setText(item.getOid());
                holder.bind.textDate.setText("创建时间:"+item.getCreateTime());

                // Both price views get the same string from getPriceStr.
                holder.bind.textMemberPayment.setText(item.getPriceStr());
                holder.bind.textMoney.setText(item.getPriceStr());
                holder.bind.textOrdersPayment.setText(item.getOrderStateStr());

                // The kind checks run in order and the first match decides the row: resource,
                // resource package, course, and otherwise a membership row. The first three show
                // the item image and hide the VIP icon, while a membership row does the reverse.
                // Every branch sets the same five views, so a recycled holder never keeps another
                // kind's layout.
                if (item.isResOrder()){
                    holder.bind.cvItemImage.setVisibility(View.VISIBLE);
                    holder.bind.ivVip.setVisibility(View.GONE);
                    holder.bind.textMember.setText("");
                    holder.bind.ivItemName.setText(item.getResName());

                    // Resource images load without a placeholder. The package and course branches
                    // fall back to default_avatar instead.
                    GlideUtils.load(holder.bind.ivItemImage,item.getResUrl());
                }else if (item.isResPackageOrder()){
                    holder.bind.cvItemImage.setVisibility(View.VISIBLE);
                    holder.bind.ivVip.setVisibility(View.GONE);
                    holder.bind.textMember.setText("");
                    // A package order shows the buyer's nickname and avatar, not a resource name.
                    holder.bind.ivItemName.setText(item.getBuyNickName());
                    GlideUtils.load(holder.bind.ivItemImage,item.getBuyAvatar(),com.dramerix.elbetra.assistant.R.mipmap.default_avatar);
                }else if (item.isCourseOrder()){
                    holder.bind.cvItemImage.setVisibility(View.VISIBLE);
                    holder.bind.ivVip.setVisibility(View.GONE);
                    holder.bind.textMember.setText("");
                    holder.bind.ivItemName.setText(item.getResName());
                    GlideUtils.load(holder.bind.ivItemImage,item.getResUrl(),com.dramerix.elbetra.assistant.R.mipmap.default_avatar);
                } else{
                    // In a membership row the item image is gone and its name is cleared, while
                    // the VIP icon from getVipRes and the member name fill the row.
                    holder.bind.cvItemImage.setVisibility(View.GONE);
                    holder.bind.ivVip.setVisibility(View.VISIBLE);
                    holder.bind.ivVip.setImageResource(item.getVipRes());
                    holder.bind.textMember.setText(item.getMemberName());
                    holder.bind.ivItemName.setText("");
                }

                // State 0 gets the e73f1e color and a visible red dot. Any other value gets 333333
                // and hides the dot.
                int state = item.getState();
                if (state == 0){
                    holder.bind.textOrdersPayment.setTextColor(colorE73F1E);
                    holder.bind.ivRedDot.setVisibility(View.VISIBLE);
                }else {
                    holder.bind.textOrdersPayment.setTextColor(color333333);
                    holder.bind.ivRedDot.setVisibility(View.GONE);
                }
                // The tap target comes from a separate chain that also checks
                // isResPackageCoddeOrder, and the first match wins. A resource opens the preview
                // with its id string, a package opens CreatorInfoActivity with getInfo, the code
                // kind opens MaterialCodeListActivity, and a course opens the record detail with
                // getInfo. An order that matches none of these does nothing on tap.
                holder.itemView.setOnClickListener(v->{
                    if (item.isResOrder()){
                        MaterialPreviewActivity.start(mAct,item.getResIdStr());
                    }else if (item.isResPackageOrder()){
                        CreatorInfoActivity.start(mAct,item.getInfo(),0);
                    }else if (item.isResPackageCoddeOrder()) {
                        MaterialCodeListActivity.start(mAct);
                    }else if (item.isCourseOrder() ) {
                        MaterialCourseRecordDetailActivity.Companion.start(mAct, item.getInfo(),0);
                    }
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        initViewListener();
        requestData();
    }

    /**
     * Both refresh and load-more animations are stopped, whichever started the request. The page
     * field is read when the result arrives: page 1 replaces the rows and any later page is
     * appended. The empty view shows only when no rows remain.
     */
    public void requestData(){
        WalletModel.getOrders(page,data -> {
            bind.refreshLayout.finishRefresh();
            bind.refreshLayout.finishLoadMore();
            if (page == 1) {
                mAdapter.updateData(data);
            }else {
                mAdapter.addData(data);
            }
            bind.emptyPage.llEmptyPage.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        });
    }


    public void initViewListener() {
        bind.refreshLayout.setEnableRefresh(true);
        bind.refreshLayout.setEnableLoadMore(true);
        // Load-more stays off while the rows do not fill the list, so a short first page does not
        // request page 2.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        bind.refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            requestData();
        });
        bind.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // For example, with pages 1 and 2 loaded, pulling up sets page to 3, and its orders
            // are appended after the existing rows.
            page++;
            requestData();
        });

        // Tapping the empty view acts as a refresh and restarts from page 1.
        bind.emptyPage.llEmptyPage.setOnClickListener(v->{
            page = 1;
            requestData();
        });
    }
}
