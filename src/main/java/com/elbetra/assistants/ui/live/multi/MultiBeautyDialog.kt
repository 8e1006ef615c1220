/*
 * Reuses the shoot beauty dialog for multi-camera live, with VIP treated as granted, no VIP check
 * dialog and only two tabs. After the base dismiss runs, the beauty parameters are saved through
 * BeautyModel every time the dialog closes.
 */
package com.elbetra.assistants.ui.live.multi

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.third.model.BeautyModel
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootBeautyDialog

class MultiBeautyDialog(context: Context, l: OnListener?) : ShootBeautyDialog(context, l) {

    override fun isVip(): Boolean = true

    override fun checkVipDialog(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun createTabNames(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("美肤")
        list.add("美型")
        return list
    }

    override fun dismiss() {
        super.dismiss()
        BeautyModel.saveParams()
    }

}
