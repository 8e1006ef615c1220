package com.elbetra.assistants.ui.mine.pay

/**
 * Carries only whether the payment succeeded.
 */
interface IPayCallBack {
    fun onResult(success: Boolean)
}
