/*
 * Shows the material categories of type "GREENVIEW" in a left list, each paired with a
 * MaterialListFragment whose keyword is that category's id. The fetch is asynchronous:
 * setupMaterialList runs in the MaterialUtils callback, builds one fragment per category, and
 * installs the adapter. It then shows the first fragment. Tapping a category marks only that id as
 * selected, redraws the list, and switches to the fragment at the same position.
 */
package com.elbetra.assistants.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.ui.fragment.MaterialListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialCenterActivity extends BaseActivity {

    private RecyclerView leftRecyclerView;
    /**
     * The fragment now shown, or null before the first switch. switchFragment uses it to decide
     * what to hide.
     */
    private Fragment currentFragment;

    /**
     * fragments and materialList stay index-aligned, so list position i always maps to fragment i.
     * A null or empty result sets no adapter and shows no fragment.
     */
    private void setupMaterialList(List fragments, List materialList) {
        if (materialList != null && materialList.size()>0) {
            for (int i = 0; i < materialList.size(); i++) {
                MaterialBean materialBean = (MaterialBean) materialList.get(i);
                // Only index 0 starts selected. It matches the first fragment shown at the end of
                // this method.
                boolean selected = true;
                if (i != 0) {
                    selected = false;
                }
                materialBean.isSelect = selected;
                MaterialListFragment materialListFragment = new MaterialListFragment();
                materialListFragment.setKeyword(String.valueOf(materialBean.getId()));
                fragments.add(materialListFragment);
            }
            leftRecyclerView.setAdapter(new BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_adapter_meterial_type, materialList) {
                        protected void convert(BaseViewHolder baseViewHolder, final MaterialBean materialBean) {
                            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_item_name);
                            textView.setText(materialBean.getName());
                            textView.setSelected(materialBean.isSelect);
                            // The position is read when the row is bound and kept by the click
                            // listener. It picks the fragment, while selection is matched by id.
                            final int position = baseViewHolder.getBindingAdapterPosition();
                            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            for (MaterialBean item : mData) {
                                                // Items with a null id are skipped and keep their
                                                // old isSelect value.
                                                if (item.getId()==null) continue;
                                                item.isSelect = item.getId().equals(materialBean.getId());
                                            }
                                            // A full redraw re-runs convert for every row, so the
                                            // old highlight clears and the new one appears.
                                            notifyDataSetChanged();
                                            switchFragment((Fragment) fragments.get(position));
                                        }
                                    });
                        }
                    });
            switchFragment((Fragment) fragments.get(0));
        }
    }

    /**
     * Skips a null target or the fragment already shown. The previous one is hidden rather than
     * removed, so each category's fragment keeps its state between taps.
     */
    private void switchFragment(Fragment fragment) {
        if (!(fragment == null || this.currentFragment == fragment)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment previousFragment = this.currentFragment;
            if (previousFragment != null) {
                fragmentTransaction.hide(previousFragment);
            }
            this.currentFragment = fragment;
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                // Fragments are added without a tag; the fragments list is what tracks each
                // instance.
                fragmentTransaction.add(com.bridatix.shoot.R.id.fragment_container, fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MaterialCenterActivity.class);
        context.startActivity(intent);
    }

    private void initData() {
        // This list is filled inside the callback, which captures it.
        final List fragments = new ArrayList();
        MaterialUtils.fetchMaterialsByType("GREENVIEW", new MaterialUtils.MaterialListener() {
            @Override
            public void onLoaded(List<MaterialBean> materialList) {
                setupMaterialList(fragments, materialList);
            }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_material_center2);
        bindBackButton();
        setTitleText("素材中心");
        // The list view must be found before initData, because the callback sets its adapter.
        this.leftRecyclerView = (RecyclerView) findViewById(R.id.left_recycler_view);
        initData();
    }
}
