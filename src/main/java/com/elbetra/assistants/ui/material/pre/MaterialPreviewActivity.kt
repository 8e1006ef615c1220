/*
 * Shows a preview of one material item and lets the user import it into the live, shoot or
 * anchor-video tools. start() puts the item in the companion object. initData refetches the item
 * by id, and loadData then fills the views, builds the preview and checks the follow state. An
 * import runs in order: the choice dialog, then onCheckMaterial (VIP, purchase), then
 * onDownMaterial (local file), then onAdd, which sends the chosen index to a handler. That handler
 * writes a LayerEntity or ShootBgEntity to SQLite or opens an insert dialog. Video playback goes
 * through GSYVideoManager and follows the activity lifecycle.
 */
package com.elbetra.assistants.ui.material.pre

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.model.sq.enity.ShootBgEntity
import com.elbetra.assistants.ui.dialog.InsertBgDialog
import com.elbetra.assistants.ui.live.gj.InsertGjDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.live.module.ModuleZip
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.ChoiceNoticeHelper
import com.elbetra.assistants.ui.material.choice.DownloadHelper
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity
import com.elbetra.assistants.ui.material.pay.IPayResourceCallBack
import com.elbetra.assistants.ui.material.pay.PayResourceOrderDialog
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.ui.mine.link.MeFollowModel
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialPreviewBinding
import java.util.ArrayList
import kotlin.jvm.JvmStatic

@SuppressLint("SetTextI18n")
open class MaterialPreviewActivity :
    BaseViewBindingActivity<ActivityMaterialPreviewBinding>() {
    /**
     * Set to true once the pay dialog has been shown and passed to MaterialAddResultDialog.
     * Nothing in this class resets it, so it stays true for the rest of the activity's life.
     */
    private var isShowPayResourceOrderDialog = false
    /**
     * Created on the first module import and reused by later ones.
     */
    private var moduleZip: ModuleZip? = null
    /**
     * Set only from the follow-info response, and combined with item.isHideFollow when deciding
     * whether the follow icon is visible.
     */
    private var isHideFollow: Boolean = true
    /**
     * The first onResume skips queryUser because loadData already calls it after the first fetch.
     */
    private var isFirst = true
    /**
     * Refetches the shared item by id and copies the server data into it. On failure it blanks
     * item.url and still calls loadData, so the screen shows whatever the bean already held. The
     * collect button also calls this to refresh the counts.
     */
    override fun initData() {
        MaterialModel.getMaterial(item.id,
            object : ICallBack<MaterialBean> {
                override fun onOk(t: MaterialBean) {
                    item.copy1(t)
                    loadData()
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct,"获取资源失败 ： $msg : $code")
                    item.url = ""
                    loadData()
                }
            })
    }


    /**
     * Fills every view from the shared item, then resets the player and rebuilds the preview. It
     * can run several times, because initData runs again after each collect toggle, so it must set
     * every view state explicitly.
     */
    private fun loadData() {
        GlideUtils.loadCircle(
            bind.ivCreatorAvatar,
            item.itemCreatorAvatar, R.mipmap.default_avatar
        )
        bind.tvCreatorName.text = item.creatorName
        bind.tvItemName.text = item.name
        bind.tvCreatorTime.text = item.time
        bind.tvMaterialType.text = item.sortTagName
        bind.tvMaterialTagName.text = "素材分类：${item.cidName}"
        bind.tvMaterialFormat.text = "素材格式：${item.resType}"
        bind.tvMaterialVip.text = "素材类型：${item.memberTypeName}"

        // The price is hidden when the item is free, when a creator has already bought it, or for
        // team items. For example, a paid item with isCreator true and isBuy false shows its
        // price. INVISIBLE keeps the layout space.
        val isHideCoin = item.coinResConfig.isFree || (item.isCreator && item.isBuy)||item.isTeam
        bind.tvMaterialAmount.visibility = if (isHideCoin) View.INVISIBLE else View.VISIBLE
        // The price shows in currency when isRmb is set. Otherwise it shows the coin count.
        bind.tvMaterialAmount.text =
            if (item.coinResConfig.isRmb) "¥${item.coinResConfig.priceStr}" else "${item.coinResConfig.coin}个金币"
        bind.tvMaterialInfo.visibility =
            if (item.isModule) View.VISIBLE else View.GONE
        if (item.isModule)
            bind.tvMaterialInfo.text = "素材描述：${item.comment}"
        bind.ivMaterialVip.setImageResource(item.vipResPreview)
        bind.ivMaterialVip2.setImageResource(item.vipResPreview)
        bind.ivMaterialVip.visibility = if (item.isNotVip) View.GONE else View.VISIBLE
        bind.ivMaterialVip2.visibility = if (item.isNotVip) View.GONE else View.VISIBLE
        bind.tvModuleCount.text = if (item.isModule) "${item.fileNum}个模板" else ""
        val materialBuy = "导入"
        bind.tvAddMaterial.text = materialBuy
        bind.tvAddMaterial2.text = materialBuy
        bind.ivItemCollect.isSelected = item.isCollect
        bind.tvItemCollectNum.text = item.collectStr
        bind.ivItemForward.visibility = if (item.isForwardRes) View.VISIBLE else View.INVISIBLE
        // A team item that can be forwarded swaps the normal add row for llAddMaterial1. Every
        // other item shows llAddMaterial.
        if (item.isTeam&&item.isForward){
            bind.llAddMaterial.visibility = View.GONE
            bind.llAddMaterial1.visibility = View.VISIBLE
        }else{
            bind.llAddMaterial.visibility = View.VISIBLE
            bind.llAddMaterial1.visibility = View.GONE
        }
        bind.ivFollowUser.visibility = if (item.isHideFollow) View.INVISIBLE else View.VISIBLE

        bind.ivFollowUser.isSelected = item.isFollow

        // Releases any player from an earlier loadData before initPreview builds a new one.
        GSYVideoManager.releaseAllVideos()
        initPreview(item)
        queryUser()
    }

    private fun queryUser() {
        // With no system id there is no request, so the follow icon keeps the state loadData gave
        // it.
        if (item.getSystemId().isEmpty()) return
        MeFollowModel.getFollowUserInfo(item.systemId,
            object : ICallBack<UserInfo> {
                override fun onOk(t: UserInfo) {
                    // Hides the follow icon when the server asks for it or when the viewer is the
                    // creator.
                    isHideFollow = t.isHideFollow || UserInfo.getUserId() == t.curUserId
                    bind.ivFollowUser.isSelected = t.isFollow
                    // The icon stays hidden if either the item or the user response asks to hide
                    // it.
                    bind.ivFollowUser.visibility = if (item.isHideFollow||isHideFollow) View.INVISIBLE else View.VISIBLE
                }

                // Errors are ignored, and the icon keeps its current state.
                override fun onErr(code: Int, msg: String) {

                }
            })
    }


    override fun initListener() {
        initTitleClick(bind.commTitleView)
        // The feedback card starts hidden and appears only after the title's right button is
        // tapped.
        bind.cvFeedback.visibility = View.INVISIBLE
        // Tapping the play flag hides the cover image and the flag, then starts the player that
        // initPreview built.
        bind.ivVideoFlag.setOnClickListener {
            bind.ivItemImage.visibility = View.INVISIBLE
            bind.ivVideoFlag.visibility = View.INVISIBLE
            bind.gsyVideoPlayer.startPlayLogic()
        }
        bind.llAddMaterial.setOnClickListener {
            showChoiceDialog()
        }
        bind.llAddMaterial2.setOnClickListener {
            showChoiceDialog()
        }
        bind.llCollect.setOnClickListener {
            // Sends the current collect value to the model. The callback reruns initData so the
            // selected state and count come from the server.
            MaterialModel.collectRes(item.id, item.collect) {
                initData()
            }
        }
        bind.llForwardMaterial.setOnClickListener {
            // Forwarding is blocked with a toast unless item.isForward is set. Otherwise the
            // upload screen opens in mode 2.
            if (!item.isForward){
                ToastUtils.show(mAct,"当前素材不能转发")
                return@setOnClickListener
            }
           MaterialUploadModel.openMaterialUploadActivity(
                mAct, item,
                2
            )
        }
        bind.cvFeedback.setOnClickListener {
            // Hides the card before opening the feedback screen, so it is not left showing on
            // return.
            bind.cvFeedback.visibility = View.INVISIBLE
            MaterialFeedbackActivity.start(mAct, item)
        }
        bind.ivFollowUser.setOnClickListener {
            onFollowUser()
        }
        bind.flCreatorInfo.setOnClickListener {
            CreatorInfoActivity.start(mAct, item.systemId)
        }

    }

    /**
     * Index 0 is the standard import and index 1 the shoot import. Any other value goes to the
     * anchor-video import.
     */
    private fun onAdd(intT: Int) {
        when (intT) {
            0 -> onAddMaterial()
            1 -> onAddShootMaterial()
            else -> onAddAnchorVideoMaterial()
        }
    }

    /**
     * The dialog gets the item's sortTag and VIP icon. Its OK result is cast to Int and used as
     * the destination index for onCheckMaterial.
     */
    private fun showChoiceDialog() {
        ChoiceMaterialPreTypeDialog(mAct, item.sortTag, item.vipResPreview)
            .setDialogOkListener {
                onCheckMaterial(it as Int)
            }
            .show()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialPreviewBinding {
        return ActivityMaterialPreviewBinding.inflate(inflater)
    }

    /**
     * Uses the icon's selected state as the current follow state. The icon flips only when the
     * request succeeds, and a failure shows a toast and leaves it unchanged.
     */
    private fun onFollowUser() {
        if (bind.ivFollowUser.isSelected) {
            MeFollowModel.cancelFollowUser(mAct, item.systemId, object : ICallBack<Any> {
                override fun onOk(t: Any) {
                    bind.ivFollowUser.isSelected = false
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg : $code")
                }
            })
        } else {
            MeFollowModel.followUser(item.systemId, object : ICallBack<Any> {
                override fun onOk(t: Any) {
                    bind.ivFollowUser.isSelected = true
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg : $code")
                }
            })
        }

    }

    /**
     * Shows the feedback card for the title's right button on top of the base behaviour.
     */
    override fun onTitleRightClick() {
        super.onTitleRightClick()
        bind.cvFeedback.visibility = View.VISIBLE
    }


    /**
     * Team items and items from other creators pass only the checkVip gate before download, with
     * no purchase check. For a creator's own non-team item, a module that needs super VIP starts
     * checkSuperVip(1) and stops. A free or bought item downloads. Anything else opens the pay
     * dialog, for example a creator's unbought paid background.
     */
    fun onCheckMaterial(intT: Int) {
        if ((item.isTeam || !item.isCreator)) {
            if (item.checkVip()) return
            onDownMaterial(intT)
            return
        }
        if (item.isModule && item.checkSuperVip()) {
            LiveVipDialogModel.checkSuperVip(1)
            return
        }
        if (item.coinResConfig.isFree || item.isBuy) {
            onDownMaterial(intT)
            return
        }
        onShowPayOrderDialog(intT)
    }

    private fun onShowPayOrderDialog(intT: Int) {
        // Records that payment was offered, so the result dialog gets true.
        isShowPayResourceOrderDialog = true
        PayResourceOrderDialog(mAct, item, object : IPayResourceCallBack {
            override fun onResult(isOk: Boolean) {
                // On success, buy is set to 1 so later checks treat the item as bought, and the
                // download continues with the same index. A failed or cancelled payment does
                // nothing.
                if (isOk) {
                    item.buy = 1
                    onDownMaterial(intT)
                }
            }
        }).show()
    }


    private fun onDownMaterial(intT: Int) {
        // Background items stop here when checkVipMax reports the limit has been reached.
        if (item.isBg && ChoiceNoticeHelper.get().checkVipMax(mAct)) return
        val filePath = MaterialModel.getFilePath(item)
        // The handlers read item.localPath, so it must be set before onAdd runs on both the cached
        // and the downloaded path.
        item.localPath = filePath
        // An existing file skips the download, so the same item imported a second time goes
        // straight to onAdd.
        if (FileConfig.isFileExists(filePath)) {
            onAdd(intT)
            return
        }
        DownloadHelper.get().down(
            mAct, filePath,
            item.url, item.id,
            object : ICallBack<Any> {
                override fun onOk(t: Any) {
                    // initData's fetch may have answered during the download and copied the
                    // server's empty localPath over the one set above.
                    item.localPath = filePath
                    onAdd(intT)
                }

                override fun onErr(code: Int, msg: String) {
                    // A failed download shows a toast, and no import happens.
                    ToastUtils.show(mAct, "$msg : $code")
                }
            })
    }


    /**
     * Checks the types in this order, and the first match wins. An item that matches none of them
     * does nothing.
     */
    open fun onAddMaterial() {
        if (item.isModule) {
            onAddModule()
        } else if (item.isBg) {
            onAddBg()
        } else if (item.isGj) {
            onAddGjOrTx(false)
        } else if (item.isVideoGj) {
            onAddGjOrTx(true)
        } else if (item.isSvga) {
            onAddSvga()
        } else if (item.isClock) {
            onAddClock()
        } else if (item.isPre) {
            onAddPre()
        }
    }

    /**
     * Only background, isGjs and SVGA items are handled for anchor video. Other types do nothing.
     */
    fun onAddAnchorVideoMaterial() {
        if (item.isBg) {
            onAddAnchorVideoBg()
        } else if (item.isGjs) {
            onAddAnchorVideoGj()
        } else if (item.isSvga) {
            onAddAnchorVideoSvg()
        }
    }

    private fun onAddAnchorVideoBg() {
        // The current millisecond time is used for both the id and the selectIndex. The parentId
        // groups the record under the anchor-video backgrounds, and type is 1 for video and 0
        // otherwise.
        val sticker = ShootBgEntity().apply {
            this.bgId = System.currentTimeMillis().toString()
            this.path = item.localPath
            this.selectIndex = System.currentTimeMillis()
            this.name = item.name
            this.type = if (item.isVideo) 1 else 0
            this.parentId = "anchor_video_bg"
        }
        SQLiteModel.getInstance().add(sticker)
        LiveModel.startAnchor(mAct)
    }

    private fun onAddAnchorVideoGj() {
        val sticker = LayerEntity().apply {
            this.layerId = System.currentTimeMillis().toString()
            this.tag = ""
            this.path = item.localPath
            this.createTime = System.currentTimeMillis()
            this.name = item.name
            this.preUrl = item.preview
            this.original = 1
        }
        // Video items get type 3 and the video default parameters. Everything else gets type 4.
        if (item.isVideoGj||item.isVideo) {
            sticker.type = 3
            sticker.setVideoDefaultParams()
        } else {
            sticker.type = 4
        }
        sticker.parentId = "anchor_gj_parent_id"
        SQLiteModel.getInstance().add(sticker)
        LiveModel.startAnchor(mAct)
    }

    private fun onAddAnchorVideoSvg() {
        // For SVGA, path holds the preview URL and info holds the downloaded file.
        val sticker = LayerEntity().apply {
            this.layerId = System.currentTimeMillis().toString()
            this.path = item.preview
            this.info = item.localPath
            this.createTime = System.currentTimeMillis()
            this.name = item.name
            this.parentId = "anchor_svg_parent_id"
            this.type = 8
            this.preUrl = item.preview
            this.original = 1
        }
        SQLiteModel.getInstance().add(sticker)
        LiveModel.startAnchor(mAct)
    }

    /**
     * Same type split as the anchor-video import, but the records get shoot parent ids and the
     * shoot screen opens.
     */
    open fun onAddShootMaterial() {
        if (item.isBg) {
            onAddShootBg()
        } else if (item.isGjs) {
            onAddShootGj()
        } else if (item.isSvga) {
            onAddShootSvg()
        }
    }

    private fun onAddShootBg() {
        val sticker = ShootBgEntity().apply {
            this.bgId = System.currentTimeMillis().toString()
            this.path = item.localPath
            this.selectIndex = System.currentTimeMillis()
            this.name = item.name
            this.type = if (item.isVideo) 1 else 0
            this.parentId = "lm_shoot_parent_id"
        }
        SQLiteModel.getInstance().add(sticker)
        LiveModel.startShoot(mAct)
    }

    /**
     * Same record as onAddAnchorVideoGj, apart from its parentId and its target screen.
     */
    private fun onAddShootGj() {
        val sticker = LayerEntity().apply {
            this.layerId = System.currentTimeMillis().toString()
            this.tag = ""
            this.path = item.localPath
            this.createTime = System.currentTimeMillis()
            this.name = item.name
            this.preUrl = item.preview
            this.original = 1
        }
        if (item.isVideoGj||item.isVideo) {
            sticker.type = 3
            sticker.setVideoDefaultParams()
        } else {
            sticker.type = 4
        }
        sticker.parentId = "shoot_gj_parent_id"
        SQLiteModel.getInstance().add(sticker)
        LiveModel.startShoot(mAct)
    }

    private fun onAddShootSvg() {
        val sticker = LayerEntity().apply {
            this.layerId = System.currentTimeMillis().toString()
            this.path = item.preview
            this.info = item.localPath
            this.createTime = System.currentTimeMillis()
            this.name = item.name
            this.parentId = "shoot_svg_parent_id"
            this.type = 8
            this.preUrl = item.preview
            this.original = 1
        }
        SQLiteModel.getInstance().add(sticker)
        LiveModel.startShoot(mAct)
    }

    /**
     * Unzips the downloaded module. Each callback posts its dialog work through MyApp.pHandler
     * rather than touching the dialog directly. The loading dialog opens on start, updates with
     * progress and closes at the end, before either the result dialog or an error toast.
     */
    private fun onAddModule() {
        if (moduleZip == null) {
            moduleZip = ModuleZip()
        }
        moduleZip?.onUnZipModule(
            item.localPath, 1, false,
            object : ModuleZip.IZipCallBack {
                override fun onStart() {
                    MyApp.pHandler.post {
                        mAct.showLoadingDialog("开始导入")
                    }
                }

                override fun onEnd(isSuccess: Boolean, msg: String, path: String) {
                    MyApp.pHandler.post {
                        mAct.dismissLoadingDialog()
                        if (isSuccess) {
                            onShowPaySuccessDialog()
                        } else {
                            ToastUtils.show(mAct, "导入失败 ： $msg")
                        }
                    }

                }

                override fun onProgress(progress: Int) {
                    MyApp.pHandler.post {
                        mAct.updateLoadingDialog("导入进度：$progress %")
                    }
                }
            })
    }

    /**
     * Unlike the other layer handlers, info comes from item.info rather than the downloaded file.
     */
    private fun onAddClock() {
        val sticker = LayerEntity().apply {
            this.layerId = System.currentTimeMillis().toString()
            this.path = item.preview
            this.info = item.info
            this.createTime = System.currentTimeMillis()
            this.name = item.name
            this.parentId = "clock_default_cate"
            this.type = 10
            this.preUrl = item.preview
            this.original = 1
        }
        SQLiteModel.getInstance().add(sticker)
        onShowPaySuccessDialog()
    }

    /**
     * Same shape as the SVGA layer, with a different parentId and type 9.
     */
    private fun onAddPre() {
        val sticker = LayerEntity().apply {
            this.layerId = System.currentTimeMillis().toString()
            this.path = item.preview
            this.info = item.localPath
            this.createTime = System.currentTimeMillis()
            this.name = item.name
            this.parentId = "ctp_default_cate"
            this.type = 9
            this.preUrl = item.preview
            this.original = 1
        }
        SQLiteModel.getInstance().add(sticker)
        onShowPaySuccessDialog()
    }

    private fun onAddSvga() {
        val sticker = LayerEntity().apply {
            this.layerId = System.currentTimeMillis().toString()
            this.path = item.preview
            this.info = item.localPath
            this.createTime = System.currentTimeMillis()
            this.name = item.name
            this.parentId = "svg_default_cate"
            this.type = 8
            this.preUrl = item.preview
            this.original = 1
        }
        SQLiteModel.getInstance().add(sticker)
        onShowPaySuccessDialog()
    }

    private fun onAddBg() {
        // InsertBgDialog takes a list, so the single item is wrapped. The result dialog appears
        // only if that dialog is confirmed.
        val items = ArrayList<MaterialBean>()
        items.add(item)
        val insertSubjectDialog = InsertBgDialog(mAct)
        insertSubjectDialog.setInsertDatas(items)
        insertSubjectDialog.setDialogOkListener {
            onShowPaySuccessDialog()
        }
        insertSubjectDialog.show()
    }

    private fun onAddGjOrTx(isTx: Boolean) {
        val sticker = LayerEntity().apply {
            this.layerId = System.currentTimeMillis().toString()
            this.tag = ""
            this.path = item.localPath
            this.createTime = System.currentTimeMillis()
            this.name = item.name
            this.preUrl = item.preview
            this.original = 1
        }
        // A video tx item or a video item becomes type 3 with the video defaults. Otherwise it is
        // type 4. The record is passed to InsertGjDialog instead of being saved here.
        if (isTx||item.isVideo) {
            sticker.type = 3
            sticker.setVideoDefaultParams()
        } else {
            sticker.type = 4
        }
        val items = ArrayList<LayerEntity>()
        items.add(sticker)
        val insertGjDialog = InsertGjDialog(mAct, items, "", 0)
        insertGjDialog.setDialogOkListener {
            onShowPaySuccessDialog()
        }
        insertGjDialog.show()
    }

    /**
     * OK opens the user's material list at a position chosen by type: 2 for gj or video gj, 4 for
     * clock, 5 for SVGA, 1 for module, and 0 otherwise, such as for a background. Both OK and
     * cancel close this screen.
     */
    private fun onShowPaySuccessDialog() {
        MaterialAddResultDialog(mAct, isShowPayResourceOrderDialog, true)
            .setDialogOkListener {
                var pos = 0
                if (item.isGj || item.isVideoGj) {
                    pos = 2
                } else {
                    if (item.isClock) {
                        pos = 4
                    } else if (item.isSvga) {
                        pos = 5
                    } else if (item.isModule) {
                        pos = 1
                    }
                }
                MyLiveMaterialActivity.start(mAct,pos)
                finish()
            }
            .setDialogCancelListener {
                finish()
            }
            .show()
    }

    override fun finish() {
        // Stops and clears the SVGA animation before the activity closes.
        bind.svgaView.stopAnimation(true)
        bind.svgaView.clear()
        super.finish()
    }

    /**
     * Resets every preview view first, because loadData can run this more than once. Exactly one
     * branch then picks the video player, a static image, the SVGA view or the default image.
     */
    private fun initPreview(item: MaterialBean) {
        var url = item.url
        bind.ivWaterFlag.visibility = View.VISIBLE
        bind.ivVideoFlag.visibility = View.INVISIBLE
        bind.svgaView.visibility = View.INVISIBLE
        bind.tvMaterialDuration.visibility = View.GONE
        bind.gsyVideoPlayer.visibility = View.INVISIBLE

        GlideUtils.load(bind.ivWaterFlag, R.drawable.res_water)

        // The player is used for a video whose url passes isLiveSupportVideo, or for a module
        // whose previewVideo passes it.
        if (((item.isVideo && MaterialModel.isLiveSupportVideo(url)) ||
            ((item.isModule && MaterialModel.isLiveSupportVideo(item.previewVideo))))
        ) {
            if (item.isModule) {
                // Modules play their preview video instead of item.url, with no watermark.
                url = item.previewVideo
                bind.ivWaterFlag.visibility = View.INVISIBLE
            }
            bind.gsyVideoPlayer.visibility = View.VISIBLE
            bind.ivVideoFlag.visibility = View.VISIBLE
            bind.gsyVideoPlayer.fullscreenButton?.visibility = View.GONE
            bind.gsyVideoPlayer.backButton?.visibility = View.GONE
            // The duration row shows only for video items, never for module previews.
            bind.tvMaterialDuration.visibility =
                if (item.isVideo) View.VISIBLE else View.GONE
            bind.tvMaterialDuration.text = "素材时长：${item.durationFormat}"
            bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
            GlideUtils.load(bind.ivItemImage, item.preview)
            GSYVideoType.setShowType(4)
            GSYVideoOptionBuilder()
                .setLooping(true)
                .setUrl(url)
                .setReleaseWhenLossAudio(false)
                .setIsTouchWiget(false)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Resize the player to the video's aspect ratio at the current width
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        // Keeps the measured width and scales the height to the video's ratio. For
                        // example, width 1080 and a 1920×1080 video give a height of
                        // 1080·1080/1920, or 607.
                        var width = bind.gsyVideoPlayer.measuredWidth
                        val videoWidth = bind.gsyVideoPlayer.currentVideoWidth
                        val videoHeight = bind.gsyVideoPlayer.currentVideoHeight
                        val layoutParams = bind.gsyVideoPlayer.layoutParams
                        layoutParams.width = width
                        layoutParams.height =
                            (videoHeight * 1.0f * width / videoWidth).toInt()
                        bind.gsyVideoPlayer.layoutParams = layoutParams
                    }
                })
                .setMapHeadData(UrlConfig.refererMap)
                .build(bind.gsyVideoPlayer)
        } else if (item.isClock || item.isPre) {
            // Clock and pre items show their preview image whole, with FIT_CENTER.
            bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
            GlideUtils.load(bind.ivItemImage, item.preview)
        } else if (item.isSvga) {
            bind.svgaView.visibility = View.VISIBLE
            // SVGA items are parsed from item.url in the dedicated view.
            bind.svgaView.parseNetSVGA(url)
        } else {
            bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // GIF urls load directly so the animation plays. Other items show their preview image.
            if (FileConfig.isGIF(item.url)){
                GlideUtils.load(bind.ivItemImage, item.url)
            }else{
                GlideUtils.load(bind.ivItemImage, item.preview)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared video manager together with the activity.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        // Releases players before the base class tears down.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
        // Later resumes refetch the follow state, so it is refreshed when the user returns from
        // another screen.
        if (!isFirst) {
            queryUser()
        } else isFirst = false
    }

    companion object {
        /**
         * One bean held by the companion and shared by every instance. start() must set it before
         * launching, and initData then overwrites its fields in place.
         */
        var item = MaterialBean()
        @JvmStatic
        fun start(context: Context, t: MaterialBean) {
            // Replaces the shared bean with the caller's object.
            item = t
            val starter = Intent(context, MaterialPreviewActivity::class.java)
            context.startActivity(starter)
        }
        @JvmStatic
        fun start(context: Context, t: String = "") {
            // Sets only the id on the existing bean, so its other fields stay until initData
            // copies in the server data.
            item.id = t
            val starter = Intent(context, MaterialPreviewActivity::class.java)
            context.startActivity(starter)
        }
    }
}
