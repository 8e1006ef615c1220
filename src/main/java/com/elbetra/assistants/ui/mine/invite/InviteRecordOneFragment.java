/*
 * Shows one paged list of invite records, filtered by the type passed to newInstance.
 * onViewCreated sets up the RecyclerView and refresh layout and reads the type. initData then
 * installs the adapter, fetches page 1 and attaches the listeners. One page counter drives every
 * fetch: refresh and a tap on the empty view reset it to 1, load-more increments it before calling
 * initRecordData, and a failed request rolls it back. Page 1 results replace the list; later pages
 * are appended.
 */
package com.elbetra.assistants.ui.mine.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ResourceUtils;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.InviteRecordBean;
import com.elbetra.assistants.model.bean.LimitPageBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.view.recyclerview.ItemDecoration;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.MacAddressUtils;
import com.elbetra.assistants.utils.ScreenUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.AdapterMyInviteRecordBinding;
import com.dramerix.elbetra.assistant.databinding.FragmentInvitaionRecordOneBinding;

import retrofit2.Call;

public class InviteRecordOneFragment extends Fragment {

    private FragmentInvitaionRecordOneBinding bind;
    private ViewBindingAdapter<InviteRecordBean, AdapterMyInviteRecordBinding> mAdapter;

    /**
     * 1-based page number sent with each request; changed by the listeners and by the error
     * rollback.
     */
    private int page = 1;
    /**
     * Stays 1 when the fragment was created without arguments.
     */
    private int type = 1;

    public static InviteRecordOneFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        InviteRecordOneFragment fragment = new InviteRecordOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = FragmentInvitaionRecordOneBinding.inflate(inflater, container, false);
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bind.recyclerView.addItemDecoration(new ItemDecoration(getContext(), ScreenUtils.dip2px(getContext(), 15.0F)));
        bind.recyclerView.setItemAnimator(new DefaultItemAnimator());

        bind.refreshLayout.setEnableRefresh(true);
        bind.refreshLayout.setEnableLoadMore(true);
        // Load-more is not offered while the list does not fill the screen, so a short first page
        // cannot trigger a second request.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Must be read before initData, because the first request sends type.
            type = bundle.getInt("type");
        }

        initData();
    }

    public void initData() {
        mAdapter = new ViewBindingAdapter<InviteRecordBean, AdapterMyInviteRecordBinding>() {
            @Override
            protected AdapterMyInviteRecordBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterMyInviteRecordBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterMyInviteRecordBinding> holder, int position, InviteRecordBean item) {
                String createTime = item.getCreateTime();//邀请时间
                String result = item.getResult();//邀请状态
                holder.bind.phoneNumText.setText(item.getPhone());
                holder.bind.inviteTimeText.setText(createTime);
                // A null result clears the status text and icon, so a recycled row shows no
                // stale status.
                if (result != null) {
                    holder.bind.inviteStatusText.setText(result);
                    // Branches are tested in order and the first substring match wins, e.g. a
                    // result containing both 退款 and 奖励 gets the yellow style because the refund
                    // test comes first; text matching none of the keywords falls to the last
                    // branch.
                    if (result.contains("未登录")) {
                        holder.bind.inviteStatusText.setTextColor(ColorUtils.getColor(R.color.color_fff7a349));
                        holder.bind.ivInviteStatusText.setBackground(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.drawable.circle_yellow_bg));
                    } else if (result.contains("未支付")) {
                        holder.bind.inviteStatusText.setTextColor(ColorUtils.getColor(R.color.color_fff7a349));
                        holder.bind.ivInviteStatusText.setBackground(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.drawable.circle_yellow_bg));
                    } else if (result.contains("退款")) {
                        holder.bind.inviteStatusText.setTextColor(ColorUtils.getColor(R.color.color_fff7a349));
                        holder.bind.ivInviteStatusText.setBackground(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.drawable.circle_yellow_bg));
                    } else if (result.contains("奖励")) {
                        holder.bind.inviteStatusText.setTextColor(ColorUtils.getColor(R.color.color_ff18ce86));
                        holder.bind.ivInviteStatusText.setBackground(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.drawable.circle_green_bg));
                    } else {
                        holder.bind.inviteStatusText.setTextColor(ColorUtils.getColor(R.color.color_e84c63));
                        holder.bind.ivInviteStatusText.setBackground(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.drawable.circle_grey_bg));
                    }
                } else {
                    holder.bind.inviteStatusText.setText("");
                    holder.bind.ivInviteStatusText.setBackground(null);
                }
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        // The adapter must exist before the first request returns, since onOk writes into
        // mAdapter.
        initRecordData();
        initViewListener();
    }

    public void initRecordData() {
        int pageSize = 20;
        // The device MAC address is sent with every page request, together with the page, the page
        // size of 20 and the type.
        String equipment = MacAddressUtils.getMacAddress();

        ApiWrapper.getInstance().myMemberInvite(page, pageSize, equipment, type, new BaseCallBack<LimitPageBean<InviteRecordBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<InviteRecordBean> data) {
                // Both indicators are finished whichever gesture started the request, so the
                // layout is not left in a loading state.
                bind.refreshLayout.finishRefresh();
                bind.refreshLayout.finishLoadMore(true);
                // Page 1 replaces the adapter data, so a refresh drops earlier pages, e.g. after
                // loading pages 1 to 3, pulling to refresh leaves only the new first 20 rows.
                if (page == 1) {
                    mAdapter.updateData(data.getList());
                } else {
                    mAdapter.addData(data.getList());
                }
                // INVISIBLE rather than GONE keeps the empty view's space in the layout when rows
                // exist.
                bind.llEmpty.llEmptyPage.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<InviteRecordBean>>> call) {
                super.onErr(code, msg, call);
                bind.refreshLayout.finishRefresh();
                bind.refreshLayout.finishLoadMore(true);
                // Undoes the increment made by the load-more listener so the next attempt asks for
                // the same page, e.g. a failed page 3 sets page back to 2 and the next load-more
                // retries 3; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    public void initViewListener() {
        bind.refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            initRecordData();
        });
        bind.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            initRecordData();
        });

        // Tapping the empty view retries from page 1, the same as a pull to refresh.
        bind.llEmpty.llEmptyPage.setOnClickListener(v -> {
            page = 1;
            initRecordData();
        });
    }
}
