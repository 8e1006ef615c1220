/*
 * Shows a product's materials in a draggable grid in which a row's role comes from its position.
 * When the data has one entry, that row is the add button. Otherwise the second-to-last row is the
 * add button, the last row is the edit toggle, and every earlier row shows a material image.
 * Pressing the toggle flips editMode and rebinds all rows, which shows or hides each material's
 * checkbox; a checkbox click asks the listener to delete that position. Material rows whose file
 * is gone have their stored path cleared.
 */
package com.elbetra.assistants.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.util.BitmapSaver;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class ProductMaterialBindAdapter extends BaseItemDraggableAdapter<ProductBean, BaseViewHolder> {

    private List<ProductBean> materials = new ArrayList<>();
    private MaterialActionListener listener;
    private boolean editMode = false;
    private BaseActivity activity;

    public interface MaterialActionListener {
        void onAdd();
        void onDelete(int position);
    }

    public ProductMaterialBindAdapter(BaseActivity activity, List<ProductBean> materials, MaterialActionListener listener) {
        super(R.layout.item_local_material, materials);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Passes the holder's position at click time, so the listener sees the row's current place
     * after any drag.
     */
    private void onDeleteClick(BaseViewHolder holder, View v) {
        if (listener != null) {
            listener.onDelete(holder.getPosition());
        }
    }

    /**
     * Video materials open the preview with type 2, everything else with type 1.
     */
    private void openMaterial(ProductBean material, View v) {
        if (material.isVideo()) {
            MaterialUtils.openPreview(activity, 2, material.getPath());
        }else{
            MaterialUtils.openPreview(activity, 1, material.getPath());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductBean material) {
        // Both button listeners are attached on every row, but only the button left visible by the
        // branch below can be tapped.
        holder.setOnClickListener(R.id.materialImgAdd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdd();
                }
            }
        });
        holder.setOnClickListener(R.id.materialImgDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toggle shared by all rows; the full rebind lets every material row show or
                // hide its checkbox.
                editMode = !editMode;
                ProductMaterialBindAdapter.this.notifyDataSetChanged();
            }
        });
        // In BaseViewHolder.setGone, true means visible and false means gone. With five entries,
        // rows 0 to 2 are materials, row 3 is add and row 4 is the toggle; with one entry, row 0
        // is add and there is no toggle.
        if (getData().size() == 1 || holder.getAdapterPosition() == getData().size() - 2) {
            holder.setGone(com.bridatix.shoot.R.id.checkbox, false);
            holder.setGone(R.id.singleVideoPlay, false);
            holder.setGone(R.id.materialImg, false);
            holder.setGone(R.id.materialImgDelete, false);
            holder.setGone(R.id.materialImgAdd, true);
        } else if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.setGone(com.bridatix.shoot.R.id.checkbox, false);
            holder.setGone(R.id.singleVideoPlay, false);
            holder.setGone(R.id.materialImg, false);
            holder.setGone(R.id.materialImgDelete, true);
            holder.setGone(R.id.materialImgAdd, false);
        } else {
            holder.setGone(R.id.singleVideoPlay, false);
            holder.setGone(R.id.materialImg, true);
            holder.setGone(R.id.materialImgDelete, false);
            holder.setGone(R.id.materialImgAdd, false);
            // The checkbox is visible only while editMode is on.
            holder.setGone(com.bridatix.shoot.R.id.checkbox, editMode);
            // A material with a null id gets a blank image and no click handler, so nothing opens
            // for it.
            if (material.getId() != null) {
                if (BitmapSaver.fileExists(material.getPath())) {
                    ImageLoader.loadImage((ImageView) holder.getView(R.id.materialImg), material.getPath());
                    holder.setGone(R.id.singleVideoPlay, material.isVideo());
                } else {
                    ((ImageView) holder.getView(R.id.materialImg)).setImageDrawable(null);
                    holder.setGone(R.id.singleVideoPlay, false);
                    // Any exception from clearing the path is ignored, so the row still finishes
                    // binding.
                    try {
                        if (material.getId() != null) {
                            ResourceRepository.getInstance().updateProductPath(material, "");
                        }
                    } catch (Exception e) {}
                }
                holder.getView(R.id.materialImg).setOnClickListener(v -> openMaterial(material, v));
            } else {
                ((ImageView) holder.getView(R.id.materialImg)).setImageDrawable(null);
                holder.getView(R.id.materialImg).setOnClickListener(null);
            }
            holder.getView(com.bridatix.shoot.R.id.checkbox).setOnClickListener(v -> onDeleteClick(holder, v));
        }
    }

    /**
     * The field gets an empty list for null, but setNewData receives the original argument.
     */
    public void setMaterials(List<ProductBean> materials) {
        if (materials == null) {
            this.materials = new ArrayList<>();
        } else {
            this.materials = materials;
        }
        setNewData(materials);
    }
}
