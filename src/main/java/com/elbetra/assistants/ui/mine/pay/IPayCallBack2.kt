package com.elbetra.assistants.ui.mine.pay

/**
 * Same as IPayCallBack, plus a message text.
 */
interface IPayCallBack2 {
    fun onResult(success: Boolean, message: String)
}
