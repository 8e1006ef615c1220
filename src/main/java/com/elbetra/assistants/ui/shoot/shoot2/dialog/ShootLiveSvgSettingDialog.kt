/*
 * Shows a bottom dialog that edits the volume of one stored layer, found by id and parent id.
 * onCreate loads the layer from SQLiteModel, and if none is found it shows a toast and skips all
 * setup. show() then dismisses the dialog in that case. Dragging the seek bar changes only the
 * label. On release the new volume is written to the in-memory cache, saved to the database and
 * reported to the listener.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.SeekBar
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.DialogShootSvgSettingBinding

class ShootLiveSvgSettingDialog : LiveBaseDialog {

    /**
     * Null until onCreate loads it, and stays null when the lookup fails.
     */
    private var sticker: LayerEntity?= null
    var id: String?
    var parentId: String?
    var l: ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener? = null

    constructor(context: Context, id: String?, parentId: String?, l: ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener?) : super(context) {
        this.id = id
        this.parentId = parentId
        this.l = l
    }

    private lateinit var bind: DialogShootSvgSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogShootSvgSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        sticker = SQLiteModel.getInstance().getLayerById(id, parentId)
        LogUtils.i("sticker : $sticker")
        // Returning early leaves the views without listeners; show() closes the dialog right
        // after.
        if (sticker == null) {
            LiveModel.showToast(mAct, "当前数据出错，请重新添加")
            return
        }

        initData()

        initListener()
    }

    private fun initData() {
        bind.tvDialogTitle.text = sticker?.name
        LogUtils.e("sticker.getVolume() : ${sticker?.volume}")

        // A null volume puts the seek bar at 0.
        bind.seekBarVolume.setProgress(sticker?.volume?: 0)
        bind.tvVolume.text = "${sticker?.volume}"
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {

        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }

        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            // The label follows every change, but the value is stored only when the touch ends.
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvVolume.text = "$value"
            }

            // Only the release value is kept, for example dragging through 40 and stopping at 55
            // stores 55.
            override fun onStopTrackingTouch(progress: Int) {
                sticker?.volume = progress
                notice()
            }
        })

    }

    /**
     * Dialog.show() runs onCreate on first display, so sticker has been looked up by the time it
     * is checked here.
     */
    override fun show() {
        super.show()
        LogUtils.i("show sticker : $sticker")
        if (sticker == null) {
            dismiss()
        }
    }

    /**
     * The order is cache first, then database, then the listener; the null guard covers a dialog
     * whose layer was never found.
     */
    private fun notice() {
        if (sticker == null) return

        // 更新内存
        LiveCacheLayerModel.replace(sticker!!)
        // 更新数据库
        SQLiteModel.getInstance().add(sticker)
        l?.onUpdateLayerParams(sticker!!)
    }
}
