/*
 * Shows a list of promotion items. Each row loads the item's preview image with a placeholder, and
 * every row also shows one shared QR bitmap and invite-code label. The caller fills the list
 * through replaceData, may supply the bitmap through setQrCode, and calls onDestroy at the end so
 * the bitmap's pixels are released.
 */
package com.elbetra.assistants.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WxCircleMaterialAdapter extends RecyclerView.Adapter<WxCircleMaterialAdapter.ViewHolder> {

    private final List<PromoteBean> mlist = new ArrayList<>();
    /**
     * Built once, when the adapter is created, from the user info at that moment, so a later
     * change to the invite code is not shown by this instance.
     */
    private final String myInviteCode = "助手号："+ UserInfo.getUserInfo().getShowInviteCode();

    /**
     * Shared by every row and null until setQrCode is called.
     */
    private Bitmap qrCode;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_wx_circle_meterial_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.load(holder.image, mlist.get(position).getPreviewURL(), R.mipmap.default_placeholder);
        // While no bitmap is set, the QR view keeps whatever the layout or an earlier bind left in
        // it.
        if (qrCode != null){
            holder.qrCOde.setImageBitmap(qrCode);
        }
        holder.tvCode.setText(myInviteCode);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Only stores the reference. Rows already on screen show it at their next bind, for example
     * after replaceData.
     */
    public void setQrCode(Bitmap b) {
        qrCode = b;
    }

    /**
     * A recycled bitmap can no longer be drawn, so this call belongs after the list has stopped
     * being shown.
     */
    public void onDestroy(){
        if (qrCode != null){
            qrCode.recycle();
        }
    }

    static class ViewHolder extends BaseViewHolder {
        public ImageView image;
        public ImageView qrCOde;
        public TextView tvCode;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_item_image);
            qrCOde = view.findViewById(R.id.iv_item_qr_code);
            tvCode = view.findViewById(R.id.tv_item_code);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceData(@NonNull Collection<PromoteBean> data) {
        // When mlist itself is passed in, the clear is skipped, because clearing would empty the
        // source before addAll copies it.
        if (data != mlist) {
            mlist.clear();
            mlist.addAll(data);
        }
        // Runs in every case, so passing the same list still redraws all rows.
        notifyDataSetChanged();
    }
}
