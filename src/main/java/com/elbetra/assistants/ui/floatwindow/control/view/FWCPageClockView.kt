/*
 * Shows the clock page on top of the inherited SVGA page, reusing its resource list, current list,
 * adapters and mControlPos. refreshCurImage keeps only the first clock bean from an incoming list
 * and stores its key in FWCTools.clockKey. It then calls refreshResImage, which marks the resource
 * whose key matches, so the key must be set before that call.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.view.isInvisible
import com.zenbetix.netty.chat.model.RemoteControlBean

@SuppressLint("SetTextI18n")
open class FWCPageClockView(context: Context) : FWCPageSvgaView(context) {

    override fun getTypeName(): String {
        return "时钟"
    }

    override fun viewVisible() {
        // Hides the third tab and its page.
        bind.tvTab3.visibility = View.INVISIBLE
        bind.llPage3.visibility = View.INVISIBLE
    }

    override fun syncData() {
        FWCTools.sendLoadingMsg(20)
        FWCTools.sendLoadingMsg(21)
    }

    override fun getSourceType(): Int {
        return 13
    }

    override fun refreshResImage() {
        for (bean in mResList) {
            if (TextUtils.isEmpty(FWCTools.clockKey)) {
                bean.isSelect = false
            } else {
                // A resource counts as selected only when its key equals the stored clock key.
                bean.isSelect = FWCTools.clockKey.equals(bean.key)
            }
        }
        //回显选中....
        mResAdapter?.updateData(mResList)
    }

    override fun refreshCurImage(list: List<RemoteControlBean>) {
        mCurList.clear()
        // Clearing the key first means that a list with no clock bean deselects every resource.
        FWCTools.clockKey = ""
        for (bean in list) {
            if (bean.isClock) {
                mCurList.add(bean)
                FWCTools.clockKey = bean.key
                break
            }
        }
        //刷新状态
        refreshResImage()
        if (mCurList.size > 0) {
            // At most one bean is added, so any index of 1 or more is reset to 0.
            if (mControlPos >= mCurList.size) {
                mControlPos = 0
            }
            mCurList[mControlPos].isSelect = true
        }
        mCurAdapter?.updateData(mCurList)
        bind.tvEmpty2.isInvisible = mCurList.isNotEmpty()
    }
}
