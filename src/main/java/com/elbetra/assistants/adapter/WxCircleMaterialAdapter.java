/*
 * Binds promotion items to rows that each show the item's preview URL as a rounded image with
 * radius 5 and, once one has been set, a shared QR bitmap. setQrBitmap stores that bitmap for
 * later binds, and releaseBitmap recycles it while leaving the field set. The custom holder looks
 * up both image views once when it is created.
 */
package com.elbetra.assistants.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

/**
 * 显示素材详情
 */
public class WxCircleMaterialAdapter extends BaseQuickAdapter<PromoteBean, WxCircleMaterialAdapter.WxCircleViewHolder> {

    private Bitmap qrBitmap;

    public WxCircleMaterialAdapter() {
        super(R.layout.item_wx_circle_meterial_adapter);
    }

    @Override
    protected void convert(WxCircleMaterialAdapter.WxCircleViewHolder helper, PromoteBean material) {
        ImageLoader.loadCroppedRoundedImage(helper.image, material.previewURL, 5);
        // Rows bound before a bitmap is set keep whatever their QR view already showed.
        if (qrBitmap != null) {
            helper.qrCode.setImageBitmap(qrBitmap);
        }
    }

    public void releaseBitmap() {
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }

    /**
     * Caches the two image views so that convert can use them without a lookup on each bind.
     */
    static class WxCircleViewHolder extends BaseViewHolder {
        public ImageView image;
        public ImageView qrCode;

        public WxCircleViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_image);
            qrCode = itemView.findViewById(R.id.iv_item_qr_code);
        }
    }
}
