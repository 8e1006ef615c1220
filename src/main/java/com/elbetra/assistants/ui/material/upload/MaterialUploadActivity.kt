/*
 * Provides the screen where a user uploads one material: either an image or video, or an .svga
 * file plus a separate preview image. The user names it, picks a charge type and visibility
 * options, then submits it for publishing. start() fills shared companion state (tag, mItem,
 * mType, isEditNetMaterial) before the activity opens; initData reads that state to set the
 * accepted MIME types, childTag and visible sections, and initListener wires the controls. On
 * submit, checkUploadMaterialParam validates the form, then onCompress picks one of three paths:
 * forwarding an existing item, re-publishing a fetched item, or uploading a new local file. Each
 * path ends in MaterialModel.addResource, which on success opens MaterialUploadResultActivity and
 * finishes, and on failure goes through showUploadErrDialog.
 */
package com.elbetra.assistants.ui.material.upload

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UploadFileBean
import com.elbetra.assistants.model.helper.ImagePickerHelper
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.network.server.request.UploadMaterialRequest
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.PreviewActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialUploadBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemUploadMaterialPriceBinding
import com.ypx.imageselect.bean.ImageItem
import com.ypx.imageselect.bean.MimeType

import java.io.File

import retrofit2.Call

/**
 * The form's choices live in fields (fileItem, amountType, price, member, childTag) and in view
 * selection states, and the submit methods read them at send time instead of receiving them as
 * arguments. Any new control must therefore be read there too.
 */
@SuppressLint("SetTextI18n")
class MaterialUploadActivity : BaseViewBindingActivity<ActivityMaterialUploadBinding>() {

    /**
     * Static fields pass data from start() to the new instance without Intent extras. Every
     * instance reads the same values, so another call to start() overwrites them for any screen
     * still open.
     */
    companion object {
        /**
         * In the code, 1 and 2 both hide the charge-type section and force the free type. 2 also
         * selects the forward path in onCompress and locks the name and file. 0 is the only value
         * for which the team switch decides publishType.
         */
        var mType = 0//0个人/团队发布，1团队发布，2转发
        var tag = ""
        @JvmField
        var mItem = MaterialBean()
        /**
         * Becomes true only when the bean has both a non-empty id and a non-empty preview. For
         * example, id "12" with a preview URL starts an edit, while id "12" with an empty preview
         * starts a new upload.
         */
        var isEditNetMaterial = false//编辑已发布的网络素材

        /**
         * Sets every static field before launching, so the new activity's initData sees this bean.
         * Module tags are sent to MaterialUploadModuleActivity instead, which receives the same
         * bean and type.
         */
        fun start(activity: Activity, bean: MaterialBean, type: Int = 0) {
            tag = bean.sortTag
            mItem = bean
            mType = type
            isEditNetMaterial = bean.getId().isNotEmpty() && bean.getPreview().isNotEmpty()
            LogUtils.e("this.tag $tag")
            // Clears the shared choice config before any screen opens, so fileLength and the
            // module count read later by getModuleCount start fresh for this upload.
            MaterialUploadModel.mChoiceModelConfig.reset()
            if (MaterialModel.isModuleTag(tag)) {
                MaterialUploadModuleActivity.start(activity, bean, type)
            } else {
                activity.startActivity(Intent(activity, MaterialUploadActivity::class.java))
            }
        }
    }

    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, compared against File.length(), which is also in bytes.
     */
    private val maxFileLength = 50 * 1024 * 1024L
    /**
     * Set by initData from the tag category and sent as the request's category. For pendant tags,
     * onUploadMaterial replaces it based on whether the picked file is a video. If the tag matches
     * no category, it stays "".
     */
    private var childTag = ""//上传分类Tag
    /**
     * Also sent as-is in the request. Values of 2 or more skip all amount checks and send amount
     * 0.
     */
    private var amountType = 1//0金币，1付费金额，2免费
    /**
     * path holds the main file, either local or the remote url when editing. The image filter path
     * holds the SVGA preview image or the fetched preview. reset and the pickers replace the whole
     * object.
     */
    private var fileItem = ImageItem()
    /**
     * Filled once in initData and passed to the picker both for the main file and for the SVGA
     * preview image.
     */
    private var mimeTypes = HashSet<MimeType>()

    //会员 / 普通用户
    private var member = "6"

    /**
     * For the paid type this holds the chosen list price. The coin type's typed coin count is
     * read in checkUploadMaterialParam and does not change it.
     */
    var price = 300 //定价金额
    /**
     * Status bar color for this screen, used by the base activity.
     */
    override fun getStatesBarColor(): Int {
        return R.color.white
    }

    /**
     * Order matters here. changeType sets the amount sections, changeVip(true) defaults member to
     * "6", and initNetItemData runs last so a fetched item can override visibilities and the vip
     * choice.
     */
    override fun initData() {
        // Re-renders the existing label text so the given substring is highlighted in the theme
        // color. tvLookRatio below is treated the same way.
        val agreement: String = bind.tvAgreement.text.toString()
        bind.tvAgreement.text = StringUtils.addLightText(
            agreement,
            "《绿幕助手素材投稿协议》",
            ColorUtils.themeColor,
        )
        val ratio: String = bind.tvLookRatio.text.toString()
        bind.tvLookRatio.text = StringUtils.addLightText(
            ratio,
            "查看比例",
            ColorUtils.themeColor,
        )
        // Emptied before adding, so the picker only offers the types of the current tag's branch.
        mimeTypes.clear()
        // Both team publishing (1) and forwarding (2) use the reduced layout below.
        val isTeam = mType == 1 || mType == 2
        bind.flSvgPre.visibility = View.GONE
        // There is no else branch. An unmatched tag leaves childTag "" and mimeTypes empty, and
        // the title keeps its layout default.
        when {
            MaterialModel.isBgTag(tag) -> {
                childTag = "Lmzs-Background-200"
                mimeTypes.addAll(MimeType.ofImage1())
                mimeTypes.addAll(MimeType.ofVideo1())

                bind.tvFileHint1.text = "上传本地相册的图片或视频"
                bind.tvFileHint2.text = "支持的素材格式：.jpg .png .mp4 .mov…"
                bind.commTitleView.setTitle(if (isTeam) "发布团队背景" else "发布背景投稿")
            }

            MaterialModel.isGJTags(tag) -> {
                childTag = "Lmzs-Picture-200"
                mimeTypes.addAll(MimeType.ofImage2())
                mimeTypes.addAll(MimeType.ofVideo1())

                bind.tvFileHint1.text = "上传本地相册的图片或视频"
                bind.tvFileHint2.text = "支持的素材格式：.jpg .png .gif .mp4 .mov…"
                bind.commTitleView.setTitle(if (isTeam) "发布团队挂件" else "发布挂件投稿")
            }

            // Only image types are added because the .svga file itself is chosen through
            // ChoiceFileModel in onChoiceFile. The picker is used here only for the preview image,
            // and flSvgPre exposes that preview slot.
            MaterialModel.isSVGA(tag) -> {
                childTag = "Lmzs-svga-4"
                mimeTypes.addAll(MimeType.ofImage1())

                bind.tvFileHint1.text = "上传本地svga动画文件"
                bind.tvFileHint2.text = "支持的素材格式：.svga"
                bind.commTitleView.setTitle(if (isTeam) "发布团队特效" else "发布特效投稿")
                bind.flSvgPre.visibility = View.VISIBLE
            }
        }

        bind.llPreviewFileInfo.visibility = View.GONE

        // Team and forward modes hide every charge control and force type 2 (free), so
        // checkUploadMaterialParam skips amount validation and sends 0.
        if (isTeam) {
            bind.llMaterialTypeDesc.visibility = View.GONE
            bind.flMaterialType.visibility = View.GONE
            bind.llAccountDesc.visibility = View.GONE
            bind.llTeam.visibility = View.GONE
            bind.llForward.visibility = View.VISIBLE

            changeType(2)
        } else {
            bind.llMaterialTypeDesc.visibility = View.VISIBLE
            bind.flMaterialType.visibility = View.VISIBLE
            bind.llAccountDesc.visibility = View.VISIBLE
            bind.llForward.visibility = View.GONE

            changeType(1)
        }
        // changeTeamType reads this selection, so team modes start with the vip and forward rows
        // visible and personal mode starts with them hidden.
        bind.llTeamOpen.isSelected = isTeam
        // llTeamClose is always drawn selected, and its click never changes any selection. Only
        // llTeamOpen toggles.
        bind.llTeamClose.isSelected = true
        changeVip(true)
        changeForwardType(false)
        changeTeamType()

        initPrice()

        // Runs after the view setup above because loadNetMaterial changes visibilities and calls
        // changeVip again.
        initNetItemData()
    }

    /**
     * Prices are stored in the smallest unit and displayed divided by 100. price starts at 300,
     * the first entry, so that row is flagged when the list first appears.
     */
    private fun initPrice() {
        val datas =
            arrayListOf(
                300,
                600,
                900,
                1500,
                2000,
                3000,
                5000,
                6000,
                8000,
                10000,
                15800,
            )
        bind.rvPrice.adapter =
            object : ViewBindingAdapter<Int, AdapterItemUploadMaterialPriceBinding>(datas) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int,
                ): AdapterItemUploadMaterialPriceBinding {
                    return AdapterItemUploadMaterialPriceBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemUploadMaterialPriceBinding>,
                    position: Int,
                    item: Int,
                ) {
                    // Integer division, so 15800 shows "158元" and 1500 shows "15元".
                    holder.bind.tvItemName.text = "${item / 100}元"
                    // The flag is computed from price each time a row binds.
                    holder.bind.tvItemFlag.visibility =
                        if (price == item) View.VISIBLE else View.INVISIBLE

                    // Stores the chosen value and calls notifyAllItem so rows are bound again
                    // against the new price, moving the flag.
                    holder.itemView.setOnClickListener {
                        price = item
                        notifyAllItem()
                    }
                }
            }
    }

    /**
     * Only runs for edits. The callback fills the form either way: on success with the fetched
     * bean, on error with the bean given to start().
     */
    private fun initNetItemData() {
        if (!isEditNetMaterial) return
        MaterialModel.getMaterial(
            mItem.id,
            object : ICallBack<MaterialBean> {
                // Replaces the shared static bean, so the later upload methods send the server's
                // current fields.
                override fun onOk(t: MaterialBean) {
                    mItem = t
                    loadNetMaterial()
                }

                override fun onErr(
                    code: Int,
                    msg: String,
                ) {
                    loadNetMaterial()
                }
            },
        )
    }

    /**
     * Fills the form from mItem. Background and pendant tags show the image preview; SVGA tags
     * show the file name, size and preview slot instead. fileItem is then pointed at the remote
     * url and preview so the preview buttons work without a local pick.
     */
    private fun loadNetMaterial() {
        bind.llFileHint.visibility = View.INVISIBLE
        bind.flSvgChoiceInfo.visibility = View.INVISIBLE
        if (MaterialModel.isBgTag(tag) || MaterialModel.isGJTags(tag)) {
            bind.llFileHint.visibility = View.INVISIBLE
            bind.llPreviewFileInfo.visibility = View.VISIBLE
            bind.etMaterialName.setText(mItem.name)
            //加载图片
            bind.ivPreview1.isDrawingCacheEnabled = true
            GlideUtils.load(
                bind.ivPreview1,
                mItem.preview,
                com.dramerix.elbetra.assistant.R.mipmap.default_placeholder,
            )
        } else if (MaterialModel.isSVGA(tag)) {
            bind.ivPreview1.visibility = View.VISIBLE
            bind.llPreviewFileInfo.visibility = View.VISIBLE
            bind.etMaterialName.setText(mItem.name)
            bind.llSvgHint.visibility = View.INVISIBLE
            bind.llSvgPre.visibility = View.VISIBLE
            bind.flSvgChoiceInfo.visibility = View.VISIBLE
            bind.cvPreview1.visibility = View.INVISIBLE
            bind.tvChoiceFile.text = "已选择文件:${mItem.name}"
            // getSize formats the stored byte count of the item for display.
            val fileSize = FileConfig.getSize(mItem.fileSize)
            bind.tvFileSize.text = "文件大小:$fileSize"
            bind.ivPreviewSvg.isDrawingCacheEnabled = true
            GlideUtils.load(
                bind.ivPreviewSvg,
                mItem.preview,
                com.dramerix.elbetra.assistant.R.mipmap.default_placeholder3,
            )
        }
        // Only path and the filter path are set here. The width, height and media flags keep
        // whatever values the ImageItem already holds.
        fileItem.path = mItem.url
        fileItem.setImageFilterPath(mItem.preview)
        // In forward mode the name, file choice and SVGA preview are locked, and the forward
        // switch row is hidden.
        if (mType == 2) {
            bind.ivItemForward.visibility = View.VISIBLE
            bind.etMaterialName.isEnabled = false
            bind.llForward.visibility = View.GONE

            bind.flChoiceFile.isEnabled = false
            bind.flSvgPre.isEnabled = false
            member = mItem.member.toString()
        }
        // Runs after the forward branch, so member always ends as "6" when isPartnerVip is true
        // and "4" otherwise.
        changeVip(mItem.isPartnerVip)
    }

    /**
     * The title's right action opens a separate agreement page from the one tvAgreement opens.
     */
    override fun onTitleRightClick() {
        WebViewActivity.start(this, UrlConfig.URL_MATERIAL_AGREEMENT1)
    }

    override fun initListener() {
        initTitleClick(bind.commTitleView)
        bind.etMaterialName.addTextChangedListener(
            object : MyTextWatcher() {
                // Truncates to 10 characters. The setText call triggers this watcher again, but
                // the length is then 10, so it stops. The cursor is moved to the end because
                // setText resets it.
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 10) {
                        ToastUtils.show(mAct, "素材名称最多为10个字")
                        val substring = s.substring(0, 10)
                        bind.etMaterialName.setText(substring)
                        bind.etMaterialName.setSelection(substring.length)
                    }
                }
            },
        )
        //选择素材类型
        bind.llMaterialTypeCoin.setOnClickListener {
            // 0 is coin (typed count), 1 is paid (price grid), 2 is free.
            changeType(0)
        }
        bind.llMaterialTypeRmb.setOnClickListener {
            changeType(1)
        }
        bind.llMaterialTypeFree.setOnClickListener {
            changeType(2)
        }
        // Only this control flips the team state. changeTeamType then shows or hides the dependent
        // rows.
        bind.llTeamOpen.setOnClickListener {
            bind.llTeamOpen.setSelected(!bind.llTeamOpen.isSelected)
            changeTeamType()
        }
        bind.llTeamClose.setOnClickListener {
            changeTeamType()
        }
        bind.llForwardOpen.setOnClickListener {
            changeForwardType(true)
        }
        bind.llForwardClose.setOnClickListener {
            changeForwardType(false)
        }
        bind.llFileHint.setOnClickListener {
            onChoiceFile()
        }
        // Delegates to llFileHint's listener, so both entry points share onChoiceFile.
        bind.tvPreChoice.setOnClickListener {
            bind.llFileHint.callOnClick()
        }
        // Does nothing until a main file path exists, whether local or the remote url set by
        // loadNetMaterial.
        bind.tvOpenPre.setOnClickListener {
            if (TextUtils.isEmpty(fileItem.path)) return@setOnClickListener
            PreviewActivity.start(mAct, fileItem.path)
        }
        // Opens the preview image path, which is the SVGA preview or the fetched preview.
        bind.tvOpenPre1.setOnClickListener {
            if (TextUtils.isEmpty(fileItem.imageFilterPath1)) return@setOnClickListener
            PreviewActivity.start(mAct, fileItem.imageFilterPath1)
        }
        bind.llSvgHint.setOnClickListener {
            onChoiceSvgPreImageFile()
        }
        bind.tvSvgaImageChoice.setOnClickListener {
            bind.llSvgHint.callOnClick()
        }
        // The agreement checkbox is only the view's selected state. checkUploadMaterialParam reads
        // it at submit.
        bind.ivCheckAgree.setOnClickListener {
            it.setSelected(!it.isSelected)
        }
        bind.tvAgreement.setOnClickListener {
            WebViewActivity.start(this, UrlConfig.URL_MATERIAL_AGREEMENT)
        }
        bind.tvLookRatio.setOnClickListener {
            WebViewActivity.start(this, UrlConfig.URL_MATERIAL_REWARD_DESC)
        }
        bind.tvUpload.setOnClickListener {
            checkUploadMaterialParam()
        }
        bind.llVip1.setOnClickListener {
            changeVip(true)
        }
        bind.llVip2.setOnClickListener {
            changeVip(false)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialUploadBinding {
        return ActivityMaterialUploadBinding.inflate(inflater)
    }

    /**
     * member becomes "6" when llVip1 is selected and "4" otherwise, and is sent unchanged in every
     * request. The two rows are kept mutually exclusive.
     */
    private fun changeVip(b: Boolean) {
        bind.llVip1.isSelected = b
        bind.llVip2.isSelected = !b
        member =
            if (bind.llVip1.isSelected) {
                "6"
            } else {
                "4"
            }
    }

    /**
     * Reads the current selection instead of taking a parameter. Hiding llForward does not clear
     * llForwardOpen, so the submit methods still send the last forward choice.
     */
    private fun changeTeamType() {
        val open = bind.llTeamOpen.isSelected
        if (open) {
            bind.llVip.visibility = View.VISIBLE
            bind.llForward.visibility = View.VISIBLE
        } else {
            bind.llVip.visibility = View.GONE
            bind.llForward.visibility = View.GONE
        }
    }

    private fun changeForwardType(open: Boolean) {
        bind.llForwardOpen.isSelected = open
        bind.llForwardClose.isSelected = !open
    }

    /**
     * Stores the type for submit and restyles the three options. The selected one gets the theme
     * border and bold text, and the others get the grey border. The visible amount input is chosen
     * to match.
     */
    private fun changeType(type: Int) {
        this.amountType = type
        LogUtils.e("changeType $type")
        // Covers coin and paid. isRmb picks the price grid for paid and the text input for coin.
        if (type <= 1) {
            val isRmb = type == 1
            bind.llMaterialTypeCoin.isSelected = !isRmb
            bind.llMaterialTypeRmb.isSelected = isRmb
            bind.llMaterialTypeFree.isSelected = false
            bind.llMaterialTypeCoin.delegate.strokeColor =
                if (isRmb) {
                    ColorUtils.getColor(R.color.color_bbbbbb)
                } else {
                    ColorUtils.themeColor
                }
            bind.llMaterialTypeRmb.delegate.strokeColor =
                if (isRmb) {
                    ColorUtils.themeColor
                } else {
                    ColorUtils.getColor(R.color.color_bbbbbb)
                }
            bind.llMaterialTypeFree.delegate.strokeColor = ColorUtils.getColor(R.color.color_bbbbbb)

            bind.tvMaterialTypeCoin.paint.isFakeBoldText = !isRmb
            bind.tvMaterialTypeRmb.paint.isFakeBoldText = isRmb
            bind.tvMaterialTypeFree.paint.isFakeBoldText = false

            bind.tvMaterialAmountHint.text =
                if (isRmb) "请选择投稿素材付费金额:" else "请输入投稿素材金币数量"
            bind.llAccountDesc.visibility = View.VISIBLE
            bind.llAccountInput.visibility = if (isRmb) View.GONE else View.VISIBLE
            bind.flChoicePrice.visibility = if (isRmb) View.VISIBLE else View.GONE
        } else {
            bind.llMaterialTypeCoin.isSelected = false
            bind.llMaterialTypeRmb.isSelected = false
            bind.llMaterialTypeFree.isSelected = true

            bind.llMaterialTypeCoin.delegate.strokeColor = ColorUtils.getColor(R.color.color_bbbbbb)
            bind.llMaterialTypeRmb.delegate.strokeColor = ColorUtils.getColor(R.color.color_bbbbbb)
            bind.llMaterialTypeFree.delegate.strokeColor = ColorUtils.themeColor

            bind.tvMaterialTypeCoin.paint.isFakeBoldText = false
            bind.tvMaterialTypeRmb.paint.isFakeBoldText = false
            bind.tvMaterialTypeFree.paint.isFakeBoldText = true

            bind.llAccountDesc.visibility = View.GONE
            bind.llAccountInput.visibility = View.GONE
            bind.flChoicePrice.visibility = View.GONE
        }
    }

    /**
     * Checks the name (non-empty, at most 10 characters), then the agreement, then the amount for
     * the chosen type. The coin input traces as follows: "" or "abc" throws and clears the field,
     * "0" is rejected, "12000" exceeds 10000, and "500" passes as amount 500.
     */
    private fun checkUploadMaterialParam() {
        val name = bind.etMaterialName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mAct, "请输入素材名称")
            return
        }
        if (name.length > 10) {
            ToastUtils.show(mAct, "素材名称最多为10个字")
            return
        }
        if (!bind.ivCheckAgree.isSelected) {
            ToastUtils.show(this, "请勾选同意绿幕助手素材投稿协议后，再进行上次素材")
            return
        }

        // Free material goes straight on with amount 0.
        if (amountType >= 2) {
            onCompress(name, "", 0)
            return
        }

        // The paid type sends the selected grid price. Only the coin branch replaces it.
        var amount = price
        try {
            if (amountType == 1) {
                if (price < 1) {
                    ToastUtils.show(this, "请选择付费金额")
                    return
                }
            } else {
                val amountStr = bind.etMaterialAmount.text.toString()
                // Throws on empty, non-numeric or out-of-Int input, and that is handled by the
                // catch below.
                amount = Integer.parseInt(amountStr)

                if (amount <= 0) {
                    ToastUtils.show(this, "素材金币额度不能为空")
                    return
                }
                if (amount > 10000) {
                    ToastUtils.show(this, "素材金币额度最大为10000个")
                    return
                }
            }
        } catch (e: Exception) {
            // Any parse failure empties the input so the user re-enters a number.
            e.printStackTrace()
            bind.etMaterialAmount.setText("")
            ToastUtils.show(this, "素材金额不能为空")
            return
        }

        if (!bind.ivCheckAgree.isSelected) {
            ToastUtils.show(this, "请勾选同意绿幕助手素材投稿协议后，再进行上次素材")
            return
        }

        onCompress(name, "", amount)
    }

    /**
     * Chooses the submit path. Forward (mType 2) and edits use the stored mItem.fileSize and never
     * touch a local file. New uploads need a local file, plus a preview image for SVGA. Team
     * publishing, forwarding and team edits first show a confirm dialog with the cost, and the
     * upload starts only on OK.
     */
    private fun onCompress(name: String, desc: String, amount: Int) {
        if (mType >= 2 || isEditNetMaterial) {
            if (mType == 2) {
                //转发素材
                val fileSize = mItem.fileSize
                CommDialog(
                    mAct,
                    "温馨提示",
                    "此次发布将消耗${FileConfig.getSize3(fileSize)}流量",
                    "确认发布",
                ).setDialogOkListener {
                    // Checked when the user confirms, not before the dialog. If the size exceeds
                    // the remaining allowance, the purchase dialog opens and nothing is uploaded.
                    if (fileSize > MaterialUploadModel.mConfig.canSpace) {
                        MaterialUploadModel.showPayDataDialog(mAct)
                        return@setDialogOkListener
                    }
                    // Recorded in the shared choice config before the request is built.
                    MaterialUploadModel.mChoiceModelConfig.fileLength = fileSize
                    onUploadForwardFile()
                }.show()
            } else {
                val fileSize = mItem.fileSize
                if (mType == 1) {
                    CommDialog(
                        mAct,
                        "温馨提示",
                        "此次发布将消耗${FileConfig.getSize3(fileSize)}流量",
                        "确认发布",
                    ).setDialogOkListener {
                        if (fileSize > MaterialUploadModel.mConfig.canSpace) {
                            MaterialUploadModel.showPayDataDialog(mAct)
                            return@setDialogOkListener
                        }
                        MaterialUploadModel.mChoiceModelConfig.fileLength = fileSize
                        onUploadEditFile(name, desc, amount)
                    }.show()
                } else {
                    // Personal edits (mType 0) skip the confirm dialog.
                    MaterialUploadModel.mChoiceModelConfig.fileLength = fileSize
                    onUploadEditFile(name, desc, amount)
                }
            }
            return
        }

        // A missing path, for example after an oversized pick, clears the selection and restores
        // the file hint.
        if (!FileUtils.isFileExists(fileItem.path)) {
            reset()
            ToastUtils.show(this, "请选择素材")
            return
        }
        val file = File(fileItem.path)

        //Svga素材，检查预览图片
        if (MaterialModel.isSVGA(tag)) {
            // The SVGA main file has no image to build a thumbnail from, so a separate preview
            // image is required.
            if (!FileUtils.isFileExists(fileItem.imageFilterPath1)) {
                ToastUtils.show(this, "请选择预览图")
                return
            }
        }
        // Personal uploads with the team switch off go straight to onUploadFile without
        // confirming.
        if (bind.llTeamOpen.isSelected || mType == 1) {
            CommDialog(
                mAct,
                "温馨提示",
                "此次发布将消耗${FileConfig.getSize(file.length())}流量",
                "确认发布",
            ).setDialogOkListener {
                // Compares the size in KB: for example, 3,145,728 bytes gives 3072, checked
                // against canSpace.
                if (file.length() / 1024 > MaterialUploadModel.mConfig.canSpace) {
                    MaterialUploadModel.showPayDataDialog(mAct)
                    return@setDialogOkListener
                }
                onUploadFile(file, name, desc, amount)
            }.show()
        } else {
            onUploadFile(file, name, desc, amount)
        }
    }

    /**
     * Re-publishes a fetched item without sending its main file again. If a local preview image
     * exists, a new 480-wide thumbnail is uploaded first and its returned preview fields replace
     * mItem's. Otherwise the existing url and preview are reused directly.
     */
    private fun onUploadEditFile(name: String, desc: String, amount: Int) {
        showLoadingDialog("素材提交中...")
        val video: File? = null
        // The timestamp in the name keeps each attempt's temporary thumbnail separate.
        val previewFile = FileConfig.createSdFile(FileConfig.DIR_TEMP, "thum-${System.currentTimeMillis()}.jpg")
        val previewSize: Long
        if (FileConfig.isFileExists(fileItem.imageFilterPath1)) {
            val ratio = fileItem.widthHeightRatio
            val reqWidth = 480
            // The height follows the aspect ratio. A ratio of 0.5625 gives 480 / 0.5625 = 853.3,
            // truncated to 853. A result of 0 falls back to 800 below.
            val reqHeight = (reqWidth / ratio).toInt()
            LogUtils.i("onUploadFile width $reqWidth ： $reqHeight")
            // If decoding returns null, the view's drawing cache is saved instead.
            val bitmap = ImageUtils.getBitmap(fileItem.imageFilterPath1, reqWidth, if (reqHeight == 0) 800 else reqHeight)
                ?: bind.ivPreview1.getDrawingCache(true)
            FileConfig.saveBitmap(previewFile.path, bitmap)
            previewSize = previewFile.length() / 1024
        } else {
            previewSize = 0
        }
        // Only a thumbnail that was actually written with content is uploaded. Otherwise the
        // method publishes without a new preview.
        if (previewFile.exists() && previewFile.length() > 0) {
            MaterialModel.uploadFile(
                previewFile, video, null,
                object : BaseCallBack<UploadFileBean>() {
                    override fun onOk(
                        code: Int,
                        msg: String,
                        data: UploadFileBean?,
                    ) {
                        // The temporary thumbnail is deleted on every server reply, before the
                        // code is checked.
                        FileUtils.delete(previewFile)
                        if (code == 0) {
                            mItem.preview = data!!.preview
                            mItem.previewVideo = data.previewVideo
                            onUploadMaterial1(name, desc, amount, previewSize, mItem.size, mItem.fileSize)
                        } else {
                            // Non-zero codes go through the same onErr, so the error display and
                            // dialog dismissal happen in one place.
                            onErr(code, msg, null)
                        }
                    }

                    // The upload callback's progress is shown as a percentage in the loading
                    // dialog.
                    override fun onProgress(progress: Long) {
                        super.onProgress(progress)
                        updateLoadingDialog("上传进度:$progress %")
                    }

                    override fun onErr(
                        code: Int,
                        msg: String,
                        call: Call<ConmdBean<UploadFileBean>>?,
                    ) {
                        super.onErr(code, msg, call)
                        showUploadErrDialog(code, msg)
                        dismissLoadingDialog()
                    }
                },
            )
        } else {
            onUploadMaterial1(name, desc, amount, mItem.size, mItem.size, mItem.fileSize)
        }
    }

    /**
     * Publishes the existing item again under this account. It sends the item's url, preview and
     * sizes, with amount and amountType 0, the item's idInt in the id slot and forward flag 0.
     * childTag comes from initData and member from the form.
     */
    private fun onUploadForwardFile() {
        val request =
            UploadMaterialRequest.createRequest1(
                mItem.name,
                0,
                mItem.type,
                0,
                childTag,
                mItem.url,
                mItem.preview,
                mItem.comment,
                member,
                mItem.publishType,
                mItem.size,
                mItem.size,
                mItem.fileSize,
                mItem.fileNum,
                mItem.previewVideo,
                mItem.idInt,
                0,
            )
        MaterialModel.addResource(
            request,
            object : ICallBack<Any> {
                // The same success handling as the other publish calls: show the result screen,
                // then close this one.
                override fun onOk(data: Any) {
                    dismissLoadingDialog()
                    MaterialUploadResultActivity.start(mAct, mType)
                    finish()
                }

                override fun onErr(
                    code: Int,
                    msg: String,
                ) {
                    dismissLoadingDialog()
                    showUploadErrDialog(code, msg)
                }
            },
        )
    }

    /**
     * Builds a 480-wide thumbnail from a video frame, the SVGA preview image or the image itself,
     * then saves it to a temporary file. Wide images are compressed before upload. It then uploads
     * the thumbnail and the file together, and publishes with the returned url.
     */
    private fun onUploadFile(
        file: File,
        name: String,
        desc: String,
        amount: Int,
    ) {
        showLoadingDialog("素材提交中...")
        val video: File? = null
        val previewFile = FileConfig.createSdFile(FileConfig.DIR_TEMP, "thum-${System.currentTimeMillis()}.jpg")
        var uploadFile = file
        val ratio = fileItem.widthHeightRatio
        val reqWidth = 480
        val reqHeight = (reqWidth / ratio).toInt()
        LogUtils.i("onUploadFile width $reqWidth ： $reqHeight")
        val bitmap =
            (if (fileItem.isVideo) {
                FileConfig.getVideoBitmap(
                    fileItem.path,
                    reqWidth,
                    if (reqHeight == 0) 800 else reqHeight,
                )
            } else {
                if (MaterialModel.isSVGA(tag)) {
                    ImageUtils.getBitmap(fileItem.imageFilterPath1, reqWidth, if (reqHeight == 0) 800 else reqHeight)
                } else {
                    ImageUtils.getBitmap(fileItem.path, reqWidth, if (reqHeight == 0) 800 else reqHeight)
                }
            })
                ?: bind.ivPreview1.getDrawingCache(true)
        FileConfig.saveBitmap(previewFile.path, bitmap)
        // Only still images are compressed. GIFs and videos are uploaded unchanged, as are images
        // 1080 wide or less.
        if (fileItem.isImage && !FileConfig.isGIF(fileItem.path) && fileItem.width > 1080 //宽度超过1080的图片先压缩
        ) {
            uploadFile = FileConfig.compressImageFile(fileItem.path, ratio)
        }
        // All sizes are in KB. For example, a 2,500,000-byte file gives 2441.
        val previewSize = previewFile.length() / 1024
        // For videos, size is the picked item's duration divided by 1000 instead of a byte count.
        val size: Long = if (fileItem.isVideo) fileItem.duration / 1000 else uploadFile.length() / 1024
        val fileSize = uploadFile.length() / 1024 //上传文件大小(KB)
        // Recorded before the upload starts, using the possibly compressed file's size.
        MaterialUploadModel.mChoiceModelConfig.fileLength = fileSize
        MaterialModel.uploadFile(
            previewFile, video, uploadFile,
            object : BaseCallBack<UploadFileBean>() {
                override fun onOk(
                    code: Int,
                    msg: String,
                    data: UploadFileBean?,
                ) {
                    FileUtils.delete(previewFile)
                    // Success needs both code 0 and a non-empty url. Anything else is handled as
                    // an error.
                    if (code == 0 && data!!.url.isNotEmpty()) {
                        onUploadMaterial(name, desc, amount, data, previewSize, size, fileSize)
                    } else {
                        onErr(code, msg, null)
                    }
                }

                override fun onProgress(progress: Long) {
                    super.onProgress(progress)
                    updateLoadingDialog("上传进度:$progress %")
                }

                override fun onErr(
                    code: Int,
                    msg: String,
                    call: Call<ConmdBean<UploadFileBean>>?,
                ) {
                    super.onErr(code, msg, call)
                    showUploadErrDialog(code, msg)
                    dismissLoadingDialog()
                }
            },
        )
    }

    /**
     * Builds the publish request for a newly uploaded file. The media type is 2 for video and 1
     * otherwise, with SVGA tags overriding it to 8. The url, preview and preview video come from
     * the upload response, and the amount type, member and switches come from the form.
     */
    fun onUploadMaterial(
        name: String,
        desc: String,
        amount: Int,
        data: UploadFileBean,
        previewSize: Long,
        size: Long,
        fileSize: Long,
    ) {
        var type = if (fileItem.isVideo) 2 else 1
        if (MaterialModel.isSVGA(tag)) type = 8
        // Pendant tags pick their final category from the media kind, overriding the value set in
        // initData.
        if (MaterialModel.isGJTags(tag)) {
            childTag =
                if (fileItem.isVideo) {
                    "Lmzs-Video-200" // 视频挂件
                } else {
                    "Lmzs-Picture-200" // 图片挂件
                }
        }
        // For mType 0, an open team switch gives 2 and a closed one gives 0. Team and forward
        // modes always send 1.
        val publishType =
            if (mType == 0) {
                if (bind.llTeamOpen.isSelected) 2 else 0 //发布到团队/个人
            } else {
                1
            }
        // Read from the shared config that start() reset.
        val moduleCount = MaterialUploadModel.mChoiceModelConfig.getModuleCount()
        val isForward = if (bind.llForwardOpen.isSelected) 1 else 0 //转发开关
        val request =
            UploadMaterialRequest.createRequest1(
                name,
                amount,
                type,
                amountType,
                childTag,
                data.url,
                data.preview,
                desc,
                member,
                publishType,
                previewSize,
                size,
                fileSize,
                moduleCount,
                data.previewVideo,
                0,
                isForward,
            )
        LogUtils.e("json $tag : $request")
        MaterialModel.addResource(
            request,
            object : ICallBack<Any> {
                override fun onOk(data: Any) {
                    dismissLoadingDialog()
                    MaterialUploadResultActivity.start(mAct, mType)
                    finish()
                }

                override fun onErr(
                    code: Int,
                    msg: String,
                ) {
                    dismissLoadingDialog()
                    showUploadErrDialog(code, msg)
                }
            },
        )
    }

    /**
     * The edit counterpart of onUploadMaterial. It keeps the initData childTag, takes the url,
     * preview and preview video from mItem, and sets request.id so the existing record is
     * addressed.
     */
    fun onUploadMaterial1(
        name: String,
        desc: String,
        amount: Int,
        previewSize: Long,
        size: Long,
        fileSize: Long,
    ) {
        var type = if (fileItem.isVideo) 2 else 1
        if (MaterialModel.isSVGA(tag)) type = 8
        val publishType =
            if (mType == 0) {
                if (bind.llTeamOpen.isSelected) 2 else 0 //发布到团队/个人
            } else {
                1
            }
        val moduleCount = MaterialUploadModel.mChoiceModelConfig.getModuleCount()
        val isForward = if (bind.llForwardOpen.isSelected) 1 else 0 //转发开关
        val request =
            UploadMaterialRequest.createRequest1(
                name,
                amount,
                type,
                amountType,
                childTag,
                mItem.url,
                mItem.preview,
                desc,
                member,
                publishType,
                previewSize,
                size,
                fileSize,
                moduleCount,
                mItem.previewVideo,
                0,
                isForward,
            )
        // Without this id, the request carries no reference to the fetched item.
        request.id = mItem.id //发布ID
        LogUtils.i("json $request")
        MaterialModel.addResource(
            request,
            object : ICallBack<Any> {
                override fun onOk(data: Any) {
                    dismissLoadingDialog()
                    MaterialUploadResultActivity.start(mAct, mType)
                    finish()
                }

                override fun onErr(
                    code: Int,
                    msg: String,
                ) {
                    dismissLoadingDialog()
                    showUploadErrDialog(code, msg)
                }
            },
        )
    }

    /**
     * Code 1035 shows a one-button dialog whose OK closes the screen. Every other code only shows
     * a toast, formatted as "msg : code".
     */
    fun showUploadErrDialog(
        code: Int,
        msg: String,
    ) {
        if (code == 1035) {
            CommDialog(mAct, "温馨提示", msg)
                .setDescCenter()
                .setHideCancelBtn()
                .setDialogOkListener {
                    finish()
                }.show()
        } else {
            ToastUtils.show(mAct, "$msg : $code")
        }
    }

    /**
     * Discards the whole selection, including any SVGA preview path, and shows the file hint
     * again.
     */
    private fun reset() {
        fileItem = ImageItem()
        bind.llFileHint.visibility = View.VISIBLE
        bind.llPreviewFileInfo.visibility = View.INVISIBLE
    }

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 251 matches the request code passed to ChoiceFileModel.open in onChoiceFile.
        if (251 == requestCode) {
            if (data == null) return
            val uri = data.data
            if (uri != null) {
                val displayName = FileConfig.getFileNameFromUri(uri)
                // The picked content is copied into DIR_SVG under its display name, and only that
                // copy is checked and used afterwards.
                val file = FileConfig.copyUri(uri, FileConfig.DIR_SVG, displayName)
                if (file != null && file.length() != 0L) {
                    if (file.length() > maxFileLength) {
                        ToastUtils.show(mAct, "文件最大上传为50M, 请重新选择")
                        return
                    }
                    val path = file.path
                    // The extension check matches only ".svga" or ".SVGA", so a mixed-case name
                    // such as ".Svga" is rejected.
                    if (displayName.endsWith(".svga") || displayName.endsWith(".SVGA")) {
                        // A fresh ImageItem clears any preview image set earlier. A preview picked
                        // before the .svga must therefore be picked again before onCompress will
                        // accept the upload.
                        fileItem = ImageItem()
                        fileItem.path = path
                        // The .svga file gives no dimensions, so fixed 720×1280 values are stored.
                        fileItem.width = 720
                        fileItem.height = 1280
                        bind.llFileHint.visibility = View.INVISIBLE
                        bind.llPreviewFileInfo.visibility = View.VISIBLE
                        bind.flSvgChoiceInfo.visibility = View.VISIBLE
                        bind.cvPreview1.visibility = View.INVISIBLE
                        bind.tvChoiceFile.text = "已选择文件:${file.name}"
                        val fileSize = FileConfig.getSize((file.length()))
                        bind.tvFileSize.text = "文件大小:$fileSize"
                    } else {
                        ToastUtils.show(mAct, "请选择.svga文件")
                    }
                } else {
                    LiveModel.showToast("获取文件失败")
                }
            }
        }
    }

    /**
     * SVGA tags pick through the system content chooser, with the result handled in
     * onActivityResult. Other tags use the image picker limited to mimeTypes.
     */
    private fun onChoiceFile() {
        if (MaterialModel.isSVGA(tag)) {
            ChoiceFileModel.open(mAct, 251)
        } else {
            ImagePickerHelper.selectSingle(this, mimeTypes) {
                // An empty result, such as a cancelled pick, leaves the current selection
                // unchanged.
                if (it.isEmpty()) return@selectSingle
                fileItem = it[0]
                val file = File(fileItem.path)
                LogUtils.e("file.length() ${file.length()}")
                // An oversized pick clears everything, including the previously chosen file,
                // rather than keeping it.
                if (file.length() > maxFileLength) {
                    reset()
                    ToastUtils.show(mAct, "文件最大上传为50M, 请重新选择")
                    return@selectSingle
                }
                bind.llFileHint.visibility = View.INVISIBLE
                bind.ivPreview1.visibility = View.VISIBLE
                bind.llPreviewFileInfo.visibility = View.VISIBLE
                bind.ivPreview1.isDrawingCacheEnabled = true
                GlideUtils.load(bind.ivPreview1, file)
            }
        }
    }

    /**
     * Picks the SVGA preview image and stores it on the existing fileItem, so the chosen .svga
     * path stays. Its fixed 1080×1920 size replaces the 720×1280 set for the .svga. An oversized
     * image calls reset, which also drops the .svga.
     */
    private fun onChoiceSvgPreImageFile() {
        ImagePickerHelper.selectSingle(this, mimeTypes) {
            if (it.isEmpty()) return@selectSingle
            val imageItem = it[0]
            val file = File(imageItem.path)
            LogUtils.e("file.length() ${file.length()}")
            if (file.length() > maxFileLength) {
                reset()
                ToastUtils.show(mAct, "文件最大上传为50M, 请重新选择")
                return@selectSingle
            }
            // Written to the filter path, which onCompress checks and onUploadFile decodes for
            // SVGA thumbnails.
            fileItem.setImageFilterPath(file.path)
            fileItem.width = 1080
            fileItem.height = 1920
            bind.llSvgHint.visibility = View.INVISIBLE
            bind.llSvgPre.visibility = View.VISIBLE
            bind.ivPreviewSvg.isDrawingCacheEnabled = true
            GlideUtils.load(
                bind.ivPreviewSvg,
                fileItem.imageFilterPath1,
                com.dramerix.elbetra.assistant.R.mipmap.default_placeholder3,
            )
        }
    }
}
