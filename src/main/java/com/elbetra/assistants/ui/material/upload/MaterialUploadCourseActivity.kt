/*
 * Lets the user publish a new single course or edit an existing one by choosing a cover image, a
 * video, up to five description images, a category and a free or paid price, then submitting it.
 * `start` stores the course bean and the mode in companion fields and resets
 * `MaterialUploadModel.mChoiceModelConfig`. `initData` then builds the adapters and, when the mode
 * is not 3, loads the course to prefill the form. The upload button runs
 * `checkUploadMaterialParam` and then `onCompress`, which picks one of two paths. Mode 3 goes
 * `onUploadFile` → `uploadFile2` → `onUploadMaterial` → `addVideoClass`; any other mode goes
 * `onUploadEditFile` → an optional `uploadFile2` → `onUploadEditMaterial` → `editVideoClass`. On
 * success it opens `MaterialUploadResultActivity` and finishes.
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
import com.elbetra.assistants.model.bean.MemberPriceBean
import com.elbetra.assistants.model.bean.UploadFileBean
import com.elbetra.assistants.model.helper.ImagePickerHelper
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.network.server.request.UploadCourseRequest
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.PreviewActivity
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.ui.material.course.CourseInfoBean
import com.elbetra.assistants.ui.material.course.CourseModel
import com.elbetra.assistants.ui.material.upload.dialog.ChoiceSingleListDialog
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.zenbetix.netty.chat.JsonUtils
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialUploadCourseBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemUploadMaterialPriceBinding
import com.dramerix.elbetra.assistant.databinding.ItemUploadCourseImageBinding
import com.ypx.imageselect.bean.ImageItem
import com.ypx.imageselect.bean.MimeType

import java.io.File

import retrofit2.Call

@SuppressLint("SetTextI18n")
class MaterialUploadCourseActivity : BaseViewBindingActivity<ActivityMaterialUploadCourseBinding>() {
    /**
     * The mode and course are kept in companion fields, not Intent extras, so every instance reads
     * whatever the last `start` call stored. Mode 3 requires a fresh cover and video and calls
     * `addVideoClass`; any other mode loads `mItem` by `idStr` and calls `editVideoClass`.
     */
    companion object {
        var mType = 3
        private var mItem = CourseBean()
        /**
         * Must be called before launching, because `onCreate` reads `mItem` and `mType` from these
         * fields rather than from the Intent.
         */
        fun start(activity: Activity, bean: CourseBean, type: Int = 3) {
            mItem = bean
            mType = type
            MaterialUploadModel.mChoiceModelConfig.reset()
            val intent = Intent(activity, MaterialUploadCourseActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getStatesBarColor(): Int {
        return R.color.white
    }


    /**
     * Holds the course description images. It is assigned in `initImageView` from `initData`, and
     * both the prefill callback and the pickers write into it, so it must exist before either
     * runs.
     */
    private lateinit var imageAdapter: ViewBindingAdapter<ImageItem, ItemUploadCourseImageBinding>
    /**
     * Id of the chosen price item, where 0 means none chosen. It is set to the first item when the
     * price list loads, or by tapping an item.
     */
    var member = 0
    /**
     * Limit for the cover and description images: 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    private val maxFileLength = 50 * 1024 * 1024L
    /**
     * Limit for the video: 500 × 1024 × 1024 = 524,288,000 bytes.
     */
    private val maxVideoFileLength = 500 * 1024 * 1024L
    /**
     * Minimum length in seconds, compared against `duration / 1000`, where `duration` is in
     * milliseconds. For example, 29,999 ms becomes 29 after integer division and is rejected.
     */
    private val minDuration = 30
    /**
     * 1 means paid and 0 means free; only `changeType` writes it.
     */
    private var amountType = 1
    /**
     * Cover selection. In edit mode its path holds the course's existing cover URL until the user
     * picks a local image.
     */
    private var fileItemPreImage = ImageItem()
    /**
     * Video selection. In edit mode its path holds the existing video URL until the user picks a
     * local file.
     */
    private var fileItemVideo = ImageItem()
    /**
     * Id of the chosen category; an empty value blocks submission.
     */
    private var tag = ""
    /**
     * Highlights the agreement title, hides the cover info row and applies the default paid state.
     * It then sets up the image and price lists before the prefill, because the prefill callback
     * writes into `imageAdapter`.
     */
    override fun initData() {
        var agreement = getBind().tvAgreement.text.toString()
        getBind().tvAgreement.text = StringUtils.addLightText(
            agreement,
            "《绿幕助手素材投稿协议》", ColorUtils.themeColor
        )
        getBind().llPreviewFileInfo.visibility = View.GONE
        changeType(amountType)
        initImageView()
        initPrice()
        initNetItemData()
    }

    private fun initImageView() {
        imageAdapter = object : ViewBindingAdapter<ImageItem, ItemUploadCourseImageBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemUploadCourseImageBinding {
                return ItemUploadCourseImageBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<ItemUploadCourseImageBinding>,
                position: Int,
                item: ImageItem
            ) {
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.path,
                    com.dramerix.elbetra.assistant.R.mipmap.default_placeholder
                )

                // Removes this image from the adapter's data, which also lowers the count checked
                // against the five-image limit.
                holder.bind.ivImageClose.setOnClickListener {
                    remove(position)
                }
            }
        }
        getBind().rvImage.adapter = imageAdapter
    }

    override fun onTitleRightClick() {
        WebViewActivity.start(this, UrlConfig.URL_MATERIAL_AGREEMENT1)
    }

    override fun initListener() {
        initTitleClick(getBind().commTitleView)
        getBind().commTitleView.setTitle("发布单课")
        getBind().commTitleView.setRightVisible(View.GONE)

        // Truncates the course name to 20 characters and moves the cursor to the end. The
        // `setText` call fires this watcher again, but the length is then exactly 20, so it does
        // not repeat.
        getBind().etMaterialName.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.length > 20) {
                    ToastUtils.show(mAct, "课程名称最多为20个字")
                    val substring = s.subSequence(0, 20).toString()
                    getBind().etMaterialName.setText(substring)
                    getBind().etMaterialName.setSelection(substring.length)
                }
            }
        })

        getBind().llMaterialTypeRmb.setOnClickListener {
            changeType(1)
        }
        getBind().llMaterialTypeFree.setOnClickListener {
            changeType(0)
        }

        getBind().llFileHint.setOnClickListener {
            onChoiceImageFile()
        }
        // These forwarding listeners reuse `callOnClick`, so the text links and the hint areas
        // share a single picker or preview handler.
        getBind().tvPreChoice.setOnClickListener {
            getBind().llFileHint.callOnClick()
        }
        getBind().llFileHintVideo.setOnClickListener {
            onChoiceVideoFile()
        }
        getBind().ivVideoFlag.setOnClickListener {
            // Preview opens only once a video path exists; in edit mode that path is a remote URL.
            if (TextUtils.isEmpty(fileItemVideo.path)) {
                return@setOnClickListener
            }
            PreviewActivity.start(mAct, fileItemVideo.path)
        }
        getBind().tvOpenPre1.setOnClickListener {
            getBind().ivVideoFlag.callOnClick()
        }
        getBind().tvPreChoice2.setOnClickListener {
            getBind().llFileHintVideo.callOnClick()
        }
        getBind().tvOpenPre.setOnClickListener {
            if (TextUtils.isEmpty(fileItemPreImage.path)) {
                return@setOnClickListener
            }
            PreviewActivity.start(mAct, fileItemPreImage.path)
        }
        // The selected state of this view is the agreement flag that `checkUploadMaterialParam`
        // reads.
        getBind().ivCheckAgree.setOnClickListener { it.isSelected = !it.isSelected }
        getBind().tvAgreement.setOnClickListener {
            WebViewActivity.start(this, UrlConfig.URL_MATERIAL_AGREEMENT)
        }
        getBind().etMaterialDesc.setOnClickListener {
            showTextEditDialog()
        }
        getBind().tvUpload.setOnClickListener { checkUploadMaterialParam() }
        getBind().ivChoiceImage.setOnClickListener { onChoiceDescImage() }
        getBind().tvMaterialTag.setOnClickListener { showChoiceTagDialog() }
    }

    private fun showChoiceTagDialog() {
        // Fetches the category list and marks the entry whose id equals `tag`, so the dialog opens
        // showing the current choice. The chosen bean is cast to `MaterialBean` to read its id and
        // name.
        MaterialModel.getMaterialType("Lmzs-Course-B") {
            val toList = ArrayList(it)
            toList.forEach {
                it.isSelect = it.id.equals(tag)
            }

            ChoiceSingleListDialog(mAct, "请选择课程分类", toList)
                .setDialogOkListener { bean ->
                    bean as MaterialBean
                    tag = bean.id
                    getBind().tvMaterialTag.text = bean.name
                }
                .show()

        }
    }

    private fun onChoiceDescImage() {
        // Checks the count before opening the picker. With five images already listed, the user
        // gets a toast and no picker.
        if (imageAdapter.itemCount >= 5) {
            ToastUtils.show(mAct, "文件最大上传5张课程介绍图片")
            return
        }
        ImagePickerHelper.selectSingle(this, MimeType.ofImage1()) {
            if (it.isEmpty()) {
                return@selectSingle
            }
            val file = File(it[0].path)
            LogUtils.e("file.length() " + file.length())

            // Rejects an image larger than 52,428,800 bytes. Otherwise the picked items are
            // appended to the description list.
            if (file.length() > maxFileLength) {
                ToastUtils.show(mAct, "文件最大上传为50M, 请重新选择")
                return@selectSingle
            }
            imageAdapter.addData(it)
        }

    }

    private fun showTextEditDialog() {
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityMaterialUploadCourseBinding {
        return ActivityMaterialUploadCourseBinding.inflate(layoutInflater)
    }

    private fun initPrice() {
        // Price list. A row is highlighted when its id equals `member`; tapping a row sets
        // `member` and redraws every row so only one stays highlighted.
        val adapter = object : ViewBindingAdapter<MemberPriceBean, AdapterItemUploadMaterialPriceBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemUploadMaterialPriceBinding {
                return AdapterItemUploadMaterialPriceBinding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemUploadMaterialPriceBinding>,
                position: Int,
                item: MemberPriceBean
            ) {
                holder.bind.tvItemName.text = item.amountStr + "元"
                holder.bind.tvItemName.isSelected = member == item.id
                holder.bind.tvItemFlag.visibility = if (member == item.id) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    member = item.id
                    notifyAllItem()
                }
            }
        }
        // Defaults the selection to the first item's id. If the list is empty, `member` stays 0
        // and a paid submission is blocked by the check for `member == 0`.
        MemberCenterModel.getAllVipList(9) {
            if (it.size > 0) {
                member = it[0].id
            }
            adapter.updateData(it)
        }
        getBind().rvPrice.adapter = adapter
    }

    private fun initNetItemData() {
        // Mode 3 starts with an empty form, so no course is fetched.
        if (mType == 3) {
            return
        }
        CourseModel.getCourse(mItem.idStr, object : ICallBack<CourseBean> {
            override fun onOk(data: CourseBean) {
                // Replaces the bean from `start` with the server copy, whose cover, video URL,
                // size and length the edit path sends back.
                mItem = data
                getBind().llFileHint.visibility = View.INVISIBLE
                getBind().ivPreview1.visibility = View.VISIBLE

                getBind().llPreviewFileInfo.visibility = View.VISIBLE
                // Drawing cache is enabled so that `onUploadEditFile` can fall back to this view's
                // cached bitmap when the cover file cannot be decoded.
                getBind().ivPreview1.isDrawingCacheEnabled = true
                getBind().etMaterialName.setText(mItem.title)

                // `info` is expected to be a JSON array of `CourseInfoBean`. If parsing yields an
                // empty list, the raw string is used as the description text.
                val list = JsonUtils.fromJsonArr(
                    mItem.info, CourseInfoBean::class.java
                )
                var info = ""
                if (list.isEmpty()) {
                    info = mItem.info
                }
                val imageList = ArrayList<ImageItem>()
                // Image entries become `ImageItem`s carrying their remote URL and size, and a text
                // entry becomes the description, with the last text entry winning. For example,
                // `[text, img1, img2]` gives that text as the description and two listed images.
                list.forEach {
                    if (it.isImage) {
                        val item = ImageItem()
                        item.path = it.imageUrl
                        item.width = it.width.toInt()
                        item.height = it.height.toInt()
                        imageList.add(item)
                    } else {
                        info = it.text
                    }

                }
                getBind().etMaterialDesc.setText(info)
                tag = data.getCategoryId()
                getBind().tvMaterialTag.text = data.categoryName

                imageAdapter.updateData(imageList)
                // The paths are remote URLs, so `onUploadEditFile` re-uploads a cover or video
                // only when `FileConfig.isFileExists` reports its path as an existing file.
                fileItemPreImage.path = mItem.cover
                fileItemVideo.path = mItem.videoUrl
                getBind().llFileHintVideo.visibility = View.INVISIBLE
                getBind().ivItemImage.visibility = View.VISIBLE
                getBind().ivVideoFlag.visibility = View.VISIBLE
                getBind().llPreviewFileVideo.visibility = View.VISIBLE

                GlideUtils.load(getBind().ivItemImage, mItem.videoUrl)

                // The free or paid state is chosen from `mItem.member`: any value above 0 means
                // paid.
                changeType(if (mItem.member > 0) 1 else 0)
                GlideUtils.load(
                    getBind().ivPreview1,
                    mItem.cover,
                    com.dramerix.elbetra.assistant.R.mipmap.default_placeholder
                )
            }

            // A failed load shows the message with its code and closes the screen, since there is
            // nothing to edit.
            override fun onErr(code: Int, msg: String) {
                LogUtils.e("$msg $code")
                ToastUtils.show(mAct, "$msg : $code")
                finish()
            }
        })

    }

    /**
     * Type 1 selects paid: it bolds and outlines the paid option in the theme color and shows the
     * price list. Any other value selects free, hides the price list and outlines the free option
     * instead.
     */
    private fun changeType(type: Int) {
        amountType = type
        val isRmb = type == 1
        getBind().llMaterialTypeRmb.isSelected = isRmb
        getBind().llMaterialTypeFree.isSelected = !isRmb

        getBind().tvMaterialTypeRmb.paint.isFakeBoldText = isRmb
        getBind().tvMaterialTypeFree.paint.isFakeBoldText = if (isRmb) false else true

        getBind().flChoicePrice.visibility = if (!isRmb) View.GONE else View.VISIBLE


        getBind().llMaterialTypeRmb.delegate.setStrokeColor(if (isRmb) ColorUtils.themeColor else ColorUtils.getColor(R.color.color_bbbbbb))
        getBind().llMaterialTypeFree.delegate.setStrokeColor(if (isRmb) ColorUtils.getColor(R.color.color_bbbbbb) else ColorUtils.themeColor)
    }

    /**
     * Checks run in order: name present and at most 20 characters, description at least 30
     * characters, category chosen, agreement ticked, and a price chosen when paid. The first
     * failure shows a toast and stops, so a 29-character description never reaches the category
     * check.
     */
    private fun checkUploadMaterialParam() {
        val name: String = getBind().etMaterialName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mAct, "请输入课程名称")
            return
        }
        if (name.length > 20) {
            ToastUtils.show(mAct, "课程名称最多为20个字")
            return
        }

        val desc = getBind().etMaterialDesc.text.toString()
        LogUtils.e("desc $desc")
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.show(mAct, "请输入课程介绍")
            return
        }
        if (desc.length < 30) {
            ToastUtils.show(mAct, "课程介绍不低于30字")
            return
        }

        if (TextUtils.isEmpty(tag)) {
            ToastUtils.show(mAct, "请选择课程分类")
            return
        }


        if (!getBind().ivCheckAgree.isSelected) {
            ToastUtils.show(this, "请勾选同意绿幕助手课程投稿协议后，再进行上次课程")
            return
        }

        if (amountType == 1 && member == 0) {
            ToastUtils.show(this, "请选择付费金额")
            return
        }
        onCompress(name, desc)
    }

    private fun onCompress(name: String, desc: String) {
        // In mode 3 it re-checks that the cover and video exist as files, that the video is at
        // least 30 seconds and that it is at most 500 MB, because each can still be unset at
        // submit time.
        if (mType == 3) {
            if (!FileUtils.isFileExists(fileItemPreImage.path)) {
                ToastUtils.show(this, "请选择课程封面")
                return
            }
            if (!FileUtils.isFileExists(fileItemVideo.path)) {
                ToastUtils.show(this, "请选择课程视频")
                return
            }

            if (fileItemVideo.duration / 1000 < minDuration) {
                ToastUtils.show(mAct, "请选择课程时长不小于30秒的视频")
                return
            }

            val videoFile = File(fileItemVideo.path)
            if (videoFile.length() > maxVideoFileLength) {
                ToastUtils.show(mAct, "最大上传为500M, 请重新选择")
                return
            }
            onUploadFile(videoFile, name, desc)


        } else {
            // The edit path stores the course's existing size in the shared config before deciding
            // what to re-upload.
            val fileLength = (mItem.fileSize)
            MaterialUploadModel.mChoiceModelConfig.fileLength = fileLength
            onUploadEditFile(name, desc)
        }
    }

    private fun onUploadEditFile(name: String, desc: String) {
        // The loading dialog stays up across the upload and the save request. It is dismissed only
        // in their final success or error callbacks.
        showLoadingDialog("课程提交中...")
        var videoFileOld: File? = null
        // Only a local cover is re-encoded. It is scaled to width 480 with height `480 / ratio`,
        // so a ratio of 0.75 gives 640. A ratio large enough to make the height 0 uses 800
        // instead.
        val previewFile: File? = if (FileConfig.isFileExists(fileItemPreImage.path)) {
            val tempFile = FileConfig.createSdFile(FileConfig.DIR_TEMP, "thum-" + System.currentTimeMillis() + ".jpg")
            val widthHeightRatio = fileItemPreImage.widthHeightRatio
            var height = (480 / widthHeightRatio).toInt()
            LogUtils.i("onUploadFile width " + 480 + " ： " + height)
            if (height == 0) {
                height = 800
            }
            var fileBitmap = ImageUtils.getBitmap(fileItemPreImage.path, 480, height)
            // If decoding fails, the preview view's drawing cache is saved instead; that cache was
            // enabled when the cover was shown.
            if (fileBitmap == null) {
                fileBitmap = getBind().ivPreview1.getDrawingCache(true);
            }
            FileConfig.saveBitmap(tempFile.path, fileBitmap)
            tempFile
        } else {
            null
        }

        // A local video replaces the stored length and size: the length in seconds from `duration
        // / 1000`, and the size in KB. For example, 52,428,800 bytes becomes 51,200.
        val videoFileNew: File? = if (FileConfig.isFileExists(fileItemVideo.path)) {
            videoFileOld = File(fileItemVideo.path)
            mItem.timeLength = (fileItemVideo.duration / 1000).toLong()
            mItem.fileSize = videoFileOld.length() / 1024
            videoFileOld
        } else {
            null
        }


        // Only local description images are uploaded. Remote URLs are kept as they are by
        // `onUploadEditMaterial`.
        val courseDesImageFile = ArrayList<String>()
        imageAdapter.data.forEach { image ->
            val path = image.path
            if (FileConfig.isFileExists(path)) {
                courseDesImageFile.add(path)
            }
        }

        // When there is no new cover, video or image, the upload is skipped and the course is
        // saved with its existing URLs, length and size.
        val isUpdateFile = when {
            previewFile == null && videoFileNew == null && courseDesImageFile.isEmpty() -> {
                false
            }
            else -> {
                true
            }
        }
        if (isUpdateFile) {
            MaterialModel.uploadFile2(
                previewFile,
                courseDesImageFile,
                videoFileNew,
                object : BaseCallBack<UploadFileBean>() {
                    override fun onOk(code: Int, msg: String, data: UploadFileBean) {
                        // Deletes the temporary re-encoded cover once the server has answered.
                        FileUtils.delete(previewFile)
                        // A non-zero code is routed to `onErr`, so it gets the same dialog
                        // handling and dismissal as a transport error.
                        if (code == 0) {
                            onUploadEditMaterial(name, desc, data, mItem.timeLength, mItem.fileSize)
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
        } else {
            onUploadEditMaterial(name, desc, timeLength = mItem.timeLength, fileSize = mItem.fileSize)

        }


    }


    private fun onUploadFile(videoFile: File, name: String, desc: String) {
        showLoadingDialog("课程提交中...")
        // The cover is compressed only when it is wider than 1080 px. The computed height is used
        // only in the log line.
        var previewFile = File(fileItemPreImage.path)
        val widthHeightRatio = fileItemPreImage.widthHeightRatio
        val height = (480 / widthHeightRatio).toInt()
        LogUtils.i("onUploadFile width " + 480 + " ： " + height)
        if (fileItemPreImage.width > 1080) {
            previewFile = FileConfig.compressImageFile(previewFile.path, widthHeightRatio)
        }
        // Both sizes are in KB and the length is in seconds, matching what `onUploadMaterial`
        // sends.
        val previewFileLength = previewFile.length() / 1024
        val videoFileLength = videoFile.length() / 1024
        val timeLength = fileItemVideo.duration / 1000L

        val courseDesImageFile = ArrayList<String>()
        imageAdapter.data.forEach {
            val path = it.path
            if (FileConfig.isFileExists(path)) {
                courseDesImageFile.add(path)
            }
        }
        MaterialUploadModel.mChoiceModelConfig.fileLength = videoFileLength

        LogUtils.e("previewFile " + previewFile.path)
        LogUtils.e("courseDesImageFile " + courseDesImageFile.size)
        LogUtils.e("videoFile " + videoFile.path)
        MaterialModel.uploadFile2(
            previewFile,
            courseDesImageFile,
            videoFile,
            object : BaseCallBack<UploadFileBean>() {
                override fun onOk(code: Int, msg: String, data: UploadFileBean) {
                    // Success needs code 0 and a non-empty video URL; anything else is treated as
                    // an error.
                    if (code == 0 && data.url.isNotEmpty()) {
                        onUploadMaterial(name, desc, data, timeLength, videoFileLength)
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
     * Builds the course body. The first entry is the description text, followed by each listed
     * image mapped to its uploaded URL through `data.getListPath`. Images with no mapped URL are
     * dropped.
     */
    private fun onUploadMaterial(
        name: String,
        desc: String,
        data: UploadFileBean,
        timeLength: Long,
        fileSize: Long
    ) {
        val infoList = ArrayList<CourseInfoBean>()
        val courseInfoBean1 = CourseInfoBean.create(desc)
        infoList.add(courseInfoBean1)
        imageAdapter.data.forEach {
            val path = data.getListPath(it.path)
            if (TextUtils.isEmpty(path)) {
                return@forEach
            }
            val courseBean = CourseInfoBean.create(path, it.width, it.height)
            infoList.add(courseBean)
        }

        // Shadows the field: a free course always sends 0, whatever price row is still selected.
        val member = if (amountType == 1) member else 0
        // The list is serialized to JSON and then escaped, so that it can be sent as the `info`
        // string.
        val info = CourseInfoBean.escapeJsonString(JsonUtils.toJson(infoList))

        val json = UploadCourseRequest.create(
            name,
            info,
            member,
            fileSize,
            timeLength,
            data.preview,
            data.url, tag
        )
        LogUtils.e("json $json")
        CourseModel.addVideoClass(json, object : ICallBack<Any> {
            override fun onOk(data: Any) {
                dismissLoadingDialog()
                MaterialUploadResultActivity.start(mAct, mType)
                // Closing after opening the result screen keeps the user from submitting the same
                // course twice from this form.
                finish()
            }

            override fun onErr(code: Int, msg: String) {
                dismissLoadingDialog()
                // On failure the form stays open with its inputs, so the user can retry.
                showUploadErrDialog(code, msg)
            }
        })

    }

    /**
     * 更新一个课程
     */
    private fun onUploadEditMaterial(
        name: String,
        desc: String,
        data: UploadFileBean? = null,
        timeLength: Long,
        fileSize: Long
    ) {
        // When `data` is null, nothing was uploaded, so only images whose paths are already remote
        // URLs are kept. Otherwise local images are mapped to their uploaded URLs, and any without
        // a mapping are dropped.
        val member = if (amountType == 1) member else 0
        val infoList = ArrayList<CourseInfoBean>()
        var courseInfoBean1 = CourseInfoBean.create(desc)
        infoList.add(courseInfoBean1)
        if (data == null) {
            imageAdapter.data.forEach {
                val path = it.path
                if (FileConfig.isHttp(path)) {
                    val courseBean = CourseInfoBean.create(path, it.width, it.height)
                    infoList.add(courseBean)
                }
            }
        } else {
            imageAdapter.data.forEach {
                val path = it.path
                if (FileConfig.isHttp(path)) {
                    val courseBean = CourseInfoBean.create(path, it.width, it.height)
                    infoList.add(courseBean)
                } else {
                    val path1 = data.getListPath(path)
                    if (TextUtils.isEmpty(path1)) {
                        return@forEach
                    }
                    val courseBean = CourseInfoBean.create(path1, it.width, it.height)
                    infoList.add(courseBean)
                }
            }

            // The stored cover and video URLs are replaced only when the upload returned new ones;
            // otherwise the existing remote URLs are sent unchanged.
            if (!TextUtils.isEmpty(data.preview)) {
                mItem.cover = data.preview
            }

            if (!TextUtils.isEmpty(data.url)) {
                mItem.videoUrl = data.url
            }

        }

        val info = CourseInfoBean.escapeJsonString(JsonUtils.toJson(infoList))

        val json = UploadCourseRequest.create(
            name,
            info,
            member,
            fileSize,
            timeLength, mItem.cover, mItem.videoUrl
            , tag
        )
        LogUtils.e("json $json")
        // The update is addressed by `mItem.idStr`, taken from the course fetched in
        // `initNetItemData`.
        CourseModel.editVideoClass(mItem.idStr, json, object : ICallBack<Any> {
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

    fun showUploadErrDialog(code: Int, msg: String) {
        // For code 1035, a dialog with only an OK button shows the message, and OK closes the
        // screen. Any other code shows a toast with the message and code.
        if (code == 1035) {
            CommDialog(mAct, "温馨提示", msg)
                .setDescCenter()
                .setHideCancelBtn()
                .setDialogOkListener {
                    finish()
                }
                .show()
        } else {
            ToastUtils.show(mAct, "$msg : $code")
        }

    }

    private fun reset() {

    }

    private fun onChoiceImageFile() {
        // Picks the cover and rejects files over 52,428,800 bytes. The kept `ImageItem` supplies
        // the width and ratio used later when scaling.
        ImagePickerHelper.selectSingle(this, MimeType.ofImage1()) {
            if (it.isEmpty()) {
                return@selectSingle
            }
            val file = File(it[0].path)
            LogUtils.e("file.length() " + file.length())

            if (file.length() > maxFileLength) {
                ToastUtils.show(mAct, "文件最大上传为50M, 请重新选择")
                return@selectSingle
            }
            fileItemPreImage = it[0]
            getBind().llFileHint.visibility = View.INVISIBLE
            getBind().ivPreview1.visibility = View.VISIBLE

            getBind().llPreviewFileInfo.visibility = View.VISIBLE
            // Enables the drawing cache used by the edit path's fallback when the cover cannot be
            // decoded.
            getBind().ivPreview1.isDrawingCacheEnabled = true

            GlideUtils.load(getBind().ivPreview1, file)
        }
    }

    private fun onChoiceVideoFile() {
        // Picks the course video, rejecting clips under 30 seconds and files over 524,288,000
        // bytes. It then shows the video thumbnail and its preview controls.
        ImagePickerHelper.selectSingle(this, MimeType.ofVideo1()) {
            if (it.isEmpty()) {
                return@selectSingle
            }
            if (it[0].duration / 1000 < minDuration) {
                ToastUtils.show(mAct, "请选择课程时长不小于30秒的视频")
                return@selectSingle
            }
            val file = File(it[0].path)
            if (file.length() > maxVideoFileLength) {
                ToastUtils.show(mAct, "最大上传为500M, 请重新选择")
                return@selectSingle
            }
            fileItemVideo = it[0]
            getBind().llFileHintVideo.visibility = View.INVISIBLE
            getBind().ivItemImage.visibility = View.VISIBLE
            getBind().ivVideoFlag.visibility = View.VISIBLE
            getBind().llPreviewFileVideo.visibility = View.VISIBLE

            GlideUtils.load(getBind().ivItemImage, file)
        }
    }
}
