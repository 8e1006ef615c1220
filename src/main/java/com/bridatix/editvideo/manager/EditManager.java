/*
 * Keeps the editor's two layer lists in step with one LSOEditPlayer. connectLayers holds the clips
 * joined end to end in timeline order, and addedLayers holds what is laid over them: audio,
 * bitmaps, GIFs, text, picture-in-picture video and effects, each wrapped with extra state the
 * player does not keep. Adding, inserting, replacing and deleting go through the player first,
 * often asynchronously, and the completion callbacks then update the lists, renumber positions,
 * recompute totals in updateInfo and notify the registered listeners. currentPosition is the
 * shared cursor into connectLayers that most single-clip operations act on. saveAllOperation turns
 * both lists into a draft JSON string, and loadDraftBoxAsync replays a parsed draft onto clips
 * already joined in the player, then chains reversals, picture-in-picture and MV effect additions
 * one after another.
 */
package com.bridatix.editvideo.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bridatix.common.R;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.LSCoordinatePointLine;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.view.CustomText;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.ObdeTix.box.LSOGreenMattingType;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.box.OnAddAssetProgressListener;
import com.ObdeTix.box.OnCreateListener;
import com.lansosdk.box.OnVideoReverseListener;
import com.lansosdk.videoeditor.LSOEditPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one player; clean() clears and nulls both lists and the player, so the
 * instance cannot be used after it.
 */
public class EditManager {
    private int mVideoThumbnailsCount;
    /**
     * Sum of every clip's thumbnail strip width, rebuilt from zero by updateInfo together with
     * mTotalDurationUs.
     */
    private float mVideoThumbnailsWidth;
    //判断当前是否为Android 10.0
    public boolean isQ;
    /**
     * 视频播放器
     */
    private LSOEditPlayer editPlayer;
    /**
     * Taken from the player in the constructor and used for resources, asset copies, filter and
     * animation lookups.
     */
    private Context context;
    /**
     * 当前选中图层下标
     */
    private int currentPosition = 0;
    /**
     * 连接图层集合
     */
    private List<ConnectLayer> connectLayers = new ArrayList<>();
    /**
     * 添加图层集合
     */
    private List<TotalLayer> addedLayers = new ArrayList<>();
    /**
     * 总时长
     */
    private long mTotalDurationUs = 0;
    /**
     * 是否剪切过视频时长
     */
    private boolean isCutoffVideo = false;
    /**
     * 音频
     */
    float[] volume;
    /**
     * Filled by setMute with one slot per addedLayers entry; only slots of audio layers hold a
     * saved volume, and only those are read back by cancelMute.
     */
    float[] layerVolume;
    /**
     * 视频配比
     */
    private LSORatioType lsoRatioType = LSORatioType.RATIO_NONE;
    /**
     * The MV effect whose preview is pending. It is set by the preview callback or the draft
     * loader, moved into addedLayers by addLSOMvEffectComplete, or removed by cancelLSOMvEffect. A
     * new preview request cancels the pending one before adding another.
     */
    private LSOLayer mvEffect;
    /**
     * 缓存颜色层
     */
    private String mvColorPath = "";

    /**
     * 缓存黑白层
     */
    private String mvMaskPath = "";

    public boolean loadingVideoCache = false;

    /**
     * Every listener is optional; each place that calls one checks it for null first.
     */
    private OnCurrentLayerChangeListener onCurrentLayerChangeListener;
    private OnConnectVideoEventListener onConnectVideoEventListener;
    private OnAddedLayerListener onAddedLayerListener;
    /**
     * Both keyframe listeners are handed to each ConnectLayer when it is created, so setting them
     * later does not reach clips that already exist.
     */
    private LayerWrapper.OnKeyFrameListener onKeyFrameListener;
    private LayerWrapper.OnPassKeyFrameListener onPassKeyFrameListener;
    private OnLoadVideoCacheListener onLoadVideoCacheListener;

    /**
     * Binds the manager to one player and reads its context; isQ is computed once here from
     * SDK_INT against API level Q.
     */
    public EditManager(LSOEditPlayer editPlayer) {
        this.editPlayer = editPlayer;
        context = editPlayer.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isQ = true;
        } else {
            isQ = false;
        }
    }

    /**
     * @param path 路径
     */
    private int addLSOEffectPreview(int position, String path, long startTime, long duration, boolean isContinuePreviewFrame) {
        // An empty path returns -2 and leaves the clip alone. Otherwise any pending MV preview is
        // removed first, so a clip effect preview and an MV preview are not pending together, and
        // the clip's own return code from setLsoEffect is passed back.
        if (!"".equals(path)) {
            cancelLSOMvEffect();
            return getConnectLayer(position).setLsoEffect(path, startTime, duration, isContinuePreviewFrame);
        }
        return -2;
    }


    /**
     * 连接视频结束后将原始图层添加到集合中进行管理
     *
     * @param layers 图层
     */
    private void addToConnectLayers(List layers, int position, List<String> path) {
        // statePosition collects the list indexes the new clips take, for example inserting two
        // clips at position 3 gives {3, 4}.
        int[] statePosition = new int[layers.size()];
        // onInsertVideo fires before the list changes, so the listener still sees the old order
        // and count.
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onInsertVideo(position);
        }
        for (int i = 0; i < layers.size(); i++) {
            // Each ConnectLayer is built with the index it takes in the list.
            ConnectLayer connectLayer = new ConnectLayer((LSOLayer) layers.get(i), i + position);
            connectLayer.setOnPassKeyFrameListener(onPassKeyFrameListener);
            connectLayer.setOnKeyFrameListener(onKeyFrameListener);
            connectLayer.setPath(path.get(i));
            // Inserting shifts later clips right: with five clips and two inserted at 3, the
            // former indexes 3 and 4 become 5 and 6.
            connectLayers.add(i + position, connectLayer);
            statePosition[i] = i + position;
        }
        // Renumbers only the shifted clips, starting just past the inserted block, so each
        // ConnectLayer's stored position again equals its list index.
        for (int j = position + layers.size(); j < connectLayers.size(); j++) {
            connectLayers.get(j).setPosition(j);
        }
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onAddVideo(statePosition);
        }
        // Total duration and thumbnail width are summed again over the grown list.
        updateInfo();
    }

    /**
     * 连接视频结束后将原始图层添加到集合中进行管理
     *
     * @param layers 图层
     */
    private void addToConnectLayers(List layers, List<String> path) {
        // Appends at the end; statePosition receives the final index of each new clip.
        int[] statePosition = new int[layers.size()];

        for (int i = 0; i < layers.size(); i++) {
            // The position given is the list size before this clip is added, which is the index it
            // takes: with two clips present, three new ones get 2, 3 and 4.
            ConnectLayer connectLayer = new ConnectLayer((LSOLayer) layers.get(i), connectLayers.size());
            connectLayer.setOnPassKeyFrameListener(onPassKeyFrameListener);
            connectLayer.setOnKeyFrameListener(onKeyFrameListener);
            connectLayer.setPath(path.get(i));
            connectLayers.add(connectLayer);
            statePosition[i] = connectLayers.size() - 1;
        }
        // Appending reports only onAddVideo; onInsertVideo is not called on this path.
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onAddVideo(statePosition);
        }
        updateInfo();
    }

    /**
     * 自动计算插入视频位置
     *
     * @param time 实际播放器中的时间
     * @return 索引位置
     */
    private int calculateInsertIndex(long time) {
        // At time zero with the first clip selected, insertion goes before everything.
        if (time == 0 && currentPosition == 0) {
            return 0;
        }
        //判断当前时间是否是动画的时间
        long startTransitionTime = 0;
        long endTransitionTime = 0;
        // For any clip after the first, the time is first made relative to the current clip,
        // adding back the overlap of the previous clip's transition.
        if (currentPosition >= 1) {
            endTransitionTime = getLayerByIndex(currentPosition - 1).getThumbnailDurationUs();
            // The overlap is the previous clip's thumbnail duration minus its transition start
            // value, and is used only when its magnitude is at most 3,000,000 µs (3 s); otherwise
            // it stays 0.
            if (getLayerByIndex(currentPosition - 1).getTransitionStartTimeOfComp() != 0) {
                long onTransition = endTransitionTime - getLayerByIndex(currentPosition - 1).getTransitionStartTimeOfComp();
                if (Math.abs(onTransition) <= 3000000) {
                    startTransitionTime = Math.abs(onTransition);
                }
            }
            // Subtracts every earlier clip's thumbnail duration; the overlap is added just before
            // the previous clip's duration is taken off.
            for (int i = 0; i < currentPosition; i++) {
                if ((currentPosition - 1) == i) {
                    time += startTransitionTime;
                }
                time -= getLayerByIndex(i).getThumbnailDurationUs();
            }
            // The new clips go after the current one when the relative time is past half of the
            // current clip plus overlap. E.g. lengths 4 s and 5 s, current 1, overlap 0.5 s: time
            // 6 s gives 6 + 0.5 − 4 = 2.5 s, not past 2.75 s, so index 1; time 7 s gives 3.5 s, so
            // index 2.
            if (time > (getLayerByIndex(currentPosition).getThumbnailDurationUs() + startTransitionTime) / 2) {
                return currentPosition + 1;
            } else {
                return currentPosition;
            }
        } else {
            // On the first clip the time is compared with half its own length: a 6 s clip sends
            // times up to 3 s to index 0 and later times to index 1.
            if (time > getLayerByIndex(currentPosition).getThumbnailDurationUs() / 2) {
                return currentPosition + 1;
            } else {
                return currentPosition;
            }
        }
    }

    /**
     * Walks the clips taking off each duration until the time falls inside one, e.g. durations 4 s
     * and 5 s map 4 s to 0 and 4.1 s to 1.
     */
    private int calculatePositionByTime(long time) {
        for (int i = 0; i < connectLayers.size(); i++) {
            if ((time - connectLayers.get(i).getDuration()) <= 0) {
                return i;
            }
            time = (time - connectLayers.get(i).getDuration());
        }
        // A time past the end maps to the last clip; with no clips this is -1.
        return connectLayers.size() - 1;
    }

    /**
     * Cursor and list of draft overlay indexes whose layers are added asynchronously ("pip" and
     * "effect"), filled by loadOverLayItem and walked by loadAsyncPlayerOperation.
     */
    private int asyncPlayerOperationIndex = 0;
    private List<Integer> asyncPlayerOperationIndexes = new ArrayList<>();

    /**
     * Cursor and list of draft clip indexes that must be reversed asynchronously, filled by
     * loadConcatItem and walked by loadAsyncOperation.
     */
    private int asyncOperationIndex = 0;
    private List<Integer> asyncOperationIndexes = new ArrayList<>();

    /**
     * 倒序视频需要通过异步方式解析
     */
    private void loadAsyncOperation(DraftBox draftBox, int index) {
        // While the cursor is inside the list, the listed clip is reversed, and the completion
        // callback advances the cursor and calls this method again, so reversals run one at a time
        // in list order.
        if (asyncOperationIndexes.size() != 0 && index < asyncOperationIndexes.size()) {
            int position = asyncOperationIndexes.get(index);
            DraftBoxConcatItem concatItem = draftBox.getConcatItems().get(position);
            // Every index in the list was added because its draft item is marked reversed.
            if (concatItem.isHasReverseOrder()) {
                reverseVideo(position, true, new OnReverseVideoProgressListener() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onCompleted(boolean isCompleted) {
                        if (onLoadVideoCacheListener != null) {
                            onLoadVideoCacheListener.onVideoReverse(position);
                        }
                        // The pre-increment stores the advanced cursor in the field before the
                        // recursive call, so field and argument stay equal.
                        loadAsyncOperation(draftBox, ++asyncOperationIndex);
                    }
                });
            }
        } else {
            // Past the end of the list: an empty list, or a cursor equal to its size, hands over
            // to the overlay chain; any other index returns without continuing.
            if (asyncOperationIndexes.size() != 0 && index != asyncOperationIndexes.size()) {
                return;
            }
            // The overlay chain starts only here, after the last reversal callback, so reversals
            // and picture-in-picture loading do not run at the same time.
            loadAsyncPlayerOperation(draftBox, asyncPlayerOperationIndex);
        }
    }

    /**
     * 添加画中画视频 通过异步方式解析
     */
    private void loadAsyncPlayerOperation(DraftBox draftBox, int index) {
        // Same chaining as loadAsyncOperation: each entry's completion advances the cursor and
        // recurses until the list is used up.
        if (asyncPlayerOperationIndexes.size() != 0 && index < asyncPlayerOperationIndexes.size()) {
            int position = asyncPlayerOperationIndexes.get(index);
            DraftBoxOverLayItem overLayItem = draftBox.getOverLayItems().get(position);
            // loadOverLayItem puts only "pip" and "effect" indexes in this list.
            switch (overLayItem.elementType) {
                case "pip":
                    if (!overLayItem.getPath().isEmpty()) {
                        try {
                            // The video is added at its saved start time; all saved settings are
                            // applied in the completion callback, because the layer exists only
                            // from then on.
                            addVideoLayerAsync(overLayItem.getPath(), overLayItem.getStartTimeUs(), new OnAddedLayerAsyncListener() {
                                @Override
                                public void onProgress(int progress, int current, int total) {

                                }

                                @Override
                                public void onAddComplete(List<TotalLayer> list) {
                                    // addVideoLayerAsync passes a one-element list, so the first
                                    // entry is the new layer, already in addedLayers.
                                    TotalLayer totalLayer = list.get(0);
                                    LSOLayer layer = totalLayer.getLsoLayer();
                                    //裁剪
                                    if (overLayItem.isHasCropped()) {
                                        // Crop values go on the TotalLayer as well as the player
                                        // layer so saveOverLayItem can write them back to the next
                                        // draft.
                                        totalLayer.setHasCropped(true);
                                        layer.setCropRectPercent(overLayItem.getCropLeft(), overLayItem.getCropTop(),
                                                overLayItem.getCropWidth(), overLayItem.getCropHeight());
                                        totalLayer.setCropLeft(overLayItem.getCropLeft());
                                        totalLayer.setCropTop(overLayItem.getCropTop());
                                        totalLayer.setCropWidth(overLayItem.getCropWidth());
                                        totalLayer.setCropHeight(overLayItem.getCropHeight());
                                    }
                                    //时长剪切
                                    totalLayer.setCutDuration(overLayItem.getStartTimeUs(), overLayItem.getCutEndTimeUs() - overLayItem.getCutStartTimeUs(),
                                            overLayItem.getCutStartTimeUs(), overLayItem.getCutEndTimeUs() - totalLayer.getDuration(), false);
                                    //滤镜
                                    layer.setFilter(EditIconManager.getInstance(context).getFilters().get(overLayItem.getFilterPosition()).getFilter());
                                    // Only the filter index is kept for the draft; on load it
                                    // picks the filter object from EditIconManager's list again.
                                    totalLayer.setFilterPosition(overLayItem.getFilterPosition());
                                    //调节
                                    layer.setBrightnessPercent2X(overLayItem.getBrightnessPercent2X());
                                    layer.setContrastFilterPercent2X(overLayItem.getContrastFilterPercent2X());
                                    layer.setSaturationFilterPercent2X(overLayItem.getSaturationFilterPercent2X());
                                    layer.setSharpFilterPercent2X(overLayItem.getSharpFilterPercent2X());
                                    layer.setWhiteBalanceFilterPercent2X(overLayItem.getWhiteBalanceFilterPercent2X());
                                    layer.setHueFilterPercent2X(overLayItem.getHueFilterPercent2X());
                                    layer.setExposurePercent2X(overLayItem.getExposurePercent2X());
                                    //透明度
                                    layer.setOpacityPercent(overLayItem.getOpacityPercent());
                                    //磨皮
                                    layer.setBeautyLevel(overLayItem.getBeauty());
                                    //音量
                                    layer.setAudioVolume(overLayItem.getVolume());
                                    //镜像
                                    layer.setLayerMirror(overLayItem.isHasHorizontalFlip(), overLayItem.isHasVerticalFlip());
                                    //旋转角度
                                    layer.setRotation(overLayItem.getRotate());
                                    //缩放比例
                                    layer.setScaledValue(overLayItem.getWidth(), overLayItem.getHeight());
                                    //设置位置
                                    layer.setCenterPositionInView(overLayItem.getCenterPosition().x, overLayItem.getCenterPosition().y);
                                    //入场动画
                                    if (overLayItem.getAnimationIn().getPathIndex() != 0) {
                                        // Animations are looked up again by their saved path
                                        // index; index 0 stands for no animation and is skipped.
                                        totalLayer.setLsoAnimationIn(EditIconManager.getAnimationIn(context, overLayItem.getAnimationIn().getPathIndex()), overLayItem.getAnimationIn().getPathIndex(), false);
                                    }
                                    //出场动画
                                    if (overLayItem.getAnimationOut().getPathIndex() != 0) {
                                        totalLayer.setLsoAnimationOut(EditIconManager.getAnimationOut(context, overLayItem.getAnimationOut().getPathIndex()), overLayItem.getAnimationOut().getPathIndex(), false);
                                    }
                                    //组合动画
                                    if (overLayItem.getAnimationGroups().size() != 0) {
                                        // Each saved group animation is restored at its own saved
                                        // start time.
                                        for (int i = 0; i < overLayItem.getAnimationGroups().size(); i++) {
                                            int type = overLayItem.getAnimationGroups().get(i).getPathIndex();
                                            totalLayer.setLsoAnimationGroup(EditIconManager.getAnimationGroup(context, type),
                                                    type, overLayItem.getAnimationGroups().get(i).getStartTimeOfUs(), false);
                                        }
                                    }
                                    // The listener hears of each restored picture-in-picture layer
                                    // before the chain moves to the next entry.
                                    if (onLoadVideoCacheListener != null) {
                                        onLoadVideoCacheListener.onAddedPIP(totalLayer);
                                    }
                                    loadAsyncPlayerOperation(draftBox, ++asyncPlayerOperationIndex);
                                }
                            });
                        } catch (Exception exception) {
                            // If starting the add throws, the error is printed and the chain still
                            // advances, so loading goes on with the next entry.
                            exception.printStackTrace();
                            loadAsyncPlayerOperation(draftBox, ++asyncPlayerOperationIndex);
                        }
                    }
                    break;
                case "effect":
                    try {

                        // An MV effect is rebuilt from its saved color and mask file pair, the
                        // same pair addLSOMvEffectPreview takes.
                        LSOAsset lsoAsset = new LSOAsset(overLayItem.getMvEffectColorPath(), overLayItem.getMvEffectMaskPath());
                        editPlayer.addVideoEffectAsync(lsoAsset, overLayItem.getStartTimeUs(), false, new OnAddAssetProgressListener() {
                            @Override
                            public void onAddAssetProgress(int progress, int current, int total) {

                            }

                            @Override
                            public void onAddAssetCompleted(List<LSOLayer> layers, boolean isVideoRender) {
                                if (layers == null) {
                                    return;
                                }
                                // The first returned layer is held in mvEffect, where
                                // addLSOMvEffectComplete expects it.
                                mvEffect = layers.get(0);
                                if (mvEffect == null) {
                                    return;
                                }
                                //特效单独传入
                                mvEffect.setStartTimeOfComp(overLayItem.getStartTimeUs());
                                // Start and length come from the draft, unlike the fixed 3 s a
                                // fresh preview gets.
                                mvEffect.setDisplayDurationUs(overLayItem.getDurationUs());
                                //暂存路径
                                mvColorPath = overLayItem.getMvEffectColorPath();
                                mvMaskPath = overLayItem.getMvEffectMaskPath();
                                // addLSOMvEffectComplete reads mvEffect and both cached paths, so
                                // they are set before this call; it moves the layer into
                                // addedLayers and clears all three.
                                addLSOMvEffectComplete();
                                loadAsyncPlayerOperation(draftBox, ++asyncPlayerOperationIndex);
                            }
                        });
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        loadAsyncPlayerOperation(draftBox, ++asyncPlayerOperationIndex);
                    }
                    break;
            }
        } else {
            // Same end test as loadAsyncOperation; reaching it fires onLoadCacheEnd after the last
            // queued entry, or straight away when nothing was queued.
            if (asyncPlayerOperationIndexes.size() != 0 && index != asyncPlayerOperationIndexes.size()) {
                return;
            }
            if (onLoadVideoCacheListener != null) {
                onLoadVideoCacheListener.onLoadCacheEnd();
            }
        }
    }

    /**
     * 加载同步的连接视频层信息
     *
     * @param draftBox
     */
    private void loadConcatItem(DraftBox draftBox) {
        // Draft items are paired with clips by index, so the player must already hold the joined
        // clips in draft order and the draft needs at least as many items as connectLayers has.
        for (int i = 0; i < connectLayers.size(); i++) {
            DraftBoxConcatItem concatItem = draftBox.getConcatItems().get(i);
            ConnectLayer connectLayer = connectLayers.get(i);
            LSOLayer layer = connectLayer.getLsoConcatVideoLayer();
            //裁剪
            if (concatItem.isHasCropped()) {
                // Crop goes to both the player layer and the ConnectLayer record that
                // saveConcatItem reads.
                layer.setCropRectPercent(concatItem.getCropLeft(), concatItem.getCropTop(),
                        concatItem.getCropWidth(), concatItem.getCropHeight());
                connectLayer.setHasCropped(true);
                connectLayer.setCropLeft(concatItem.getCropLeft());
                connectLayer.setCropTop(concatItem.getCropTop());
                connectLayer.setCropWidth(concatItem.getCropWidth());
                connectLayer.setCropHeight(concatItem.getCropHeight());
            }
            //绿幕
            if (concatItem.isHasGreenMatting()) {
                // Green matting is only switched on here; a false value in the draft does not
                // switch it off.
                layer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
            }
            //调节
            layer.setBrightnessPercent2X(concatItem.getBrightnessPercent2X());
            layer.setContrastFilterPercent2X(concatItem.getContrastFilterPercent2X());
            layer.setSaturationFilterPercent2X(concatItem.getSaturationFilterPercent2X());
            layer.setSharpFilterPercent2X(concatItem.getSharpFilterPercent2X());
            layer.setWhiteBalanceFilterPercent2X(concatItem.getWhiteBalanceFilterPercent2X());
            layer.setHueFilterPercent2X(concatItem.getHueFilterPercent2X());
            layer.setExposurePercent2X(concatItem.getExposurePercent2X());
            //不透明度
            layer.setOpacityPercent(concatItem.getOpacityPercent());
            //美颜
            layer.setBeautyLevel(concatItem.getBeauty());

            //音量
            layer.setAudioVolume(concatItem.getVolume());
            //旋转角度
            layer.setRotation(concatItem.getRotate());
            //缩放大小
            layer.setScaledValue(concatItem.getWidth(), concatItem.getHeight());
            //位置
            layer.setCenterPositionInView(concatItem.getCenterPosition().x, concatItem.getCenterPosition().y);
            //镜像
            layer.setLayerMirror(concatItem.isHasHorizontalFlip(), concatItem.isHasVerticalFlip());

            //滤镜
            layer.setFilter(EditIconManager.getInstance(context).getFilters().get(concatItem.getFilterPosition()).getFilter());
            // The filter index is stored on the ConnectLayer for saving; the filter object itself
            // comes from EditIconManager by that index.
            connectLayer.setFilterPosition(concatItem.getFilterPosition());
            //入场动画
            if (concatItem.getAnimationIn().getPathIndex() != 0) {
                // Index 0 means no entrance animation, so only non-zero indexes are looked up and
                // restored.
                connectLayer.setLsoAnimationIn(EditIconManager.getAnimationIn(context, concatItem.getAnimationIn().getPathIndex()), concatItem.getAnimationIn().getPathIndex(), false);
            }
            //出场动画
            if (concatItem.getAnimationOut().getPathIndex() != 0) {
                connectLayer.setLsoAnimationOut(EditIconManager.getAnimationOut(context, concatItem.getAnimationOut().getPathIndex()), concatItem.getAnimationOut().getPathIndex(), false);
            }

            //组合动画
            if (concatItem.getAnimationGroups().size() != 0) {
                // Each group animation is restored with its saved start time.
                for (int j = 0; j < concatItem.getAnimationGroups().size(); j++) {
                    int type = concatItem.getAnimationGroups().get(j).getPathIndex();
                    connectLayer.setLsoAnimationGroup(EditIconManager.getAnimationGroup(context, type), type, concatItem.getAnimationGroups().get(j).getStartTimeOfUs(), false);
                }
            }

            //背景
            if (!concatItem.getBackgroundBitmapPath().isEmpty()) {
                // An empty background path means none; only non-empty paths are applied.
                connectLayer.setBackgroundPath(concatItem.getBackgroundBitmapPath());
            }
            //模糊背景
            if (concatItem.getBackgroundVirtual() != 0) {
                // A blur level of 0 means no blurred background and is skipped.
                connectLayer.setBackgroundBlurLevel(concatItem.getBackgroundVirtual());
            }
            //背景颜色
            String color = concatItem.getBackgroundColor();
            // Only a string starting with '#' that is not exactly "#000000" is parsed, since black
            // is treated as no background; "#FF0000" is applied, while "", "red" or "#000000" is
            // skipped.
            if (color != null && !color.isEmpty() && color.charAt(0) == '#' && !"#000000".equals(color)) {
                if (!"".equals(concatItem.getBackgroundColor())) {
                    connectLayer.setBackgroundColor(Color.parseColor(concatItem.getBackgroundColor()));
                }
            }

            //倒序 异步操作
            if (concatItem.isHasReverseOrder()) {
                // Reversal is asynchronous, so the clip index is only queued here and handled
                // later by loadAsyncOperation.
                asyncOperationIndexes.add(i);
            }
            //转场效果
            if (concatItem.isHasTransition()) {
                // The transition file is found from the saved path: containing "basic" or "shade"
                // picks which EditIconManager lookup maps the saved index to a file; any other
                // path leaves it empty.
                int index = concatItem.getTransitionIndex();
                String path = "";
                if (concatItem.getTransitionPath().contains("basic")) {
                    path = EditIconManager.getBasicTransition(context, index);
                } else if (concatItem.getTransitionPath().contains("shade")) {
                    path = EditIconManager.getShadeTransition(context, index);
                }
                // The saved duration is passed back in the same form saveConcatItem wrote it.
                connectLayer.setTransition(index, path, concatItem.getTransitionDuration(), false);
                if (onLoadVideoCacheListener != null) {
                    // The listener is told which transition index was set on which clip and for
                    // how long.
                    onLoadVideoCacheListener.onSetTransition(index, i, concatItem.getTransitionDuration());
                }
            }
            //关键帧
            if (concatItem.getKeyFrameOperations() != null && concatItem.getKeyFrameOperations().size() != 0) {
                // Keyframes are replayed one by one with their saved time, position, opacity,
                // rotation and scale.
                List<RecordKeyFrameOperation> keyFrameOperations = concatItem.getKeyFrameOperations();
                for (int j = 0; j < keyFrameOperations.size(); j++) {
                    RecordKeyFrameOperation keyFrameOperation = keyFrameOperations.get(j);
                    connectLayer.setKeyFrame(keyFrameOperation.atTimeUs, keyFrameOperation.x, keyFrameOperation.y,
                            keyFrameOperation.opacity, keyFrameOperation.rotation,
                            keyFrameOperation.scaleWidth, keyFrameOperation.scaleHeight, false);
                }
            }
        }
    }

    /**
     * 加载叠加图层信息 字幕 贴纸 水印 音频 画中画 特效
     *
     * @param draftBox
     */
    private void loadOverLayItem(DraftBox draftBox) {
        // A draft with no overlays adds nothing, and the async player list stays as it was.
        if (draftBox.getOverLayItems().size() == 0) {
            return;
        }
        // Layers that can be added at once are added in draft order; "pip" and "effect" entries
        // are only queued by index for loadAsyncPlayerOperation.
        for (int i = 0; i < draftBox.getOverLayItems().size(); i++) {
            DraftBoxOverLayItem overLayItem = draftBox.getOverLayItems().get(i);
            // Entries without an element type, or with an empty one, are skipped.
            if (overLayItem.elementType == null) {
                continue;
            }
            if (!"".equalsIgnoreCase(overLayItem.elementType)) {
                switch (overLayItem.elementType) {
                    case "audio":
                        // Audio entries with an empty path are skipped.
                        if (!"".equalsIgnoreCase(overLayItem.getPath())) {
                            TotalLayer layer = null;
                            String musicName = "";
                            // Bundled music is copied again from the "music" asset folder using
                            // the text after "music". For example,
                            // ".../cache/bridatixBox/music/a.mp3" gives "/a.mp3". split takes a
                            // regular expression and cuts at every match, so [1] ends at a second
                            // "music" if the file name contains one.
                            if (overLayItem.getPath().contains("/cache/bridatixBox/music")) {
                                String[] split = overLayItem.getPath().split("music");
                                musicName = FileUtil.copyAssets(context, "music", split[1]);
                                layer = addAudioLayer(musicName, overLayItem.getStartTimeUs(),
                                        FileUtil.stringTranscode(overLayItem.getTextContent()));
                            } else if (overLayItem.getPath().contains("/cache/bridatixBox/sound")) {
                                // Sound effects are copied again from one of four asset folders,
                                // chosen by which cache prefix the path contains; the text after
                                // that prefix becomes the asset name, e.g. a path ending in
                                // sound_effect_voice/b.mp3 gives folder "sound_effect_voice" and
                                // "/b.mp3".
                                String folderName = "";
                                String musicPath = "";
                                if (overLayItem.getPath().contains("/cache/bridatixBox/sound_effect_cartoon")) {
                                    folderName = "sound_effect_cartoon";
                                    String[] type = overLayItem.getPath().split("/cache/bridatixBox/sound_effect_cartoon");
                                    musicPath = type[1];
                                } else if (overLayItem.getPath().contains("/cache/bridatixBox/sound_effect_musical")) {
                                    folderName = "sound_effect_musical";
                                    String[] type = overLayItem.getPath().split("/cache/bridatixBox/sound_effect_musical");
                                    musicPath = type[1];
                                } else if (overLayItem.getPath().contains("/cache/bridatixBox/sound_effect_spoof")) {
                                    folderName = "sound_effect_spoof";
                                    String[] type = overLayItem.getPath().split("/cache/bridatixBox/sound_effect_spoof");
                                    musicPath = type[1];
                                } else if (overLayItem.getPath().contains("/cache/bridatixBox/sound_effect_voice")) {
                                    folderName = "sound_effect_voice";
                                    String[] type = overLayItem.getPath().split("/cache/bridatixBox/sound_effect_voice");
                                    musicPath = type[1];
                                }
                                // If none of the four prefixes matched, folderName and musicPath
                                // are still empty strings when copyAssets is called.
                                musicName = FileUtil.copyAssets(context, folderName, musicPath);
                                layer = addAudioLayer(musicName, overLayItem.getStartTimeUs(),
                                        FileUtil.stringTranscode(overLayItem.getTextContent()));
                            } else {
                                // Files outside the bundled folders are used in place, and only
                                // when FileUtil.dirIfNotExist returns true for their path; ".wav"
                                // and other files go the same way.
                                if (overLayItem.getPath().contains(".wav")) {
                                    //如果不存在，添加失败，不存在
                                    musicName = overLayItem.getPath();
                                    if (FileUtil.dirIfNotExist(musicName)) {
                                        layer = addAudioLayer(overLayItem.getPath(), overLayItem.getStartTimeUs(),
                                                FileUtil.stringTranscode(overLayItem.getTextContent()));
                                    }
                                } else {
                                    String path = overLayItem.getPath();
                                    if (FileUtil.dirIfNotExist(path)) {
                                        layer = addAudioLayer(overLayItem.getPath(), overLayItem.getStartTimeUs(),
                                                FileUtil.stringTranscode(overLayItem.getTextContent()));
                                    }
                                }
                            }
                            // Saved cut range and volume replace the cut and volume addAudioLayer
                            // set; a null layer from any branch skips this.
                            if (layer != null) {
                                LSOAudioLayer audioLayer = layer.getLsoAudioLayer();
                                if (audioLayer != null) {
                                    audioLayer.setCutDurationUs(overLayItem.getCutStartTimeUs(), overLayItem.getCutEndTimeUs());
                                    audioLayer.setAudioVolume(overLayItem.getVolume());
                                }
                            }
                        }
                        break;
                    case "subtitle":
                        // Subtitles with empty text are skipped; the rest are drawn again to a
                        // bitmap by CustomText from the saved text and styling.
                        if (!"".equalsIgnoreCase(overLayItem.getTextContent())) {
                            CustomText customText = new CustomText();
                            customText.setContent(FileUtil.stringTranscode(overLayItem.getTextContent()));
                            customText.setTextColor(overLayItem.getTextColor());
                            customText.setTextAlpha(overLayItem.getTextTransparency());
                            customText.setBorderColor(overLayItem.getTextBorderColor());
                            customText.setBorderStrokeWidth(overLayItem.getTextBorderSize());
                            customText.setShadowColor(overLayItem.getTextShaderColor());
                            customText.setBackgroundColor(overLayItem.getTextBackgroundColor());
                            // Both the bitmap and its TextInfo come from the same CustomText, so
                            // the layer and its user object describe the same text.
                            Bitmap bitmap = customText.getTextBitmap();
                            TextInfo textInfo = customText.getTextInfo();
                            // isSelect is true so that addTextLayer also puts the layer in
                            // addedLayers when a listener is set.
                            TotalLayer textLayer = addTextLayer(bitmap, overLayItem.getStartTimeUs(),
                                    overLayItem.getDurationUs(), textInfo, true);
                            LSOLayer layer = textLayer.getLsoLayer();
                            // Saved rotation, position and scale are applied after adding and
                            // replace where the new bitmap layer was placed by default.
                            layer.setRotation(overLayItem.getRotate());
                            layer.setCenterPositionInView(overLayItem.getCenterPosition().x, overLayItem.getCenterPosition().y);
                            layer.setScaledValue(overLayItem.getWidth(), overLayItem.getHeight());
                        }
                        break;
                    case "water_mark":
                        if (!overLayItem.getPath().isEmpty()) {
                            // Watermarks are bitmap path layers; addBitmapLayer first scales them
                            // to fit 80% of the composition, and the saved size below replaces
                            // that.
                            TotalLayer layer = addBitmapLayer(overLayItem.getPath(), overLayItem.getStartTimeUs(),
                                    overLayItem.getDurationUs(), "water_mark",
                                    FileUtil.stringTranscode(overLayItem.getTextContent()));
                            // A failed add is logged and the entry skipped.
                            if (layer == null) {
                                Log.e(" loadVideoCache  ", " Loading cache video error :  water  mark  added fail  ");
                                break;
                            }
                            // Position, scale, rotation, mirroring and opacity are taken from the
                            // draft item.
                            LSOLayer waterMark = layer.getLsoLayer();
                            if (waterMark == null) {
                                Log.e(" loadVideoCache  ", " Loading cache video error :  water  mark  added fail  ");
                            }
                            //设置位置
                            waterMark.setCenterPositionInView(overLayItem.getCenterPosition().x, overLayItem.getCenterPosition().y);
                            //缩放比例
                            waterMark.setScaledValue(overLayItem.getWidth(), overLayItem.getHeight());
                            //旋转角度
                            waterMark.setRotation(overLayItem.getRotate());
                            //镜像
                            waterMark.setLayerMirror(overLayItem.isHasHorizontalFlip(), overLayItem.isHasVerticalFlip());
                            //透明度
                            waterMark.setOpacityPercent(overLayItem.getOpacityPercent());
                            //出入场
                            if (overLayItem.getAnimationIn().getPathIndex() != 0) {
                                // Saved entrance and exit animations are restored only for
                                // non-zero indexes.
                                layer.setLsoAnimationIn(EditIconManager.getAnimationIn(context, overLayItem.getAnimationIn().getPathIndex()), overLayItem.getAnimationIn().getPathIndex(), false);
                            }
                            if (overLayItem.getAnimationOut().getPathIndex() != 0) {
                                layer.setLsoAnimationOut(EditIconManager.getAnimationOut(context, overLayItem.getAnimationOut().getPathIndex()), overLayItem.getAnimationOut().getPathIndex(), false);
                            }
                            //组合动画
                            if (overLayItem.getAnimationGroups().size() != 0) {
                                for (int j = 0; j < overLayItem.getAnimationGroups().size(); j++) {
                                    int type = overLayItem.getAnimationGroups().get(j).getPathIndex();
                                    layer.setLsoAnimationGroup(EditIconManager.getAnimationGroup(context, type), type,
                                            overLayItem.getAnimationGroups().get(j).getStartTimeOfUs(), false);
                                }
                            }
                        }
                        break;
                    case "pip":
                        if (!"".equalsIgnoreCase(overLayItem.getPath())) {
                            // Picture-in-picture video is added asynchronously, so only its index
                            // is queued here.
                            asyncPlayerOperationIndexes.add(i);
                        }
                        break;
                    case "sticker":
                        TotalLayer pipLayer = null;
                        LSOLayer layer = null;
                        // A resource id other than -1 means a built-in bitmap sticker; otherwise a
                        // non-empty path is loaded as a GIF sticker with the localized sticker
                        // label as description.
                        if (overLayItem.getId() != -1) {
                            pipLayer = addBitmapLayer(overLayItem.getId(), overLayItem.getStartTimeUs(),
                                    overLayItem.getDurationUs(), "sticker", FileUtil.stringTranscode(overLayItem.getTextContent()));
                            if (pipLayer != null) {
                                layer = pipLayer.getLsoLayer();
                            }
                        } else if (!"".equalsIgnoreCase(overLayItem.getPath())) {
                            // The GIF is added at its saved start and duration; the resource
                            // overload covers built-in stickers.
                            pipLayer = addGifLayer(overLayItem.getPath(), overLayItem.getStartTimeUs(), overLayItem.getDurationUs(),
                                    "sticker", context.getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker));
                            if (pipLayer != null) {
                                layer = pipLayer.getLsoLayer();
                            }
                        }
                        // When neither branch produced a layer the entry is logged with its path
                        // and skipped.
                        if (layer == null) {
                            Log.e(" loadVideoCache  ", "  Loading cache video error :  sticker added fail    path = " + overLayItem.getPath());
                            break;
                        } else {
                            //位置
                            layer.setCenterPositionInView(overLayItem.getCenterPosition().x, overLayItem.getCenterPosition().y);
                            //尺寸
                            layer.setScaledValue(overLayItem.getWidth(), overLayItem.getHeight());
                            //角度
                            layer.setRotation(overLayItem.getRotate());
                            //镜像
                            layer.setLayerMirror(overLayItem.isHasHorizontalFlip(), overLayItem.isHasVerticalFlip());
                            //透明度
                            layer.setOpacityPercent(overLayItem.getOpacityPercent());
                        }
                        //入场动画
                        if (overLayItem.getAnimationIn().getPathIndex() != 0) {
                            // pipLayer is non-null here, because a null layer left the switch
                            // above and a layer is only set from a non-null pipLayer.
                            pipLayer.setLsoAnimationIn(EditIconManager.getAnimationIn(context, overLayItem.getAnimationIn().getPathIndex()), overLayItem.getAnimationIn().getPathIndex(), false);
                        }
                        //出场动画
                        if (overLayItem.getAnimationOut().getPathIndex() != 0) {
                            pipLayer.setLsoAnimationOut(EditIconManager.getAnimationOut(context, overLayItem.getAnimationOut().getPathIndex()), overLayItem.getAnimationOut().getPathIndex(), false);
                        }
                        //组合动画
                        if (overLayItem.getAnimationGroups().size() != 0) {
                            for (int j = 0; j < overLayItem.getAnimationGroups().size(); j++) {
                                int type = overLayItem.getAnimationGroups().get(j).getPathIndex();
                                pipLayer.setLsoAnimationGroup(EditIconManager.getAnimationGroup(context, type), type, overLayItem.getAnimationGroups().get(j).getStartTimeOfUs(), false);
                            }
                        }
                        break;
                    case "effect":
                        // MV effects are added asynchronously, so only the index is queued for
                        // loadAsyncPlayerOperation.
                        asyncPlayerOperationIndexes.add(i);
                        break;
                }
            }
        }

    }

    /**
     * 替换连接图层实际动作
     *
     * @param layer    最新连接图层对象
     * @param position 替换索引
     * @param path     替换视频路径
     */
    private void replaceConnectLayer(LSOLayer layer, int position, String path) {
        //上一个图层
        ConnectLayer oldConnectLayer = connectLayers.get(position);
        //新连接图层
        ConnectLayer lsoConnectLayer = new ConnectLayer(layer, position);
        //时间关键帧
        lsoConnectLayer.setOnPassKeyFrameListener(onPassKeyFrameListener);
        // The replacement is a fresh ConnectLayer at the same position, so only background blur,
        // color and image are carried over from the old record; filters, animations, crop and
        // keyframes start empty.
        lsoConnectLayer.setOnKeyFrameListener(onKeyFrameListener);
        lsoConnectLayer.setPath(path);
        //模糊
        if (oldConnectLayer.getBackgroundBlurLevel() != 0) {
            lsoConnectLayer.setBackgroundBlurLevel(oldConnectLayer.getBackgroundBlurLevel());
        }
        //颜色
        if (oldConnectLayer.getBackgroundColor() != "") {
            // The first character is tested for '#'; "#000000" in any letter case counts as no
            // color and is not carried over.
            int colorCode = oldConnectLayer.getBackgroundColor().charAt(0);
            if (colorCode == '#' && !"#000000".equalsIgnoreCase(oldConnectLayer.getBackgroundColor())) {
                lsoConnectLayer.setBackgroundColor(Color.parseColor(oldConnectLayer.getBackgroundColor()));
            }
        }
        //图片
        if (!"".equalsIgnoreCase(oldConnectLayer.getBackgroundPath())) {
            lsoConnectLayer.setBackgroundPath(oldConnectLayer.getBackgroundPath());
        }
        // set keeps the list size and order, so no other clip needs renumbering.
        connectLayers.set(position, lsoConnectLayer);
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onReplaceVideo(position);
        }
        // Totals are recomputed because the new clip's duration may differ from the old one.
        updateInfo();
    }

    /**
     * 保存连接视频图层操作记录
     *
     * @param connectLayer
     * @return
     */
    private DraftBoxConcatItem saveConcatItem(ConnectLayer connectLayer) {
        // Returns null for a null clip; saveAllOperation calls setOrder on each result directly.
        DraftBoxConcatItem concatItem = new DraftBoxConcatItem();
        if (connectLayer != null) {
            // Visual settings come from the player layer, while path, filter index, animations,
            // background and crop come from the ConnectLayer's own record.
            LSOLayer layer = connectLayer.getLsoConcatVideoLayer();
            //绿幕抠像
            concatItem.setHasGreenMatting(layer.isGreenMatting());
            //路径
            concatItem.setPath(connectLayer.getPath());
            //滤镜
            concatItem.setFilterPosition(connectLayer.getFilterPosition());
            //调节
            concatItem.setBrightnessPercent2X(layer.getBrightnessPercent2X());
            concatItem.setContrastFilterPercent2X(layer.getContrastFilterPercent2X());
            concatItem.setSaturationFilterPercent2X(layer.getSaturationFilterPercent2X());
            concatItem.setSharpFilterPercent2X(layer.getSharpFilterPercent2X());
            concatItem.setWhiteBalanceFilterPercent2X(layer.getWhiteBalanceFilterPercent2X());
            concatItem.setHueFilterPercent2X(layer.getHueFilterPercent2X());
            concatItem.setExposurePercent2X(layer.getExposurePercent2X());
            //不透明度
            concatItem.setOpacityPercent(layer.getOpacityPercent());
            //美颜
            concatItem.setBeauty(layer.getBeautyLevel());
            //音量
            concatItem.setVolume(layer.getAudioVolume());
            //动画
            //入场动画
            concatItem.setAnimationIn(connectLayer.getAnimationIn());
            //出场动画
            concatItem.setAnimationOut(connectLayer.getAnimationOut());
            //组合动画
            concatItem.setAnimationGroups(connectLayer.getAnimationGroups());
            //旋转角度
            concatItem.setRotate(layer.getRotation());
            //大小
            concatItem.setWidth(layer.getLayerWidth());
            concatItem.setHeight(layer.getLayerHeight());
            //位置
            concatItem.setCenterPosition(new PointF(layer.getCenterPositionInView().x, layer.getCenterPositionInView().y));
            //镜像
            concatItem.setHasHorizontalFlip(layer.isMirrorX());
            concatItem.setHasVerticalFlip(layer.isMirrorY());
            //时长
            concatItem.setCutStartTimeUs(connectLayer.getCutStarTimeUs());
            concatItem.setCutEndTimeUs(connectLayer.getCutEndTimeUs());
            //起始位置/时长
            concatItem.setStartTimeUs(layer.getStartTimeOfComp());
            concatItem.setDurationUs(layer.getDisplayDurationUs());
            //变速
            concatItem.setVariableSpeed(layer.getVideoSpeed());
            //反序
            concatItem.setHasReverseOrder(layer.isVideoReverse());
            // Background path, color string and blur level are saved as loadConcatItem expects to
            // read them.
            concatItem.setBackgroundBitmapPath(connectLayer.getBackgroundPath());
            concatItem.setBackgroundColor(connectLayer.getBackgroundColor());
            concatItem.setBackgroundVirtual(connectLayer.getBackgroundBlurLevel());

            // Both cut flags are saved so loadDraftBoxAsync can replay cut and speed in the
            // recorded order.
            concatItem.setHasDurationClip(connectLayer.isHasDurationClip());
            concatItem.setFirstDurationClip(connectLayer.isFirstDurationClip());

            //转场
            if (connectLayer.getTransitionPathIndex() != 0) {
                // Transition index 0 means none, and then no transition fields are written.
                concatItem.setTransitionIndex(connectLayer.getTransitionPathIndex());
                concatItem.setTransitionPath(connectLayer.getTransitionPath());
                // The saved duration is the clip duration minus the transition start, e.g. a 5 s
                // clip whose transition starts at 4.2 s saves 0.8 s.
                concatItem.setTransitionDuration(connectLayer.getDuration() - connectLayer.getLsoConcatVideoLayer().getTransitionStartTimeOfComp());
                concatItem.setHasTransition(true);
            }
            //关键帧
            List<RecordKeyFrameOperation> keyFrameOperations = new ArrayList<>();
            // Keyframes are saved as one record per coordinate point, with scale looked up at that
            // point's time.
            List<LSCoordinatePointLine.CoordinatePoint> coordinatePoints = connectLayer.lsCoordinatePointLine.getCoordinatePointList();
            if (coordinatePoints.size() != 0) {
                for (int i = 0; i < coordinatePoints.size(); i++) {
                    RecordKeyFrameOperation operation = new RecordKeyFrameOperation();
                    operation.setX(coordinatePoints.get(i).x);
                    operation.setY(coordinatePoints.get(i).y);
                    operation.setAtTimeUs(coordinatePoints.get(i).atTimeUs);
                    operation.setScaleWidth(connectLayer.lsScaleValueLine.getScaleWidth(coordinatePoints.get(i).atTimeUs));
                    operation.setScaleHeight(connectLayer.lsScaleValueLine.getScaleHeight(coordinatePoints.get(i).atTimeUs));
                    // Rotation and opacity are read by the same list index as the point, so those
                    // lists need at least as many entries as the point list.
                    operation.setRotation(connectLayer.lsRotationLine.getRotationValueList().get(i).rotation);
                    operation.setOpacity(connectLayer.lsOpacityLine.getOpacityValueList().get(i).opacity);
                    keyFrameOperations.add(operation);
                }
            }
            //裁剪
            if (connectLayer.isHasCropped()) {
                concatItem.setHasCropped(true);
                concatItem.setCropLeft(connectLayer.getCropLeft());
                concatItem.setCropTop(connectLayer.getCropTop());
                concatItem.setCropWidth(connectLayer.getCropWidth());
                concatItem.setCropHeight(connectLayer.getCropHeight());
            }
            // The keyframe list is set even when empty, so a saved clip never carries a null list
            // from here.
            concatItem.setKeyFrameOperations(keyFrameOperations);
            return concatItem;
        }
        return null;
    }

    /**
     * 图层操作记录 画中画视频 音乐 MV号特效
     *
     * @param draftBox
     * @param totalLayer
     * @return
     */
    private DraftBoxOverLayItem saveOverLayItem(DraftBox draftBox, TotalLayer totalLayer) {
        // Returns null for a null layer; the draftBox argument is not read.
        DraftBoxOverLayItem overLayItem = new DraftBoxOverLayItem();
        if (totalLayer == null) {
            return null;
        }
        // Each layer kind saves only the fields its loader reads back; a type not in the switch
        // returns an item with nothing set, which saveAllOperation still adds.
        switch (totalLayer.getType()) {
            case Constant.LAYER_TYPE_BITMAP:
                LSOLayer layer = totalLayer.getLsoLayer();
                // The element type in the draft is the layer's tag, which is how loadOverLayItem
                // chooses a branch, e.g. "sticker", "water_mark" or "subtitle".
                overLayItem.setElementType(layer.getTag());
                overLayItem.setId(totalLayer.getResId());
                overLayItem.setTextContent(totalLayer.getDescription());
                overLayItem.setPath(totalLayer.getPath());
                overLayItem.setAnimationIn(totalLayer.getAnimationIn());
                overLayItem.setAnimationOut(totalLayer.getAnimationOut());
                overLayItem.setAnimationGroups(totalLayer.getAnimationGroups());
                overLayItem.setOpacityPercent(layer.getOpacityPercent());
                overLayItem.setCenterPosition(new PointF(layer.getCenterPositionInView().x, layer.getCenterPositionInView().y));
                overLayItem.setWidth(layer.getLayerWidth());
                overLayItem.setHeight(layer.getLayerHeight());
                overLayItem.setRotate(layer.getRotation());
                overLayItem.setStartTimeUs(layer.getStartTimeOfComp());
                overLayItem.setDurationUs(layer.getDisplayDurationUs());
                overLayItem.setHasHorizontalFlip(layer.isMirrorX());
                overLayItem.setHasVerticalFlip(layer.isMirrorY());
                break;
            case Constant.LAYER_TYPE_TEXT:
                layer = totalLayer.getLsoLayer();
                overLayItem.setElementType(layer.getTag());
                overLayItem.setId(totalLayer.getResId());
                // Text layers carry their TextInfo as the layer's user object, set by
                // addTextLayer, and all text styling is read from it.
                TextInfo textInfo = (TextInfo) layer.getUserObject();
                overLayItem.setTextContent(textInfo.getContent());
                overLayItem.setTextColor(textInfo.getTextColor());
                overLayItem.setTextTransparency(textInfo.getTextAlpha());
                overLayItem.setTextShaderColor(textInfo.getShadowColor());
                overLayItem.setTextBorderColor(textInfo.getBorderColor());
                overLayItem.setTextBorderSize(textInfo.getBorderStrokeWidth());
                overLayItem.setTextBackgroundColor(textInfo.getBackgroundColor());
                overLayItem.setOpacityPercent(layer.getOpacityPercent());
                overLayItem.setCenterPosition(new PointF(layer.getCenterPositionInView().x, layer.getCenterPositionInView().y));
                overLayItem.setWidth(layer.getLayerWidth());
                overLayItem.setHeight(layer.getLayerHeight());
                overLayItem.setRotate(layer.getRotation());
                overLayItem.setStartTimeUs(layer.getStartTimeOfComp());
                overLayItem.setDurationUs(layer.getDisplayDurationUs());
                break;
            case Constant.LAYER_TYPE_AUDIO:
                LSOAudioLayer audioLayer = totalLayer.getLsoAudioLayer();
                // Audio tag is "audio", set by addAudioLayer, matching the loader's "audio"
                // branch.
                overLayItem.setElementType(audioLayer.getTag());
                overLayItem.setPath(totalLayer.getPath());
                overLayItem.setTextContent(totalLayer.getDescription());
                //音量
                overLayItem.setVolume(audioLayer.getAudioVolume());
                //投放时间/时长
                overLayItem.setStartTimeUs(audioLayer.getStartTimeOfComp());
                overLayItem.setDurationUs(audioLayer.getDisplayDurationUs());
                //时长剪切
                overLayItem.setCutStartTimeUs(audioLayer.getCutStartTimeUs());
                overLayItem.setCutEndTimeUs(audioLayer.getCutEndTimeUs());
                break;
            case Constant.LAYER_TYPE_EFFECT:
                // MV effects are saved by their color and mask paths from the separate influence
                // layer; clip effects by the effect's tag and path.
                if (totalLayer.isMvEffect()) {
                    LSOLayer influenceLayer = totalLayer.getInfluenceLayer();
                    overLayItem.setTextContent(totalLayer.getDescription());
                    overLayItem.setElementType(influenceLayer.getTag());
                    overLayItem.setMvEffectColorPath(totalLayer.getColorPath());
                    overLayItem.setMvEffectMaskPath(totalLayer.getMaskPath());
                } else {
                    overLayItem.setTextContent(totalLayer.getDescription());
                    LSOEffect effect = totalLayer.getLsoEffect();
                    overLayItem.setElementType(effect.getTag());
                    overLayItem.setPath(totalLayer.getPath());
                }
                //投放时间/时长
                overLayItem.setStartTimeUs(totalLayer.getStartTime());
                // Start and duration for both effect kinds come from the TotalLayer rather than a
                // player layer.
                overLayItem.setDurationUs(totalLayer.getDuration());
                break;
            case Constant.LAYER_TYPE_PIP:
                // Picture-in-picture saves the widest set: filter, all adjustments, beauty,
                // volume, mirroring, animations, geometry, cut range and crop.
                layer = totalLayer.getLsoLayer();
                overLayItem.setElementType(layer.getTag());
                //路径
                overLayItem.setPath(totalLayer.getPath());
                overLayItem.setTextContent(totalLayer.getDescription());
                //滤镜
                overLayItem.setFilterPosition(totalLayer.getFilterPosition());
                //调节
                overLayItem.setBrightnessPercent2X(layer.getBrightnessPercent2X());
                overLayItem.setContrastFilterPercent2X(layer.getContrastFilterPercent2X());
                overLayItem.setSaturationFilterPercent2X(layer.getSaturationFilterPercent2X());
                overLayItem.setSharpFilterPercent2X(layer.getSharpFilterPercent2X());
                overLayItem.setWhiteBalanceFilterPercent2X(layer.getWhiteBalanceFilterPercent2X());
                overLayItem.setHueFilterPercent2X(layer.getHueFilterPercent2X());
                overLayItem.setExposurePercent2X(layer.getExposurePercent2X());
                //不透明度
                overLayItem.setOpacityPercent(layer.getOpacityPercent());
                //美颜
                overLayItem.setBeauty(layer.getBeautyLevel());
                //音量
                overLayItem.setVolume(layer.getAudioVolume());
                //镜像
                overLayItem.setHasHorizontalFlip(layer.isMirrorX());
                overLayItem.setHasVerticalFlip(layer.isMirrorY());
                //动画
                overLayItem.setAnimationIn(totalLayer.getAnimationIn());
                overLayItem.setAnimationOut(totalLayer.getAnimationOut());
                overLayItem.setAnimationGroups(totalLayer.getAnimationGroups());
                overLayItem.setOpacityPercent(layer.getOpacityPercent());
                overLayItem.setCenterPosition(new PointF(layer.getCenterPositionInView().x, layer.getCenterPositionInView().y));
                overLayItem.setWidth(layer.getLayerWidth());
                overLayItem.setHeight(layer.getLayerHeight());
                overLayItem.setRotate(layer.getRotation());
                overLayItem.setStartTimeUs(layer.getStartTimeOfComp());
                overLayItem.setDurationUs(layer.getDisplayDurationUs());
                //剪切
                overLayItem.setCutStartTimeUs(layer.getCutStartTimeUs());
                overLayItem.setCutEndTimeUs(layer.getCutEndTimeUs());
                //裁剪
                if (totalLayer.isHasCropped()) {
                    // Crop fields are written only when the layer was cropped, as the loader reads
                    // them only under the same flag.
                    overLayItem.setHasCropped(true);
                    overLayItem.setCropLeft(totalLayer.getCropLeft());
                    overLayItem.setCropTop(totalLayer.getCropTop());
                    overLayItem.setCropWidth(totalLayer.getCropWidth());
                    overLayItem.setCropHeight(totalLayer.getCropHeight());
                }
                break;
        }
        return overLayItem;
    }

    /**
     * 添加一个音频图层 加入到音频轨中
     *
     * @param audioPath    音频路径
     * @param startTimeUs  在合成中的播放位置
     * @param textContent  简介，标题
     * @return TotalLayer 如果失败,返回null
     */
    public TotalLayer addAudioLayer(String audioPath, long startTimeUs, String textContent) {
        // Returns null when the player cannot add the file.
        LSOAudioLayer audioLayer = editPlayer.addAudioLayer(audioPath, startTimeUs);
        if (audioLayer == null) {
            return null;
        }
        // The audio is cut to whichever is shorter, its own length or the time left after
        // startTimeUs: a 60 s track added at 50 s in a 70 s project is cut to 0–20 s.
        audioLayer.setCutDurationUs(0, Math.min(editPlayer.getDurationUs() - startTimeUs, audioLayer.getDisplayDurationUs()));
        audioLayer.setTag("audio");
        TotalLayer totalLayer = new TotalLayer(audioLayer, audioPath);
        totalLayer.setDescription(textContent);
        if (onAddedLayerListener != null) {
            // Here the listener runs before the layer enters addedLayers; the bitmap and GIF paths
            // add first and notify after.
            onAddedLayerListener.onAddLayer(totalLayer, "audio");
        }
        addedLayers.add(totalLayer);
        return totalLayer;
    }

    /**
     * 添加一个音频图层 加入到音频轨中
     * 默认添加到编辑预览的当前时间
     *
     * @param audioPath   音频路径
     * @param textContent 简介 标题
     * @return TotalLayer 如果失败,返回null
     */
    public TotalLayer addAudioLayer(String audioPath, String textContent) {
        // Places the audio at the current playhead.
        return addAudioLayer(audioPath, editPlayer.getCurrentTimeUs(), textContent);
    }

    /**
     * 添加一个静态图图层 从本地的图片(位图)
     *
     * @param resourceId  图片资源的id
     * @param startTimeUs 投放时间
     * @param durationUs  显示时长
     * @param textContent 简介，标题
     * @return 添加的图层 失败返回null
     */
    public TotalLayer addBitmapLayer(int resourceId, long startTimeUs, long durationUs, String tag, String textContent) {
        // The bitmap is decoded from app resources; its pixel size drives the default scale below.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        LSOLayer layer = editPlayer.addBitmapLayer(bitmap, startTimeUs);
        if (layer == null) {
            return null;
        }
        // The layer's length is set from durationUs, which the overloads derive from the playhead.
        layer.setDisplayDurationUs(durationUs);
        layer.setTag(tag);
        // Subtitles keep their bitmap size; other bitmaps are scaled to half the composition width
        // with aspect kept, e.g. 200x100 in a 1080-wide composition becomes 540x270.
        if (!"subtitle".equals(tag)) {
            EditSize size = stickerScaleSize(new EditSize(bitmap.getWidth(), bitmap.getHeight()), editPlayer.getCompWidth() / 2);
            layer.setScaledValue(size.width, size.height);
        }
        // The index given is addedLayers' size, the position this layer takes when appended; later
        // deletions do not renumber it.
        TotalLayer totalLayer = new TotalLayer(layer, Constant.LAYER_TYPE_BITMAP, addedLayers.size());
        totalLayer.setDescription(textContent);
        totalLayer.setResId(resourceId);
        addedLayers.add(totalLayer);
        if (onAddedLayerListener != null) {
            onAddedLayerListener.onAddLayer(totalLayer, tag);
        }
        return totalLayer;
    }

    /**
     * 添加一个静态图图层 从本地的图片(位图)
     * 默认添加的时间是当前: 时长以3S为准
     * 如果最后不足3S,则显示时长等于当前时间到显示完毕
     *
     * @param resourceId  图片资源的id
     * @param textContent 简介，标题
     * @return 添加的图层 失败返回null
     */
    public TotalLayer addBitmapLayer(int resourceId, String tag, String textContent) {
        // -1 marks no resource and returns null.
        if (resourceId == -1) {
            return null;
        }
        long durationUs;
        long currentTimeUs = editPlayer.getCurrentTimeUs();
        // With more than 3 s left after the playhead the layer lasts 3 s; with more than 0.1 s up
        // to 3 s left it runs to the end, e.g. total 10 s and playhead 8.5 s give 1.5 s.
        if (mTotalDurationUs - currentTimeUs > 3000000) {
            durationUs = 3000000;
        } else if (mTotalDurationUs - currentTimeUs <= 3000000 && mTotalDurationUs - currentTimeUs > 100000) {
            durationUs = mTotalDurationUs - currentTimeUs;
        } else {
            // Otherwise the start is pulled back to 0.1 s before the end and the layer lasts 0.1
            // s, e.g. playhead 9.95 s of 10 s starts at 9.9 s.
            currentTimeUs = mTotalDurationUs - 100000;
            durationUs = 100000;
        }
        return addBitmapLayer(resourceId, currentTimeUs, durationUs, tag, textContent);
    }

    /**
     * 添加一个静态图图层 从图片路径
     *
     * @param bmPath      图片路径
     * @param tag         图层类型标识符
     * @param startTimeUs 投放时间
     * @param durationUs  显示时长
     * @param textContent 简介，标题
     * @return 添加的图层 失败返回null
     */
    public TotalLayer addBitmapLayer(String bmPath, long startTimeUs, long durationUs, String tag, String textContent) {
        LSOLayer layer = null;
        // A player error is printed and turned into a null return.
        try {
            layer = editPlayer.addBitmapLayer(bmPath, startTimeUs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (layer == null) {
            return null;
        }
        // Scaled to fit 80% of the composition with its aspect kept; see pipScaleSize.
        EditSize size = pipScaleSize(new EditSize(editPlayer.getCompWidth(), editPlayer.getCompHeight()), new EditSize(layer.getLayerWidth(), layer.getLayerHeight()));
        layer.setScaledValue(size.width, size.height);
        layer.setDisplayDurationUs(durationUs);
        layer.setTag(tag);
        TotalLayer totalLayer = new TotalLayer(layer, Constant.LAYER_TYPE_BITMAP, addedLayers.size());
        totalLayer.setDescription(textContent);
        totalLayer.setPath(bmPath);
        addedLayers.add(totalLayer);
        if (onAddedLayerListener != null) {
            onAddedLayerListener.onAddLayer(totalLayer, tag);
        }
        return totalLayer;

    }

    /**
     * 添加一个静态图图层 从本地的图片(位图)
     * 默认添加的时间是当前: 时长以3S为准
     * 如果最后不足3S,则显示时长等于当前时间到显示完毕
     *
     * @param bmPath      图片路径
     * @param tag         图层类型   相当于图层分组
     * @param textContent 简介，标题
     * @return 添加的图层 失败返回null
     */
    public TotalLayer addBitmapLayer(String bmPath, String tag, String textContent) {
        // An empty path returns null before the player is touched.
        if ("".equalsIgnoreCase(bmPath)) {
            return null;
        }
        long durationUs;
        long currentTimeUs = editPlayer.getCurrentTimeUs();
        // Same placement rule as the resource overload: 3 s, or to the end when more than 0.1 s
        // remain, else 0.1 s ending at the end.
        if (mTotalDurationUs - currentTimeUs > 3000000) {
            durationUs = 3000000;
        } else if (mTotalDurationUs - currentTimeUs <= 3000000 && mTotalDurationUs - currentTimeUs > 100000) {
            durationUs = mTotalDurationUs - currentTimeUs;
        } else {
            currentTimeUs = mTotalDurationUs - 100000;
            durationUs = 100000;
        }
        return addBitmapLayer(bmPath, currentTimeUs, durationUs, tag, textContent);
    }

    /**
     * 添加一个动态图片图层 从路径
     * 默认添加的时间是当前: 时长以3S为准
     * 如果最后不足3S,则显示时长等于当前时间到显示完毕
     *
     * @param gifPath     GIF图片路径
     * @param tag         图层类型  相当于图层分组
     * @param textContent 简介，标题
     * @return 添加的图层 失败返回null
     */
    public TotalLayer addGIFLayer(String gifPath, String tag, String textContent) {
        long durationUs;
        long currentTimeUs = editPlayer.getCurrentTimeUs();
        // Same rule as for bitmaps except the middle band needs more than 0.2 s left, e.g. with
        // 0.15 s left the layer starts 0.1 s before the end and lasts 0.1 s.
        if (mTotalDurationUs - currentTimeUs > 3000000) {
            durationUs = 3000000;
        } else if (mTotalDurationUs - currentTimeUs <= 3000000 && mTotalDurationUs - currentTimeUs > 200000) {
            durationUs = mTotalDurationUs - currentTimeUs;
        } else {
            currentTimeUs = mTotalDurationUs - 100000;
            durationUs = 100000;
        }
        return addGifLayer(gifPath, currentTimeUs, durationUs, tag, textContent);
    }

    /**
     * 添加一个动态图片图层 从路径
     *
     * @param gifPath     GIF图片路径
     * @param startTimeUs 投放时间
     * @param durationUs  显示时长
     * @param tag         图层类型  相当于图层分组
     * @param textContent 简介，标题
     * @return 添加的图层 失败返回null
     */
    public TotalLayer addGifLayer(String gifPath, long startTimeUs, long durationUs, String tag, String textContent) {
        LSOLayer layer = null;
        LSOAsset asset = null;
        try {
            // Any failure while building the asset or adding it is printed, and null is returned
            // below.
            asset = new LSOAsset(gifPath);
            layer = editPlayer.addGifLayer(asset, startTimeUs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (layer == null) {
            return null;
        }
        layer.setDisplayDurationUs(durationUs);
        layer.setTag(tag);
        if (!"subtitle".equals(tag)) {
            // Non-subtitle GIFs are fitted to half the composition width by half of
            // editPlayer.getHeight(), keeping the GIF's aspect; see scaleSizeToReferenceSize.
            EditSize size = scaleSizeToReferenceSize(new EditSize(asset.getWidth(), asset.getHeight()), new EditSize(editPlayer.getCompWidth() / 2f, editPlayer.getHeight() / 2f));
            layer.setScaledValue(size.width, size.height);
        }
        TotalLayer totalLayer = new TotalLayer(layer, Constant.LAYER_TYPE_BITMAP, addedLayers.size());
        totalLayer.setDescription(textContent);
        totalLayer.setPath(gifPath);
        addedLayers.add(totalLayer);
        if (onAddedLayerListener != null) {
            onAddedLayerListener.onAddLayer(totalLayer, tag);
        }
        return totalLayer;
    }

    /**
     * 添加特效完毕，将缓存对象转移
     */
    public void addLSOEffectComplete() {
        // Commits the pending preview effect of the currently selected clip.
        addLSOEffectComplete(currentPosition);
    }

    /**
     * 添加特效完毕，将缓存对象转移
     */
    public void addLSOEffectComplete(int index) {
        // Acts only when the clip has a pending preview effect; it becomes a TotalLayer tied to
        // that clip's player layer, tagged "effect" as saveOverLayItem expects.
        if (getConnectLayer(index).getTempLsoEffect() != null) {
            LSOEffect effect = getConnectLayer(index).getTempLsoEffect();
            effect.setTag("effect");
            TotalLayer totalLayer = new TotalLayer(effect, getConnectLayer(index).getLsoConcatVideoLayer());
            totalLayer.setDescription(context.getResources().getString(R.string.vision_dialog_SpecialEffectsDialog_title));
            totalLayer.setPath(getConnectLayer(index).getTempEffectPath());
            if (onAddedLayerListener != null) {
                onAddedLayerListener.onAddLayer(totalLayer, "effect");
            }
            addedLayers.add(totalLayer);
            // The clip is told through completeAddEffect once the effect is tracked in
            // addedLayers.
            getConnectLayer(index).completeAddEffect();
        }
    }

    /**
     * 添加LSOMediaEffect --- 一个视频特效对象到当前视频
     */
    public int addLSOEffectPreview(String path, boolean isContinuePreviewFrame) {
        // Previews on the current clip at the playhead with duration 0; the result is the clip's
        // return code, or -2 for an empty path.
        return addLSOEffectPreview(currentPosition, path, editPlayer.getCurrentTimeUs(), 0, isContinuePreviewFrame);
    }

    /**
     * MV称特效添加完成后调用 将其转移至指定集合
     */
    public void addLSOMvEffectComplete() {
        // Nothing happens without a pending MV effect.
        if (this.mvEffect != null) {
            mvEffect.setTag("effect");
            // Touch is turned off so the effect layer cannot be picked in the preview.
            mvEffect.setTouchEnable(false);
            TotalLayer mvEffectLayer = new TotalLayer(mvEffect);
            mvEffectLayer.setDescription("特效");
            mvEffectLayer.setColorPath(mvColorPath);
            mvEffectLayer.setMaskPath(mvMaskPath);
            //通知添加成功
            if (onAddedLayerListener != null) {
                onAddedLayerListener.onAddLayer(mvEffectLayer, "effect");
            }
            addedLayers.add(mvEffectLayer);
            // Clearing the cache and mvEffect means cancelLSOMvEffect will no longer remove this
            // committed effect.
            mvColorPath = "";
            mvMaskPath = "";
            mvEffect = null;
        }
    }

    /**
     * 添加Mv称特效预览
     *
     * @param mvColorPath  Mv特效彩色文件路径
     * @param mvMaskPath   Mv特效黑白文件路径
     * @param startTimeUs  开始时间
     * @param listener     添加回调
     */
    public void addLSOMvEffectPreview(String mvColorPath, String mvMaskPath, long startTimeUs, final OnAddedMvLayerProgressListener listener) {
        // Both paths must be non-empty; the current clip's pending effect and any pending MV
        // preview are removed before the new one is requested.
        if (!"".equalsIgnoreCase(mvColorPath) && !"".equalsIgnoreCase(mvMaskPath)) {
            cancelLSOEffect();
            cancelLSOMvEffect();
            try {
                // Asset creation or the add call may throw; the error is printed and nothing is
                // cached.
                final LSOAsset lsoAsset = new LSOAsset(mvColorPath, mvMaskPath);
                editPlayer.addVideoEffectAsync(lsoAsset, startTimeUs, true, new OnAddAssetProgressListener() {
                    @Override
                    public void onAddAssetProgress(int progress, int current, int total) {
                        if (listener != null) {
                            listener.onProgress(progress, current, total);
                        }
                    }

                    @Override
                    public void onAddAssetCompleted(List<LSOLayer> layers, boolean isVideoRender) {
                        // The first returned layer becomes the pending preview with a fixed 3 s
                        // display; the paths are cached only once the add has completed.
                        mvEffect = layers.get(0);
                        mvEffect.setDisplayDurationUs(3000000);
                        EditManager.this.mvColorPath = mvColorPath;
                        EditManager.this.mvMaskPath = mvMaskPath;
                        if (listener != null) {
                            listener.onComplete(layers);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加一个文字图层到指定时间
     *
     * @param bitmap      文字图片
     * @param startTimeUs 投放时间
     * @param durationUs  显示时长
     * @param textInfo    自定义文字信息对象
     * @param isSelect    添加是否选中
     * @return 添加的图层 失败返回null
     */
    public TotalLayer addTextLayer(Bitmap bitmap, long startTimeUs, long durationUs, TextInfo textInfo, boolean isSelect) {
        // Text is added as a bitmap layer; null from the player returns null.
        LSOLayer layer = editPlayer.addBitmapLayer(bitmap, startTimeUs);
        if (layer == null) {
            return null;
        }
        layer.setDisplayDurationUs(durationUs);
        layer.setTag("subtitle");
        // TextInfo is kept as the layer's user object so saveOverLayItem can read the styling
        // back.
        layer.setUserObject(textInfo);
        TotalLayer totalLayer = new TotalLayer(layer, Constant.LAYER_TYPE_TEXT, addedLayers.size());
        totalLayer.setDescription(textInfo.getContent());
        // The layer joins addedLayers only when a listener is set and isSelect is true; otherwise
        // it is returned untracked, so saving, finding, locking and deleting do not see it.
        if (onAddedLayerListener != null && isSelect) {
            addedLayers.add(totalLayer);
            onAddedLayerListener.onAddLayer(totalLayer, "subtitle");
        }
        return totalLayer;
    }

    /**
     * 添加一个文字图层 当前时间
     * 默认添加的时间是当前: 时长以3S为准
     * 如果最后不足3S,则显示时长等于当前时间到显示完毕
     *
     * @param bitmap   文字图片
     * @param textInfo 自定义文字信息对象
     * @param isSelect 若isSelect为true 则默认为选中
     * @return 添加的图层 失败返回null
     */
    public TotalLayer addTextLayer(Bitmap bitmap, TextInfo textInfo, boolean isSelect) {
        // A null bitmap returns null.
        if (bitmap == null) {
            return null;
        }
        long durationUs;
        long currentTimeUs = editPlayer.getCurrentTimeUs();
        // Same placement as addGIFLayer: 3 s, or to the end when more than 0.2 s remain, else 0.1
        // s ending at the end.
        if (mTotalDurationUs - currentTimeUs > 3000000) {
            durationUs = 3000000;
        } else if (mTotalDurationUs - currentTimeUs <= 3000000 && mTotalDurationUs - currentTimeUs > 200000) {
            durationUs = mTotalDurationUs - currentTimeUs;
        } else {
            currentTimeUs = mTotalDurationUs - 100000;
            durationUs = 100000;
        }
        return addTextLayer(bitmap, currentTimeUs, durationUs, textInfo, isSelect);
    }

    /**
     * 添加视频图层异步
     */
    public void addVideoLayerAsync(final String path, long startTime, final OnAddedLayerAsyncListener onAddedLayerAsyncListener) throws Exception {
        // An empty path throws at once; otherwise the result arrives only through the listener.
        if (path.isEmpty()) {
            throw new Exception(" resource path is null ");
        }
        // Asset creation may throw, and the exception reaches the caller.
        final LSOAsset lsoAsset = new LSOAsset(path);
        editPlayer.addAssetAsync(lsoAsset, startTime, new OnAddAssetProgressListener() {
            @Override
            public void onAddAssetProgress(int progress, int current, int total) {
                if (onAddedLayerAsyncListener != null) {
                    onAddedLayerAsyncListener.onProgress(progress, current, total);
                }
            }

            @Override
            public void onAddAssetCompleted(List<LSOLayer> layers, boolean isVideoRender) {
                List<TotalLayer> listLayers = new ArrayList<>();

                // Only the first returned layer is used, scaled to fit 80% of the composition.
                LSOLayer layer = layers.get(0);
                EditSize size = pipScaleSize(new EditSize(EditManager.this.editPlayer.getCompWidth(), EditManager.this.editPlayer.getCompHeight()), new EditSize(layer.getLayerWidth(), layer.getLayerHeight()));
                layer.setScaledValue(size.width, size.height);
                // The layer is cut to the shorter of its own length and the time from the playhead
                // to the end; the playhead is read when the add completes, not when it was
                // requested.
                layer.setCutDurationUs(0, Math.min(EditManager.this.editPlayer.getDurationUs() - EditManager.this.editPlayer.getCurrentTimeUs(), layer.getDisplayDurationUs()));
                layer.setTag("pip");

                // The index argument is the position this layer takes in addedLayers.
                TotalLayer totalLayer = new TotalLayer(layer, Constant.LAYER_TYPE_PIP, path, addedLayers.size());
                totalLayer.setDescription("画中画");
                totalLayer.setPath(path);
                listLayers.add(totalLayer);
                // The layer is in addedLayers before the listener runs, so the draft loader's
                // callback finds it already tracked.
                addedLayers.add(totalLayer);
                if (onAddedLayerAsyncListener != null) {
                    onAddedLayerAsyncListener.onAddComplete(listLayers);
                }
            }
        });
    }

    /**
     * 拖动进度到下一个位置 更新当前位置
     *
     * @param currentTime 当前时间 累加
     */
    public void autoChangeCurrentPosition(long currentTime) {
        // With one clip the position is forced to 0 and no change is reported.
        if (connectLayers.size() == 1) {
            currentPosition = 0;
            return;
        }
        // Clip lengths are taken off until the time falls inside clip i (remainder 0 or less),
        // e.g. lengths 4 s and 5 s and time 6 s give 2 s, then -3 s, so i is 1.
        for (int i = 0; i < connectLayers.size(); i++) {
            currentTime = currentTime - getLayerByIndex(i).getThumbnailDurationUs();
            if (currentTime > 0) {
                continue;
            }
            if (currentPosition != i) {
                // When the time lies within clip i's last transition-duration, the change is held
                // back, e.g. a 5 s clip with a 1 s transition and a remainder of -0.5 s keeps the
                // old position.
                if (getConnectLayer(i).getTransitionDurationUs() != 0 && currentTime + getConnectLayer(i).getTransitionDurationUs() > 0) {
                    return;
                }
                if (onCurrentLayerChangeListener != null) {
                    // Reports old index first, then new, with the touch flag false, the reverse
                    // argument order from checkLayer.
                    onCurrentLayerChangeListener.onCurrentLayerChange(currentPosition, i, false);
                }
                currentPosition = i;
            }
            break;
        }
    }

    /**
     * 计算播放时间对应视频相对时间
     *
     * @return 返回真实时间
     */
    public long calculateRelativeTime(long currentTime) {
        long relativeTime = currentTime;
        // Takes off the lengths of the clips before the current one to turn a timeline time into a
        // time inside that clip, e.g. lengths 4 s and 5 s, current 2, time 10 s give 1 s.
        if (currentPosition >= 1) {
            for (int i = 0; i < currentPosition; i++) {
                long time = relativeTime - getLayerByIndex(i).getThumbnailDurationUs();
                // If the time already falls inside an earlier clip, the partial remainder is
                // returned as is, e.g. time 3 s with current 2 returns 3 s.
                if (time < 0) {
                    return relativeTime;
                }
                relativeTime = relativeTime - getLayerByIndex(i).getThumbnailDurationUs();
            }
        }
        return relativeTime;
    }

    /**
     * 取消当前视频特效
     */
    public void cancelLSOEffect() {
        // Only the current clip's pending preview effect is removed; committed effects in
        // addedLayers stay.
        if (getCurrentConnectLayer().getTempLsoEffect() != null) {
            getCurrentConnectLayer().removeEffect();
        }
    }

    /**
     * 取消MV特效
     */
    public void cancelLSOMvEffect() {
        //MV特效
        if (this.mvEffect != null) {
            // Removes only a pending preview; after addLSOMvEffectComplete mvEffect is null and
            // this does nothing.
            editPlayer.removeLayerAsync(mvEffect);
            mvEffect = null;
            mvColorPath = "";
            mvMaskPath = "";
        }
    }

    /**
     * 取消所有静音
     */
    public void cancelMute() {
        // setMute must have run first. Both arrays are indexed by list position: layers added
        // since are left as they are, but layers removed in between restore volumes to the wrong
        // entries.
        for (int i = 0; i < connectLayers.size() && i < volume.length; i++) {
            // Clip volumes are restored by list index from the array setMute filled.
            connectLayers.get(i).getLsoConcatVideoLayer().setAudioVolume(volume[i]);
        }
        // Only audio entries are restored; other slots of layerVolume are not read.
        for (int i = 0; i < addedLayers.size() && i < layerVolume.length; i++) {
            if (addedLayers.get(i).getType() == Constant.LAYER_TYPE_AUDIO) {
                addedLayers.get(i).getLsoAudioLayer().setAudioVolume(layerVolume[i]);
            }
        }
    }

    /**
     * 取消除当前选中图层外所有背景
     */
    public void cancelOtherVideoBackground() {
        // Every clip except the current one gets a black player background, no bitmap and blur 0,
        // and its ConnectLayer's cancelBackground is called; resumeVideoBackground calls
        // resumeBackground on every clip.
        for (int i = 0; i < connectLayers.size(); i++) {
            if (i != currentPosition) {
                connectLayers.get(i).getLsoConcatVideoLayer().setBackGroundColor(Color.BLACK);
                connectLayers.get(i).getLsoConcatVideoLayer().setBackGroundBitmap(null);
                connectLayers.get(i).setBackgroundBlurLevel(0);
                // cancelBackground on the record runs after the player layer is reset.
                connectLayers.get(i).cancelBackground();
            }
        }
    }

    /**
     * 取消所有视频背景
     */
    public void cancelVideoBackground() {
        // Same reset as cancelOtherVideoBackground, applied to every clip including the current
        // one.
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).getLsoConcatVideoLayer().setBackGroundColor(Color.BLACK);
            connectLayers.get(i).getLsoConcatVideoLayer().setBackGroundBitmap(null);
            connectLayers.get(i).setBackgroundBlurLevel(0);
            connectLayers.get(i).cancelBackground();
        }
    }

    /**
     * 选中某一图层
     */
    public void checkLayer(int position) {
        // Everything is deselected first, so at most one clip ends up selected.
        unselectedAllLayer();
        // -1 or an out-of-range index leaves nothing selected and currentPosition unchanged.
        if (position != -1 && position < connectLayers.size()) {
            getLayerByIndex(position).setSelected(true);
            if (currentPosition != position && onCurrentLayerChangeListener != null) {
                // The tapped position goes first: onCheckedAutoScroll scrolls into the clip given
                // first.
                onCurrentLayerChangeListener.onCurrentLayerChange(position, currentPosition, true);
            }
            currentPosition = position;
        }
    }

    /**
     * 清除视频资源
     */
    public void clean() {
        // Lists and player are nulled after clearing; most other methods then throw
        // NullPointerException, so the manager must not be used afterwards.
        if (connectLayers != null) {
            connectLayers.clear();
            connectLayers = null;
        }
        if (addedLayers != null) {
            addedLayers.clear();
            addedLayers = null;
        }
        if (editPlayer != null) {
            // cancel() is called on the player before the reference is dropped.
            editPlayer.cancel();
            editPlayer = null;
        }
    }

    /**
     * 连接视频图层
     *
     * @param mediaBeanList        视频路径列表集合
     * @param onConnectVideoListener 回调监听
     */
    public void connectLayer(List<MediaBean> mediaBeanList, final OnConnectVideoListener onConnectVideoListener) throws Exception {
        // A null or empty list throws. Paths are copied first so each returned layer can be paired
        // with its source path by index.
        if (mediaBeanList != null && mediaBeanList.size() != 0) {
            final List<String> path = new ArrayList<>();
            for (MediaBean media : mediaBeanList) {
                path.add(media.path);
            }
            // With no clips yet, the player's prepared concat assets are taken and appended; the
            // media list supplies only the paths on this path.
            if (connectLayers.size() == 0) {
                editPlayer.prepareConcatAssets(new OnAddAssetProgressListener() {
                    @Override
                    public void onAddAssetProgress(int progress, int current, int total) {
                        if (onConnectVideoListener != null) {
                            onConnectVideoListener.onProgress(progress, current, total);
                        }
                    }

                    @Override
                    public void onAddAssetCompleted(List<LSOLayer> layers, boolean isVideoRender) {
                        // The clips are in connectLayers before onComplete runs.
                        addToConnectLayers(layers, path);
                        if (onConnectVideoListener != null) {
                            onConnectVideoListener.onComplete(layers);
                        }
                    }
                });
            } else {
                // Later additions are wrapped as assets and inserted at the playhead.
                List<LSOAsset> lsoAssets = new ArrayList<>();
                for (MediaBean media : mediaBeanList) {
                    LSOAsset asset = new LSOAsset(media.path);
                    lsoAssets.add(asset);
                }
                // The player is given the playhead time; the list index is worked out separately
                // when the insert completes.
                editPlayer.insertConcatAssetWithTime(lsoAssets, editPlayer.getCurrentTimeUs(), new OnAddAssetProgressListener() {
                    @Override
                    public void onAddAssetProgress(int progress, int current, int total) {
                        if (onConnectVideoListener != null) {
                            onConnectVideoListener.onProgress(progress, current, total);
                        }
                    }

                    @Override
                    public void onAddAssetCompleted(List<LSOLayer> layers, boolean isVideoRender) {
                        // The list index comes from the playhead when the insert completes,
                        // through calculateInsertIndex.
                        int position = calculateInsertIndex(editPlayer.getCurrentTimeUs());
                        if (position < 0) {
                            return;
                        }
                        // An index at or past the end appends; any other index inserts there and
                        // shifts later clips.
                        if (position >= connectLayers.size()) {
                            addToConnectLayers(layers, path);
                        } else {
                            addToConnectLayers(layers, position, path);
                        }
                        if (onConnectVideoListener != null) {
                            onConnectVideoListener.onComplete(layers);
                        }
                    }
                });
            }
        } else {
            throw new Exception("resource path is null");
        }
    }

    /**
     * 剪切当前图层
     *
     * @param atTimeUs    新的起始位置
     * @param cutStartUs  裁切起点 相对于原始视频时长
     * @param cutDuration 新视频时长
     */
    public void cutoffLayerDuration(long atTimeUs, long cutStartUs, long cutDuration) {
        // Cuts the currently selected clip.
        cutoffLayerDuration(getCurrentConnectLayer(), atTimeUs, cutStartUs, cutDuration);
    }

    /**
     * 剪切指定图层
     *
     * @param connectLayer 图层
     * @param atTimeUs     新的起始位置
     * @param cutStartUs   裁切起点 相对于原始视频时长
     * @param newDurationUs    新视频时长
     */
    public void cutoffLayerDuration(ConnectLayer connectLayer, long atTimeUs, long cutStartUs, long newDurationUs) {
        // isCutoffVideo is set once and not cleared by any method here.
        if (!isCutoffVideo) {
            isCutoffVideo = true;
        }
        // The three values are handed to ConnectLayer.cutoffDurationTimeUs in this order.
        connectLayer.cutoffDurationTimeUs(atTimeUs, cutStartUs, newDurationUs);
        // Every keyframe on the clip is deleted after the cut.
        connectLayer.deleteAllKeyFrame();
    }

    /**
     * 删除添加图层
     */
    public boolean deleteAddedLayer(TotalLayer totalLayer) {
        // A null layer returns false.
        if (totalLayer == null) {
            return false;
        }
        // Entries are matched by type first, then by identity of the underlying player object; the
        // first match is removed and true returned.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == totalLayer.getType()) {
                switch (totalLayer.getType()) {
                    case Constant.LAYER_TYPE_BITMAP:
                    case Constant.LAYER_TYPE_PIP:
                    case Constant.LAYER_TYPE_TEXT:
                        // Bitmap, picture-in-picture and text layers are removed from the player
                        // asynchronously, then from the list.
                        if (addedLayers.get(i).getLsoLayer() == totalLayer.getLsoLayer()) {
                            editPlayer.removeLayerAsync(addedLayers.get(i).getLsoLayer());
                            TotalLayer deletedLayer = addedLayers.remove(i);
                            // Only picture-in-picture and bitmap layers release their media-picker
                            // selection by path.
                            if (totalLayer.getType() == Constant.LAYER_TYPE_PIP || totalLayer.getType() == Constant.LAYER_TYPE_BITMAP)
                                LocalMediaLoader.getInstance(editPlayer.getContext().getApplicationContext()).cancelSelected(totalLayer.getPath());
                            if (onAddedLayerListener != null) {
                                onAddedLayerListener.onDeleteAddedLayer(deletedLayer);
                            }
                            return true;
                        }
                        break;
                    case Constant.LAYER_TYPE_AUDIO:
                        if (addedLayers.get(i).getLsoAudioLayer() == totalLayer.getLsoAudioLayer()) {
                            editPlayer.removeAudioLayerAsync(addedLayers.get(i).getLsoAudioLayer());
                            TotalLayer deletedLayer = addedLayers.remove(i);
                            if (onAddedLayerListener != null) {
                                onAddedLayerListener.onDeleteAddedLayer(deletedLayer);
                            }
                            return true;
                        }
                        break;
                    case Constant.LAYER_TYPE_EFFECT:
                        //若删除的是MV称特效
                        if (addedLayers.get(i).isMvEffect() && totalLayer.isMvEffect()
                                && addedLayers.get(i).getInfluenceLayer() == totalLayer.getInfluenceLayer()) {
                            // An MV effect is its own layer in the player and is removed as such.
                            editPlayer.removeLayerAsync(addedLayers.get(i).getInfluenceLayer());
                        } else {
                            if (!addedLayers.get(i).isMvEffect() && !totalLayer.isMvEffect()
                                    && addedLayers.get(i).getLsoEffect() == totalLayer.getLsoEffect()) {
                                // A clip effect is detached from the clip layer it was added to.
                                addedLayers.get(i).getInfluenceLayer().removeEffect(addedLayers.get(i).getLsoEffect());
                            } else {
                                // Different effect kinds or objects leave the switch and the
                                // search goes on.
                                break;
                            }
                        }
                        TotalLayer deletedLayer = addedLayers.remove(i);
                        if (onAddedLayerListener != null) {
                            onAddedLayerListener.onDeleteAddedLayer(deletedLayer);
                        }
                        return true;
                    // A matching type outside the handled kinds ends the search with false.
                    default:
                        return false;
                }
            }

        }
        // false when no tracked layer matched.
        return false;
    }

    /**
     * 删除视图图层
     *
     * @param lsoLayer LSOLayer 图层
     */
    public boolean deleteAddedLayer(LSOLayer lsoLayer) {
        // Only bitmap, text and picture-in-picture layers can be found this way.
        TotalLayer totalLayer = findAddedLSOLayer(lsoLayer);
        if (totalLayer != null) {
            return deleteAddedLayer(totalLayer);
        }
        return false;
    }

    /**
     * 删除指定索引的图层
     *
     * @param index 索引值
     * @return 删除的索引
     */
    public int deleteConnectLayer(int index) {
        // index must be within range. The clip's media path is unselected in the picker first.
        LocalMediaLoader.getInstance(editPlayer.getContext().getApplicationContext()).cancelSelected(connectLayers.get(index).getPath());
        // Cancels the transition on the clip before the deleted one, or on the first clip itself
        // when index is 0.
        if (index - 1 >= 0) {
            getLayerByIndex(index - 1).cancelTransition();
        } else {
            getLayerByIndex(index).cancelTransition();
        }
        // Removed from the player asynchronously, then from the list at once.
        editPlayer.removeLayerAsync(connectLayers.get(index).getLsoConcatVideoLayer());
        connectLayers.remove(index);
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onDeleteVideo(index);
        }
        // All remaining clips are renumbered so each stored position matches its list index.
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).setPosition(i);
        }
        // The index passed in is returned unchanged.
        return index;
    }

    /**
     * 删除当前图层
     */
    public int deleteCurrentLayer() {
        // Deletes the clip at currentPosition.
        return deleteConnectLayer(currentPosition);
    }

    /**
     * 查找添加的音频图层
     *
     * @param lsoAudioLayer LSOAudioLayer 添加的音频图层
     * @return TotalLayer 音频图层 如果找到则返回图层,反则返回空
     */
    public TotalLayer findAddedLSOAudio(LSOAudioLayer lsoAudioLayer) {
        // Compared by identity with each tracked audio layer.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == Constant.LAYER_TYPE_AUDIO) {
                if (addedLayers.get(i).getLsoAudioLayer() == lsoAudioLayer) {
                    return addedLayers.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 查找添加的特效图层
     *
     * @param lsoEffect LSOEffect 特效文件
     * @return TotalLayer 特效图层 如果找到则返回图层,反则返回空
     */
    public TotalLayer findAddedLSOEffect(LSOEffect lsoEffect) {
        // Compared by identity with each tracked effect's LSOEffect.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == Constant.LAYER_TYPE_EFFECT) {
                if (addedLayers.get(i).getLsoEffect() == lsoEffect) {
                    return addedLayers.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 查找添加的视图图层
     *
     * @param lsoLayer LSOLayer 添加的视图图层
     * @return TotalLayer 视图图层 如果找到则返回图层,反则返回空
     */
    public TotalLayer findAddedLSOLayer(LSOLayer lsoLayer) {
        for (int i = 0; i < addedLayers.size(); i++) {
            // Only bitmap, text and picture-in-picture entries have a view layer to compare.
            if (addedLayers.get(i).getType() == Constant.LAYER_TYPE_BITMAP || addedLayers.get(i).getType() == Constant.LAYER_TYPE_TEXT || addedLayers.get(i).getType() == Constant.LAYER_TYPE_PIP) {
                if (addedLayers.get(i).getLsoLayer() == lsoLayer) {
                    return addedLayers.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 查找添加的视图图层在集合中的索引位置
     *
     * @param lsoLayer LSOLayer 添加的视图图层
     * @return 视图图层在集合中的位置 如果没找到则返回-1
     */
    public int findAddedLSOLayerPosition(LSOLayer lsoLayer) {
        // Returns the index of the tracked wrapper for lsoLayer, or -1.
        for (int i = 0; i < addedLayers.size(); i++) {
            // An unknown layer makes findAddedLSOLayer return null, which matches no entry, so -1.
            if (addedLayers.get(i) == findAddedLSOLayer(lsoLayer)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找连接视频图层在集合中的索引位置
     *
     * @param lsoLayer 图层
     * @return 连接图层的索引 如果没找到则返回-1
     */
    public int findConnectLSOLayer(LSOLayer lsoLayer) {
        // Compared by identity with each clip's player layer.
        for (int i = 0; i < connectLayers.size(); i++) {
            if (getLayerByIndex(i) == lsoLayer) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找时间关键帧
     *
     * @param currentTimeUs 时间
     */
    public void findKeyFrame(long currentTimeUs) {
        // The timeline time is turned into a time inside the current clip, the same form
        // setKeyFrameAuto and setKeyFrameManual store.
        if (getCurrentConnectLayer() != null && getCurrentConnectLayer().isHasKeyFrame()) {
            long time = calculateRelativeTime(currentTimeUs);
            getCurrentConnectLayer().findKeyFrame(time);
        }
    }

    /**
     * 查找添加图层在集合中的索引位置
     *
     * @param totalLayer 添加的图层
     * @return 图层在集合中的位置 如果没找到则返回-1
     */
    public int findTotalLayerPosition(TotalLayer totalLayer) {
        // Compared by identity, so an equal but different wrapper is not found.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i) == totalLayer) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取添加成功的集合
     */
    public List<TotalLayer> getAddedLayers() {
        // The live list is returned; callers' changes affect saving, finding and deleting.
        return addedLayers;
    }

    /**
     * 获得所有视频的开始时间
     */
    public List<Integer> getAllVideoStartTime() {
        // null when there are no clips.
        if (connectLayers == null || connectLayers.size() == 0) {
            return null;
        }
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < connectLayers.size(); i++) {
            // Start times are whole seconds, truncated, e.g. 4,999,999 µs gives 4.
            int startTime = (int) (connectLayers.get(i).getStartTimeUs() / 1000 / 1000);
            integers.add(startTime);
        }
        return integers;
    }

    /**
     * 获取指定图层
     */
    public ConnectLayer getConnectLayer(int index) {
        // An out-of-range index returns null.
        if (index >= 0 && index < connectLayers.size()) {
            return connectLayers.get(index);
        }
        return null;
    }

    /**
     * 获取连接视频动画总和
     */
    public int getConnectLayerAnimationCount() {
        // Sums the sizes of every clip's animation group list; a null list field gives 0.
        int animationCount = 0;
        if (connectLayers == null) {
            return animationCount;
        }
        for (int i = 0; i < connectLayers.size(); i++) {
            animationCount = animationCount + connectLayers.get(i).getLsoAnimationGroup().size();
        }
        return animationCount;
    }

    /**
     * 获取所有的连接图层
     */
    public List<ConnectLayer> getConnectLayers() {
        return connectLayers;
    }

    /**
     * 获取当前选中的连接图层
     */
    public ConnectLayer getCurrentConnectLayer() {
        // null when currentPosition is outside the list.
        if (currentPosition >= 0 && currentPosition < connectLayers.size())
            return connectLayers.get(currentPosition);
        else
            return null;
    }

    /**
     * 获取当前选中的视图图层
     *
     * @return LSOLayer 返回空则代表没有选中的图层
     */
    public LSOLayer getCurrentLayer() {
        // Same range rule as getCurrentConnectLayer, returning the player layer.
        if (currentPosition >= 0 && currentPosition < connectLayers.size())
            return connectLayers.get(currentPosition).getLsoConcatVideoLayer();
        else
            return null;
    }

    /**
     * 获取当前选中图层下标
     */
    public int getCurrentPosition() {
        // May be out of range after deletions or setCurrentPosition.
        return currentPosition;
    }

    /**
     * 获取剪切后时长（微秒为单位）
     */
    public long getCutDurationUs() {
        // -1 only when currentPosition is -1.
        if (currentPosition != -1) {
            long cutDuration = 0;
            for (int i = 0; i < connectLayers.size(); i++) {
                // Adds each clip's cut end minus cut start, e.g. clips cut to 0–4 s and 1–3 s give
                // 6 s.
                cutDuration = cutDuration + (connectLayers.get(i).getLsoConcatVideoLayer().getCutEndTimeUs() - connectLayers.get(i).getLsoConcatVideoLayer().getCutStartTimeUs());
            }
            return cutDuration;
        }
        return -1;
    }

    /**
     * 获取指定下标图层
     *
     * @param index 索引值
     */
    public LSOLayer getLayerByIndex(int index) {
        // An out-of-range index returns null.
        if (index >= 0 && index < connectLayers.size()) {
            return connectLayers.get(index).getLsoConcatVideoLayer();
        }
        return null;
    }


    /**
     * 获取视频总时长
     *
     * @return 微秒为单位
     */
    public long getTotalDurationUs() {
        // The value updateInfo last summed.
        return mTotalDurationUs;
    }

    /**
     * Only this method is synchronized; the chained callbacks it starts finish after it returns.
     */
    public synchronized void loadDraftBoxAsync(DraftBox mDraftBox, OnLoadVideoCacheListener onLoadVideoCacheListener) {
        // Nothing happens without a draft, a player or clips in the draft.
        if (mDraftBox == null || editPlayer == null || mDraftBox.getConcatItems().size() == 0) {
            return;
        }
        this.onLoadVideoCacheListener = onLoadVideoCacheListener;
        // Clips are paired by index with connectLayers, which must already hold the joined clips
        // in draft order.
        for (int i = 0; i < mDraftBox.getConcatItems().size(); i++) {
            DraftBoxConcatItem concatItem = mDraftBox.getConcatItems().get(i);
            ConnectLayer connectLayer = connectLayers.get(i);
            //变速
            if (concatItem.getVariableSpeed() != 1) {
                // setVideoSpeed marks a cut clip as cut-first, which saveConcatItem records in the
                // draft.
                if (concatItem.isFirstDurationClip()) {
                    //时长剪辑
                    if (concatItem.isHasDurationClip()) {
                        cutoffLayerDuration(connectLayer, concatItem.getCutStartTimeUs(), concatItem.getCutEndTimeUs(), concatItem.getDurationUs());
                        if (onLoadVideoCacheListener != null) {
                            // The listener gets the cut end minus the clip's original length, e.g.
                            // cut end 8 s of a 10 s clip gives -2 s.
                            onLoadVideoCacheListener.onCutoffVideo(i, concatItem.getCutStartTimeUs(), concatItem.getCutEndTimeUs() - getConnectLayer(i).getLsoConcatVideoLayer().getOriginalDurationUs());
                        }
                        // The flag is set again so a later save keeps the same order.
                        connectLayer.setFirstDurationClip(true);
                    }
                    //设置倍速
                    setVideoSpeed(i, concatItem.getVariableSpeed());
                } else {
                    //设置倍速
                    setVideoSpeed(i, concatItem.getVariableSpeed());
                    //时长剪辑
                    if (concatItem.isHasDurationClip()) {
                        cutoffLayerDuration(connectLayer, concatItem.getCutStartTimeUs(), concatItem.getCutEndTimeUs(), concatItem.getDurationUs());
                        if (onLoadVideoCacheListener != null) {
                            onLoadVideoCacheListener.onCutoffVideo(i, concatItem.getCutStartTimeUs(), concatItem.getCutEndTimeUs() - getConnectLayer(i).getLsoConcatVideoLayer().getOriginalDurationUs());
                        }
                    }
                }
            } else {
                //当前为标准速度 时长剪辑
                if (concatItem.isHasDurationClip()) {
                    cutoffLayerDuration(connectLayer, concatItem.getCutStartTimeUs(), concatItem.getCutEndTimeUs(), concatItem.getDurationUs());
                    if (onLoadVideoCacheListener != null) {
                        onLoadVideoCacheListener.onCutoffVideo(i, concatItem.getCutStartTimeUs(), concatItem.getCutEndTimeUs() - getConnectLayer(i).getLsoConcatVideoLayer().getOriginalDurationUs());
                    }
                    connectLayer.setFirstDurationClip(true);
                }
            }
        }

        // Clip settings come first, then overlays added at once, then the async chain: reversals,
        // then picture-in-picture and MV effects, ending with onLoadCacheEnd.
        loadConcatItem(mDraftBox);
        loadOverLayItem(mDraftBox);
        loadAsyncOperation(mDraftBox, asyncOperationIndex);
    }

    /**
     * 加载文本信息
     *
     * @param layer    图层
     * @param textInfo 对象
     */
    public void loadTextInfo(LSOLayer layer, TextInfo textInfo) {
        // A null layer does nothing.
        if (layer == null) {
            return;
        }
        // Size is the text rectangle times the conversion ratios, e.g. a 200-wide rectangle at
        // ratio 1.5 gives width 300.
        layer.setScaledValue(textInfo.getTextRectf().width() * textInfo.getConversionWidthRatio(), textInfo.getTextRectf().height() * textInfo.getConversionHeightRatio());
        // Position is the rectangle's center, scaled by the same ratios.
        layer.setPosition(textInfo.getTextRectf().centerX() * textInfo.getConversionWidthRatio(), textInfo.getTextRectf().centerY() * textInfo.getConversionHeightRatio());
        layer.setRotation(textInfo.getTotalAngle());
        layer.setUserObject(textInfo);
    }

    /**
     * 锁定所有图层不能被选中
     */
    public void lockAllLayer() {
        // Audio and effect entries have no view layer and are skipped.
        for (int i = 0; i < connectLayers.size(); i++) {
            getLayerByIndex(i).setTouchEnable(false);
        }
        // Only bitmap, text and picture-in-picture entries are locked.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == Constant.LAYER_TYPE_BITMAP || addedLayers.get(i).getType() == Constant.LAYER_TYPE_TEXT || addedLayers.get(i).getType() == Constant.LAYER_TYPE_PIP) {
                addedLayers.get(i).getLsoLayer().setTouchEnable(false);
            }
        }
    }

    /**
     * 画中画默认大小，按父视图的80%等比缩放
     *
     * @param parentSize 父视图原始大小
     * @param layerSize  子图层原始大小
     * @return EditSize 预览中画中缩放大小
     */
    public EditSize pipScaleSize(EditSize parentSize, EditSize layerSize) {
        // Fits the layer into 80% of the parent, keeping its aspect.
        EditSize editSize = new EditSize(0, 0);
        // A layer relatively taller than the parent is limited by height.
        if (parentSize.ratio > layerSize.ratio) {
            editSize.height = parentSize.height * 0.8f;
            editSize.width = layerSize.width * (editSize.height / layerSize.height);
        } else if (parentSize.ratio < layerSize.ratio) {
            editSize.width = parentSize.width * 0.8f;
            editSize.height = layerSize.height * (editSize.width / layerSize.width);
        } else {
            // Equal ratios take 80% of each parent side.
            editSize.width = parentSize.width * 0.8f;
            editSize.height = parentSize.height * 0.8f;
        }
        return editSize;
    }

    /**
     * 清除所有时间关键帧
     */
    public void removeAllKeyFrame() {
        // Deletes every keyframe on every clip.
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).deleteAllKeyFrame();
        }
    }

    /**
     * 删除所有图层入场出场、组合动画
     */
    public void removeAllLayerAnimationGroup() {
        // Clears animations on each player layer and each ConnectLayer's animation group list.
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).getLsoConcatVideoLayer().removeAllAnimationList();
            if (connectLayers.get(i).getLsoAnimationGroup() != null) {
                connectLayers.get(i).getLsoAnimationGroup().clear();
            }
        }
    }

    /**
     * 删除时间关键帧
     */
    public void removeKeyFrame(int index) {
        // Acts only when the current clip has keyframes and isInKeyFrame reports the playhead on
        // one.
        if (getCurrentConnectLayer() != null && getCurrentConnectLayer().isHasKeyFrame() && getCurrentConnectLayer().isInKeyFrame()) {
            getCurrentConnectLayer().removeKeyFrame(index);
        }
    }

    /**
     * 删除对应位置视频的转场效果
     *
     * @param index 删除索引位置
     */
    public void removeTransition(int index) {
        // Out-of-range indexes are ignored; the transition is cancelled on the player layer.
        if (index >= 0 && index < connectLayers.size()) {
            LSOLayer layer = connectLayers.get(index).getLsoConcatVideoLayer();
            layer.cancelTransition();
        }
    }

    /**
     * 删除指定视频的所有关键帧
     */
    public void removeVideoAllKeyFrame(int index) {
        // Acts only on the clip at index, and only when it has keyframes.
        for (int i = 0; i < connectLayers.size(); i++) {
            if (connectLayers.get(i).isHasKeyFrame() && i == index) {
                connectLayers.get(i).deleteAllKeyFrame();
            }
        }
    }

    /**
     * @param mediaBean            替换视频图层路径
     * @param onConnectVideoListener
     */
    public void replaceVideoLayer(final MediaBean mediaBean, final OnConnectVideoListener onConnectVideoListener) throws Exception {
        // null throws at once.
        if (mediaBean == null) {
            throw new Exception(" resource path is null ");
        }
        LSOAsset asset = null;
        // Only media types starting with "video" or "image" are accepted.
        if (mediaBean.type.startsWith("video")) {
            asset = new LSOAsset(mediaBean.path);
        } else if (mediaBean.type.startsWith("image")) {
            asset = new LSOAsset(mediaBean.path);
        }
        // Any other type throws before the player is touched.
        if (asset == null) {
            throw new Exception(" resource error ");
        }
        // The old clip's path is unselected in the picker first; a failure is only logged.
        if (!LocalMediaLoader.getInstance(editPlayer.getContext().getApplicationContext()).cancelSelected(getCurrentConnectLayer().getPath()))
            Log.e("Error ---------------", " 取消选中状态失败  ");
        //替换图层
        editPlayer.replaceConcatLayerAsync(asset, getCurrentLayer(), new OnAddAssetProgressListener() {
            @Override
            public void onAddAssetProgress(int progress, int current, int total) {
                if (onConnectVideoListener != null) {
                    onConnectVideoListener.onProgress(progress, current, total);
                }
            }

            @Override
            public void onAddAssetCompleted(List<LSOLayer> layers, boolean isVideoRender) {
                // Replaces at currentPosition as read when the add completes.
                replaceConnectLayer(layers.get(0), currentPosition, mediaBean.path);
                if (onConnectVideoListener != null) {
                    onConnectVideoListener.onComplete(layers);
                }
            }
        });
    }

    /**
     * 重置图层背景
     */
    public void resumeVideoBackground() {
        // Calls resumeBackground on every clip.
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).resumeBackground();
        }
    }

    /**
     * 设置当前视频是否反序异步
     *
     * @param index      当前开启反序的视频索引
     * @param reverse    开启反序 true 关 false
     * @param onReverseVideoProgressListener 回调监听
     */
    public void reverseVideo(int index, boolean reverse, final OnReverseVideoProgressListener onReverseVideoProgressListener) {
        // The player's progress and completion are forwarded unchanged; getConnectLayer must not
        // return null for index.
        getConnectLayer(index).getLsoConcatVideoLayer().setVideoReverseAsync(reverse, new OnVideoReverseListener() {
            @Override
            public void reverseProgress(int progress) {

                if (onReverseVideoProgressListener != null) {
                    onReverseVideoProgressListener.onProgress(progress);
                }
            }

            @Override
            public void onCompleted(boolean b) {

                if (onReverseVideoProgressListener != null) {
                    onReverseVideoProgressListener.onCompleted(b);
                }
            }
        });
    }

    /**
     * 设置当前视频是否反序异步
     *
     * @param reverse      开启反序 true 关 false
     * @param onReverseVideoProgressListener 回调监听
     */
    public void reverseVideo(boolean reverse, OnReverseVideoProgressListener onReverseVideoProgressListener) {
        // Reverses the currently selected clip.
        reverseVideo(currentPosition, reverse, onReverseVideoProgressListener);
    }

    /**
     * 保存当前编辑操作<br/>
     */
    public String saveAllOperation() {
        // Records composition size, every clip in order and every tracked overlay.
        DraftBox mDraftBox = new DraftBox();

        // Width and height come from the composition, not the view.
        mDraftBox.setWidth(editPlayer.getCompWidth());
        mDraftBox.setHeight(editPlayer.getCompHeight());
        List<DraftBoxConcatItem> concatItemList = new ArrayList<>();
        List<DraftBoxOverLayItem> overLayItemList = new ArrayList<>();
        //保存连接图层
        if (connectLayers.size() != 0) {
            for (int i = 0; i < connectLayers.size(); i++) {
                // Each clip's order is its list index.
                DraftBoxConcatItem concatItem = saveConcatItem(connectLayers.get(i));
                concatItem.setOrder(i);
                concatItemList.add(concatItem);
            }
        }
        //保存叠加图层
        if (addedLayers.size() != 0) {
            for (int i = 0; i < addedLayers.size(); i++) {
                // A null item is skipped; overlay order is the addedLayers index.
                DraftBoxOverLayItem overLayItem = saveOverLayItem(mDraftBox, addedLayers.get(i));
                if (overLayItem != null) {
                    overLayItem.setOrder(i);
                    overLayItemList.add(overLayItem);
                }
            }
        }
        mDraftBox.setConcatItems(concatItemList);
        mDraftBox.setOverLayItems(overLayItemList);
        // Serialized with fastjson's JSON.toJSONString; loadDraftBoxAsync takes the parsed
        // DraftBox back.
        return JSON.toJSONString(mDraftBox);
    }

    /**
     * 将宽和高适配到指定范围
     *
     * @param sourceSize 需要调整的size
     * @param referenceSize 比较的是 size
     * @return 调整后的size
     */
    public EditSize scaleSizeToReferenceSize(EditSize sourceSize, EditSize referenceSize) {
        // Works in whole pixels: sizes are truncated to int first.
        int sWidth = (int) sourceSize.width;
        int sHeight = (int) sourceSize.height;
        int targetW = (int) referenceSize.width;
        int targetH = (int) referenceSize.height;
        // scaleW and scaleR are the aspect ratios of source and reference.
        float scaleW = sWidth / (float) sHeight;
        float scaleR = targetW / (float) targetH;
        // Ratios within 0.01 return the reference size unchanged.
        if (Math.abs(scaleW - scaleR) <= 0.01f) {
            return new EditSize(targetW, targetH);
        }
        // Portrait sources keep the reference height, e.g. 300x600 into 540x960 gives 480x960.
        if (scaleW < 1) {
            targetW = (int) (sWidth * targetH / (float) sHeight);
        } else if (scaleW == 1) {
            // Square sources take the smaller reference side for both.
            if (targetW > targetH) {
                targetW = targetH;
            } else
                targetH = targetW;
        } else {
            // Landscape sources keep the reference width and derive height.
            targetH = (int) (sHeight * targetW / (float) sWidth);
        }
        return new EditSize(targetW, targetH);
    }

    /**
     * 设置静态图片为背景
     *
     * @param bmPath   图片路径
     * @param isAll true 添加到全部视频为背景 否则为单个
     */
    public void setBitmapBackground(String bmPath, boolean isAll) {
        // An empty path does nothing; otherwise it applies to every clip or only the current one.
        if (!"".equals(bmPath)) {
            if (isAll) {
                for (int i = 0; i < connectLayers.size(); i++) {
                    connectLayers.get(i).setBackgroundPath(bmPath);
                }
            } else {
                getCurrentConnectLayer().setBackgroundPath(bmPath);
            }
        }
    }

    /**
     * 设置颜色为背景
     *
     * @param color    颜色
     * @param isAll 添加到全部视频为背景 否则为单个
     */
    public void setColorBackground(int color, boolean isAll) {
        // Applies to every clip or only the current one.
        if (isAll) {
            for (int i = 0; i < connectLayers.size(); i++) {
                connectLayers.get(i).setBackgroundColor(color);
            }
        } else {
            getCurrentConnectLayer().setBackgroundColor(color);
        }
    }

    /**
     * 更新当前图层位置
     *
     * @param currentPosition 当前播放位置
     */
    public void setCurrentPosition(int currentPosition) {
        // No range check and no listener call.
        this.currentPosition = currentPosition;
    }

    /**
     * 设置图层的时长
     *
     * @param totalLayer  视图图层，不能为空，界面上一次只能操作一个图层，选中后用选中的图层来修改时长
     * @param startTimeUs 修改后的起始时间，微秒为单位， < 0 则不修改
     * @param durationUs  显示时长，修改后的时长，微秒为单位， <= 0则不修改
     * @param cutStartUs  剪切开始时间
     * @param cutEndUs    剪切结束时间
     */
    public void setDuration(TotalLayer totalLayer, long startTimeUs, long durationUs, long cutStartUs, long cutEndUs, boolean isFadeOut) {
        // A null layer does nothing.
        if (totalLayer == null) {
            return;
        }
        // A negative start keeps the layer's current start.
        if (startTimeUs < 0) {
            //修改起点
            startTimeUs = totalLayer.getStartTime();
        }
        // A duration of 0 or less keeps the current duration.
        if (durationUs <= 0) {
            durationUs = totalLayer.getDuration();
        }
        // Cut values are passed as given.
        totalLayer.setCutDuration(startTimeUs, durationUs, cutStartUs, cutEndUs, isFadeOut);
    }

    /**
     * 设置关键帧
     *
     * @param currentTimeUs 当前时间
     */
    public void setKeyFrameAuto(long currentTimeUs) {
        // Adds a keyframe only on clips that already have keyframes.
        if (getCurrentConnectLayer() != null && getCurrentConnectLayer().isHasKeyFrame()) {

            long time = calculateRelativeTime(currentTimeUs);
            getCurrentConnectLayer().setKeyFrame(time);
        }
    }

    /**
     * 设置关键帧
     *
     * @param currentTimeUs 时间
     */
    public void setKeyFrameManual(long currentTimeUs) {
        // Adds a keyframe whenever the playhead is not on an existing one.
        if (getCurrentConnectLayer() != null && !getCurrentConnectLayer().isInKeyFrame()) {
            long time = calculateRelativeTime(currentTimeUs);
            getCurrentConnectLayer().setKeyFrame(time);
        }
    }

    /**
     * 设置为静音
     */
    public void setMute() {
        // Saves each clip volume before zeroing it so cancelMute can restore by index.
        volume = new float[connectLayers.size()];
        for (int i = 0; i < connectLayers.size(); i++) {
            volume[i] = connectLayers.get(i).getLsoConcatVideoLayer().getAudioVolume();
            connectLayers.get(i).getLsoConcatVideoLayer().setAudioVolume(0);
        }
        // Called twice in a row, the second call saves zeros.
        layerVolume = new float[addedLayers.size()];
        for (int i = 0; i < addedLayers.size(); i++) {
            // Only audio overlays are muted.
            if (addedLayers.get(i).getType() == Constant.LAYER_TYPE_AUDIO) {
                layerVolume[i] = addedLayers.get(i).getLsoAudioLayer().getAudioVolume();
                addedLayers.get(i).getLsoAudioLayer().setAudioVolume(0);
            }
        }

    }

    /**
     * 修改某个图层的起始时间
     *
     * @param totalLayer  TotalLayer   视图图层，不能为空，界面上一次只能操作一个图层，
     *                    请选中该图层，然后用这个接口修改时长
     * @param startTimeUs 微秒为单位
     */
    public void setOffsetStartTime(TotalLayer totalLayer, long startTimeUs) {
        // A null layer does nothing.
        if (totalLayer == null) {
            return;
        }
        totalLayer.setStartTime(startTimeUs);
    }

    /**
     * 添加视图图层监听
     *
     * @param onAddedLayerListener OnAddedLayerListener
     */
    public void setOnAddedLayerListener(OnAddedLayerListener onAddedLayerListener) {
        // Used by every add, commit and delete path.
        this.onAddedLayerListener = onAddedLayerListener;
    }

    /**
     * 设置连接视频事件监听
     *
     * @param onConnectVideoEventListener OnConnectVideoEventListener
     */
    public void setOnConnectVideoEventListener(OnConnectVideoEventListener onConnectVideoEventListener) {
        this.onConnectVideoEventListener = onConnectVideoEventListener;
    }

    /**
     * 设置当前选中图层改变监听
     *
     * @param onCurrentLayerChangeListener OnCurrentLayerChangeListener
     */
    public void setOnCurrentLayerChangeListener(OnCurrentLayerChangeListener onCurrentLayerChangeListener) {
        this.onCurrentLayerChangeListener = onCurrentLayerChangeListener;
    }

    /**
     * 时间关键帧设置
     *
     * @param onKeyFrameListener LayerWrapper.OnKeyFrameListener
     */
    public void setOnKeyFrameListener(LayerWrapper.OnKeyFrameListener onKeyFrameListener) {
        this.onKeyFrameListener = onKeyFrameListener;
    }

    /**
     * 时间关键帧经过设置
     *
     * @param onPassKeyFrameListener LayerWrapper.OnPassKeyFrameListener
     */
    public void setOnPassKeyFrameListener(LayerWrapper.OnPassKeyFrameListener onPassKeyFrameListener) {
        this.onPassKeyFrameListener = onPassKeyFrameListener;
    }

    /**
     * 获取时间点的取值
     *
     * @param currentTimeUs 时间
     */
    public void setValueAtTimeUs(long currentTimeUs) {
        // Asks the current clip for values at the time inside that clip.
        if (getCurrentConnectLayer() != null && getCurrentConnectLayer().isHasKeyFrame()) {
            long time = calculateRelativeTime(currentTimeUs);
            getCurrentConnectLayer().getValueAtTimeUs(time);
        }
    }

    /**
     * 设置当前视频背景为全部视频背景
     */
    public void setVideoBackgroundApplyAll() {
        //颜色
        if (!"#000000".equalsIgnoreCase(getCurrentConnectLayer().getBackgroundColor())
                && !"".equals(getCurrentConnectLayer().getBackgroundColor())) {
            // Black and an empty value are treated as no color and are not spread to the other
            // clips. Any other value
            // must be in a format Color.parseColor accepts.
            setColorBackground(Color.parseColor(getCurrentConnectLayer().getBackgroundColor()), true);
        }
        //图片
        if (!"".equals(getCurrentConnectLayer().getBackgroundPath())) {
            // A non-empty image path is spread to every clip.
            setBitmapBackground(getCurrentConnectLayer().getBackgroundPath(), true);
        }
        //模糊
        if (getCurrentConnectLayer().getBackgroundBlurLevel() != 0) {
            // A non-zero blur level is spread to every clip.
            setVirtualBackground(getCurrentConnectLayer().getBackgroundBlurLevel(), true);
        }
    }

    /**
     * 设置视频分辨率<br/>
     *
     * @param lsoRatioType LSORatioType
     * @param listener           OnCreateListener
     */
    public void setVideoSizeRatio(LSORatioType lsoRatioType, OnCreateListener listener) {
        // The ratio is stored before the asynchronous create; the listener reports completion.
        this.lsoRatioType = lsoRatioType;
        editPlayer.onCreateAsync(lsoRatioType, listener);
    }

    /**
     * 设置当前选中的视频变速
     *
     * @param speed 变化的速度，1.0 为正常速度
     */
    public void setVideoSpeed(float speed) {
        // Non-positive speeds are ignored.
        if (currentPosition != -1 && speed > 0) {
            setVideoSpeed(currentPosition, speed);
        }
    }

    /**
     * 设置指定视频变速
     *
     * @param position 视频位置
     * @param speed    变化的速度，1.0 为正常速度，小于0.1不生效
     */
    public void setVideoSpeed(int position, float speed) {
        // Speeds under 0.1 are ignored.
        if (speed >= 0.1f) {
            getConnectLayer(position).getLsoConcatVideoLayer().setVideoSpeed(speed);
            // A cut clip is marked cut-first, which saveConcatItem records and loadDraftBoxAsync
            // uses.
            if (getConnectLayer(position).isHasDurationClip()) {
                getConnectLayer(position).setFirstDurationClip(true);
            }
            // All keyframes of the clip are removed, and onReplaceVideo signals the change.
            removeVideoAllKeyFrame(position);
            if (onConnectVideoEventListener != null) {
                onConnectVideoEventListener.onReplaceVideo(position);
            }
        }
    }

    /**
     * 设置虚化视频为背景
     *
     * @param value    值
     * @param isAll 添加到全部视频为背景 否则为单个
     */
    public void setVirtualBackground(float value, boolean isAll) {
        // Applies to every clip or only the current one.
        if (isAll) {
            for (int i = 0; i < connectLayers.size(); i++) {
                connectLayers.get(i).setBackgroundBlurLevel(value);
            }
        } else {
            getCurrentConnectLayer().setBackgroundBlurLevel(value);
        }
    }

    /**
     * 贴纸默认添加大小
     *
     * @param parentSize 预览层 => 画布大小
     * @return 贴纸默认大小
     */
    public EditSize stickerScaleSize(EditSize layerSize, int parentSize) {
        // Width becomes parentSize and height follows the aspect, e.g. 200x100 at 540 gives
        // 540x270.
        EditSize editSize = new EditSize(parentSize, 0);
        if (parentSize > 0) {
            // With parentSize 0 or less, height stays 0.
            float scale = parentSize * 1f / layerSize.width;
            editSize.height = layerSize.height * scale;
        }
        return editSize;
    }

    /**
     * 解锁所有图层
     */
    public void unLockAllLayer() {
        // Unlocks every clip, plus bitmap, text and picture-in-picture overlays.
        for (int i = 0; i < connectLayers.size(); i++) {
            getLayerByIndex(i).setTouchEnable(true);
        }
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == Constant.LAYER_TYPE_BITMAP || addedLayers.get(i).getType() == Constant.LAYER_TYPE_TEXT || addedLayers.get(i).getType() == Constant.LAYER_TYPE_PIP) {
                addedLayers.get(i).getLsoLayer().setTouchEnable(true);
            }
        }

    }

    /**
     * 取消所有图层选中
     */
    public void unselectedAllLayer() {
        // Deselects overlays with a view layer, then every clip.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == Constant.LAYER_TYPE_BITMAP || addedLayers.get(i).getType() == Constant.LAYER_TYPE_TEXT || addedLayers.get(i).getType() == Constant.LAYER_TYPE_PIP) {
                addedLayers.get(i).getLsoLayer().setSelected(false);
            }
        }
        // Each clip's player layer is deselected.
        for (int i = 0; i < connectLayers.size(); i++) {
            getLayerByIndex(i).setSelected(false);
        }

    }

    /**
     * 更新视频总时长和缩略图总宽度
     */
    public void updateInfo() {
        // Totals are summed again from zero, so they hold after inserts, replaces and removals.
        mTotalDurationUs = 0;
        mVideoThumbnailsWidth = 0;
        for (int i = 0; i < connectLayers.size(); i++) {
            mTotalDurationUs = mTotalDurationUs + connectLayers.get(i).getDuration();
            mVideoThumbnailsWidth = mVideoThumbnailsWidth + connectLayers.get(i).getThumbnailsWidth();
        }

    }

    /**
     * 更新关键帧
     */
    public void updateKeyFrame() {
        // Acts only when a clip is selected.
        if (getCurrentConnectLayer() != null) {
            getCurrentConnectLayer().updateKeyFrame();
        }
    }

    /**
     * 预览界面动态宽高bean
     */
    public class EditSize {
        /**
         * Size in the units of whatever values the caller passes.
         */
        public float width;
        public float height;
        /**
         * ratio is width / height, fixed at construction; later writes to width or height do not
         * update it.
         */
        public float ratio;

        public EditSize(float width, float height) {
            this.width = width;
            this.height = height;
            // A zero height gives Infinity or NaN by float division.
            ratio = width / height;
        }
    }

    /**
     * 音频，静态图，动态图的添加成功监听
     */
    public interface OnAddedLayerListener {
        /**
         * 音频，静态图，动态图的添加成功监听
         *
         * @param totalLayer 当前图层类型
         * @param type 当前操作操作类型
         */
        void onAddLayer(TotalLayer totalLayer, String type);

        /**
         * 成功删除的图层
         *
         * @param totalLayer 删除的图层
         */
        void onDeleteAddedLayer(TotalLayer totalLayer);
    }

    /**
     * 连接视频监听 插入视频 添加视频 删除视频
     */
    public interface OnConnectVideoEventListener {
        /**
         * 插入视频监听
         *
         * @param position 当前位置
         */
        void onInsertVideo(int position);

        /**
         * 添加视频 下一步操作监听
         *
         * @param position 当前位置
         */
        void onAddVideo(int[] position);

        /**
         * 替换视频播放下一步操作监听
         *
         * @param position 索引位置
         */
        void onReplaceVideo(int position);

        /**
         * 删除视频播放下一步操作监听
         *
         * @param position 索引位置
         */
        void onDeleteVideo(int position);
    }

    /**
     * 连接视频监听 包含添加 替换
     */
    public interface OnConnectVideoListener {
        /**
         * @param progress 添加进度
         * @param current  当前
         * @param total    总共
         */
        void onProgress(int progress, int current, int total);

        /**
         * @param layerList 添加完成的视频图层
         */
        void onComplete(List<LSOLayer> layerList);
    }

    /**
     * 当前选中图层改变监听
     */
    public interface OnCurrentLayerChangeListener {
        /**
         * 当前选中图层改变监听
         *
         * @param lastPosition    上一选中图层位置
         * @param currentPosition 现在选中图层位置
         * @param isTouchColck    是否点击某个视频
         */
        void onCurrentLayerChange(int lastPosition, int currentPosition, boolean isTouchColck);

    }

    /**
     * 单个图层添加监听
     */
    public interface OnAddedLayerAsyncListener {
        /**
         * @param layerList 所有添加中副图层
         */
        void onAddComplete(List<TotalLayer> layerList);

        /**
         * @param progress 添加进度
         * @param current  当前
         * @param total    总共
         */
        void onProgress(int progress, int current, int total);
    }

    /**
     * 时间倒序
     */
    public interface OnReverseVideoProgressListener {
        /**
         * 倒序异步回调
         *
         * @param isCompleted 是否调用
         */
        void onCompleted(boolean isCompleted);

        /**
         * 当前倒序进度
         *
         * @param progress 当前倒序进度
         */
        void onProgress(int progress);
    }

    /**
     * MV称特效监听
     */
    public interface OnAddedMvLayerProgressListener {
        /**
         * 添加完成
         */
        void onComplete(List<LSOLayer> list);

        /**
         * 添加进度回调
         *
         * @param progress 进度
         * @param total    总数
         * @param position 当前
         */
        void onProgress(int progress, int total, int position);
    }

    /**
     * 加载视频草稿箱监听
     */
    public interface OnLoadVideoCacheListener {
        /**
         * 解析视频草稿箱缓存完成
         */
        void onLoadCacheEnd();

        /**
         * 反序解析完毕
         * @param index 已反序视频索引
         */
        void onVideoReverse(int index);

        /**
         * 裁剪解析完毕
         *
         * @param position       当前视频索引
         * @param cutStartUs 起始位置
         * @param cutDuration 裁剪时间差值
         */
        void onCutoffVideo(int position, long cutStartUs, long cutDuration);

        /**
         * 设置转场解析完毕
         * @param index 转场索引
         * @param position 设置转场的视频索引
         * @param duration 转场持续时间
         */
        void onSetTransition(int index, int position, long duration);

        /**
         * 添加完画中画
         * @param layer 画中画图层
         */
        void onAddedPIP(TotalLayer layer);
    }
}
