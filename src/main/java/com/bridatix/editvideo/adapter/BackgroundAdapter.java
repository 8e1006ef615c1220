/*
 * Shows background choices as rounded images. An item with a non-empty path is loaded from that
 * path through GlideUtils; otherwise its bundled icon resource is shown. compress decodes a file
 * at reduced resolution.
 */
package com.bridatix.editvideo.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridatix.common.bean.BackgroundBean;
import com.bridatix.common.util.GlideUtils;
import com.bridatix.common.view.RoundCornerImageView;
import com.bridatix.editvideo.R;

import java.util.List;

public class BackgroundAdapter extends BaseQuickAdapter<BackgroundBean,BaseViewHolder> {
    public BackgroundAdapter(int layoutResId, @Nullable List<BackgroundBean> data) {
        super(layoutResId, data);

    }
    /**
     * The first decode only reads the bounds and returns no bitmap. The second decodes with
     * inSampleSize, so a scale of 4 on a 4000x3000 file gives about 1000x750. The result is null
     * if the file cannot be decoded.
     */
    public Bitmap compress(int scale, String path){
        BitmapFactory.Options Options = new BitmapFactory.Options();
        Options.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(path, Options);
        Options.inJustDecodeBounds = false;
        Options.inSampleSize = scale;
        bm = BitmapFactory.decodeFile(path, Options);
        return bm;
    }
    @Override
    protected void convert(BaseViewHolder helper, BackgroundBean item) {
        RoundCornerImageView imgIcon =helper.getView(R.id.rounded_img);
        // A null or an empty path both fall back to the icon resource.
        if (item.path  != null && !item.path.isEmpty()) {
            GlideUtils.loadImageNoDefault(imgIcon.getContext(), item.path,imgIcon,false);
        }else {
            imgIcon.setImageResource(item.getIconID());
        }

    }
}
