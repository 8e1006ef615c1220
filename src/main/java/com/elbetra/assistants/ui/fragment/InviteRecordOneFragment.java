/*
 * Shows one paged list of invite records, filtered by a type passed in the fragment arguments.
 * onCreateView binds the views, builds an adapter over the shared records list and calls refresh,
 * which fetches page 1 and registers the pull-to-refresh and load-more listeners. Each fetch goes
 * through ApiWrapper with the device id and a page size of 20. The callback converts the returned
 * list to InviteRecordBean objects, replaces or appends to records, and hands that list to the
 * adapter. pageNum holds the last requested page and is stepped back when a load-more request
 * fails, so the next load-more asks for the same page again.
 */
package com.elbetra.assistants.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.bean.InviteRecordBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.view.DividerItemDecoration;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description: 邀请记录列表
 */
public class InviteRecordOneFragment extends Fragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled by ButterKnife.bind in onCreateView; most uses in the network callback are guarded by
     * a null check.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Inflated once and kept across onCreateView calls, so the same view tree is reused when the
     * fragment's view is rebuilt.
     */
    private View rootView;

    /**
     * Last page requested, starting at 1; each loadRecords call sets it and the load-more listener
     * asks for pageNum + 1.
     */
    private int pageNum = 1;


    private InviteRecordAdapter adapter;

    /**
     * Read back from the "type" argument on every loadRecords call and sent as the record type
     * filter.
     */
    private int recordType = 1;

    /**
     * Backing list for the adapter; a refresh replaces it with a new list object, while load-more
     * appends to it.
     */
    private ArrayList<InviteRecordBean> records = new ArrayList<InviteRecordBean>();


    /**
     * Stores type in the arguments bundle, where loadRecords reads it back on each request.
     */
    public static InviteRecordOneFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        InviteRecordOneFragment instance = new InviteRecordOneFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Reloads from page 1, then attaches the refresh and load-more listeners to refreshLayout.
     */
    public void refresh() {
        loadRecords(false, 1);
        setupRefreshListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached view if there is one; otherwise inflate it without a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_invitaion_record_one, null);
        }
        // A reused view may still be attached to the previous container, and adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps a second divider from stacking up when the same RecyclerView is set up again on a
        // reused view.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),1,0, ContextCompat.getColor(getActivity(), com.bridatix.shoot.R.color.divider_line)));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is made each time the view is built, wrapping the current records list.
        adapter = new InviteRecordAdapter(records,getActivity());
        recyclerView.setAdapter(adapter);
        refresh();
        return rootView;
    }

    /**
     * more chooses append (true) or replace (false); pageNumber is the 1-based page to request,
     * with 20 records per page.
     */
    public void loadRecords(final boolean more, int pageNumber) {
        pageNum = pageNumber;
        String device_id = DeviceIdUtil.getDeviceId(MyApp.appContext);
        recordType = getArguments().getInt("type");
        ApiWrapper.getInstance().myMemberInvite(pageNumber, 20, device_id,recordType, new ApiWrapper.CallbackListener<ConmdListBean>() {
            @Override
            public void onFinish(ConmdListBean conmdListBean) {
                try {
                    // Stops both the refresh and load-more indicators and re-enables load-more
                    // before the response decides whether more pages remain.
                    if (null != refreshLayout) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(true);
                        refreshLayout.setEnableLoadMore(true);
                    }
                    if (conmdListBean != null) {
                        try {
                            // Code 0 counts as success; any other code is passed to the activity's
                            // list-response handler.
                            if (conmdListBean.getCode() == 0) {
                                ConmdListBean.LimitPageBean data = conmdListBean.getData();
                                int totalPages = data.getPages();
                                // Zero pages means there are no records: load-more is turned off
                                // and the list is left as it was.
                                if (totalPages > 0) {
                                    int curPage = data.getPageNum();
                                    // When the server reports the last page, e.g. pageNum 3 of 3
                                    // pages, load-more is disabled, so no request for page 4 is
                                    // made.
                                    if (curPage >= totalPages) {
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                    // A JSON round trip turns the response list elements into
                                    // InviteRecordBean objects.
                                    Gson gson = new Gson();
                                    String jsonList = gson.toJson(conmdListBean.getData().getList());
                                    ArrayList<InviteRecordBean> mList = gson.fromJson(jsonList, new TypeToken<ArrayList<InviteRecordBean>>() {
                                    }.getType());
                                    // Load-more appends the new page to the existing list; a
                                    // refresh drops the old contents and takes the new list as
                                    // records.
                                    if (more) {
                                        records.addAll(mList);
                                    } else {
                                        records.clear();
                                        records = mList;
                                    }
                                    // The adapter is given the records reference again because a
                                    // refresh replaces the list object it was built with.
                                    adapter.setData(records);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (null != refreshLayout) {
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                }
                            } else {
                                ((BaseActivity) getActivity()).handleListResponse(conmdListBean);
                                // Undoes the page step so that the next load-more retries the same
                                // page.
                                if (more) {
                                    pageNum--;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a missing data
                            // object, rolls back the page step just like a failed request.
                            if (more) {
                                pageNum--;
                            }
                        }
                    } else if (more) {
                        pageNum--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                // On a network failure the load-more page is rolled back, both indicators stop
                // with load-more marked as failed, and the error message is shown when one is
                // given.
                if (more) {
                    pageNum--;
                }
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore(false);
                }
                if (null != failureModel) {
                    ToastUtils.showToast(getActivity(), failureModel.getErrorMessage());
                }

            }
        });
    }

    /**
     * Pull-to-refresh restarts at page 1; load-more asks for the page after the last one
     * requested.
     */
    public void setupRefreshListeners() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadRecords(false, 1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadRecords(true, pageNum + 1);
            }
        });
    }


    /**
     * Binds each record to a row showing phone number, invite time and status. setData only swaps
     * the list reference, so callers call notifyDataSetChanged afterwards.
     */
    public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.ViewHolder> {
        private List<InviteRecordBean> items;
        private Context context;

        public InviteRecordAdapter(List<InviteRecordBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_invite_record, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            InviteRecordBean model = items.get(position);
            String phone = model.getPhone();
            String createTime = model.getCreateTime();
            String result = model.getResult();
            // An 11-character phone value is masked down to its first three and last four
            // characters, e.g. 12345678901 becomes 123****8901; other lengths are shown unchanged.
            if (null != phone) {
                if (phone.length() == 11) {
                    phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                }
            }
            holder.phoneText.setText(phone);
            holder.timeText.setText(createTime);
            // The status color comes from the first matching substring, checked in order, and text
            // that matches none gets the gray color. When the status is null, the text and color
            // of the status view are not touched.
            if (result!=null){
                holder.statusText.setText(result);
                if (result.contains("未登录")){
                    holder.statusText.setTextColor(getResources().getColor(com.bridatix.shoot.R.color.color_success));
                }else if (result.contains("未支付")){
                    holder.statusText.setTextColor(getResources().getColor(com.bridatix.shoot.R.color.main_color));
                }else if (result.contains("退款")){
                    holder.statusText.setTextColor(getResources().getColor(com.bridatix.shoot.R.color.colorBigRed));
                }else if (result.contains("奖励")){
                    holder.statusText.setTextColor(getResources().getColor(com.bridatix.shoot.R.color.color_fail));
                }else {
                    holder.statusText.setTextColor(getResources().getColor(com.bridatix.shoot.R.color.color_666666));
                }
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setData(List<InviteRecordBean> items) {
            this.items = items;
        }

        /**
         * Looks up the three text views once per row, so that binding a row does not search the
         * view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView phoneText;
            TextView timeText;
            TextView statusText;

            public ViewHolder(View itemView) {
                super(itemView);
                LinearLayout itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
                phoneText = (TextView)itemView.findViewById(R.id.phoneNumText);
                timeText = (TextView)itemView.findViewById(R.id.inviteTimeText);
                statusText = (TextView)itemView.findViewById(R.id.inviteStatusText);
            }
        }
    }
}
