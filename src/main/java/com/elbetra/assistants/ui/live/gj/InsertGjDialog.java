/*
 * Bottom dialog that picks a widget group for a batch of layer entities and saves them under it.
 * initData loads all local widget groups, drops the group matching parentId and puts a blank
 * placeholder at index 0 for "create new". The adapter shows each group with up to four child
 * thumbnails, and a tap stores the row in selctPos. On confirm, position 0 makes a new group
 * (addGroup), and any other position reuses the chosen group (insertGroup). Both then rewrite each
 * entity's parent id, save it through SQLiteModel and report true to the dialog listener. type
 * only changes the title text.
 */
package com.elbetra.assistants.ui.live.gj;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ItemPreviewInsertBinding;

import java.util.List;

public class InsertGjDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Built in initView, so initView must run before initData, which fills it.
     */
    private ViewBindingAdapter<LayerEntity, ItemPreviewInsertBinding> mAdapter;
    /**
     * These entities are changed in place: their parent id is overwritten before each is saved.
     */
    private final List<LayerEntity> dataBeans;
    private final int type;//0新增的 1移动的
    /**
     * Id of the group the entities belong to now; that group is left out of the choices.
     */
    private String parentId = "";

    public InsertGjDialog(@NonNull Activity context,List<LayerEntity> dataBeans,String parentId,int type) {
        super(context);
        this.dataBeans = dataBeans;
        this.parentId = parentId;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView looks up its views.
        initBottomDialog(R.layout.dialog_insert_subject, true);
        initView();
        initData();
    }

    private void initData() {
        List<LayerEntity> list = MaterialModel.loadWidgetLocalClassify();
        for(int i = 0;i<list.size();i++){
            LayerEntity bgEntity = list.get(i);
            // Only the first match is removed and the loop stops right away, so removing cannot
            // shift the loop onto a skipped index.
            if(bgEntity.getLayerId().equals(parentId)){
                list.remove(i);
                break;
            }
        }
        // The blank entity at index 0 is the "create new" slot, which keeps selctPos 0 tied to
        // addGroup. Example: groups [A, B, C] with parentId B become [blank, A, C], and selecting
        // position 2 picks C.
        list.add(0, new LayerEntity());
        mAdapter.updateData(list);
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // This id comes from the SDK's R class rather than the app's, and onClick matches that
        // same constant, so both places must change together.
        TextView tvConfirm = findViewById(com.bytedance.sdk.open.douyin.R.id.tv_confirm);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        tvTitle.setText(type==0?"请选择需要添加到的挂件分组":"请选择需要移动到的挂件分组");
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // A horizontal list, one card per group.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ViewBindingAdapter<LayerEntity, ItemPreviewInsertBinding>() {
            @Override
            protected ItemPreviewInsertBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemPreviewInsertBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemPreviewInsertBinding> holder, int position, LayerEntity items) {
                // Fills as many thumbnail slots as there are children, up to four. Three children
                // fill icons 1 to 3, and ten children fill only the first four. A null or empty
                // result loads no images.
                List<LayerEntity> backgroundBeans = SQLiteModel.getInstance().getLayerByParentId(items.getLayerId());
                if (backgroundBeans != null) {
                    if (backgroundBeans.size() == 1) {
                        String path = backgroundBeans.get(0).getRealPath();
                        GlideUtils.load(holder.bind.ivIcon1, path, R.mipmap.default_placeholder);
                    } else if (backgroundBeans.size() == 2) {
                        GlideUtils.load(holder.bind.ivIcon1, backgroundBeans.get(0).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon2, backgroundBeans.get(1).getRealPath(), R.mipmap.default_placeholder);
                    } else if (backgroundBeans.size() == 3) {
                        GlideUtils.load(holder.bind.ivIcon1, backgroundBeans.get(0).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon2, backgroundBeans.get(1).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon3, backgroundBeans.get(2).getRealPath(), R.mipmap.default_placeholder);
                    } else if (backgroundBeans.size() >= 4) {
                        GlideUtils.load(holder.bind.ivIcon1, backgroundBeans.get(0).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon2, backgroundBeans.get(1).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon3, backgroundBeans.get(2).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon4, backgroundBeans.get(3).getRealPath(), R.mipmap.default_placeholder);
                    }
                }
                LogUtils.e("position "+position);
                // The mark highlights only the selected row, and every row is rebound after a tap
                // so the old highlight clears.
                if(selctPos == position){
                    holder.bind.mark.setVisibility(View.VISIBLE);
                }else {
                    holder.bind.mark.setVisibility(View.GONE);
                }
                // Row 0 is the placeholder, so it shows the add icon and fixed text instead of
                // thumbnails and a name.
                if (position == 0) {
                    holder.bind.ivAdd.setVisibility(View.VISIBLE);
                    holder.bind.flShowPic.setVisibility(View.GONE);
                    holder.bind.tvTitle.setText("创建新的");
                } else {
                    holder.bind.ivAdd.setVisibility(View.GONE);
                    holder.bind.flShowPic.setVisibility(View.VISIBLE);
                    holder.bind.tvTitle.setText(items.getName());
                }
                // The lambda captures the bound position, so a tap selects the row as last bound.
                holder.itemView.setOnClickListener(v -> {
                    selctPos = position;
                    notifyAllItem();
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }
    /**
     * Starts at 0, so confirming without a tap creates a new group.
     */
    int selctPos = 0;
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case com.bytedance.sdk.open.douyin.R.id.tv_confirm:
                // Position 0 is the placeholder, so only that position creates a group; any other
                // position moves the entities into an existing one.
                if(selctPos == 0){
                    addGroup();
                }else {
                    insertGroup();
                }
                break;
            default:
                break;
        }
    }

    private void insertGroup() {
        // selctPos is at least 1 here, so this is a real group from initData's list.
        LayerEntity backgroundBean = mAdapter.getData().get(selctPos);
        for(int x = 0;x<dataBeans.size();x++){
            LayerEntity copy = dataBeans.get(x);
            // Reparents each entity to the chosen group's id before saving it.
            copy.setParentId(backgroundBean.getLayerId());
            SQLiteModel.getInstance().add(copy);
        }

        // The listener gets true, and the dialog closes only inside this check.
        if (mIDialogOkListener != null) {
            mIDialogOkListener.onClick(true);
            dismiss();
        }
    }


    private void addGroup() {
        // The count includes the placeholder row. A placeholder plus two groups gives 3, so the
        // new group is named "挂件组3".
        int itemCount = mAdapter.getItemCount();
        // The current time in milliseconds, as a string, becomes the new group's layer id.
        LayerEntity entity = LayerEntity.create(    ""+System.currentTimeMillis(),
                "lm_sticker_gj_000",
                "挂件组" + itemCount);
        // The group is saved before its children, so their parent id names a stored row.
        SQLiteModel.getInstance().add(entity);

        for(int x = 0;x<dataBeans.size();x++){
            LayerEntity copy = dataBeans.get(x);
            copy.setParentId(entity.getLayerId());
            SQLiteModel.getInstance().add(copy);
        }

        if (mIDialogOkListener != null) {
            mIDialogOkListener.onClick(true);
            dismiss();
        }
    }


}
