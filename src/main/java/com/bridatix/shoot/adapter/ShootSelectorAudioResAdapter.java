/*
 * Binds audio entries into rows showing name and duration, lets the user select one downloaded
 * entry for playback, and for the selected row shows a trimming view whose final range is written
 * back into the entry. Playback, pausing and trimming are delegated to an OnPreLoadAudioListener,
 * while confirming a track goes to an OnSelectorAudioListener. The type string given to setData
 * picks between "recommend" rows, which download through the shared LSODownload except at position
 * 0, and "local" rows, which are treated as already present. Selection is kept in the selected
 * flags of the MediaBean objects themselves, and every selection change redraws the affected rows
 * with notifyItemChanged.
 */
package com.bridatix.shoot.adapter;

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
import com.bridatix.shoot.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShootSelectorAudioResAdapter extends RecyclerView.Adapter<ShootSelectorAudioResAdapter.ViewHolder> {
    /**
     * Owned by the adapter: setData copies the caller's entries into this list, and getData hands
     * back this same list, not a copy.
     */
    List<MediaBean> data = new ArrayList<>();
    LSODownload lsoDownload; //音乐下载器
    /**
     * Stays empty until setData is called; an empty or unknown value matches neither branch at the
     * end of onBindViewHolder, so no icon or button listener is set.
     */
    String type="";
    public ShootSelectorAudioResAdapter(LSODownload lsoDownload){
        this.lsoDownload=lsoDownload;
    }

    private OnSelectorAudioListener onSelectorAudioListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selector_audio_res, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.name.setText(data.get(position).name);
        holder.duration.setText(TimeUtil.msToSecond((int) data.get(position).duration));


        // One listener is shared by the icon and the info container; it captures the position from
        // this bind, so it acts on whichever entry was at that position when the row was bound.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries that are not yet on the device ignore the tap; hasLocal is set by the
                // download success callback further down.
                if(data.get(position).hasLocal ){  // 文件已下载后，点击才起作用
                    //点击时，播放音频，否则暂停音频
                    if(data.get(position).selected){//点击后的未选中状态（暂停音频）
                        data.get(position).selected=false;
                        if(onPreLoadAudioListener!=null){
                            // Passes null rather than the entry when the user deselects.
                            onPreLoadAudioListener.onPausePlay(null);
                        }
                        notifyItemChanged(position);
                    }else{ //点击后的选中状态（播放音频）
                        // Clearing first keeps a single selected entry: the previously selected
                        // row is redrawn and its trimming view hidden before this one is marked.
                        clearSelected();
                        data.get(position).selected=true;
                        notifyItemChanged(position);
                        //预下载音频
                        if(onPreLoadAudioListener!=null){
                            onPreLoadAudioListener.onPreLoad( data.get(position));
                        }
                    }
                }
            }
        };

        holder.icon.setOnClickListener(onClickListener);
        holder.infoContainer.setOnClickListener(onClickListener);

        //设置音频剪切控件
        if(data.get(position).selected){
            holder.audioTimeView.setVisibility(View.VISIBLE);
            // A recycled holder keeps its manager, which is only re-pointed at the current entry
            // instead of being recreated.
            if(holder.audioTimeView.getAudioTimeViewManager()==null){
                holder.audioTimeView.setAudioTimeViewManager(new AudioTimeViewManager( data.get(position)));
            }else{
                holder.audioTimeView.getAudioTimeViewManager().setMediaEntityBean( data.get(position));
            }
            // The listener is replaced on every bind, so its callbacks always refer to the
            // position of the latest bind.
            holder.audioTimeView.getAudioTimeViewManager().setOnWidthChangeListener(new AudioTimeViewManager.OnWidthChangeListener() {
                @Override
                public void onLeftChange(float x) {   ///暂停播放预下载的音频
                    if(onPreLoadAudioListener!=null){
                        onPreLoadAudioListener.onPausePlay(data.get(position));
                    }
                }

                @Override
                public void onRightChange(float x) {
                    if(onPreLoadAudioListener!=null){
                        onPreLoadAudioListener.onPausePlay(data.get(position));
                    }

                }

                @Override
                public void onChangeEnd(float cutStartTime, float cutEndTime) {
                    // The cut range is read back from the manager; the two callback parameters are
                    // not used.
                    data.get(position).cutStartTime=holder.audioTimeView.getAudioTimeViewManager().getCutStartTime();
                    data.get(position).cutEndTime=holder.audioTimeView.getAudioTimeViewManager().getCutEndTime();
                    // A range covering the whole track counts as no trim and returns before
                    // onCutDuration is called. Example: duration 30000, start 0, end 30000 clears
                    // hasCutDuration with no callback; start 5000, end 30000 sets it and notifies
                    // the listener.
                    if(data.get(position).cutStartTime==0&&data.get(position).cutEndTime==data.get(position).duration){
                        data.get(position).hasCutDuration=false;
                        return;
                    }
                    if(!data.get(position).hasCutDuration){
                        data.get(position).hasCutDuration=true;
                    }
                    if(onPreLoadAudioListener!=null){
                        onPreLoadAudioListener.onCutDuration(data.get(position));
                    }

                }
            });

        }else{
            holder.audioTimeView.setVisibility(View.GONE);
        }

        if("recommend".equals(type)){
            holder.icon.setImageResource(R.drawable.icon_recommend_music_item);

            // The first recommended row is marked as local and gets no downloader, so it can be
            // confirmed at once.
            if(position==0){
                holder.lsoNetButtonView.setHasLocal(true);
                holder.lsoNetButtonView.setUseButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectorAudioListener != null) {
                            onSelectorAudioListener.onSelectorAudioConfirm(position, data.get(position));
                        }
                    }
                });
            }else {

                holder.lsoNetButtonView.setLsoDownloader(lsoDownload);
                // The entry is captured as a final local so the download callback writes into that
                // same bean object.
                final MediaBean downloadBean = data.get(position);
                holder.lsoNetButtonView.setUrl(data.get(position).url, false, new OnNetViewDownloadListener<File>() {
                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onSuccess(File file) { //下载音频成功后的回调
                        downloadBean.path = file.getPath(); //音频本地路径
                        // Setting hasLocal is what lets the row's click handler start playback
                        // later.
                        downloadBean.hasLocal = true;    //是否已下载语音标记

                    }

                });
                //已下载音频时的点击事件
                holder.lsoNetButtonView.setUseButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtil.singleClick(v);
                        if (onSelectorAudioListener != null) {
                            onSelectorAudioListener.onSelectorAudioConfirm(position, data.get(position));
                        }
                    }
                });
            }

        }else if("local".equals(type)){
            // Every entry of the local list is treated as already downloaded.
            holder.icon.setImageResource(R.drawable.icon_music_item);
            holder.lsoNetButtonView.setHasLocal(true);
            holder.lsoNetButtonView.setUseButtonOnClickListener(new View.OnClickListener() {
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
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView duration;
        ImageView icon;
        LSONetButtonView lsoNetButtonView;
        AudioTimeView audioTimeView;
        LinearLayout infoContainer;
        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.selector_audio_name);
            duration = view.findViewById(R.id.selector_audio_duration);
            icon = view.findViewById(R.id.selector_audio_img);
            lsoNetButtonView = view.findViewById(R.id.audio_lso_net_button);
            audioTimeView = view.findViewById(R.id.audio_time_view);
            infoContainer = view.findViewById(R.id.select_audio_info_container);

        }
    }

    /**
     * The null check on data always passes because the field is initialised at construction. A
     * null or empty list leaves the adapter empty; playback is paused with null and the whole list
     * is redrawn in either case.
     */
    public void setData(List<MediaBean> audios,String type) {
        if(data!=null){
            data.clear();
            if (audios != null&&audios.size()>0) {
                data.addAll(audios);
                clearSelected();
            }
            this.type=type;
            if(onPreLoadAudioListener!=null){
                onPreLoadAudioListener.onPausePlay(null);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so changes made by the caller affect the adapter's rows.
     */
    public List<MediaBean> getData() {
        return data;
    }

    public void setOnSelectorAudioListener(OnSelectorAudioListener onSelectorAudioListener) {
        this.onSelectorAudioListener = onSelectorAudioListener;
    }

    public interface OnSelectorAudioListener {
        void onSelectorAudioConfirm(int position, MediaBean mediaEntityBean);
    }

    /**
     * Stops after the first selected entry it finds, so it relies on at most one flag being set.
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

    OnPreLoadAudioListener onPreLoadAudioListener;
    public void setOnPreLoadAudioListener(OnPreLoadAudioListener onPreLoadAudioListener) {
        this.onPreLoadAudioListener = onPreLoadAudioListener;
    }
    /**
     * onPreLoad starts playback of a newly selected entry, onPausePlay receives the entry or null,
     * and onCutDuration receives an entry whose trimmed range differs from the full track.
     */
    public interface OnPreLoadAudioListener {
        void onPreLoad(MediaBean mediaEntityBean);
        void onPausePlay(MediaBean mediaEntityBean);
        void onCutDuration(MediaBean mediaBean);
    }


}
