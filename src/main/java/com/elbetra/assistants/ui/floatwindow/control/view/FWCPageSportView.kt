/*
 * Shows a page of camera-movement materials as a list, each row with a name, a selection mark, a
 * preview image and a settings icon. The constructor inflates the layout, selects the first tab
 * and builds the adapter. update() then fills it from FWCTools.mSportList. Tapping a row sends
 * that item with control set to 1. Tapping its settings icon places a FwcSportSettingDialog inside
 * dialogLayout.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcSportSettingDialog
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowSportItemBinding
import com.dramerix.elbetra.assistant.databinding.FwcPhantomPageBinding

@SuppressLint("SetTextI18n")
open class FWCPageSportView(context: Context) : FWCPageBaseView(context) {
    /**
     * Created only once, inside loadResView; stays null until the constructor has run that method.
     */
    var mResAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowSportItemBinding>? = null
    /**
     * Holds a copy that update() refills from FWCTools.mSportList on every call; it is the list
     * handed to the adapter.
     */
    private val mList = arrayListOf<RemoteControlBean>()//素材
    var inflater: LayoutInflater
    var bind: FwcPhantomPageBinding

    init {
        inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot true adds the page layout directly as a child of this view.
        bind = FwcPhantomPageBinding.inflate(inflater, this, true)
        bind.tvTab1.isSelected = true
        bind.tvTab1.text = "运镜素材"
        loadResView()
    }

    private fun loadResView() {
        // ----- 运镜素材 -----
        bind.flPage1.visibility = VISIBLE
        // The null check means the adapter is built, attached and first filled only once, however
        // often this method runs.
        if (mResAdapter == null) {
            mResAdapter = object : BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowSportItemBinding>() {
                override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
                    AdapterFloatWindowSportItemBinding.inflate(inflater, parent, false)

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFloatWindowSportItemBinding>,
                    position: Int,
                    item: RemoteControlBean
                ) {
                    holder.bind.tvItemName.text = item.name
                    holder.bind.ivItemFlag.visibility = if (item.isSelect) VISIBLE else INVISIBLE

                    // The path is typed Any because Glide receives either a drawable resource id
                    // or a file path string. Rows 0 and 1 always use bundled images; for example,
                    // row 2 maps to the file named after its previewUrl inside DIR_CONTROL.
                    val path: Any = when (position) {
                        0 -> R.mipmap.fwc_sport_item_no
                        1 -> R.mipmap.live_sport_z
                        else -> {
                            val url = FileConfig.createFilePath(
                                FileConfig.DIR_CONTROL,
                                FileConfig.getFileName(item.previewUrl)
                            )
                            // When the local file is missing, FWCTools.requestFile is called with
                            // the item. The path is still passed to Glide unchanged.
                            if (!FileConfig.isFileExists(url)) {
                                FWCTools.requestFile(item)
                            }
                            url
                        }
                    }
                    GlideUtils.load(holder.bind.ivItemImage, path)

                    holder.itemView.setOnClickListener {
                        // control is set on the shared item object before it is sent, so the
                        // change stays on the item in mList afterward.
                        item.control = 1
                        FWCTools.sendMsg(item, false)
                    }
                    // Only rows 2 and up show the settings icon, matching the rows that use
                    // downloaded previews.
                    holder.bind.ivItemSetting.visibility = if (position < 2) INVISIBLE else VISIBLE
                    holder.bind.ivItemSetting.setOnClickListener {
                        onItemSettingClick(item)
                    }
                }
            }
            bind.rvRes.adapter = mResAdapter
            update()
        }
    }

    /**
     * 素材设置对话框
     * @param item RemoteControlBean
     */
    private fun onItemSettingClick(item: RemoteControlBean) {
        val dialog = FwcSportSettingDialog(context, item)
        // Clearing the container first means only one settings dialog is shown at a time.
        bind.dialogLayout.removeAllViews()
        bind.dialogLayout.addView(dialog)
    }

    open fun update() {
        // ---- 运镜素材 ----
        mList.clear()
        mList.addAll(FWCTools.mSportList)
        mResAdapter?.updateData(mList)
        bind.tvEmpty1.visibility = INVISIBLE
    }

    fun refresh() {
        // Rebinds every row without reloading data, so changed fields such as isSelect appear on
        // screen.
        mResAdapter?.notifyAllItem()
    }

}
