/*
 * Shows a list popup attached to its anchor for one filter kind: difficulty, sort order or course
 * type, chosen by type. On creation it fetches the matching options from CourseModel and marks the
 * one whose id equals the current value passed in. A tap makes that option the only selected one
 * and redraws the list. It then reports the choice to the listener and dismisses the popup.
 */
package com.elbetra.assistants.ui.material.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.lxj.xpopup1.core.AttachPopupView;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialTab3Binding;

import java.util.List;

public class CourseChoiceTypePopup extends AttachPopupView {
    /**
     * Chooses which option list loadData shows; any value other than MATERIAL_DIFF or
     * MATERIAL_SORT falls through to the course-type list.
     */
    public static final int MATERIAL_DIFF = 0, MATERIAL_TYPE = 1, MATERIAL_SORT = 2;
    private OnItemClickListener listener;
    private BaseViewBindingAdapter<MaterialBean, AdapterItemMaterialTab3Binding> mAdapter;
    private int type;
    /**
     * Current filter values passed in by the caller; each is compared with option ids to preselect
     * one row.
     */
    private String diff, sort, courseType;

    public CourseChoiceTypePopup(@NonNull Context context) {
        super(context);
    }

    public CourseChoiceTypePopup(@NonNull Context context,
                                 int type,
                                 String diff,
                                 String sort, String showCourseType,
                                 OnItemClickListener listener) {
        super(context);
        this.type = type;
        this.diff = diff;
        this.sort = sort;
        this.courseType = showCourseType;
        this.listener = listener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_material_choice_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseViewBindingAdapter<MaterialBean, AdapterItemMaterialTab3Binding>() {
            @Override
            protected AdapterItemMaterialTab3Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
                return AdapterItemMaterialTab3Binding.inflate(inflater, viewGroup, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemMaterialTab3Binding> holder, int position, MaterialBean bean) {
                holder.bind.tvTitle.setText(bean.getName());
                // A selected row is drawn bold and its view is put in the selected state, so the
                // list shows the current choice.
                holder.bind.tvTitle.getPaint().setFakeBoldText(bean.isSelect);
                holder.itemView.setSelected(bean.isSelect);
                holder.bind.ivItemFlag.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    // Clears every other row's flag so exactly one row (by equals) stays selected
                    // before the list is redrawn.
                    for (MaterialBean datum : mData) {
                        datum.isSelect = datum.equals(bean);
                    }
                    notifyAllItem();
                    CourseChoiceTypePopup.this.onCallback(bean);
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    /**
     * Must run after mAdapter is created in onCreate. A null or unmatched current value leaves no
     * row selected.
     */
    private void loadData() {
        if (type == MATERIAL_DIFF) {
            List<MaterialBean> types = CourseModel.INSTANCE.getDiffTypes();
            for (MaterialBean datum : types) {
                datum.isSelect = datum.getId().equals(diff);
            }
            mAdapter.updateData(types);
        } else if (type == MATERIAL_SORT) {
            List<MaterialBean> types = CourseModel.INSTANCE.getSortTypes();
            for (MaterialBean datum : types) {
                datum.isSelect = datum.getId().equals(sort);
            }
            mAdapter.updateData(types);
        } else {
            List<MaterialBean> types = CourseModel.INSTANCE.getTypes();
            for (MaterialBean datum : types) {
                datum.isSelect = datum.getId().equals(courseType);
            }
            mAdapter.updateData(types);
        }
    }

    private void onCallback(MaterialBean bean) {
        if (listener != null) {
            // The course-type filter reports the option's tag, while the other two kinds report
            // its id.
            if (type == MATERIAL_TYPE) {
                listener.onItemClick(type, bean.getTag(), bean.getName());
            } else {
                listener.onItemClick(type, bean.getId(), bean.getName());
            }
        }
        // Dismisses whether or not a listener was set.
        dismiss();
    }


    interface OnItemClickListener {
        void onItemClick(int type, String id, String name);
    }

}
