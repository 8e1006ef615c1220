/*
 * Reuses PreviewActivity to show the path passed in the same "preview_url" extra that
 * ShootEditActivity uses. After the base loadDada runs, it switches the title's back icon to the
 * black variant and hides the image flag.
 */
package com.elbetra.assistants.ui.shoot

import android.content.Intent
import android.view.View

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.ui.material.choice.PreviewActivity
import com.dramerix.elbetra.assistant.R

class ShootPreviewVideoActivity : PreviewActivity() {
    companion object{
        @JvmStatic
        fun start(mAct: BaseActivity, url:String = "") {
            mAct.startActivity(Intent(mAct, ShootPreviewVideoActivity::class.java).putExtra("preview_url", url))
        }
    }
    override fun loadDada() {
        super.loadDada()
        bind.commTitleView.setLeftIcon(R.mipmap.back_black)
        bind.ivImageFlag.visibility = View.GONE
    }
}
