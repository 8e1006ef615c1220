/*
 * Saves the picked backgrounds as ShootBgEntity rows under a parent id set by start(), then posts
 * RefreshShootBgEvent and closes. start() sets the background tag and network flag on the shared
 * ChoiceNoticeHelper and stores the parent id in a public companion field that addMaterial reads.
 * Ordering is kept in selectIndex rather than createTime. Each row's type is 1 when
 * MaterialModel.isLiveSupportVideo accepts its path, otherwise 0.
 */
package com.elbetra.assistants.ui.material.choice.shoot

import android.content.Context
import android.content.Intent
import android.view.View

import com.elbetra.assistants.model.event.RefreshShootBgEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.ShootBgEntity
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.ChoiceBgActivity
import com.elbetra.assistants.ui.material.choice.ChoiceNoticeHelper

import org.greenrobot.eventbus.EventBus

class ChoiceShootBgActivity : ChoiceBgActivity() {

	companion object {
		var parentId = ""

		@JvmStatic
		fun start(context: Context?, isNet: Boolean = true, id: String = "lm_shoot_parent_id") {
			ChoiceNoticeHelper.get().tagId = "Lmzs-Background"
			ChoiceNoticeHelper.get().isChoiceNet = isNet
			parentId = id
			// With a null context the helper state and parent id are still set, but nothing is
			// launched.
			context?.startActivity(Intent(context, ChoiceShootBgActivity::class.java))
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
		val selectData = ChoiceNoticeHelper.get().selectData
		val layerId = System.currentTimeMillis()
		var i = 1
		var j = 1
		val listByParentId =
			SQLiteModel.getInstance().getShootBgs(parentId)
		val size = listByParentId.size
		var time = System.currentTimeMillis()


		// When isAddBack is true, indices count down from the selectIndex of the last existing
		// row: a last value of 50 gives 49 and 48 for two picks. Otherwise they start from now.
		if (isAddBack) {
			//递减
			if (listByParentId.isNotEmpty()) {
				time = listByParentId.get(size - 1).selectIndex
			}
			for (b in selectData) {
				val sticker = ShootBgEntity()
				sticker.bgId = "${i + layerId}"
				sticker.parentId = Companion.parentId
				// New backgrounds are always stored unselected.
				sticker.isSelect = false
				sticker.type = if (MaterialModel.isLiveSupportVideo(b.localPath)) 1 else 0
				sticker.path = b.localPath
				if (b.isLocal) {
					// Local picks get a default name numbered from size+1, zero-padded to two
					// digits below 10: 7 gives "07" and 12 gives "12". Only local picks advance j.
					sticker.name = when (true) {
						(size + j > 9) -> "背景${size + j}"
						else -> "背景0${size + j}"
					}
					j++
				} else {
					sticker.name = b.name
				}
				sticker.selectIndex = time - i
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		} else {
			//递增
			for (b in selectData) {
				val sticker = ShootBgEntity()
				sticker.bgId = "${i + layerId}"
				sticker.parentId = Companion.parentId
				sticker.isSelect = false
				sticker.path = b.localPath
				sticker.type = if (MaterialModel.isLiveSupportVideo(b.localPath)) 1 else 0
				if (b.isLocal) {
					sticker.name = when (true) {
						(size + j > 9) -> "背景${size + j}"
						else -> "背景0${size + j}"
					}
					j++
				} else {
					sticker.name = b.name
				}
				// Indices count up from the current time: now+1, now+2, and so on.
				sticker.selectIndex = i + time
				SQLiteModel.getInstance().add(sticker)
				i++
			}
		}
		EventBus.getDefault().post(RefreshShootBgEvent())
		finish()
	}

}
