/*
 * Shows a bottom dialog listing sound materials and passes the one picked to an
 * IItemSoundListener. onCreate inflates the binding first, then initView sets the tab and settings
 * button, and initNetData assigns the adapter before requestData fills it, so the adapter exists
 * when the list arrives. The list always starts with a blank placeholder row, and tapping it only
 * calls onSoundClose. Tapping any other row reuses a file already in the music directory or
 * fetches one through MaterialModel, then hands the material to onSoundPlay. Rows draw their
 * selection from LiveSoundModel.mSelectedSound, and refresh rebinds them after it changes.
 */
package com.elbetra.assistants.ui.live.audio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.dramerix.elbetra.assistant.databinding.AdapterLiveNetMusicItemBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveMusic1Binding
import java.io.File
import java.util.ArrayList

/**
 * listener is public and mutable, so the receiver of play and close events can be swapped after
 * construction; the settings dialog gets whatever value it holds when that dialog opens.
 */
class LiveSoundDialog(context: Context, var listener: IItemSoundListener? = null) :
        LiveBaseDialog(context) {
    private var mTabPos = 0
    private lateinit var bind: DialogLiveMusic1Binding
    /**
     * Assigned in initNetData during onCreate, so refresh and requestData must not run before
     * onCreate.
     */
    private lateinit var mAdapter: ViewBindingAdapter<MaterialBean, AdapterLiveNetMusicItemBinding>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveMusic1Binding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        initView()
        initNetData()
    }

    private fun initView() {
        bind.ivDialogSetting.setOnClickListener { onShowSettingDialog() }
        onSelectTab(mTabPos)
    }

    /**
     * When i is 0, tab 0 is marked selected and its title is bolded.
     */
    private fun onSelectTab(i: Int) {
        mTabPos = i
        val isTab1 = mTabPos == 0
        bind.llTab1.isSelected = isTab1
        bind.tvTab1.paint.isFakeBoldText = isTab1
        bind.recyclerView.visibility = if (isTab1) View.VISIBLE else View.VISIBLE
    }


    private fun initNetData() {
        mAdapter = object : ViewBindingAdapter<MaterialBean, AdapterLiveNetMusicItemBinding>() {
            override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
            ): AdapterLiveNetMusicItemBinding {
                return AdapterLiveNetMusicItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterLiveNetMusicItemBinding>,
                    position: Int,
                    item: MaterialBean
            ) {
                // The highlight comes from the shared LiveSoundModel object rather than from
                // adapter state, so it still holds when the dialog is built again, and it changes
                // on screen only when rows are rebound.
                val selected = item.id == LiveSoundModel.mSelectedSound.id
                holder.itemView.isSelected = selected
                holder.bind.ivItemFlag.visibility = if (selected) View.VISIBLE else View.INVISIBLE
                // Only row 0, the placeholder that requestData inserts, shows ivImage.
                holder.bind.ivImage.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                holder.bind.tvItemName.text = item.name
                holder.bind.tvItemName.paint.isFakeBoldText = selected
                holder.itemView.setOnClickListener {
                    // position is captured at bind time; row 0 stops the sound instead of loading
                    // a file.
                    if (position == 0) {
                        listener?.onSoundClose()
                        return@setOnClickListener
                    }
                    onDownMusic(item, position)
                }
            }

        }
        bind.recyclerView.adapter = mAdapter
        requestData()

    }

    /**
     * If a file already exists at the cache path built from id and resType, localPath is written
     * onto item itself before it is passed on; otherwise the material returned by getMaterialFile
     * is passed, not item.
     */
    private fun onDownMusic(item: MaterialBean, position: Int) {
        val urlName = MaterialModel.getUrlName(item.id, item.resType)
        var localPath = FileConfig.createFile(FileConfig.DIR_MUSIC, urlName).path
        if (File(localPath).exists()) { // 如果文件存在直接使用
            item.localPath = localPath
            listener?.onSoundPlay(item)
        } else {
            MaterialModel.getMaterialFile(
                    mAct,
                    item.id,
                    FileConfig.DIR_MUSIC,
                    object : ICallBack<MaterialBean> {
                        override fun onOk(m: MaterialBean) {
                            listener?.onSoundPlay(m)
                        }

                        override fun onErr(code: Int, msg: String) {
                            // On failure only a toast shows; the listener is not called and the
                            // selection stays as it was.
                            LiveModel.showToast("资源文件获取失败 : $msg")
                        }

                    })
        }
    }

    /**
     * Called from initNetData after mAdapter is assigned, because the callback writes the result
     * into it.
     */
    private fun requestData() {
        val req = MaterialRequest(1, 100, "Lmzs-Audio-B-1")
        MaterialModel.getMaterialList(req) {
            val list = ArrayList<MaterialBean>()
            // The blank bean goes first so the close entry is always at position 0, which
            // onBindHolder and the click handler depend on.
            list.add(MaterialBean("", ""))
            list.addAll(it)
            mAdapter.updateData(list)
        }

    }


    /**
     * Dismisses and drops the inherited OK listener so the dialog no longer holds it.
     */
    fun onDestroy() {
        dismiss()
        mIDialogOkListener = null
    }


    /**
     * Rebinds every row so the highlight follows a new LiveSoundModel.mSelectedSound.
     */
    fun refresh() {
        mAdapter?.notifyAllItem()
    }

    /**
     * A new settings dialog is built on each tap, using the listener as it is at that moment.
     */
    private fun onShowSettingDialog() {
        val dialog = LiveSoundSettingDialog(mAct, listener)
        dialog.show()
    }

    /**
     * Receives the actions of both dialogs: this one calls onSoundPlay and onSoundClose, and
     * LiveSoundSettingDialog calls onSoundVolume and onSoundLoop, with 0 for play-once and 1 for
     * loop.
     */
    interface IItemSoundListener {

        fun onSoundPlay(item: MaterialBean)

        fun onSoundVolume(volume: Int)
        fun onSoundClose()
        fun onSoundLoop(i: Int)
    }


}
