/*
 * Shows editable page cards built from PageFragmentBean entries, each with a background image, a
 * text field and a tappable content image. getItemCount leaves out the list's last entry, so that
 * entry is never bound. Each bound holder is made non-recyclable and stored in containers under
 * its position, so the caller can reach the live views. Text typed into a selected, focused card
 * is written back into the bean's content, and taps on the content image go to onClickAddBitmap
 * with the bean.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.PageFragmentBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.GlideUtils;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageBgViewAdapter extends RecyclerView.Adapter<PageBgViewAdapter.ViewHolder> {
    Context context;
    List<PageFragmentBean> data = new ArrayList<>();
    /**
     * Maps each adapter position to the holder last bound there; this class only adds entries and
     * never removes them.
     */
    public HashMap<Integer, PageBgViewAdapter.ViewHolder> containers = new HashMap<>();
    private OnPageBgViewClickListener onPageBgViewClickListener;

    public void setOnPageBgViewClickListener(OnPageBgViewClickListener onPageBgViewClickListener) {
        this.onPageBgViewClickListener = onPageBgViewClickListener;
    }

    @Override
    public int getItemCount() {
        // One less than the list size; for example, a list of 4 beans shows positions 0 to 2.
        return data.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        // Returns the bean's positionId, which RecyclerView only uses when stable ids are enabled
        // on the adapter.
        return data.get(position).positionId;
    }

    @Override
    public PageBgViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null)
            this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_page_bg_view, parent, false);
        PageBgViewAdapter.ViewHolder holder = new PageBgViewAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PageBgViewAdapter.ViewHolder holder, final int position) {
        if (position != data.size() - 1) {
            // Holders are kept out of the recycled pool so the one stored in containers stays tied
            // to this position's views.
            holder.setIsRecyclable(false);
            containers.put(position, holder);
            // Text is set only for the selected bean; other cards keep whatever their EditText
            // already holds.
            if (data.get(position).selected) {
                holder.content.setText(data.get(position).content);
            }
            holder.content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes back only while the bean is selected and the field has focus, so text
                    // set from code during binding does not overwrite the bean. The range check
                    // guards against a count that changed after binding.
                    if (position >= 0 && position < getItemCount()) {
                        if (data.get(position).selected && holder.content.isFocused()) {
                            data.get(position).content = s.toString();
                        }

                    }
                }
            });

            GlideUtils.loadImageNoDefault(context, data.get(position).pagePath, holder.bg, true);

            // Records whether contentImagePath points to an existing file, which callers read
            // through isHasSelectedImage. The image load falls back to the add-bitmap default
            // drawable.
            holder.setHasSelectedImage(data.get(position).contentImagePath);
            GlideUtils.loadImage(context, data.get(position).contentImagePath, holder.contentImage, R.drawable.icon_page_add_bitmap_defult);
            holder.contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onPageBgViewClickListener != null) {
                        onPageBgViewClickListener.onClickAddBitmap(position, data.get(position));
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public EditText content;
        ImageView bg;
        ImageView placeholder;

        public ImageView contentImage;
        private boolean hasSelectedImage = false;

        public boolean isHasSelectedImage() {
            return hasSelectedImage;
        }

        public void setHasSelectedImage(String filePath) {
            this.hasSelectedImage = FileUtil.fileExists(filePath);
        }


        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_page_container);
            bg = itemView.findViewById(R.id.item_page_edit_bg);
            contentImage = itemView.findViewById(R.id.item_page_content_img);
            content = itemView.findViewById(R.id.item_page_edit_text);
        }

    }

    /**
     * Keeps the caller's list itself, so edits written in afterTextChanged land in the caller's
     * beans.
     */
    public void setData(List<PageFragmentBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public interface OnPageBgViewClickListener {
        void onClickAddBitmap(int position, PageFragmentBean bean);
    }
}
