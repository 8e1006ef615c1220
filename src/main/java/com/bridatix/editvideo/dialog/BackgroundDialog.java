/*
 * Bottom dialog for choosing a video background, with three tabs that switch between a row of
 * preset images, a color grid and a seek bar area. Each choice is forwarded to the presenter of
 * the hosting VideoEditorDemoActivity together with the isApplyAll flag. Apart from that flag and
 * a one-time tip flag, the dialog keeps no background state of its own. The image list is built
 * once in the constructor, where initRv creates the list and adapter before initRvData fills them,
 * so the order of those two calls matters.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.bean.BackgroundBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.ToastUtil;
import com.bridatix.common.view.ColorPickView;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditSelectorResActivity;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.bridatix.editvideo.adapter.BackgroundAdapter;
import com.lansosdk.box.LSOLayer;

import java.util.ArrayList;
import java.util.List;

public class BackgroundDialog extends BaseDialog{
    BackgroundAdapter mAdapter;
    List<BackgroundBean> mList;

    /**
     * Says whether a chosen background goes to every video. Callers read it through isApplyAll(),
     * and every color or image choice passes it on. It starts false for each new dialog.
     */
    boolean isApplyAll = false;
    private LSOLayer background;

    public boolean isApplyAll() {
        return isApplyAll;
    }

    /**
     * The 24 colors handed to select_color in the constructor. The picked color value itself, not
     * its position, is what reaches the presenter.
     */
    private int[] colors = {
            Color.parseColor("#494949"), Color.parseColor("#ffffff"), Color.parseColor("#eacd72"), Color.parseColor("#c51e39"), Color.parseColor("#4ffdff"),
            Color.parseColor("#5baacd"), Color.parseColor("#3094b3"), Color.parseColor("#398fde"), Color.parseColor("#3964b4"), Color.parseColor("#e7cb2a"),
            Color.parseColor("#222222"), Color.parseColor("#a5b261"), Color.parseColor("#8aa420"), Color.parseColor("#31b070"), Color.parseColor("#1b7d53"),
            Color.parseColor("#fbb7cc"), Color.parseColor("#f15d8a"), Color.parseColor("#c55399"), Color.parseColor("#6f389f"), Color.parseColor("#195170"),
            Color.parseColor("#1d2088"), Color.parseColor("#7e9a0b"), Color.parseColor("#68019e"), Color.parseColor("#31004a")
    };

    /**
     * Java runs every field initializer, including those declared after the constructor, right
     * after super(...) returns and before the constructor body. So every view field is already
     * assigned when the listeners below are attached.
     */
    ImageView background_all_in = findViewById(R.id.background_all_in);

    public BackgroundDialog(Activity activity, boolean cancelable, int layoutId) {
        super(activity, cancelable, layoutId);
        select_color.setColors(colors);
        // Picking a color sends the color value along with isApplyAll. The host must be a
        // VideoEditorDemoActivity, or the cast throws ClassCastException.
        select_color.setOnClickColorListener(new ColorPickView.onClickColorListener() {
            @Override
            public void onClickColor(int position, int color) {
                // first is shared with the image list handler, so the tip toast shows only once
                // per dialog, on whichever color or preset image is picked first.
                if(first){
                    ToastUtil.toastLongShow(mActivity,activity.getResources().getString(R.string.visionsdk_dialog_BackgroundDialog_tips));
                    first = false;
                }
                ((VideoEditorDemoActivity) mActivity)
                        .getPresenter()
                        .setColorBackground( color,isApplyAll);
            }
        });
        // Each of the three tab handlers colors its own label yellow, sets the other two to white
        // and shows only its own panel. Style shows rvBack, color shows select_color, and virtual
        // shows the seek bar area.
        style_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                style_text.setTextColor(Color.parseColor("#FFFF00"));
                color_text.setTextColor(Color.parseColor("#FFFFFF"));
                virtual_text.setTextColor(Color.parseColor("#FFFFFF"));
                select_color.setVisibility(View.GONE);
                rvBack.setVisibility(View.VISIBLE);
                indicatorSeekBarRl.setVisibility(View.GONE);
            }
        });
        color_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                style_text.setTextColor(Color.parseColor("#FFFFFF"));
                color_text.setTextColor(Color.parseColor("#FFFF00"));
                virtual_text.setTextColor(Color.parseColor("#FFFFFF"));
                select_color.setVisibility(View.VISIBLE);
                rvBack.setVisibility(View.GONE);
                indicatorSeekBarRl.setVisibility(View.GONE);
            }
        });
        virtual_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                style_text.setTextColor(Color.parseColor("#FFFFFF"));
                color_text.setTextColor(Color.parseColor("#FFFFFF"));
                virtual_text.setTextColor(Color.parseColor("#FFFF00"));
                select_color.setVisibility(View.GONE);
                rvBack.setVisibility(View.GONE);
                indicatorSeekBarRl.setVisibility(View.VISIBLE);
            }
        });
        background_all_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning apply-all on calls setVideoBackgroundApplyAll at once. Turning it off
                // only swaps the icon and tells the presenter nothing, so later choices simply
                // pass false.
                if (isApplyAll) {
                    background_all_in.setImageResource(R.drawable.icon_circle_uncheck_state);
                }else{
                    background_all_in.setImageResource(R.drawable.icon_circle_check_state);
                    ((VideoEditorDemoActivity) mActivity)
                            .getPresenter()
                            .setVideoBackgroundApplyAll();
                }
                // The flag flips after the branch, so the branch tests the state from before the
                // tap.
                isApplyAll = !isApplyAll;
            }
        });
        // Close undoes the background through cancelVideoBackground before dismissing. Confirm
        // only dismisses, which keeps whatever was applied.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((VideoEditorDemoActivity) mActivity)
                        .getPresenter().cancelVideoBackground();
                dismiss();
            }
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // initRv must run first, because it creates mList and mAdapter, which initRvData then
        // fills.
        initRv();
        initRvData();
    }

    ImageView iv_confirm=findViewById(R.id.iv_confirm);
    ImageView iv_close=findViewById(R.id.iv_close);
    TextView style_text=findViewById(R.id.background_style_text);
    TextView color_text=findViewById(R.id.background_color_text);
    TextView virtual_text=findViewById(R.id.background_virtual_text);
    ColorPickView select_color=findViewById(R.id.background_select_color);
    /**
     * Public so code outside the dialog can reach the virtual tab's seek bar; this class attaches
     * no listener to it.
     */
    public CustomSeekBar indicatorSeekBar=findViewById(R.id.background_virtual_seek_bar);
    RelativeLayout indicatorSeekBarRl=findViewById(R.id.background_virtual_seek_bar_rl);

    RecyclerView rvBack=findViewById(R.id.rv_back);

    /**
     * 初始化 背景RecyclerView
     * */
    private void initRv(){
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvBack.setLayoutManager(manager);
        rvBack.setNestedScrollingEnabled(false);
        mAdapter = new BackgroundAdapter(R.layout.item_round_and_title, mList);
        rvBack.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow initRvData. Position 0 is the none entry and clears the
                // background, 1 opens the picker, and 2 to 21 are preset images.
                if (position == 0) {
                    ((VideoEditorDemoActivity) mActivity)
                            .getPresenter().cancelVideoBackground();
                }else if (position == 1){
                    // Starts the resource selector for a single item (max_count 1), with request
                    // code 1666 and a result_code extra of 2002. Because the activity starts it,
                    // the chosen file comes back to the activity's onActivityResult, not to this
                    // dialog.
                    Intent intent=new Intent((VideoEditorDemoActivity) mActivity, VideoEditSelectorResActivity.class);
                    intent.putExtra("max_count",1);
                    intent.putExtra("result_code", 2002);
                    mActivity.startActivityForResult(intent,1666);
                }else{
                    if(first){
                        ToastUtil.toastLongShow(mActivity,mActivity.getResources().getString(R.string.visionsdk_dialog_BackgroundDialog_tips));
                        first = false;
                    }
                    // For example, position 2 gives the path copied from bg_style_1.png, and
                    // position 21 gives the one from bg_style_20.png.
                    BackgroundBean bean=mList.get(position);
                    ((VideoEditorDemoActivity)mActivity)
                            .getPresenter()
                            .setBitmapBackground(bean.getPath(),isApplyAll);
                }
            }
        });

    }

    /**
     * Guards the one-time tip toast. Although it is declared below the constructor, it is set to
     * true before the constructor body runs.
     */
    private boolean first = true;
    /**
     * 初始化背景数据
     * */
    private void initRvData() {
        // Each entry's second argument matches its list position. The first two entries use
        // drawable icons, and the rest use the file paths that FileUtil.copyAssets returns for the
        // asset images.
        mList.add(new BackgroundBean(R.drawable.icon_none_selector,0));
        mList.add(new BackgroundBean(R.drawable.icon_picture,1));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_1.png"),2));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_2.png"),3));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_3.png"),4));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_4.png"),5));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_5.png"),6));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_6.png"),7));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_7.png"),8));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_8.png"),9));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_9.png"),10));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_10.png"),11));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_11.png"),12));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_12.png"),13));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_13.png"),14));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_14.png"),15));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_15.png"),16));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_16.png"),17));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_17.png"),18));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_18.png"),19));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_19.png"),20));
        mList.add(new BackgroundBean(FileUtil.copyAssets(mActivity, "bg_style_20.png"),21));

        mAdapter.replaceData(mList);
    }

}
