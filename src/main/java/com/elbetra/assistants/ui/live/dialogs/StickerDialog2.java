/*
 * Tabbed sticker picker: categories from loadTypesWithDefault fill materials, which gives one
 * StickerMaterialView page and one tab title per category. Picks, removals and clear-all go to the
 * StickerListener. configureItemView chooses each page's select type and local-add type from its
 * category id. While the dialog is started, main-thread update events go either to all pages or to
 * the page whose category id equals the event's cid.
 */
package com.elbetra.assistants.ui.live.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.model.event.UpdateLiveStickerDialogEvent;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.ui.live.StickerMaterialView;
import com.flyco.tablayout.SlidingTabLayout;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Same page structure as LmStickerDialog, but categories come from loadTypesWithDefault, clear-all
 * is visible, and settings depend on the category. The EventBus registration lasts while the dialog
 * is shown; close it with release() to also drop the listener.
 */
public class StickerDialog2 extends BaseDialog2 {
    /**
     * Filled once in initViews; an index in this list equals the pager position and the tab index.
     */
    protected List<MaterialBean> materials = new ArrayList<>();
    protected SlidingTabLayout tabLayout;
    protected View clearAllView;
    protected StickerListener listener;
    protected ViewPager viewPager;

    public StickerDialog2(Context context, StickerListener listener) {
        super(context);
        this.listener = listener;
    }

    private void initViews() {
        clearAllView = findViewById(R.id.iv_dialog_clear_all);
        tabLayout = (SlidingTabLayout)findViewById(R.id.x_tab_layout);
        // viewPager and pager look up the same id, so the event handler's viewPager is the pager
        // configured below.
        viewPager = (ViewPager)findViewById(R.id.view_pager);

        tabLayout = (SlidingTabLayout)findViewById(R.id.tab_layout);
        ViewPager pager = findViewById(R.id.view_pager);
        // Loaded before the adapter is attached, so the adapter's first getCount already sees
        // every category.
        MaterialUtils.loadTypesWithDefault(materials);
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return materials.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = createStickerPage(position);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // Titles are built in list order, so title i labels page i.
        String arr[] = new String[materials.size()];
        for (int i = 0; i < materials.size(); i++) {
            arr[i] = materials.get(i).name;
        }
        // Keeps every created page alive so events can reach pages that are off screen.
        pager.setOffscreenPageLimit(materials.size());
        tabLayout.setViewPager(pager, arr);
        clearAllView.setVisibility(View.VISIBLE);
        clearAllView.setOnClickListener(v -> onClearClick(v));
    }

    private void onClearClick(View view) {
        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * Creates the page for one position. Forwarded picks are dropped once release() has nulled the
     * listener.
     */
    protected View createStickerPage(int position) {
        String category = materials.get(position).getId();
        StickerMaterialView view = new StickerMaterialView(activity);
        configureItemView(category, view);
        view.updateData(category, new StickerMaterialView.OnMaterialSelectListener() {
            @Override
            public void onSelect(MaterialBean materialBean) {
                if (listener != null) {
                    listener.onStickerSelected(materialBean);
                }
            }

            @Override
            public void onRemove(MaterialBean materialBean) {
                if (listener != null) {
                    listener.onStickerRemoved(materialBean);
                }
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomContent(R.layout.dialog_live_sticker);
        initViews();
    }

    @Override
    protected void onStart() {
        // Registration lasts from onStart to onStop, so events are delivered only while the dialog
        // is started.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onUpdateLiveStickerDialogEvent(UpdateLiveStickerDialogEvent event) {
        for (int i = 0; i < materials.size(); i++) {
            MaterialBean materialBean = materials.get(i);
            View childAt = null;
            if (TextUtils.isEmpty(event.sid) && TextUtils.isEmpty(event.cid)) {
                childAt = viewPager.getChildAt(i);
                if (childAt instanceof StickerMaterialView) {
                    StickerMaterialView healthyPage = (StickerMaterialView) childAt;
                    healthyPage.onStickerUpdated(event);
                }
            } else if (materialBean.getId().equals(event.cid)) {
                childAt = viewPager.getChildAt(i);
                if (childAt instanceof StickerMaterialView) {
                    StickerMaterialView healthyPage = (StickerMaterialView) childAt;
                    healthyPage.onStickerUpdated(event);
                }
            }


        }
    }

    /**
     * Dismisses, stops event delivery and nulls the listener so later page callbacks are ignored
     * by the null checks.
     */
    public void release() {
        dismiss();
        EventBus.getDefault().unregister(this);
        listener = null;
    }

    /**
     * Maps a category id to page settings; the enter type is always 0. Category "0" gives select
     * type 1 and local-add type 0. "73" gives select type 0 and local-add 0. "75" gives select
     * type 2 and local-add -1. Any other id gives select type 1 and local-add -1.
     */
    protected void configureItemView(String category, StickerMaterialView view) {
        int addLocalType = 0;
        view.setEnterType(0);
        if ("0".equals(category)) {
            view.setSelectType(1);
        } else if ("73".equals(category)) {
            view.setSelectType(0);
        } else {
            addLocalType = -1;
            if ("75".equals(category)) {
                view.setSelectType(2);
            } else {
                view.setSelectType(1);
            }
        }
        // Applied once after the branches, so every path sets the local-add type.
        view.setAddLocalDataType(addLocalType);
    }

    /**
     * Receives single picks, removals and the clear-all action.
     */
    public interface StickerListener {
        void onStickerSelected(MaterialBean material);
        void onStickerRemoved(MaterialBean material);
        void onClear();
    }

}
