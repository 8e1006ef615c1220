/*
 * Lists sound effects from NetDataBean items, each with a title, a formatted duration, and a net
 * button. Row 0 is always treated as already local. Every other row hands its asset url to the
 * shared LSODownload and, when the download succeeds, stores the returned url-to-file map on its
 * bean. Each row's use button, row 0 included, reports the position and bean through
 * OnClickUseListener. The Context is taken from the first parent that onCreateViewHolder receives.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.net.netview.LSODownload;
import com.bridatix.common.net.netview.LSONetButtonView;
import com.bridatix.common.net.netview.OnNetViewDownloadListener;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.editvideo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SoundEffectAdapter extends RecyclerView.Adapter<SoundEffectAdapter.ViewHolder> {
    /**
     * Filled from the first parent and used only to inflate rows.
     */
    private Context context;

    public interface OnClickUseListener {
        void onClickUse(int position, NetDataBean netDataBean);
    }

    OnClickUseListener onClickUseListener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView duration;
        LSONetButtonView netButtonView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.sound_effect_item_title_tv);
            duration = (TextView) itemView.findViewById(R.id.sound_effect_item_duration_tv);
            netButtonView = (LSONetButtonView) itemView.findViewById(R.id.net_button_view);
        }
    }

    private List<NetDataBean> data = new ArrayList<>();

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * One downloader shared by every row except row 0.
     */
    LSODownload lsoDownload;

    public SoundEffectAdapter(LSODownload lsoDownload) {
        this.lsoDownload = lsoDownload;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(data.get(position).getAssetsBean().getText());
        holder.duration.setText(TimeUtil.secondFormat(data.get(position).getAssetsBean().getDuration()));
        // Row 0 is marked local and never gets a url or downloader.
        if (position == 0) {
            holder.netButtonView.setHasLocal(true);
        } else {
            holder.netButtonView.setLsoDownloader(lsoDownload);
            holder.netButtonView.setUrl(data.get(position).getAssetUrl(), false, new OnNetViewDownloadListener<HashMap<String, File>>() {
                @Override
                public void onSuccess(HashMap<String, File> stringFileHashMap) {
                    // The bean is looked up by index when the callback runs, so the map goes to
                    // whatever bean is at this position at that moment.
                    data.get(position).setUrlToFileHashMap(stringFileHashMap);
                }

                @Override
                public void onFailure() {

                }
            });
        }
        // Set for every row, so row 0 can be used without downloading.
        holder.netButtonView.setUseButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.singleClick(v);
                if (onClickUseListener != null) {
                    onClickUseListener.onClickUse(position, data.get(position));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(context).inflate(R.layout.item_sound_effect, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The list is kept as given, and the whole list is rebound.
     */
    public void setData(List<NetDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnClickUseListener(OnClickUseListener onClickUseListener) {
        this.onClickUseListener = onClickUseListener;
    }

}
