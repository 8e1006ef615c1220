/*
 * Builds a two-tab sound page for the float window. Tab 0 lists network audio materials and tab 1
 * holds play-mode and volume controls. Both child bindings are inflated once in init and swapped
 * into bind.flLayout by onTopClick. The material list is fetched on first display, prefixed with a
 * blank entry, and item taps send messages through FWCTools while tracking the playing item in
 * FWCTools.audioKey. Settings changes go out through sendOnLongClickMsg, updateToggle pulls state
 * back from FWControlMainView.toggleBean, and init ends by sending loading code 37.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.dramerix.elbetra.assistant.databinding.AdapterItemFwcNetMusicBinding
import com.dramerix.elbetra.assistant.databinding.FwcMusicPageBinding
import com.dramerix.elbetra.assistant.databinding.FwcMusicPageChildView1Binding
import com.dramerix.elbetra.assistant.databinding.FwcMusicPageChildView3Binding
import java.util.ArrayList

open class FWCPageSoundView(context: Context) : FWCPageBaseView(context) {
    private lateinit var bind: FwcMusicPageBinding
    private lateinit var bindNetRes: FwcMusicPageChildView1Binding
    private lateinit var inflater: LayoutInflater
    private lateinit var bindSet: FwcMusicPageChildView3Binding
    private val mNetMusics = ArrayList<RemoteControlBean>()
    private var mNetResAdapter: ViewBindingAdapter<RemoteControlBean, AdapterItemFwcNetMusicBinding>? =
        null

    init {
        // inflater and bindSet are lateinit and set only here; an initializer on them would run
        // before this block and be overwritten.
        inflater = LayoutInflater.from(context)
        bind = FwcMusicPageBinding.inflate(inflater, this, true)
        // Inflated against flLayout but left detached, so each tab can add its own root when
        // selected.
        bindNetRes = FwcMusicPageChildView1Binding.inflate(inflater, bind.flLayout, false)
        bindSet = FwcMusicPageChildView3Binding.inflate(inflater, bind.flLayout, false)
        bind.tvTab1.text = "音效推荐"
        bind.tvTab2.text = "音效设置"
        // initTab runs first, so the net list is built before the settings listeners are set.
        initTab()
        initViewClick()
        syncData()
    }

    private fun initTab() {
        bind.tvTab1.setOnClickListener { onTopClick(0) }
        bind.tvTab2.setOnClickListener { onTopClick(1) }
        onTopClick(0)
    }

    /**
     * Removes the current child before adding the chosen one. A tab other than 0 or 1 leaves the
     * area empty with neither tab selected.
     */
    private fun onTopClick(tab: Int = 0) {
        mTopTab = tab
        bind.flLayout.removeAllViews()
        bind.tvTab1.isSelected = false
        bind.tvTab2.isSelected = false
        when(mTopTab) {
            0-> {
                bind.tvTab1.isSelected = true
                initNetView()
            }
            1-> {
                bind.tvTab2.isSelected = true
                initSettingView()
            }
        }
    }

    private fun initViewClick() {
        // Each button updates the local selection at once, then sends 0 (once) or 1 (loop) under
        // "client_sound_loop".
        bindSet.tvPlayOnce.setOnClickListener {
            setPlayModel(0)
            onSendPlayModelMsg(0)
        }
        bindSet.tvPlayLoop.setOnClickListener {
            setPlayModel(1)
            onSendPlayModelMsg(1)
        }

        bindSet.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // The label follows every progress change, while the volume is sent only when a
                // touch ends, so one drag sends one message.
                bindSet.tvVolume.text = progress.toString()
            }

            override fun onStopTrackingTouch(progress: Int) {
                super.onStopTrackingTouch(progress)
                FWCTools.sendOnLongClickMsg("client_sound_volume", progress)
            }
        })
    }

    private fun onSendPlayModelMsg(i: Int) {
        FWCTools.sendOnLongClickMsg("client_sound_loop", i)
    }

    fun syncData() {
        FWCTools.sendLoadingMsg(37)
    }

    private fun initSettingView() {
        bind.flLayout.addView(bindSet.root)
    }

    private fun initNetView() {
        // The adapter and material request run only the first time tab 0 is shown. Later visits
        // reattach bindNetRes.root with the loaded data.
        if (mNetResAdapter == null) {
            mNetResAdapter = object :
                ViewBindingAdapter<RemoteControlBean, AdapterItemFwcNetMusicBinding>() {
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemFwcNetMusicBinding>,
                    position: Int,
                    item: RemoteControlBean
                ) {
                    // Highlighting is decided at bind time from FWCTools.audioKey, so rows must be
                    // rebound after the key changes.
                    val equals = item.getsId() == FWCTools.audioKey
                    holder.itemView.isSelected = equals
                    holder.bind.ivItemFlag.visibility = if (equals) View.VISIBLE else View.INVISIBLE
                    holder.bind.ivImage.visibility =
                        if (position == 0) View.VISIBLE else View.INVISIBLE
                    holder.bind.tvItemName.text = item.name
                    holder.bind.tvItemName.paint.setFakeBoldText(equals)
                    holder.itemView.setOnClickListener {
                        // The first row sends control 2 and leaves audioKey unchanged. Other rows
                        // set audioKey, rebind all rows, then send control 1.
                        if (position == 0) {
                            item.control = 2
                            FWCTools.sendMsg(item)
                        } else {
                            FWCTools.audioKey = item.getsId()
                            notifyAllItem()
                            item.control = 1
                            FWCTools.sendMsg(item)
                        }
                    }
                }
            }
            bindNetRes.rvRes.adapter = mNetResAdapter
            // Requests page 1 with size 100. The callback rebuilds the list with a blank entry at
            // index 0, the only row showing ivImage, followed by each material converted with type
            // 3 and sourceType 20.
            MaterialModel.getMaterialList(MaterialRequest(1, 100, "Lmzs-Audio-B-1")) {
                mNetMusics.clear()
                mNetMusics.add(RemoteControlBean("", 20, ""))
                it.forEach { bean ->
                    RemoteControlHelper.materialBeanToRemoteControlBean(bean)
                        .let { rcb->
                            rcb.type = 3
                            rcb.sourceType = 20
                            mNetMusics.add(rcb)
                        }
                }
                mNetResAdapter?.updateData(mNetMusics)
            }
        }
        bind.flLayout.addView(bindNetRes.root)
    }

    override fun updateToggle() {
        // A soundLoop of 1 selects loop, and any other value selects once.
        setPlayModel(FWControlMainView.toggleBean.soundLoop)
        bindSet.seekBarVolume.setProgress(FWControlMainView.toggleBean.soundVolume)
    }

    private fun setPlayModel(musicPlayMode: Int) {
        bindSet.tvPlayOnce.isSelected = false
        bindSet.tvPlayLoop.isSelected = false
        if (musicPlayMode == 1) {
            bindSet.tvPlayLoop.isSelected = true
        } else {
            bindSet.tvPlayOnce.isSelected = true
        }
    }

    /**
     * Rebinds rows so the highlight follows an external audioKey change. It does nothing before
     * tab 0 has been shown.
     */
    fun updateMusicPlayBtn() {
        mNetResAdapter?.notifyAllItem()
    }
}
