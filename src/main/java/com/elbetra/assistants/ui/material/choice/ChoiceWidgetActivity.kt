/*
 * Collects the items picked in the shared ChoiceNoticeHelper selection and stores each one as a
 * LayerEntity row under one parent group. It then notifies listeners over EventBus, syncs widget
 * data and closes. start() must run first. It configures the shared helper (tag, network source, a
 * limit of 99) and records the parent id and group name in companion fields that addMaterial reads
 * later. When no parent id was given, addMaterial first creates a placeholder group row so the new
 * children have a parent to be listed under.
 */
package com.elbetra.assistants.ui.material.choice

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.elbetra.assistants.model.event.LiveStickerDialogAddDataEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.material.MaterialModel

import org.greenrobot.eventbus.EventBus

open class ChoiceWidgetActivity : ChoiceBgActivity() {

	companion object {
		/**
		 * Static, so it is shared across instances. addMaterial can replace an empty value with a
		 * generated id, which stays until the next start() call.
		 */
		private var sParentId = ""
		private var sName = ""
		fun start(
			context: Context,
			tag: String,
			parentId: String,
			name: String,
			isNet: Boolean = true,
		) {
			ChoiceNoticeHelper.get().apply {
				isChoiceNet = isNet
				tagId = MaterialModel.getGjTag()
				setChoiceCount(99)
			}
			sParentId = parentId
			sName = name
			// An empty name falls back to a fixed default label, which is used when a placeholder
			// group is created.
			if (sName.isEmpty()) {
				sName = "挂件组"
			}
			val intent = Intent(context, ChoiceWidgetActivity::class.java)
			context.startActivity(intent)
		}
	}

	override fun initView() {
		super.initView()
		bind.llBottomLeft.visibility = View.VISIBLE
	}

	/**
	 * 确定按钮的添加方式
	 */
	override fun addMaterial(isAddBack: Boolean) {
		// Becomes 1 only when a placeholder group row was created here, and that value is carried
		// in the posted event.
		var iaAddGroup = 0
		if(TextUtils.isEmpty(sParentId)){ //说明传参为空，该挂件没有归属
			sParentId = System.currentTimeMillis().toString()//给个默认的
			val entity = LayerEntity.create(sParentId,"lm_sticker_gj_000",sName) //搞个虚拟写一个，否则取不出来
			SQLiteModel.getInstance().add(entity)
			iaAddGroup = 1
		}

		val selectData = ChoiceNoticeHelper.get().selectData
		// Each row id is this base plus the 1-based position of the pick, e.g. base 1000 gives ids
		// "1001" and "1002" for two picks.
		val layerId = System.currentTimeMillis()
		var i = 1
		var j = 1
		if (TextUtils.isEmpty(sParentId)) {
			sParentId = "0"
		}
		var time = System.currentTimeMillis()
		val listByParentId = SQLiteModel.getInstance().getLayerByParentId(sParentId)
		// The existing row count seeds the numbering of local picks: with 3 rows and two local
		// picks the names end in 4 and 5. Network picks keep their own name and do not advance j.
		val size = listByParentId.size

		// Appending stamps createTime as now+1, now+2, and so on, in pick order.
		if (isAddBack) {
			//递增
			for (b in selectData) {
				val sticker = LayerEntity()
				sticker.layerId = "${i + layerId}"
				sticker.tag = ""
				sticker.path = b.localPath
				sticker.createTime = i + time
				sticker.preUrl = b.preview
				if(b.isLocal){
					sticker.name = "自定义${size + j}"
					sticker.original = 0
					j++
				}else{
					sticker.name = b.name
					sticker.original = 1
				}
				sticker.parentId = sParentId
				if (b.isVideo()){
					sticker.type = 3
					sticker.setVideoDefaultParams()
				}else{
					sticker.type = 4
				}
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		} else {
			//递减
			if (listByParentId.isNotEmpty()) {
				// Prepending counts down from the createTime of the first row returned, e.g. 5000
				// gives 4999 and 4998 for two picks.
				time = listByParentId.get(0).createTime
			}
			for (b in selectData) {
				val sticker = LayerEntity()
				sticker.layerId = "${i + layerId}"
				sticker.tag = ""
				sticker.path = b.localPath
				sticker.createTime = time - i
				sticker.preUrl = b.preview
				if(b.isLocal){ sticker.name = "自定义${size + j}"
					sticker.original = 0
					j++
				}else{
					sticker.name = b.name
					sticker.original = 1
				}
				sticker.parentId = sParentId
				if (b.isVideo()){
					sticker.type = 3
					sticker.setVideoDefaultParams()
				}else{
					sticker.type = 4
				}
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		}
		EventBus.getDefault().post(LiveStickerDialogAddDataEvent(iaAddGroup))
		RemoteControlHelper.syncAllWidgetData()
		finish()
	}

}
