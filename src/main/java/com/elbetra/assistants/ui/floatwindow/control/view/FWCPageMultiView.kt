/*
 * A floating-window control page that turns taps, long presses, drags, pinches, toggle clicks and
 * list selections into control messages sent through FWCTools. Every sending path first checks
 * whether FWCTools.mCurMulti is empty and shows a toast instead of sending. The list adapter is
 * built from FWCTools.mCurMulti in init, and init ends by calling syncData. loadData then
 * refreshes the adapter from FWCTools.mCurMulti and toggles the empty hint. updateToggle mirrors
 * the shared FWControlMainView.toggleBean onto the two toggle buttons.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.control.OnTouchFingerViewListener
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.zenbetix.netty.chat.model.RemoteTouchBean
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowControlMultiBinding
import com.dramerix.elbetra.assistant.databinding.FloatWindowControlMultiPageBinding
import com.elbetra.assistants.ui.control.LEFT
import com.elbetra.assistants.ui.control.TOP
import com.elbetra.assistants.ui.control.RIGHT
import com.elbetra.assistants.ui.control.BOTTOM
import com.elbetra.assistants.ui.control.TOP_LEFT
import com.elbetra.assistants.ui.control.TOP_RIGHT
import com.elbetra.assistants.ui.control.BOTTOM_LEFT
import com.elbetra.assistants.ui.control.BOTTOM_RIGHT

/**
 * 多机位视图
 */
open class FWCPageMultiView(context: Context) : FWCPageBaseView(context) {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this page at once; it is
     * declared above init so the init block can already use it.
     */
    private val bind = FloatWindowControlMultiPageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned only inside init, so loadData must not run before construction finishes.
     */
    private lateinit var mAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowControlMultiBinding>

    init {
        //放大
        setOnMultiMoveClick(bind.tvScaleAdd, 4)
        //缩小
        setOnMultiMoveClick(bind.tvScaleReduce, 5)
        //滑动
        bind.touchView.setListener(object : OnTouchFingerViewListener {
            // Each of the eight directions has its own control code and passes the long-click flag
            // through; any other arrow value sends nothing.
            override fun onClick(arrow: Int, isLongClick: Boolean) {
                when (arrow) {
                    LEFT -> sendMultiTouchMsg(RemoteTouchBean.create(5, 6, isLongClick))
                    TOP -> sendMultiTouchMsg(RemoteTouchBean.create(5, 8, isLongClick))
                    RIGHT -> sendMultiTouchMsg(RemoteTouchBean.create(5, 7, isLongClick))
                    BOTTOM -> sendMultiTouchMsg(RemoteTouchBean.create(5, 9, isLongClick))
                    TOP_LEFT -> sendMultiTouchMsg(RemoteTouchBean.create(5, 10, isLongClick))
                    TOP_RIGHT -> sendMultiTouchMsg(RemoteTouchBean.create(5, 11, isLongClick))
                    BOTTOM_LEFT -> sendMultiTouchMsg(RemoteTouchBean.create(5, 12, isLongClick))
                    BOTTOM_RIGHT -> sendMultiTouchMsg(RemoteTouchBean.create(5, 13, isLongClick))
                }
            }

            // Sends with vibration off; the emptiness check here repeats the one inside
            // sendMultiTouchMsg.
            override fun onDoubleClick() {
                if (isMultiEmpty()) {
                    showToast("请先连接多机位！")
                } else {
                    sendMultiTouchMsg(RemoteTouchBean.create(5, 3, false), false)
                }
            }

            // Drag and pinch updates arrive continuously, so they are sent without vibration, and
            // isEnd is passed through unchanged.
            override fun onMove(moveX: Float, moveY: Float, isEnd: Int) {
                sendMultiTouchMsg(RemoteTouchBean.create(5, 35, moveX, moveY, isEnd), false)
            }

            override fun onScale(scale: Float, isEnd: Int) {
                sendMultiTouchMsg(RemoteTouchBean.create(5, 34, scale, isEnd), false)
            }

        })

        //机位开关
        bind.llShowToggle.setOnClickListener { sendMultiMsg(19, if (it.isSelected) 0 else 1) }
        //抠像开关
        bind.llCutoutToggle.setOnClickListener { sendMultiMsg(22, if (it.isSelected) 0 else 1) }
        //旋转
        bind.llRotate.setOnClickListener { sendMultiMsg(33, it.isSelected) }

        //机位列表
        mAdapter = object :
            ViewBindingAdapter<RemoteControlBean, AdapterFloatWindowControlMultiBinding>(FWCTools.mCurMulti) {

            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterFloatWindowControlMultiBinding {
                return AdapterFloatWindowControlMultiBinding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterFloatWindowControlMultiBinding>,
                position: Int,
                item: RemoteControlBean
            ) {
                // Labels are 1-based, so position 0 shows "机位1".
                holder.bind.tvItemName.text = "机位" + (position + 1)
                holder.bind.tvItemName1.text = "机位" + (position + 1)
                // A selected row shows ivItemFlag and tvItemName1, an unselected row shows
                // tvItemName; isInvisible keeps the hidden views' space so rows do not shift.
                holder.bind.tvItemName.isInvisible = item.isSelect
                holder.bind.ivItemFlag.isInvisible = !item.isSelect
                holder.bind.tvItemName1.isInvisible = !item.isSelect

                // Clicking the row that is already selected only re-stores it as curMultiBean and
                // sends nothing.
                holder.itemView.setOnClickListener {
                    if (item.isSelect) {
                        FWCTools.curMultiBean = item
                        return@setOnClickListener
                    }
                    // Marks only the clicked bean as selected, clearing every other bean; null
                    // entries are skipped by the safe call.
                    data.forEach {
                        it?.isSelect = it == item
                    }
                    FWCTools.curMultiBean = item

                    // All rows are redrawn because the row that was selected before also changes.
                    notifyAllItem()

                    // The new selection is announced only after the local state and the rows are
                    // updated.
                    sendMultiMsg(1, 0)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter

        // Runs last, after the adapter is attached, so the list exists when loadData fills it.
        syncData()
    }

    private fun checkMultiView() {
        if (isMultiEmpty()) {
            bind.tvEmpty.isVisible = true
        } else {
            bind.tvEmpty.isVisible = false
        }
    }

    /**
     * Public Boolean overload that maps true to 1 and false to 0; the rotate button passes its own
     * isSelected state.
     */
    fun sendMultiMsg(control: Int, isStartLongClick: Boolean) {
        sendMultiMsg(control, if (isStartLongClick) 1 else 0)
    }

    private fun sendMultiMsg(control: Int, toggle: Int) {
        if (isMultiEmpty()) {
            showToast("请先连接多机位！")
        } else {
            FWCTools.sendMultiMsg(control, toggle)
        }
    }

    private fun isMultiEmpty(): Boolean {
        return FWCTools.mCurMulti.isEmpty()
    }

    /**
     * Vibration defaults to on, so arrow and zoom taps vibrate, while drag, pinch and double-click
     * pass false.
     */
    private fun sendMultiTouchMsg(bean: RemoteTouchBean, isVibrator: Boolean = true) {
        if (isMultiEmpty()) {
            showToast("请先连接多机位！")
        } else {
            FWCTools.sendTouchMsg(bean, isVibrator)
        }
    }

    /**
     * The click handlers send the inverse of isSelected (selected sends 0), so this must run after
     * each toggle change to keep the next click correct; cutout counts as on for any multiCutout
     * above 0.
     */
    override fun updateToggle() {
        bind.llShowToggle.isSelected = FWControlMainView.toggleBean.isShowMulti
        bind.tvShowToggle.text = if (bind.llShowToggle.isSelected) "机位显示" else "机位隐藏"

        bind.llCutoutToggle.isSelected = FWControlMainView.toggleBean.multiCutout > 0
        bind.tvCutoutToggle.text = if (bind.llCutoutToggle.isSelected) "抠像开" else "抠像关"
    }

    fun loadData() {
        mAdapter.updateData(FWCTools.mCurMulti)

        checkMultiView()
    }

    fun syncData() {
        FWCTools.sendLoadingMsg(6)
    }

    /**
     * A short tap sends the control once with false, and a long press hands off to the repeating
     * routine.
     */
    private fun setOnMultiMoveClick(view: View, control: Int) {
        view.setOnClickListener {
            sendMultiTouchMsg(RemoteTouchBean.create(5, control, false))
        }
        view.setOnLongClickListener {
            onMultiLongClickMove(it, control)
            true
        }
    }

    //长按连续移动
    private fun onMultiLongClickMove(v: View, control: Int): Boolean {
        // Sends the start message (true) on the UI thread, then polls every 200 ms on the IO pool
        // until the view is no longer pressed, and sends false to stop; 10000 polls cap the wait
        // at about 2000 seconds.
        ThreadUtils.getIoPool().execute {
            ThreadUtils.runOnUiThread { sendMultiTouchMsg(RemoteTouchBean.create(5, control, true)) }

            for (i in 0 until 10000) {
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                if (!v.isPressed) {
                    ThreadUtils.runOnUiThread { sendMultiTouchMsg(RemoteTouchBean.create(5, control, false)) }
                    break
                }
            }
        }

        // Always true, whatever happens in the background task.
        return true
    }

}
