/*
 * Shows a material center screen: a horizontal strip of categories on top and a two-column grid of
 * materials below, both fetched through ApiWrapperBg for a logged-in user. onResume and
 * pull-to-refresh load the categories and page 1 of the materials. Load-more bumps the page field
 * and appends the next page of 20; a load-more that gets an error, a bad response code or an
 * exception undoes that bump. Each material callback resets the refresh layout's spinners and
 * load-more switch. Each newly parsed list is handed to its adapter, because the list fields are
 * replaced rather than refilled.
 */
package com.elbetra.assistants.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.adapter.CategoryAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dramerix.elbetra.assistant.R;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

public class TabMaterialCenterActivity extends BaseActivity {

    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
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
     * Created in onCreate; loadCategories is only started from onResume and the refresh listener,
     * which come later, so its callback finds this set.
     */
    private CategoryAdapter headAdapter;
    /**
     * Also created in onCreate; it is used by the loadMaterials callback, which likewise only runs
     * after onCreate.
     */
    private MaterialBgAdapter contentAdapter;
    /**
     * Categories shown in the strip and looked up by position on tap; loadCategories replaces this
     * reference with the newly parsed list.
     */
    private ArrayList<MaterialBean> categories = new ArrayList<>();
    /**
     * 1-based number of the last requested material page. Load-more increments it before the
     * request and the failure paths decrement it: a failed request for page 3 puts it back to 2,
     * so the next load-more asks for 3 again.
     */
    private int page = 1;

    /**
     * Requests one page of 20 materials; isLoad true appends the result to materials, while false
     * replaces them. The page argument is stored first, so the callbacks' rollback acts on the
     * page just requested.
     */
    public void loadMaterials(final boolean isLoad, int page) {
        this.page = page;

        ApiWrapperBg.ElbeTraBgRequest materialBgRequest = new ApiWrapperBg.ElbeTraBgRequest(page, 20, "GREENVIEW");
        ApiWrapperBg.getInstance().nlist(materialBgRequest, new ApiWrapperBg.CallbackListener2<ConmdListBean>() {
            @Override
            public void onFinish(ConmdListBean t) {
                // Every response first ends both spinners and re-enables load-more; the branches
                // below may switch it off again, so this has to come before them.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                }

                try {
                    // A null response or a nonzero code leaves the list as it was and undoes a
                    // load-more page bump.
                    if (t != null && 0 == t.getCode()) {
                        ConmdListBean.LimitPageBean limitPageBean = t.getData();
                        // With pages above zero, the response's page number is compared with it;
                        // for example, pageNum 5 of 5 turns load-more off.
                        if (limitPageBean.getPages() > 0) {
                            int totalPages = limitPageBean.getPages();
                            // last page reached: no more loading
                            if (limitPageBean.getPageNum() >= totalPages) {
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadMore(false);
                            }

                            Gson gson = new Gson();

                            // Round-trips the list through JSON to turn its elements, whatever
                            // type getList returns, into MaterialBean objects.
                            ArrayList<MaterialBean> templateBeans = gson.fromJson(gson.toJson(limitPageBean.getList()), new com.google.gson.reflect.TypeToken<ArrayList<MaterialBean>>() {
                            }.getType());
                            // Appending keeps the earlier pages; a refresh drops them and takes
                            // the parsed list as the new materials object.
                            if (isLoad) {
                                materials.addAll(templateBeans);
                            } else {
                                materials.clear();
                                materials = templateBeans;
                            }
                            // The adapter is given the list again because materials may now be a
                            // different object from the one it was built with.
                            contentAdapter.updateData(materials);
                            contentAdapter.notifyDataSetChanged();

                        } else {
                            // With zero pages, load-more is switched off and the shown list stays
                            // as it is.
                            if (refreshLayout != null)
                                refreshLayout.setEnableLoadMore(false);
                        }
                    } else if (isLoad) {
                        TabMaterialCenterActivity.this.page--;
                    }
                } catch (Exception exception) {
                    // A parse or data error is only logged, and a load-more page bump is undone as
                    // with a bad response.
                    LogUtil.logInfo("BS__Catch_51");
                    if (isLoad) {
                        TabMaterialCenterActivity.this.page--;
                    }
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                // A network failure undoes the load-more bump. finishLoadMore(false) marks the
                // load as failed in the layout, and the error text is toasted when a failure model
                // is given.
                if (isLoad) {
                    TabMaterialCenterActivity.this.page--;
                }

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore(false);
                }
                if (failureModel != null) {
                    ToastUtils.showToast(TabMaterialCenterActivity.this, failureModel.getErrorMessage());
                }
            }
        });
    }

    /**
     * Wires up pull-to-refresh and load-more; does nothing if the layout was not bound.
     */
    public void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // When logged out, a pull only stops the spinners and resets load-more;
                    // nothing is fetched.
                    if (UserInfo.isLogin()) {
                        loadMaterials(false, 1);

                        loadCategories();
                    } else {
                        if (TabMaterialCenterActivity.this.refreshLayout != null) {
                            TabMaterialCenterActivity.this.refreshLayout.finishRefresh(true);
                            TabMaterialCenterActivity.this.refreshLayout.finishLoadMore(true);
                            TabMaterialCenterActivity.this.refreshLayout.setEnableLoadMore(true);
                        }
                    }
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The page is bumped before the request; loadMaterials rolls it back if that
                    // request fails.
                    page++;
                    loadMaterials(true, page);
                }
            });
        }
    }

    /**
     * Fetches the category list and swaps it into the strip. A failure, a bad code or zero pages
     * leaves the strip unchanged.
     */
    public void loadCategories() {

        ApiWrapperBg.ElbeTraCategoryBgRequest categoryBgRequest = new ApiWrapperBg.ElbeTraCategoryBgRequest("GREENVIEW");
        ApiWrapperBg.getInstance().clist(categoryBgRequest, new ApiWrapperBg.CallbackListener2<ConmdListBean>() {
            @Override
            public void onFinish(ConmdListBean t) {
                if (t != null && 0 == t.getCode()) {
                    ConmdListBean.LimitPageBean limitPageBean = t.getData();
                    if (limitPageBean.getPages() > 0) {

                        Gson gson = new Gson();

                        ArrayList<MaterialBean> templateBeans = gson.fromJson(gson.toJson(limitPageBean.getList()), new com.google.gson.reflect.TypeToken<ArrayList<MaterialBean>>() {
                        }.getType());
                        categories.clear();
                        // The field now holds the parsed list, so setData must pass it to the
                        // adapter, which still holds the earlier list.
                        categories = templateBeans;
                        headAdapter.setData(categories);
                        headAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab_material_center);
        // Binding needs the layout set on the line above; from here on the view fields are filled.
        ButterKnife.bind(this);

        navTitle.setText("素材中心");
        navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        initRefresh();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built over the current categories list; later loads hand it the
        // replacement lists through setData.
        headAdapter = new CategoryAdapter(categories, this);
        headRecyclerView.setAdapter(headAdapter);

        headAdapter.setOnItemClickListener(new CategoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The tapped category's id, as a string, and its name go into MyApp's static
                // fields before the next screen is started.
                MaterialBean categoryBean = categories.get(position);
                MyApp.cachePath = categoryBean.getId() + "";
                MyApp.cacheKey = categoryBean.getName();
                startTargetActivity(MaterialCenterSingleActivity.class, true, true);
            }
        });

        // Materials are shown in a grid of two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        contentRecyclerView.setLayoutManager(gridLayoutManager);
        contentAdapter = new MaterialBgAdapter(materials, this);
        contentRecyclerView.setAdapter(contentAdapter);

        contentAdapter.setOnItemClickListener(new MaterialBgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Any exception, such as a position outside the current list, is reported through
                // Bugly instead of crashing the screen.
                try {
                    MaterialBean materialBean = materials.get(position);
                    if (null == materialBean) {
                        return;
                    }
                    // type 1 is an image, type 2 a video
                    if (materialBean != null && materialBean.getType() == 1) {
                        Intent intent = new Intent(TabMaterialCenterActivity.this, PreviewSingleImageActivity.class);
                        intent.putExtra("imgUrl", materialBean.getUrl());
                        intent.putExtra("position", 0);
                        intent.putExtra("isShowTool", true);
                        // VIP is needed when the vip string is exactly "1" or "1.0"; "0" or null
                        // gives false, since equals is called on the literal.
                        intent.putExtra("isNeedVip", "1".equals(materialBean.getVip()) || "1.0".equals(materialBean.getVip()));
                        startActivity(intent);
                    } else if (materialBean != null && materialBean.getType() == 2) {
                        Intent intent = new Intent(TabMaterialCenterActivity.this, PlayVideoActivity.class);
                        intent.putExtra("videoUrl", materialBean.getUrl());
                        // Videos also pass their preview image as the cover.
                        intent.putExtra("coverUrl", materialBean.getPreview());
                        intent.putExtra("isShowTool", true);
                        intent.putExtra("isNeedVip", "1".equals(materialBean.getVip()) || "1.0".equals(materialBean.getVip()));
                        startActivity(intent);
                    }
                } catch (Exception exception) {
                    CrashReport.postCatchedException(exception);
                }
            }
        });
    }

    /**
     * Each return to the screen reloads the categories and the first material page for a logged-in
     * user, which resets page to 1.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (UserInfo.isLogin()) {
            loadCategories();
            loadMaterials(false, 1);
        }
    }

    /**
     * Hook run from onStart; it is empty here and can be overridden to add start-up work.
     */
    public void onStartExtra() {

    }

    /**
     * Materials shown in the grid. Although declared last, it is initialized at construction like
     * the other fields, so it exists before onCreate builds the content adapter over it.
     */
    private ArrayList<MaterialBean> materials = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        onStartExtra();
    }
}
