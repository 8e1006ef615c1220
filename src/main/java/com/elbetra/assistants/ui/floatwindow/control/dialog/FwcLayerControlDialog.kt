/*
 * Shows a floating-window panel for adjusting one remote layer's size and position, and turns each
 * gesture on it into a control message. Arrow taps, pinches and drags on the touch view, and taps
 * and long presses on the scale and rotate buttons, build a RemoteTouchBean with a numeric code.
 * Each goes through sendWidgetTouchMsg, which stamps it with the layer's sourceType, sid and cid
 * before handing it to FWCTools. A double tap instead sends the layer bean itself with control 3.
 * The bean's sourceType is derived from its type once in init, so later messages carry it.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.ui.control.OnTouchFingerViewListener
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.utils.ColorUtils
import com.faceunity.R
import com.zenbetix.netty.chat.model.RemoteLayerBean
import com.zenbetix.netty.chat.model.RemoteTouchBean
import com.dramerix.elbetra.assistant.databinding.FwcLayerControlDialogBinding
import com.elbetra.assistants.ui.control.LEFT
import com.elbetra.assistants.ui.control.TOP
import com.elbetra.assistants.ui.control.RIGHT
import com.elbetra.assistants.ui.control.BOTTOM
import com.elbetra.assistants.ui.control.TOP_LEFT
import com.elbetra.assistants.ui.control.TOP_RIGHT
import com.elbetra.assistants.ui.control.BOTTOM_LEFT
import com.elbetra.assistants.ui.control.BOTTOM_RIGHT

@SuppressLint(
    "SetTextI18n",
    "ViewConstructor"
)
/**
 * bean is the layer being adjusted; init rewrites its sourceType, and its sid and cid are copied
 * onto every outgoing touch message.
 */
class FwcLayerControlDialog(
    context: Context,
    var bean: RemoteLayerBean
) : FwcBaseDialog(context) {


    init {
        val bind = FwcLayerControlDialogBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // 关闭
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        // 拦截根布局点击
        bind.flRootLayout.setOnClickListener {
        }
        // 标题显示当前图层名称
        bind.tvDialogTitle.text = "调节" + bean.name + "大小位置"
        // This has to be set before any listener can fire, because sendWidgetTouchMsg copies it
        // onto each message; it changes the caller's bean object too.
        bean.sourceType = FWCTools.layerTypeToSourceType(bean.type)

        bind.touchView.apply {
            setBgColor(ColorUtils.getColor(R.color.color_434343))
            setListener(object : OnTouchFingerViewListener {
                // 双击重置
                override fun onDoubleClick() {
                    onReset()
                }

                // Each of the eight arrow regions gets its own code as the second argument: LEFT
                // 6, RIGHT 7, TOP 8, BOTTOM 9, then the corners 10 to 13. isLongClick is forwarded
                // unchanged, and any other arrow value sends nothing.
                override fun onClick(arrow: Int, isLongClick: Boolean) {
                    when (arrow) {
                        LEFT ->
                            sendWidgetTouchMsg(
                                RemoteTouchBean.create(
                                    0,
                                    6,
                                    isLongClick
                                )
                            )
                        TOP ->
                            sendWidgetTouchMsg(
                                RemoteTouchBean.create(
                                    0,
                                    8,
                                    isLongClick
                                )
                            )
                        RIGHT ->
                            sendWidgetTouchMsg(
                                RemoteTouchBean.create(
                                    0,
                                    7,
                                    isLongClick
                                )
                            )
                        BOTTOM ->
                            sendWidgetTouchMsg(
                                RemoteTouchBean.create(
                                    0,
                                    9,
                                    isLongClick
                                )
                            )
                        TOP_LEFT ->
                            sendWidgetTouchMsg(
                                RemoteTouchBean.create(
                                    0,
                                    10,
                                    isLongClick
                                )
                            )
                        TOP_RIGHT ->
                            sendWidgetTouchMsg(
                                RemoteTouchBean.create(
                                    0,
                                    11,
                                    isLongClick
                                )
                            )
                        BOTTOM_LEFT ->
                            sendWidgetTouchMsg(
                                RemoteTouchBean.create(
                                    0,
                                    12,
                                    isLongClick
                                )
                            )
                        BOTTOM_RIGHT ->
                            sendWidgetTouchMsg(
                                RemoteTouchBean.create(
                                    0,
                                    13,
                                    isLongClick
                                )
                            )
                    }
                }

                // Scale gestures use code 34 and carry the scale factor together with isEnd, as
                // passed in by the touch view.
                override fun onScale(scale: Float, isEnd: Int) {
                    // 缩放大小
                    sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            0,
                            34,
                            scale,
                            isEnd
                        )
                    )
                }

                // Drags use code 35 with the X and Y offsets and isEnd, through the create
                // overload that takes two floats.
                override fun onMove(moveX: Float, moveY: Float, isEnd: Int) {
                    sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            0,
                            35,
                            moveX,
                            moveY,
                            isEnd
                        )
                    )
                }

            })
        }


        // 放大
        setOnViewLongClick(
            bind.llScaleAdd,
            4
        )
        // 缩小
        setOnViewLongClick(
            bind.llScaleReduce,
            5
        )
        // 左旋转
        setOnViewLongClick(
            bind.llRotateLeft,
            40
        )
        // 右旋转
        setOnViewLongClick(
            bind.llRotateRight,
            41
        )

        //当前为字体
        if (bean.isFont()) {
            // Font layers hide both rotate buttons, so codes 40 and 41 can only be sent for other
            // layer types.
            bind.llRotateLeft.visibility = View.GONE
            bind.llRotateRight.visibility = View.GONE
        } else {
            bind.llRotateLeft.visibility = View.VISIBLE
            bind.llRotateRight.visibility = View.VISIBLE
        }
    }

    /**
     * Wires a button so that a short tap sends step once with the flag false, while a long press
     * hands off to onWidgetLongClickMove for a held, repeating press.
     */
    private fun setOnViewLongClick(
        view: View,
        step: Int
    ) {
        view.setOnClickListener {
            sendWidgetTouchMsg(RemoteTouchBean.create(0, step, false))
        }
        view.setOnLongClickListener {
            // Returning true consumes the long press, so no click is performed when the finger
            // lifts.
            onWidgetLongClickMove(view, step)
        }
    }

    /**
     * 长按时持续发送控制，松开后发送结束
     *
     * @param v View
     * @param step 控制参数
     * @return Boolean
     */
    private fun onWidgetLongClickMove(v: View, step: Int): Boolean {
        // The polling runs on the IO pool so the sleeps do not block the UI thread; the listener
        // itself returns at once.
        ThreadUtils.getIoPool().execute {
            FWCTools.vibrator()
            // A single message with the flag true marks the start of the hold.
            sendWidgetTouchMsg(RemoteTouchBean.create(0, step, true))
            // Checks every 200 ms whether the button is still pressed; the bound of 10000 rounds
            // caps the hold at about 2000 seconds.
            for (i in 0..9999) {

                try {
                    Thread.sleep(200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Once the view is no longer pressed, a message with the flag false ends the hold
                // and polling stops.
                if (!v.isPressed) {
                    sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            0,
                            step,
                            false
                        )
                    )
                    break
                }
            }
        }
        return true
    }

    /**
     * Reset sends the layer bean itself rather than a RemoteTouchBean, with control set to 3; that
     * value stays on the bean afterwards.
     */
    private fun onReset() {
        this.bean.control = 3
        FWCTools.sendTouchMsg(this.bean)
    }

    /**
     * All touch messages from this dialog pass through here so they name the target layer; every
     * create call in this class uses 0 as its first argument.
     */
    private fun sendWidgetTouchMsg(create: RemoteTouchBean) {
        create.sourceType = this.bean.sourceType
        create.sid = bean.sid
        create.cid = bean.cid
        FWCTools.sendTouchMsg(create)
    }

}
