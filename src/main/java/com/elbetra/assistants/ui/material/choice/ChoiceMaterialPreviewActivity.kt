/*
 * Reuses MaterialPreviewActivity for previews while material is being chosen, and overrides only
 * the two add actions and the binding. The item shown is passed through the static
 * MaterialPreviewActivity.item, which start sets, so the screen reads whatever was assigned last.
 * Both add actions hand that item to the ChoiceNoticeHelper singleton and close the preview.
 */
package com.elbetra.assistants.ui.material.choice

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.ui.material.pre.MaterialPreviewActivity
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialPreviewBinding

import kotlin.jvm.JvmStatic

/**
 * 选择素材预览
 */
class ChoiceMaterialPreviewActivity : MaterialPreviewActivity() {
    override fun onAddMaterial() {
        // The item goes to the shared helper instead of being returned as an activity result.
        ChoiceNoticeHelper.get().add(MaterialPreviewActivity.item)
        LogUtils.e("onAddMaterial ${MaterialPreviewActivity.item}")
        finish()
    }

    override fun onAddShootMaterial() {
        // Shoot material takes exactly the same path as ordinary material.
        ChoiceNoticeHelper.get().add(MaterialPreviewActivity.item)
        LogUtils.e("onAddShootMaterial ${MaterialPreviewActivity.item}")
        finish()
    }


    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialPreviewBinding {
        return ActivityMaterialPreviewBinding.inflate(inflater)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, t: MaterialBean) {
            // This field is set before startActivity instead of using Intent extras, so a second
            // start before the first screen reads it replaces the item for both.
            MaterialPreviewActivity.item = t
            context.startActivity(Intent(context, ChoiceMaterialPreviewActivity::class.java))
        }
    }

}
