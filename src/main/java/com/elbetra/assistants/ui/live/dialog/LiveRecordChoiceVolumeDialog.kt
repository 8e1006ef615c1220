/*
 * Asks the user to confirm a recording setup with one on/off toggle and, optionally, a choice
 * between two output widths, then hands both to ICallback.onConfirm. The toggle starts selected,
 * and the screen-width option is selected last in onCreate, once the views exist. onConfirm reads
 * the binding and the resolution field, so it only works after onCreate has run.
 */
package com.elbetra.assistants.ui.live.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.ColorUtils
import com.dramerix.elbetra.assistant.databinding.DialogLiveRecordChoiceVolumeBinding

class LiveRecordChoiceVolumeDialog(context: Context,
                                   var isShowResolution: Boolean = true,
                                   var mCallback: ICallback? = null) : BaseDialog(context) {

    interface ICallback {
        fun onConfirm(isToggleSelected: Boolean, width: Int)
    }

    private lateinit var bind: DialogLiveRecordChoiceVolumeBinding

    private var resolution = 0//0-未选择，1-宽720，2-屏幕宽

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveRecordChoiceVolumeBinding.inflate(layoutInflater)
        initDialog(bind.root)

        bind.ivToggle.isSelected = true
        bind.ivToggle.setOnClickListener {
            it.isSelected = !it.isSelected
        }

        bind.flResolution.visibility = if (isShowResolution) View.VISIBLE else View.GONE
        bind.tvResolution1.setOnClickListener { onSelectedResolution1() }
        bind.tvResolution2.setOnClickListener { onSelectedResolution2() }

        initCancelClickListener()
        initConfirmClickListener {
            onConfirm()
        }

        onSelectedResolution2()
    }

    private fun onConfirm() {
        // Any value other than 2 gives 720, so the unselected state 0 would also confirm 720. When
        // isShowResolution is false the picker is hidden, but resolution stays 2 from onCreate, so
        // the width sent is MyApp.sScreenWidth.
        var width = if (resolution == 2) MyApp.sScreenWidth else 720
        mCallback?.onConfirm(bind.ivToggle.isSelected, width)
        dismiss()
    }

    /**
     * The two selection methods keep isSelected and the background colors mutually exclusive, so a
     * third option would need changes in both.
     */
    private fun onSelectedResolution1() {
        resolution = 1
        bind.tvResolution1.isSelected = true
        bind.tvResolution2.isSelected = false
        bind.tvResolution1.delegate.setBackgroundColor(ColorUtils.themeColor)
        bind.tvResolution2.delegate.setBackgroundColor(ColorUtils.colorF4f4f4)
    }

    private fun onSelectedResolution2() {
        resolution = 2
        bind.tvResolution1.isSelected = false
        bind.tvResolution2.isSelected = true
        bind.tvResolution1.delegate.setBackgroundColor(ColorUtils.colorF4f4f4)
        bind.tvResolution2.delegate.setBackgroundColor(ColorUtils.themeColor)
    }
}
