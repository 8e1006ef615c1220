/*
 * Shows a popup with two tabs and a five-column grid of foreground assets, and reports the picked
 * asset to a listener. The constructor wires the views and builds an asset model and a
 * download-backed adapter over one shared cache folder. It then starts loading the asset index.
 * When loading completes, resolveBean turns each asset group into one list in specials, and the
 * two tab labels take the texts of the first two groups. A tab click sets selectedPosition and
 * swaps the adapter's data. A grid click builds a SpecailBean from the downloaded files for the
 * listener, and dismiss releases the asset model.
 */
package com.bridatix.shoot.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.SpecailBean;
import com.bridatix.common.callback.OnLoadAssetListener;
import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.AssetsGroupBean;
import com.bridatix.common.net.bean.AssetsInfoBean;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.net.model.CombinedAssetModel;
import com.bridatix.common.net.model.LSONetBaseModel;
import com.bridatix.common.net.netview.LSODownload;
import com.bridatix.common.net.netview.NetViewAdapter;
import com.bridatix.common.util.FileUtil;
import com.bridatix.shoot.R;
import com.bridatix.shoot.util.ShootResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShootSpecialPopupWindow extends BasePopupWindow {

    private View contentView;
    private TextView foreground;
    private TextView foregroundMv;
    private RecyclerView specialList;


    /**
     * One list per asset group, in index order, so selectedPosition indexes straight into it; it
     * stays empty until the load completes, which is why the tab handlers check its size.
     */
    private List<List<NetDataBean>> specials = new ArrayList<>();


    /**
     * Active tab: 0 for foreground, 1 for foregroundMv; starts at 0, so the first group is shown
     * after loading.
     */
    private int selectedPosition;
    private ShootResourceUtil shootResourceUtil;
    String cachePath;

    private CombinedAssetModel combinedAssetModel;
    private NetViewAdapter netViewAdapter;

    public ShootSpecialPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        this.contentView = contentView;
        // Must run before initAdapter, which sets the layout manager and adapter on the
        // specialList found here.
        initView(contentView);
        selectedPosition = 0;
        shootResourceUtil = ShootResourceUtil.getInstance(activity.getApplicationContext());

        // The asset model and the downloader both get this same cache path.
        cachePath = FileUtil.getAssetsCachePath(activity, "/foreground");
        combinedAssetModel = new CombinedAssetModel(activity, cachePath);
        netViewAdapter = new NetViewAdapter(new LSODownload(Constant.BASE_URL, cachePath));
        initAdapter();
    }

    /**
     * Resets both tab labels to full opacity and white; each tab handler calls it before dimming
     * and recoloring its own label.
     */
    private void clearSelected() {
        foreground.setAlpha(1.0f);
        foreground.setTextColor(Color.WHITE);
        foregroundMv.setAlpha(1.0f);
        foregroundMv.setTextColor(Color.WHITE);
    }

    private void initAdapter() {
        specialList.setLayoutManager(new GridLayoutManager(activity, 5));
        specialList.setAdapter(netViewAdapter);
        // specials is a new empty list at construction, so the load starts here on the first call.
        if (specials.size() == 0) {

            combinedAssetModel.loadAssetsInfo("8-%E6%8B%8D%E6%91%84%E5%BD%95%E5%88%B6/028----shot.json", new OnLoadAssetListener<AssetsInfoBean<AssetsGroupBean>>() {
                @Override
                public void onLoadComplete(AssetsInfoBean<AssetsGroupBean> assetInfo) {
                    // Needs at least two groups in the index, since the second label reads get(1).
                    foreground.setText(assetInfo.getAssets().get(0).getText());
                    foregroundMv.setText(assetInfo.getAssets().get(1).getText());

                    // Must run before setData, because specials is empty until resolveBean fills
                    // it.
                    resolveBean(assetInfo);
                    // The group of the currently selected tab is shown first.
                    netViewAdapter.setData(specials.get(selectedPosition), true);

                }

                // Casts the host activity to BaseActivity to reach its toast helper, so the popup
                // expects a BaseActivity host.
                @Override
                public void onLoadFail(Throwable e) {
                    ((BaseActivity) activity).toastUtil.toastLongShow("无法连接到服务器,请检查网络...");
                }

                @Override
                public void onPrepare() {

                }
            });
        }
        netViewAdapter.setOnNetViewClickListener(new NetViewAdapter.OnNetViewClickListener() {
            @Override
            public void onSelected(int positiion, HashMap<String, File> assetFiles) {

                // Position 0 is the "none" entry that resolveBean puts first in every group;
                // choosing it sends a null bean to the listener.
                if (positiion == 0 && netViewAdapter.isHasNone()) {
                    if (onAssetsSelectedListener != null) {
                        onAssetsSelectedListener.onSelected(positiion, null);
                    }
                    return;
                }

                // Without downloaded files there is nothing to build a bean from.
                if (assetFiles == null || assetFiles.size() == 0) return;
                int bkType;
                // Clears the selected flag in every group except the current tab's, so at most the
                // current tab keeps marked items when the user switches back.
                for (int i = 0; i < specials.size(); i++) {
                    if (i != selectedPosition) {
                        for (NetDataBean netDataBean : specials.get(i)) {
                            if (netDataBean.selected) {
                                netDataBean.selected = false;
                            }
                        }
                    }
                }

                // The position indexes the adapter's current data, which is the selected tab's
                // list.
                AssetsBean assetsBean = netViewAdapter.getData().get(positiion).getAssetsBean();

                SpecailBean specailBean = new SpecailBean();

                // With a file for the image URL the asset is type 1 and uses that single path.
                // Without one it is type 2 and uses the color and mask files. For example, files
                // keyed only by colorurl and maskurl give type 2.
                boolean isLott = assetFiles.get(assetsBean.getImageurl()) == null;
                bkType = isLott ? 2 : 1;
                specailBean.type = bkType;
                if (specailBean.type == 1) {
                    specailBean.path = assetFiles.get(assetsBean.getImageurl()).getPath();
                } else if (specailBean.type == 2) {
                    specailBean.colorMvPath = assetFiles.get(assetsBean.getColorurl()).getPath();
                    specailBean.maskMvPath = assetFiles.get(assetsBean.getMaskurl()).getPath();
                }

                // The listener is optional; a missing listener just drops the selection.
                if (onAssetsSelectedListener != null)
                    onAssetsSelectedListener.onSelected(positiion, specailBean);
            }

            @Override
            public void onFailure(int error) {

            }
        });
    }

    private void initView(View contentView) {

        foreground = contentView.findViewById(R.id.foreground_tv);
        foregroundMv = contentView.findViewById(R.id.foreground_mv_tv);
        specialList = contentView.findViewById(R.id.special_list);

        // Tab 0: resets both labels, then dims and reddens this one and shows group 0.
        this.foreground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelected();

                selectedPosition = 0;

                foreground.setAlpha(0.7f);
                foreground.setTextColor(activity.getResources().getColor(R.color.red2));
                // Before loading finishes only the label styling changes.
                if (specials.size() != 0)
                    netViewAdapter.setData(specials.get(selectedPosition), true);
            }
        });

        // Tab 1: same steps as tab 0, but selects and shows group 1.
        this.foregroundMv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelected();

                selectedPosition = 1;
                foregroundMv.setAlpha(0.7f);
                foregroundMv.setTextColor(activity.getResources().getColor(R.color.red2));
                if (specials.size() != 0)
                    netViewAdapter.setData(specials.get(selectedPosition), true);

            }
        });

    }


    /**
     * For each group, builds display entries with titles shown and inserts a "none" entry at index
     * 0, whose preview is a bundled icon copied from the app assets. The first group also gets a
     * bundled local image at index 1. A first group of 3 downloaded assets therefore becomes 5
     * entries: none, bundled, then the 3. A later group of 3 becomes 4.
     */
    private void resolveBean(AssetsInfoBean<AssetsGroupBean> assetInfo) {

        for (int i = 0; i < assetInfo.getAssets().size(); i++) {
            AssetsGroupBean assetsGroupBean = assetInfo.getAssets().get(i);
            List<NetDataBean> dataBeans = new ArrayList<>();

            for (int j = 0; j < assetsGroupBean.getAssets().size(); j++) {
                AssetsBean assetsBean = assetsGroupBean.getAssets().get(j);
                NetDataBean netDataBean = new NetDataBean(assetsBean);
                netDataBean.setShowTitle(true);
                dataBeans.add(netDataBean);
            }
            //添加无道具
            AssetsBean assetsBean = new AssetsBean();
            assetsBean.setText("无");

            NetDataBean netDataBean = new NetDataBean(assetsBean);
            netDataBean.setHasPreview(false);
            netDataBean.setShowTitle(true);
            netDataBean.setPreviewUrl(FileUtil.copyAssets(activity, "icon_none_selector.png"));

            dataBeans.add(0, netDataBean);
            if (i == 0) {
                AssetsBean assetsBean2 = new AssetsBean();
                assetsBean2.setText("1");
                // Both the image URL and the preview point at the same copied bundled file.
                assetsBean2.setImageurl(FileUtil.copyAssets(activity, "fg_1.png"));
                NetDataBean netDataBean2 = new NetDataBean(assetsBean2);
                netDataBean2.setLocalRes(true);
                netDataBean2.setHasPreview(false);
                netDataBean2.setShowTitle(true);
                netDataBean2.setPreviewUrl(FileUtil.copyAssets(activity, "fg_1.png"));
                dataBeans.add(1, netDataBean2);
            }

            // Groups are appended in index order, matching tab indexes 0 and 1.
            specials.add(dataBeans);
        }


    }

    /**
     * Closes the popup first, then releases the asset model if one was created.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        LSONetBaseModel combinedAssetModel = this.combinedAssetModel;
        if (combinedAssetModel != null)
            combinedAssetModel.release();
    }

    /**
     * Null until set; every call site checks for null before calling it.
     */
    ShootSpecialPopupWindow.OnAssetsSelectedListener onAssetsSelectedListener;

    public void setOnAssetsSelectedListener(ShootSpecialPopupWindow.OnAssetsSelectedListener onAssetsSelectedListener) {
        this.onAssetsSelectedListener = onAssetsSelectedListener;
    }

    /**
     * 点击下载的素材后的回调，主要回调当前点击的是哪一个position，以及点击的位置是否有数据
     */
    public interface OnAssetsSelectedListener {
        /**
         * 点击下载的素材后的回调
         *
         * @param pos   点击选择的位置
         * @param specailBean 数据
         */
        void onSelected(int pos, SpecailBean specailBean);
    }

}
