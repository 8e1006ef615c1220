/*
 * Shows an attached popup of MaterialBean choices and returns the one tapped. onCreate uses a
 * plain list for the sort type and a three-column grid for the rest, creates the adapter, then
 * calls loadData to fill it. loadData chooses the source list from the type code together with
 * userType and parentTag, then flags the entry matching curId. Only the fallback branch, reached
 * by MATERIAL_TYPE and unknown codes, loads asynchronously and matches on tag instead of id. A tap
 * resets every bean's isSelect, redraws, passes the bean to the listener and closes the popup.
 */
package com.elbetra.assistants.ui.material.scene;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.lxj.xpopup1.core.AttachPopupView;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialChoiceTypeBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialTab3Binding;

import java.util.ArrayList;
import java.util.List;

public class MaterialChoiceTypePopup extends AttachPopupView {

    /**
     * Type codes for the constructor; any code other than VIP, sort or tag takes the asynchronous
     * fallback in loadData and the grid layout.
     */
    public static final int MATERIAL_VIP = 0;
    public static final int MATERIAL_TYPE = 1;
    public static final int MATERIAL_SORT = 2;
    public static final int MATERIAL_TAG = 3;


    private int type;
    private String parentTag;
    /**
     * Matched against each bean's id, except in the fallback branch of loadData, where it is
     * matched against the bean's tag.
     */
    private String curId;
    /**
     * Picks between alternative VIP and tag lists in loadData and is passed on to getVipTypes; the
     * comparisons put the constant first, so a null value simply takes the else branch.
     */
    private String userType = "";
    private OnItemClickListener listener;
    private BaseViewBindingAdapter<MaterialBean, ViewBinding> mAdapter;

    /**
     * Leaves type at 0 (MATERIAL_VIP), userType empty and every other field null.
     */
    public MaterialChoiceTypePopup(@NonNull Context context) {
        super(context);
    }

    public MaterialChoiceTypePopup(@NonNull Context context, int type, String parentTag, String curId, String userType, OnItemClickListener listener) {
        super(context);
        this.type = type;
        this.parentTag = parentTag;
        this.curId = curId;
        this.userType = userType;
        this.listener = listener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_material_choice_type;
    }

    @Override
    protected void doAfterShow() {
        // Clearing first keeps a single queued copy of the inherited task; posting runs it on a
        // later turn of the view's handler.
        getHandler().removeCallbacks(doAfterShowTask);
        getHandler().post(doAfterShowTask);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.view_bg).setOnClickListener(v -> {
            dismiss();
        });

        // Only the sort list is shown as a plain list, everything else as a grid
        boolean isLinearLayoutManager = (type == MATERIAL_SORT);
        if (isLinearLayoutManager) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            // Grid padding is 10dp on the sides and top and 14dp at the bottom, converted to
            // pixels; the list branch clears padding to zero.
            int dp10 = SizeUtils.dp2px(10.0f);
            int dp14 = SizeUtils.dp2px(14.0f);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setPadding(dp10, dp10, dp10, dp14);
        }

        mAdapter = new BaseViewBindingAdapter<MaterialBean, ViewBinding>() {

            @Override
            protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                // The binding follows the same flag as the layout manager, so onBindHolder's
                // instanceof checks always find the matching row kind.
                return isLinearLayoutManager ? AdapterItemMaterialChoiceTypeBinding.inflate(inflater, parent, false) : AdapterItemMaterialTab3Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ViewBinding> holder, int position, MaterialBean item) {
                if (holder.bind instanceof AdapterItemMaterialTab3Binding) {
                    AdapterItemMaterialTab3Binding viewBind = (AdapterItemMaterialTab3Binding) holder.bind;
                    viewBind.tvTitle.setText(item.getName());
                    viewBind.tvTitle.getPaint().setFakeBoldText(item.isSelect);
                    // Only grid cells carry the flag icon, shown just for the selected bean.
                    viewBind.ivItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                } else if (holder.bind instanceof AdapterItemMaterialChoiceTypeBinding) {
                    AdapterItemMaterialChoiceTypeBinding viewBind = (AdapterItemMaterialChoiceTypeBinding) holder.bind;
                    viewBind.tvTitle.setText(item.getName());
                    viewBind.tvTitle.getPaint().setFakeBoldText(item.isSelect);
                }
                holder.itemView.setSelected(item.isSelect);
                holder.itemView.setOnClickListener(v -> {
                    // Selection is rebuilt and redrawn before the callback: the bean equal to the
                    // clicked one is selected and all others are cleared.
                    for (MaterialBean mate : mData) {
                        mate.isSelect = mate.equals(item);
                    }
                    notifyAllItem();
                    onCallback(item);
                });
            }
        };
        recyclerView.setAdapter(mAdapter);

        // Called after mAdapter is assigned, since every branch ends in mAdapter.updateData.
        loadData();

        Animation itemAnim = AnimationUtils.loadAnimation(getContext(), com.faceunity.R.anim.anim_top_in300);
        itemAnim.setInterpolator(new FastOutSlowInInterpolator());
        recyclerView.startAnimation(itemAnim);
    }

    /**
     * For VIP, a module tag together with userType "3" gets the module VIP list and everything
     * else the list for userType; for tags, userType "1" picks getSortTagTypes and any other value
     * getSortTagTypes1. Every synchronous branch flags, in place, the beans whose id equals curId.
     */
    private void loadData() {
        if (type == MATERIAL_VIP) {
            List<MaterialBean> types;
            if (MaterialModel.isModuleTag(parentTag) && "3".equals(userType)) {
                types = MaterialModel.getModuleVipTypes();
            } else {
                types = MaterialModel.getVipTypes(userType);
            }
            for (MaterialBean typeBean : types) {
                typeBean.isSelect = typeBean.getId().equals(curId);
            }
            mAdapter.updateData(types);
        } else if (type == MATERIAL_SORT) {
            List<MaterialBean> types = MaterialModel.getSortTypes();
            for (MaterialBean typeBean : types) {
                typeBean.isSelect = typeBean.getId().equals(curId);
            }
            mAdapter.updateData(types);
        } else if (type == MATERIAL_TAG) {
            List<MaterialBean> types;
            if ("1".equals(userType)) {
                types = MaterialModel.getSortTagTypes();
            } else {
                types = MaterialModel.getSortTagTypes1();
            }
            for (MaterialBean typeBean : types) {
                typeBean.isSelect = typeBean.getId().equals(curId);
            }
            mAdapter.updateData(types);
        } else {
            // Fallback for MATERIAL_TYPE and unknown codes: fetches by parentTag, prepends a fixed
            // leading entry built with empty strings, and flags by tag, so curId here must hold a
            // tag value; the adapter fills only when the callback runs.
            MaterialModel.getMaterialType(parentTag, false, materialType -> {
                List<MaterialBean> types = new ArrayList<>();
                types.add(new MaterialBean("", "全部", ""));
                types.addAll(materialType);
                for (MaterialBean typeBean : types) {
                    typeBean.isSelect = typeBean.getTag().equals(curId);
                }
                mAdapter.updateData(types);
            });
        }
    }

    /**
     * The listener receives the bean before dismiss is called.
     */
    private void onCallback(MaterialBean item) {
        listener.onItemClick(item);
        dismiss();
    }


    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnItemClickListener {
        void onItemClick(MaterialBean item);
    }
}
