/*
 * Shows one page-based grid of materials in two columns, loaded 20 per request through
 * ApiWrapperBg.rlist. Pull to refresh reloads page 1, but only for a logged-in user. Load more
 * raises pageNum and appends the next page. pageNum is shared by the listeners and the response
 * callback, which lowers it again when an appended page fails, so the same page is asked for next
 * time. Tapping an image opens PreviewSingleImageActivity and tapping a video opens
 * PlayVideoActivity.
 */
package com.elbetra.assistants.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.adapter.MaterialBgAdapter;
import com.elbetra.assistants.base.BaseActivity;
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
import com.dramerix.elbetra.assistant.R;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

public class MaterialCenterSingleActivity extends BaseActivity {

    @BindView(R.id.contentRecyclerView)
    RecyclerView contentRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(com.landetro.bs_ucrop.R.id.navTitle)
    TextView navTitle;
    @BindView(com.landetro.bs_ucrop.R.id.navRightText)
    TextView navRightText;
    @BindView(R.id.navRightImg)
    ImageView navRightImg;
    @BindView(R.id.navRightLayout)
    LinearLayout navRightLayout;
    /**
     * The page last requested, starting at 1. loadMaterials overwrites it and failed appends lower
     * it.
     */
    private int pageNum = 1;
    /**
     * Backing list shared with the adapter. A refresh swaps in a new list object and passes it to
     * the adapter again.
     */
    private ArrayList<MaterialBean> materialList = new ArrayList<>();
    private MaterialBgAdapter adapter;

    /**
     * isLoadMore true appends the page to the list, false replaces the list. page is stored as the
     * current page before the request goes out.
     */
    public void loadMaterials(final boolean isLoadMore, int page) {
        this.pageNum = page;
        // Asks for page `page` with 20 items per page, sending MyApp.cachePath along.
        ApiWrapperBg.getInstance().rlist(new ApiWrapperBg.ElbeTraBgSingleRequest(page, 20, MyApp.cachePath), new ApiWrapperBg.CallbackListener2<ConmdListBean>() {
            @Override
            public void onFinish(ConmdListBean data) {
                // The refresh and load-more indicators are stopped before parsing, so they stop
                // even if parsing throws. Load more is turned back on here and may be turned off
                // again below.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                }
                try {
                    if (data != null && data.getCode() == 0) {
                        ConmdListBean.LimitPageBean pageInfo = data.getData();
                        // When pages is 0, the result is treated as empty: load more is turned off
                        // and the list is left as it was.
                        if (pageInfo.getPages() > 0) {
                            int pages = pageInfo.getPages();
                            // Example: with pages = 3, a response for page 3 (or higher) turns off
                            // load more, so no request for page 4 follows.
                            if (pageInfo.getPageNum() >= pages) {
                                if (refreshLayout != null) {
                                    refreshLayout.setEnableLoadMore(false);
                                }
                            }

                            Gson gson = new Gson();
                            // Turning getList() into JSON and parsing it back gives MaterialBean
                            // objects, whatever element type the response held.
                            ArrayList<MaterialBean> list = gson.fromJson(gson.toJson(pageInfo.getList()), new TypeToken<ArrayList<MaterialBean>>() {
                            }.getType());
                            if (isLoadMore) {
                                materialList.addAll(list);
                            } else {
                                materialList.clear();
                                // The refresh result replaces the list reference, and the adapter
                                // gets the new list on the next line.
                                materialList = list;
                            }
                            adapter.setData(materialList);
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    } else if (isLoadMore) {
                        // A null response or a non-zero code on an append lowers pageNum. Example:
                        // load more raised it to 3 and the call fails, so it returns to 2 and the
                        // next load more asks for 3 again. A refresh always uses page 1, so it
                        // needs no rollback.
                        pageNum--;
                    }

                } catch (Exception ex) {
                    LogUtil.logInfo("BS__Catch_51");
                    if (isLoadMore) {
                        // A parse failure rolls the page back in the same way as a bad response.
                        pageNum--;
                    }
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                if (isLoadMore) {
                    pageNum--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    // finishLoadMore(false) closes the footer as failed, while the refresh header
                    // is simply closed.
                    refreshLayout.finishLoadMore(false);
                }

                // The toast is shown only when a failure model is supplied.
                if (failureModel !=null){
                    ToastUtils.showToast(MaterialCenterSingleActivity.this, failureModel.getErrorMessage());
                }
            }
        });
    }


    public void initListeners() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    // Refreshing needs a login. Otherwise only the indicators are reset, and no
                    // request is made.
                    if (UserInfo.isLogin()) {
                        loadMaterials(false,1);
                    }else {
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
                public void onLoadMore(RefreshLayout layout) {
                    // Example: after page 2 has loaded, pageNum goes to 3 and page 3 is requested.
                    // loadMaterials stores 3 again before sending.
                    pageNum+=1;
                    loadMaterials(true,pageNum);
                }
            });
        }
        this.navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_center);
        // Binding must come before the next lines, which use navTitle and the other bound views.
        ButterKnife.bind(this);
        navTitle.setText(MyApp.cacheKey);
        initListeners();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        contentRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts with the same list object as the field, before the first page
        // arrives.
        adapter = new MaterialBgAdapter(materialList, this);
        contentRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MaterialBgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    MaterialBean bean = materialList.get(position);

                    if (bean != null) {
                        Intent intent = null;
                        // Type 1 opens the image preview and type 2 opens the video player. Any
                        // other type, or a null bean, opens nothing.
                        if (bean.getType() == 1) {//图片
                            intent = new Intent(MaterialCenterSingleActivity.this, PreviewSingleImageActivity.class);
                            intent.putExtra("imgUrl", bean.getUrl());
                            intent.putExtra("position", 0);
                            intent.putExtra("isShowTool", true);
                            // VIP is required when the value is the string "1" or "1.0".
                            intent.putExtra("isNeedVip", ("1".equals(bean.getVip())||"1.0".equals(bean.getVip())));
                            startActivity(intent);
                        } else if (bean.getType() == 2) {//视频
                            intent = new Intent(MaterialCenterSingleActivity.this, PlayVideoActivity.class);
                            intent.putExtra("videoUrl", bean.getUrl());
                            intent.putExtra("coverUrl", bean.getPreview());
                            intent.putExtra("isShowTool", true);
                            intent.putExtra("isNeedVip", ("1".equals(bean.getVip())||"1.0".equals(bean.getVip())));
                            startActivity(intent);
                        }
                    }

                }catch (Exception ex){
                    // Any error while building or starting the intent, such as a position outside
                    // the list, is reported to the crash reporter instead of crashing the screen.
                    CrashReport.postCatchedException(ex);
                }

            }
        });
        // The first load runs without the login check used by pull to refresh.
        loadMaterials(false, 1);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
