/*
 * Shows a menu dialog for the live screen in which each of the nine buttons passes a fixed integer
 * index from 0 to 8 to an optional listener. The listener is a public var, so it can be assigned
 * after construction. Taps made while it is null are dropped. The dialog also logs its root view's
 * position after layout and logs the owning activity when shown.
 */
package com.elbetra.assistants.ui.live

import android.annotation.SuppressLint
import android.os.Bundle

import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.DialogLiveControlViewBinding

class LiveControlViewDialog(
    mAct: LiveActivity,
    var listener: ILiveControlViewDialogListener? = null
) : BaseDialog(mAct) {

    private lateinit var bind: DialogLiveControlViewBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveControlViewBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // The indices follow the button order: overturn 0, beauty 1, path 2, phantom 3, sport 4,
        // layer 5, remote control 6, setting 7, push 8. The listener must decode them by this
        // order.
        bind.tvMenuOverturn.setOnClickListener {
            onClickMenuItem(0)
        }
        bind.tvMenuBeauty.setOnClickListener {
            onClickMenuItem(1)
        }
        bind.tvMenuPath.setOnClickListener {
            onClickMenuItem(2)
        }
        bind.tvMenuPhantom.setOnClickListener {
            onClickMenuItem(3)
        }
        bind.tvMenuSport.setOnClickListener {
            onClickMenuItem(4)
        }
        bind.tvMenuLayer.setOnClickListener {
            onClickMenuItem(5)
        }
        bind.tvMenuRemoteControl.setOnClickListener {
            onClickMenuItem(6)
        }
        bind.tvMenuSetting.setOnClickListener {
            onClickMenuItem(7)
        }
        bind.tvMenuPush.setOnClickListener {
            onClickMenuItem(8)
        }

        bind.llMenuLeftLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldX, oldY -> }

        // Posting delays the logging until after layout, so top, left, x and y hold measured
        // values.
        bind.flRoot.post {
            LogUtils.e("bind.flRoot ${bind.flRoot.top} , ${bind.flRoot.left}")
            LogUtils.e("bind.flRoot ${bind.flRoot.x} , ${bind.flRoot.y}")
        }
    }

    /**
     * The safe call makes taps no-ops while the listener is null.
     */
    private fun onClickMenuItem(menu: Int) {
        listener?.onClickMenuItem(menu)
    }

    override fun show() {
        super.show()
        LogUtils.e("mAct $mAct")
    }

    /**
     * Receives the 0 to 8 menu index described above.
     */
    interface ILiveControlViewDialogListener {

        fun onClickMenuItem(menu: Int)
    }
}
