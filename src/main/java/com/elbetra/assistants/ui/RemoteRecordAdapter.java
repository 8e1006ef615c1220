/*
 * Lists remote device records in a RecyclerView, one row per RemoteDeviceBean, showing the
 * creation time, model plus phone, and address:port. The adapter keeps the list it was given
 * rather than a copy, so updateDevices clears and refills that same list before a full refresh.
 * Tapping a row's connect area hands that row's device to the OnRecordClickListener.
 */
package com.elbetra.assistants.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.Enity.RemoteDeviceBean;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.util.DateUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemoteRecordAdapter extends RecyclerView.Adapter<RemoteRecordAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, which then stays shared between the
     * caller and the adapter.
     */
    private List<RemoteDeviceBean> remoteDevices = new ArrayList<>();
    private OnRecordClickListener listener;
    private LayoutInflater inflater;

    public RemoteRecordAdapter(BaseActivity context, List<RemoteDeviceBean> list_, RemoteRecordAdapter.OnRecordClickListener listener) {
        this.remoteDevices = list_;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RemoteRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RemoteRecordAdapter.ViewHolder(inflater.inflate(R.layout.adaper_remote_record_item, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return remoteDevices.size();
    }

    @Override
    public void onBindViewHolder(RemoteRecordAdapter.ViewHolder viewHolder, int position) {
        // Keeps an empty list from being indexed; a null entry returns early and leaves the
        // recycled row showing whatever it was last bound to.
        if (null != remoteDevices && remoteDevices.size() > 0) {
            final RemoteDeviceBean device = remoteDevices.get(position);
            if (device == null) {
                return;
            }
            // 设置时间
            try {
                // Formats as month-day hour:minute; if conversion or formatting throws, the catch
                // shows the raw createTime value instead.
                Date date_ = new Date(device.getCreateTime());
                String date_Str = DateUtils.formatDate(date_, "MM-dd HH:mm");
                viewHolder.timeText.setText(date_Str);
            } catch (Exception e) {
                viewHolder.timeText.setText(device.getCreateTime() + "");
            }

            viewHolder.titleText.setText(device.getModel() + " " + device.getPhone());
            viewHolder.contentText.setText(device.getAddress() + ":" + device.getPort());

            // The listener is set again on every bind so a recycled row reports its current
            // device; a null listener makes taps do nothing.
            viewHolder.connectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onRecordClick(device);
                    }
                }
            });
        }
    }

    public void updateDevices(List<RemoteDeviceBean> devices){
        if(null == remoteDevices){
            remoteDevices = new ArrayList<>();
        }
        // Because the list is shared, clearing it here also empties the list the caller passed to
        // the constructor.
        remoteDevices.clear();
        remoteDevices.addAll(devices);
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // 标题
        TextView titleText;
        TextView timeText;
        TextView contentText;
        LinearLayout connectLayout;

        /**
         * Each holder looks up its views once and reuses them across binds.
         */
        public ViewHolder(View view) {
            super(view);
            connectLayout = view.findViewById(R.id.connectLayout);
            titleText = view.findViewById(R.id.actorLineTitle);
            timeText = view.findViewById(R.id.actorLineTime);
            contentText = view.findViewById(R.id.actorLineContent);
        }
    }

    public interface OnRecordClickListener {
        void onRecordClick(RemoteDeviceBean device);
    }
}
