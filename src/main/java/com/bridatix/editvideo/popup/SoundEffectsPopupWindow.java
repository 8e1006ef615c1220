/*
 * Shows a sound-effect picker with one tab per group and a list of the effects in the selected
 * group. Each showAtLocation loads a remote JSON catalog through CombinedAssetModel. On success,
 * initNet builds the groups from the catalog; on failure, initNoNet builds them from a
 * string-array resource. In both paths, a group whose title equals one of four fixed titles gets
 * the first locally bundled effect from AudioResourceUtil. Selecting a tab hands the adapter the
 * list at that tab's index, and tapping an item's use action forwards its position and bean to the
 * registered listener.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.callback.OnLoadAssetListener;
import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.AssetsGroupBean;
import com.bridatix.common.net.bean.AssetsInfoBean;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.net.model.CombinedAssetModel;
import com.bridatix.common.net.netview.LSODownload;
import com.bridatix.common.util.AudioResourceUtil;
import com.bridatix.common.util.FileUtil;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.SoundEffectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SoundEffectsPopupWindow extends BasePopupWindow {

    private OnSoundEffectsClickListener onSoundEffectsClickListener;

    TabLayout soundTitle;
    RecyclerView allSoundEffects;
    ImageView confirm;
    SoundEffectAdapter soundEffectAdapter;

    /**
     * One list per tab, in the same order as titles, so a tab position indexes directly into it.
     */
    private List<List<NetDataBean>> netEffects = new ArrayList<List<NetDataBean>>();
    String[] titles;

    CombinedAssetModel assetModel;
    AudioResourceUtil audioResourceUtil;

    public SoundEffectsPopupWindow(View view, int width, int height, final Activity context) {
        super(view, width, height, context);
        audioResourceUtil = new AudioResourceUtil(context.getApplicationContext());
        soundTitle = view.findViewById(R.id.sound_effect_title);
        allSoundEffects = view.findViewById(R.id.sound_effect_content);
        confirm = view.findViewById(R.id.sound_effect_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter's downloader and the asset model in initView share this cache folder.
        String dirPath = FileUtil.getAssetsCachePath(context, "/audio_effect");
        soundEffectAdapter = new SoundEffectAdapter(new LSODownload(Constant.BASE_URL, dirPath));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        allSoundEffects.setLayoutManager(layoutManager);
        allSoundEffects.setAdapter(soundEffectAdapter);
    }

    private void initAdapter() {
        soundEffectAdapter.setOnClickUseListener(new SoundEffectAdapter.OnClickUseListener() {
            @Override
            public void onClickUse(int position, NetDataBean netDataBean) {
                // Having no listener set is allowed; the tap is then ignored.
                if (onSoundEffectsClickListener != null) {
                    onSoundEffectsClickListener.onClickAdd(position, netDataBean);
                }
            }
        });
    }

    private void initNet(AssetsInfoBean<AssetsGroupBean> assetsInfoBean) {
        if (netEffects != null) {
            // Cleared because every show reloads the catalog, and the lists would otherwise pile
            // up on top of the old ones.
            netEffects.clear();
        }
        titles = new String[assetsInfoBean.getAssets().size()];
        for (int i = 0; i < assetsInfoBean.getAssets().size(); i++) {
            AssetsGroupBean assetsGroupBean = assetsInfoBean.getAssets().get(i);
            titles[i] = assetsGroupBean.getText();
            List<NetDataBean> dataBeans = new ArrayList<NetDataBean>();
            for (int j = 0; j < assetsGroupBean.getAssets().size(); j++) {
                dataBeans.add(new NetDataBean(assetsGroupBean.getAssets().get(j)));
            }

            // For a matching title, the first local effect of that category replaces the first
            // remote item. This needs at least one remote asset in the group and at least one
            // local effect, or get and set throw.
            MediaBean mediaBean = null;
            if (titles[i].equalsIgnoreCase("搞怪")) {
                mediaBean = audioResourceUtil.getSoundEffectSpoofs().get(0);
            }
            if (titles[i].equalsIgnoreCase("卡通")) {
                mediaBean = audioResourceUtil.getSoundEffectCartoons().get(0);
            }
            if (titles[i].equalsIgnoreCase("乐器")) {
                mediaBean = audioResourceUtil.getSoundEffectMusicals().get(0);
            }
            if (titles[i].equalsIgnoreCase("人声")) {
                mediaBean = audioResourceUtil.getSoundEffectVoices().get(0);
            }

            if (mediaBean != null) {
                AssetsBean assetsBean = new AssetsBean();
                assetsBean.setMp3url(mediaBean.path);
                assetsBean.setText(mediaBean.name);
                // The local duration is stored here without conversion, while the offline path
                // divides it by 1000.
                assetsBean.setDuration((int) mediaBean.duration);
                dataBeans.set(0, new NetDataBean(assetsBean));
            }

            netEffects.add(dataBeans);
        }

        // Old tabs are removed first so a second show does not add a duplicate row. Tabs are added
        // before the listener is registered, so the first group is shown by the explicit setData
        // call that follows.
        soundTitle.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            TabLayout tabLayout = soundTitle;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(titles[i]);
            tabLayout.addTab(tab);
        }
        soundEffectAdapter.setData(netEffects.get(0));
        soundTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first group is read without a size check, so an empty catalog throws before
                // this listener is ever registered.
                if (netEffects.size() != 0) {
                    int index = tab.getPosition();
                    soundEffectAdapter.setData(netEffects.get(index));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Titles come from resources. Each group holds only the one bundled effect when its title
     * matches a fixed title, and is empty otherwise.
     */
    private void initNoNet(){
        titles = activity.getResources().getStringArray(R.array.jianying_dialog_SoundEffectsDialog_soundEffects_titles);
        netEffects.clear();
        soundTitle.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            TabLayout tabLayout = soundTitle;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(titles[i]);
            tabLayout.addTab(tab);
        }

        for (int i = 0; i < titles.length; i++) {
            List<NetDataBean> dataBeans = new ArrayList<NetDataBean>();

            MediaBean mediaBean = null;
            if (titles[i].equalsIgnoreCase("搞怪")) {
                mediaBean = audioResourceUtil.getSoundEffectSpoofs().get(0);
            }
            if (titles[i].equalsIgnoreCase("卡通")) {
                mediaBean = audioResourceUtil.getSoundEffectCartoons().get(0);
            }
            if (titles[i].equalsIgnoreCase("乐器")) {
                mediaBean = audioResourceUtil.getSoundEffectMusicals().get(0);
            }
            if (titles[i].equalsIgnoreCase("人声")) {
                mediaBean = audioResourceUtil.getSoundEffectVoices().get(0);
            }

            if (mediaBean != null) {
                AssetsBean assetsBean = new AssetsBean();
                assetsBean.setMp3url(mediaBean.path);
                assetsBean.setText(mediaBean.name);
                // Divided by 1000 before storing, e.g. 3500 becomes 3.
                assetsBean.setDuration((int) (mediaBean.duration / 1000));
                dataBeans.add(new NetDataBean(assetsBean));
            }

            netEffects.add(dataBeans);
        }

        soundEffectAdapter.setData(netEffects.get(0));

        soundTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (netEffects.size() != 0) {
                    int index = tab.getPosition();
                    soundEffectAdapter.setData(netEffects.get(index));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A new model and a new catalog request are created on every show. The adapter listener is set
     * right after the load starts, whatever the outcome.
     */
    private void initView() {
        assetModel = new CombinedAssetModel(activity, FileUtil.getAssetsCachePath(activity, "/audio_effect"));
        assetModel.loadAssetsInfo("5-%E9%9F%B3%E6%95%88/025----soundeffect.json", new OnLoadAssetListener<AssetsInfoBean<AssetsGroupBean>>() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onLoadComplete(AssetsInfoBean<AssetsGroupBean> assetsInfoBean) {
                initNet(assetsInfoBean);
            }

            @Override
            public void onLoadFail(Throwable throwable) {
                initNoNet();
            }
        });

        initAdapter();
    }

    public void setOnSoundEffectsClickListener(OnSoundEffectsClickListener onSoundEffectsClickListener) {
        this.onSoundEffectsClickListener = onSoundEffectsClickListener;
    }

    /**
     * The window is shown before the catalog load starts, so the tabs and list fill in when the
     * load reports success or failure.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        initView();
    }

    /**
     * Receives the list position and the effect bean when an item's use action is tapped.
     */
    public interface OnSoundEffectsClickListener {
        void onClickAdd(int position, NetDataBean netDataBean);
    }
}
