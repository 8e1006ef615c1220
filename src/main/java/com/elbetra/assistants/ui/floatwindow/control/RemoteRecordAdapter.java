/*
 * Adapter that shows remote device records with a divider row between each pair of neighbouring
 * records. The constructor copies the caller's list into its own, with a blank RemoteDeviceEntity
 * between neighbours. getItemViewType treats an entry with an empty address as a divider (LINT)
 * and any other entry as a record (ITEM), and onCreateViewHolder inflates the matching layout.
 * Only record rows are bound with time, flag, model and address:port. Their link view passes the
 * entity to OnConnectRemoteListener.
 */
package com.elbetra.assistants.ui.floatwindow.control;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity;
import com.elbetra.assistants.utils.DateUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemoteRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * These are the view-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int ITEM = 1;
    private static final int LINT = 0;
    private final LayoutInflater inflater;
    /**
     * This is the adapter's own list with dividers inserted. Its size is 2n-1 for n records and 0
     * for an empty input.
     */
    private final List<RemoteDeviceEntity> remoteDeviceBeans = new ArrayList<>();
    private final OnConnectRemoteListener onConnectRemoteListener;

    public RemoteRecordAdapter(BaseActivity context, List<RemoteDeviceEntity> beans, OnConnectRemoteListener listener) {
        // For example, records A, B and C become A, divider, B, divider, C. The i < size - 1 check
        // stops a divider from following the last record.
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            remoteDeviceBeans.add(beans.get(i));
            if (i < size - 1) {
                remoteDeviceBeans.add(new RemoteDeviceEntity());
            }
        }
        onConnectRemoteListener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Records inflate the item layout and dividers the item1 layout. Any type other than ITEM
        // falls through to the divider layout.
        if (viewType == ITEM)
            return new MyReplyViewHolder(inflater.inflate(R.layout.adaper_remote_record_item, parent, false));
        return new MyReplyViewHolder1(inflater.inflate(R.layout.adaper_remote_record_item1, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        RemoteDeviceEntity item = getItem(position);
        // A stored record with an empty address is also classed as a divider and is shown without
        // its details.
        if (TextUtils.isEmpty(item.getAddress()))
            return LINT;
        return ITEM;
    }

    public RemoteDeviceEntity getItem(int position) {
        // A position outside the list is caught and logged, and the method returns null instead of
        // throwing.
        try {
            return remoteDeviceBeans.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Divider holders are left as inflated and need no per-position data.
        if (viewHolder instanceof MyReplyViewHolder) {
            MyReplyViewHolder holder = (MyReplyViewHolder) viewHolder;
            RemoteDeviceEntity remoteDeviceBean = getItem(position);
            if (remoteDeviceBean == null) return;
            // The flag view is shown only for records whose type is 0.
            holder.ivFlag.setVisibility(remoteDeviceBean.getType() == 0 ? View.VISIBLE : View.GONE);
            try {
                // createTime is treated as milliseconds since the epoch. If formatting throws, the
                // raw number is shown instead.
                String actorCreateTime = DateUtils.convertDate2String(new Date(remoteDeviceBean.getCreateTime()), "yyyy-MM-dd HH:mm");
                holder.tvTime.setText(actorCreateTime);
            } catch (Exception throwables) {
                holder.tvTime.setText(remoteDeviceBean.getCreateTime() + "");
            }
            // An empty or null model falls back to a fixed placeholder label.
            if (TextUtils.isEmpty(remoteDeviceBean.getModel()))
                holder.tvName.setText("未知设备");
            else
                holder.tvName.setText(remoteDeviceBean.getModel());
            holder.tvIp.setText(remoteDeviceBean.getAddress() + ":" + remoteDeviceBean.getPort());
            // The lambda captures this position's entity. Rebinding a recycled holder replaces the
            // listener, so a tap reports the entity currently shown.
            holder.tvLink.setOnClickListener(v -> {
                // With no listener, the link does nothing.
                if (onConnectRemoteListener != null)
                    onConnectRemoteListener.connect(remoteDeviceBean);
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the list position, so it follows row order rather than the record's
        // identity.
        return position;
    }

    @Override
    public int getItemCount() {
        return remoteDeviceBeans.size();
    }

    public static class MyReplyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        View ivFlag;
        TextView tvName;
        TextView tvIp;
        View tvLink;

        public MyReplyViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_item_time);
            ivFlag = itemView.findViewById(R.id.iv_item_flag);
            tvName = itemView.findViewById(R.id.tv_item_name);
            tvIp = itemView.findViewById(R.id.tv_item_ip);
            tvLink = itemView.findViewById(R.id.tv_item_link);
        }
    }

    /**
     * Holder for divider rows. It keeps only a reference to the flag view and is never bound.
     */
    public static class MyReplyViewHolder1 extends RecyclerView.ViewHolder {
        View ivFlag;

        public MyReplyViewHolder1(View itemView) {
            super(itemView);
            ivFlag = itemView.findViewById(R.id.iv_item_flag);
        }
    }

    /**
     * Receives the record whose link was tapped.
     */
    public interface OnConnectRemoteListener {
        void connect(RemoteDeviceEntity bean);
    }
}
