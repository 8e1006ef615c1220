/*
 * Handles the data the app is launched with. A caller stores a Uri and an optional type through
 * setLaunchData, then parseLaunchData reads that shared state and routes it. A douye link whose
 * fileType is zip starts a template-group import: the file is downloaded first when the url starts
 * with http, or read from an existing local file otherwise. Any other Uri is treated as a shared
 * zip, copied into FileConfig.DIR_SHARE and dispatched by a marker fragment in its path. Each
 * import asks the user to confirm, requires login through HomeModel.checkLogin, hands the file to
 * ChoiceFileModel, and reports the result by toast or navigation; declines and failures go through
 * onErrCallBack, which also clears the stored state.
 */
package com.dramerix.elbetra.assistant

import android.app.Activity
import android.net.Uri
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.live.model.ZipCallBack
import com.elbetra.assistants.ui.live.module.ModuleZip
import com.elbetra.assistants.ui.material.choice.DownloadHelper
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity
import com.elbetra.assistants.ui.material.mine.MyMaterialActivity
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import java.util.Locale

/**
 * 描述：绿幕助手APP 拉起处理
 *
 * douye://com.dramerix.elbetra.assistant?fileType=zip&url=下载的模板组url
 *
 * 本地直接分享 第三方分享 到绿幕助手 信息： type 回调 ，uri  解析绿幕信息
 */
object LaunchModel {

    /**
     * Only a Uri with exactly this scheme and the app's host takes the link branch; every other
     * scheme falls through to the shared-file branch.
     */
    private const val SCHEME_DOUYE = "douye"
    private const val ZIP = "zip"

    private val callback: ICallback? = null
    /**
     * Pending launch state kept in this singleton between setLaunchData and parseLaunchData;
     * onResetUri clears it so a consumed launch is not handled twice.
     */
    private var uri: Uri? = null
    private var type: String? = null

    /**
     * 设置解析数据
     */
    fun setLaunchData(uri: Uri, type: String? = "") {
        // Only stores the values; nothing is parsed until parseLaunchData runs, so the two calls
        // must happen in that order.
        this.uri = uri
        // Defaults to an empty string, and callers may also pass null; either way the shared-file
        // branch will not match and the launch ends in an error callback.
        this.type = type
        LogUtils.i("setLaunchData $uri , $type")
    }

    fun parseLaunchData(act: BaseActivity) {
        val launchUri = uri
        // With no stored Uri, because setLaunchData was never called or the state was already
        // reset, there is nothing to do.
        if (launchUri == null) {
            LogUtils.i("parseLaunchData uri is null")
            return
        }
        // Missing parts become empty strings, so the equality and contains checks below need no
        // null handling.
        val scheme = launchUri.scheme ?: ""
        val host = launchUri.host ?: ""
        val uriPath = launchUri.path ?: ""


        // 协议解析 douye://com.dramerix.elbetra.assistant?fileType=zip&url=下载的模板组url
        if (scheme == SCHEME_DOUYE && host == "com.dramerix.elbetra.assistant") {
            // Absent query parameters also become empty strings, so an empty url fails both the
            // http test and the file-exists test and reports the local-file error.
            val fileType = launchUri.getQueryParameter("fileType") ?: ""
            val url: String = launchUri.getQueryParameter("url") ?: ""
            // The state is cleared before dispatch because every path below ends either in a
            // dialog flow or in an error; a later parseLaunchData call then returns early instead
            // of reopening the same import.
            onResetUri()
            if (fileType.equals(ZIP, true)) {
                // The prefix test also accepts https urls; anything else is treated as a local
                // file path.
                if (url.startsWith("http")) {
                    onCheckNetModule(act, url)
                } else if (FileConfig.isFileExists(url)) {
                    toCheckLocalModule(act, url)
                } else {
                    onErrCallBack("本地文件获取失败")
                }
            } else {
                onErrCallBack("数据解析失败 fileType 未识别")
            }

        } else {
            // 直接分享 第三方分享 到绿幕助手 信息： type 回调 ，uri  解析绿幕信息
            if (type?.lowercase(Locale.getDefault())?.contains(ZIP) == true) {
                LogUtils.e("uriPath : $uriPath")
                // 分享的文件先拷贝到项目本地目录 ${FileConfig.DIR_SHARE} 再解析
                val copyUri = FileConfig.copyUri(launchUri, FileConfig.DIR_SHARE)
                // A failed copy or an empty copied file stops here; onErrCallBack clears the
                // stored state, so no separate reset is needed.
                if (copyUri == null || copyUri.length() == 0L) {
                    onErrCallBack("本地文件读取失败")
                    return
                }
                // Fragments are tested in this order and the first match wins, so a path
                // containing both lmzs-module and lmzs-bg is imported as a template group.
                // Matching uses the Uri path, not the copied file's name.
                if (uriPath.lowercase(Locale.getDefault()).contains("lmzs-module")) {
                    onResetUri()
                    toCheckLocalModule(act, copyUri.path)
                } else if (uriPath.lowercase(Locale.getDefault()).contains("lmzs-gj")) {
                    onResetUri()
                    toCheckLocalGj(act, copyUri.path)
                } else if (uriPath.lowercase(Locale.getDefault()).contains("lmzs-bg")) {
                    onResetUri()
                    toCheckLocalBg(act, copyUri.path)
                } else if (uriPath.lowercase(Locale.getDefault()).contains("lmzs-svg")) {
                    onResetUri()
                    toCheckLocalSvg(act, copyUri.path)
                } else if (uriPath.lowercase(Locale.getDefault()).contains("lmzs-music")) {
                    onResetUri()
                    toCheckLocalMusic(act, copyUri.path)
                } else if (uriPath.lowercase(Locale.getDefault()).contains("lmzs-color")) {
                    onResetUri()
                    toCheckLocalColor(act, copyUri.path)
                } else if (uriPath.lowercase(Locale.getDefault()).contains("lmzs-shadow")) {
                    onResetUri()
                    toCheckLocalPhantom(act, copyUri.path)
                } else if (uriPath.lowercase(Locale.getDefault()).contains("lmzs-sport")) {
                    onResetUri()
                    // 运镜
                    toCheckLocalSport(act, copyUri.path)
                } else {
                    // A zip whose path has none of the known fragments is rejected, and the stored
                    // state is cleared through onErrCallBack.
                    onErrCallBack("未知数据，暂未适配")
                }
            } else {
                onErrCallBack("未知数据，暂未适配")
            }
        }
    }

    /**
     * Camera-motion, color and phantom imports share one shape: confirm, check login, import, and
     * then on success offer the live-room dialog instead of opening the material list. Only onEnd
     * is overridden, so no loading dialog is shown for them.
     */
    private fun toCheckLocalSport(act: Activity, path: String) {
        showHintDialog(act, "运镜") {
            HomeModel.checkLogin(act) {
                ChoiceFileModel.onAddLiveSportFile(path, object : ZipCallBack() {
                    override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                        if (isSuccess) {
                            openLiveDialog(act)
                        } else {
                            ToastUtils.show(act, "请导入正确的绿幕助手运镜zip文件")
                        }
                    }
                })
            }
        }
    }

    private fun toCheckLocalColor(act: Activity, path: String) {
        showHintDialog(act, "调色") {
            HomeModel.checkLogin(act) {
                ChoiceFileModel.onAddLiveColorFile(path, object : ZipCallBack() {
                    override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                        if (isSuccess) {
                            openLiveDialog(act)
                        } else {
                            ToastUtils.show(act, "请导入正确的绿幕助手调色zip文件")
                        }
                    }
                })
            }
        }
    }

    private fun toCheckLocalPhantom(act: Activity, path: String) {
        showHintDialog(act, "幻影") {
            HomeModel.checkLogin(act) {
                ChoiceFileModel.onAddLivePhantomFile(path, object : ZipCallBack() {
                    override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                        if (isSuccess) {
                            openLiveDialog(act)
                        } else {
                            ToastUtils.show(act, "请导入正确的绿幕助手幻影zip文件")
                        }
                    }
                })
            }
        }
    }


    /**
     * Music, effect, background and pendant imports show a loading dialog for onStart and
     * onProgress and dismiss it in onEnd. On success they open MyLiveMaterialActivity on the
     * matching category constant.
     */
    private fun toCheckLocalMusic(act: BaseActivity, path: String) {
        showHintDialog(act, "音乐") {
            HomeModel.checkLogin(act) {
                ChoiceFileModel.onAddLiveMusicZipFile(path, object : ZipCallBack() {
                    override fun onStart() {
                        act.showLoadingDialog("开始导入")
                    }

                    override fun onProgress(progress: Int) {
                        act.updateLoadingDialog("进度：$progress%")
                    }

                    override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                        // Dismissed before branching, so the loading dialog closes on both success
                        // and failure.
                        act.dismissLoadingDialog()
                        if (isSuccess) {
                            ToastUtils.show(act, "音乐组导入成功")
                            MyLiveMaterialActivity.start(
                                act,
                                MyLiveMaterialActivity.MUSIC,
                                MyMaterialActivity::class.java
                            )
                        } else {

                            ToastUtils.show(act, "请导入正确的绿幕助手音乐组zip文件")
                        }

                    }
                })

            }
        }
    }

    private fun toCheckLocalSvg(act: BaseActivity, path: String) {
        showHintDialog(act, "特效") {
            HomeModel.checkLogin(act) {
                ChoiceFileModel.onAddLiveSvgZipFile(path, object : ZipCallBack() {
                    override fun onStart() {
                        act.showLoadingDialog("开始导入")
                    }

                    override fun onProgress(progress: Int) {
                        act.updateLoadingDialog("进度：$progress%")
                    }

                    override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                        act.dismissLoadingDialog()
                        if (isSuccess) {
                            ToastUtils.show(act, "特效导入成功")
                            MyLiveMaterialActivity.start(
                                act,
                                MyLiveMaterialActivity.SVGA,
                                MyMaterialActivity::class.java
                            )
                        } else {

                            ToastUtils.show(act, "请导入正确的绿幕助手特效zip文件")
                        }

                    }
                })

            }
        }
    }

    private fun toCheckLocalBg(act: BaseActivity, path: String) {
        showHintDialog(act, "背景") {
            HomeModel.checkLogin(act) {
                ChoiceFileModel.onAddLiveBgZipFile(path, object : ZipCallBack() {
                    override fun onStart() {
                        act.showLoadingDialog("开始导入")
                    }

                    override fun onProgress(progress: Int) {
                        act.updateLoadingDialog("进度：$progress%")
                    }


                    override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                        act.dismissLoadingDialog()
                        if (isSuccess) {
                            ToastUtils.show(act, "背景组导入成功")
                            MyLiveMaterialActivity.start(
                                act,
                                MyLiveMaterialActivity.BG,
                                MyMaterialActivity::class.java
                            )
                        } else {

                            ToastUtils.show(act, "请导入正确的绿幕助手背景组zip文件")
                        }

                    }
                })

            }
        }
    }

    private fun toCheckLocalGj(act: BaseActivity, path: String) {
        showHintDialog(act, "挂件") {
            HomeModel.checkLogin(act) {
                ChoiceFileModel.onAddLiveGjZipFile(path, object : ZipCallBack() {
                    override fun onStart() {
                        act.showLoadingDialog("开始导入")
                    }

                    override fun onProgress(progress: Int) {
                        act.updateLoadingDialog("进度：$progress%")
                    }

                    override fun onEnd(isSuccess: Boolean, msg: String?, path: String?) {
                        act.dismissLoadingDialog()
                        if (isSuccess) {
                            ToastUtils.show(act, "挂件组导入成功")
                            MyLiveMaterialActivity.start(
                                act,
                                MyLiveMaterialActivity.GJ,
                                MyMaterialActivity::class.java
                            )
                        } else {

                            ToastUtils.show(act, "请导入正确的绿幕助手挂件组zip文件")
                        }

                    }
                })

            }
        }
    }


    /**
     * Shown after the imports that have no material-list screen here; only the confirm button
     * acts, starting the live room through LiveModel.start.
     */
    fun openLiveDialog(act: Activity) {
        CommDialog(
            act,
            "导入素材",
            "素材导入成功，去直播间使用吧",
            "去开播",
            "晚点再说",
        ).setDialogOkListener {
            LiveModel.start(act)
        }.show()
    }

    /**
     * The listener l runs only when the user confirms; cancelling reports through onErrCallBack,
     * which also resets the stored launch state.
     */
    private fun showHintDialog(act: Activity, name: String, l: BaseDialog.IDialogListener) {
        CommDialog(
            act,
            "温馨提示",
            "确认打开导入到我的${name}吗？",
            "确认导入",
        ).setDialogCancelListener {
            onErrCallBack("取消导入")
        }.setDialogOkListener(l).show()
    }

    /**
     * 本地拉起 绿幕-模块
     * 直接下载缺失资源，后续解析成对应 绿幕模块 资源
     * douye://com.dramerix.elbetra.assistant?fileType=zip&url=测试模板.zip
     */
    private fun onCheckNetModule(act: BaseActivity, url: String) {


        // The downloaded file is named after the url and placed in FileConfig.DIR_MODULE, and the
        // same path is later given to toCheckLocalModule, so the import reads exactly the
        // downloaded file.
        val fileName = FileConfig.getFileName(url)
        val file = FileConfig.createFile(FileConfig.DIR_MODULE, fileName)
        val path = file.path
        // An existing file with the same name is deleted before the user is asked, so it is gone
        // even if the download is then cancelled.
        if (file.exists()) {
            val delete = file.delete()
            LogUtils.e("delete $delete , $path")
        }
        CommDialog(act, "温馨提示", "是否下载当前资源？", "确认下载")
            .setDialogCancelListener {
                onErrCallBack("取消下载资源")
            }.setDialogOkListener {

            onDownRes(act, path, url)
        }.show()
    }

    private fun onDownRes(act: BaseActivity, path: String, url: String) {
        // On success the flow continues to the local template import, which shows its own confirm
        // dialog, so the user confirms twice. On error the message is toasted and also passed to
        // onErrCallBack together with the url.
        DownloadHelper.get().down(act, path, url, "", object : ICallBack<Any> {
            override fun onOk(o: Any) {
                toCheckLocalModule(act, path)
            }

            override fun onErr(code: Int, msg: String) {
                ToastUtils.show(act, msg)
                onErrCallBack("网络文件下载失败 ：$msg ， $url")
            }
        })

    }

    /**
     * Public, so callers elsewhere can start the template import for a path directly. It is
     * reached here from a douye link, from a finished download, and from a shared file marked
     * lmzs-module.
     */
    fun toCheckLocalModule(act: BaseActivity, path: String) {
        showHintDialog(act, "本地模板") {
            HomeModel.checkLogin(act) {
                if (LiveVipDialogModel.checkSuperVip(1)) {
                    // 会员权益 启动页
                    ModuleZip.splashModuleZip = ""
                    return@checkLogin
                }
                ChoiceFileModel.onAddLiveModuleFile(path, object : ModuleZip.IZipCallBack {
                    override fun onStart() {
                        // Unlike the ZipCallBack imports, each callback of this ModuleZip import
                        // is posted through MyApp.pHandler before it touches the activity's
                        // dialogs or toasts.
                        MyApp.pHandler.post {
                            act.showLoadingDialog("开始导入")
                        }
                    }

                    override fun onProgress(progress: Int) {
                        MyApp.pHandler.post {
                            act.updateLoadingDialog("进度：$progress%")
                        }

                    }

                    override fun onEnd(isSuccess: Boolean, msg: String, path: String) {
                        MyApp.pHandler.post {
                            // Runs inside the posted block, so dismissing the dialog and showing
                            // the result happen together in the order they were posted after any
                            // progress updates.
                            act.dismissLoadingDialog()
                            if (isSuccess) {
                                ToastUtils.show(act, "模板组导入成功")
                                MyLiveMaterialActivity.start(
                                    act,
                                    MyLiveMaterialActivity.MUBAN,
                                    MyMaterialActivity::class.java
                                )
                            } else {

                                ToastUtils.show(act, "请导入正确的绿幕助手模板组zip文件")
                            }
                        }
                    }

                })
            }
        }
    }

    /**
     * Every failure or cancellation in this object funnels through here, which logs the message
     * and clears the stored Uri and type.
     */
    fun onErrCallBack(msg: String) {
        LogUtils.e("onErrCallBack $msg")
        onResetUri()
        callback?.onErr(msg)
    }

    /**
     * 重置数据
     */
    private fun onResetUri() {
        uri = null
        type = null
    }

    interface ICallback {
        fun onErr(msg: String?)
    }

}
