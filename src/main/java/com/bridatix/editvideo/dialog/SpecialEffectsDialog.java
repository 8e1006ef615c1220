/*
 * Shows a dialog where the user picks a video effect from three tabs: two built from bundled JSON
 * assets and one listing effects fetched over the network. The constructor starts a background job
 * on AsyncTask's serial executor that copies the bundled JSON files and posts the finished lists
 * to the handler. The handler swaps those lists into the shared fields and refreshes the grid.
 * Meanwhile the constructor builds the views and asks CombinedAssetModel for the remote effect
 * index. Picks from either adapter reach the registered OnSpecialEffectsAddListener, and the close
 * and confirm buttons report whether any downloaded effect was picked.
 */
package com.bridatix.editvideo.dialog;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.SpecialEffectsBean;
import com.bridatix.common.callback.OnLoadAssetListener;
import com.bridatix.common.net.bean.AssetsGroupBean;
import com.bridatix.common.net.bean.AssetsInfoBean;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.net.model.CombinedAssetModel;
import com.bridatix.common.net.netview.LSODownload;
import com.bridatix.common.net.netview.NetViewAdapter;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.LoadingUtil;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.SpecialEffectsAdapter;
import com.bridatix.editvideo.util.EditIconManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialEffectsDialog extends BaseDialog {

    TabLayout titles;
    ImageView iv_close, iv_confirm;
    RecyclerView effectList;
    private EditIconManager videoEditResourceUtil;
    /**
     * Java runs instance field initialisers after the BaseDialog constructor returns, so these
     * arrays are read then. Their lengths set how many local effects each tab shows.
     */
    String[] basicsName = mActivity.getResources().getStringArray(R.array.effects_base);
    String[] filmName = mActivity.getResources().getStringArray(R.array.effects_film);
    List<SpecialEffectsBean> basicsEffects = new ArrayList<>();
    List<SpecialEffectsBean> filmEffects = new ArrayList<>();
    /**
     * Entries for the third tab. resolveBean rebuilds this list in the same order as the first
     * asset group, so a position from NetViewAdapter indexes both.
     */
    List<NetDataBean> mewEffects = new ArrayList<>();
    SpecialEffectsAdapter specialEffectsAdapter;
    LoadingUtil loadingUtil;
    NetViewAdapter netViewAdapter;
    private CombinedAssetModel combinedAssetModel;

    Message message;
    /**
     * Created without a Looper argument, so it delivers on the thread that builds the dialog.
     * initData runs off that thread and hands its results here, so the lists and the adapter are
     * only changed on this thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1103: the local effect lists have been built
            if (msg.what == 1103) {
                loadingUtil.dismiss();
                // built[0] holds the basic effects and built[1] the film effects, matching the
                // array that initData packs.
                Object[] built = (Object[]) msg.obj;
                basicsEffects.clear();
                basicsEffects.addAll((List<SpecialEffectsBean>) built[0]);
                filmEffects.clear();
                filmEffects.addAll((List<SpecialEffectsBean>) built[1]);
                // The list of the selected tab: the film tab may be chosen before loading ends.
                specialEffectsAdapter.setData(titles.getSelectedTabPosition() == 1 ? filmEffects : basicsEffects);
            }
        }
    };


    /**
     * Must run on a thread with a Looper, because the handler field is bound to it. The 1103
     * message is queued on that same looper, so it cannot be handled before this constructor
     * returns and initView has created the adapter it updates.
     */
    public SpecialEffectsDialog(AppCompatActivity mActivity,
                                boolean hasOverlay, int overlay) {
        super(mActivity, hasOverlay, overlay);
        if (videoEditResourceUtil == null) {
            videoEditResourceUtil = EditIconManager.getInstance(mActivity);
        }

        loadingUtil = new LoadingUtil(mActivity);
        loadingUtil.setMessage(mActivity.getResources().getString(R.string.vision_dialog_SpecialEffectsDialog_message_loading));
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                initData();

                loadingUtil.dismiss();
            }
        });

        initView();
        // The model and the download adapter are both given the same /effect cache path.
        combinedAssetModel = new CombinedAssetModel(mActivity, FileUtil.getAssetsCachePath(mActivity, "/effect"));

        netViewAdapter = new NetViewAdapter(new LSODownload(Constant.BASE_URL,
                FileUtil.getAssetsCachePath(mActivity, "/effect")));

        // On success the callback rebuilds mewEffects and hands it to the third tab's adapter. On
        // failure it only shows a toast, so that tab keeps whatever mewEffects holds, which is
        // empty on first load.
        combinedAssetModel.loadAssetsInfo("1-%E7%89%B9%E6%95%88/021----effects.json", new OnLoadAssetListener<AssetsInfoBean<AssetsGroupBean>>() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onLoadComplete(AssetsInfoBean<AssetsGroupBean> bean) {
                resolveBean(bean);
                netViewAdapter.setData(mewEffects);
                netViewAdapter.setOnNetViewClickListener(new NetViewAdapter.OnNetViewClickListener() {
                    @Override
                    public void onSelected(int position, HashMap<String, File> fileHashMap) {
                        // A null map reports nothing. The map is keyed by the asset's colour and
                        // mask URLs, and position picks the entry in group 0 that resolveBean
                        // placed at that index. For example, position 2 reads the third asset's
                        // colorurl and maskurl.
                        if (fileHashMap != null) {
                            if (onSpecialEffectsAddListener != null) {
                                SpecialEffectsBean specialEffectsBean = new SpecialEffectsBean();
                                specialEffectsBean.isMv = true;
                                specialEffectsBean.colorPath = fileHashMap.get(bean.getAssets().get(0).getAssets().get(position).getColorurl()).getPath();
                                specialEffectsBean.maskPath = fileHashMap.get(bean.getAssets().get(0).getAssets().get(position).getMaskurl()).getPath();
                                specialEffectsBean.name = bean.getAssets().get(0).getAssets().get(position).getText();

                                onSpecialEffectsAddListener.OnSpecialEffectsAdd(position, specialEffectsBean);
                                // Remembered so that OnCancel and OnConfirm can tell the caller a
                                // downloaded (mv) effect was picked.
                                isMvEffect = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int position) {
                        ((BaseActivity) mActivity).toastUtil.toastLongShow("无法连接到服务器,请检查网络....");
                    }
                });
            }

            @Override
            public void onLoadFail(Throwable e) {

                ((BaseActivity) mActivity).toastUtil.toastLongShow("无法连接到服务器,请检查网络....");
            }
        });
    }

    /**
     * The built lists replace the field contents on the handler thread, so a repeated run does not
     * add duplicates. File names count from
     * 1, so index 0 reads JC_effects_1.json and DY_effects_1.json. effectBasics and effectFilm
     * must hold at least as many icons as the matching name arrays.
     */
    private void initData() {
        List<SpecialEffectsBean> builtBasics = new ArrayList<>();
        List<SpecialEffectsBean> builtFilm = new ArrayList<>();
        for (int i = 0; i < basicsName.length; i++) {
            int icon = videoEditResourceUtil.effectBasics[i];
            String json = FileUtil.copyAssets(mActivity.getApplicationContext(), "json", "JC_effects_" + (i + 1) + ".json");
            SpecialEffectsBean specialEffectsBean = new SpecialEffectsBean(icon, json);
            specialEffectsBean.name = basicsName[i];
            specialEffectsBean.hasLocal = true;
            builtBasics.add(specialEffectsBean);
        }
        for (int i = 0; i < filmName.length; i++) {
            int icon = videoEditResourceUtil.effectFilm[i];
            String json = FileUtil.copyAssets(mActivity.getApplicationContext(), "json", "DY_effects_" + (i + 1) + ".json");
            SpecialEffectsBean specialEffectsBean = new SpecialEffectsBean(icon, json);
            specialEffectsBean.name = filmName[i];
            specialEffectsBean.hasLocal = true;
            builtFilm.add(specialEffectsBean);
        }
        // The message carries both lists in one array, which handleMessage unpacks by index 0 and
        // 1.
        message = handler.obtainMessage();
        message.what = 1103;
        message.obj = new Object[]{builtBasics, builtFilm};
        handler.sendMessage(message);
    }

    /**
     * Tab positions 0, 1 and 2 are the basic, film and network tabs, in the order they are added.
     * Both onTabSelected and the handler rely on this order.
     */
    private void initView() {
        titles = findViewById(R.id.special_effect_type_title);
        TabLayout.Tab tab1 = titles.newTab();
        tab1.setText(mActivity.getResources().getString(R.string.visionsdk_dialog_SpecialEffectsDialog_titles_base));
        titles.addTab(tab1);
        TabLayout.Tab tab2 = titles.newTab();
        tab2.setText(mActivity.getResources().getString(R.string.visionsdk_dialog_SpecialEffectsDialog_titles_film));
        titles.addTab(tab2);
        TabLayout.Tab tab3 = titles.newTab();
        tab3.setText(mActivity.getResources().getString(R.string.vision_dialog_SpecialEffectsDialog_titles_mew));
        titles.addTab(tab3);
        titles.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    specialEffectsAdapter.setData(basicsEffects);
                    effectList.setAdapter(specialEffectsAdapter);
                } else if (tab.getPosition() == 1) {
                    specialEffectsAdapter.setData(filmEffects);

                    effectList.setAdapter(specialEffectsAdapter);
                } else if (tab.getPosition() == 2) {
                    // The network tab replaces the whole adapter, while the local tabs reuse one
                    // SpecialEffectsAdapter with new data. For that reason positions 0 and 1 set
                    // specialEffectsAdapter back on the list each time.
                    effectList.setAdapter(netViewAdapter);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        iv_close = findViewById(R.id.special_effect_iv_close);
        iv_confirm = findViewById(R.id.special_effect_iv_confirm);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also releases the asset model and drops any pending build
                // message before the listener is told.
                dismiss();
                if (onSpecialEffectsAddListener != null) {
                    onSpecialEffectsAddListener.OnCancel(isMvEffect);
                }
            }
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSpecialEffectsAddListener != null) {
                    onSpecialEffectsAddListener.OnConfirm(isMvEffect);
                }
            }
        });

        effectList = findViewById(R.id.special_effect_content);
        specialEffectsAdapter = new SpecialEffectsAdapter(mActivity);

        effectList.setAdapter(specialEffectsAdapter);
        // The layout manager is set once, so both adapters show four columns.
        effectList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        specialEffectsAdapter.setOnSpecialEffectSelectedListener(new SpecialEffectsAdapter.OnSpecialEffectSelectedListener() {
            @Override
            public void onDownload(int position, SpecialEffectsBean specialEffectsBean) {
            }

            @Override
            public void onSelected(int position, SpecialEffectsBean specialEffectsBean) {
                if (onSpecialEffectsAddListener != null) {
                    onSpecialEffectsAddListener.OnSpecialEffectsAdd(position, specialEffectsBean);
                }
            }
        });
    }


    /**
     * Removing all handler messages means lists finished after dismissal are never applied; the
     * background job itself keeps running.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (combinedAssetModel != null) {
            combinedAssetModel.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Callbacks to the caller: OnSpecialEffectsAdd for each pick from either adapter, and OnCancel
     * or OnConfirm when the dialog closes, with isMvEffect true if any downloaded effect was
     * picked.
     */
    public interface OnSpecialEffectsAddListener {
        void OnSpecialEffectsAdd(int position, SpecialEffectsBean specialEffectsBean);

        void OnCancel(boolean isMvEffect);

        void OnConfirm(boolean isMvEffect);
    }

    private OnSpecialEffectsAddListener onSpecialEffectsAddListener;


    /**
     * A null bean leaves mewEffects unchanged. Only the first group is read and it must exist,
     * while an empty group gives an empty list.
     */
    private void resolveBean(AssetsInfoBean<AssetsGroupBean> bean) {
        if (bean == null) return;
        mewEffects.clear();
        AssetsGroupBean assetsGroupBean = bean.getAssets().get(0);
        for (int i = 0; i < assetsGroupBean.getAssets().size(); i++) {
            NetDataBean specialEffectsBean = new NetDataBean(assetsGroupBean.getAssets().get(i));
            mewEffects.add(specialEffectsBean);
        }
    }


    /**
     * Starts false and is only ever set true, never reset, for the life of the dialog.
     */
    boolean isMvEffect = false;

    /**
     * Each call site null-checks this listener, so without one, picks and closes report nothing.
     */
    public void setOnSpecialEffectsAddListener(OnSpecialEffectsAddListener onFootprintListener) {
        this.onSpecialEffectsAddListener = onFootprintListener;
    }
}
