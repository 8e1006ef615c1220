/*
 * Shows a five-page guide as a swipeable banner of images, with a title, a page counter that also
 * works as a skip button, previous and next buttons, and a "don't show again" box. onCreate
 * inflates the layout and shrinks the frame on fold screens. initBanner then attaches the adapter
 * and a page listener that restyles the title, counter and buttons for each page. The next and
 * previous buttons move the banner through onChangePage, which closes the dialog when stepping
 * past the last page.
 */
package com.elbetra.assistants.ui.live.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.dialog.LiveBaseDialog;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ScreenUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.DialogLiveGuideBinding;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.Arrays;
import java.util.List;

public class LiveGuideDialog extends LiveBaseDialog {

    private DialogLiveGuideBinding bind;

    /**
     * Guide images in display order; index i is shown with titles[i] in initBanner, so both arrays
     * must keep the same length and order.
     */
    private final Integer[] images = new Integer[]{R.mipmap.live_guide1, R.mipmap.live_guide3,
            R.mipmap.live_guide2, R.mipmap.live_guide4, R.mipmap.live_guide5};

    public LiveGuideDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogLiveGuideBinding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());

        // On a fold screen the frame is fixed at 300dp by 300dp, converted to pixels for the
        // current density.
        if (MyApp.checkFoldScreen(mAct)) {
            ViewGroup.LayoutParams layoutParams = bind.flLayout.getLayoutParams();
            layoutParams.width = ScreenUtils.dip2px(mAct,  300);
            layoutParams.height = ScreenUtils.dip2px(mAct, 300);
            bind.flLayout.setLayoutParams(layoutParams);
        }

        // 导览说明
        initBanner();
        bind.tvDialogNext.setOnClickListener(v -> {
            onChangePage(true);
        });
        bind.tvDialogPre.setOnClickListener(v -> {
            onChangePage(false);
        });
        // The page counter acts as the skip control and closes the dialog from any page.
        bind.tvDialogNumber.setOnClickListener(v -> {
            dismiss();
        });

        // Each tap flips the box and stores the new state at once, so closing the dialog by any
        // route keeps the last choice.
        bind.llCheckBox.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            LiveModel.putGuideDialog(v.isSelected());
        });
    }

    /**
     * Steps the banner one page. The code treats banner items 1 to images.length as the real
     * pages: with five images, next from item 5 gives 6, which is past 5 and dismisses; previous
     * from item 1 gives 0, which is clamped back to 1, so it never moves before the first page.
     */
    private void onChangePage(boolean isNext) {
        int mPos = bind.banner.getCurrentItem();
        if (isNext) {
            mPos = mPos + 1;
            LogUtils.i("onChangePage mPos : " + mPos);
            if (mPos > images.length) {
                dismiss();
            } else {
                bind.banner.setCurrentItem(mPos);
            }
        } else {
            mPos = mPos - 1;
            if (mPos < 1) {
                mPos = 1;
            }
            bind.banner.setCurrentItem(mPos);
        }
    }

    /**
     * Labels page 0 by hand so the first page is styled before any page-selected callback arrives,
     * then attaches the adapter, indicator and listener. Auto loop is off, so pages change only by
     * swipe or the buttons.
     */
    private void initBanner() {

        final int dp19 = SizeUtils.dp2px(19);
        final int dp2 = SizeUtils.dp2px(2);

        final int dp37 = SizeUtils.dp2px(37);
        final int dp10 = SizeUtils.dp2px(10);
        final String[] titles = new String[]{"添加背景", "音乐", "多机位", "字幕", "手势操作说明"};

        String title = titles[0];
        bind.tvDialogTitle.setText(title);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bind.ivDialogTitleBg.getLayoutParams();
        params.setMarginStart(dp19);
        bind.ivDialogTitleBg.setLayoutParams(params);

        bind.banner
                .setAdapter(new MyGuideAdapter(Arrays.asList(images)))
                .setIndicator(bind.circleIndicator, false)
                .isAutoLoop(false)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // position is the 0-based real page and indexes titles directly; it drives the
                    // title, the title background offset, the counter and both button states.
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onPageSelected(int position) {
                        String title = titles[position];

                        bind.tvDialogTitle.setText(title);

                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bind.ivDialogTitleBg.getLayoutParams();
                        // Start margin of the title background per page: 19dp for page 0, 2dp for
                        // pages 1 and 3, 37dp for page 4, and 10dp otherwise, which leaves page 2.
                        if (position == 0) {
                            params.setMarginStart(dp19);
                        } else if (position == 1 || position == 3) {
                            params.setMarginStart(dp2);
                        } else if (position == 4){
                            params.setMarginStart(dp37);
                        } else {
                            params.setMarginStart(dp10);
                        }
                        bind.ivDialogTitleBg.setLayoutParams(params);

                        // The counter shows the 1-based page, for example position 2 gives 3/5.
                        bind.tvDialogNumber.setText("跳过（" + (position+1) + "/" + titles.length + ")");

                        if (position == 0) {
                            bind.tvDialogPre.setVisibility(View.INVISIBLE);
                        } else {
                            bind.tvDialogPre.setVisibility(View.VISIBLE);
                        }

                        // 最后一页
                        if (position == titles.length - 1) {
                            bind.tvDialogNext.setText("我知道了");
                        } else {
                            bind.tvDialogNext.setText("下一步");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        // Keeps all five pages alive off screen so flipping back and forth does not rebuild them
        // and reload their images.
        bind.banner.getViewPager2().setOffscreenPageLimit(images.length);
    }

    private static class MyGuideAdapter extends BannerAdapter<Integer, MyHolder> {

        public MyGuideAdapter(List<Integer> datas) {
            super(datas);
        }

        @Override
        public MyHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_guide_dialog, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindView(MyHolder holder, Integer data, int position, int size) {

            // The placeholder covers both loading and failure, and SIZE_ORIGINAL loads each image
            // at its own pixel size rather than scaling it to the view.
            RequestOptions options = new RequestOptions()
                    .placeholder(GlideUtils.placeHolder)
                    .error(GlideUtils.placeHolder)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            // Any exception from the load is printed and swallowed so one bad image does not crash
            // the dialog.
            try {
                Glide.with(holder.ivImage)
                        .setDefaultRequestOptions(options)
                        .load(data)
                        .into(holder.ivImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class MyHolder extends RecyclerView.ViewHolder {

        public final ImageView ivImage;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_item_image);
        }
    }
}
