/*
 * Shows custom video stickers in which the final data entry is an add tile and each earlier entry
 * shows the sticker, a video marker when isVideo() is set, a checkbox and a preview click.
 * Callbacks go to a VideoActionListener set through setListener and are skipped when none is set.
 * Images are loaded with ImageLoader.loadUrlImage, whose arguments put the path before the view. A
 * sticker whose file has gone has its stored path cleared in the repository instead of being
 * loaded.
 */
package com.elbetra.assistants.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elbetra.assistants.Enity.StickerCustomBean;
import com.elbetra.assistants.util.BitmapSaver;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

public class StickerCustomVideoAdapter extends BaseQuickAdapter<StickerCustomBean, BaseViewHolder> {
    private VideoActionListener listener;

    /**
     * onSelect fires from the checkbox or its frame, onPreview from the image frame, and onAdd
     * from the trailing tile.
     */
    public interface VideoActionListener {
        void onSelect(StickerCustomBean bg);
        void onPreview(StickerCustomBean bg);
        void onAdd();
    }

    protected StickerCustomVideoAdapter() {
        super(0);
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, StickerCustomBean sticker) {
        // The last position is the add tile; for example, three entries make position 2 the tile.
        if (holder.getAdapterPosition() == this.getData().size() - 1) {
            // The add icon is set as the view background, and the checkbox and video marker are
            // hidden.
            holder.getView(R.id.materialImg).setBackgroundResource(R.mipmap.blue_screen_product_add_img);
            ImageLoader.loadUrlImage("", ((ImageView) holder.getView(R.id.materialImg)));
            holder.getView(R.id.checkFrameLayout).setVisibility(View.GONE);
            holder.getView(R.id.singleVideoPlay).setVisibility(View.GONE);

            holder.getView(R.id.imgFrameLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdd();
                    }
                }
            });
        } else {
            holder.getView(R.id.checkFrameLayout).setVisibility(View.VISIBLE);
            holder.getView(com.bridatix.shoot.R.id.checkbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(sticker);
                    }
                }
            });
            // A tap anywhere on the check frame is passed on as a checkbox click.
            holder.getView(R.id.checkFrameLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getView(com.bridatix.shoot.R.id.checkbox).performClick();
                }
            });
            // On a missing file the image and video marker are left as they were and only the
            // stored path is reset.
            if (BitmapSaver.fileExists(sticker.getPath())) {
                ImageLoader.loadUrlImage(sticker.getPath(), ((ImageView) holder.getView(R.id.materialImg)));
                if (sticker.isVideo()) {
                    holder.getView(R.id.singleVideoPlay).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.singleVideoPlay).setVisibility(View.GONE);
                }
            }else{
                ResourceRepository.getInstance().updateStickerPath(sticker, "");
            }
            // The image frame previews a sticker row, while on the add tile the same frame calls
            // onAdd.
            holder.getView(R.id.imgFrameLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPreview(sticker);
                    }
                }
            });
        }
    }
}
