/*
 * Shows the member's activation cards as a paged pull-to-refresh list, twenty cards per request.
 * loadCards sends the page number with the device id and token. On success it appends to or
 * refills the cards list, turns load-more off on the last page, and either notifies the existing
 * adapter or sets up the RecyclerView the first time. pageIndex is shared with the load-more
 * listener, which advances it before each request, and every failed append winds it back so the
 * same page is requested next time. Rows show card type, activation code and activation time, plus
 * an expired notice when the deadline check comes out negative.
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
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.MemberCardBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.view.DividerItemDecoration;
import com.elbetra.assistants.util.DateUtils;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.LogUtil;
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
import java.util.Date;

public class MyMemberCardFragment extends Fragment {
	@BindView(com.dramerix.elbetra.assistant.R.id.recyclerView) RecyclerView recyclerView;
	@BindView(com.dramerix.elbetra.assistant.R.id.refreshLayout) SmartRefreshLayout refreshLayout;
	private Unbinder unbinder;
	
	/**
	 * Page last requested; wound back by one after a failed append.
	 */
	private int pageIndex = 1;
	
	/**
	 * Single list instance held by the adapter. It is only cleared and refilled, never replaced.
	 */
	private ArrayList<MemberCardBean> cards = new ArrayList<>();
	
	public void loadCards(final boolean append, int pageIndex) {
		this.pageIndex = pageIndex;
		
		final String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
		String token = UserInfo.getUserToken();
		ApiWrapper.getInstance().myMemberCard(pageIndex, 20, deviceId, token, new ApiWrapper.CallbackListener<ConmdListBean>() {
			@Override
			public void onFinish(ConmdListBean result) {
				if (null != refreshLayout) {
					refreshLayout.finishRefresh();
					// Load-more is re-enabled on every finished request and turned off again below
					// when the last page or an empty result is seen.
					refreshLayout.finishLoadMore(true);
					refreshLayout.setEnableLoadMore(true);
				}
				
				// A failed append undoes the increment made by the load-more listener. Example: on
				// page 2, load-more sets 3; if page 3 fails, pageIndex drops back to 2 and the
				// next load-more asks for 3 again.
				if (append && (result == null || result.getCode() != 0)) {
					MyMemberCardFragment.this.pageIndex--;
				}
				if (result != null) {
					try {
						if (result.getCode() == 0) {
							ConmdListBean.LimitPageBean page = result.getData();
							
							// Example: with 3 pages, a response whose pageNum is 3 turns load-more
							// off, and its items are still added.
							if (page.getPages() > 0) {
								int pageTotal = page.getPages();
								int pageNum = page.getPageNum();
								if (pageNum >= pageTotal) {
									if (null != refreshLayout) {
										refreshLayout.setEnableLoadMore(false);
									}
								}

								Gson gson = new Gson();
								String str = gson.toJson(page.getList());
								TypeToken<ArrayList<MemberCardBean>> list = new TypeToken<ArrayList<MemberCardBean>>(){};
								ArrayList<MemberCardBean> tempdata = gson.fromJson(str, list.getType());

								// A replace refills the same list instance. The adapter below is
								// built over cards once and then notified of changes.
								if (append) {
									cards.addAll(tempdata);
								} else {
									cards.clear();
									cards.addAll(tempdata);
								}
								
								// Once an adapter exists, a change notification is enough.
								// Returning here also keeps the divider from being added a second
								// time.
								if (null != recyclerView.getAdapter()) {
									recyclerView.getAdapter().notifyDataSetChanged();
									return;
								}
								recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
								recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 0, ContextCompat.getColor(getActivity(), R.color.divider_line)));
								recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
								recyclerView.setAdapter(new BaseRecyclerAdapter<MemberCardBean>(cards, com.dramerix.elbetra.assistant.R.layout.adapter_mymember, null) {
									@Override
									protected void convert(AdapterViewHolder holder, MemberCardBean bean, int position) {
										holder.setChildText(com.dramerix.elbetra.assistant.R.id.textViewTest, bean.getTypeName());
										holder.setChildText(com.dramerix.elbetra.assistant.R.id.textViewActivate, bean.getActivationCode());
										Date dateA = bean.getActivationTime();
										// The activation date and time are formatted separately
										// and joined with a space.
										holder.setChildText(com.dramerix.elbetra.assistant.R.id.textViewTime, "激活码激活时间:" + DateUtils.formatDate(dateA, "yyyy-MM-dd") + " " + DateUtils.formatDate(dateA, "HH:mm:ss"));
										holder.setChildText(com.dramerix.elbetra.assistant.R.id.textViewDate, "");
										// Hidden first so that a recycled row never keeps an
										// earlier card's expired notice.
										holder.hideChild(com.dramerix.elbetra.assistant.R.id.expiredInvalidation);
										try {
											// If the converted or parsed deadline is null, the
											// expired marker stays hidden. Exceptions in this
											// block are ignored.
											String validTime = DateUtils.convertIsoToLocal(bean.getDeadTime());
											if (null != validTime) {
												Date dateB = DateUtils.parseDate(validTime, "yyyy-MM-dd HH:mm:ss");
												Date dateC = new Date();
												if (null != dateB) {
													// 判断是否在有效期内
													long diff = DateUtils.getDateDiff(dateC, dateB, 13);
													LogUtil.logInfo("BS__" + diff);
													if (diff < 0) {
														holder.showChild(com.dramerix.elbetra.assistant.R.id.expiredInvalidation);
														holder.setChildText(com.dramerix.elbetra.assistant.R.id.expiredInvalidation, "已失效【失效时间:" + validTime + "】");
													} else {
														holder.hideChild(com.dramerix.elbetra.assistant.R.id.expiredInvalidation);
													}
												}
											}
										} catch (Exception e) {
										}
									}
								});
							} else {
								// Zero pages means no cards. Load-more is turned off, and the
								// current list is not cleared.
								if (null != refreshLayout) {
									refreshLayout.setEnableLoadMore(false);
								}
							}
						} else {
							((BaseActivity)getActivity()).handleListResponse(result);
						}
					} catch (Exception e) {
						// An exception while parsing or binding also rolls back an append's page
						// increment.
						LogUtil.logInfo("BS__Catch_48");
						if (append) {
							MyMemberCardFragment.this.pageIndex--;
						}
					}
				}
			}
			
			@Override			
			public void onFailure(FailureModel failureResult) {
				// finishLoadMore(false) reports the load as failed to the refresh layout.
				if (append) {
					MyMemberCardFragment.this.pageIndex--;
				}
				if (null != refreshLayout) {
					refreshLayout.finishRefresh();
					refreshLayout.finishLoadMore(false);
				}
				if (failureResult != null) {
					ToastUtils.showToast(getActivity(), failureResult.getErrorMessage());
				}
			}
		});
	}
	
	/**
	 * Uses refreshLayout without a null check, so it must run after ButterKnife has bound the
	 * views, as onCreateView does.
	 */
	public void setupRefresh() {
		//下拉
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				loadCards(false, 1);
			}
		});
		
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The page is advanced first and then requested. A failure inside loadCards
				// reverses the increment.
				pageIndex++;
				loadCards(true, pageIndex);
			}
		});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(com.dramerix.elbetra.assistant.R.layout.fragment_my_member_card, container, false);
		unbinder = ButterKnife.bind(this, view);
		
		loadCards(false, 1);
		setupRefresh();
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbinding, late callbacks skip the refresh layout through their null checks.
		unbinder.unbind();
	}
}
