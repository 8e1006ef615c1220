/*
 * Widget picker for a fixed or caller-given parent id. Its override skips the placeholder group
 * and the widget sync of ChoiceWidgetActivity and posts LiveStickerDialogAddDataEvent with 0.
 * start() sets the shared ChoiceNoticeHelper (widget tag, network flag, limit 99) and the public
 * companion parentId, which addMaterial then reads. Each row is a LayerEntity of type 3 for video
 * picks, which also get default video parameters, and type 4 otherwise.
 */
package com.elbetra.assistants.ui.material.choice.shoot

import android.content.Context
import android.content.Intent

import com.elbetra.assistants.model.event.LiveStickerDialogAddDataEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.ChoiceNoticeHelper
import com.elbetra.assistants.ui.material.choice.ChoiceWidgetActivity

import org.greenrobot.eventbus.EventBus

class ChoiceShootWidgetActivity : ChoiceWidgetActivity() {
	companion object{
		var parentId = "shoot_gj_parent_id"
		fun start(context: Context,isNet: Boolean = true, id: String = "shoot_gj_parent_id") {
			ChoiceNoticeHelper.get().tagId = MaterialModel.getGjTag()
			ChoiceNoticeHelper.get().isChoiceNet = isNet
			ChoiceNoticeHelper.get().setChoiceCount(99)
			parentId = id
			val intent = Intent(context, ChoiceShootWidgetActivity::class.java)
			context.startActivity(intent)
		}
	}

	override fun addMaterial(isAddBack: Boolean) {
		val selectData = ChoiceNoticeHelper.get().selectData
		val layerId = System.currentTimeMillis()
		var i = 1
		var j = 1
		var time = System.currentTimeMillis()
		val listByParentId = SQLiteModel.getInstance().getLayerByParentId(parentId)
		val size = listByParentId.size
		// Unlike ChoiceWidgetActivity, isAddBack here counts down from the first existing row's
		// createTime (5000 gives 4999 and 4998). The other branch counts up from now.
		if (isAddBack) {
			//递减
			if (listByParentId.isNotEmpty()) {
				time = listByParentId.get(0).createTime
			}
			for (b in selectData) {
				val sticker = LayerEntity()
				sticker.layerId = "${i + layerId}"
				sticker.tag = ""
				sticker.path = b.localPath
				sticker.createTime = time - i
				// Local picks are named with a fixed prefix plus size+j, so with 3 existing rows
				// the first local pick ends in 4. Every row gets original = 1 whether local or
				// not.
				if(b.isLocal){ sticker.name = "自定义${size + j}"
					j++
				}else{
					sticker.name = b.name
				}

				sticker.parentId = parentId
				if (b.isVideo()){
					sticker.type = 3
					sticker.setVideoDefaultParams()
				}else{
					sticker.type = 4
				}
				sticker.preUrl = b.preview
				sticker.original = 1
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		} else {
			for (b in selectData) {
				val sticker = LayerEntity()
				sticker.layerId = "${i + layerId}"
				sticker.tag = ""
				sticker.path = b.localPath
				// Counts up from the current time: now+1, now+2, and so on, in pick order.
				sticker.createTime = i + time
				if(b.isLocal){
					sticker.name = "自定义${size + j}"
					j++
				}else{
					sticker.name = b.name
				}
				sticker.parentId = parentId
				if (b.isVideo()){
					sticker.type = 3
					sticker.setVideoDefaultParams()
				}else{
					sticker.type = 4
				}
				sticker.preUrl = b.preview
				sticker.original = 1
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		}
		EventBus.getDefault().post(LiveStickerDialogAddDataEvent(0))
		finish()
	}

}
