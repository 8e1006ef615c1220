/*
 * A bottom dialog where the user links foreground images to one background or, when mType is 1, to
 * a whole background group. The pager gets one local tab followed by one tab per remote material
 * category, loaded from MaterialModel. The local tab is a ProductMaterialBindLayout showing the
 * current bindings. Each remote tab is a ProductMaterialRemoteDataLayout. Its add and remove
 * callbacks go through updateProduct, which reloads the local tab and tells the caller's listener.
 * In group mode a switch writes a per-group flag to every background in that group through
 * SQLiteModel.
 */
package com.elbetra.assistants.ui.live.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.BaseViewPagerAdapter;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.view.tab.BottomDialogTabLayout;
import com.elbetra.assistants.utils.ToastUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联前景图
 */
public class BgOrGroupAddAdDialog extends BaseDialog {

    /**
     * Only the value 1 selects group mode. Any other value is handled as a single background,
     * keyed by its background id.
     */
    private int mType = -1;//0 背景页 1 背景组

    ImageView switchGroupIv;

    private IUpdateProductListener listener;

    private BottomDialogTabLayout tabLayout;
    private ViewPager viewPager;
    private TextView mTitle;
    /**
     * The background or group being edited. Its ids key every binding read or written here, and
     * the same id choice is used in updateProduct and createMaterialRecyclerView.
     */
    private final BgEntity bean;
    /**
     * Tab entries in page order. Index 0 is a synthetic local entry with an empty tag, so a remote
     * page at position p uses tabList.get(p).
     */
    private final List<MaterialBean> tabList = new ArrayList<>();
    private ProductMaterialBindLayout productLocalView;

    public BgOrGroupAddAdDialog(@NonNull Context context, BgEntity bean, int mType, IUpdateProductListener listener) {
        super(context);
        this.bean = bean;
        this.mType = mType;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, because the findViewById calls there need this layout
        // inflated.
        initBottomDialog(R.layout.dialog_bg_details_add_product_new, true);

        initView();

        initData();
    }

    private void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        mTitle = findViewById(com.bytedance.sdk.open.aweme.R.id.tv_title);
        if (mType == 1) {
            mTitle.setText(bean.getGroupName() + "-关联前景图");

        } else {
            String tempName = bean.getRemarkName() + "-关联前景图";
            mTitle.setText(tempName);
        }
        switchGroupIv = findViewById(R.id.switch_group_product);
        // The switch starts from the flag stored on the edited entity. It is only shown in group
        // mode.
        switchGroupIv.setSelected(bean.isUserGroupProduct());

        findViewById(R.id.iv_dialog_close).setOnClickListener(v -> dismiss());

        switchGroupIv.setOnClickListener(v -> swishGroupProduct());

        switchGroupIv.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The toast text is picked from the switch state before it flips. The new state is then copied
     * to every BgEntity that shares this group id, and each one is saved again through add.
     */
    private void swishGroupProduct() {
        if (switchGroupIv.isSelected()) {
            ToastUtils.show(mAct, "当前使用的是背景组内背景图关联的前景图");
        } else {
            ToastUtils.show(mAct, "当前使用的是背景组关联的前景图");
        }
        switchGroupIv.setSelected(!switchGroupIv.isSelected());
        List<BgEntity> groupBeans = SQLiteModel.getInstance().getBgsFromGroupId(bean.getGroupId());
        for (BgEntity b : groupBeans) {
            b.setIsUserGroupProduct(switchGroupIv.isSelected());
            SQLiteModel.getInstance().add(b);
        }

    }

    private void initData() {

        // The callback rebuilds tabList from scratch, so running it more than once does not
        // duplicate tabs.
        MaterialModel.getMaterialType("Lmzs-Publicity", items -> {

            tabList.clear();
            tabList.add(new MaterialBean("", "我的前景图"));
            tabList.addAll(items);

            List<String> titles = new ArrayList<>();
            for (MaterialBean b : tabList) {
                titles.add(b.getName());
            }
            tabLayout.setTabData(viewPager, titles);
            viewPager.setCurrentItem(0);
            // The page count equals tabList.size(), so pages line up one to one with the titles
            // passed to the tab layout above.
            viewPager.setAdapter(new BaseViewPagerAdapter(tabList.size()) {
                @NonNull
                @Override
                public Object createView(@NonNull ViewGroup container, int position) {
                    View view;
                    if (position > 0) {
                        view = createMaterialRecyclerView(tabList.get(position).getTag());
                    } else {
                        view = createProductRecyclerView();
                    }
                    container.addView(view);
                    return view;
                }
            });
        });
    }

    /**
     * The created view is kept in productLocalView so that later updateProduct calls can refresh
     * it. It only exists once the pager has built page 0.
     */
    private View createProductRecyclerView() {
        productLocalView = new ProductMaterialBindLayout(mAct);
        productLocalView.setUpdateListener(listener);
        updateProduct();
        return productLocalView;
    }

    private void updateProduct() {

        // Remote add or remove can fire before page 0 exists. In that case nothing is refreshed
        // and the listener is not called.
        if (productLocalView == null) {
            return;
        }
        if (mType == 1) {
            productLocalView.updateData((BaseActivity) mAct, bean.getGroupId());
        } else {
            productLocalView.updateData((BaseActivity) mAct, bean.getBackgroundId());
        }
        // The caller is notified after every refresh, including the first one when page 0 is
        // created.
        if (listener != null) {
            listener.onUpdate();
        }
    }

    private View createMaterialRecyclerView(String tag) {
        ProductMaterialRemoteDataLayout view = new ProductMaterialRemoteDataLayout(mAct);
        String backgroundId;
        if (mType == 1) {
            backgroundId = bean.getGroupId();

        } else {
            backgroundId = bean.getBackgroundId();
        }

        view.updateData(backgroundId, tag, new ProductMaterialRemoteDataLayout.OnUpdateProductListener() {
            @Override
            public void onAdd(MaterialBean bgModel) {
                 updateProduct();
            }

            @Override
            public void onRemove() {
                updateProduct();
            }
        });
        return view;
    }

    /**
     * Only the pages the pager currently holds as children are visited, and only remote layouts
     * get onDestroy. This relies on viewPager having been set in onCreate.
     */
    public void onDestroy() {
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewPager.getChildAt(i);
            if (childAt instanceof ProductMaterialRemoteDataLayout) {
                ((ProductMaterialRemoteDataLayout) childAt).onDestroy();
            }
        }
    }

    public interface IUpdateProductListener {
        void onUpdate();
    }
}
