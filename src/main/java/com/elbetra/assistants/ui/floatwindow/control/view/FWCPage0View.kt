/*
 * A floating-window control page that shows the shared FWControlMainView.toggleBean state as two
 * switches, two volume seek bars and a list of fast-toggle menu items. Taps are turned into
 * commands sent through FWCTools or into calls on the OnFWCPage0ViewListener. Taps do not redraw
 * the selection themselves; it only changes when updateToggle reads toggleBean again. While
 * recording is on, an Rx interval updates the label of the item at adapter position 0 once a
 * second, and the timer runs only while the view is attached.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.floatwindow.control.FwcMenuToggleAdapter
import com.elbetra.assistants.ui.floatwindow.control.RemoteToggleMenuBean
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.DateUtils
import com.elbetra.assistants.utils.RxSchedulers
import com.zenbetix.netty.chat.model.RemoteTouchBean
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowFastToggleMenuBinding
import com.dramerix.elbetra.assistant.databinding.FloatWindowControlFastBtnPageBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The constructor takes no AttributeSet, so this view cannot be inflated from XML, which is the
 * lint check suppressed here.
 */
@SuppressLint("ViewConstructor")
class FWCPage0View(context: Context, var l: OnFWCPage0ViewListener? = null) : FWCPageBaseView(context) {
    /**
     * True while the recording timer should be shown; set by updateToggle and read on reattach to
     * restart the timer.
     */
    private var isRecordTime = false
    private val mFastToggleAdapter: FwcMenuToggleAdapter
    private var recordDisposable: Disposable? = null
    /**
     * An elapsedRealtime base, moved back by recordDuration so the shown time carries on from the
     * duration already recorded.
     */
    private var recordStartTime = 0L

    /**
     * Declared above the init block, and Kotlin runs initializers in source order, so the binding
     * exists before init uses it; attachToParent true adds the layout as this FrameLayout's child.
     */
    private val bind: FloatWindowControlFastBtnPageBinding = FloatWindowControlFastBtnPageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bind.ivVolumeKeyChangeBgToggle.isSelected = FWControlMainView.toggleBean.isVolumeKeyChangeBg
        bind.ivVolumeKeyChangeBgToggle.setOnClickListener {
            // A click only flips the shared flag and sends 1 or 0; the icon's isSelected is not
            // changed here and follows on the next updateToggle.
            FWControlMainView.toggleBean.isVolumeKeyChangeBg = !FWControlMainView.toggleBean.isVolumeKeyChangeBg
            FWCTools.sendOnLongClickMsg("volume_key_toogle", if (FWControlMainView.toggleBean.isVolumeKeyChangeBg) 1 else 0)
        }
        bind.llVibratorToggle.visibility = View.GONE
        bind.ivVibratorToggle.isSelected = FWControlMainView.toggleBean.isVibratorToggle
        bind.ivVibratorToggle.setOnClickListener {
            FWControlMainView.toggleBean.isVibratorToggle = !FWControlMainView.toggleBean.isVibratorToggle
            FWCTools.sendOnLongClickMsg("vibrator_key_toogle", if (FWControlMainView.toggleBean.isVibratorToggle) 1 else 0)
        }

        // An anonymous subclass sends every fast-toggle tap to onItemClickToggle.
        mFastToggleAdapter = object : FwcMenuToggleAdapter() {
            override fun onClickFastToggle(item: RemoteToggleMenuBean) {
                onItemClickToggle(item)
            }
        }

        bind.recyclerView.adapter = mFastToggleAdapter
        // updateToggle later overwrites isSelect on these items from toggleBean.
        mFastToggleAdapter.updateData(RemoteToggleMenuBean.getMenuList())

        bind.llPreBg.setOnClickListener {
            l?.onPreBg()
        }
        bind.llNextBg.setOnClickListener {
            l?.onNextBg()
        }
        bind.seekBarVideoVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onStopTrackingTouch(progress: Int) {
                // The value is sent once, when the drag ends, while the label below follows every
                // change.
                FWCTools.sendOnLongClickMsg("client_green_bg_volume", progress)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvVideoVolume.text = progress.toString()
            }
        })
        bind.seekBarMusicVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onStopTrackingTouch(progress: Int) {
                FWCTools.sendOnLongClickMsg("client_music_volume", progress)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvMusicVolume.text = progress.toString()
            }
        })

        bind.seekBarAlpha.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvAlpha.text = progress.toString()
                // Maps progress to alpha as 1 minus progress/100: progress 30 passes 0.7 and
                // progress 100 passes 0.
                l?.onMainViewAlpha(1 - progress / 100f)
            }
        })
    }


    private fun onItemClickToggle(b: RemoteToggleMenuBean) {
        // The command is picked from the item's current isSelect, so a selected item sends the
        // off, hide or close form and an unselected one the on, show or open form; MENU1 and
        // MENU11 always send the same command, MENU10 passes the negated selection, and any
        // unlisted id does nothing.
        when (b.id) {
            //0 录像
            RemoteToggleMenuBean.MENU0 -> FWCTools.sendMsg(if (b.isSelect) "client_camera_record_off" else "client_camera_record_on")
            //1 截图
            RemoteToggleMenuBean.MENU1 -> FWCTools.sendMsg("client_camera_capture")
            //3 人物
            RemoteToggleMenuBean.MENU3 -> FWCTools.sendMsg(if (b.isSelect) "client_man_hide" else "client_man_show")
            RemoteToggleMenuBean.MENU4 -> FWCTools.sendTouchMsg(RemoteTouchBean.create(12, 3, false))
            RemoteToggleMenuBean.MENU5 -> FWCTools.sendMsg(if (b.isSelect) "client_hidemenu_off" else "client_hidemenu_on")
            RemoteToggleMenuBean.MENU6 -> l?.onPlayAnimPath(b.isSelect)
            RemoteToggleMenuBean.MENU7 -> FWCTools.sendMsg(if (b.isSelect) "client_usefront_off" else "client_usefront_on")
            RemoteToggleMenuBean.MENU10 -> sendMultiMsg(19, !b.isSelect)
            RemoteToggleMenuBean.MENU11 -> FWCTools.sendMsg("client_tuceng_clear")
            RemoteToggleMenuBean.MENU13 -> FWCTools.sendMsg(if (b.isSelect) "client_man_mirror_close" else "client_man_mirror_open")
            else -> {}
        }
    }

    /**
     * Only the seven listed menu ids get isSelect from toggleBean; other items keep their value.
     */
    override fun updateToggle() {
        bind.ivVolumeKeyChangeBgToggle.isSelected = FWControlMainView.toggleBean.isVolumeKeyChangeBg
        bind.ivVibratorToggle.isSelected = FWControlMainView.toggleBean.isVibratorToggle
        bind.seekBarMusicVolume.progress = FWControlMainView.toggleBean.musicVolume
        bind.seekBarVideoVolume.progress = FWControlMainView.toggleBean.bgVolume
        mFastToggleAdapter.data.forEach {
            when (it.id) {
                RemoteToggleMenuBean.MENU0 -> it.isSelect = FWControlMainView.toggleBean.isRecord
                RemoteToggleMenuBean.MENU7 -> it.isSelect = FWControlMainView.toggleBean.isFrontCamera
                RemoteToggleMenuBean.MENU6 -> it.isSelect = FWControlMainView.toggleBean.isAnimPathPlay
                RemoteToggleMenuBean.MENU3 -> it.isSelect = FWControlMainView.toggleBean.isShowPerson
                RemoteToggleMenuBean.MENU10 -> it.isSelect = FWControlMainView.toggleBean.isShowMulti
                RemoteToggleMenuBean.MENU5 -> it.isSelect = FWControlMainView.toggleBean.isShowMenu
                RemoteToggleMenuBean.MENU13 -> it.isSelect = FWControlMainView.toggleBean.isShowPersonMirror
            }
        }
        if (FWControlMainView.toggleBean.isRecord) {
            // This guard keeps repeated updateToggle calls during one recording from resetting the
            // start time.
            if (!isRecordTime) {
                isRecordTime = true
                // With recordDuration 5 the label shows 5, 6, 7 seconds onwards, counted from now.
                recordStartTime = SystemClock.elapsedRealtime() - FWControlMainView.toggleBean.recordDuration * 1000L
                // If the view is not attached, onAttachedToWindow starts the timer later because
                // isRecordTime is already true.
                if (isAttachedToWindow) startRecordTimer()
            }
        } else {
            recordDisposable?.dispose()
            isRecordTime = false
        }
        mFastToggleAdapter.setRecordState(isRecordTime)
    }

    private fun startRecordTimer() {
        recordDisposable?.dispose()
        // The first tick comes at once and then one every second; each tick works out the elapsed
        // time from the clock instead of counting ticks. The empty error handler ignores errors.
        recordDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe({
                    setRecordTime((SystemClock.elapsedRealtime() - recordStartTime) / 1000)
                }) { }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDetachedFromWindow disposed the timer, so it is started again here if recording is
        // still on.
        if (isRecordTime) startRecordTimer()
    }

    override fun onDetachedFromWindow() {
        // Disposed before super so that no tick updates the list after detach.
        recordDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    fun setRecordTime(time: Long) {
        // Only the holder at adapter position 0 is updated; if that position has no bound holder,
        // the call does nothing.
        bind.recyclerView.findViewHolderForAdapterPosition(0)?.let { holder ->
            if (holder is ViewBindingHolder<*>){
                // If the holder's binding is not AdapterFloatWindowFastToggleMenuBinding, the cast
                // throws and the exception is caught and printed.
                try {
                    (holder.bind as AdapterFloatWindowFastToggleMenuBinding).tvItemName.text = DateUtils.formatCountDownTime(time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun sendMultiMsg(control: Int, select: Boolean) {
        FWCTools.sendMultiMsg(control, select)
    }

    /**
     * The host's callbacks for main-view alpha, background stepping and animation-path playback.
     */
    interface OnFWCPage0ViewListener {
        /**
         * 透明度
         * @param alpha Float
         */
        fun onMainViewAlpha(alpha: Float = 0f)

        /**
         * 上一个背景
         */
        fun onPreBg()

        /**
         * 下一个背景
         */
        fun onNextBg()

        /**
         * 开启关闭动画路径
         * @param play Boolean
         */
        fun onPlayAnimPath(play: Boolean = false)
    }
}
