/*
 * Collects the details for publishing a template package and submits them: name, description,
 * price type, team, forward, edit and VIP switches, a preview video and a template zip. `start`
 * puts the launch parameters into companion fields and resets the shared
 * `MaterialUploadModel.mChoiceModelConfig`, so it must run before the screen opens. `initData`
 * then sets up the UI for the launch type, and `initNetItemData` fills it from the bean when an
 * existing item is being edited. Most form state lives in the views' `isSelected` flags, and the
 * methods read those flags instead of fields. Tapping upload runs `checkUploadMaterialParam`, then
 * `checkModule`, then `onCompress`, then one of `onUploadFile`, `onUploadEditFile` or
 * `onUploadForwardFile`. Each ends in `MaterialModel.addResource`, which opens the result page and
 * finishes this screen.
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
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.module.ModuleZip
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.ChoiceCustomModulePreActivity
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
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialUploadModuleBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemUploadMaterialPriceBinding
import com.ypx.imageselect.bean.ImageItem
import com.ypx.imageselect.bean.MimeType
import retrofit2.Call
import java.io.File
import java.util.HashSet

/**
 * The form's choices are read back from the option views' selected flags at submit time, so each
 * toggle method keeps its pair of views mutually exclusive.
 */
@SuppressLint("SetTextI18n")
class MaterialUploadModuleActivity : BaseViewBindingActivity<ActivityMaterialUploadModuleBinding>() {

    private var amountType = 0//金额类型，0、人民币 1、金币 2、免费
    /**
     * 50 MiB, which is 52,428,800 bytes. `onCompress` checks the preview video against this cap.
     */
    private val maxFileLength = 50L * 1024 * 1024
    /**
     * 500 MiB, which is 524,288,000 bytes. `onCompress` checks the template zip against this cap.
     */
    private val maxModuleFileLength = 500L * 1024 * 1024
    /**
     * `openModulePage` sets this flag before launching the template chooser. `onResume` clears it
     * only once the chooser's file exists, so a return without a file is checked again on the next
     * resume.
     */
    private var isChoiceModel = false

    /**
     * `initData` sets this to a single fixed value, and every request built here sends it.
     */
    private var childTag = ""
    /**
     * Holds two paths: `path` is the template zip, and `imageFilterPath1` (set through
     * `setImageFilterPath`) is the preview video. `reset` replaces the whole item, which drops
     * both paths.
     */
    private var fileItem = ImageItem()
    private var mimeTypes = HashSet<MimeType>()
    /**
     * `initData` sets "4" for team launches, and `initNetItemData` replaces it with the edited
     * item's value. `onUploadMaterial` and `onUploadMaterial1` then overwrite it with "6" or "4"
     * from the VIP choice, while `onUploadForwardFile` sends whatever value it holds at that
     * point.
     */
    private var member = ""

    /**
     * The launch parameters are static, so each `start` call overwrites the previous one's. The
     * activity reads them in place of Intent extras.
     */
    companion object {
        var tag = ""
        var mType = 0
        var isEditNetMaterial = false
        var mItem = MaterialBean()

        /**
         * `type` 0 is a personal submission, and 1 and 2 are both handled as team launches. With
         * type 2 and an existing item, the name and description are locked and the request is
         * rebuilt from the bean alone.
         */
        fun start(activity: Activity, bean: MaterialBean, type: Int = 0) {
            mItem = bean
            mType = type
            tag = bean.getSortTag()
            // Edit mode needs both an id and a preview. For example, a bean with id "12" but an
            // empty preview is treated as a new submission, so local files must be picked.
            isEditNetMaterial = bean.getId().isNotEmpty() && bean.getPreview().isNotEmpty()
            // Resets the shared config so a template chosen in an earlier session is not picked up
            // by `onResume`.
            MaterialUploadModel.mChoiceModelConfig.reset()
            activity.startActivity(Intent(activity, MaterialUploadModuleActivity::class.java))
        }
    }

    override fun getStatesBarColor(): Int {
        return R.color.white
    }

    override fun initData() {
        LogUtils.e("initData")
        val agreement = getBind().tvAgreement.text.toString()
        getBind().tvAgreement.text =
            StringUtils.addLightText(agreement, "《绿幕助手素材投稿协议》", ColorUtils.themeColor)

        mimeTypes.clear()

        // Team launches hide the price-type and account rows and force the free type. Other
        // launches start on the RMB type with the price grid visible.
        val isTeamType = mType == 1 || mType == 2
        getBind().commTitleView.setTitle(if (isTeamType) "发布团队模板" else "发布模板投稿")
        member = if (isTeamType) "4" else ""
        childTag = "Lmzs-Template-3"
        if (isTeamType) {
            getBind().llMaterialTypeDesc.visibility = View.GONE
            getBind().flMaterialType.visibility = View.GONE
            getBind().llAccountDesc.visibility = View.GONE
            getBind().flChoicePrice.visibility = View.VISIBLE
            getBind().llTeam.visibility = View.GONE

            changeAmountType(2)
        } else {
            getBind().llMaterialTypeDesc.visibility = View.VISIBLE
            getBind().flMaterialType.visibility = View.VISIBLE
            getBind().llAccountDesc.visibility = View.VISIBLE
            getBind().llTeam.visibility = View.VISIBLE

            changeAmountType(0)
        }
        // `changeTeamType` reads only `llTeamOpen`, so this line decides whether the VIP and
        // forward rows start out visible.
        getBind().llTeamOpen.isSelected = isTeamType
        getBind().llTeamClose.isSelected = true
        // These defaults are forward on for team launches, VIP1 selected and editing allowed.
        // `initNetItemData` runs afterwards and may override them from the bean.
        changeForwardType(isTeamType)
        changeVip(true)
        changeEdit(true)
        changeTeamType()

        initPrice()
        initNetItemData()
    }

    /**
     * For the RMB type this holds fen, so 300 is shown as 3元 and 15800 as 158元. The coin type's
     * entered coin count is read in checkUploadMaterialParam and does not change it.
     */
    var price = 300 //付费金额，单位：分
    /**
     * Fills the grid with eleven fixed prices in fen, from 300 to 15800. The default `price` of
     * 300 matches the first row, so that row starts highlighted.
     */
    private fun initPrice() {
        val list = arrayListOf(300, 600, 900, 1500, 2000, 3000, 5000, 6000, 8000, 10000, 15800)
        getBind().rvPrice.adapter =
            object : ViewBindingAdapter<Int, AdapterItemUploadMaterialPriceBinding>(list) {
                override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int):
                        AdapterItemUploadMaterialPriceBinding {
                    return AdapterItemUploadMaterialPriceBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemUploadMaterialPriceBinding>,
                    position: Int,
                    item: Int
                ) {
                    // This uses integer division, so 15800 shows as "158元". Every entry is a
                    // multiple of 100, so nothing is truncated.
                    holder.bind.tvItemName.text = "${item / 100}元"
                    // A row's highlight is worked out only here at bind time. Tapping a row
                    // therefore has to rebind the rows, through `notifyAllItem`, before the
                    // highlight moves.
                    holder.bind.tvItemName.isSelected = price == item
                    holder.bind.tvItemFlag.visibility = if (price != item) View.INVISIBLE else View.VISIBLE
                    holder.itemView.setOnClickListener {
                        price = item
                        notifyAllItem()
                    }
                }
            }
    }

    /**
     * Runs only in edit mode. It shows the existing template and preview blocks in place of the
     * pick hints, and hides `tvChoice` so the template group cannot be chosen again. `checkModule`
     * and `onCompress` skip the local-file checks in this mode.
     */
    private fun initNetItemData() {
        if (!isEditNetMaterial) return
        getBind().llHint.visibility = View.INVISIBLE
        getBind().llPreHint.visibility = View.INVISIBLE
        getBind().llModule.visibility = View.VISIBLE
        getBind().llModulePre.visibility = View.VISIBLE
        getBind().tvChoice.visibility = View.GONE

        member = mItem.member.toString()
        // The item's preview URL goes into the preview slot. In edit mode the shown code reads it
        // only through `tvOpenPre`.
        fileItem.setImageFilterPath(mItem.modulePreUrl)
        // For type 2 the item is republished as it is: the name, description and file chooser are
        // disabled, and the edit and forward rows are hidden.
        if (mType == 2) {
            GlideUtils.load(
                getBind().ivPreviewVideo,
                mItem.getPreview(),
                com.dramerix.elbetra.assistant.R.mipmap.default_placeholder3
            )
            getBind().ivItemForward.visibility = View.VISIBLE
            getBind().etMaterialName.setText(mItem.getName())
            getBind().etMaterialName.isEnabled = false
            getBind().etMaterialDesc.setText(mItem.getComment())
            getBind().etMaterialDesc.isEnabled = false
            getBind().tvModuleName.text = "已选择模板组：${mItem.getName()}"
            getBind().tvModuleCount.text = "模板数量：共${mItem.fileNum}套模板"
            val size = FileConfig.getSize(mItem.fileSize)
            getBind().tvFileSize.text = "文件大小:$size"
            getBind().llMaterialOpenEdit.visibility = View.GONE
            getBind().llForward.visibility = View.GONE
            getBind().flChoiceFile.isEnabled = false
            getBind().tvPreChoice.visibility = View.GONE
        } else {
            getBind().tvModuleName.text = "已选择模板组：${mItem.getName()}"
            getBind().tvModuleCount.text = "模板数量：共${mItem.fileNum}套模板"
            val size = FileConfig.getSize(mItem.fileSize)
            getBind().tvFileSize.text = "文件大小:$size"

            getBind().etMaterialName.setText(mItem.getName())
            getBind().etMaterialDesc.setText(mItem.getComment())

            getBind().llMaterialOpenEdit.visibility = View.VISIBLE

            GlideUtils.load(
                getBind().ivPreviewVideo,
                mItem.getPreview(),
                com.dramerix.elbetra.assistant.R.mipmap.default_placeholder3
            )
        }
        // The edited item's VIP state replaces the VIP1 default that `initData` set.
        changeVip(mItem.isPartnerVip())
    }

    override fun onTitleRightClick() {
        WebViewActivity.start(this, UrlConfig.URL_MATERIAL_AGREEMENT1)
    }

    override fun initListener() {
        initTitleClick(getBind().commTitleView)
        // Cuts names longer than 10 characters down to their first 10 and moves the cursor to the
        // end. The `setText` call fires this watcher again, but the cut text is not longer than
        // 10, so it does not loop.
        getBind().etMaterialName.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty() && s.length > 10) {
                    ToastUtils.show(mAct, "素材名称最多为10个字")
                    val subSequence = s.subSequence(0, 10).toString()
                    getBind().etMaterialName.setText(subSequence)
                    getBind().etMaterialName.setSelection(subSequence.length)
                }
            }
        })
        //素材金额类型，类型：0、人民币 1、金币 2、免费
        getBind().llMaterialTypeCoin.setOnClickListener {
            changeAmountType(1)
        }
        getBind().llMaterialTypeRmb.setOnClickListener {
            changeAmountType(0)
        }
        getBind().llMaterialTypeFree.setOnClickListener {
            changeAmountType(2)
        }
        // `llTeamOpen` toggles its own flag. `llTeamClose` changes no flag and only re-applies the
        // visibility from `llTeamOpen`'s current state.
        getBind().llTeamOpen.setOnClickListener {
            getBind().llTeamOpen.isSelected = !getBind().llTeamOpen.isSelected
            changeTeamType()
        }
        getBind().llTeamClose.setOnClickListener {
            changeTeamType()
        }
        getBind().llForwardOpen.setOnClickListener {
            changeForwardType(true)
        }
        getBind().llForwardClose.setOnClickListener {
            changeForwardType(false)
        }
        getBind().llOpenEdit.setOnClickListener {
            changeEdit(true)
        }
        getBind().llCloseEdit.setOnClickListener {
            changeEdit(false)
        }
        getBind().llVip1.setOnClickListener {
            changeVip(true)
        }
        getBind().llVip2.setOnClickListener {
            changeVip(false)
        }
        // The preview hint and the `tvPreChoice` button both open the same single-video picker.
        getBind().llPreHint.setOnClickListener {
            onChoiceModulePreFile()
        }
        getBind().tvPreChoice.setOnClickListener {
            onChoiceModulePreFile()
        }
        // Opens the preview only when a preview path has been set, either by the picker or by
        // `initNetItemData`.
        getBind().tvOpenPre.setOnClickListener {
            if (TextUtils.isEmpty(fileItem.imageFilterPath1)) {
                return@setOnClickListener
            }
            PreviewActivity.start(mAct, fileItem.imageFilterPath1)
        }
        // The hint and the `tvChoice` button both open the template chooser. The result is read
        // back in `onResume`.
        getBind().llHint.setOnClickListener {
            openModulePage()
        }
        getBind().tvChoice.setOnClickListener {
            openModulePage()
        }
        // The agreement checkbox has no field of its own. `checkUploadMaterialParam` reads this
        // view's selected flag.
        getBind().ivCheckAgree.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        getBind().tvAgreement.setOnClickListener {
            WebViewActivity.start(this, UrlConfig.URL_MATERIAL_AGREEMENT)
        }
        getBind().tvUpload.setOnClickListener {
            checkUploadMaterialParam()
        }
    }

    /**
     * Exactly one of the two edit options is selected after this call. `checkModule` reads
     * `llOpenEdit` to decide whether the zip must be rebuilt.
     */
    private fun changeEdit(editType: Boolean) {
        getBind().llOpenEdit.isSelected = editType
        getBind().llCloseEdit.isSelected = !editType
    }

    /**
     * VIP1 selected maps to member "6", and otherwise to "4", when a request is built.
     */
    private fun changeVip(isVip1: Boolean) {
        getBind().llVip1.isSelected = isVip1
        getBind().llVip2.isSelected = !isVip1
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialUploadModuleBinding {
        return ActivityMaterialUploadModuleBinding.inflate(inflater)
    }

    /**
     * When the user comes back from the template chooser and the config reports that its file
     * exists, that file becomes the template zip and its summary is shown.
     */
    override fun onResume() {
        super.onResume()
        if (isChoiceModel && MaterialUploadModel.mChoiceModelConfig.isFileExists()) {
            isChoiceModel = false
            fileItem.path = MaterialUploadModel.mChoiceModelConfig.filePath
            loadModulePre()
        }
    }

    /**
     * The name and template count come from the shared config, but the size is read from the zip's
     * actual length on disk.
     */
    private fun loadModulePre() {
        getBind().llHint.visibility = View.INVISIBLE
        getBind().llModule.visibility = View.VISIBLE
        getBind().tvModuleName.text = "已选择模板组：${MaterialUploadModel.mChoiceModelConfig.name}"
        getBind().tvModuleCount.text = "模板数量：共${MaterialUploadModel.mChoiceModelConfig.moduleCount}套模板"
        val size = FileConfig.getSize(File(fileItem.path).length())
        getBind().tvFileSize.text = "文件大小:$size"
    }

    /**
     * The VIP and forward rows are shown only while team publishing is switched on.
     */
    private fun changeTeamType() {
        val isTeamOpenType = getBind().llTeamOpen.isSelected
        if (isTeamOpenType) {
            getBind().llVip.visibility = View.VISIBLE
            getBind().llForward.visibility = View.VISIBLE
        } else {
            getBind().llVip.visibility = View.GONE
            getBind().llForward.visibility = View.GONE
        }
    }

    private fun changeForwardType(isOpen: Boolean) {
        getBind().llForwardOpen.isSelected = isOpen
        getBind().llForwardClose.isSelected = !isOpen
    }

    /**
     * Type 0 is RMB and shows the price grid, 1 is coins and shows the amount input, and 2 is free
     * and hides both. Any value of 1 or below other than 0 is handled as coins. The chosen tile
     * gets the theme stroke colour and bold text, and the others get the grey stroke.
     */
    private fun changeAmountType(type: Int) {
        amountType = type
        if (type <= 1) {
            val isRmb = type == 0
            LogUtils.e("isRmb $type")
            getBind().llMaterialTypeRmb.isSelected = isRmb
            getBind().llMaterialTypeCoin.isSelected = !isRmb
            getBind().llMaterialTypeFree.isSelected = false

            getBind().llMaterialTypeCoin.delegate.strokeColor =
                if (isRmb) ColorUtils.getColor(R.color.color_bbbbbb) else ColorUtils.themeColor
            getBind().llMaterialTypeRmb.delegate.strokeColor =
                if (isRmb) ColorUtils.themeColor else ColorUtils.getColor(R.color.color_bbbbbb)
            getBind().llMaterialTypeFree.delegate.strokeColor =
                ColorUtils.getColor(R.color.color_bbbbbb)

            getBind().tvMaterialTypeCoin.paint.isFakeBoldText = !isRmb
            getBind().tvMaterialTypeRmb.paint.isFakeBoldText = isRmb
            getBind().tvMaterialTypeFree.paint.isFakeBoldText = false

            getBind().tvMaterialAmountHint.text =
                if (isRmb) "请选择投稿素材付费金额" else "请选择投稿素材金币数量:"
            getBind().llAccountDesc.visibility = View.VISIBLE
            getBind().llAccountInput.visibility = if (isRmb) View.GONE else View.VISIBLE
            getBind().flChoicePrice.visibility = if (isRmb) View.VISIBLE else View.GONE
            getBind().tvMaterialTypeDesc.text =
                ""
        } else {
            getBind().llMaterialTypeCoin.isSelected = false
            getBind().llMaterialTypeRmb.isSelected = false
            getBind().llMaterialTypeFree.isSelected = true

            getBind().llMaterialTypeCoin.delegate.strokeColor =
                ColorUtils.getColor(R.color.color_bbbbbb)
            getBind().llMaterialTypeRmb.delegate.strokeColor =
                ColorUtils.getColor(R.color.color_bbbbbb)
            getBind().llMaterialTypeFree.delegate.strokeColor =
                ColorUtils.themeColor

            getBind().tvMaterialTypeCoin.paint.isFakeBoldText = false
            getBind().tvMaterialTypeRmb.paint.isFakeBoldText = false
            getBind().tvMaterialTypeFree.paint.isFakeBoldText = true
            getBind().tvMaterialTypeDesc.text =
                ""

            getBind().llAccountDesc.visibility = View.GONE
            getBind().llAccountInput.visibility = View.GONE
            getBind().flChoicePrice.visibility = View.GONE
        }
    }

    /**
     * Checks run in order, and the first failing check shows a toast and stops. They are: name
     * present and at most 10 characters, description present only for template-module tags,
     * agreement ticked, then the amount. The amount passed on is the fen price for RMB (for
     * example 600), the typed coin count for coins (1 to 10000), and 0 for free.
     */
    private fun checkUploadMaterialParam() {
        val name = getBind().etMaterialName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mAct, "请输入素材名称")
            return
        }
        if (name.length > 10) {
            ToastUtils.show(mAct, "素材名称最多为10个字")
            return
        }

        val desc = getBind().etMaterialDesc.text.toString()
        if (MaterialModel.isModuleTag(tag) && TextUtils.isEmpty(desc)) {
            ToastUtils.show(mAct, "请输入素材描述")
            return
        }
        if (!getBind().ivCheckAgree.isSelected) {
            ToastUtils.show(this, "请勾选同意绿幕助手素材投稿协议后，再进行上次素材")
            return
        }

        if (amountType < 2) {
            var amount = price
            if (amountType == 0) {
                try {
                    if (price < 1) {
                        ToastUtils.show(this, "请选择付费金额")
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    getBind().etMaterialAmount.setText("")
                    ToastUtils.show(this, "素材金额不能为空")
                    return
                }
            } else {
                try {
                    val amountStr = getBind().etMaterialAmount.text.toString()
                    // `toInt` throws for empty or non-numeric text such as "" or "abc", and for
                    // values past the Int range such as "99999999999". The catch below clears the
                    // field and shows a toast.
                    amount = amountStr.toInt()
                    if (amount <= 0) {
                        ToastUtils.show(this, "素材金币额度不能为空")
                        return
                    }
                    if (amount > 10000) {
                        ToastUtils.show(this, "素材金币额度最大为10000个")
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    getBind().etMaterialAmount.setText("")
                    ToastUtils.show(this, "素材金额不能为空")
                    return
                }
            }
            if (!getBind().ivCheckAgree.isSelected) {
                ToastUtils.show(this, "请勾选同意绿幕助手素材投稿协议后，再进行上次素材")
                return
            }
            checkModule(name, desc, amount)
        } else {
            checkModule(name, desc, 0)
        }
    }

    /**
     * New submissions (type 0 or 1, not in edit mode) need a local preview video first. If editing
     * is allowed, the chooser's zip is used as it is. If it is not, a new zip is built from the
     * chosen group's database rows. Edits and type 2 go straight to `onCompress`.
     */
    private fun checkModule(name: String, desc: String, amount: Int) {
        if (mType < 2 && !isEditNetMaterial) {
            if (!FileUtils.isFileExists(fileItem.imageFilterPath1)) {
                ToastUtils.show(this, "请选择自定义模板预览视频")
                return
            }
            if (getBind().llOpenEdit.isSelected) {
                onCompress(name, desc, amount)
            } else {
                val groupFromGroupId: List<BgEntity> =
                    SQLiteModel.getInstance().getBgsFromGroupId(MaterialUploadModel.mChoiceModelConfig.id)
                // An empty row list means there is nothing to zip, so it is reported as a zip
                // failure.
                if (groupFromGroupId.isEmpty()) {
                    ToastUtils.show(mAct, "生成zip模板失败")
                } else {
                    val bgEntity = groupFromGroupId[0]
                    val moduleZip = ModuleZip()
                    val fileSize = moduleZip.getFileSizeBytes(groupFromGroupId)
                    // When the size check returns true, no zip is built and the upload stops here.
                    if (!MaterialModel.checkModuleSizeShowDialog(mAct, bgEntity.groupName, fileSize)) {
                        groupFromGroupId.forEach {
                            // This branch runs only when editing is not allowed, so every row gets
                            // `editType` 1 before zipping.
                            it.editType = if (!getBind().llOpenEdit.isSelected) 1 else 0
                        }
                        // The zip callbacks are wrapped in `runOnUiThread` because they touch the
                        // loading dialog and views. The dialog opened in `onStart` stays up on
                        // success, because `onCompress` continues the upload.
                        moduleZip.onShareModule(groupFromGroupId, object : ModuleZip.IZipCallBack {
                            override fun onStart() {
                                runOnUiThread {
                                    showLoadingDialog("正在生成模板")
                                }
                            }

                            override fun onEnd(isSuccess: Boolean, msg: String?, path: String) {
                                runOnUiThread {
                                    if (isSuccess) {
                                        // The generated zip replaces the chooser's file, so
                                        // `onCompress` sizes and uploads the rebuilt package.
                                        fileItem.path = path
                                        onCompress(name, desc, amount)
                                    } else {
                                        dismissLoadingDialog()
                                        ToastUtils.show(mAct, "生成zip模板失败")
                                    }
                                }
                            }

                            override fun onProgress(progress: Int) {
                                runOnUiThread {
                                    updateLoadingDialog("导入进度:$progress %")
                                }
                            }
                        })
                    }
                }
            }
        } else {
            onCompress(name, desc, amount)
        }
    }

    /**
     * For new submissions the zip must exist and be at most 500 MiB, and the preview at most 50
     * MiB. Team publishes (team switch on, or type 1) first confirm the traffic cost in a dialog
     * and check the remaining space. Edits branch by type: type 2 republishes the item, type 1
     * confirms the cost then updates, and type 0 updates directly.
     */
    private fun onCompress(name: String, desc: String, amount: Int) {
        if (mType < 2 && !isEditNetMaterial) {
            if (!FileUtils.isFileExists(fileItem.path)) {
                // `reset` clears both the zip and the preview path, so both must be picked again.
                reset()
                ToastUtils.show(this, "请选择自定义模板素材")
                return
            }
            val file = File(fileItem.path)
            if (file.length() > maxModuleFileLength) {
                ToastUtils.show(mAct, "最大上传为500M, 请重新选择")
                return
            }
            if (File(fileItem.imageFilterPath1).length() > maxFileLength) {
                ToastUtils.show(mAct, "预览视频最大上传为50M, 请重新选择")
                return
            }
            val size = FileConfig.getSize(file.length())
            getBind().tvFileSize.text = "文件大小：$size"
            if (getBind().llTeamOpen.isSelected || mType == 1) {
                CommDialog(mAct, "温馨提示", "此次发布将消耗${size}流量", "确认发布")
                    .setDialogOkListener {
                        // The size is compared in KB. For example, a 10 MiB zip is 10240 KB; if
                        // that exceeds `canSpace`, the purchase dialog opens instead of the
                        // upload.
                        if (file.length() / 1024 > MaterialUploadModel.mConfig.canSpace) {
                            MaterialUploadModel.showPayDataDialog(mAct)
                            return@setDialogOkListener
                        }
                        onUploadFile(file, name, desc, amount)
                    }.show()
            } else {
                onUploadFile(file, name, desc, amount)
            }
        } else {
            if (mType == 2) {
                val size1 = mItem.fileSize
                CommDialog(
                    mAct,
                    "温馨提示",
                    "此次发布将消耗${FileConfig.getSize3(size1)}流量",
                    "确认发布"
                ).setDialogOkListener {
                    // Here the item's stored `fileSize` is compared with `canSpace` without
                    // conversion, and it is formatted with `getSize3` rather than `getSize`.
                    if (size1 > MaterialUploadModel.mConfig.canSpace) {
                        MaterialUploadModel.showPayDataDialog(mAct)
                        return@setDialogOkListener
                    }
                    // Records the package size in the shared config before republishing.
                    MaterialUploadModel.mChoiceModelConfig.fileLength = size1
                    onUploadForwardFile()
                }.show()
            } else {
                val size1 = mItem.fileSize
                if (mType == 1) {
                    CommDialog(
                        mAct,
                        "温馨提示",
                        "此次发布将消耗${FileConfig.getSize3(size1)}流量",
                        "确认发布"
                    ).setDialogOkListener {
                        if (size1 > MaterialUploadModel.mConfig.canSpace) {
                            MaterialUploadModel.showPayDataDialog(mAct)
                            return@setDialogOkListener
                        }
                        MaterialUploadModel.mChoiceModelConfig.fileLength = size1
                        onUploadEditFile(name, desc, amount)
                    }.show()
                } else {
                    MaterialUploadModel.mChoiceModelConfig.fileLength = size1
                    onUploadEditFile(name, desc, amount)
                }
            }
        }
    }

    /**
     * Uploads a new thumbnail and preview video only when a local preview file exists; no zip is
     * sent. Otherwise it resubmits with the item's existing URLs, passing `mItem.size` as the
     * preview size.
     */
    private fun onUploadEditFile(name: String, desc: String, amount: Int) {
        showLoadingDialog("素材提交中...")
        val thumFile =
            FileConfig.createSdFile(FileConfig.DIR_TEMP, "thum-${System.currentTimeMillis()}.jpg")
        var previewVideo: File? = null
        var previewSize = 0L
        if (FileConfig.isFileExists(fileItem.imageFilterPath1)) {
            FileConfig.getFileThum(fileItem.imageFilterPath1, thumFile.path)
            previewVideo = File(fileItem.imageFilterPath1)
            // The preview size is the thumbnail's length in KB, not the video's.
            previewSize = thumFile.length() / 1024
        }

        // A missing or empty thumbnail covers both cases: no local preview, and a failed frame
        // extraction.
        if (!thumFile.exists() || thumFile.length() <= 0) {
            //直接上传数据
            onUploadMaterial1(name, desc, amount, mItem.size, mItem.size, mItem.fileSize)
        } else {
            MaterialModel.uploadFile(thumFile,
                previewVideo, null,
                object : BaseCallBack<UploadFileBean>() {
                    override fun onOk(code: Int, msg: String, data: UploadFileBean) {
                        // The temporary thumbnail is deleted whenever the server answers through
                        // `onOk`, whatever the code.
                        FileUtils.delete(thumFile)
                        if (code == 0) {
                            // The new preview URLs are written onto `mItem`, and
                            // `onUploadMaterial1` builds its request from `mItem`.
                            mItem.setPreview(data.getPreview())
                            mItem.previewVideo = data.previewVideo
                            onUploadMaterial1(
                                name,
                                desc,
                                amount,
                                previewSize,
                                mItem.size,
                                mItem.fileSize
                            )
                        } else {
                            // A non-zero code goes through the same error path, which shows the
                            // message and closes the loading dialog.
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
                        call: Call<ConmdBean<UploadFileBean>>?
                    ) {
                        super.onErr(code, msg, call)
                        showUploadErrDialog(code, msg)
                        dismissLoadingDialog()
                    }
                })

        }
    }

    /**
     * Builds the request only from the stored item, with amount 0, amount type 0 and forward 0,
     * and passes the item's numeric id. None of the form's values are used.
     */
    private fun onUploadForwardFile() {
        val uploadMaterialRequest = UploadMaterialRequest.createRequest(
            mItem.getName(),
            0,
            mItem.type,
            0,
            childTag,
            mItem.getUrl(), mItem.getPreview(),
            mItem.getComment(), member,
            mItem.publishType,
            mItem.size, mItem.size, mItem.fileSize,
            mItem.fileNum,
            mItem.getPreviewVideo(),
            mItem.getIdInt(), 0
        )
        MaterialModel.addResource(uploadMaterialRequest, object : ICallBack<Any> {
            override fun onOk(data: Any) {
                dismissLoadingDialog()
                MaterialUploadResultActivity.start(mAct, mType)
                finish()
            }

            override fun onErr(code: Int, msg: String) {
                dismissLoadingDialog()
                showUploadErrDialog(code, msg)
            }
        })
    }

    /**
     * Handles new submissions: it makes a thumbnail from the preview video, then uploads the
     * thumbnail, the video and the zip together. The result counts as success only when the code
     * is 0 and a file URL came back.
     */
    private fun onUploadFile(file: File, name: String, desc: String, amount: Int) {
        showLoadingDialog("素材提交中...")
        val thumFile =
            FileConfig.createSdFile(FileConfig.DIR_TEMP, "thum-${System.currentTimeMillis()}.jpg")
        FileConfig.getFileThum(fileItem.imageFilterPath1, thumFile.path)
        val previewVideo = File(fileItem.imageFilterPath1)
        val previewSize = thumFile.length() / 1024
        // Both `size` and `fileSize` are the zip's length in KB. For example, a 3 MiB zip gives
        // 3072 for each.
        val size = file.length() / 1024 //kb
        val fileSize = file.length() / 1024 //流量kb
        MaterialUploadModel.mChoiceModelConfig.fileLength = fileSize
        MaterialModel.uploadFile(thumFile,
            previewVideo, file,
            object : BaseCallBack<UploadFileBean>() {
                override fun onOk(code: Int, msg: String, data: UploadFileBean) {
                    FileUtils.delete(thumFile)
                    if (code == 0 && data.getUrl().isNotEmpty()) {
                        onUploadMaterial(name, desc, amount, data, previewSize, size, fileSize)
                    } else {
                        onErr(code, msg, null)
                    }
                }

                override fun onProgress(progress: Long) {
                    super.onProgress(progress)
                    updateLoadingDialog("上传进度:$progress %")
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<UploadFileBean>>?) {
                    super.onErr(code, msg, call)
                    showUploadErrDialog(code, msg)
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * `type` is 2 for a video file and 1 otherwise, and becomes 10 for template-module tags.
     * `publishType` is 2 or 0 for type-0 launches, depending on the team switch, and 1 for team
     * launches. The URLs come from the upload response.
     */
    private fun onUploadMaterial(
        name: String,
        desc: String,
        amount: Int,
        data: UploadFileBean,
        previewSize: Long,
        size: Long,
        fileSize: Long
    ) {
        var type = if (fileItem.isVideo) 2 else 1
        if (MaterialModel.isModuleTag(tag)) {
            type = 10
        }
        val publishType = if (mType == 0) {
            if (getBind().llTeamOpen.isSelected) 2 else 0
        } else {
            1
        }
        val fileNum = MaterialUploadModel.mChoiceModelConfig.getModuleCount()
        val forward = if (getBind().llForwardOpen.isSelected) 1 else 0
        member =
            if (getBind().llVip1.isSelected) "6" else "4"
        val uploadMaterialRequest = UploadMaterialRequest.createRequest(
            name, amount, type, amountType, childTag, data.getUrl(), data.getPreview(),
            desc, member, publishType, previewSize, size, fileSize, fileNum, data.getPreviewVideo(),
            0, forward
        )
        LogUtils.e("json $uploadMaterialRequest")
        MaterialModel.addResource(uploadMaterialRequest, object : ICallBack<Any> {
            override fun onOk(data: Any) {
                dismissLoadingDialog()
                MaterialUploadResultActivity.start(mAct, mType)
                finish()
            }

            override fun onErr(code: Int, msg: String) {
                dismissLoadingDialog()
                showUploadErrDialog(code, msg)
            }
        })
    }

    /**
     * This uses the same field mapping as `onUploadMaterial`, but the SVGA tag is checked first
     * and gives type 8. The URLs come from `mItem`, which `onUploadEditFile` may have just
     * refreshed.
     */
    private fun onUploadMaterial1(
        name: String,
        desc: String,
        amount: Int,
        previewSize: Long,
        size: Long,
        fileSize: Long
    ) {
        var type = if (fileItem.isVideo) 2 else 1
        if (MaterialModel.isSVGA(tag)) {
            type = 8
        } else if (MaterialModel.isModuleTag(tag)) {
            type = 10
        }
        val publishType = if (mType == 0) {
            if (getBind().llTeamOpen.isSelected) 2 else 0
        } else {
            1
        }
        val fileNum = MaterialUploadModel.mChoiceModelConfig.getModuleCount()
        val forward = if (getBind().llForwardOpen.isSelected) 1 else 0
        member =
            if (getBind().llVip1.isSelected) "6" else "4"
        val uploadMaterialRequest = UploadMaterialRequest.createRequest(
            name, amount, type, amountType, childTag, mItem.getUrl(), mItem.getPreview(),
            desc, member, publishType, previewSize, size, fileSize, fileNum, mItem.getPreviewVideo(),
            0, forward
        )
        // Setting the existing item's id is what makes this request update that item.
        uploadMaterialRequest.id = mItem.getId()
        LogUtils.i("json $uploadMaterialRequest")
        MaterialModel.addResource(uploadMaterialRequest, object : ICallBack<Any> {
            override fun onOk(data: Any) {
                dismissLoadingDialog()
                MaterialUploadResultActivity.start(mAct, mType)
                finish()
            }

            override fun onErr(code: Int, msg: String) {
                dismissLoadingDialog()
                showUploadErrDialog(code, msg)
            }
        })
    }

    /**
     * Code 1035 shows a single-button dialog whose OK closes this screen. Any other code shows a
     * toast of the form "message : code".
     */
    private fun showUploadErrDialog(code: Int, msg: String) {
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

    private fun reset() {
        fileItem = ImageItem()
    }

    /**
     * The flag is set before launching, so `onResume` knows to read the chooser's result.
     */
    private fun openModulePage() {
        isChoiceModel = true
        ChoiceCustomModulePreActivity.start(mAct)
    }

    /**
     * Picks a single video. An empty result is ignored; otherwise the first item's path becomes
     * the preview path, and its frame is loaded into the preview view.
     */
    private fun onChoiceModulePreFile() {
        ImagePickerHelper.selectSingle(this, MimeType.ofVideo1()) {
            if (it.isEmpty()) return@selectSingle
            val imageItem = it[0]
            fileItem.setImageFilterPath(imageItem.path)
            getBind().llPreHint.visibility = View.INVISIBLE
            getBind().llModulePre.visibility = View.VISIBLE
            GlideUtils.load(
                getBind().ivPreviewVideo,
                fileItem.imageFilterPath1, com.dramerix.elbetra.assistant.R.mipmap.default_placeholder3
            )
        }
    }

}
