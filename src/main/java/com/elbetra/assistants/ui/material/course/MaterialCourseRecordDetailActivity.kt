/*
 * Shows one course material's details, plays its video and offers pay, collect, follow, edit and
 * feedback actions, with viewing capped at five seconds when the item cannot be watched. `start`
 * puts the id and mode into companion fields, and `initData` then sets up the player and the image
 * list before `requestInfo` fetches the `CourseBean`. `loadData` fills the views from that bean.
 * While `isUpdateAll` is true it also rebuilds the player, the image list and the creator info.
 * Collect and edit set `isUpdateAll` to false and fetch again, so only text, counters and the
 * bottom bar refresh; in look mode, `finish` saves the playback position to SQLite, and the next
 * preview seeks to it.
 */
package com.elbetra.assistants.ui.material.course

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.MemberPriceBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.CoursePlayEntity
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity
import com.elbetra.assistants.ui.mine.link.MeFollowModel
import com.elbetra.assistants.ui.mine.pay.IPayCallBack
import com.elbetra.assistants.ui.mine.pay.PayDialog
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.zenbetix.netty.chat.JsonUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialUploadCourseRecordDetailsBinding
import com.dramerix.elbetra.assistant.databinding.ItemUploadCourseImage1Binding

import retrofit2.Call

class MaterialCourseRecordDetailActivity :
    BaseViewBindingActivity<ActivityMaterialUploadCourseRecordDetailsBinding>() {

    /**
     * Replaced by each successful fetch, so every click handler reads the newest server copy.
     */
    private var mItem: CourseBean = CourseBean()
    /**
     * Only ever set to false in this class, so after a collect or edit every later refresh skips
     * the avatar, player, images and creator info.
     */
    private var isUpdateAll = true

    companion object {
        const val TYPE_EDIT = 120
        const val TYPE_LOOK = 121
        /**
         * Holds 0 until `start` is called, which is neither TYPE_EDIT nor TYPE_LOOK, so `isLook()`
         * is false.
         */
        private var mType = 0
        private var materialId = ""
        /**
         * The id and type are kept in companion fields instead of intent extras, so they are
         * shared by every instance and the latest call wins. The type defaults to TYPE_EDIT.
         */
        fun start(context: Activity, id: String, type: Int = TYPE_EDIT) {
            this.materialId = id
            this.mType = type
            context.startActivity(Intent(context, MaterialCourseRecordDetailActivity::class.java))
        }
    }

    override fun getStatesBarColor(): Int = R.color.transparent

    private lateinit var imageAdapter: ViewBindingAdapter<CourseInfoBean, ItemUploadCourseImage1Binding>

    /**
     * Order matters: `orientationUtils` and `imageAdapter` are lateinit, and the fetch callback
     * reaches both through `initPreview` and `initCourseImage`, so both must be assigned before
     * `requestInfo` runs.
     */
    override fun initData() {
        initVideoPlayer()
        initImageViewAdapter()
        requestInfo()
    }

    private fun initVideoPlayer() {
        // Stops any player still held by the shared manager before this screen builds its own.
        GSYVideoManager.releaseAllVideos()
        // From API 28, lets the layout extend into the short-edge display cutout.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        orientationUtils = OrientationUtils(mAct, getBind().gsyVideoPlayer)
        // Rotation stays off until `onPrepared` enables it, so nothing turns before the video is
        // ready.
        orientationUtils.setEnable(false)
        orientationUtils.setRotateWithSystem(false)
    }

    private fun initImageViewAdapter() {
        // Every image is laid out at a fixed 332dp width, and only its height varies.
        val dp332 = SizeUtils.dp2px(332f)
        imageAdapter =
            object : ViewBindingAdapter<CourseInfoBean, ItemUploadCourseImage1Binding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemUploadCourseImage1Binding {
                    return ItemUploadCourseImage1Binding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<ItemUploadCourseImage1Binding>,
                    position: Int,
                    item: CourseInfoBean
                ) {
                    // The height comes from the aspect ratio, so a 1000×500 image gets w = 2.0 and
                    // a height of dp332 / 2. When a dimension is 0 the layout params are left as
                    // they are.
                    if (item.width > 0 && item.height > 0) {
                        val w = item.width * 1f / item.height
                        val dp332H = (dp332 / w).toInt()
                        val ivParam = holder.bind.ivItemImage.layoutParams
                        ivParam.width = dp332
                        ivParam.height = dp332H
                        holder.bind.ivItemImage.layoutParams = ivParam
                    }
                    GlideUtils.load(holder.bind.ivItemImage, item.imageUrl)
                }
            }
        getBind().rvImage.adapter = imageAdapter
    }

    private fun requestInfo() {
        // Success stores the bean before `loadData` runs, so `initPreview` can read `mItem` and
        // `item` interchangeably.
        CourseModel.getCourse(materialId, object : ICallBack<CourseBean> {
            @SuppressLint("SetTextI18n")
            override fun onOk(t: CourseBean) {
                mItem = t
                loadData(t)
            }

            override fun onErr(code: Int, msg: String) {
                ToastUtils.show(mAct, "$msg : $code")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun loadData(item: CourseBean) {
        // The avatar is set only on a full update, and `initUserInfo` may overwrite it later.
        if (isUpdateAll) {
            GlideUtils.loadCircle(
                getBind().ivCreatorAvatar,
                item.creatorName,
                com.dramerix.elbetra.assistant.R.mipmap.default_avatar
            )
        }
        getBind().tvCourseName.text = item.title
        getBind().tvCourseNum.text = item.typeName
        getBind().tvCourseTime.text = item.updateTime1
        getBind().tvLookNum.text = item.studyStr
        getBind().llCollect.isSelected = item.isCollect
        getBind().tvCollectNum.text = item.collectStr1

        // Runs on every refresh, so the state, price and pay bar follow the latest bean even when
        // `isUpdateAll` is false.
        initBottom(item)
        if (isUpdateAll) {
            initPreview(item)
            val info = item.info
            initCourseImage(info)
            val userId = item.creatorId
            initUserInfo(userId)
        }
        // True only after a successful payment, so the watch hint is re-evaluated against the
        // refreshed `isCanWatch`.
        if (isPayeResult) {
            checkVideoState(item)
        }
    }

    private var curDuration = 0L
    /**
     * The hint shows and playback pauses only in look mode, when the item cannot be watched and at
     * least 5000 ms have played. In every other case the hint is hidden with INVISIBLE, which
     * keeps its layout space.
     */
    private fun checkVideoState(item: CourseBean) {
        if (isLook()) {
            if (!item.isCanWatch && curDuration >= 5 * 1000) {
                getBind().llWatchHint.visibility = View.VISIBLE
                getBind().gsyVideoPlayer.onVideoPause()
            } else {
                getBind().llWatchHint.visibility = View.INVISIBLE
            }
        } else {
            getBind().llWatchHint.visibility = View.INVISIBLE
        }
    }

    /**
     * Splits the JSON array into image entries for the adapter and text entries. Only the last
     * text entry's text is kept, and an empty array clears both the text and the list.
     */
    private fun initCourseImage(json: String = "") {
        val list = JsonUtils.fromJsonArr(json, CourseInfoBean::class.java)
        var info = ""
        val imageList = arrayListOf<CourseInfoBean>()
        list.forEach {
            if (it.isImage) {
                imageList += it
            } else {
                info = it.text
            }
        }
        getBind().tvCourseInfo.text = info
        imageAdapter.updateData(imageList)
    }

    /**
     * When this is not look mode and the upload isn't finished, the upload-state panel shows
     * instead of the pay bar. Otherwise the pay bar appears only when the item cannot be watched.
     */
    private fun initBottom(item: CourseBean) {
        if (!isLook() && !item.isUploadOk) {
            getBind().llBottomState.visibility = View.VISIBLE
            getBind().flBottomPay.visibility = View.INVISIBLE
            getBind().tvUploadState.text = item.getUploadState()
            getBind().llErr.visibility = if (item.isShowErrReason) View.VISIBLE else View.GONE
            // The upload-state block is shown only for TYPE_EDIT.
            getBind().flUploadState.visibility = if (mType == TYPE_EDIT) View.VISIBLE else View.GONE
            getBind().tvErr.text = item.reason
            // Deleted items get a grey label background and text colour.
            if (item.isDelete) {
                getBind().tvUploadState.delegate.backgroundColor =
                    ColorUtils.getColor(R.color.color_eaecf2)
                getBind().tvUploadState.setTextColor(ColorUtils.getColor(R.color.color_68718b))
            }
        } else {
            getBind().llBottomState.visibility = View.INVISIBLE
            getBind().flBottomPay.visibility = if (item.isCanWatch) View.INVISIBLE else View.VISIBLE
        }
        getBind().tvAccount.text = item.priceStr
    }

    private var curUserId = ""
    /**
     * An empty creator id shows the fixed official-account placeholder with the logo and no follow
     * button. Any other id is fetched, and its result sets `curUserId`, which the creator-info
     * click passes on.
     */
    private fun initUserInfo(userId: String) {
        if (TextUtils.isEmpty(userId)) {
            curUserId = ""
            getBind().tvCreatorName.text = "绿幕助手"
            GlideUtils.loadCircle(
                getBind().ivCreatorAvatar,
                com.dramerix.elbetra.assistant.R.mipmap.logo,
                com.dramerix.elbetra.assistant.R.mipmap.logo
            )
            getBind().ivFollowUser.visibility = View.INVISIBLE
            getBind().tvFansNumLine.visibility = View.INVISIBLE
            getBind().tvTeamNum.text = ""
            getBind().tvFansNum.text = "官方账号"
            getBind().tvCreatorInfo.text = ""
        } else {
            MeFollowModel.getFollowUserInfo(userId, object : ICallBack<UserInfo> {
                @SuppressLint("SetTextI18n")
                override fun onOk(t: UserInfo) {
                    curUserId = t.curUserId
                    getBind().tvCreatorName.text = t.nickName
                    GlideUtils.loadCircle(
                        getBind().ivCreatorAvatar,
                        t.picUrl,
                        com.dramerix.elbetra.assistant.R.mipmap.default_avatar
                    )
                    getBind().ivFollowUser.isSelected = t.isFollow
                    getBind().ivFollowUser.visibility =
                        if (curUserId.equals(UserInfo.getUserInfo().curUserId1)) View.INVISIBLE else View.VISIBLE
                    getBind().tvTeamNum.text = "学员 ${t.inviteNum}"
                    getBind().tvFansNum.text = "粉丝 ${t.fensNum}"
                    getBind().tvCreatorInfo.text = t.signature
                }

                override fun onErr(code: Int, msg: String) {
                    LogUtils.e("getFollowUserInfo err $msg : $code")
                    // Cleared on failure, so tapping the creator opens `CreatorInfoActivity` with
                    // an empty id.
                    curUserId = ""
                }
            })
        }
    }

    private lateinit var orientationUtils: OrientationUtils
    /**
     * Last reported percentage, sent to `onCountRate` when the screen finishes.
     */
    private var curProgress = 0
    private var isPause = false
    private var isPlay: Boolean = false
    private var isPayeResult = false
    /**
     * Set once playback reaches 99% or completes. It stops the Wi-Fi pause in `onPrepared` and
     * makes `finish` report 100.
     */
    private var isPlayComplete = false

    @SuppressLint("SetTextI18n")
    private fun initPreview(item: CourseBean) {
        val url = item.videoUrl
        getBind().gsyVideoPlayer.fullscreenButton?.visibility = View.VISIBLE
        getBind().gsyVideoPlayer.backButton?.visibility = View.GONE
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)

        getBind().gsyVideoPlayer.fullscreenButton?.setOnClickListener {
            // Fullscreen works only for watchable items. A landscape video (width > height) is
            // rotated first unless `isLand` is already 1.
            if (item.isCanWatch) {
                val width = getBind().gsyVideoPlayer.currentVideoWidth
                val height = getBind().gsyVideoPlayer.currentVideoHeight
                if (width > height) {
                    if (orientationUtils.isLand != 1) {
                        orientationUtils.resolveByClick()
                    }
                }
                getBind().gsyVideoPlayer.startWindowFullscreen(mAct, true, true)
            }
        }

        // The resume position is read from SQLite by `idStr`, with 0 when no row exists. It is
        // reset to 0 for unwatchable items, so their preview starts from the beginning.
        val entity = SQLiteModel.getInstance().getCoursePlayEntity(item.idStr)
        curDuration = entity?.playDuration ?: 0
        if (!mItem.isCanWatch) {
            curDuration = 0
        }
        // Seeks to `curDuration` on start and sends the referer headers from `UrlConfig` with each
        // request.
        GSYVideoOptionBuilder()
            .setLooping(false)
            .setUrl(url) //设置播放url
            .setThumbPlay(true)
            .setReleaseWhenLossAudio(false)
            .setIsTouchWiget(false)
            .setCacheWithPlay(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setSpeed(1f)
            .setSeekOnStart(curDuration)
            .setShowFullAnimation(false)
            .setMapHeadData(UrlConfig.refererMap)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String?, vararg objects: Any) {
                    isPlayComplete = true
                    getBind().gsyVideoPlayer.changeUiToCompleteClear()
                }

                override fun onComplete(url: String?, vararg objects: Any) {
                    super.onComplete(url, *objects)
                    isPlayComplete = true
                    getBind().gsyVideoPlayer.changeUiToCompleteClear()
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    getBind().gsyVideoPlayer.backButton?.visibility = View.VISIBLE
                }

                @SuppressLint("SourceLockedOrientationActivity")
                override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    getBind().gsyVideoPlayer.backButton?.visibility = View.GONE
                    orientationUtils.backToProtVideo()
                }

                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    orientationUtils.isEnable = true
                    isPlay = true
                    // Once prepared, playback pauses when Wi-Fi is not connected, unless the video
                    // already completed.
                    if (!isPlayComplete && !NetworkUtils.isWifiConnected(mAct)) {
                        getBind().gsyVideoPlayer.onVideoPause()
                    }
                    getBind().gsyVideoPlayer.showThumb(false)
                }
            })
            .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                if (progress >= 99) {
                    isPlayComplete = true
                }
                curProgress = progress.toInt()
                curDuration = currentPosition
                //disable button
                if (isLook() && !mItem.isCanWatch && currentPosition >= 5_000) {
                    getBind().gsyVideoPlayer.disableStartButton()
                    getBind().gsyVideoPlayer.seekTo(5_000)
                    getBind().llWatchHint.visibility = View.VISIBLE
                    getBind().gsyVideoPlayer.onVideoPause()
                }
            }
            .build(getBind().gsyVideoPlayer)
        getBind().gsyVideoPlayer.setCanWatch(mItem.isCanWatch)
        getBind().gsyVideoPlayer.setShowDragProgressTextOnSeekBar(true)
        getBind().gsyVideoPlayer.loadThumb(url)
        getBind().gsyVideoPlayer.startPlayLogic()

        // Applies the same check as `checkVideoState` to the starting position right after
        // playback begins.
        if (isLook() && !item.isCanWatch && curDuration >= 5 * 1000) {
            getBind().llWatchHint.visibility = View.VISIBLE
            getBind().gsyVideoPlayer.onVideoPause()
        }
        // The empty listener makes the hint view clickable, so taps on it are consumed there.
        getBind().llWatchHint.setOnClickListener {
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the change to the player only while a video is playing and the activity isn't
        // paused.
        if (isPlay && !isPause) {
            getBind().gsyVideoPlayer.onConfigurationChanged(
                this, newConfig, orientationUtils, true, true
            )
        }
    }

    /**
     * In look mode this reports progress and stores the position. If 99% was ever reached, 100 is
     * reported even when the last value was lower. An existing row is updated; otherwise a new one
     * is created.
     */
    override fun finish() {
        super.finish()
        if (isLook()) {
            if (isPlayComplete) {
                curProgress = 100
            }
            CourseModel.onCountRate(curProgress, mItem.idStr)
            var entity = SQLiteModel.getInstance().getCoursePlayEntity(mItem.idStr)
            if (entity == null) {
                entity = CoursePlayEntity.create(mItem.idStr, curDuration)
            }
            entity.playDuration = curDuration
            SQLiteModel.getInstance().add(entity)
        }
    }

    override fun onDestroy() {
        // The player is released before the orientation listener and before the superclass tears
        // down.
        getBind().gsyVideoPlayer.currentPlayer.release()
        orientationUtils.releaseListener()
        super.onDestroy()
    }

    private fun isLook(): Boolean {
        return mType == TYPE_LOOK
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Returns to portrait first. If a fullscreen window was open, closing it consumes the back
        // press.
        orientationUtils.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        getBind().gsyVideoPlayer.currentPlayer.onVideoPause()
        // Keeps `isPause` in step with the lifecycle, because `onConfigurationChanged` reads it.
        orientationUtils.setIsPause(true)
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        getBind().gsyVideoPlayer.currentPlayer.onVideoResume()
        orientationUtils.setIsPause(false)
        isPause = false
    }


    override fun initListener() {
        initTitleClick(getBind().commTitleView)
        getBind().ivFollowUser.setOnClickListener { onFollowClick() }
        getBind().llCollect.setOnClickListener { onCollectClick() }
        // The agreement checkbox only toggles its own selected state, which `onPay` requires.
        getBind().ivCheckAgree.setOnClickListener { getBind().ivCheckAgree.isSelected = !getBind().ivCheckAgree.isSelected }
        getBind().tvVipAgreement.setOnClickCallBack {
            WebViewActivity.start(mAct, UrlConfig.URL_PAY_SUCAI)
        }
        getBind().tvPay.setOnClickListener { onPay() }
        // The second pay button and the avatar forward their clicks to the primary views, so each
        // action has one handler.
        getBind().tvPay1.setOnClickListener { getBind().tvPay.callOnClick() }
        getBind().llCreatorInfo.setOnClickListener {
            CreatorInfoActivity.start(mAct, curUserId, 1)
        }
        getBind().ivCreatorAvatar.setOnClickListener { getBind().llCreatorInfo.callOnClick() }
        // The feedback card hides itself before opening the feedback screen with the current item.
        getBind().cvFeedback.setOnClickListener {
            getBind().cvFeedback.visibility = View.INVISIBLE
            CourseFeedbackActivity.start(mAct, mItem)
        }
    }

    /**
     * The agreement must be ticked first. The order carries `member` as the id, `idStr` in the
     * `userId` field and the item price. A successful payment sets `isPayeResult` and fetches
     * again, and a failed one shows a toast.
     */
    private fun onPay() {
        if (!getBind().ivCheckAgree.isSelected) {
            ToastUtils.show(mAct, "请阅读并同意《绿幕助手素材付费协议》")
            return
        }
        val memberPriceBean = MemberPriceBean()
        memberPriceBean.id = mItem.member
        memberPriceBean.userId = mItem.idStr
        memberPriceBean.setWechatAmount(mItem.price)
        PayDialog(mAct, memberPriceBean, object : IPayCallBack {
            override fun onResult(isPayOk: Boolean) {
                isPayeResult = isPayOk
                if (isPayOk) {
                    requestInfo()
                } else {
                    ToastUtils.show(mAct, "购买失败")
                }
            }
        }).show()
    }

    private fun onCollectClick() {
        // Sends the current selected state, 1 when already collected, then refreshes without
        // rebuilding the player.
        val isCollect = if (getBind().llCollect.isSelected) 1 else 0
        CourseModel.collect(mItem.idStr, isCollect, object : ICallBack<Int> {
            override fun onOk(t: Int) {
                isUpdateAll = false
                requestInfo()
            }

            override fun onErr(code: Int, msg: String) {
                ToastUtils.show(mAct, "$msg : $code")
            }
        })
    }

    private fun onFollowClick() {
        val userId = mItem.creatorId
        // Sends the current follow state, and the button's selection is then set from the returned
        // value (selected only when it is 1).
        val follow = if (getBind().ivFollowUser.isSelected) 1 else 0
        MeFollowModel.follow(userId, follow, object : ICallBack<Int> {
            override fun onOk(t: Int) {
                getBind().ivFollowUser.isSelected = t == 1
            }

            override fun onErr(code: Int, msg: String) {
                ToastUtils.show(mAct, "$msg : $code")
            }
        })
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialUploadCourseRecordDetailsBinding {
        return ActivityMaterialUploadCourseRecordDetailsBinding.inflate(inflater)
    }

    /**
     * In look mode the right title button reveals the feedback card. Otherwise it opens the edit
     * flow with a partial refresh. An edit result refreshes on success and on error code 0, while
     * other errors show a toast.
     */
    override fun onTitleRightClick() {
        super.onTitleRightClick()
        if (isLook()) {
            getBind().cvFeedback.visibility = View.VISIBLE
        } else {
            isUpdateAll = false
            CourseModel.onEditItem(mAct, mItem, object : BaseCallBack<Any>() {
                override fun onOk(code: Int, msg: String, data: Any) {
                    requestInfo()
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>) {
                    super.onErr(code, msg, call)
                    if (code == 0) {
                        requestInfo()
                    } else {
                        ToastUtils.show(mAct, "$msg : $code")
                    }
                }
            }, object : ICallBack<Any> {
                // Called when the item was deleted; it closes the screen, and `finish` then saves
                // progress only in look mode.
                override fun onOk(t: Any) {
                    ToastUtils.show(mAct, "素材已删除")
                    finish()
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg : $code")
                }
            }, true)
        }
    }
}
