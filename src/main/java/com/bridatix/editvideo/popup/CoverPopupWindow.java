/*
 * Lets the user pick a video cover, either as a frame from a thumbnail strip or as an image from
 * the album, and hands the chosen bitmap to another scroll view. setThumbnailManager loads
 * thumbnail strips into the popup's own ThumbnailsManager, links its limits and width to the
 * popup's scroll view, and forwards every scroll to the host activity for seeking. The second tab
 * shows the album area and can launch a picker activity; the picked path comes back through
 * setCoverImageToView. On confirm, the bitmap for the selected tab is written to the view given by
 * setTrulyCustomHorizontalScrollView, so that setter and, for the frame tab, setThumbnailManager
 * must run before the user confirms.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailStrip;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditSelectorResActivity;
import com.bridatix.editvideo.VideoEditorDemoActivity;

public class CoverPopupWindow extends BasePopupWindow {

    ImageView close;
    ImageView confirm;
    TabLayout tabLayout;
    ThumbnailsView thumbnailsView;
    ThumbnailsManager thumbnailsManager;

//    实际使用的滚轴
    CustomHorizontalScrollView trulyCustomHorizontalScrollView;

    /**
     * The popup's own preview scroller; its scroll position picks the frame, while
     * trulyCustomHorizontalScrollView only receives the result.
     */
    CustomHorizontalScrollView customHorizontalScrollView;

    RelativeLayout horizontalScrollViewContainer;
    RelativeLayout addCoverContainer;
    TextView addCoverTips;
    RelativeLayout addCoverAlbumIcon;

    /**
     * Both stay 0 until setVideoSize is called, and the album picker is launched only when both
     * are positive.
     */
    int cropWidth = 0,cropHeight = 0;

    ImageView selectedImage;
    /**
     * An empty string means no album image has been chosen yet; only setCoverImageToView changes
     * it.
     */
    String selectedPath = "";
    /**
     * Decoded on confirm from selectedPath; the previous one is recycled before it is replaced.
     */
    Bitmap selectedBitmap = null;

    public CoverPopupWindow(View popupView, int width, int height, Activity activity) {
        super(popupView, width, height, activity);

        customHorizontalScrollView = popupView.findViewById(R.id.add_cover_pop_horizontal_scroll_view);
        thumbnailsView = popupView.findViewById(R.id.add_cover_pop_thumbnails_view);

        tabLayout = (TabLayout) popupView.findViewById(R.id.add_cover_pop_tab_layout);
        close = (ImageView) popupView.findViewById(R.id.add_cover_pop_iv_close);
        confirm = (ImageView) popupView.findViewById(R.id.add_cover_pop_iv_confirm);

        horizontalScrollViewContainer = (RelativeLayout) popupView.findViewById(R.id.add_cover_pop_horizontal_container_rl);
        addCoverContainer = (RelativeLayout) popupView.findViewById(R.id.add_cover_pop_album_container);
        addCoverTips = (TextView) popupView.findViewById(R.id.add_cover_pop_tips);
        addCoverAlbumIcon = (RelativeLayout) popupView.findViewById(R.id.add_cover_pop_album_rl);

        selectedImage = (ImageView) popupView.findViewById(R.id.add_cover_pop_album_image);

        // Tab position 0 is the frame strip and position 1 the album; onTabSelected and the
        // confirm handler both branch on these indices, so the adding order matters.
        TabLayout.Tab tab_1= tabLayout.newTab();
        tab_1.setText("视频帧");
        tabLayout.addTab(tab_1);
        TabLayout.Tab tab_2= tabLayout.newTab();
        tab_2.setText("相册导入");
        tabLayout.addTab(tab_2);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0){
                    horizontalScrollViewContainer.setVisibility(View.VISIBLE);
                    addCoverContainer.setVisibility(View.GONE);
                    addCoverTips.setText("左右滑动选择封面");
                } else {
                    // The picker opens automatically only while no album image has been chosen;
                    // once selectedPath is set, reselecting this tab just shows the stored image.
                    if(cropWidth > 0 && cropHeight > 0 && selectedPath.isEmpty()){
                        Intent intent = new Intent(activity, VideoEditSelectorResActivity.class);
                        intent.putExtra("result_code", 2006);
                        intent.putExtra("crop_max_width", cropWidth);
                        intent.putExtra("crop_max_height", cropHeight);
                        // The result is delivered to the host activity with request code 1666, not
                        // to this popup; the extras pass the video size as the crop limits.
                        activity.startActivityForResult(intent, 1666);
                    }

                    horizontalScrollViewContainer.setVisibility(View.GONE);
                    addCoverContainer.setVisibility(View.VISIBLE);
                    addCoverTips.setText("点击替换");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        addCoverAlbumIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

//        点击确认后设置封面
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tabLayout.getSelectedTabPosition() == 0){
                    CustomHorizontalScrollView customHorizontalScrollViewTmp = trulyCustomHorizontalScrollView;

                    // The cover is the thumbnail under the centre line (startX) at this popup's
                    // scroll position: the last one, in a strip shown there, that starts at or
                    // before it.
                    float x = customHorizontalScrollView.getScrollX() + thumbnailsManager.startX;
                    // Fallback if no thumbnail lies at or before x; this get(0) requires at least
                    // one strip that holds at least one thumbnail.
                    Bitmap cover = thumbnailsManager.getThumbnailStrips().get(0).getThumbnail().get(0);
                    // Example: scrollX 150 and startX 100 give x = 250; with a strip whose src
                    // left is 0, dst left is at most 250, and thumbnails are 80 wide, the lefts
                    // are 0, 80, 160, 240 and 320, so the thumbnail starting at 240 wins. A later
                    // strip that also qualifies overrides earlier ones.
                    for (ThumbnailStrip strip : thumbnailsManager.getThumbnailStrips()) {
                        float left = strip.getThumbnailSrcRectF().left;
                        for (Bitmap bitmap : strip.getThumbnail()) {
                            if (strip.getThumbnailDstRectF().left <= x && left <= x) cover = bitmap;
                            left += bitmap.getWidth();
                        }
                    }
                    customHorizontalScrollViewTmp.setAddCoverViewIcon(cover);

                } else if(tabLayout.getSelectedTabPosition() == 1){

                    // Frees the bitmap from an earlier confirm before a new decode takes its
                    // place.
                    if(selectedBitmap != null){
                        selectedBitmap.recycle();
                    }

                    if(!selectedPath.isEmpty()){
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded,
                        // and that null is passed on to setAddCoverViewIcon as it is.
                        selectedBitmap = BitmapFactory.decodeFile(selectedPath);

                        CustomHorizontalScrollView customHorizontalScrollViewTmp = trulyCustomHorizontalScrollView;

                        customHorizontalScrollViewTmp.setAddCoverViewIcon(selectedBitmap);
                    }

                }

                // Runs for both tabs, so the popup closes even when no cover was set.
                dismiss();
            }
        });

    }

    /**
     * Called on every setThumbnailManager call. Hides the time text and the add-cover slot on the
     * preview scroller, and turns each scrollX change into a seek on the host, which must be a
     * VideoEditorDemoActivity or the cast throws.
     */
    private void initHorizontalScrollView() {
        customHorizontalScrollView.setShowTextTime(false);
        customHorizontalScrollView.hideAddCoverView();
        customHorizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (activity != null) {
//                    实现界面之间的联动即可
                    ((VideoEditorDemoActivity) activity).distanceTransTimeAndSeekTo(scrollX);
                }
            }

        }) ;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * 弹出时将滚轴复位到起点
     * @param rootView
     */
    @Override
    public void setBottomPopup(View rootView) {
        super.setBottomPopup(rootView);
        customHorizontalScrollView.setScrollX(0);
    }

    /**
     * Ignores a null or empty path, and does nothing if the album image view was not found. Glide
     * loads the image into the view, and the stored path both stops the picker from reopening and
     * is what confirm decodes.
     */
    public void setCoverImageToView(String filePath){

        if(selectedImage != null){
            if(filePath != null && !filePath.isEmpty()){
                selectedPath = filePath;

                Glide.with(activity).load(filePath).into(selectedImage);

            }
        }
    }

    /**
     *
     * 复制传入的缩略图数据，并让滚轴的总宽度与滚动范围随之变化
     * @param thumbnailsManager_
     */
    public void setThumbnailManager(ThumbnailsManager thumbnailsManager_){
        // The manager is created only once, on the first call; if the layout has no thumbnails
        // view, the call returns and nothing is set up.
        if(null == thumbnailsManager){
            if(null == thumbnailsView){
                return;
            }
            thumbnailsManager = new ThumbnailsManager(activity, thumbnailsView);
            thumbnailsManager.setSpaceX(0);
            thumbnailsView.setCheckEnable(false);
            thumbnailsView.setShowTransitionIcon(false);
        }

        // Limits arrive as floats and are truncated to int to become the preview scroller's
        // minimum and maximum scroll distance.
        thumbnailsManager.setOnResetDistanceListener(new ThumbnailsManager.OnResetDistanceListener() {
            @Override
            public void onRest(final float leftLimitDistance, final float rightLimitDistance) {

                customHorizontalScrollView.setMinScrollDistance((int) leftLimitDistance);
                customHorizontalScrollView.setMaxScrollDistance((int) rightLimitDistance);
            }
        });

        thumbnailsManager.setOnLimitChangeListener(new ThumbnailsManager.OnLimitChangeListener() {
            @Override
            public void onTotalWidthChange(int cutWidth, boolean toCut) {

                // Keeps the preview scroller's total width equal to the manager's width, so the
                // scroll range follows the strips.
                customHorizontalScrollView.setTotalWidth(cutWidth);
            }

            @Override
            public void onPrepare(int index) {

            }
            @Override
            public void onLeftChange(int leftMarginCut, float leftLimitDistance, float distance) {

            }
            @Override
            public void onRightChange(int rightMarginCut, float rightLimitDistance, float distance) {

            }
            @Override
            public void onLeftChangeEnd(int leftMarginCut, float leftLimitDistance, boolean toSmall) {

            }
            @Override
            public void onRightChangeEnd(int rightMarginCut, float rightLimitDistance, boolean toSmall) {

            }
        });
//                把数据赋值了
        thumbnailsManager.setThumbnailStrips(thumbnailsManager_.getThumbnailStrips());

        // The view is given the manager only after its strips are set, so its first draw uses the
        // new data.
        thumbnailsView.setThumbnailsManager(thumbnailsManager);

        initHorizontalScrollView();

    }

    /**
     * These become the crop_max_width and crop_max_height extras sent to the album picker.
     */
    public void setVideoSize(int videoWidth, int videoHeight){
        this.cropWidth = videoWidth;
        this.cropHeight = videoHeight;
    }

    /**
     * Target view whose add-cover icon is replaced on confirm; it must be set before confirm is
     * pressed on either tab.
     */
    public void setTrulyCustomHorizontalScrollView(CustomHorizontalScrollView customHorizontalScrollViewTmp){
        this.trulyCustomHorizontalScrollView = customHorizontalScrollViewTmp;
    }

}
