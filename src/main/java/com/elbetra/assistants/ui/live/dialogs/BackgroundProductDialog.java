/*
 * Bottom dialog for choosing materials for one BackgroundBean on two pager pages. Page 0 is a
 * ProductMaterialView2 bound to the chosen id, and page 1 is a ProductMaterialView that loads
 * materials for that id. The id depends on mode: mode 1 uses the group id, and any other value,
 * including the default -1, uses the background id. Adding or removing a material on page 1 calls
 * refreshSelectedId, which re-binds page 0 and then notifies the OnUpdateListener. In mode 1 a
 * switch also toggles the bean's group-product flag and saves it through ResourceRepository.
 */
package com.elbetra.assistants.ui.live.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.ui.live.ProductMaterialView;
import com.elbetra.assistants.ui.live.ProductMaterialView2;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.ToastUtils;
import com.dramerix.elbetra.assistant.R;

public class BackgroundProductDialog extends BaseDialog2 {
    /**
     * Defaults to -1, so the three-argument constructor acts like any mode other than 1: the
     * switch is hidden and the background id is used.
     */
    private int mode = -1;

    private final BackgroundBean background;
    private OnUpdateListener listener;
    private XTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Stays null until the pager creates page 0.
     */
    private ProductMaterialView2 groupView;

    public BackgroundProductDialog(Context context, BackgroundBean backgroundBean, OnUpdateListener listener) {
        super(context);
        this.background = backgroundBean;
        this.listener = listener;
    }

    public BackgroundProductDialog(Context context, BackgroundBean backgroundBean, int mode, OnUpdateListener listener) {
        super(context);
        this.background = backgroundBean;
        this.mode = mode;
        this.listener = listener;
    }

    // 点击关闭按钮
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Re-binds page 0 to the current id so it reflects changes made on page 1, then tells the
     * listener. While groupView is still null it returns at once, so a callback from page 1 before
     * page 0 exists neither refreshes nor notifies.
     */
    private void refreshSelectedId() {
        if (groupView == null) {
            return;
        }
        if (mode == 1) {
            // The cast requires the dialog's activity to be a BaseActivity; any other activity
            // type throws ClassCastException here.
            groupView.setup(((BaseActivity) activity), background.getGroupId());
        }
        else {
            groupView.setup(((BaseActivity) activity), background.getBackgroundId());
        }
        if (listener != null) {
            listener.onUpdated();
        }
    }

    /**
     * Builds page 1. The two branches differ only in which id they pass, and both callbacks route
     * to refreshSelectedId so page 0 stays in step.
     */
    private View createProductView() {
        ProductMaterialView view = new ProductMaterialView(activity);
        if (mode == 1) {
            view.loadMaterials(background.getGroupId(), "83", new ProductMaterialView.ProductMaterialCallback() {
                @Override
                public void onMaterialAdded(MaterialBean bean) {
                    refreshSelectedId();
                }

                @Override
                public void onMaterialRemoved() {
                    refreshSelectedId();
                }
            });
        }
        else {
            view.loadMaterials(background.getBackgroundId(), "83", new ProductMaterialView.ProductMaterialCallback() {
                @Override
                public void onMaterialAdded(MaterialBean bean) {
                    refreshSelectedId();
                }

                @Override
                public void onMaterialRemoved() {
                    refreshSelectedId();
                }
            });
        }
        return view;
    }

    /**
     * Builds page 0 and gives it the same listener so it can report its own updates. The immediate
     * refreshSelectedId binds the id and fires one onUpdated as soon as the page is created.
     */
    private View createGroupView() {
        groupView = new ProductMaterialView2(activity);
        groupView.setUpdateListener(listener);
        refreshSelectedId();
        return groupView;
    }

    private void setupPager() {
        viewPager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // Fixed at two pages to match the two tabs added below: position 1 is the product
                // view and every other position is the group view.
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                if (position == 1) {
                    view = createProductView();
                }
                else {
                    view = createGroupView();
                }
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Tabs are added in pager order, so tab index equals page index for the tab selection
        // listener in initViews.
        XTabLayout.Tab tab = tabLayout.newTab();
        tab.setText("本地图片");
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText("素材中心");
        tabLayout.addTab(tab);
    }

    /**
     * In mode 1 the label and checked state mirror isUserGroupProduct; in other modes the switch
     * is hidden.
     */
    private void setupSwitch() {
        SwitchCompat switchView = findViewById(R.id.switch_group_product);

        if (mode == 1) {
            switchView.setVisibility(View.VISIBLE);
            if (background.isUserGroupProduct()) {
                switchView.setText("关闭背景组关联");
                switchView.setChecked(true);
            }
            else {
                switchView.setChecked(false);
                switchView.setText("打开背景组关联");
            }

        }
        else {
            switchView.setVisibility(View.GONE);
        }
        // The listener is attached after setChecked, so setting the initial state above does not
        // trigger onGroupSwitchChanged or a repository write.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onGroupSwitchChanged(buttonView, isChecked)
        );
    }

    /**
     * Updates the label and shows a toast explaining the effect, then writes the new flag into the
     * shared bean. It persists the bean with updateBackground, so every toggle causes one save.
     */
    private void onGroupSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setText("关闭背景组关联");
            ToastUtils.showToast(MyApp.getAppContext(), "启用后将显示背景图关联的前景图");
        }
        else {
            buttonView.setText("打开背景组关联");
            ToastUtils.showToast(MyApp.getAppContext(), "关闭背景组关联宣传图功能后，" +
                    "背景图关联的宣传图将不显示。");
        }
        background.setIsUserGroupProduct(isChecked);
        ResourceRepository.getInstance().updateBackground(background);
    }

    private void initViews() {
        tabLayout = (XTabLayout)findViewById(R.id.x_tab_layout);
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        setupSwitch();
        findViewById(R.id.iv_close_dialog).setOnClickListener(v -> onCloseClick(v));
        // Tab clicks drive the pager, and pager scrolling drives the tab indicator; together the
        // two listeners keep them in step.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the fractional offset moves the indicator along during a swipe instead
                // of jumping when the page changes.
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss, so AppManager is told of every dismissal, including those
        // from the close button through onCloseClick.
        AppManager.getInstance().onDialogDismissed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because initViews and setupPager look up views in it.
        // initViews must run before setupPager, which uses the tabLayout and viewPager fields it
        // assigns.
        setBottomContentWithDim(R.layout.dialog_bg_details_add_product, true);
        initViews();
        setupPager();
    }

    /**
     * Called after the material selection changes on either page.
     */
    public interface OnUpdateListener {
        void onUpdated();
    }
}
