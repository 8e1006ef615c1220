/*
 * Lists promotion materials in rows built entirely in code: text on top, a fixed-size preview
 * picture when there is one, and forward and save labels aligned to the end. onCreateViewHolder
 * builds the views once and hands them to the holder, so binding never looks views up. Each tap
 * goes to the action listener with the row's current position, and the listener can be replaced at
 * any time. setData only swaps the list, so rows redraw when the adapter is next notified.
 */
package com.elbetra.assistants.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Promotion material list for sharing to the WeChat circle: each row shows the text, the preview
 * picture and two actions, forward/share and save. The row is built in code.
 */
public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {

    /** One screen forwards (onForward), the other shares (onShare); both save (onSave). */
    public interface MaterialActionListener {
        default void onForward(int position) {
        }

        default void onShare(int position) {
        }

        /**
         * onSave has no default body, so every listener must implement it.
         */
        void onSave(int position);
    }

    private final Context context;
    private List<PromoteBean> data;
    private MaterialActionListener actionListener;

    public MaterialAdapter(Context context, List<PromoteBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<PromoteBean> data) {
        this.data = data;
    }

    public void setActionListener(MaterialActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One padding value serves the row and, halved, the action labels' top and bottom. Integer
        // halving drops the odd pixel: 37 px gives 18 px.
        int pad = ImageLoader.dpToPx(12);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        // RecyclerView.LayoutParams let the row fill the list's width and be as tall as its
        // content.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView content = new TextView(context);
        row.addView(content);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A 120 dp square; CENTER_CROP fills it and crops whatever overflows.
        row.addView(image, new LinearLayout.LayoutParams(ImageLoader.dpToPx(120), ImageLoader.dpToPx(120)));
        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.END);
        TextView forward = new TextView(context);
        forward.setText("一键转发");
        forward.setPadding(pad, pad / 2, pad, pad / 2);
        TextView save = new TextView(context);
        save.setText("保存素材");
        save.setPadding(pad, pad / 2, pad, pad / 2);
        actions.addView(forward);
        actions.addView(save);
        row.addView(actions);
        return new ViewHolder(row, content, image, forward, save);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PromoteBean bean = data.get(position);
        holder.content.setText(bean.getContent());
        String preview = bean.getPreviewURL();
        // Visibility is set on every bind, because a recycled row may still be hidden or shown
        // from its last item.
        holder.image.setVisibility(TextUtils.isEmpty(preview) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(preview)) {
            ImageLoader.loadImage(holder.image, preview);
        }
        // Both callbacks fire on one tap. Their default bodies are empty, so only the one a screen
        // overrides does anything.
        holder.forward.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onForward(holder.getAdapterPosition());
                actionListener.onShare(holder.getAdapterPosition());
            }
        });
        holder.save.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSave(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final ImageView image;
        final TextView forward;
        final TextView save;

        ViewHolder(View itemView, TextView content, ImageView image, TextView forward, TextView save) {
            super(itemView);
            this.content = content;
            this.image = image;
            this.forward = forward;
            this.save = save;
        }
    }
}
