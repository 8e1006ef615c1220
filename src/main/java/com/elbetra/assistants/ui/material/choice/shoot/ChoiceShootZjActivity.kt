/*
 * Stores the picked items as LayerEntity rows of type mType under a parent id from start(), then
 * posts LiveZjDialogAddDataEvent with 0 and closes. start() puts the tag and network flag on the
 * shared ChoiceNoticeHelper, sets a limit of 99 and records parentId. It sets mType to 8 only when
 * MaterialModel.isSVGA accepts the tag; otherwise mType keeps its current value. Unlike
 * ChoiceZjActivity, local picks get numbered default names.
 */
package com.elbetra.assistants.ui.material.choice.shoot

import android.content.Context
import android.content.Intent

import com.elbetra.assistants.model.event.LiveZjDialogAddDataEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.ChoiceNoticeHelper
import com.elbetra.assistants.ui.material.choice.ChoiceWidgetActivity

import org.greenrobot.eventbus.EventBus

class ChoiceShootZjActivity : ChoiceWidgetActivity() {

	companion object {
		var parentId: String = ""
		var mType = 8

		fun start(
			context: Context,
			tag: String = "Lmzs-svga",
			isNet: Boolean = false,
			id: String = "shoot_svg_parent_id"
		) {
			ChoiceNoticeHelper.get().tagId = tag
			ChoiceNoticeHelper.get().isChoiceNet = isNet
			parentId = id
			if (MaterialModel.isSVGA(tag)) {
				mType = 8
			}

			ChoiceNoticeHelper.get().setChoiceCount(99)
			val intent = Intent(context, ChoiceShootZjActivity::class.java)

			context.startActivity(intent)
		}
	}

	/**
	 * 确定按钮的添加方式
	 */
	override fun addMaterial(isAddBack: Boolean) {
		// With an empty parentId nothing is written, no event is posted and finish() is not
		// reached.
		if (parentId.isEmpty()) return
		val selectData = ChoiceNoticeHelper.get().selectData
		val layerId = System.currentTimeMillis()
		var i = 1
		var j = 1
		var time = System.currentTimeMillis()
		val listByParentId = SQLiteModel.getInstance().getLayerByParentId(parentId)
		val size = listByParentId.size
		// type 10 is the clock widget, which keeps its own info
		val isClock = mType == 10
		// isAddBack counts down from the first existing row's createTime (5000 gives 4999 and
		// 4998). The else branch counts up from now.
		if (isAddBack) {
			if (listByParentId.isNotEmpty()) {
				time = listByParentId[0].createTime
			}
			for (b in selectData) {
				val sticker = LayerEntity()
				sticker.layerId = "${i + layerId}"
				// path holds the preview URL, and info gets the local file, or the item's own info
				// for the clock type.
				sticker.path = b.preview
				if (isClock) {
					sticker.info = b.info
				} else {
					sticker.info = b.localPath
				}
				sticker.createTime = time - i
				// Local picks are numbered from size+1, and only they advance j. Network picks
				// keep their own name.
				if(b.isLocal){ sticker.name = "自定义${size + j}"
					j++
				}else{
					sticker.name = b.name
				}
				sticker.parentId = parentId
				sticker.type = mType
				sticker.preUrl = b.preview
				sticker.original = 1
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		} else {
			for (b in selectData) {
				val sticker = LayerEntity()
				sticker.layerId = "${i + layerId}"
				sticker.path = b.preview
				if (isClock) {
					sticker.info = b.info
				} else {
					sticker.info = b.localPath
				}
				sticker.createTime = i + time
				if(b.isLocal){ sticker.name = "自定义${size + j}"
					j++
				}else{
					sticker.name = b.name
				}
				sticker.parentId = parentId
				sticker.type = mType
				sticker.preUrl = b.preview
				sticker.original = 1
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		}
		// The event always carries 0 here, not mType.
		EventBus.getDefault().post(LiveZjDialogAddDataEvent(0))
		finish()
	}


}
