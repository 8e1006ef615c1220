/*
 * Shows a grid of downloadable materials and hands the chosen one to the listener as a layer.
 * Construction requests the material list once with fixed arguments and marks as selected the item
 * whose id equals LiveCacheLayerModel.sManPreKey. A tap first passes a VIP check. It then uses the
 * file already on disk, or fetches the material's details and downloads it to the expected path,
 * before calling onSelectItem. A tap never marks an item selected; refresh recomputes the marks
 * from sManPreKey.
 */
package com.elbetra.assistants.ui.live.camera.setting

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.DownloadHelper
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.common.manager.ActivityManager
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.LiveCameraSettingDialogChildView3Binding

@SuppressLint("ViewConstructor,SetTextI18n")
class LiveCameraSettingView3 constructor(
    context: Context,
    var listener: LiveCameraDialog.OnLiveCameraSettingDialogListener? = null,
) :
    BaseBottomDialogChildView(context) {

    private val bind = LiveCameraSettingDialogChildView3Binding.inflate(LayoutInflater.from(context), this, true)

    private val mAdapter = object : ViewBindingAdapter<MaterialBean, AdapterItemLiveDialogMaterial1Binding>() {
        override fun onCreateViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            viewType: Int,
        ): AdapterItemLiveDialogMaterial1Binding {
            return AdapterItemLiveDialogMaterial1Binding.inflate(inflater, parent, false)
        }

        override fun onBindHolder(
            holder: ViewBindingHolder<AdapterItemLiveDialogMaterial1Binding>,
            position: Int,
            item: MaterialBean,
        ) {
            holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
            GlideUtils.load1(
                holder.bind.ivItemImage, item.preview, R.mipmap.default_placeholder,
                R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142
            )

            // The check mark follows isSelect, which is set from sManPreKey on load and in
            // refresh.
            holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            holder.bind.tvItemName.text = item.name

            holder.bind.ivItemVip.visibility = View.GONE
            holder.bind.tvItemNumber.visibility = View.GONE
            holder.bind.ivItemSetting.visibility = View.INVISIBLE

            // position is captured at bind time and later passed to notifyItemChanged in
            // onSelectItem.
            holder.itemView.setOnClickListener {
                onItemClick(item, position)
            }
        }
    }

    init {
        bind.recyclerView.adapter = mAdapter
        val request = MaterialRequest("Lmzs-contrast", "", 1, 100)
        MaterialModel.getMaterialList(request) { list ->
            list.forEach { item ->
                item.isSelect = item.id == LiveCacheLayerModel.sManPreKey
            }
            mAdapter.updateData(list)
        }
    }

    /**
     * Builds a layer of type 9 carrying the local path and passes it to onChangePre: with false
     * when the item is already selected, with true otherwise. It leaves isSelect unchanged, so the
     * mark updates only once refresh runs.
     */
    fun onSelectItem(item: MaterialBean, pos: Int) {

        val layer = LayerEntity.create(item.id, item.sortTag, item.name)
        layer.type = 9
        layer.path = item.localPath
        mAdapter.notifyItemChanged(pos)

        if (item.isSelect) {
            listener?.onChangePre(layer, false)
        } else {
            listener?.onChangePre(layer, true)
        }
    }

    /**
     * Guards against overlapping downloads: while one is in flight, taps on items without a local
     * file are ignored, and each callback path clears the flag again.
     */
    private var isDownloadFile = false
    private fun onItemClick(item: MaterialBean, position: Int) {
        // When checkSuperVip(18) returns true, the tap is dropped entirely.
        if (LiveVipDialogModel.checkSuperVip(18)) {
            return
        }
        val path = MaterialModel.getFilePath(item)
        // Stored on the item so onSelectItem can copy it into the layer's path.
        item.localPath = path

        if (FileConfig.isFileExists(path)) {
            onSelectItem(item, position)
        } else {
            // Only blocks downloads; an item already on disk is still selected during another
            // download.
            if (isDownloadFile) {
                return
            }
            isDownloadFile = true
            MaterialModel.getMaterial(item.id, object : ICallBack<MaterialBean> {
                override fun onOk(t: MaterialBean) {
                    DownloadHelper.get().down(ActivityManager.getCur(), path, t.url, t.id, object : ICallBack<Any> {
                        override fun onOk(data: Any) {
                            isDownloadFile = false
                            // Cleared before onSelectItem so a freshly downloaded item goes to the
                            // listener with true.
                            item.isSelect = false
                            onSelectItem(item, position)
                        }

                        override fun onErr(code: Int, msg: String) {
                            LiveModel.showToast(msg)
                            isDownloadFile = false
                            item.isSelect = false
                        }
                    })
                }

                override fun onErr(code: Int, msg: String) {
                    LiveModel.showToast("$msg : $code")
                    isDownloadFile = false
                }
            })
        }
    }

    /**
     * Re-derives every selection mark from sManPreKey and redraws all items, which is how the
     * result of a tap becomes visible.
     */
    override fun refresh() {
        mAdapter.data.forEach { item ->
            item.isSelect = item.id == LiveCacheLayerModel.sManPreKey
        }
        mAdapter.notifyAllItem()
    }
}
