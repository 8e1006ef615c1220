/*
 * A bottom dialog of camera settings with four tabs, all reading and writing the shared LiveModel
 * toggle config. loadView creates the tab views by position. The exception is the fourth tab's
 * view, which initData builds once and keeps so refreshView4 can update it from outside. show and
 * the reset action both refresh the tabs and that kept view. Reset also pushes every reset value
 * to the listener, so the live scene follows the cleared config.
 */
package com.elbetra.assistants.ui.live.camera.setting

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.DialogLiveCameraSettingBinding

/**
 * 摄像头设置
 */
class LiveCameraDialog(context: Activity, var listener: OnLiveCameraSettingDialogListener? = null) :
    LiveBaseDialog(context) {
    /**
     * Assigned in onCreate. show calls super.show first, which runs onCreate if needed, before
     * bind is used.
     */
    private lateinit var bind: DialogLiveCameraSettingBinding

    /**
     * Stays null until initData runs, so refreshView4 does nothing before then.
     */
    private var liveCameraSettingView4: LiveCameraSettingView4? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.bind = DialogLiveCameraSettingBinding.inflate(layoutInflater)
        this.initBottomDialog(bind.root, false)

        initListener()
        initData()
    }

    private fun initData() {
        liveCameraSettingView4 = LiveCameraSettingView4(mAct, listener)
        bind.bottomDialogCommView.setListener(object :
            LiveBottomDialogTabView.ILoadView {
            // Positions 1 and 2 get a new view on each call. Position 0, or any other position,
            // picks View1 or View1_1 depending on LiveModel.isHuoShanLive.
            override fun loadView(tabId: String, position: Int): IBottomDialogCommView {
                return when (position) {
                    1 -> LiveCameraSettingView2(mAct, listener)
                    2 -> LiveCameraSettingView3(mAct, listener)
                    // Relies on the assignment made at the start of initData.
                    3 -> liveCameraSettingView4!!
                    else ->
                        if (LiveModel.isHuoShanLive) {
                            LiveCameraSettingView1(mAct, listener)
                        } else {
                            LiveCameraSettingView1_1(mAct, listener)
                        }
                }
            }
        })
        val list: MutableList<LiveBottomDialogTabBean> = ArrayList()
        // The tab ids come out as the strings "0" to "3", in the same order as the positions
        // loadView handles.
        val arrayOf = arrayOf("抠像调节", "基础功能", "分镜对比", "辅助标记")
        var i = 0
        for (name in arrayOf) {
            list.add(LiveBottomDialogTabBean(i++.toString(), name))
        }
        bind.bottomDialogCommView.updateData(list)
    }

    private fun initListener() {
        bind.ivCloseHint.setOnClickListener { bind.flHint.visibility = View.GONE }
        bind.ivDialogHelper.setOnClickListener {
            // Tab position 3 opens a different help page from the other three tabs.
            if (bind.bottomDialogCommView.getTabPos() == 3) {
                WebViewActivity.start(mAct, UrlConfig.URL_HELPER_CAMERA_FLAG)
            } else {
                WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_CAMERA)
            }
        }
        bind.ivDialogReset.setOnClickListener { onReset() }
    }

    override fun show() {
        super.show()

        // The hint is shown again on each show, even if the user closed it last time.
        bind.flHint.visibility = View.VISIBLE
        refreshView4()
        refresh()
    }

    private fun onReset() {
        // Nothing changes unless the user confirms. The config is reset first, so every listener
        // call below reads the default values.
        CommDialog(mAct, "确定要初始化设置数据吗", "初始化后设置数据将恢复默认")
            .setDialogOkListener {
                LiveModel.getToggleConfig().resetCamera()

                refresh()
                refreshView4()

                listener?.onCameraCutout(LiveModel.getToggleConfig().cameraCutout)
                listener?.onCameraRound(LiveModel.getToggleConfig().isRound())
                listener?.onCameraMirror(LiveModel.getToggleConfig().isMirror())
                listener?.onCameraClip(LiveModel.getToggleConfig().isClipRect())
                listener?.onCameraProtect(LiveModel.getToggleConfig().isProtectRect())
                listener?.onManMarkLine(LiveModel.getToggleConfig().isManMarkLine())
                listener?.onRemoveItem()
                // An empty LayerEntity and a shadow of 0 are sent with fromUser false, which marks
                // these as reset-driven changes.
                listener?.onChangePre(LayerEntity(), false)
                listener?.onCameraShadow(0, false)
            }.show()
    }

    fun refresh() {
        bind.bottomDialogCommView.refreshTab()
    }

    fun refreshView4() {
        liveCameraSettingView4?.update()
    }

    /**
     * The callbacks the setting tabs and the reset action use to apply camera changes. The
     * listener may be null, and every call in this class is guarded with ?.
     */
    interface OnLiveCameraSettingDialogListener {
        /**
         * 主动相机切换
         */
        fun onChangeCamera()

        /**
         * 打开我的美颜
         */
        fun onOpenBeauty()

        fun onOpenGuiJi()

        fun onCameraStrength(value: Int, fromUser: Boolean)

        fun onCameraColorMin(value: Int, fromUser: Boolean)

        fun onCameraColorMax(value: Int, fromUser: Boolean)

        /**
         * 精细抠图:边缘阴影
         */
        fun onCameraShadow(value: Int, fromUser: Boolean)

        /**
         * 粗剪摄像头
         */
        fun onCameraCutout(value: Int)

        /**
         * 摄像头圆角
         */
        fun onCameraRound(value: Boolean)

        /**
         * 摄像头镜像
         */
        fun onCameraMirror(value: Boolean)

        /**
         * 摄像头裁剪
         */
        fun onCameraClip(value: Boolean)

        /**
         * 区域保留
         */
        fun onCameraProtect(value: Boolean)

        /**
         * 人物标记线
         */
        fun onManMarkLine(value: Boolean)

        fun onRemoveItem()

        fun onAddItem(value: LayerEntity)

        fun onChangePre(value: LayerEntity, fromUser: Boolean)
    }
}
