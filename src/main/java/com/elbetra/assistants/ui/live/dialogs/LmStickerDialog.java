/*
 * Tabbed sticker picker whose category list, loaded into materials, supplies both the tab titles
 * and one StickerMaterialView page per category. Picks and removals on any page are forwarded to
 * the LmStickerListener. Update events arrive on the main thread. If both sid and cid are empty
 * the event goes to every page; otherwise it goes only to the page whose category id equals cid.
 * The clear-all button is hidden but still wired to onClear.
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
import com.elbetra.assistants.model.event.UpdateLiveLmStickerDialogEvent;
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
 * Sticker picker with one page per category from MaterialUtils.loadCategories. The EventBus
 * registration lasts while the dialog is shown; close it with release() to also drop the listener.
 */
public class LmStickerDialog extends BaseDialog2 {
    /**
     * Filled once by loadCategories in initViews. Its order fixes page positions, tab titles and
     * the child index used when routing events.
     */
    protected List<MaterialBean> materials = new ArrayList<>();
    protected View clearAllView;
    protected LmStickerListener listener;
    protected ViewPager viewPager;

    public LmStickerDialog(Context context, LmStickerListener listener) {
        super(context);
        this.listener = listener;
    }

    private void initViews() {
        clearAllView = findViewById(R.id.iv_dialog_clear_all);
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager pager = findViewById(R.id.view_pager);
        viewPager = pager;


        MaterialUtils.loadCategories(materials);

        // Titles are built from each category's name in list order, so setViewPager pairs title i
        // with page i.
        String arr[] = new String[materials.size()];
        for (int i = 0; i < materials.size(); i++) {
            arr[i] = materials.get(i).name;
        }

        // On a page switch, tells the newly shown page to refresh its selection state, which may
        // have changed while another page was visible.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View view = viewPager.getChildAt(position);
                if (view instanceof StickerMaterialView) {
                    StickerMaterialView stickerMaterialView = (StickerMaterialView) view;
                    stickerMaterialView.refreshSelectState();
                }
            }
        });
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
        // A limit equal to the category count keeps every created page alive, so the event handler
        // can reach pages that are off screen.
        pager.setOffscreenPageLimit(materials.size());
        tabLayout.setViewPager(pager, arr);
        // INVISIBLE hides the button but keeps its space in the layout.
        clearAllView.setVisibility(View.INVISIBLE);
        clearAllView.setOnClickListener(v -> onClearClick(v));
    }

    private void onClearClick(View view) {
        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * Creates the page for one position: the category id configures the view and loads its data.
     * The anonymous listener forwards picks to the dialog listener only while it is non-null, so
     * callbacks after release() are dropped.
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

    /**
     * Registering in onStart and unregistering in onStop ties event delivery to the dialog being
     * started; no events arrive while it is stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onUpdateLiveLmStickerDialogEvent(UpdateLiveLmStickerDialogEvent event) {
        for (int i = 0; i < materials.size(); i++) {
            MaterialBean materialBean = materials.get(i);
            View childAt = null;
            if (TextUtils.isEmpty(event.sid) && TextUtils.isEmpty(event.cid)) {
                childAt = viewPager.getChildAt(i);
                if (childAt instanceof StickerMaterialView) {
                    StickerMaterialView healthyPage = (StickerMaterialView) childAt;
                    healthyPage.onLmStickerUpdated(event);
                }
            } else if (materialBean.getId().equals(event.cid)) {
                childAt = viewPager.getChildAt(i);
                if (childAt instanceof StickerMaterialView) {
                    StickerMaterialView healthyPage = (StickerMaterialView) childAt;
                    healthyPage.onLmStickerUpdated(event);
                }
            }


        }
    }

    /**
     * Dismisses, ends the EventBus registration and drops the listener.
     */
    public void release() {
        dismiss();
        EventBus.getDefault().unregister(this);
        listener = null;
    }

    /**
     * Uses the same settings for every page whatever the category; subclasses can override this to
     * vary them per category.
     */
    protected void configureItemView(String category, StickerMaterialView view) {
        view.setEnterType(1);
        view.setSelectType(0);
        view.setAddLocalDataType(1);
    }

    /**
     * Receives single picks, removals and the clear-all action.
     */
    public interface LmStickerListener {
        void onStickerSelected(MaterialBean material);
        void onStickerRemoved(MaterialBean material);
        void onClear();
    }
}
