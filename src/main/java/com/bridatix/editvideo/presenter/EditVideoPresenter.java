/*
 * Connects an edit-video view to an EditManager that wraps the LSOEditPlayer the view supplies,
 * and forwards nearly every edit request to that manager. attachView builds the manager and keeps
 * the player's Context. Until that succeeds, public methods stop early through inspectHasNull,
 * which also toasts, or through a silent null check, and return -1, null or nothing. Long-running
 * operations hand the manager listeners that turn progress into showLoading text and completion
 * into hideLoading plus timeline or thumbnail updates. initListener has to run after attachView so
 * that manager events reach the view. saveToDraftBox writes the edit JSON, a cover image and a
 * configuration JSON on AsyncTask's serial executor.
 */
package com.bridatix.editvideo.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.mvp.BasePresenter;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.manager.EditManager;
import com.bridatix.editvideo.model.EditVideoModel;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSORatioType;
import com.ObdeTix.box.OnCreateListener;
import com.lansosdk.videoeditor.LSOEditPlayer;

import java.io.File;
import java.util.List;

public class EditVideoPresenter extends BasePresenter<EditVideoContract.View> implements EditVideoContract.Presenter {
    /**
     * Taken from the player, not from the view. It is read only to load string resources for
     * progress messages.
     */
    private Context mContext;
    /**
     * Supplied by the view in attachView. Besides backing the manager, it is called directly to
     * seek after a cut, to read the playhead for audio layers and to find the cache directory when
     * saving.
     */
    private LSOEditPlayer editPlayer;
    /**
     * Stays null until attachView gets a non-null player from the view. Every guard in this
     * presenter tests this field.
     */
    private EditManager editManager;

    private EditVideoContract.Model model = new EditVideoModel();


    @Override
    public void attachView(EditVideoContract.View view) {
        super.attachView(view);
        // The view check runs after the base call, so a null view stops setup here, and neither
        // the player nor the manager is touched.
        if (!isViewAttached()) {
            Log.e(" BridaTixError ", "EditVideoPresenter.attachView()  view is null");
            return;
        }
        editPlayer = mView.getLSOEditPlayer();
        // If the view has no player yet, no manager is created, and later calls end in
        // inspectHasNull's toast instead of failing.
        if (editPlayer != null) {
            mContext = editPlayer.getContext();
            editManager = new EditManager(editPlayer);
        }

    }


    /**
     * Registers five manager-to-view callbacks. Each registration checks for the manager itself,
     * so calling this before attachView has created one registers nothing and shows the toast five
     * times.
     */
    public void initListener() {
        setOnCurrentLayerChangeListener();
        setOnAddedLayerListener();
        setOnConnectVideoEventListener();
        setOnKeyFrameListener();
        setOnPassKeyFrameListener();
    }


    /**
     * 判断是否有空对象，如果有空对象提示信息
     *
     * @return 如果有空返回 true ,否则返回 false
     */
    public boolean inspectHasNull() {
        // Callers treat true as "abort". The toast is shown only while a view is attached, so a
        // detached presenter fails silently.
        if (editManager == null) {
            if (isViewAttached())
                mView.onToast(" 当前无法进行操作 ", false);
            return true;
        }
        return false;
    }


    //---------------------------------------- 图层 ----------------------------------------
    // ---------------------------------------------------------------------------------------
    //---------------------------------------- 视频编辑 ----------------------------------------
    // ---------------------------------------------------------------------------------------

    /**
     * 编辑界面设置的画幅比例
     */
    public void setVideoSizeRatio(LSORatioType type) {
        if (inspectHasNull()) {
            return;
        }
        // The ratio change finishes asynchronously. The touch overlay is reset first, then the
        // background is reapplied through resumeVideoBackground, which runs its own manager check.
        editManager.setVideoSizeRatio(type, new OnCreateListener() {
            @Override
            public void onCreate() {
                if (mView != null) {
                    mView.onResetLayerTouchView();
                }
                //设置完画幅后重新设置上背景。 可以是颜色,也可以模糊, 也可以是虚化,也可以是图片.
                resumeVideoBackground();
            }
        });
    }


    /**
     * The index and speed go to the manager unchecked, so range rules for either value are the
     * manager's.
     */
    public void setVideoSpeed(int connectLayerIndex, float speed) {
        if (inspectHasNull()) {
            return;
        }
        editManager.setVideoSpeed(connectLayerIndex, speed);
    }

    public void setVideoSpeed(final float speed) {
        // getCurrentVideoIndex yields -1 only when there is no manager, and in that case the
        // overload's guard returns before the index is used.
        setVideoSpeed(getCurrentVideoIndex(), speed);
    }


    /**
     * 获取当前的视频片段的索引值(在一个合成的图层里面:合成视频简称连接图层)
     *
     * @return 返回连接图层的索引值
     */
    public int getCurrentVideoIndex() {
        // The -1 result marks "no manager", not "no clip selected".
        if (editManager != null) {
            return editManager.getCurrentPosition();
        }
        return -1;
    }

    /**
     * 设置当前的需要编辑的视频索引值
     *
     * @param index
     */
    public void setCurrentVideoIndex(int index) {
        if (editManager != null) {
            editManager.setCurrentPosition(index);
        }
    }


    /**
     * 获取指定索引位置视频的持续时长
     *
     * @param index 视频片段的索引
     * @return -1 没有连接任何视频 , 其他 视频片段的时长
     */
    public long getDuration(int index) {
        if (inspectHasNull()) {
            return -1;
        }
        // The index must lie in [0, size). For example, with 3 clips, index 3 or -1 returns -1
        // instead of reaching the manager.
        if (index >= 0 && index < getConnectLayersSize()) {
            return editManager.getConnectLayer(index).getDuration();
        }
        return -1;
    }

    public long getDuration() {
        // Uses the manager's current position, so the result changes after setCurrentVideoIndex or
        // setCheckLayer.
        return getDuration(getCurrentVideoIndex());
    }


    /**
     * 获取当前时间轴的总时长
     *
     * @return 返回视频编辑模块中的总持续时间的长度
     */
    public long getTotalDurationUs() {
        if (inspectHasNull()) {
            return -1;
        }
        return editManager.getTotalDurationUs();
    }

    /**
     * 重新计算总时长和缩略图总宽度 (after clips were added, cut, removed or re-timed).
     */
    public void updateVideoInfo() {
        if (inspectHasNull()) {
            return;
        }
        editManager.updateInfo();
    }

    /**
     * @return the manager behind this presenter; null until attachView found a player.
     */
    public EditManager getEditManager() {
        return editManager;
    }


    /**
     * 设置视频片段的开始和结束时间  剪切
     *
     * @param startTime  视频文件开始时间
     * @param endTime    视频文件结束时间
     * @param alterDrive
     */
    public void setCutoffLayerDuration(long startTime, long endTime, long alterDrive) {
        // Targets the clip returned by getCurrentConnectLayer. If that is null, the overload does
        // nothing.
        setCutoffLayerDuration(getCurrentConnectLayer(), startTime, endTime, alterDrive);
    }

    public void setCutoffLayerDuration(ConnectLayer connectLayer, long startTime, long endTime, long alterDrive) {
        if (inspectHasNull()) {
            return;
        }
        if (connectLayer != null) {
            // alterDrive is passed through unchanged with the new start and end times.
            editManager.cutoffLayerDuration(connectLayer, startTime, endTime, alterDrive);
            // After the clip bounds change, the preview jumps to 1 microsecond, near the start of
            // the timeline, instead of staying at a time that may no longer exist.
            editPlayer.seekToTimeUs(1);
        }
    }

    /**
     * 查询获取连接到编辑场景的视频
     *
     * @return 合成视频图层用List集合存储的
     */
    public List<ConnectLayer> getConnectLayers() {
        if (inspectHasNull()) {
            return null;
        }
        return editManager.getConnectLayers();
    }

    /**
     * 当前图层上数据的大小
     *
     * @return 返回结果:
     * -1: 查询失败
     * 其它: 当前连接视频的数量
     */
    public int getConnectLayersSize() {
        // Unlike inspectHasNull, this check does not toast, so it can be used as a quiet bounds
        // source. -1 also makes any "index < size" test fail.
        if (editManager == null) {
            return -1;
        }
        return editManager.getConnectLayers().size();
    }

    /**
     * 根据当前编辑的视频索引值返回对应的图层数据
     *
     * @return 返回当前的索引值对应的视频图层数据
     */
    public ConnectLayer getCurrentConnectLayer() {
        if (editManager == null) {
            return null;
        }
        return editManager.getCurrentConnectLayer();
    }

    /**
     * 封装方法合成图层
     *
     * @param mediaBeans 视频组数据的集合
     * @throws Exception 异常
     */
    public void connectLayer(final List<MediaBean> mediaBeans) throws Exception {
        if (inspectHasNull()) {
            return;
        }
        final long start = System.currentTimeMillis();
        // The listener only drives the loading indicator. Thumbnail updates for the added clips
        // arrive separately through the connect-video event listener registered in initListener.
        editManager.connectLayer(mediaBeans, new EditManager.OnConnectVideoListener() {
            @Override
            public void onProgress(int progress, int index, int total) {
                if (mView != null) {
                    // Only the clip index goes into the message; the progress percentage and total
                    // are not shown. For example, the third clip shows "正在加载:3" if the manager
                    // counts from one.
                    mView.showLoading("正在加载:" + index);
                }
            }

            @Override
            public void onComplete(List<LSOLayer> layers) {
                long end = System.currentTimeMillis();
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }


    /**
     * 查询当前选中的视频的图层
     *
     * @return 返回当前的选中的图层
     */
    public LSOLayer getCurrentLayer() {
        if (editManager == null) {
            return null;
        }
        return editManager.getCurrentLayer();
    }


    /**
     * 获取当前时间轴上的总动画个数
     *
     * @return 总动画个数
     */
    public int getConnectLayerAnimationCount() {
        if (inspectHasNull()) {
            return -1;
        }
        return editManager.getConnectLayerAnimationCount();
    }

    /**
     * 修改视频片段的转场持续的时间
     *
     * @param position   转场中间的索引值
     * @param value      转场持续的时间
     * @param isModifyAll 是否修改所有的转场的时间
     */
    public void setChangeTransitionDuration(int position, long value, boolean isModifyAll) {
        if (inspectHasNull()) {
            return;
        }
        // The transition is changed on the clip at position. isModifyAll lets that one call apply
        // the duration to every transition.
        editManager.getConnectLayer(position).changeTransitionDuration(value, isModifyAll);
    }

    /**
     * 根据索引获取视频某个片段图层
     *
     * @param index 获取视频片段图层的索引值
     */
    public LSOLayer getLayerByIndex(int index) {
        if (editManager == null) {
            return null;
        }
        // Resolves the clip through getConnectLayerByIndex, then returns that clip's concatenated
        // video layer.
        return getConnectLayerByIndex(index).getLsoConcatVideoLayer();
    }


    public ConnectLayer getConnectLayerByIndex(int index) {
        if (editManager == null) {
            return null;
        }

        return editManager.getConnectLayer(index);
    }


    /**
     * 设置需要选中编辑的图层
     *
     * @param position
     */
    public void setCheckLayer(int position) {
        if (inspectHasNull()) {
            return;
        }
        // Selection changes made here come back to the view through the current-layer-change
        // listener.
        editManager.checkLayer(position);
    }

    /**
     * 替换视频片段
     *
     * @param mediaBean
     * @throws Exception 异常
     */
    public void replaceVideoLayer(MediaBean mediaBean) throws Exception {
        if (inspectHasNull()) {
            return;
        }
        editManager.replaceVideoLayer(mediaBean, new EditManager.OnConnectVideoListener() {
            @Override
            public void onComplete(List<LSOLayer> layers) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onProgress(int progress, int index, int total) {
                if (mView != null) {
                    mView.showLoading(mContext.getResources().getString(R.string.jianying_VideoOperateActivity_to_replace) + " " + progress + "% (" + index + "/" + total + ")");
                }
            }
        });
    }


    /**
     * 删除指定位置的视频片段
     *
     * @param index 视频片段索引值
     * @return 最后留下的视频片段的数量
     */
    public int deleteConnectLayer(int index) {
        if (inspectHasNull()) {
            return -1;
        }
        // -1 means no manager. Otherwise the manager's result is passed on, which the Javadoc
        // gives as the number of clips left.
        return editManager.deleteConnectLayer(index);
    }

    public int deleteConnectLayer() {
        // Deletes the clip at the manager's current position.
        return deleteConnectLayer(getCurrentVideoIndex());
    }


    /**
     * 根据图层，查找图层在集合中的索引位置
     *
     * @param layer 视频片段图层
     * @return -1 没有查询到，  其他 所在位置的索引
     */
    public int findConnectLSOLayer(LSOLayer layer) {
        if (editManager == null) {
            return -1;
        }
        return editManager.findConnectLSOLayer(layer);
    }

    /**
     * 查询转场动画的图层在连接视频的图层中的位置
     *
     * @param totalLayer 指定查询的图层
     * @return 返回指定图层所在的位置
     */
    public int findTotalLayerPosition(TotalLayer totalLayer) {
        if (inspectHasNull()) {
            return -1;
        }
        return editManager.findTotalLayerPosition(totalLayer);
    }

    //---------------------------------------- 图层 ----------------------------------------
    // ---------------------------------------------------------------------------------------
    //---------------------------------------- 添加图层 ----------------------------------------
    // ---------------------------------------------------------------------------------------


    /**
     * 添加贴纸图层
     *
     * @param type      贴纸图层的类型
     * @param filePath  贴纸文件存储的路径
     * @param layerName 贴纸图层的自定义名称
     * @return 返回当前添加后的总图层数据
     */
    public TotalLayer addBitmapLayer(int type, String filePath, String layerName) {
        if (inspectHasNull()) {
            return null;
        }
        return editManager.addBitmapLayer(type, filePath, layerName);
    }

    /**
     * 添加贴纸
     *
     * @param filePath    文件存储路径
     * @param layerName   贴纸名称
     * @param bgImagePath 背景图片路径
     * @return 返回当前的总图层对象数据
     */
    public TotalLayer addBitmapLayer(String filePath, String layerName, String bgImagePath) {
        if (inspectHasNull()) {
            return null;
        }
        return editManager.addBitmapLayer(filePath, layerName, bgImagePath);
    }

    /**
     * 添加贴纸
     *
     * @param filePath    图片或视频地址
     * @param startUs     时间轴上的开始时间
     * @param durationUs  贴纸持续总时长
     * @param layerName   贴纸名称
     * @param bgImagePath 背景图片路径
     * @return 返回当前的总图层对象数据
     */
    public TotalLayer addBitmapLayer(String filePath, long startUs, long durationUs, String layerName, String bgImagePath) {
        if (inspectHasNull()) {
            return null;
        }
        return editManager.addBitmapLayer(filePath, startUs, durationUs, layerName, bgImagePath);
    }


    /**
     * 添加文本图层
     *
     * @param textInfo       文本属性对象数据( 包含笔刷的各种属性)
     * @param isAutoAddTimer 是否默认使用自动设置时间轴编辑场景
     * @return 返回添加后的文本对应的图层
     */
    public TotalLayer addTextLayer(Bitmap bitmap, TextInfo textInfo, boolean isAutoAddTimer) {
        if (inspectHasNull()) {
            return null;
        }
        return editManager.addTextLayer(bitmap, textInfo, isAutoAddTimer);
    }


    /**
     * 添加文本性图片到编辑场景
     *
     * @param bitmap     文本图层
     * @param endTimeUS  文本的结束时间
     * @param startTimeUs 文本的开始时间
     * @param textInfo   文本基本属性( 只提供部分,根据需求设置)
     * @param autoSet    是否设置默认时间
     * @return
     */
    public TotalLayer addTextLayer(Bitmap bitmap, long startTimeUs, long endTimeUS, TextInfo textInfo, boolean autoSet) {
        if (inspectHasNull()) {
            return null;
        }
        return editManager.addTextLayer(bitmap, startTimeUs, endTimeUS, textInfo, autoSet);
    }


    /**
     * 添加音乐特效
     *
     * @param audioPath  音乐地址
     * @param effectName 音频特效名称
     * @return 返回音乐图层
     */
    public TotalLayer addAudioLayer(String audioPath, String effectName) {
        // The audio layer starts at the player's current playhead, so it begins where the preview
        // is paused.
        return addAudioLayer(audioPath, editPlayer.getCurrentTimeUs(), effectName);
    }

    /**
     * 添加音乐图层
     *
     * @param audioPath  音频图层的地址
     * @param startTime  当前图层在时间轴实际的开始时间
     * @param effectName 音频图层的特效名称
     * @return 添加失败, 返回null;否则 返回添加图层的数据
     */
    public TotalLayer addAudioLayer(String audioPath, long startTime, String effectName) {
        if (inspectHasNull()) {
            return null;
        }
        return editManager.addAudioLayer(audioPath, startTime, effectName);
    }


    /**
     * 添加视频画中画(子母画)
     *
     * @param addPath      需要添加的视频文件地址
     * @param muteInitTime 静音开始的时间
     * @throws Exception 异常信息
     */
    public void addVideoLayerAsync(String addPath, long muteInitTime) throws Exception {
        if (inspectHasNull()) {
            return;
        }
        // Unlike synchronous additions, a picture-in-picture clip reaches the timeline view only
        // through this callback.
        editManager.addVideoLayerAsync(addPath, muteInitTime, new EditManager.OnAddedLayerAsyncListener() {
            @Override
            public void onAddComplete(List<TotalLayer> totalLayerList) {
                if (mView != null) {
                    mView.hideLoading();
                    // Only the first layer of the completed list is placed on the timeline, tagged
                    // "pip".
                    mView.onAddedLayerToTimeView(totalLayerList.get(0), "pip");
                }
            }

            @Override
            public void onProgress(int progress, int index, int total) {
                if (mView != null) {
                    // The resource string is joined without a space. For example, progress 40 on
                    // item 1 of 1 gives "<string>40(1/1)".
                    mView.showLoading(mContext.getResources().getString(R.string.jianying_VideoOperateActivity_tips_addProgress) + progress + "(" + index + "/" + total + ")");
                }
            }
        });
    }

    /**
     * 添加gif动画
     *
     * @param path
     * @param layerName
     * @param scaleType
     * @return
     */
    public TotalLayer addGifLayer(String path, String layerName, String scaleType) {
        // This uses a silent null check, so a missing manager returns null without the toast the
        // other add methods show.
        if (editManager == null) {
            return null;
        }

        return editManager.addGIFLayer(path, layerName, scaleType);
    }


    //---------------------------------------- 保存回调数据 ----------------------------------------
    // ---------------------------------------------------------------------------------------

    public void loadDraftBox(DraftBox draftBox) {
        if (editManager != null && draftBox != null) {

            // loadingVideoCache is shared state on the manager. While it is true, further calls
            // return at once, so repeated taps start only one load.
            if (editManager.loadingVideoCache){
                //防止多次连续点击
                return;
            }
            // The flag is set before the async load starts. This presenter does not clear it, not
            // even in onLoadCacheEnd.
            editManager.loadingVideoCache = true;

            // While the draft is rebuilt, each replayed step (transition, cut, reverse,
            // picture-in-picture) is mirrored in the thumbnail and timeline views. onLoadCacheEnd
            // only hides the loading indicator.
            editManager.loadDraftBoxAsync(draftBox, new EditManager.OnLoadVideoCacheListener() {
                @Override
                public void onLoadCacheEnd() {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }

                /**
                 * 转场动画
                 *
                 * @param videoIndex       视频的索引
                 * @param transitionStatus 转场动画类型
                 * @param transitionTime   转场动画时间长度
                 */
                @Override
                public void onSetTransition(int videoIndex, int transitionStatus, long transitionTime) {
                    if (mView != null){
                        mView.onThumbnailsViewSetTransition( videoIndex,transitionStatus, transitionTime);
                    }
                }

                /**
                 * 剪辑
                 *
                 * @param position 视频的索引
                 * @param startUs  开始时间
                 * @param endUs    结束时间
                 */
                @Override
                public void onCutoffVideo(int position, long startUs, long endUs) {
                    if (mView != null){
                        // The cut range from the draft is applied to the thumbnail strip at the
                        // same clip position.
                        mView.onThumbnailsViewClip(position,startUs,endUs,false);
                    }
                }

                /**
                 * 倒序
                 *
                 * @param position 视频的索引
                 */
                @Override
                public void onVideoReverse(int position) {
                    if (mView != null){
                        mView.onThumbnailsViewReverse(position);
                    }
                }

                /**
                 * 画中画
                 *
                 * @param pipLayer
                 */
                @Override
                public void onAddedPIP(TotalLayer pipLayer) {
                    if (mView != null){
                        // The restored layer is handed to the view, which places it and sets its
                        // start position on the timeline.
                        mView.onAddPIPAndSetStartX(pipLayer);
                    }
                }

            });
        }
    }


    /**
     * 封装保存到草稿的方式
     *
     * @param videoCacheConfigura 上一次保存的草稿箱配置,为空表示第一次保存
     * @param thumbBitmap         封面图片
     */
    public void saveToDraftBox(final VideoCacheConfiguration videoCacheConfigura, final Bitmap thumbBitmap) {

        // 开启异步任务进行视频数据文件的保存
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The work runs on AsyncTask's serial executor, so saves run one at a time in
                // submission order and off the calling thread. Nothing is written while there is
                // no manager or no clip.
                if (editManager == null || editManager.getConnectLayers().size() == 0) {
                    return;
                }

                File file;     //存储待写入的json文件
                String thumbPath;   //存储缩略图

                //当前时间戳
                long currentTime = System.currentTimeMillis();
                // A single timestamp string names the JSON file and the cover image. On a first
                // save it also names the folder and the draft.
                String formatCurrentTime = TimeUtil.formatCurrentTime(currentTime);  //将时间转为字符串

                //获取json、config、缩略图存储路径
                String jsonFileDir = "";
                String configurationJsonName = "";


                // On a later save the previous folder is emptied and reused, and the old custom
                // name is kept. The draft keeps its location and name while its files get new
                // timestamped names.
                if (videoCacheConfigura!=null){
                    //非第一次编辑,在上一次编辑的基础上缓存
                    FileUtil.deleteDir(videoCacheConfigura.getJsonFileDir(), false); //清除上次的编辑数据
                    configurationJsonName = videoCacheConfigura.getCustomName(); //继续使用上次的名称
                    jsonFileDir = videoCacheConfigura.getJsonFileDir();
                }else {
                    //第一次编辑进行缓存
                    jsonFileDir =  FileUtil.getVideoCachePath(editPlayer.getContext()) + "/" + formatCurrentTime;
                    configurationJsonName = formatCurrentTime;
                }

                // saveAllOperation produces the serialized edit. The cover bitmap goes into the
                // same folder so the two stay together.
                file = FileUtil.saveJson(jsonFileDir, formatCurrentTime + ".json", editManager.saveAllOperation()); //保存视频编辑的json数据文件
                thumbPath = FileUtil.saveBitmapToDir(thumbBitmap, jsonFileDir, formatCurrentTime); //保存封面缩略图图片

                // 保存编辑配置实体类 数据的生成
                VideoCacheConfiguration configuration = new VideoCacheConfiguration();
                configuration.setJsonPath(file.getAbsolutePath()); //设置保存的json的名称位置
                configuration.setJsonFileDir(jsonFileDir); //保存到指定的文件
                configuration.setVideoDuration(editManager.getTotalDurationUs()); //设置视频的时长
                configuration.setCustomName(configurationJsonName); //草稿箱保存的名称
                configuration.setThumbnailPath(thumbPath); //设置视频封面
                configuration.setUpdateTime(TimeUtil.formatTime(currentTime)); // 最后修改的时间

                // 将保存对象数据存储成json
                String json = new Gson().toJson(configuration);
                // configuration.json is written into the same folder. Because the next save
                // empties that folder first, all three files are replaced together.
                if (!"".equalsIgnoreCase(json)){
                    //将当前配置的json文件保存到配置文件中
                    FileUtil.writeFile(jsonFileDir+"/configuration.json",json);  //配置文件的路径
                }
                // The view is notified from the executor's thread, and only if a view is still
                // attached at that point.
                if (isViewAttached()) {
                    mView.onExportSuccessSaveCache(configuration);
                }
            }
        });
    }


    /**
     * 清除所有的关键帧
     */
    public void removeAllKeyFrame() {
        if (inspectHasNull()) {
            return;
        }
        // Removing key frames is reported back through the OnKeyFrameDeleteAll callback registered
        // in setOnKeyFrameListener.
        editManager.removeAllKeyFrame();
    }

    public void removeKeyFrame(int index) {
        if (inspectHasNull()) {
            return;
        }
        editManager.removeKeyFrame(index);
    }

    /**
     * 添加自动关键帧
     *
     * @param currentTimeUs
     */
    public void setKeyFrameAuto(long currentTimeUs) {
        if (inspectHasNull()) {
            return;
        }
        // Both the automatic and the manual variant take the time in microseconds. Resulting
        // additions reach the view through OnKeyFrameAdd.
        editManager.setKeyFrameAuto(currentTimeUs);
    }


    /**
     * 设置关键帧图层时间
     *
     * @param currentTimeUs 视频时间点
     */
    public void setKeyFrameManual(long currentTimeUs) {
        if (inspectHasNull()) {
            return;
        }
        editManager.setKeyFrameManual(currentTimeUs);
    }

    /**
     * 查询离当前距离最近的关键帧
     */
    public void findKeyFrame(long currentTimeUs) {
        if (inspectHasNull()) {
            return;
        }
        // This returns nothing. The key frame it finds is reported through the manager's
        // listeners, not as a result.
        editManager.findKeyFrame(currentTimeUs);
    }

    /**
     * 当前的图层的值 对应当前时间值的取值
     *
     * @param currentTimeUs
     */
    public void setValueAtTimeUs(long currentTimeUs) {
        if (inspectHasNull()) {
            return;
        }
        // Applies the layer's value for the given time in microseconds.
        editManager.setValueAtTimeUs(currentTimeUs);
    }


    //---------------------------------------- 特效 ----------------------------------------
    // ---------------------------------------------------------------------------------------


    /**
     * 图层特效, 产生预览动画
     *
     * @param effectId      效果ID
     * @param isApplyAnimal 当前特效是否应用全部 动画产生的控制
     * @return 添加的总共滤镜特效的个数
     */
    public int addLSOEffectPreview(String effectId, boolean isApplyAnimal) {
        if (inspectHasNull()) {
            return -1;
        }
        // -1 means no manager. Otherwise this is the manager's count of effects added.
        return editManager.addLSOEffectPreview(effectId, isApplyAnimal);
    }

    /**
     * 图层特效取消
     */
    public void cancelLSOEffect() {
        if (inspectHasNull()) {
            return;
        }
        // Cancels the image effect preview set through addLSOEffectPreview.
        editManager.cancelLSOEffect();
    }

    /**
     * 图层特效应用完成
     */
    public void addLSOEffectComplete() {
        if (inspectHasNull()) {
            return;
        }
        // Completes the effect started with addLSOEffectPreview.
        editManager.addLSOEffectComplete();
    }

    /**
     * mv特效添加:  有声音,有持续时间
     *
     * @param effectPath    效果路径
     * @param soundPath     声音路径
     * @param isApplyAnimal
     */

    public void addLSOMvEffectPreview(String effectPath, String soundPath, final long isApplyAnimal) {
        if (inspectHasNull()) {
            return;
        }

        // isApplyAnimal is a long here and is passed to the manager as received. The listener only
        // drives the loading indicator.
        editManager.addLSOMvEffectPreview(effectPath, soundPath, isApplyAnimal, new EditManager.OnAddedMvLayerProgressListener() {
            @Override
            public void onComplete(List<LSOLayer> currentAddList) {
                // 隐藏动画
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onProgress(int progress, int index, int total) {
                // 显示动画
                if (mView != null && mContext != null) {
                    // Unlike the other progress handlers, this one also checks mContext, because
                    // the message comes from a string resource.
                    mView.showLoading(mContext.getResources().getString(R.string.jianying_VideoOperateActivity_tips_addProgress) + progress + "(" + index + "/" + total + ")");
                }
            }
        });
    }

    /**
     * MV动画取消
     */
    public void cancelLSOMvEffect() {
        if (inspectHasNull()) {
            return;
        }
        // Cancels the MV effect preview set through addLSOMvEffectPreview.
        editManager.cancelLSOMvEffect();
    }


    /**
     * mv特效加载完成
     */
    public void addMvEffectComplete() {
        if (inspectHasNull()) {
            return;
        }
        editManager.addLSOMvEffectComplete();
    }

    /**
     * 关键帧定制
     */
    private void setOnKeyFrameListener() {
        if (inspectHasNull()) {
            return;
        }

        // The view is told of key-frame changes on the selected layer. layerLocationIndex is not
        // passed on by any of the three callbacks.
        editManager.setOnKeyFrameListener(new LayerWrapper.OnKeyFrameListener() {
            @Override
            public void OnKeyFrameDeleteAll() {
                if (mView != null) {
                    mView.onDeleteAllKeyFrame();
                }
            }

            @Override
            public void OnKeyFrameAdd(int layerLocationIndex, int keyFrameSize, long currentTimeUs) {
                if (mView != null) {
                    // The view gets the new key-frame count and the time of the added frame. On
                    // delete, only the count is passed on.
                    mView.onAddKeyFrame(keyFrameSize, currentTimeUs);
                }
            }

            @Override
            public void OnKeyFrameDelete(int layerLocationIndex, int keyFrameSize, long currentTimeUs) {
                if (mView != null) {
                    mView.onDeleteKeyFrame(keyFrameSize);
                }
            }
        });
    }

    private void setOnCurrentLayerChangeListener() {
        if (inspectHasNull()) {
            return;
        }
        // The old check state is cleared before the view scrolls to the new selection, so two
        // layers never show as checked together.
        editManager.setOnCurrentLayerChangeListener(new EditManager.OnCurrentLayerChangeListener() {
            @Override
            public void onCurrentLayerChange(int totalIndex, int layerIndex, boolean isCheck) {
                if(mView != null) {
                    mView.onCancelCheckStatus();
                    mView.onCheckedAutoScroll(totalIndex,layerIndex,isCheck);
                }
            }
        });
    }

    private void setOnAddedLayerListener() {
        if (inspectHasNull()) {
            return;
        }
        editManager.setOnAddedLayerListener(new EditManager.OnAddedLayerListener() {
            @Override
            public void onAddLayer(TotalLayer addTotalLayer, String animalTag) {
                if (mView != null) {
                    // animalTag is passed through so the view can tell which kind of layer was
                    // added, as in the "pip" tag used for picture-in-picture.
                    mView.onAddedLayerToTimeView(addTotalLayer, animalTag);
                }
            }

            @Override
            public void onDeleteAddedLayer(TotalLayer deleteTotalLayer) {
                if (mView != null) {
                    mView.onDeleteAddedLayerInTimeView(deleteTotalLayer);
                }
            }
        });
    }

    private void setOnConnectVideoEventListener() {
        if (inspectHasNull()) {
            return;
        }
        // Each change to the clip list (add, insert, replace, delete) first refreshes the matching
        // thumbnails, then clears all key frames. No key frame outlives a change to the clip list.
        editManager.setOnConnectVideoEventListener(new EditManager.OnConnectVideoEventListener() {

            @Override
            public void onAddVideo(int[] addHashLocation) {
                if (mView != null) {
                    // Appends can add several clips at once, so this callback gets an array of
                    // locations. The other three get a single one.
                    mView.onAsyncLoadVideoThumbnailBitmaps(addHashLocation);
                }
                removeAllKeyFrame();
            }

            @Override
            public void onInsertVideo(int addHashLocation) {
                if (mView != null) {
                    mView.onInsertVideoThumbnails(addHashLocation);
                }
                removeAllKeyFrame();
            }

            @Override
            public void onReplaceVideo(int currentHashLocation) {
                if (mView != null) {
                    mView.onReplaceVideoThumbnails(currentHashLocation);
                }
                removeAllKeyFrame();
            }

            @Override
            public void onDeleteVideo(int currentHashLocation) {
                if (mView != null) {
                    mView.onDeleteVideoThumbnails(currentHashLocation);
                }
                removeAllKeyFrame();
            }
        });
    }

    private void setOnPassKeyFrameListener() {
        if (inspectHasNull()) {
            return;
        }
        // The view gets whether the playhead is on a key frame, the key-frame count and the
        // current position, unchanged.
        editManager.setOnPassKeyFrameListener(new LayerWrapper.OnPassKeyFrameListener() {
            @Override
            public void OnPassKeyFrame(boolean isKeyFrame, int size, int currentPosition) {
                if (mView != null) {
                    mView.onPassKeyFrame(isKeyFrame, size, currentPosition);
                }
            }
        });
    }


    //---------------------------------------- 编辑  ----------------------------------------
    // ---------------------------------------------------------------------------------------

    /**
     * 根据图层，查找图层对应的已添加的总图层
     *
     * @param layer 指定需要查询的图层
     * @return null 没有查询到，  其他 对应的总图层
     */
    public TotalLayer findAddedLSOLayer(LSOLayer layer) {
        if (inspectHasNull()) {
            return null;
        }
        // null covers both "no manager" and "layer not found".
        return editManager.findAddedLSOLayer(layer);
    }

    /**
     * 查询图层在编辑场景中的图层位置
     *
     * @param layer
     * @return
     */
    public int findAddedLSOLayerPosition(LSOLayer layer) {
        if (inspectHasNull()) {
            return -1;
        }
        // -1 means no manager. Otherwise the manager's position for the layer.
        return editManager.findAddedLSOLayerPosition(layer);
    }

    /**
     * 查询所有合成视频的中的开始时间节点
     *
     * @return 所有视频合成的开始时间
     */
    public List<Integer> getAllVideoStartTime() {
        if (inspectHasNull()) {
            return null;
        }

        // Returns the start time of each connected clip, as Integer values.
        return editManager.getAllVideoStartTime();
    }

    /**
     * 重置当前时间轴开始时间和持续时间
     *
     * @param totalLayer    合成图层
     * @param startTimeUs   图层开始时间
     * @param durationUs    图层持续时间
     * @param cutStartTimeUs 图层剪切开始时间
     * @param cutEndTimeUs   图层剪切结束时间
     * @param isApply       是否应用到全部
     */
    public void setAddedLayerDuration(TotalLayer totalLayer, long startTimeUs, long durationUs, long cutStartTimeUs, long cutEndTimeUs, boolean isApply) {
        if (inspectHasNull()) {
            return;
        }
        // isApply is passed on so that one call can apply the duration to every layer.
        editManager.setDuration(totalLayer, startTimeUs, durationUs, cutStartTimeUs, cutEndTimeUs, isApply);
    }

    /**
     * 设置图层播放开始时间位置
     *
     * @param layer
     * @param startTimeUs 开始时间
     */
    public void setAddedLayerStartTimeOfComp(TotalLayer layer, long startTimeUs) {
        if (inspectHasNull()) {
            return;
        }
        // Moves the layer's start on the composition timeline. Its duration is not changed here.
        editManager.setOffsetStartTime(layer, startTimeUs);
    }

    /**
     * 根据所指定的索引获取图层
     */
    public TotalLayer getAddedLayersByIndex(int position) {
        if (getAddedLayers() != null) {
            // getAddedLayers runs its guard on each call. The position is not range-checked here,
            // so it must lie in [0, size).
            return getAddedLayers().get(position);
        } else {
            return null;
        }
    }

    /**
     * 获取所有添加在编辑视图中的图层对象
     *
     * @return 视图编辑图层
     */
    public List<TotalLayer> getAddedLayers() {
        if (inspectHasNull()) {
            return null;
        }
        return editManager.getAddedLayers();

    }

    /**
     * 删除在编辑视图中添加的编辑对象
     *
     * @param totalLayer
     */
    public void deleteAddedLayer(TotalLayer totalLayer) {
        if (inspectHasNull()) {
            return;
        }
        editManager.deleteAddedLayer(totalLayer);
    }

    /**
     * 删除指定的图层,传入图层为画中画
     *
     * @param layer 指定删除的图层
     */
    public void deleteAddedLayer(LSOLayer layer) {
        if (inspectHasNull()) {
            return;
        }
        editManager.deleteAddedLayer(layer);

    }


    public long getCutStarTimeUs(int position) {
        if (inspectHasNull()) {
            return -1;
        }
        // Same bounds rule as getDuration. For example, with 2 clips, position 2 returns -1.
        if (position >= 0 && position < editManager.getConnectLayers().size()) {
            return getConnectLayerByIndex(position).getCutStarTimeUs();
        }
        return -1;
    }

    public long getCutStarTimeUs(){
        // Reads the current clip directly, with neither the manager check nor the range check of
        // the indexed overload.
        return getConnectLayerByIndex(getCurrentVideoIndex()).getCutStarTimeUs();
    }


    public long getCutEndTimeUs(int position) {
        if (inspectHasNull()) {
            return -1;
        }
        if (position >= 0 && position < editManager.getConnectLayers().size()) {
            return getConnectLayerByIndex(position).getCutEndTimeUs();
        }
        return -1;
    }

    public long getCutEndTimeUs() {
        // Mirrors getCutStarTimeUs(): the current clip is read without the guards of the indexed
        // overload.
        return getConnectLayerByIndex(getCurrentVideoIndex()).getCutEndTimeUs();
    }

    /**
     * 锁定所有图层, 包含有声图层和视频图层
     */
    public void lockAllLayer() {
        if (inspectHasNull()) {
            return;
        }
        // Locks sound layers and video layers together.
        editManager.lockAllLayer();
    }

    /**
     * 解锁所有图层
     */
    public void unLockAllLayer() {
        if (inspectHasNull()) {
            return;
        }
        // Unlocks every layer that lockAllLayer locked.
        editManager.unLockAllLayer();
    }


    //---------------------------------------- vlog  ----------------------------------------
    // ---------------------------------------------------------------------------------------

    /**
     * 移除指定位置的转场
     */
    public void removeTransition(int position) {
        if (inspectHasNull()) {
            return;
        }
        // position picks which transition between clips is removed.
        editManager.removeTransition(position);
    }


    /**
     * 根据画中画开始时间与结束时间去自动标示当前总时间轴的时间位置
     *
     * @param duration 设置图层时间
     */
    public void autoChangeCurrentPosition(long duration) {
        if (inspectHasNull()) {
            return;
        }
        // Moves the current timeline position based on the given duration.
        editManager.autoChangeCurrentPosition(duration);
    }

    /**
     * 设置视频的全部背景为指定图片
     *
     * @param content 背景图片的文件路径
     * @param isLSOBg 是背景图
     */
    public void setBitmapBackground(String content, boolean isLSOBg) {
        if (inspectHasNull()) {
            return;
        }
        // isLSOBg is passed through unchanged. It selects how the manager treats the background
        // image.
        editManager.setBitmapBackground(content, isLSOBg);
    }

    /**
     * 恢复视频背景
     */
    public void resumeVideoBackground() {
        if (inspectHasNull()) {
            return;
        }
        // Also called after each frame-ratio change in setVideoSizeRatio, so it must work on a
        // freshly resized scene.
        editManager.resumeVideoBackground();
    }

    /**
     * 将当前选中的视频画面设置为所有视频背景
     */
    public void setVideoBackgroundApplyAll() {
        if (inspectHasNull()) {
            return;
        }
        // Applies the selected clip's frame as the background of every clip.
        editManager.setVideoBackgroundApplyAll();
    }

    /**
     * 取消视频背景特效
     */
    public void cancelVideoBackground() {
        if (inspectHasNull()) {
            return;
        }
        // Undoes the current background effect.
        editManager.cancelVideoBackground();
    }

    /**
     * 虚化视频背景
     *
     * @param strength 虚化强度
     * @param isLSO
     */
    public void setVirtualBackground(float strength, boolean isLSO) {
        if (inspectHasNull()) {
            return;
        }
        // strength and isLSO go to the manager unchecked, so their valid ranges are the manager's.
        editManager.setVirtualBackground(strength, isLSO);
    }


    /**
     *  视频的倒放(已集合中的当前选中位置进行倒放)
     * @param isReverse
     */
    public void reverseVideo(boolean isReverse) {
        // Reverses the clip at the manager's current position.
        reverseVideo(getCurrentVideoIndex(), isReverse);
    }


    /**
     * 视频的倒放(可以指定视频的位置)
     *
     * @param currentVideoIndex 指定视频的位置
     * @param isReverse
     */
    public void reverseVideo(final int currentVideoIndex, boolean isReverse) {
        if (inspectHasNull()) {
            return;
        }
        // currentVideoIndex is final so the completion callback can refresh the thumbnails of the
        // reversed clip even if the selection has moved.
        editManager.reverseVideo(currentVideoIndex, isReverse, new EditManager.OnReverseVideoProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (mView != null) {
                    // Shows text such as " 倒序中,40%" while the reversal runs.
                    mView.showLoading(" 倒序中," + progress + "%");
                }
            }

            @Override
            public void onCompleted(boolean success) {
                if (mView != null) {
                    mView.hideLoading();
                    // Thumbnails are refreshed at the index of the clip that was reversed.
                    // The success flag is not checked before the refresh.
                    mView.onReverseVideoThumbnails(currentVideoIndex);
                }
            }
        });
    }


    /**
     * 开启视频背景静音
     */
    public void setMute() {
        if (inspectHasNull()) {
            return;
        }
        // Mutes the video background sound.
        editManager.setMute();
    }

    /**
     * 取消视频背景静音
     */
    public void cancelMute() {
        if (inspectHasNull()) {
            return;
        }
        // Restores the background sound silenced by setMute.
        editManager.cancelMute();
    }



    /**
     * 设置视频背景颜色
     *
     * @param color   背景颜色
     * @param isMute
     */
    public void setColorBackground(int color, boolean isMute){
        if (inspectHasNull()) {
            return;
        }
        // Sets a colour background; isMute is passed on with it, so one call sets both.
        editManager.setColorBackground(color,isMute);
    }
}
