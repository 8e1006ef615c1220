/*
 * Shows a sticker picker with festival, birthday and beauty tabs plus an optional GIF tab, filling
 * a four-column grid from EditIconManager. The constructor loads the lists on AsyncTask's serial
 * executor, then posts message 1103. The handler, on the constructing thread, then shows the list
 * of the selected tab. Later tab changes swap the adapter's list directly. Close and confirm both
 * just dismiss, and neither passes a result out of this class.
 */
package com.bridatix.editvideo.dialog;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.util.LoadingUtil;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.StickerAdapter;
import com.bridatix.editvideo.util.EditIconManager;

import java.util.ArrayList;
import java.util.List;

public class StickerDialog extends BaseDialog {

    TabLayout titles;
    ImageView iv_close, iv_confirm;
    RecyclerView rv_content;
    private EditIconManager videoEditResourceUtil;
    List<StickerBean> festivalStickers = new ArrayList<>();
    List<StickerBean> birthdayStickers = new ArrayList<>();
    List<StickerBean> beautyStickers = new ArrayList<>();
    List<StickerBean> gifStickers = new ArrayList<>();
    public StickerAdapter mAdapterContent;
    LoadingUtil loadingUtil;
    /**
     * When false, the GIF tab is not added and gifStickers stays empty, so the list for tab
     * position 3 is never loaded.
     */
    boolean hasGif = true;

    /**
     * Bound to the constructing thread's Looper. The background load only signals here, and this
     * thread then reads the list fields and updates the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1103: the sticker lists have been loaded
            if (msg.what == 1103) {
                loadingUtil.dismiss();
                // This list matches the selected tab.
                int pos = titles.getSelectedTabPosition();
                mAdapterContent.setStickers(pos == 1 ? birthdayStickers : pos == 2 ? beautyStickers
                        : pos == 3 ? gifStickers : festivalStickers);
            }
        }
    };

    public StickerDialog(BaseActivity mActivity,
                         boolean hasOverlay, int overlay, boolean hasGif) {
        super(mActivity, hasOverlay, overlay);
        this.hasGif = hasGif;
        if (videoEditResourceUtil == null) {
            videoEditResourceUtil = EditIconManager.getInstance(mActivity);
        }
        loadingUtil = new LoadingUtil(mActivity);
        loadingUtil.setMessage(mActivity.getResources().getString(R.string.vision_dialog_SpecialEffectsDialog_message_loading));
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                initData();
                // The message has no payload, because initData has already replaced the list
                // fields and the handler reads them directly.
                Message message = handler.obtainMessage();
                message.what = 1103;
                handler.sendMessage(message);
            }
        });

        titles = findViewById(R.id.sticker_type_title);
        rv_content = findViewById(R.id.rv_content);
        iv_close = findViewById(R.id.iv_close);
        iv_confirm = findViewById(R.id.iv_confirm);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // initView needs titles from findViewById above. mAdapterContent is created afterwards,
        // which works because only the tab listener and the handler read it, and the handler runs
        // after this constructor returns.
        initView();

        mAdapterContent = new StickerAdapter(getContext());
        rv_content.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_content.setAdapter(mAdapterContent);

    }

    /**
     * Replaces each list field with the manager's list instead of filling it. An adapter holding
     * an old list keeps it until the handler or a tab change passes the new one.
     */
    private void initData() {
        festivalStickers = videoEditResourceUtil.getFestivalStickers();
        birthdayStickers = videoEditResourceUtil.getBirthdayStickers();
        beautyStickers = videoEditResourceUtil.getBeautyStickers();
        if (hasGif) {
            gifStickers = videoEditResourceUtil.getGifSticker();
        }
    }

    private void initView() {
        TabLayout.Tab tab1 = titles.newTab();
        tab1.setText(mActivity.getResources().getString(R.string.jianying_dialog_StickerDialog_titles_festival));
        titles.addTab(tab1);
        TabLayout.Tab tab2 = titles.newTab();
        tab2.setText(mActivity.getResources().getString(R.string.jianying_dialog_StickerDialog_titles_birthday));
        titles.addTab(tab2);
        TabLayout.Tab tab3 = titles.newTab();
        tab3.setText(mActivity.getResources().getString(R.string.jianying_dialog_StickerDialog_titles_beauty));
        titles.addTab(tab3);
        // Adding the GIF tab last gives it position 3, which both the handler and onTabSelected
        // map to gifStickers.
        if (hasGif) {
            TabLayout.Tab tab4 = titles.newTab();
            tab4.setText(mActivity.getResources().getString(R.string.jianying_dialog_StickerDialog_titles_gif));
            titles.addTab(tab4);
        }
        titles.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mAdapterContent.setStickers(festivalStickers);
                } else if (tab.getPosition() == 1) {
                    mAdapterContent.setStickers(birthdayStickers);
                } else if (tab.getPosition() == 2) {
                    mAdapterContent.setStickers(beautyStickers);
                } else if (tab.getPosition() == 3) {
                    mAdapterContent.setStickers(gifStickers);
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


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
