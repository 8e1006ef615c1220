/*
 * Binds MediaBean entries into grid cells built from a layout chosen by the caller. Each cell's
 * height is set to a third of the screen width minus 60dp. The cell shows the duration when it is
 * positive. Videos get a thumbnail looked up by id, and everything else is loaded by path. A text
 * label is shown only on selected items.
 */
package com.bridatix.shoot.adapter;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.shoot.R;

import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {


    public MediaAdapter(int layoutResId, @Nullable List<MediaBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MediaBean item) {
        RelativeLayout parent = helper.getView(R.id.rl_parent);
        int screenWidth = MeasureUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // Example: a 1080px-wide screen at density 3 gives 60dp = 180px, so each cell is (1080 -
        // 180) / 3 = 300px tall.
        int itemViewHeight = (screenWidth - MeasureUtil.dip2px(mContext, 60.0F)) / 3;

        // Changes the existing LayoutParams object in place; no setLayoutParams call follows.
        layoutParams.height = itemViewHeight;

        if (item.duration > 0) {
            helper.setText(R.id.tv_dur, TimeUtil.msToSecond((int) item.duration));
        }
        // The type match ignores case and must be exactly "video"; every other type, including
        // null-free image types, goes through Glide by path.
        if (item.type.equalsIgnoreCase("video")) {
            ImageView iv_cover_pic = helper.getView(R.id.iv_cover_pic);
            Bitmap bitmap = FileUtil.getVideoThumbnail(mContext, item.id);
            iv_cover_pic.setImageBitmap(bitmap);
        } else {
            Glide.with(mContext).load(item.path).into((ImageView) helper.getView(R.id.iv_cover_pic));
        }
        // Both branches set text and visibility because cells are reused between items.
        if (item.selected) {
            helper.getView(R.id.ae_video_selected).setVisibility(View.VISIBLE);

            helper.setText(R.id.ae_video_selected,mContext.getResources().getString(R.string.res_status));
        } else {
            helper.setText(R.id.ae_video_selected,"");
            helper.getView(R.id.ae_video_selected).setVisibility(View.GONE);
        }
    }



    private ContentResolver contentResolver;
}
