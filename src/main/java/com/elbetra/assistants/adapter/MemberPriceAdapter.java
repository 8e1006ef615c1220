/*
 * Shows membership tiers and marks one as selected. The mark is taken from selectedPosition while
 * a row binds. It starts at 0, so the first tier is marked, and a position outside the list marks
 * none. A tap only reports the position; moving the mark is left to the listener through
 * setSelectedPosition. That setter does not redraw rows, so a notify call must follow for the
 * change to show.
 */
package com.elbetra.assistants.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.MemberPriceBean;

import java.util.List;

/**
 * Membership tiers in a grid: name, price, old price and discount flag. The tier at the selected
 * position is shown selected; a tap reports its position to the listener, which moves the
 * selection.
 */
public class MemberPriceAdapter extends RecyclerView.Adapter<MemberPriceAdapter.ViewHolder> {

    public interface OnItemSelectedListener {
        void onPriceItemSelected(int position);
    }

    /**
     * Kept as passed and never replaced.
     */
    private final List<MemberPriceBean> data;
    private final Context context;
    private OnItemSelectedListener listener;
    private int selectedPosition = 0;

    public MemberPriceAdapter(List<MemberPriceBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_member_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberPriceBean bean = data.get(position);
        holder.name.setText(bean.getTypeName());
        holder.price.setText(bean.getAmountType());
        holder.oldPrice.setText(bean.getOldAmountStr());
        holder.diffPrice.setText(bean.getDiffPrice());
        holder.flag.setText(bean.getDiscount());
        // The flag hides when the discount is null or empty and shows otherwise; this is set on
        // every bind because rows are recycled.
        holder.flag.setVisibility(TextUtils.isEmpty(bean.getDiscount()) ? View.GONE : View.VISIBLE);
        // Sets the view's selected state, which state-list drawables and colors in the row layout
        // can react to.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Position at tap time, or NO_POSITION if the row is being removed.
                listener.onPriceItemSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView oldPrice;
        final TextView diffPrice;
        final TextView flag;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_name);
            price = itemView.findViewById(R.id.tv_price);
            oldPrice = itemView.findViewById(R.id.tv_old_price);
            diffPrice = itemView.findViewById(R.id.tv_diff_price);
            flag = itemView.findViewById(R.id.tv_flag);
        }
    }
}
