/*
 * Shows the signed-in member's orders in a pull-to-refresh list. onCreateView binds the views,
 * requests the orders with the device id and user token, and installs the refresh and load-more
 * listeners. Each successful callback stops the refresh animations, turns the response data into
 * IndentBean items and sets a new adapter over them. Each row shows the order id, creation time,
 * pay method, membership label, price and a colored payment state. Non-zero response codes go to
 * the host activity, and transport failures appear as a toast.
 */
package com.elbetra.assistants.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.adapter.AdapterViewHolder;
import com.elbetra.assistants.adapter.BaseRecyclerAdapter;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.bean.IndentBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.view.DividerItemDecoration;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.MembershipUtil;
import com.elbetra.assistants.util.MoneyFormat;
import com.elbetra.assistants.util.NumberUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridatix.shoot.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class MyIndentFragment extends Fragment {
	@BindView(com.dramerix.elbetra.assistant.R.id.recyclerView) RecyclerView recyclerView;
	@BindView(com.dramerix.elbetra.assistant.R.id.refreshLayout) SmartRefreshLayout refreshLayout;
	private Unbinder unbinder;
	
	/**
	 * Page number last passed to loadOrders; the load-more listener increments it before calling
	 * again.
	 */
	private int pageIndex = 1;
	
	/**
	 * Replaced by the parsed list on every successful response, and a new adapter is built over
	 * the replacement.
	 */
	private ArrayList<IndentBean> indents = new ArrayList<>();
	
	public void loadOrders(final boolean append, int pageIndex) {
		this.pageIndex = pageIndex;
		
		final String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
		String token = UserInfo.getUserToken();
		ApiWrapper.getInstance().queryMemberAllOrders(deviceId, token, new ApiWrapper.CallbackListener<ConmdBean>() {
			@Override
			public void onFinish(ConmdBean result) {
				// Both animations stop before the result is inspected, so the spinner ends on
				// success, on an error code and on an exception alike. The null check covers
				// callbacks that arrive after onDestroyView has unbound the views.
				if (null != refreshLayout) {
					refreshLayout.finishRefresh();
					refreshLayout.finishLoadMore();
				}
				
				if (result != null) {
					try {
						// Code 0 is success. Any other code goes to the host activity, which must
						// be a BaseActivity for the cast to succeed.
						if (result.getCode() == 0) {
							Gson gson = new Gson();
							// The data is serialized back to JSON and then parsed with a
							// TypeToken, so it becomes an ArrayList of IndentBean whatever runtime
							// type getData returns.
							String str = gson.toJson(result.getData());
							TypeToken<ArrayList<IndentBean>> list = new TypeToken<ArrayList<IndentBean>>(){};
							ArrayList<IndentBean> tempdata = gson.fromJson(str, list.getType());
							
							indents.clear();
							indents = tempdata;
							
							recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
							// The layout manager, animator and adapter are set again on every
							// success. The divider is added only while none exists, so repeated
							// refreshes don't stack dividers.
							if (recyclerView.getItemDecorationCount() == 0) {
								recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 0, ContextCompat.getColor(getActivity(), R.color.divider_line)));
							}
							recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
							recyclerView.setAdapter(new BaseRecyclerAdapter<IndentBean>(indents, com.dramerix.elbetra.assistant.R.layout.adapter_myindent, null) {
								@Override
								protected void convert(AdapterViewHolder holder, IndentBean bean, int position) {
									holder.setChildText(com.dramerix.elbetra.assistant.R.id.textOrders, bean.getOid());
									holder.setChildText(com.dramerix.elbetra.assistant.R.id.textDate, "创建时间:" + bean.getCreateTime());

									// The pay way may arrive as integer or decimal text ("1" or
									// "1.0"), so both forms are compared. Any other value sets no
									// text.
									if (null != bean.getPayway()) {
										if ("1.0".equals(bean.getPayway()) || "1".equals(bean.getPayway())) {
											holder.setChildText(com.dramerix.elbetra.assistant.R.id.payWay, "微信支付");
										} if ("2.0".equals(bean.getPayway()) || "2".equals(bean.getPayway())) {
											holder.setChildText(com.dramerix.elbetra.assistant.R.id.payWay, "支付宝支付");
										}
									}

									holder.setChildText(com.dramerix.elbetra.assistant.R.id.textMember, MembershipUtil.getUpgradeLabel(bean.getMemberName()));

									// If stripping or formatting throws, the plain String.valueOf
									// of the price is shown. The same text fills both the member
									// payment field and the money field.
									String money = String.valueOf(bean.getPrice());
									try {
										money = NumberUtil.stripTrailingZeros(money);
										money = MoneyFormat.formatAmount(money);
									} catch (Exception e) {
										e.printStackTrace();
									}
									holder.setChildText(com.dramerix.elbetra.assistant.R.id.textMemberPayment, "¥" + money);
									holder.setChildText(com.dramerix.elbetra.assistant.R.id.textMoney, "¥" + money);
									// State 0 (unpaid) uses the highlight color, and 1, 2 and 3
									// (paid, expired, refunded) use gray. Each value is matched in
									// both integer and decimal text forms, and any other value
									// sets nothing.
									String state = String.valueOf(bean.getState());
									if ("0".equals(state) || "0.0".equals(state)) {
										holder.setChildText(com.dramerix.elbetra.assistant.R.id.textOrdersPayment, "未支付");
										holder.setChildTextColor(com.dramerix.elbetra.assistant.R.id.textOrdersPayment, R.color.color_e73f1e);
									} else if ("1".equals(state) || "1.0".equals(state)) {
										holder.setChildText(com.dramerix.elbetra.assistant.R.id.textOrdersPayment, "已支付");
										holder.setChildTextColor(com.dramerix.elbetra.assistant.R.id.textOrdersPayment, R.color.color_666666);
									} else if ("2".equals(state) || "2.0".equals(state)) {
										holder.setChildText(com.dramerix.elbetra.assistant.R.id.textOrdersPayment, "已到期");
										holder.setChildTextColor(com.dramerix.elbetra.assistant.R.id.textOrdersPayment, R.color.color_666666);
									} else if ("3".equals(state) || "3.0".equals(state)) {
										holder.setChildText(com.dramerix.elbetra.assistant.R.id.textOrdersPayment, "已退款");
										holder.setChildTextColor(com.dramerix.elbetra.assistant.R.id.textOrdersPayment, R.color.color_666666);
									}
								}
							});
						} else {
							((BaseActivity)getActivity()).handleBeanResponse(result);
						}
					} catch (Exception e) {
						// Any exception while parsing or building the adapter ends here with only
						// this tag logged, not the exception.
						LogUtil.logInfo("BS__Catch_42");
					}
				}
			}
			
			@Override			
			public void onFailure(FailureModel failureResult) {
				// A transport failure stops both animations and shows the error message as a
				// toast. The list is left as it was.
				if (null != refreshLayout) {
					refreshLayout.finishRefresh();
					refreshLayout.finishLoadMore();
				}
				if (failureResult != null) {
					ToastUtils.showToast(getActivity(), failureResult.getErrorMessage());
				}
			}
		});
	}
	
	public void setupRefresh() {
		if (null != refreshLayout) {
			//下拉
			refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					// Pull-down always reloads from page 1.
					loadOrders(false, 1);
				}
			});
			
			refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout refreshLayout) {
					// The field is advanced before the call, and loadOrders stores the same value
					// back.
					pageIndex++;
					loadOrders(true, pageIndex);
				}
			});
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(com.dramerix.elbetra.assistant.R.layout.fragment_my_indent, container, false);
		unbinder = ButterKnife.bind(this, view);
		
		// The first load starts before the listeners are installed, and it relies on the views
		// bound just above.
		loadOrders(false, 1);
		setupRefresh();
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls recyclerView and refreshLayout. Callbacks that arrive later find
		// refreshLayout null and skip stopping the animations.
		unbinder.unbind();
	}
}
