/*
 * Opens the preview for a material only when the user is logged in; otherwise it opens login
 * instead and stops. The default act throws if ActivityManager has no current activity.
 */
package com.elbetra.assistants.ui.material.pre

import android.app.Activity
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.login.LoginActivity
import com.zenbetix.common.manager.ActivityManager

object MaterialPreviewModel {

    fun onCheckItem(act: Activity = ActivityManager.getCur()!!, data: MaterialBean) {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(act)
            return
        }

        MaterialPreviewActivity.start(act, data)
    }
}
