/*
 * Stores the picked items as LayerEntity rows of one numeric type under a fixed default category
 * chosen by start(), then posts LiveZjDialogAddDataEvent with that type and closes. start() maps
 * type 8, 9 or 10 to a category id and a material tag on the shared ChoiceNoticeHelper; any other
 * type leaves both empty. These companion fields are separate from the parent class's private
 * ones. Because the override does not call super, the placeholder group and the widget sync of
 * ChoiceWidgetActivity are not used here.
 */
package com.elbetra.assistants.ui.material.choice

import android.content.Context
import android.content.Intent
import android.view.View

import com.elbetra.assistants.model.event.LiveZjDialogAddDataEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity

import org.greenrobot.eventbus.EventBus

open class ChoiceZjActivity : ChoiceWidgetActivity() {

	companion object {
		private var sParentId = ""
		private var mType = 0
		fun start(
			context: Context,
			type: Int = 0, isNet: Boolean = true
		) {
			ChoiceNoticeHelper.get().setChoiceCount(99)
			ChoiceNoticeHelper.get().isChoiceNet = isNet

			mType = type
			val parentId = when (mType) {
				8 -> "svg_default_cate"
				9 -> "ctp_default_cate"
				10 -> "clock_default_cate"
				else -> ""
			}
			ChoiceNoticeHelper.get().tagId = when (mType) {
				8 -> "Lmzs-svga"
				9 -> "Lmzs-contrast"
				10 -> "Lmzs-time"
				else -> ""
			}
			sParentId = parentId
			val intent = Intent(context, ChoiceZjActivity::class.java)
			context.startActivity(intent)
		}
	}

	override fun initView() {
		super.initView()
		bind.llBottomLeft.visibility = View.VISIBLE
	}

	override fun addMaterial(isAddBack: Boolean) {
		val selectData = ChoiceNoticeHelper.get().selectData
		val layerId = System.currentTimeMillis()
		var i = 1
		var time = System.currentTimeMillis()
		val listByParentId = SQLiteModel.getInstance().getLayerByParentId(sParentId)
		val size = listByParentId.size
		// type 10 is the clock widget, which keeps its own info
		val isClock = mType == 10
		if (isAddBack) {
			//递增
			for (b in selectData) {
				val sticker = LayerEntity()
				sticker.layerId = "${i + layerId}"
				// Here path holds the preview URL, and the local file goes into info except for
				// the clock type.
				sticker.path = b.preview
				if (isClock){
					sticker.info = b.info
				}else{
					sticker.info = b.localPath
				}
				// Appending stamps createTime as now+1, now+2, and so on. Names are taken as
				// given, with no numbering of local picks.
				sticker.createTime = i + time
				sticker.name = b.name
				sticker.parentId = sParentId
				sticker.type = mType
				sticker.preUrl = b.preview
				sticker.original = 1
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		} else {
			//递减
			if (size > 0) {
				// Prepending counts down from the first existing row's createTime, e.g. 5000 gives
				// 4999 and 4998.
				time = listByParentId.get(0).createTime
			}
			for (b in selectData) {
				val sticker = LayerEntity()
				sticker.layerId = "${i + layerId}"
				sticker.path = b.preview
				if (isClock){
					sticker.info = b.info
				}else{
					sticker.info = b.localPath
				}
				sticker.createTime = time - i
				sticker.name = b.name
				sticker.parentId = sParentId
				sticker.type = mType
				sticker.preUrl = b.preview
				sticker.original = 1
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		}
		// The event carries mType, so the category that changed travels with it.
		EventBus.getDefault().post(LiveZjDialogAddDataEvent(mType))
		finish()
	}


}
