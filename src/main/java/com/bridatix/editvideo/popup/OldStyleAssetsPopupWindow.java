/*
 * Shows a horizontal list of downloadable assets in a popup and hands the local file of a chosen
 * item to OnOldStyleAssetClickListener. One NetViewAdapter, backed by an LSODownload that uses the
 * base URL and an "/old_style" cache folder, serves both modes. setDownloadAdapterData shows
 * stickers and setRoundCornerAdapterData shows canvases. Each mode replaces the list data, title
 * and selection listener, so whichever was called last decides which callback fires. Close and
 * confirm both just dismiss, because a choice is reported as soon as an item is selected.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.net.netview.LSODownload;
import com.bridatix.common.net.netview.NetViewAdapter;
import com.bridatix.common.util.FileUtil;
import com.bridatix.editvideo.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class OldStyleAssetsPopupWindow extends BasePopupWindow {

    RecyclerView     assetsList;
    String           cachePath;
    ImageView        close;
    ImageView        confirm;

    NetViewAdapter        netViewAdapter;
    private OnOldStyleAssetClickListener onOldStyleAssetClickListener;
    TextView title;

    public OldStyleAssetsPopupWindow(View contentView, int width, int height, Activity mActivity) {
        super(contentView, width, height, mActivity);
        assetsList = (RecyclerView) contentView.findViewById(R.id.assets_list);
        close = (ImageView) contentView.findViewById(R.id.asset_close);
        confirm = (ImageView) contentView.findViewById(R.id.asset_confirm);
        title = (TextView) contentView.findViewById(R.id.asset_title);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        assetsList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // Both modes share this cache folder and the single downloader built from it.
        cachePath = FileUtil.getAssetsCachePath(mActivity, "/old_style");
        LSODownload lsoDownload = new LSODownload(Constant.BASE_URL, cachePath);
         netViewAdapter = new NetViewAdapter(lsoDownload);
    }

    public void setDownloadAdapterData(List<NetDataBean> data){
        // Data is set before the adapter is attached, so the list binds these items as soon as it
        // is attached.
        netViewAdapter.setData(data);
        assetsList.setAdapter(netViewAdapter);
        // Title text means "people stickers".
        title.setText("人物贴纸");
        netViewAdapter.setOnNetViewClickListener(new NetViewAdapter.OnNetViewClickListener() {

            @Override
            public void onFailure(int position) {

            }

            @Override
            public void onSelected(int position, HashMap<String, File> resources) {
                if (onOldStyleAssetClickListener != null) {
                    // The adapter's data is read at selection time, so it must still be the list
                    // given in this call for the position to match.
                    AssetsBean assetsBean = netViewAdapter.getData().get(position).getAssetsBean();
                    // Finds the downloaded file by the asset's video URL. resources must contain
                    // that key, since the lookup result is used directly.
                    String videoPath = resources.get(assetsBean.getVideourl()).getPath();
                    // The asset's text is passed as the third argument.
                    onOldStyleAssetClickListener.onSelectedStickAsset(position, videoPath, assetsBean.getText());
                }
            }


        });
    }

    public void setOnOldStyleAssetClickListener(OnOldStyleAssetClickListener onOldStyleAssetClickListener) {
        this.onOldStyleAssetClickListener = onOldStyleAssetClickListener;
    }

    public void setRoundCornerAdapterData(List<NetDataBean> data) {
        netViewAdapter.setData(data);
        // Title text means "canvas".
        title.setText("画布");
        assetsList.setAdapter(netViewAdapter);
        netViewAdapter.setOnNetViewClickListener(new NetViewAdapter.OnNetViewClickListener() {
            @Override
            public void onFailure(int position) {

            }

            @Override
            public void onSelected(int position, HashMap<String, File> resources) {
                if (onOldStyleAssetClickListener != null) {
                    AssetsBean assetsBean = netViewAdapter.getData().get(position).getAssetsBean();
                    // Canvas mode finds the file by the image URL instead of the video URL and
                    // reports only its path.
                    String videoPath = resources.get(assetsBean.getImageurl()).getPath();
                    onOldStyleAssetClickListener.onSelectedBgAsset(videoPath);
                }
            }
        });
    }


    /**
     * Sticker selections arrive with position, file path and asset text, and canvas selections
     * arrive with just the path.
     */
    public interface OnOldStyleAssetClickListener {
        void onSelectedStickAsset(int position, String path, String targetId);

        void onSelectedBgAsset(String path);
    }

}
