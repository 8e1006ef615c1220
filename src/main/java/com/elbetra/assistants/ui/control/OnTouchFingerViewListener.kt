/*
 * Receives arrow taps and holds, drag steps, pinch ratios and double taps from OnTouchFingerView.
 */
package com.elbetra.assistants.ui.control

interface OnTouchFingerViewListener {
    fun onClick(arrow:Int,isGo:Boolean)
    fun onMove(rx:Float,ry:Float,type:Int)
    fun onScale(scale:Float,type:Int)
    fun onDoubleClick()
}
