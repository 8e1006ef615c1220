/*
 * Lists audio items with name and duration, lets the user pick one for preview, trim its range,
 * and confirm it for use. Tapping the icon or info area of a local item toggles its selected flag:
 * selecting clears any earlier choice and asks the preload listener to start preview, while
 * deselecting asks it to pause. Only the selected row shows the AudioTimeView, whose drag
 * callbacks pause preview and whose end callback writes the cut range into the MediaBean. The type
 * passed to setData picks between "recommend" rows, which download through the shared LSODownload
 * before they can be selected, and "local" rows, which can be used at once.
 */
package com.bridatix.editvideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.net.netview.LSODownload;
import com.bridatix.common.net.netview.LSONetButtonView;
import com.bridatix.common.net.netview.OnNetViewDownloadListener;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.common.view.AudioTimeView;
import com.bridatix.common.view.AudioTimeViewManager;
import com.bridatix.editvideo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectorAudioResAdapter extends RecyclerView.Adapter<SelectorAudioResAdapter.ViewHolder> {
    List<MediaBean> data = new ArrayList<>();
    /**
     * Any value other than "recommend" or "local", including this empty default, skips the icon
     * and net-button setup in onBindViewHolder.
     */
    String type = "";
    /**
     * In "recommend" mode, true makes row 0 act as an already local item, with no download.
     */
    boolean hasLocalAsset = false;
    /**
     * One downloader shared by every row's net button.
     */
    LSODownload lsoDownload;
    OnPreLoadAudioListener onPreLoadAudioListener;
    private OnSelectorAudioListener onSelectorAudioListener;

    public SelectorAudioResAdapter(LSODownload lsoDownload) {
        this.lsoDownload = lsoDownload;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView duration;
        ImageView icon;
        AudioTimeView audioTimeView;
        LSONetButtonView netButtonView;
        LinearLayout infoContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.selector_audio_name);
            duration = (TextView) itemView.findViewById(R.id.selector_audio_duration);
            icon = (ImageView) itemView.findViewById(R.id.selector_audio_img);
            audioTimeView = (AudioTimeView) itemView.findViewById(R.id.audio_time_view);
            netButtonView = (LSONetButtonView) itemView.findViewById(R.id.audio_lso_net_button);
            infoContainer = itemView.findViewById(R.id.select_audio_info_container);
        }
    }

    public List<MediaBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(data.get(position).name);
        holder.duration.setText(TimeUtil.msToSecond((int) data.get(position).duration));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on items that are not yet local do nothing; a recommend item becomes local
                // when its download succeeds and sets hasLocal.
                if (data.get(position).hasLocal) {
                    // A second tap on the selected item deselects it and pauses preview with a
                    // null bean.
                    if (data.get(position).selected) {
                        data.get(position).selected = false;
                        if (onPreLoadAudioListener != null) {
                            onPreLoadAudioListener.onPausePlay(null);
                        }
                        notifyItemChanged(position);
                    } else {
                        // 清空所有选择状态
                        clearSelected();
                        // Clearing happens before this flag is set, because clearSelected stops at
                        // the first selected bean and would otherwise find this one and leave the
                        // earlier choice selected.
                        data.get(position).selected = true;
                        notifyItemChanged(position);
                        if (onPreLoadAudioListener != null) {
                            onPreLoadAudioListener.onPreLoad(data.get(position));
                        }
                    }
                }
            }
        };
        holder.icon.setOnClickListener(clickListener);
        holder.infoContainer.setOnClickListener(clickListener);
        if (data.get(position).selected) {
            holder.audioTimeView.setVisibility(View.VISIBLE);
            // Each holder creates its manager once and, when rebound, points it at the new bean
            // instead of building a new one.
            if (holder.audioTimeView.getAudioTimeViewManager() == null) {
                holder.audioTimeView.setAudioTimeViewManager(new AudioTimeViewManager(data.get(position)));
            } else {
                holder.audioTimeView.getAudioTimeViewManager().setMediaEntityBean(data.get(position));
            }
            // Set again on each bind so the callbacks refer to the position this holder now shows.
            holder.audioTimeView.getAudioTimeViewManager().setOnWidthChangeListener(new AudioTimeViewManager.OnWidthChangeListener() {
                @Override
                public void onLeftChange(float newProgress) {
                    if (onPreLoadAudioListener != null) {
                        onPreLoadAudioListener.onPausePlay(data.get(position));
                    }
                }

                @Override
                public void onRightChange(float newProgress) {
                    if (onPreLoadAudioListener != null) {
                        onPreLoadAudioListener.onPausePlay(data.get(position));
                    }
                }

                @Override
                public void onChangeEnd(float startProgress, float endProgress) {
                    // The cut range is read from the manager only when a drag ends; the left and
                    // right change callbacks just pause preview.
                    data.get(position).cutStartTime = holder.audioTimeView.getAudioTimeViewManager().getCutStartTime();
                    data.get(position).cutEndTime = holder.audioTimeView.getAudioTimeViewManager().getCutEndTime();
                    // A full range clears hasCutDuration and reports nothing; any narrower range
                    // sets the flag and reports it. With duration 30000, a cut of 0 to 30000
                    // counts as uncut, while 2000 to 30000 calls onCutDuration.
                    if (data.get(position).cutStartTime == 0f && data.get(position).cutEndTime == data.get(position).duration) {
                        data.get(position).hasCutDuration = false;
                    } else {
                        if (!data.get(position).hasCutDuration) {
                            data.get(position).hasCutDuration = true;
                        }
                        if (onPreLoadAudioListener != null) {
                            onPreLoadAudioListener.onCutDuration(data.get(position));
                        }
                    }
                }

            });
        } else {
            holder.audioTimeView.setVisibility(View.GONE);
        }
        if ("recommend".equals(type)) {
            holder.icon.setImageResource(R.drawable.icon_recommend_music_item);
            // With a local asset present, row 0 shows as local and its use button confirms at
            // once.
            if (position == 0 && hasLocalAsset) {
                holder.netButtonView.setHasLocal(true);
                holder.netButtonView.setUseButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectorAudioListener != null) {
                            onSelectorAudioListener.onSelectorAudioConfirm(position, data.get(position));
                        }
                    }
                });
            } else {
                holder.netButtonView.setLsoDownloader(lsoDownload);
                // The bean is captured as an object rather than an index, so a successful download
                // updates the bean that was bound here.
                final MediaBean downloadBean = data.get(position);
                holder.netButtonView.setUrl(data.get(position).url, false, new OnNetViewDownloadListener<File>() {
                    @Override
                    public void onSuccess(File file) {
                        // Setting hasLocal is what later lets taps on this row select it for
                        // preview.
                        downloadBean.path = file.getPath();
                        downloadBean.hasLocal = true;
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                holder.netButtonView.setUseButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtil.singleClick(v);
                        if (onSelectorAudioListener != null) {
                            onSelectorAudioListener.onSelectorAudioConfirm(position, data.get(position));
                        }
                    }
                });
            }
        } else if ("local".equals(type)) {
            // Every row in "local" mode is treated as downloaded, and its use button confirms
            // directly.
            holder.icon.setImageResource(R.drawable.icon_music_item);
            holder.netButtonView.setHasLocal(true);
            holder.netButtonView.setUseButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtil.singleClick(v);
                    if (onSelectorAudioListener != null) {
                        onSelectorAudioListener.onSelectorAudioConfirm(position, data.get(position));
                    }
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selector_audio_res, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<MediaBean> data, String type) {
        // The guard checks the adapter's current list, not the argument.
        if (this.data == null) {
            return;
        }
        this.data = data;
        // Clearing runs on the new list after the swap; preview is then paused with null, since
        // the earlier selection no longer applies.
        clearSelected();
        this.type = type;
        if (onPreLoadAudioListener != null) {
            onPreLoadAudioListener.onPausePlay(null);
        }
        notifyDataSetChanged();
    }

    /**
     * Resets only the first selected bean and refreshes its row, which keeps the list to a single
     * selection when at most one flag is ever set.
     */
    private void clearSelected() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).selected) {
                data.get(i).selected = false;
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void setHasLocalAsset(boolean hasLocalAsset) {
        this.hasLocalAsset = hasLocalAsset;
    }

    public void setOnPreLoadAudioListener(OnPreLoadAudioListener onPreLoadAudioListener) {
        this.onPreLoadAudioListener = onPreLoadAudioListener;
    }

    public void setOnSelectorAudioListener(OnSelectorAudioListener onSelectorAudioListener) {
        this.onSelectorAudioListener = onSelectorAudioListener;
    }

    /**
     * onPausePlay gets null when a selection is dropped or the list is replaced, and gets the bean
     * while its range is being dragged.
     */
    public interface OnPreLoadAudioListener {
        void onPreLoad(MediaBean mediaBean);

        void onCutDuration(MediaBean mediaBean);

        void onPausePlay(MediaBean mediaBean);

    }

    /**
     * Fired from a row's use button with the bound position and its bean.
     */
    public interface OnSelectorAudioListener {
        void onSelectorAudioConfirm(int position, MediaBean mediaBean);
    }
}
