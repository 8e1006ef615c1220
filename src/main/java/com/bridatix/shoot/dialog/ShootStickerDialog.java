/*
 * Shows a bottom sheet of sticker tabs over a four-column grid. The constructor starts a
 * background load of each category and posts message 1103 to a handler when it finishes. The
 * handler then closes the loading indicator and gives the adapter the list for the selected tab.
 * After that, tab switches swap the adapter's list directly. The gif tab and its list exist only
 * when the dialog is built with gif enabled.
 */
package com.bridatix.shoot.dialog;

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
import com.bridatix.editvideo.util.EditIconManager;
import com.bridatix.shoot.R;
import com.bridatix.shoot.adapter.StickerAdapter;
import com.bridatix.shoot.util.ShootResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部 贴纸对话框
 */
public class ShootStickerDialog extends BaseDialog {
    /**
     * These start as empty lists, so a tab picked before loading ends shows an empty grid rather
     * than passing null to the adapter.
     */
    List<StickerBean> festivalStickers = new ArrayList<>();
    List<StickerBean> birthdayStickers = new ArrayList<>();
    List<StickerBean> beautyStickers = new ArrayList<>();
    List<StickerBean> gifStickers = new ArrayList<>();
    /**
     * A Handler built with no Looper argument is bound to the constructing thread's looper, so the
     * dialog must be built on a looper thread, normally the main one. Message handling then runs
     * there, after the constructor has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1103) {
                loadingUtil.dismiss();
                // Reads the tab the user is on when loading ends, not tab 0, so the grid matches
                // whatever was chosen while loading. Any position other than 1, 2 or 3 falls back
                // to the festival list.
                int position = titles.getSelectedTabPosition();
                mAdapterContent.setStickers(position == 1 ? birthdayStickers
                        : position == 2 ? beautyStickers
                        : position == 3 ? gifStickers : festivalStickers);
            }
        }
    };
    private ShootResourceUtil shootResourceUtil;
    LoadingUtil loadingUtil;
    TabLayout titles;
    RecyclerView rv_content;
    public StickerAdapter mAdapterContent;
    ImageView iv_close;
    ImageView iv_confirm;
    /**
     * Decides both whether initData loads gif stickers and whether initView adds a fourth tab.
     */
    boolean hasGif = true;

    /**
     * Runs on the serial executor, off the thread that built the dialog. The lists are replaced
     * whole rather than filled in place; gifStickers is loaded only for a dialog with the gif tab.
     */
    private void initData() {
        festivalStickers = shootResourceUtil.getFestivalStickers();
        birthdayStickers = shootResourceUtil.getBirthdayStickers();
        beautyStickers = shootResourceUtil.getBeautyStickers();
        if (hasGif) {
            gifStickers = EditIconManager.getInstance(mActivity.getApplicationContext()).getGifSticker();
        }
    }

    public ShootStickerDialog(BaseActivity activity, boolean isTransparent, int themeResId, boolean isShowGif) {
        super(activity, isTransparent, themeResId);
        // Must be assigned before the load task is queued and before initView, because both read
        // it.
        hasGif = isShowGif;
        if (shootResourceUtil == null) {
            // Must be set before the executor runs initData, which reads from it.
            shootResourceUtil = ShootResourceUtil.getInstance(activity);
        }

        loadingUtil = new LoadingUtil(activity);

        loadingUtil.setMessage(activity.getResources().getString(R.string.jianying_dialog_SpecialEffectsDialog_message_loading));
        // The serial executor runs tasks one at a time on a background thread. The message reaches
        // the handler only after initData has replaced all the lists.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                initData();
                Message message = handler.obtainMessage();
                message.what = 1103;
                handler.sendMessage(message);
            }
        });
        // The views are found after the load has been queued; this order is safe only because the
        // result arrives later through the handler.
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
        // Runs before the adapter is created. Adding the first tab can fire onTabSelected, whose
        // listener is added only afterwards, so nothing reaches the null adapter.
        initView();
        mAdapterContent = new StickerAdapter(getContext());
        // Four columns per row, so for example ten stickers fill three rows: 4, 4 and 2.
        rv_content.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_content.setAdapter(mAdapterContent);
    }


    /**
     * Tabs are added in a fixed order that the selection listener and the handler rely on.
     * Positions 0 to 3 map to festival, birthday, beauty and gif.
     */
    private void initView() {
        TabLayout.Tab tab = titles.newTab();
        tab.setText(mActivity.getResources().getString(R.string.jianying_dialog_StickerDialog_titles_festival));
        titles.addTab(tab);
        tab = titles.newTab();
        tab.setText(mActivity.getResources().getString(R.string.jianying_dialog_StickerDialog_titles_birthday));
        titles.addTab(tab);
        tab = titles.newTab();
        tab.setText(mActivity.getResources().getString(R.string.jianying_dialog_StickerDialog_titles_beauty));
        titles.addTab(tab);
        // Without gif, only positions 0 to 2 exist, so the position-3 branches below are never
        // reached.
        if (hasGif) {
            tab = titles.newTab();
            tab.setText(mActivity.getResources().getString(R.string.jianying_dialog_StickerDialog_titles_gif));
            titles.addTab(tab);
        }

        titles.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads whichever list field is current, so after loading it gets the lists
                // initData assigned.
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

}
