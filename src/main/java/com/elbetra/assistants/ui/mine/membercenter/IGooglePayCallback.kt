/*
 * Receives a purchase outcome: product ID, a message and a success flag.
 */
package com.elbetra.assistants.ui.mine.membercenter

interface IGooglePayCallback {
    fun result(productId: String, message: String, success: Boolean)
}
