/*
 * A RecyclerView row holder that passes taps on the whole row to an
 * AdapterView.OnItemClickListener and offers chainable helpers that change child views found by
 * id. The constructor makes the holder the row's click listener. onClick reports the adapter
 * position, or else the position stored by setSelectedPosition.
 */
package com.elbetra.assistants.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener itemClickListener;
    /**
     * Fallback position for clicks. It stays RecyclerView.NO_POSITION (-1) until
     * setSelectedPosition is called.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public AdapterViewHolder(View itemView, AdapterView.OnItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
        itemView.setOnClickListener(this);

        // Give the row a selectable background when it has none, keeping its padding
        if (itemView.getBackground() == null) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            int top = itemView.getPaddingTop();
            int bottom = itemView.getPaddingBottom();
            int left = itemView.getPaddingLeft();
            int right = itemView.getPaddingRight();
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                itemView.setBackgroundResource(typedValue.resourceId);
            }
            // Setting a background drawable can replace the view's padding with the drawable's
            // own, so the four values saved above are put back. This runs even when the attribute
            // didn't resolve.
            itemView.setPadding(left, top, right, bottom);
        }
    }

    private View findChildView(int resId) {
        // An id of 0 means the row view itself. For any other id, findViewById gives null when no
        // child matches; the show, hide, text, colour and image helpers skip a null view.
        return resId == 0 ? itemView : itemView.findViewById(resId);
    }

    public AdapterViewHolder setChildClickListener(int resId, View.OnClickListener clickListener) {
        View view = findChildView(resId);
        view.setOnClickListener(clickListener);
        return this;
    }

    public AdapterViewHolder setChildEnabled(int resId, boolean enable) {
        View view = findChildView(resId);
        view.setEnabled(enable);
        return this;
    }

    public AdapterViewHolder hideChild(int resId) {
        View view = findChildView(resId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public AdapterViewHolder setChildImageResource(int resId, int resourceId) {
        View view = findChildView(resId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resourceId);
        }
        return this;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AdapterViewHolder setChildText(int resId, CharSequence text) {
        View view = findChildView(resId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public AdapterViewHolder setChildTextColor(int resId, int colorId) {
        View view = findChildView(resId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorId));
        }
        return this;
    }

    public AdapterViewHolder showChild(int resId) {
        View view = findChildView(resId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null) return;

        // getAdapterPosition gives -1 while the holder is unbound or its position is pending. In
        // that case the stored selectedPosition is used if it is 0 or more; if neither position is
        // known, the tap is dropped.
        int position = getAdapterPosition();
        if (position >= 0) {
            // The AdapterView argument is null in both calls, so listeners can't use the parent
            // view.
            itemClickListener.onItemClick(null, v, position, getItemId());
        } else if (selectedPosition > -1) {
            itemClickListener.onItemClick(null, v, selectedPosition, getItemId());
        }
    }
}
