/*
 * Shows a material center: a horizontal row of categories on top and a two-column grid of image
 * and video materials below, both fetched through ApiWrapperBg with the "GREENVIEW" tag.
 * onCreateView binds the views, installs the pull-to-refresh and load-more handlers, sets up both
 * adapters and their item clicks, then requests the categories and page 1 of the materials.
 * loadMaterials keeps pageIndex matched to the last page requested: load more raises it first, and
 * a failed load more lowers it again. Load more is switched off once the last page or an empty
 * result arrives. Tapping a material requires login and opens an image preview or a video player,
 * depending on its type.
 */
package com.elbetra.assistants.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.activity.LoginActivity;
import com.elbetra.assistants.activity.MaterialCenterSingleActivity;
import com.elbetra.assistants.activity.PlayVideoActivity;
import com.elbetra.assistants.activity.PreviewSingleImageActivity;
import com.elbetra.assistants.adapter.CategoryAdapter;
import com.elbetra.assistants.adapter.MaterialBgAdapter;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.model.network.ApiWrapperBg;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dramerix.elbetra.assistant.R;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class TabMaterialCenterFragment extends ProgressFragment {
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.contentRecyclerView)
    RecyclerView contentRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * loadCategories replaces this list with a new object on each success. The click handler reads
     * this field, so positions always refer to the latest list handed to headAdapter.
     */
    private ArrayList<MaterialBean> headList = new ArrayList<>();
    private CategoryAdapter headAdapter;
    /**
     * The 1-based page of materials that was last requested; 20 items are asked for per page.
     */
    private int pageIndex = 1;
    /**
     * On refresh this reference is swapped for the new page's list; on load more the new items are
     * appended to it. In both cases the adapter is given the current list through updateData.
     */
    private ArrayList<MaterialBean> contentList = new ArrayList<>();
    private MaterialBgAdapter contentAdapter;

    public void reloadContent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_material_center, null);

        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, since initRefreshLayout does nothing while
        // refreshLayout is still null.
        initRefreshLayout();

        LinearLayoutManager headLayoutManager = new LinearLayoutManager(getActivity());
        headLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        headRecyclerView.setLayoutManager(headLayoutManager);
        headAdapter = new CategoryAdapter(headList, getActivity());
        headRecyclerView.setAdapter(headAdapter);
        // The category's id, as text, and its name are handed over in static MyApp fields, which
        // are set before MaterialCenterSingleActivity is started.
        headAdapter.setOnItemClickListener(position -> {
            MaterialBean data = headList.get(position);
            MyApp.cachePath = data.getId() + "";
            MyApp.cacheKey = data.getName();
            ((BaseActivity) (getActivity())).startTargetActivity(MaterialCenterSingleActivity.class, true, true);
        });

        GridLayoutManager contentLayoutManager = new GridLayoutManager(getActivity(), 2);
        contentRecyclerView.setLayoutManager(contentLayoutManager);
        contentAdapter = new MaterialBgAdapter(contentList, getActivity());
        contentRecyclerView.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new MaterialBgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Users who are not logged in are sent to LoginActivity with 0, and nothing else
                // happens for that tap.
                if (!UserInfo.isLogin()) {
                    LoginActivity.start(activity, 0);
                    return;
                }
                try {
                    MaterialBean data = contentList.get(position);
                    if (data != null) {
                        Intent intent = null;
                        // Type 1 opens the single-image preview at position 0 with tools shown,
                        // and type 2 opens the video player with its cover image. Any other type,
                        // or a null item, does nothing.
                        if (data.getType() == 1) {
                            intent = new Intent(getActivity(), PreviewSingleImageActivity.class);
                            intent.putExtra("imgUrl", data.getUrl());
                            intent.putExtra("position", 0);
                            intent.putExtra("isShowTool", true);
                            // The VIP flag is true only when the value is the text "1" or "1.0",
                            // so a number that came through with a decimal part still counts. Any
                            // other value, including null, gives false.
                            intent.putExtra("isNeedVip", "1".equals(data.getVip()) || "1.0".equals(data.getVip()));
                            getActivity().startActivity(intent);
                        } else if (data.getType() == 2) {
                            intent = new Intent(getActivity(), PlayVideoActivity.class);
                            intent.putExtra("videoUrl", data.getUrl());
                            intent.putExtra("coverUrl", data.getPreview());
                            intent.putExtra("isShowTool", true);
                            intent.putExtra("isNeedVip", "1".equals(data.getVip()) || "1.0".equals(data.getVip()));
                            getActivity().startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a position that no longer exists in contentList, is
                    // reported to Bugly and the tap is dropped.
                    CrashReport.postCatchedException(e);
                }
            }
        });

        // Both requests start at once and each callback updates only its own list, so the order in
        // which responses arrive does not matter.
        loadCategories();
        loadMaterials(false, 1);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        reloadContent();
    }

    /**
     * add = true appends the page to the grid, while false replaces the grid's contents. The page
     * number is stored before the request so that failure handling can step it back.
     */
    public void loadMaterials(boolean add, int pageIndex) {
        this.pageIndex = pageIndex;
        ApiWrapperBg.ElbeTraBgRequest elbeTraBgRequest = new ApiWrapperBg.ElbeTraBgRequest(pageIndex, 20, "GREENVIEW");
        ApiWrapperBg.getInstance().nlist(elbeTraBgRequest, new ApiWrapperBg.CallbackListener2<ConmdListBean>() {
            @Override
            public void onFinish(ConmdListBean serverData) {
                // Every response stops both the refresh and the load-more indicators and
                // re-enables load more. The branches below may switch it off again.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                }
                try {
                    // A null response or a non-zero code leaves the grid as it is; during load
                    // more the page index steps back.
                    if (serverData == null || serverData.getCode() != 0) {
                        //没有数据就不处理
                        if (add) {
                            // Rolling back means the next load more asks for the same page again.
                            TabMaterialCenterFragment.this.pageIndex--;
                        }
                    } else {
                        ConmdListBean.LimitPageBean limitPageBean = serverData.getData();
                        // A page count of zero means there are no materials: the grid is left
                        // unchanged and load more is turned off.
                        if (limitPageBean.getPages() > 0) {
                            int maxPage = limitPageBean.getPages();
                            // Reaching the last page turns load more off. For example, with 3
                            // pages, the response for page 3 disables it.
                            if (limitPageBean.getPageNum() >= maxPage) {
                                if (refreshLayout != null) {
                                    refreshLayout.setEnableLoadMore(false);
                                }
                            }
                            // The list is written to JSON and read back so that its elements
                            // become MaterialBean objects, whatever form the response parser gave
                            // them.
                            Gson gson = new Gson();
                            String listData = gson.toJson(limitPageBean.getList());
                            List<MaterialBean> list = gson.fromJson(listData, new TypeToken<ArrayList<MaterialBean>>() {
                            }.getType());

                            // The cast holds because the TypeToken asks Gson for an ArrayList.
                            ArrayList<MaterialBean> backCacheList = (ArrayList<MaterialBean>) list;
                            if (add) {
                                contentList.addAll(backCacheList);
                            } else {
                                // The old list object is emptied before the field points to the
                                // new list. The adapter may still hold that old object until
                                // updateData runs on the next step.
                                contentList.clear();
                                contentList = backCacheList;
                            }

                            // Called on every success, because after a refresh contentList is a
                            // different object from the one the adapter was given before.
                            contentAdapter.updateData(contentList);
                        } else {
                            //没有数据时不允许上拉加载
                            if (refreshLayout != null) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A fixed tag is logged in place of the exception. A failed load more gives
                    // back its page number: if page 2 fails, pageIndex returns to 1 and the next
                    // load more requests page 2 again.
                    LogUtil.logInfo("BS__Catch_51");
                    if (add) {
                        TabMaterialCenterFragment.this.pageIndex--;
                    }
                }

            }

            @Override
            public void onFailure(FailureModel failureModel) {
                //请求数据失败
                if (add) {
                    // A network failure during load more undoes the increment made by onLoadMore,
                    // in the same way as a bad response.
                    TabMaterialCenterFragment.this.pageIndex--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    // finishLoadMore(false) shows the load as failed rather than finished.
                    refreshLayout.finishLoadMore(false);
                }
                // A toast with the error message appears only when the failure carries a model.
                if (failureModel != null)
                    ToastUtils.showToast(getActivity(), failureModel.getErrorMessage());
            }
        });
    }

    /**
     * Returns without installing any handlers when the view is not bound.
     */
    public void initRefreshLayout() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A logged-in user reloads page 1 and the categories. Otherwise the spinner is
                // simply stopped and nothing is fetched.
                if (UserInfo.isLogin()) {
                    loadMaterials(false, 1);
                    loadCategories();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                        refreshLayout.setEnableLoadMore(true);
                    }
                }

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. loadMaterials stores the same value and
                // lowers it again if that page fails.
                pageIndex++;
                loadMaterials(true, pageIndex);
            }
        });
    }

    /**
     * Uses the same tag as the materials but no paging. On a bad response or a failure the current
     * categories stay as they are.
     */
    public void loadCategories() {
        ApiWrapperBg.ElbeTraCategoryBgRequest request = new ApiWrapperBg.ElbeTraCategoryBgRequest("GREENVIEW");
        ApiWrapperBg.getInstance().clist(request, new ApiWrapperBg.CallbackListener2<ConmdListBean>() {
            @Override
            public void onFinish(ConmdListBean serverData) {
                if (serverData == null || serverData.getCode() != 0) {
                    return;
                } else {
                    ConmdListBean.LimitPageBean limitPageBean = serverData.getData();
                    // Only a result with at least one page replaces the category row.
                    if (limitPageBean.getPages() > 0) {
                        Gson gson = new Gson();
                        String listData = gson.toJson(limitPageBean.getList());
                        List<MaterialBean> list = gson.fromJson(listData, new TypeToken<ArrayList<MaterialBean>>() {
                        }.getType());

                        ArrayList<MaterialBean> resultCustomBackList = (ArrayList<MaterialBean>) list;
                        // headList is cleared and then pointed at the new list. The adapter then
                        // gets that new list through setData before it redraws.
                        headList.clear();
                        headList = resultCustomBackList;
                        headAdapter.setData(headList);
                        headAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
            }
        });
    }
}
