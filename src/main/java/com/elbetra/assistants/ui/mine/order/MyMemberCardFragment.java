/*
 * Shows a paged list of MemberCardBean entries, each with a type name, activation code, activation
 * time and an optional type icon. Entries are fetched through ApiWrapper.myMemberCard, 20 per
 * page. onViewCreated sets up the list and adapter, requests page 1, then wires the refresh and
 * load-more listeners. The page field is shared by initData and the listeners: refresh passes 1,
 * and load-more increments page and passes the new value. If a load-more request fails, the
 * increment is undone, so the next pull asks for the same page again.
 */
package com.elbetra.assistants.ui.mine.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.LimitPageBean;
import com.elbetra.assistants.model.bean.MemberCardBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.view.stickerview.RecyclerViewDivider;
import com.elbetra.assistants.utils.LogUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.AdapterMymemberBinding;
import com.dramerix.elbetra.assistant.databinding.FragmentMyMemberCardBinding;

import retrofit2.Call;

public class MyMemberCardFragment extends Fragment {

    /**
     * Last page requested. initData overwrites it with its curPage argument, and onErr decrements
     * it only for load-more calls.
     */
    private int page = 1;

    private FragmentMyMemberCardBinding bind;

    private ViewBindingAdapter<MemberCardBean, AdapterMymemberBinding> mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentMyMemberCardBinding.inflate(inflater,container,false);
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bind.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a vertical-list divider between rows in the divider_line color.
        bind.recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), RecyclerView.VERTICAL, 0, ContextCompat.getColor(getActivity(), R.color.divider_line)));
        bind.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ViewBindingAdapter<MemberCardBean, AdapterMymemberBinding>() {
            @Override
            protected AdapterMymemberBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterMymemberBinding.inflate(inflater, parent, false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterMymemberBinding> holder, int position, MemberCardBean item) {
                holder.bind.textViewTest.setText(item.getTypeName());
                holder.bind.textViewActivate.setText("激活码："+item.getActivationCode());
                holder.bind.textViewTime.setText("激活时间  :"+item.getActivationTime());
                // A resource id of 0 means there is no icon, so the view is hidden. Any other id
                // sets the image and makes the view visible again, which a recycled row needs if
                // it was hidden before.
                int id = item.getVipRes();
                if (id == 0){
                    holder.bind.ivType.setVisibility(View.GONE);
                }else {
                    holder.bind.ivType.setImageResource(id);
                    holder.bind.ivType.setVisibility(View.VISIBLE);
                }
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        // Page 1 is requested before the listeners are attached. The callback only touches
        // refreshLayout and the adapter, and both already exist at this point.
        initData(false,1);
        initViewListener();
    }

    /**
     * isMore tells the error path whether the call came from load-more. curPage is stored in the
     * page field before the request is built, so the callbacks read that value.
     */
    public void initData(boolean isMore, int curPage) {
        page = curPage;
        int pageSize = 20;
        ApiWrapper.getInstance().myMemberCard(page, pageSize, new BaseCallBack<LimitPageBean<MemberCardBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<MemberCardBean> data) {
                // Logs how many entries the returned page holds.
                LogUtils.e("onOk : "+data.getList().size());
                bind.refreshLayout.finishRefresh();
                bind.refreshLayout.finishLoadMore();
                // Page 1 replaces the adapter contents and later pages are appended. The empty
                // view shows only when the adapter ends up with no rows.
                if (page == 1){
                    mAdapter.updateData(data.getList());
                }else {
                    mAdapter.addData(data.getList());
                }
                bind.emptyPage.llEmptyPage.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<MemberCardBean>>> call) {
                super.onErr(code, msg, call);
                LogUtils.e("onErr : "+msg);
                // For example, with pages 1 and 2 loaded, load-more sets page to 3. If that
                // request fails, page goes back to 2, and the next pull asks for page 3 again. A
                // failed refresh leaves page at 1.
                if (isMore) page--;
                bind.refreshLayout.finishRefresh();
                bind.refreshLayout.finishLoadMore();
                // Any error makes the empty view visible, whether or not rows are already in the
                // adapter.
                bind.emptyPage.llEmptyPage.setVisibility(View.VISIBLE);
            }
        });
    }

    public void initViewListener() {
        bind.refreshLayout.setEnableRefresh(true);
        bind.refreshLayout.setEnableLoadMore(true);
        // Load-more stays off while the rows do not fill the list, so a short first page does not
        // request page 2.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        bind.refreshLayout.setOnRefreshListener(refreshlayout -> {
            initData(false,1);
        });
        bind.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The increment happens here, and initData writes the same value back into page. That
            // is what lets onErr subtract one to undo it.
            page++;
            initData(true,page);
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
