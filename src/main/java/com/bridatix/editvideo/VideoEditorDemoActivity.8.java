package com.bridatix.editvideo;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailStrip;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.popup.CoverPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.EditIconManager;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.OnObdeTixThumbnailBitmapListener;
import com.lansosdk.box.OnResumeListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频编辑演示页面
 */
public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    private static VideoCacheConfiguration cacheConfiguration;       // 导出成功后保存的缓存配置
    private static DraftBox draftBox;                               // 草稿管理类
    CustomHorizontalScrollView scrollView;                         // 时间轴滚动视图
    ThumbnailsView thumbnailsView;                                          // 缩略图视图
    RelativeLayout rlClip;                                                  // 精确剪辑区域
    ImageView saveFrame;                                                    // 添加关键帧按钮
    ImageView deleteFrame;                                                  // 删除关键帧按钮
    LSOLayerTouchView layerTouchView;                                       // 手势控制区
    ValueAnimator subtitleEditAnimatorInPop;
    ValueAnimator subtitleEditAnimatorOutPop;
    CoverPopupWindow coverPopupWindow;

    EditIconManager iconManager;

    private boolean isAddVideo;                                             // 是否是添加视频

    ThumbnailsManager thumbnailsManager;                                    // 管理缩略图轴
    TimeLinesManager timeLinesManager;                                      // 管理时间线
    LSOEditPlayer editPlayer;

    @Override
    protected void onResume() {
        super.onResume();
        if (editPlayer != null) {
            // 恢复播放器，恢复后若正在播放则暂停
            editPlayer.onResumeAsync(new OnResumeListener() {
                @Override
                public void onResume() {
                    // An exception thrown while querying or pausing the player is shown to the
                    // user as a toast, and playback is paused.
                    try {
                        if (editPlayer.isPlaying()) {
                            editPlayer.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                        pause();
                    }
                }
            });
        }
    }

    /**
     * 处理素材选择页面返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<MediaBean> selects;
        //  添加或替换视频
        if (requestCode == 1666 && resultCode == 1998) {
            selects = localMediaLoader.getSelects();
            if (selects != null && selects.size() > 0) {
                // isAddVideo picks insert or replace. On insert, the type of the first item
                // decides the whole batch: if it is "image", every selection goes to
                // insertPicture. On replace, only the first selection is used.
                if (isAddVideo) {
                    if (selects.get(0).type.equalsIgnoreCase("image")) {
                        insertPicture(selects);
                    } else {
                        addVideo(selects);  //一次可添加多个视频
                    }
                } else {
                    replaceVideo(selects.get(0));
                }
            }
        }

        // 添加视频图层
        else if (requestCode == 1666 && resultCode == 1999) {
            selects = localMediaLoader.getSelects();
            if (selects.size() == 0) {
                return;
            }

            if (!FileUtil.dirIfNotExist(selects.get(0).path)) {
                onToast(" 选择的素材文件不存在 ", true);
            }

            try {
                if (isPresenterNull()) {
                    return;
                }
                presenter.addVideoLayerAsync(selects.get(0).path, editPlayer.getCurrentTimeUs());
            } catch (Exception e) {
                e.printStackTrace();
                LSOLog.e("add video  layer async ....");
            }
        }

        // 添加图片图层
        else if (requestCode == 1666 && resultCode == 2000) {
            selects = localMediaLoader.getSelects();
            if (selects.size() == 0) {
                return;
            }
            String path = selects.get(0).path;
            if (!FileUtil.dirIfNotExist(path)) {
                onToast(" 选择的素材文件不存在 ", true);
            }

            isPresenterNull();
            LSOLayer lsoLayer = presenter.addBitmapLayer(path, "water_mark",
                    getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark)).getLsoConcatVideoLayer();
            if (lsoLayer == null) {
                onToast(" 添加失败 , 不能再结尾处直接添加哦 ", true);
            } else {
                selectLayer(lsoLayer);
            }
        }

        // 添加背景图
        else if (requestCode == 1666 && resultCode == 2002) {
            selects = localMediaLoader.getSelects();
            if (selects.size() == 0) {
                return;
            }
            if (isPresenterNull()) {
                return;
            }
            presenter.getCurrentConnectLayer().setBackgroundPath(selects.get(0).path);
        }

        // 从视频提取音频
        else if (requestCode == 1666 && resultCode == 2004) {
            // The selection is copied into a new list before cancelSelected(), so the rest of this
            // branch works from that copy rather than the loader's list.
            List<MediaBean> mediaBeans = new ArrayList<>();
            mediaBeans.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (mediaBeans.size() == 0) {
                return;
            }
            addAudioByVideo(mediaBeans);
        }

        // 设置封面图片
        else if (requestCode == 1666 && resultCode == 2006) {
            // The selection is copied before cancelSelected(), as in the audio branch; only the
            // first path becomes the cover.
            List<MediaBean> mediaBeans = new ArrayList<>();
            mediaBeans.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (mediaBeans.size() == 0) {
                return;
            }
            if (coverPopupWindow != null) {
                coverPopupWindow.setCoverImageToView(mediaBeans.get(0).path);
            }
        }
        // 点击返回选择封面
        else if (requestCode == 1666 && resultCode == 0) {
            if (coverPopupWindow != null) {
                coverPopupWindow.getTabLayout().x(0).l();
            }
        }
    }

    /**
     * 添加关键帧的UI处理
     *
     * @param index
     * @param positionInUS
     */
    @Override
    public void onAddKeyFrame(int index, long positionInUS) {
        // Microseconds become seconds, then pixels at PERBITMAP_SIZE per second. Example:
        // 2,500,000 us gives 2.5 × PERBITMAP_SIZE pixels.
        float x = (positionInUS * 1.0f / 1000 / 1000) * Constant.PERBITMAP_SIZE;
        // 添加白色小点
        thumbnailsManager.addKeyFrame(index, x);
    }

    /**
     * 添加画中画 也需要预先添加一个壳给时间轴
     *
     * @param totalLayer
     */
    @Override
    public void onAddPIPAndSetStartX(TotalLayer totalLayer) {
        // Views or layer may be missing, for example before setup or after teardown; in that case
        // nothing is added.
        if (timeLinesManager == null || scrollView == null || totalLayer == null) {
            return;
        }
        // Example: a start time of 1,000,000 us gives x1 = 1 × PERBITMAP_SIZE.
        float x1 = totalLayer.getStartTime() * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;  // 将时间 转换成像素位置  startTime -us 为单位
        // The timeline starts half a screen in, after the minimum scroll distance. Example: on a
        // 1080 px wide screen, x = x1 + getMinScrollDistance() + 540.
        float x = x1 + scrollView.getMinScrollDistance() + MeasureUtil.getScreenWidth(getApplicationContext()) / 2f; // 起始位置是屏幕宽的一半
        timeLinesManager.addTimeLine(totalLayer, x, "pip");
    }

    /**
     * 为已添加的图层在时间轴上创建视图
     *
     * @param totalLayer
     * @param type
     */
    @Override
    public void onAddedLayerToTimeView(TotalLayer totalLayer, String type) {
        // Same layout as the picture-in-picture shell, but the time part is cut to whole pixels
        // before the offsets are added.
        float x = MeasureUtil.getScreenWidth(this) / 2f + scrollView.getMinScrollDistance() + (int) (totalLayer.getStartTime() * 1f / 1000 / 1000 * Constant.PERBITMAP_SIZE); // 起始位置是屏幕宽的一半
        timeLinesManager.addTimeLine(totalLayer, x, type);
    }

    /**
     * 添加视频的缩略图列表  或 添加图片
     *
     * @param addIndex
     */
    @Override
    public void onAsyncLoadVideoThumbnailBitmaps(final int[] addIndex) {
        if (isPresenterNull()) {
            return;
        }
        refreshTime();

        // First pass reserves a strip of the right width for every new index. This happens before
        // any asynchronous load starts, so bitmaps arriving in the second pass always have a strip
        // to go into.
        for (int i = 0; i < addIndex.length; i++) {
            ConnectLayer connectLayer = presenter.getConnectLayerByIndex(addIndex[i]);
            thumbnailsManager.prepareAddThumbnailStrip(connectLayer.getThumbnailsWidth(), addIndex[i]);
        }

        for (int i = 0; i < addIndex.length; i++) {
            final int index = addIndex[i];
            ConnectLayer connectLayer = presenter.getConnectLayerByIndex(addIndex[i]);
            connectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnObdeTixThumbnailBitmapListener() {
                @Override
                public void onCompleted(boolean success) {
                    // The time text, the cover icon and the draft restore run only when
                    // loadOverThumbnailsBitmap reports true for this index. The cover icon is
                    // taken from the first bitmap of strip 0.
                    if (thumbnailsManager.loadOverThumbnailsBitmap(index)) {
                        scrollView.drawTimeText(presenter.getAllVideoStartTime());
                        scrollView.setAddCoverViewIcon((Bitmap) ((ThumbnailStrip) thumbnailsManager.getThumbnailStrips().get(0)).getThumbnail().get(0));
                        loadFromDraftBox();
                    }
                }

                @Override
                public void onThumbnailBitmap(Bitmap bitmap) {
                    thumbnailsManager.addBitmapToThumbnailStrip(bitmap, index);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 取消选中状态
     */
    @Override
    public void onCancelCheckStatus() {
        // Runs on the UI thread so the presenter may call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                thumbnailsManager.cancelCheck();
            }
        });
    }

    /**
     * 如果点击一段的右侧或者左侧 且该段达到了极小的长度时并且开始拖动，滚动到指定位置
     *
     * @param lastCheckedIndex
     * @param checkedIndex
     * @param isInSlidingLength
     */
    @Override
    public void onCheckedAutoScroll(int lastCheckedIndex, int checkedIndex, boolean isInSlidingLength) {
        if (checkedIndex < lastCheckedIndex && isInSlidingLength) {
            float scrollDistance = thumbnailsManager.getScrollDistanceByIndex(lastCheckedIndex);
            if (scrollDistance != -1) {
                scrollView.setScrollX((int) scrollDistance - (MeasureUtil.getScreenWidth(this) / 2 - 20));
            }
        }

        if (checkedIndex > lastCheckedIndex && isInSlidingLength) {
            float scrollDistance = thumbnailsManager.getScrollDistanceByIndex(lastCheckedIndex) + thumbnailsManager.getThumbnailStripByIndex(lastCheckedIndex).getThumbnailDstRectF().width();
            if (scrollDistance != -1) {
                scrollView.setScrollX((int) scrollDistance - MeasureUtil.getScreenWidth(this) / 2 - 20);
            }
        }
    }

    @Override
    public void onDeleteAddedLayerInTimeView(TotalLayer totalLayer) {
        // Any layer shown in the touch view is cleared along with its timeline.
        layerTouchView.clearAllLayers();
        timeLinesManager.deleteTimeLine(totalLayer);
    }

    @Override
    public void onDeleteAllKeyFrame() {
        thumbnailsManager.deleteAllKeyFrame();
    }

    @Override
    public void onDeleteKeyFrame(int index) {
        thumbnailsManager.deleteKeyFrame(index);
    }

    @Override
    public void onDeleteVideoThumbnails(int index) {
        if (isPresenterNull()) {
            return;
        }
        refreshTime();

        // Time is refreshed before the strip is removed; the time text is then redrawn from the
        // remaining start times.
        thumbnailsManager.deleteThumbnailStrip(index);
        scrollView.drawTimeText(presenter.getAllVideoStartTime());
        layerTouchView.clearAllLayers();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (editPlayer != null) {
            editPlayer.onDestroy();
        }
        // draftBox is static and would outlive this activity, so it is dropped here.
        if (draftBox != null) {
            draftBox = null;
        }
        // The view is detached before the edit manager is cleaned, so presenter callbacks stop
        // reaching this activity first.
        if (presenter != null) {
            presenter.detachView();
            presenter.getEditManager().clean();
        }
        if (subtitleEditAnimatorInPop != null) {
            subtitleEditAnimatorInPop.cancel();
            subtitleEditAnimatorInPop = null;
        }
        if (subtitleEditAnimatorOutPop != null) {
            subtitleEditAnimatorOutPop.cancel();
            subtitleEditAnimatorOutPop = null;
        }
        if (iconManager != null) {
            iconManager.release();
        }
    }

    @Override
    public void onExportSuccessSaveCache(VideoCacheConfiguration cacheConfiguration) {
        // Kept in a static field, so it persists after this activity is destroyed.
        VideoEditorDemoActivity.cacheConfiguration = cacheConfiguration;
    }

    /**
     * 插入视频后移除前一段的过渡动画
     *
     * @param index index  是插入的视频索引
     */
    @Override
    public void onInsertVideoThumbnails(int index) {
        if (isPresenterNull()) {
            return;
        }
        refreshTime();
        // index - 1 is the segment just before the inserted one, whose transition is cleared in
        // both the presenter and the strip. For an insert at index 0 this passes -1.
        presenter.removeTransition(index - 1);
        thumbnailsManager.removeTransitionStatus(index - 1);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed here and super.onKeyUp is not called, so the default back
        // handling does not run; the quit popup decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            initQuitEditPopupWindow();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 根据当前是否处于关键帧上，切换关键帧按钮的显示
     *
     * @param canAddKeyFrame  true 当前处于关键帧上
     * @param index           关键帧索引
     * @param currentKeyIndex 当前视频的索引
     */
    @Override
    public void onPassKeyFrame(final boolean canAddKeyFrame, final int index, final int currentKeyIndex) {
        // The key-frame buttons change only while the clip area is visible; otherwise only the
        // strip's key-frame status is updated.
        runOnUiThread(new Runnable() {    //涉及UI层面 放主线程
            @Override
            public void run() {
                thumbnailsManager.setInKeyFrameStatus(currentKeyIndex, index);
                if (canAddKeyFrame) {
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.VISIBLE);
                        // The listener is set again on every pass so it removes the key frame
                        // index from this call.
                        deleteFrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isPresenterNull()) {
                                    return;
                                }
                                presenter.removeKeyFrame(index);
                                // 按当前时间刷新属性值
                                presenter.setValueAtTimeUs(editPlayer.getCurrentTimeUs());
                            }
                        });
                        saveFrame.setVisibility(View.GONE);
                    }
                } else {
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.VISIBLE);
                        // Clears the highlighted key frame for this segment, overriding the index
                        // set at the top of run().
                        thumbnailsManager.setInKeyFrameStatus(currentKeyIndex, -1);
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (editPlayer != null) {
            editPlayer.onPause();
        }
    }

    /**
     * 替换某个位置的视频 更新 缩略图列表
     *
     * @param index index
     */
    @Override
    public void onReplaceVideoThumbnails(int index) {
        if (isPresenterNull()) {
            return;
        }
        refreshTime();
        ConnectLayer connectLayer = presenter.getConnectLayerByIndex(index);
        // The new strip keeps the current total height and takes its width from the replacement
        // layer.
        thumbnailsManager.replaceThumbnailStrip(index, connectLayer.getThumbnailsWidth(), thumbnailsManager.getTotalHeight());
        connectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnObdeTixThumbnailBitmapListener() {
            @Override
            public void onCompleted(boolean success) {
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }

            @Override
            public void onThumbnailBitmap(Bitmap bitmap) {
                thumbnailsManager.addBitmapToThumbnailStrip(bitmap, index);
            }
        });
    }

    /**
     * 重置图层触摸视图
     */
    @Override
    public void onResetLayerTouchView() {
        resetLayerTouchView();
    }

    /**
     * 视频倒放后更新缩略图列表
     *
     * @param index index
     */
    @Override
    public void onReverseVideoThumbnails(int index) {
        thumbnailsManager.reverseThumbnails(index);
    }

    /**
     * 开始播放
     */
    @Override
    public void onStartPreview() {
        editPlayer.startPreview(true);
    }

    /**
     * 左剪切和右剪切
     *
     * @param index         index
     * @param updateLeftUs  更新左偏移
     * @param updateRightUs 更新右偏移
     * @param isUp          是否抬起
     */
    @Override
    public void onThumbnailsViewClip(int index, long updateLeftUs, long updateRightUs, boolean isUp) {
        if (thumbnailsManager == null) {
            return;
        }

        // Both edges are applied on every call with the same conversion. Example: 500,000 us trims
        // 0.5 × PERBITMAP_SIZE pixels. isUp is passed on so each side can finish its drag.
        float clipLeftWidth = (updateLeftUs * 1F / 1000 / 1000) * Constant.PERBITMAP_SIZE;
        thumbnailsManager.clipLeft(clipLeftWidth, index);
        thumbnailsManager.stopClipLeft(isUp);

        float clipRightWidth = (updateRightUs * 1F / 1000 / 1000) * Constant.PERBITMAP_SIZE;
        thumbnailsManager.clipRight(clipRightWidth, index);
        thumbnailsManager.stopClipRight(isUp);
        thumbnailsView.invalidate();  // 重绘缩略图
    }

    @Override
    public void onThumbnailsViewReverse(int index) {
        if (thumbnailsManager == null) {
            return;
        }
        thumbnailsManager.reverseThumbnails(index);
    }

    @Override
    public void onThumbnailsViewSetTransition(int view, int index, long transitionUs) {
        if (view != 0) {
            thumbnailsManager.setTransitionStatus(index, transitionUs);
        } else {
            thumbnailsManager.removeTransitionStatus(view);
        }
    }

    /**
     * 暂停视频播放
     *
     */
    public void pause() {
        if (editPlayer != null) {
            pausePlayback();
        }
    }

    /**
     * 隐藏裁剪区域  开始播放视频
     *
     */
    public void play() {
        // Hides the clip area and key-frame buttons and clears the selection, as
        // onCancelCheckStatus does, but on the calling thread.
        rlClip.setVisibility(View.GONE);
        saveFrame.setVisibility(View.GONE);
        deleteFrame.setVisibility(View.GONE);
        thumbnailsManager.cancelCheck();
        if (editPlayer != null) {
            startPlayback();
        }
    }

}
