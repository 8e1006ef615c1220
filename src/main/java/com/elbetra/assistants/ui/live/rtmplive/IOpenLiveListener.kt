/*
 * Callback the push-choice pages receive, handing over the chosen LivePushData either to start
 * pushing or to open another app.
 */
package com.elbetra.assistants.ui.live.rtmplive

interface IOpenLiveListener {
    fun startPush(data:LivePushData)
    fun startOpenOtherApp(data:LivePushData)
}
