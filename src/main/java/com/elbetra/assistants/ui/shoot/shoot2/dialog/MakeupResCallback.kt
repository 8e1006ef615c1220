/*
 * Returns a makeup download result to ShootBeautyDialog: success selects that makeup, failure
 * shows the message and clears isDownloadFile.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.live.model.LiveModel

class MakeupResCallback(private val owner: ShootBeautyDialog, private val resId: String?) : ICallBack<Any> {

    override fun onOk(o: Any) {
        // resId must be non-null here, or !! throws.
        owner.selectMakeupItem(resId!!)
    }

    override fun onErr(code: Int, msg: String) {
        LiveModel.showToast("资源下载失败： $msg")
        owner.isDownloadFile = false
    }

}
