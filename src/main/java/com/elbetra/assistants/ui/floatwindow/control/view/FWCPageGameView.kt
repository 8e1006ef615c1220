/*
 * Provides a remote game control panel that turns touch-pad gestures, button presses and a volume
 * slider into messages for FWCTools, all using source type 22. Gestures become RemoteTouchBean
 * objects sent through sendGameTouchMsg. Show and rotate toggles and volume become
 * RemoteControlBean objects sent through sendMsg. The display state flows the other way:
 * updateToggle copies visibility and volume from FWControlMainView.toggleBean into the views, and
 * the show toggle's click handler depends on that selected state.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.ui.control.OnTouchFingerViewListener
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.zenbetix.netty.chat.model.RemoteTouchBean
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowRemoteMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.FwcGamePageBinding
import com.elbetra.assistants.ui.control.LEFT
import com.elbetra.assistants.ui.control.TOP
import com.elbetra.assistants.ui.control.RIGHT
import com.elbetra.assistants.ui.control.BOTTOM
import com.elbetra.assistants.ui.control.TOP_LEFT
import com.elbetra.assistants.ui.control.TOP_RIGHT
import com.elbetra.assistants.ui.control.BOTTOM_LEFT
import com.elbetra.assistants.ui.control.BOTTOM_RIGHT

open class FWCPageGameView(context: Context) : FWCPageBaseView(context) {

    private lateinit var bind: FwcGamePageBinding
    private var mNetResAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterial1Binding>? = null
    private val mNetList = mutableListOf<RemoteControlBean>()

    init {
        val inflater = LayoutInflater.from(context)
        bind = FwcGamePageBinding.inflate(inflater, this, true)
        //放大、缩小
        bind.tvScaleAdd.multiOperation(4)
        bind.tvScaleReduce.multiOperation(5)
        //触控板手势
        bind.touchView.setListener(object : OnTouchFingerViewListener {
            override fun onClick(arrow: Int, isLongPress: Boolean) {
                // Each of the eight arrows maps to its own code from 6 to 13. isLongPress is
                // passed through, and vibration uses the default of true.
                when (arrow) {
                    LEFT -> {
                        val bean = RemoteTouchBean.create(22, 6, isLongPress)
                        sendTouchMsg(bean)
                    }
                    TOP -> {
                        val bean = RemoteTouchBean.create(22, 8, isLongPress)
                        sendTouchMsg(bean)
                    }
                    RIGHT -> {
                        val bean = RemoteTouchBean.create(22, 7, isLongPress)
                        sendTouchMsg(bean)
                    }
                    BOTTOM -> {
                        val bean = RemoteTouchBean.create(22, 9, isLongPress)
                        sendTouchMsg(bean)
                    }
                    TOP_LEFT -> {
                        val bean = RemoteTouchBean.create(22, 10, isLongPress)
                        sendTouchMsg(bean)
                    }
                    TOP_RIGHT -> {
                        val bean = RemoteTouchBean.create(22, 11, isLongPress)
                        sendTouchMsg(bean)
                    }
                    BOTTOM_LEFT -> {
                        val bean = RemoteTouchBean.create(22, 12, isLongPress)
                        sendTouchMsg(bean)
                    }
                    BOTTOM_RIGHT -> {
                        val bean = RemoteTouchBean.create(22, 13, isLongPress)
                        sendTouchMsg(bean)
                    }
                }
            }

            //双击
            override fun onDoubleClick() {
                // Double-click, move and scale all send with vibration off. Move and scale also
                // forward isEnd so the receiver can tell when the gesture finishes.
                val bean = RemoteTouchBean.create(22, 3, false)
                sendTouchMsg(bean, false)
            }

            //移动
            override fun onMove(moveX: Float, moveY: Float, isEnd: Int) {
                val bean = RemoteTouchBean.create(22, 35, moveX, moveY, isEnd)
                sendTouchMsg(bean, false)
            }

            //缩放
            override fun onScale(scale: Float, isEnd: Int) {
                val bean = RemoteTouchBean.create(22, 34, scale, isEnd)
                sendTouchMsg(bean, false)
            }

        })

        //显示|隐藏 小游戏画面
        bind.llShowToggle.setOnClickListener {
            // Sends the opposite of the current selected state: a selected view sends toggle 0, an
            // unselected one sends 1.
            sendMsg(19, !it.isSelected)
        }
        //旋转小游戏角度
        bind.llRotate.setOnClickListener {
            // Unlike the show toggle, this sends the current selected state without inverting it.
            sendMsg(33, it.isSelected)
        }
        //设置小游戏音量
        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            // Only the label changes while dragging. The volume message goes out once, when the
            // touch stops.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //显示进度
                bind.tvVolume.text = "$progress"
            }

            override fun onStopTrackingTouch(progress: Int) {
                //调整音量
                sendVolumeMsg(21, progress)
            }
        })
        //同步配置数据
        syncData()
    }

    /**
     * 同步配置数据
     */
    fun syncData() {

    }

    private fun checkMultiView() {
    }

    fun sendMsg(control: Int, isStartLongClick: Boolean) {
        // Converts the boolean into the numeric toggle field, 1 for true and 0 for false.
        val toggle: Int = if (isStartLongClick) 1 else 0
        sendMsg(control, toggle)
    }

    private fun sendMsg(control: Int, toggle: Int) {
        val bean = RemoteControlBean()
        bean.sourceType = 22
        bean.control = control
        bean.toggle = toggle
        FWCTools.sendMsg(bean)
    }

    private fun sendVolumeMsg(control: Int, value: Int) {
        val bean = RemoteControlBean()
        bean.sourceType = 22
        bean.control = control
        bean.volume = value
        FWCTools.sendMsg(bean)
    }

    /**
     * Vibration defaults to true, so only callers that pass false send without it.
     */
    private fun sendTouchMsg(bean: RemoteTouchBean, isVibrator: Boolean = true) {
        FWCTools.sendGameTouchMsg(bean, isVibrator)
    }

    private fun View.multiOperation(control: Int) {
        //单击
        setOnClickListener {
            val bean = RemoteTouchBean.create(22, control, false)
            sendTouchMsg(bean)
        }
        //长按
        setOnLongClickListener {
            onMultiLongClickMove(this, control)
            // Returning true consumes the long press, so the click listener does not also send a
            // single tap.
            true
        }
    }

    /**
     * On an IO-pool thread, sends the press with true, then checks every 200 ms whether the view
     * is still pressed. Once it is released, it sends the same code with false and stops. For
     * example, a 1-second hold gives about five checks before the release message. If the view is
     * still pressed after 10000 checks, the loop ends without sending a release.
     */
    private fun onMultiLongClickMove(v: View, control: Int): Boolean {
        ThreadUtils.getIoPool().execute {
            val bean = RemoteTouchBean.create(22, control, true)
            sendTouchMsg(bean)
            for (i in 0..9999) {
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                if (!v.isPressed) {
                    val bean1 = RemoteTouchBean.create(22, control, false)
                    sendTouchMsg(bean1)
                    break
                }
            }
        }
        return true
    }

    override fun updateToggle() {
        // Reads the shared toggleBean, so the page reflects whatever state was last stored there,
        // whichever page set it.
        bind.llShowToggle.isSelected = FWControlMainView.toggleBean.isShowGame
        bind.tvShowToggle.text = if (bind.llShowToggle.isSelected) "小游戏画面显示"
        else  "小游戏画面隐藏"
        bind.seekBarVolume.progress = FWControlMainView.toggleBean.gameVolume
        bind.tvVolume.text = "${FWControlMainView.toggleBean.gameVolume}"
    }

    fun loadData() {
        checkMultiView()
    }
}
