/*
 * Imports files the user picks through the system document picker and routes each pick to a
 * handler chosen by its request code. The open overloads launch an ACTION_OPEN_DOCUMENT chooser
 * through HomeModel.checkLoginOrWritePermission, and the hosting activity must forward its result
 * to onChoiceActivityResult with the same request code. Zip picks are copied into a FileConfig
 * directory and unpacked by a fresh per-kind zip helper whose IZipCallBack drives the loading
 * dialog and toasts. Single SVGA and HTML picks are copied and saved straight to SQLiteModel as
 * LayerEntity rows, and every successful import posts an EventBus event so the matching dialog
 * reloads.
 */
package com.elbetra.assistants.ui.live.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.RefreshGroupDataBean;
import com.elbetra.assistants.model.event.LiveAddModuleDataEvent;
import com.elbetra.assistants.model.event.LiveStickerDialogAddDataEvent;
import com.elbetra.assistants.model.event.LiveZjDialogAddDataEvent;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.audio.LiveMusicModel;
import com.elbetra.assistants.ui.live.audio.MusicDialogUpdateMusicEvent;
import com.elbetra.assistants.ui.live.audio.MusicZip;
import com.elbetra.assistants.ui.live.bg.BgZip;
import com.elbetra.assistants.ui.live.color.ColorZip;
import com.elbetra.assistants.ui.live.color.LiveColorDialogChangeDataEvent;
import com.elbetra.assistants.ui.live.gj.GjZip;
import com.elbetra.assistants.ui.live.module.ModuleZip;
import com.elbetra.assistants.ui.live.phantom.LivePhantomDialogAddDataEvent;
import com.elbetra.assistants.ui.live.phantom.PhantomZip;
import com.elbetra.assistants.ui.live.sport.LiveSportDialogAddDataEvent;
import com.elbetra.assistants.ui.live.sport.SportZip;
import com.elbetra.assistants.ui.live.zj.SvgaZip;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ChoiceFileModel {

    /**
     * Request codes pair each open call with its branch in onChoiceActivityResult; each value must
     * stay distinct, since dispatch compares them one by one. REQUEST_CODE_CHOICE_FILE, the
     * default used by open(Activity), matches no branch there, so a result under it is ignored by
     * this class.
     */
    public final static int REQUEST_CODE_CHOICE_FILE = 100;
    public final static int REQUEST_CODE_CHOICE_AUDIO = 250;
    public final static int REQUEST_CODE_CHOICE_SVGA = 251;
    public final static int REQUEST_CODE_CHOICE_WEB = 252;
    public final static int REQUEST_CODE_CHOICE_MODULE = 253;
    public final static int REQUEST_CODE_CHOICE_COLOR = 254;
    public final static int REQUEST_CODE_CHOICE_PHANTOM = 255;
    public final static int REQUEST_CODE_CHOICE_SPORT = 256;
    public final static int REQUEST_CODE_CHOICE_MUSIC_ZIP = 257;
    public final static int REQUEST_CODE_CHOICE_SVGA_ZIP = 258;
    public final static int REQUEST_CODE_CHOICE_BG_ZIP = 259;
    public final static int REQUEST_CODE_CHOICE_GJ_ZIP = 260;
    public final static int REQUEST_CODE_CHOICE_SHOOT_SVGA = 261;
    public final static int REQUEST_CODE_CHOICE_ANCHOR_SVGA = 262;

    public final static String ALL_FILE = "*/*";
    public final static String AUDIO_FILE = "audio/*";

    /**
     * Opens the picker for any file type under REQUEST_CODE_CHOICE_FILE, which
     * onChoiceActivityResult does not route anywhere.
     */
    public static void open(final Activity activity) {
        open(activity, ALL_FILE, REQUEST_CODE_CHOICE_FILE);
    }

    /**
     * Opens the picker for any file type; the caller's request code decides which import branch
     * handles the result.
     */
    public static void open(final Activity activity, final int requestCode) {
        open(activity, ALL_FILE, requestCode);
    }

    /**
     * The picker is launched from the callback given to HomeModel.checkLoginOrWritePermission, so
     * nothing opens unless that helper runs the callback. The catch only covers exceptions thrown
     * while the check runs synchronously; they are printed and dropped, and no result is
     * delivered.
     */
    public static void open(final Activity activity, final String type, final int requestCode) {
        try {
            HomeModel.checkLoginOrWritePermission(activity, () -> {
                // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream,
                // which FileConfig.copyUri later reads.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType(type);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Wrapping in createChooser shows a chooser with the given title; the result comes
                // back to this activity's onActivityResult with requestCode unchanged.
                activity.startActivityForResult(
                        Intent.createChooser(intent, "选择一个文件"), requestCode);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point the activity calls from onActivityResult. Only REQUEST_CODE_CHOICE_AUDIO passes
     * resultCode on, to LiveMusicModel; every other branch looks only at data. A request code not
     * listed, such as 100, falls through and does nothing.
     */
    public static void onChoiceActivityResult(final BaseActivity activity, final int requestCode,
                                              final int resultCode, final Intent data) {
        // A cancelled or failed pick usually returns null data; returning here keeps every handler
        // below free of a null Intent.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOICE_AUDIO) {
            LiveMusicModel.get().onChoiceActivityResult(activity, requestCode, resultCode, data);
        } else if (requestCode == REQUEST_CODE_CHOICE_SVGA) {
            onAddLiveSvagZjFile(data);
        } else if (requestCode == REQUEST_CODE_CHOICE_SHOOT_SVGA) {
            onAddShootSvgZjFile(data);
        } else if (requestCode == REQUEST_CODE_CHOICE_ANCHOR_SVGA) {
            onAddAnchorSvgZjFile(data);
        } else if (requestCode == REQUEST_CODE_CHOICE_WEB) {
            onAddLiveWebZjFile(data);
        } else if (requestCode == REQUEST_CODE_CHOICE_MODULE) {
            onAddLiveModuleFile(activity, data);
        } else if (requestCode == REQUEST_CODE_CHOICE_COLOR) {
            onAddLiveColorFile(activity, data);
        } else if (requestCode == REQUEST_CODE_CHOICE_PHANTOM) {
            onAddLivePhantomFile(activity, data);
        } else if (requestCode == REQUEST_CODE_CHOICE_SPORT) {
            onAddLiveSportFile(activity, data);
        } else if (requestCode == REQUEST_CODE_CHOICE_MUSIC_ZIP) {
            onAddLiveMusicZipFile(activity, data);
        } else if (requestCode == REQUEST_CODE_CHOICE_SVGA_ZIP) {
            onAddLiveSvgZipFile(activity, data);
        } else if (requestCode == REQUEST_CODE_CHOICE_BG_ZIP) {
            onAddLiveBgZipFile(activity, data);
        } else if (requestCode == REQUEST_CODE_CHOICE_GJ_ZIP) {
            onAddLiveGjZipFile(activity, data);
        }
    }

    /**
     * 导入挂件组zip文件
     */
    public static void onAddLiveGjZipFile(final BaseActivity activity, final Intent data) {
        // Gets the picked Uri, copies it into FileConfig.DIR_WIDGET, then unzips the copy through
        // the path overload, showing a loading dialog while it runs. A null Uri or a missing or
        // empty copy shows an error toast and stops before any unzip.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("请导入正确的绿幕助手挂件组zip文件");
            return;
        }
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_WIDGET);
        // A zero-length copy is treated like a failed copy, so an empty pick never reaches GjZip.
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("请导入正确的绿幕助手挂件组zip文件");
            return;
        }
        String filePath = copyFile.getPath();
        // The callback drives the UI: onStart opens the loading dialog, onProgress rewrites its
        // text, for example p = 40 shows "进度：40%", and onEnd closes it. These touch the activity
        // directly, so they must run on a thread where that is allowed.
        ChoiceFileModel.onAddLiveGjZipFile(filePath, new IZipCallBack() {
            @Override
            public void onStart() {
                activity.showLoadingDialog("开始导入");
            }

            @Override
            public void onEnd(boolean isSuccess, String error, String path) {
                // The dialog is closed before either toast, so it never stays open after a failed
                // import.
                activity.dismissLoadingDialog();
                if (isSuccess) {
                    ToastUtils.show(activity, "导入成功");
                    // Tells the dialog listening for LiveStickerDialogAddDataEvent to reload; the
                    // 1 is passed through unchanged.
                    EventBus.getDefault().post(new LiveStickerDialogAddDataEvent(1));
                } else {
                    ToastUtils.show(activity, "请导入正确的绿幕助手挂件组zip文件");
                }
            }

            @Override
            public void onProgress(int p) {
                activity.updateLoadingDialog("进度：" + p + "%");
            }
        });
    }

    /**
     * Path overload usable without an activity; a new GjZip is made per call, so no unzip state is
     * shared between imports.
     */
    public static void onAddLiveGjZipFile(String zipFilePath, IZipCallBack callBack) {
        GjZip zipDialog = new GjZip();
        zipDialog.onUnZip(zipFilePath, callBack);
    }

    /**
     * 背景组
     */
    public static void onAddLiveBgZipFile(final BaseActivity activity, final Intent data) {
        // Same flow as the GjZip import but copies into FileConfig.DIR_BG and unzips with BgZip.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("请导入正确的绿幕助手背景组zip文件");
            return;
        }
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_BG);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("请导入正确的绿幕助手背景组zip文件");
            return;
        }
        String filePath = copyFile.getPath();
        ChoiceFileModel.onAddLiveBgZipFile(filePath, new IZipCallBack() {
            @Override
            public void onStart() {
                activity.showLoadingDialog("开始导入");
            }

            @Override
            public void onEnd(boolean isSuccess, String error, String path) {
                activity.dismissLoadingDialog();
                if (isSuccess) {
                    ToastUtils.show(activity, "导入成功");
                    // On success a RefreshGroupDataBean(1) is posted so the screen subscribed to
                    // it can reload its group list.
                    EventBus.getDefault().post(new RefreshGroupDataBean(1));
                } else {
                    ToastUtils.show(activity, "请导入正确的绿幕助手背景组zip文件");
                }
            }

            @Override
            public void onProgress(int p) {
                activity.updateLoadingDialog("进度：" + p + "%");
            }
        });
    }

    /**
     * Creates a new BgZip for each call and hands it the zip path and callback.
     */
    public static void onAddLiveBgZipFile(String zipFilePath, IZipCallBack callBack) {
        BgZip zipDialog = new BgZip();
        zipDialog.onUnZip(zipFilePath, callBack);
    }

    /**
     * 特效组
     */
    public static void onAddLiveSvgZipFile(final BaseActivity activity, final Intent data) {
        // Same flow, copying into FileConfig.DIR_SVG and unzipping with SvgaZip.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("请导入正确的绿幕助手特效zip文件");
            return;
        }
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_SVG);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("请导入正确的绿幕助手特效zip文件");
            return;
        }
        String filePath = copyFile.getPath();
        ChoiceFileModel.onAddLiveSvgZipFile(filePath, new IZipCallBack() {
            @Override
            public void onStart() {
                activity.showLoadingDialog("开始导入");
            }

            @Override
            public void onEnd(boolean isSuccess, String error, String path) {
                activity.dismissLoadingDialog();
                if (isSuccess) {
                    ToastUtils.show(activity, "导入成功");
                    // Posts LiveZjDialogAddDataEvent with 8, the same value the single-file SVGA
                    // imports below post and store as the LayerEntity type.
                    EventBus.getDefault().post(new LiveZjDialogAddDataEvent(8));
                } else {
                    ToastUtils.show(activity, "请导入正确的绿幕助手特效zip文件");
                }
            }

            @Override
            public void onProgress(int p) {
                activity.updateLoadingDialog("进度：" + p + "%");
            }
        });
    }

    /**
     * Creates a new SvgaZip for each call and hands it the zip path and callback.
     */
    public static void onAddLiveSvgZipFile(String zipFilePath, IZipCallBack callBack) {
        SvgaZip zipDialog = new SvgaZip();
        zipDialog.onUnZip(zipFilePath, callBack);
    }

    /**
     * 音乐组
     */
    public static void onAddLiveMusicZipFile(final BaseActivity activity, final Intent data) {
        // Same flow, copying into FileConfig.DIR_MUSIC and unzipping with MusicZip.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("请导入正确的绿幕助手音乐组zip文件");
            return;
        }
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_MUSIC);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("请导入正确的绿幕助手音乐组zip文件");
            return;
        }
        String filePath = copyFile.getPath();
        ChoiceFileModel.onAddLiveMusicZipFile(filePath, new IZipCallBack() {
            @Override
            public void onStart() {
                activity.showLoadingDialog("开始导入");
            }

            @Override
            public void onEnd(boolean isSuccess, String error, String path) {
                activity.dismissLoadingDialog();
                if (isSuccess) {
                    ToastUtils.show(activity, "导入成功");
                    // MusicDialogUpdateMusicEvent(true) tells the music dialog to refresh once the
                    // unzip has finished.
                    EventBus.getDefault().post(new MusicDialogUpdateMusicEvent(true));
                } else {
                    ToastUtils.show(activity, "请导入正确的绿幕助手音乐组zip文件");
                }
            }

            @Override
            public void onProgress(int p) {
                activity.updateLoadingDialog("进度：" + p + "%");
            }
        });
    }

    /**
     * Creates a new MusicZip for each call and hands it the zip path and callback.
     */
    public static void onAddLiveMusicZipFile(String zipFilePath, IZipCallBack callBack) {
        MusicZip zipDialog = new MusicZip();
        zipDialog.onUnZip(zipFilePath, callBack);
    }

    /**
     * 运镜
     */
    public static void onAddLiveSportFile(final BaseActivity activity, final Intent data) {
        // Same copy and unzip flow into FileConfig.DIR_SPORT with SportZip, but onStart and
        // onProgress are empty, so no loading dialog appears and only the final toast reports the
        // result.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("请导入正确的绿幕助手运镜zip文件");
            return;
        }
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_SPORT);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("请导入正确的绿幕助手运镜zip文件");
            return;
        }
        String filePath = copyFile.getPath();
        ChoiceFileModel.onAddLiveSportFile(filePath, new IZipCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(boolean isSuccess, String error, String path) {
                if (isSuccess) {
                    ToastUtils.show(activity, "导入成功");
                    // LiveSportDialogAddDataEvent carries no data; the listener reloads on its
                    // own.
                    EventBus.getDefault().post(new LiveSportDialogAddDataEvent());
                } else {
                    ToastUtils.show(activity, "请导入正确的绿幕助手运镜zip文件");
                }
            }

            @Override
            public void onProgress(int p) {

            }
        });
    }

    /**
     * Creates a new SportZip for each call and hands it the zip path and callback.
     */
    public static void onAddLiveSportFile(String zipFilePath, IZipCallBack callBack) {
        SportZip zipDialog = new SportZip();
        zipDialog.onUnZip(zipFilePath, callBack);
    }

    /**
     * 幻影
     */
    public static void onAddLivePhantomFile(final BaseActivity activity, final Intent data) {
        // Same flow as the SportZip import, copying into FileConfig.DIR_PHANTOM and unzipping with
        // PhantomZip, also with no loading dialog.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("请导入正确的绿幕助手幻影zip文件");
            return;
        }
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_PHANTOM);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("请导入正确的绿幕助手幻影zip文件");
            return;
        }
        String filePath = copyFile.getPath();
        ChoiceFileModel.onAddLivePhantomFile(filePath, new IZipCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(boolean isSuccess, String error, String path) {
                if (isSuccess) {
                    ToastUtils.show(activity, "导入成功");
                    EventBus.getDefault().post(new LivePhantomDialogAddDataEvent());
                } else {
                    ToastUtils.show(activity, "请导入正确的绿幕助手幻影zip文件");
                }

            }

            @Override
            public void onProgress(int p) {

            }
        });
    }

    /**
     * Creates a new PhantomZip for each call and hands it the zip path and callback.
     */
    public static void onAddLivePhantomFile(String zipFilePath, IZipCallBack callBack) {
        PhantomZip zipDialog = new PhantomZip();
        zipDialog.onUnZip(zipFilePath, callBack);
    }

    /**
     * 调色
     */
    public static void onAddLiveColorFile(final BaseActivity activity, final Intent data) {
        // Same flow as the SportZip import, copying into FileConfig.DIR_COLOR, with no loading
        // dialog; onEnd posts LiveColorDialogChangeDataEvent on success.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("请导入正确的绿幕助手调色zip文件");
            return;
        }
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_COLOR);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("请导入正确的绿幕助手调色zip文件");
            return;
        }
        String filePath = copyFile.getPath();
        ChoiceFileModel.onAddLiveColorFile(filePath, new IZipCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(boolean isSuccess, String error, String path) {
                if (isSuccess) {
                    ToastUtils.show(activity, "导入成功");
                    EventBus.getDefault().post(new LiveColorDialogChangeDataEvent());
                } else {
                    ToastUtils.show(activity, "请导入正确的绿幕助手调色zip文件");
                }
            }

            @Override
            public void onProgress(int p) {

            }
        });
    }

    /**
     * Unlike the other zip kinds, ColorZip is driven through onUnZipColor rather than onUnZip.
     */
    public static void onAddLiveColorFile(String zipFilePath, IZipCallBack callBack) {
        ColorZip colorZip = new ColorZip();
        colorZip.onUnZipColor(zipFilePath, callBack);
    }

    /**
     * 模版zip文件导入
     */
    public static void onAddLiveModuleFile(final Intent data, final ModuleZip.IZipCallBack callBack) {
        // Copies the picked Uri into FileConfig.DIR_MODULE and passes the path on with the
        // caller's ModuleZip.IZipCallBack. On a null Uri or an empty copy it toasts and returns
        // without calling that callback, so the caller sees no onStart or onEnd in that case.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("请导入正确的绿幕助手模板组zip文件");
            return;
        }
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_MODULE);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("请导入正确的绿幕助手模板组zip文件");
            return;
        }
        String filePath = copyFile.getPath();
        ChoiceFileModel.onAddLiveModuleFile(filePath, callBack);
    }

    /**
     * Uses ModuleZip's own IZipCallBack type, not the one the other zip kinds use, and a new
     * ModuleZip per call.
     */
    public static void onAddLiveModuleFile(String zipFilePath, ModuleZip.IZipCallBack callBack) {
        ModuleZip moduleZip = new ModuleZip();
        moduleZip.onUnZipModule(zipFilePath, callBack);
    }

    /**
     * Activity-facing module import: every callback body is posted to MyApp.pHandler instead of
     * touching the activity directly, so the callbacks may come from any thread.
     */
    public static void onAddLiveModuleFile(final BaseActivity activity, final Intent data) {
        onAddLiveModuleFile(data, new ModuleZip.IZipCallBack() {
            @Override
            public void onStart() {
                MyApp.pHandler.post(() -> activity.showLoadingDialog("开始导入"));
            }

            @Override
            public void onEnd(boolean isSuccess, String error, String path) {
                // Dismissing, toasting and posting LiveAddModuleDataEvent run in one posted task,
                // so they happen in that order relative to each other.
                MyApp.pHandler.post(() -> {
                    activity.dismissLoadingDialog();
                    if (isSuccess) {
                        ToastUtils.show(activity, "导入成功");
                        EventBus.getDefault().post(new LiveAddModuleDataEvent());
                    } else {
                        ToastUtils.show(activity, "请导入正确的绿幕助手模板组zip文件");
                    }
                });
            }

            @Override
            public void onProgress(int p) {
                MyApp.pHandler.post(() -> activity.updateLoadingDialog("进度：" + p + "%"));
            }
        });
    }

    /**
     * 网页
     */
    public static void onAddLiveWebZjFile(final Intent data) {
        // Copies the picked file into FileConfig.DIR_WEB and, if its path ends in ".html" or
        // ".HTML", saves it as a LayerEntity row with type 12 and posts
        // LiveZjDialogAddDataEvent(12). A missing or empty copy shows "获取文件失败".
        Uri uri = data.getData();
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_WEB);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("获取文件失败");
            return;
        }
        String filePath = copyFile.getPath();
        String fileName = copyFile.getName();
        // The check is case-sensitive in two forms only, so a name ending in ".Html" or ".htm"
        // gets the "请选择html网页文件" toast instead.
        if (filePath.endsWith(".html") || filePath.endsWith(".HTML")) {
            LayerEntity bean = new LayerEntity();
            bean.setPath(filePath);
            bean.setIsSelect(false);
            // Every saved web layer gets the fixed parent id "Lmzs-Web", which is how these rows
            // are grouped.
            bean.setParentId("Lmzs-Web");
            bean.setName(fileName);
            bean.setType(12);
            bean.setCreateTime(System.currentTimeMillis());
            // layerId is the current time in milliseconds as a string, and id and createTime each
            // read the clock separately.
            String layerId = System.currentTimeMillis() + "";
            bean.setLayerId(layerId);
            bean.setId(System.currentTimeMillis());
            // The row is stored before the event is posted, so a listener that reloads from
            // SQLiteModel on LiveZjDialogAddDataEvent(12) finds it.
            SQLiteModel.getInstance().add(bean);
            EventBus.getDefault().post(new LiveZjDialogAddDataEvent(12));
        } else {
            LiveModel.showToast("请选择html网页文件");
        }
    }

    /**
     * 特效文件
     */
    public static void onAddLiveSvagZjFile(final Intent data) {
        // Imports one SVGA file under parent id "svg_default_cate". It looks up the display name
        // from the Uri, copies the file into FileConfig.DIR_SVG under that name, then stores a
        // LayerEntity of type 8 whose path and info both hold the copied path.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("获取文件失败");
            return;
        }
        String uriName = FileConfig.getFileNameFromUri(uri);
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_SVG, uriName);
        if (copyFile == null || copyFile.length() == 0) {
            // Unlike the other single-file imports, both error toasts here append the Uri to the
            // message.
            LiveModel.showToast("获取文件失败 " + uri);
            return;
        }
        String filePath = copyFile.getPath();
        String fileName = copyFile.getName();
        // The extension test uses the name taken from the Uri, not the copied file, and accepts
        // only ".svga" or ".SVGA"; for example "fx.Svga" is rejected after it has already been
        // copied.
        if (uriName.endsWith(".svga") || uriName.endsWith(".SVGA")) {
            LayerEntity bean = new LayerEntity();
            bean.setPath(filePath);
            bean.setInfo(filePath);
            bean.setIsSelect(false);
            bean.setParentId("svg_default_cate");
            bean.setName(fileName);
            bean.setType(8);
            // setOriginal(0) is set on every SVGA row saved by this class.
            bean.setOriginal(0);
            bean.setCreateTime(System.currentTimeMillis());
            String layerId = System.currentTimeMillis() + "";
            bean.setLayerId(layerId);
            bean.setId(System.currentTimeMillis());
            SQLiteModel.getInstance().add(bean);
            // The row is stored first, then LiveZjDialogAddDataEvent(8) is posted, the same event
            // the SVGA zip import sends.
            EventBus.getDefault().post(new LiveZjDialogAddDataEvent(8));
        } else {
            LiveModel.showToast("请选择svga文件 " + uri);
        }
    }

    /**
     * 特效文件（shoot分类）
     */
    public static void onAddShootSvgZjFile(final Intent data) {
        // Same steps as onAddLiveSvagZjFile but stores the row under parent id
        // "shoot_svg_parent_id", and its error toasts do not include the Uri.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("获取文件失败");
            return;
        }
        String uriName = FileConfig.getFileNameFromUri(uri);
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_SVG, uriName);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("获取文件失败");
            return;
        }
        String filePath = copyFile.getPath();
        String fileName = copyFile.getName();
        if (uriName.endsWith(".svga") || uriName.endsWith(".SVGA")) {
            LayerEntity bean = new LayerEntity();
            bean.setPath(filePath);
            bean.setInfo(filePath);
            bean.setIsSelect(false);
            bean.setParentId("shoot_svg_parent_id");
            bean.setName(fileName);
            bean.setType(8);
            bean.setOriginal(0);
            bean.setCreateTime(System.currentTimeMillis());
            String layerId = System.currentTimeMillis() + "";
            bean.setLayerId(layerId);
            bean.setId(System.currentTimeMillis());
            SQLiteModel.getInstance().add(bean);
            EventBus.getDefault().post(new LiveZjDialogAddDataEvent(8));
        } else {
            LiveModel.showToast("请选择svga文件");
        }
    }

    /**
     * 特效文件（anchor分类）
     */
    public static void onAddAnchorSvgZjFile(final Intent data) {

        // Same steps as onAddShootSvgZjFile but stores the row under parent id
        // "anchor_svg_parent_id"; it is reached through REQUEST_CODE_CHOICE_ANCHOR_SVGA.
        Uri uri = data.getData();
        if (uri == null) {
            LiveModel.showToast("获取文件失败");
            return;
        }
        String uriName = FileConfig.getFileNameFromUri(uri);
        File copyFile = FileConfig.copyUri(uri, FileConfig.DIR_SVG, uriName);
        if (copyFile == null || copyFile.length() == 0) {
            LiveModel.showToast("获取文件失败");
            return;
        }
        String filePath = copyFile.getPath();
        String fileName = copyFile.getName();
        if (uriName.endsWith(".svga") || uriName.endsWith(".SVGA")) {
            LayerEntity bean = new LayerEntity();
            bean.setPath(filePath);
            bean.setInfo(filePath);
            bean.setIsSelect(false);
            bean.setParentId("anchor_svg_parent_id");
            bean.setName(fileName);
            bean.setType(8);
            bean.setOriginal(0);
            bean.setCreateTime(System.currentTimeMillis());
            String layerId = System.currentTimeMillis() + "";


            bean.setLayerId(layerId);

            // As in the other imports, id is a fresh millisecond reading, so two imports in the
            // same millisecond would get the same id.
            bean.setId(System.currentTimeMillis());
            SQLiteModel.getInstance().add(bean);
            EventBus.getDefault().post(new LiveZjDialogAddDataEvent(8));
        } else {
            LiveModel.showToast("请选择svga文件");
        }
    }

}
