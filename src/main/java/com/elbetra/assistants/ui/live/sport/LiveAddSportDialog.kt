/*
 * Builds or edits a camera-movement effect in a dialog around sportPointView, where points are
 * picked, edited, cleared, previewed and saved. The shared list SportModel.mEntityList is what
 * every action checks, and when it is empty, clear, preview, edit and save stop with a toast. A
 * point click sets selectedPos, which reveals the edit button and passes the matching entity to
 * the listener. Saving stores a parent entity and the edited entries, syncs them and dismisses the
 * dialog, and every dismiss reports onDelete.
 */
package com.elbetra.assistants.ui.live.sport

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.listeners.OnItemClickListener
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.dramerix.elbetra.assistant.databinding.DialogLiveAddSportBinding

/**
 * 添加运镜效果
 */
class LiveAddSportDialog(
    context: Context, val sportDialogListener: OnLiveSportDialogListener? = null,
    var parentId: String = ""
) : LiveBaseDialog(context) {

    /**
     * -1 means no point is chosen yet; checkEditBtn keeps the edit button hidden until a click
     * sets a value of 0 or more.
     */
    private var selectedPos = -1
    private lateinit var bind: DialogLiveAddSportBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveAddSportBinding.inflate(layoutInflater)
        initDialog(bind.root)
        bind.ivDialogClose.setOnClickListener { dismiss() }

        bind.ivDialogEdit.setOnClickListener { showSportEditDialog() }
        // Runs before any click, so the edit button starts invisible.
        checkEditBtn()

        bind.llClear.setOnClickListener { onClear() }

        bind.llPreview.setOnClickListener { onPreview() }

        bind.llSave.setOnClickListener { onShowSaveDialog() }

        initSportPointView()
        initLoopToggle()

    }

    private fun onClear() {
        if (SportModel.mEntityList.isEmpty()){
            LiveModel.showToast("请先添加运镜")
            return
        }
        // Only the view is cleared here; nothing is removed from the database.
        bind.sportPointView.clear()
    }

    private fun initLoopToggle() {
        val sportEntity = SQLiteModel.getInstance().getSportEntity(parentId)
        // With no stored entity, as for a new effect whose parentId is empty, looping starts off.
        val boolean = sportEntity?.isLoop ?: false
        setLoopToggle(boolean)
        bind.tvPlayLoopClose.setOnClickListener { setLoopToggle(false) }
        bind.tvPlayLoopOpen.setOnClickListener { setLoopToggle(true) }
    }

    private fun setLoopToggle(loop: Boolean) {
        bind.tvPlayLoopClose.isSelected = !loop
        bind.tvPlayLoopOpen.isSelected = loop
        // Reports every change to the listener, including the first call from initLoopToggle with
        // the stored value.
        sportDialogListener?.onLoop(loop)
    }

    override fun dismiss() {
        super.dismiss()
        // onDelete follows every dismiss, whether from the close button or the end of onSave.
        sportDialogListener?.onDelete()
    }

    /**
     * 编辑选中的点
     */
    private fun showSportEditDialog() {
        if (SportModel.mEntityList.isEmpty()) {
            LiveModel.showToast("未找到数据")
            return
        }
        var index = 0
        // The loop does not break, so the last entity with a matching position wins; if none
        // matches, index stays 0 and the first entity is opened.
        for ((i, e) in SportModel.mEntityList.withIndex()) {
            if (e.position == selectedPos) {
                index = i
            }
        }

        val listener = OnItemClickListener<Int> { position -> // 编辑完成后 回调
            bind.sportPointView.updateSelectPoint(position)
        }
        SportEditDialog(mAct, index, sportDialogListener, listener).show()
    }

    /**
     * A new effect with an empty parentId asks for a name first, with a limit of 10; an existing
     * effect saves with an empty name, which onSave uses only when it creates a new parent entity.
     */
    private fun onShowSaveDialog() {
        if (parentId.isEmpty()) {
            val editDialog =
                CommEditDialog(mAct, "请输入运镜名称", "自定义", "", 10, "", "保存")
            editDialog.setDialogOkListener { value -> onSave(value.toString()) }
            editDialog.show()
        } else {
            onSave("")
        }
    }

    private fun initSportPointView() {
        bind.llClear.visibility = View.VISIBLE
        bind.line1.visibility = View.VISIBLE
        if (parentId.isEmpty()) {
            bind.tvDialogTitle.text = "新增运镜效果"
        } else {
            bind.tvDialogTitle.text = "编辑运镜效果"
        }
        bind.sportPointView.updateSportPoints(parentId)
        bind.sportPointView.setListener(object : ISportPointViewListener {
            override fun onPointClick(position: Int) {
                selectedPos = position
                checkEditBtn()
                // Only the first entity with the clicked position is sent to onSelect.
                for (e in SportModel.mEntityList) {
                    if (e.position == selectedPos) { // 开始编辑点
                        sportDialogListener?.onSelect(e)
                        break
                    }
                }
            }
        })
    }

    private fun checkEditBtn() {
        bind.ivDialogEdit.visibility =
            if (selectedPos >= 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 保存到数据库
     */
    private fun onSave(name: String) {
        val sportEntityList = SportModel.mEntityList
        if (sportEntityList.isEmpty()) {
            LiveModel.showToast("请先添加运镜")
            return
        }
        // The view's parentId replaces the one given to the constructor; if it is empty, the
        // current time in milliseconds becomes the new id.
        parentId = bind.sportPointView.parentId
        if (parentId.isEmpty()) {
            parentId = System.currentTimeMillis().toString()
        } // ParentEntity
        var parentEntity = SQLiteModel.getInstance().getSportEntity(parentId)
        // A thumbnail is drawn only for a parent entity that is not yet stored; an existing one
        // keeps its stored name and image path.
        if (parentEntity == null) {
            parentEntity = SportModel.createSportEntity()
            parentEntity.sportId = parentId
            parentEntity.name = name
            val w = bind.sportPointView.width
            val bgBitmap = Bitmap.createBitmap(
                w,
                bind.sportPointView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bgBitmap)
            bind.sportPointView.draw(canvas)
            // If creating the path or writing the PNG throws, the trace is printed and the save
            // still goes on.
            try {
                val filePath = FileConfig.createFilePath(
                    FileConfig.DIR_SPORT,
                    "sport_$parentId.png"
                )
                parentEntity.path = filePath
                FileConfig.saveBitmap(filePath, bgBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The loop flag is refreshed on every save, from whichever toggle is selected.
        parentEntity.isLoop = bind.tvPlayLoopOpen.isSelected
        SQLiteModel.getInstance().add(parentEntity)

        for (e in sportEntityList) {
            // Only entries marked isEdit are written back.
            if (e.isEdit) {
                SQLiteModel.getInstance().add(e)
            }
        }
        LiveModel.showToast("保存成功")
        // Sync runs after all database writes, and then dismiss triggers onDelete.
        RemoteControlHelper.syncSportData()
        dismiss()
    }

    /**
     * 预览运镜效果
     */
    private fun onPreview() {
        if (SportModel.mEntityList.isEmpty()) {
            LiveModel.showToast("请先添加运镜")
            return
        }
        // The preview gets the live list and the current loop setting; nothing is saved.
        sportDialogListener?.onPreview(SportModel.mEntityList, bind.tvPlayLoopOpen.isSelected)
    }
}
