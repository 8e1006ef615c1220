/*
 * Callback interface that passes one boolean result through onResult.
 */
package com.elbetra.assistants.ui.material.pay

interface IPayResourceCallBack {
    fun onResult(result: Boolean)
}
