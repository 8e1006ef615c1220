/*
 * Binds a list of NetDataBean items to rows made of an LSONetImageView and an optional title, and
 * keeps at most one item selected. Items without asset URLs, or flagged as local, are shown as
 * local at once, and local-resource items get a URL-to-file map built from their image URL. All
 * other items hand their URLs to the view with manual download, and the downloaded map is stored
 * back on the item. Tapping a row updates the selection through clearSelected and reports the
 * position and the item's file map to the listener. With hasNone set, row 0 is a "none" entry
 * whose tap clears every selection.
 */
package com.bridatix.common.net.netview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.R;
import com.bridatix.common.net.bean.NetDataBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetViewAdapter extends RecyclerView.Adapter<NetViewAdapter.ViewHolder> {

    /**
     * Replaced wholesale by setData; getData returns this same list object.
     */
    List<NetDataBean> data = new ArrayList<>();

    OnNetViewClickListener onNetViewClickListener;
    /**
     * When false, taps don't change the selection and bound rows aren't checked or unchecked.
     */
    boolean selectedEnable = true;
    /**
     * Set only by the two-argument setData; row 0 then skips building a file map and binding its
     * selected state.
     */
    boolean hasNone = false;
    /**
     * Taken from the first parent seen in onCreateViewHolder and reused to inflate every later
     * row.
     */
    Context context;
    LSODownload lsoDownload;


    public NetViewAdapter(LSODownload lsoDownload) {
        this.lsoDownload = lsoDownload;
    }

    /**
     * 清除选中状态
     */
    private boolean clearSelected(int position){

        if (position==0){
            for (int i=0;i<data.size();i++){
                if (data.get(i).isSelected()){
                    data.get(i).setSelected(false);
                    notifyItemChanged(i);
                }
            }
            return true;
        }
        for (int i=0;i<data.size();i++){
            if (data.get(i).selected){
                if (i==position){
                    return false;
                }
                data.get(i).selected=false;
                notifyItemChanged(i);
                data.get(position).selected=true;
                notifyItemChanged(position);
                return true;
            }
        }
        // Reached only when no item was selected yet.
        data.get(position).selected=true;
        notifyItemChanged(position);
        return true;
    }

    public List<NetDataBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public boolean isHasNone() {

        return  hasNone;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Items with a server preview get the downloader's base URL put in front; the others pass
        // their preview URL as is.
        if (data.get(position).isHasPreview()) {
            holder.netImageView.setPreviewImgUrl(lsoDownload.getBaseUrl() + data.get(position).getPreviewUrl());
        } else {
            holder.netImageView.setPreviewImgUrl(data.get(position).getPreviewUrl());
        }

        if (data.get(position).isShowTitle()) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.get(position).getAssetsBean().getText());
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // No asset URLs, or a local resource, means nothing to download, so the view is marked
        // local straight away.
        if (data.get(position).getAssetUrl() == null || data.get(position).getAssetUrl().size() == 0||data.get(position).isLocalRes()) {//means local res or selector none

            holder.netImageView.setHasLocal(true);
            if (!hasNone || position != 0) {
                // Built once per item: its image URL maps to a File at that same path, so a tap
                // can report it like a downloaded asset.
                if (data.get(position).getUrlToFileHashMap() == null&&data.get(position).isLocalRes()) {
                    HashMap<String, File> map = new HashMap<>();
                    String imageurl = data.get(position).getAssetsBean().getImageurl();
                    map.put(imageurl, new File(imageurl));
                    data.get(position).setUrlToFileHashMap(map);
                }
            }
        } else {
            holder.netImageView.setLsoDownload(lsoDownload);
            // false means the download waits for a tap on the row's download icon; onSuccess
            // stores the files on the item so that later taps pass them to onSelected.
            holder.netImageView.setUrl(data.get(position).getAssetUrl(), false, new OnNetViewDownloadListener<HashMap<String, File>>() {
                @Override
                public void onFailure() {
                    if (onNetViewClickListener != null) {
                        onNetViewClickListener.onFailure(position);
                    }
                }

                @Override
                public void onSuccess(HashMap<String, File> t) {
                    data.get(position).setUrlToFileHashMap(t);
                }
            });
        }
        holder.netImageView.setSelectOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedEnable) {
                    // The listener below is told on every tap, even when clearSelected reports no
                    // change.
                    clearSelected(position);
                }

                if (onNetViewClickListener != null) {
                    onNetViewClickListener.onSelected(position,data.get(position).getUrlToFileHashMap());
                }
            }
        });
        if (selectedEnable) {
            // Under hasNone, row 0 keeps whatever check state its view already has.
            if (position == 0 && hasNone) {
            } else {
                if (data.get(position).isSelected()) {
                    holder.netImageView.setSelected(true);
                } else {
                    holder.netImageView.setSelected(false);
                }
            }
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context==null){
            context=parent.getContext();
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_net_view, parent, false));
    }


    public void setData(List<NetDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public void setData(List<NetDataBean> data,boolean hasNone) {
        this.data = data;
        this.hasNone=hasNone;
        notifyDataSetChanged();
    }
    public void setOnNetViewClickListener(OnNetViewClickListener onNetViewClickListener) {
        this.onNetViewClickListener = onNetViewClickListener;
    }

    public void setSelectedEnable(boolean selectedEnable) {
        this.selectedEnable = selectedEnable;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LSONetImageView netImageView;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            netImageView = itemView.findViewById(R.id.item_net_image_view);
            title = itemView.findViewById(R.id.net_view_title);
        }
    }

    /**
     * onSelected gets the item's map as stored, which stays null until one is set; onFailure gets
     * the row whose download failed.
     */
    public interface OnNetViewClickListener {
        void onSelected(int index, HashMap<String, File> map);

        void onFailure(int index);
    }
}
