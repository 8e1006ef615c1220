/*
 * Static helpers for the home screen: they gate actions on login and runtime permissions, fetch
 * banner data, route page links and cut a picked image into a grid. Most gate methods share one
 * pattern: if UserInfo.isLogin() is false they open LoginActivity and stop, otherwise they ask
 * PermissionHelper for a permission and run the given Runnable only from the granted callback, so
 * the work always happens later and may never happen. The two grid methods chain an album pick, a
 * crop screen and a slice-and-save step, each starting inside the callback of the step before.
 * Banner loading writes each server result to a local cache, which later calls read back when the
 * list is empty or the request fails.
 */
package com.elbetra.assistants.ui.home.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.landetro.bs_ucrop.BSUCrop;
import com.landetro.bs_ucrop.BSUCropResultListener;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.DouYinModel;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.WechatModel;
import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.helper.ImagePickerHelper;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.permission.PermissionListener;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.login.LoginActivity;
import com.elbetra.assistants.ui.mine.invite.MyInviteRecordMainActivity;
import com.elbetra.assistants.ui.mine.pay.PayActivity;
import com.elbetra.assistants.ui.mine.share.InviteShareMaterialActivity;
import com.elbetra.assistants.ui.shoot.ScanActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.PermissionHelper;
import com.elbetra.assistants.utils.StartOtherAppUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.common.manager.ActivityManager;
import com.ypx.imageselect.bean.ImageItem;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Has no instance state; the shared state lives in UserInfo's banner cache and the common
 * preference key used below.
 */
public class HomeModel {

    /**
     * Receives one response's banner split: getBanner gets the "ADVER" items and getTextBanner the
     * "SCROLL" items, and getHomeBanner calls both, in that order, once per response.
     */
    public interface IBannerCallBack {
        void getBanner(List<AppPageBean> banners);
        void getTextBanner(List<AppPageBean> textBanners);
    }

    /**
     * Lets the user pick one album image and crop it with the grid overlay shown, then slices the
     * crop by the grid choice the crop screen returns and saves the pieces. It differs from
     * startWechatPyqGrid only in the default aspect-ratio option it passes and in logging the
     * returned size.
     */
    public static void startDouYinGrid(BaseActivity activity)
    {
        ImagePickerHelper.selectSingleAlbum(activity, imgs -> {
            // A cancelled or empty pick ends the flow before the crop screen opens.
            if (null == imgs || imgs.size() <= 0) {
                return;
            }
            ImageItem imageItem = imgs.get(0);

            // The timestamped name keeps each crop output separate; this temporary file is deleted
            // only after slicing and saving succeed.
            String outputPath = FileUtils.getPath("image/", System.currentTimeMillis() + ".png");
            Uri sourceUri = Uri.fromFile(new File(imageItem.getPath()));
            Uri destinationUri = Uri.fromFile(new File(outputPath));

            BSUCrop.Options options = new BSUCrop.Options();

            options.setShowCropGrid(true);
            options.setCropGridCount(4);
            options.setAspectRatioOptionsDefault(1);


            BSUCrop.of(sourceUri, destinationUri).withOptions(options)
                    .setResultListener(new BSUCropResultListener() {
                        @Override
                        public void onResult(Activity cropActivity, Intent data) {

                            // These defaults stay in effect for any gridCount outside 0 to 5,
                            // giving counts 1 and 2.
                            int hNumhNum = 1;
                            int vNum = 2;

                            int width = data.getIntExtra("com.landetro.bs_ucrop.ImageWidth", 1);
                            int height = data.getIntExtra("com.landetro.bs_ucrop.ImageHeight", 1);
                            int gridCount = data.getIntExtra("com.landetro.bs_ucrop.GridCount", 1);

                            // Maps the grid choice to the two counts passed to FileUtils.doSlice:
                            // 0 gives 1 and 2, 1 gives 1 and 3, 2 gives 2 and 2, 3 gives 2 and 3,
                            // 4 gives 3 and 3, and 5 gives 4 and 3. For example, a missing extra
                            // reads as 1, so hNumhNum is 1 and vNum is 3.
                            if (gridCount == 0) {
                                hNumhNum = 1;
                                vNum = 3 - 1;
                            } else if (gridCount == 1) {
                                hNumhNum = 1;
                                vNum = 4 - 1;
                            } else if (gridCount == 2) {
                                hNumhNum = 2;
                                vNum = 3 - 1;
                            } else if (gridCount == 3) {
                                hNumhNum = 2;
                                vNum = 4 - 1;
                            } else if (gridCount == 4) {
                                hNumhNum = 3;
                                vNum = 4 - 1;
                            } else if (gridCount == 5) {
                                hNumhNum = 4;
                                vNum = 4 - 1;
                            }

                            LogUtils.i("BS__width" + width);
                            LogUtils.i("BS__height" + height);
                            LogUtils.i("BS__gridCount" + gridCount);

                            // The Uri of the cropped output, which is read back through the
                            // content resolver below.
                            final Uri resultUri = BSUCrop.getOutput(data);

                            try {
                                // 处理裁切结果
                                Bitmap bit;
                                // The try-with-resources block closes the stream before slicing
                                // starts, even if decoding throws.
                                try (InputStream in = activity.getContentResolver().openInputStream(resultUri)) {
                                    bit = BitmapFactory.decodeStream(in);
                                }

                                // The decoded bitmap is cut using the two counts chosen above, and
                                // FileUtils.saveSlice then stores the pieces.
                                List<Bitmap> bitmaps = FileUtils.doSlice(bit,hNumhNum, vNum );

                                FileUtils.saveSlice(bitmaps);

                                // 删除裁切保存的图片
                                com.blankj.utilcode.util.FileUtils.delete(outputPath);

                                // The success toast comes only after the save and the delete; an
                                // exception while reading, slicing or saving skips both the delete
                                // of the temporary crop file and the toast, and is only printed.
                                ToastUtils.show(activity, "保存成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .start(activity);
        });
    }

    /**
     * Same pick, crop, slice and save flow as startDouYinGrid, with aspect-ratio default option 0
     * instead of 1 and no size logging.
     */
    public static void startWechatPyqGrid(BaseActivity activity)
    {
        ImagePickerHelper.selectSingleAlbum(activity, imgs -> {
            if (null == imgs || imgs.size() <= 0) {
                return;
            }
            ImageItem imageItem = imgs.get(0);

            String outputPath = FileUtils.getPath("image/", System.currentTimeMillis() + ".png");
            Uri sourceUri = Uri.fromFile(new File(imageItem.getPath()));
            Uri destinationUri = Uri.fromFile(new File(outputPath));

            BSUCrop.Options options = new BSUCrop.Options();

            options.setShowCropGrid(true);
            options.setCropGridCount(4);
            options.setAspectRatioOptionsDefault(0);

            BSUCrop.of(sourceUri, destinationUri).withOptions(options)
                    .setResultListener(new BSUCropResultListener() {
                        @Override
                        public void onResult(Activity cropActivity, Intent data) {

                            int hNumhNum = 1;
                            int vNum = 2;

                            data.getIntExtra("com.landetro.bs_ucrop.ImageWidth", 1);
                            data.getIntExtra("com.landetro.bs_ucrop.ImageHeight", 1);
                            int gridCount = data.getIntExtra("com.landetro.bs_ucrop.GridCount", 1);

                            // Same mapping as in startDouYinGrid, so a change to the grid choices
                            // has to be made in both places.
                            if (gridCount == 0) {
                                hNumhNum = 1;
                                vNum = 3 - 1;
                            } else if (gridCount == 1) {
                                hNumhNum = 1;
                                vNum = 4 - 1;
                            } else if (gridCount == 2) {
                                hNumhNum = 2;
                                vNum = 3 - 1;
                            } else if (gridCount == 3) {
                                hNumhNum = 2;
                                vNum = 4 - 1;
                            } else if (gridCount == 4) {
                                hNumhNum = 3;
                                vNum = 4 - 1;
                            } else if (gridCount == 5) {
                                hNumhNum = 4;
                                vNum = 4 - 1;
                            }

                            final Uri resultUri = BSUCrop.getOutput(data);

                            try {
                                // 处理裁切结果
                                Bitmap bit;
                                // Opens the crop result through the activity that started the
                                // flow, not through cropActivity.
                                try (InputStream in = activity.getContentResolver().openInputStream(resultUri)) {
                                    bit = BitmapFactory.decodeStream(in);
                                }

                                List<Bitmap> bitmaps = FileUtils.doSlice(bit,hNumhNum, vNum );
                                FileUtils.saveSlice(bitmaps);

                                // 删除裁切保存的图片
                                com.blankj.utilcode.util.FileUtils.delete(outputPath);

                                // The delete and this toast both follow the save, so an exception
                                // jumps past both of them.
                                ToastUtils.show(activity, "保存成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .start(activity);
        });
    }

    /**
     * When the user is not logged in, this opens login and drops success, so success never runs
     * for that call. When logged in, it defers to checkWritePermission(activity, success).
     */
    public static void checkLoginOrWritePermission(Activity activity, Runnable success) {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(activity);
            return;
        }

        checkWritePermission(activity, success);
    }

    /**
     * Checks without requesting anything: it returns false after opening login when the user is
     * not logged in, and otherwise returns whether storage read/write is already granted. No
     * permission dialog is shown.
     */
    public static boolean isLoginAndWritePermission(Activity activity) {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(activity);
            return false;
        }

        return PermissionHelper.hasReadAndWriteExternalStorage(activity);
    }


    /**
     * Same as the two-argument form, but a denial runs cancel; the not-logged-in path runs neither
     * Runnable.
     */
    public static void checkLoginOrWritePermission(Activity activity, Runnable success, Runnable cancel) {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(activity);
            return;
        }

        checkWritePermission(activity, success, cancel);
    }

    /**
     * Requests storage read/write. Success runs only when permission is granted and checkWriteSD11
     * returns false, while a denial shows a toast pointing to the system settings. A null success
     * is allowed.
     */
    public static void checkWritePermission(Activity activity, Runnable success) {
        // 注意存储权限申请。

        PermissionHelper.checkReadAndWriteExternalStorage(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                // A true result from checkWriteSD11 ends the grant path without running success.
                if (PermissionHelper.checkWriteSD11(activity)) {
                    return;
                }

                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtils.show(MyApp.getContext(), "使用权限已拒绝，如需使用请在手机系统设置页面开启");
            }
        });

    }

    /**
     * Variant whose denial runs cancel instead of showing the toast, so the caller decides how to
     * react; with a null cancel a denial is silent.
     */
    public static void checkWritePermission(Activity activity, Runnable success, Runnable cancel) {
        // 注意存储权限申请。

        PermissionHelper.checkReadAndWriteExternalStorage(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {

                if (PermissionHelper.checkWriteSD11(activity)) {
                    return;
                }

                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                if (cancel != null) {
                    cancel.run();
                }
            }
        });

    }


    /**
     * Like checkWritePermission but without the checkWriteSD11 gate: a grant always runs a
     * non-null success.
     */
    public static void checkWritePermission1(Activity activity, Runnable success) {
        // 注意存储权限申请。

        PermissionHelper.checkReadAndWriteExternalStorage(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {

                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtils.show(MyApp.getContext(), "使用权限已拒绝，如需使用请在手机系统设置页面开启");
            }
        });

    }

    /**
     * Login gate first, then camera and storage permissions together; the grant path has the same
     * checkWriteSD11 gate as checkWritePermission.
     */
    public static void checkLoginOrCameraPermission(Activity activity, Runnable success) {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(activity);
            return;
        }

        PermissionHelper.checkCameraAndExternalStorage(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                if (PermissionHelper.checkWriteSD11(activity)) {
                    return;
                }

                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtils.show(MyApp.getContext(), "使用权限已拒绝，如需使用请在手机系统设置页面开启");
            }
        });
    }

    /**
     * Login gate first, then PermissionHelper.checkRecord; the grant path again passes through
     * checkWriteSD11 before success runs.
     */
    public static void checkLoginRecordPermission(Activity activity, Runnable success) {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(activity);
            return;
        }

        PermissionHelper.checkRecord(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                if (PermissionHelper.checkWriteSD11(activity)) {
                    return;
                }

                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtils.show(MyApp.getContext(), "使用权限已拒绝，如需使用请在手机系统设置页面开启");
            }
        });
    }

    /**
     * Has no login gate and no checkWriteSD11 check; scan below relies on it.
     */
    public static void checkCameraPermission(Activity activity, Runnable success) {
        PermissionHelper.checkCamera(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {

                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtils.show(MyApp.getContext(), "使用权限已拒绝，如需使用请在手机系统设置页面开启");
            }
        });
    }

    /**
     * Asks for fine and coarse location through PermissionUtils. A grant alone is not enough:
     * success runs only if the GPS provider is also enabled.
     */
    public static void checkWifi(Activity activity, Runnable success) {
        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {

                LocationManager locationManager = (LocationManager) MyApp.getContext().getSystemService(Context.LOCATION_SERVICE);
                // Only GPS_PROVIDER is checked, so the dialog appears whenever that provider is
                // off, whatever the state of other location providers.
                boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (isOpen) {
                    if (success != null) {
                        success.run();
                    }
                } else {
                    // The dialog's OK button opens the system settings through StartOtherAppUtils.
                    // Success is not run afterwards, so the user has to trigger the action again
                    // once location is on.
                    CommDialog dialog = new CommDialog(activity, "温馨提示", "此功能需要开启手机系统定位服务", "去开启", "");
                    dialog.setDialogOkListener(o -> {
                        StartOtherAppUtils.startSetting(activity);
                    }).show();
                }
            }

            @Override
            public void onDenied() {
                // A denial is only logged; the user sees no message and success is not run.
                LogUtils.e("fangzhi", "onDenied");
            }
        }).request();
    }


    /**
     * Runs success at once when the user is logged in; otherwise it opens login and returns.
     */
    public static void checkLogin(Activity activity, Runnable success) {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(activity);
            return;
        }

        if (success != null) {
            success.run();
        }
    }

    /**
     * Returns true when the user is not logged in, after the login screen has been opened, and
     * false when logged in, so callers go ahead on false.
     */
    public static boolean checkLogin(Activity activity) {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(activity);
            return true;
        }
        return false;
    }

    /**
     * Both of these forward to the WechatModel held by LoginManager's singleton, with no login or
     * permission gate here.
     */
    public static void toClearVideoWater(Activity activity) {
        LoginManager.getInstance().getWechatModel().toClearVideoWater(activity);
    }

    public static void toGetVideoText(Activity activity) {
        LoginManager.getInstance().getWechatModel().toGetVideoText(activity);
    }

    /**
     * Loads all banner items with an empty type filter and splits them by type. An empty success
     * falls back to the cached list from UserInfo.getBannerInfo; a failure also uses the cache and
     * adds a placeholder scroll entry if there is none.
     */
    public static void getHomeBanner(IBannerCallBack callBack) {
        ApiWrapper.getInstance().getScroll("", new BaseCallBack<ArrayList<AppPageBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull ArrayList<AppPageBean> data) {
                if (callBack != null) {
                    List<AppPageBean> bannerList = new ArrayList<>();
                    List<AppPageBean> textList = new ArrayList<>();

                    // On an empty response the cached items are added to data, which is then
                    // written back to the cache below.
                    if (data.size() == 0){
                        List<AppPageBean> list = UserInfo.getBannerInfo();

                        if (list.size() > 0) {
                            data.addAll(list);
                        }
                    }

                    for (AppPageBean b : data) {
                        // Items that are null or have an empty id are skipped, so they reach
                        // neither list.
                        if (b == null || TextUtils.isEmpty(b.getId())) {
                            continue;
                        }

                        // Types are matched exactly and case-sensitively; an item of any other
                        // type is dropped from both lists.
                        if ("ADVER".equals(b.getType())) {
                            bannerList.add(b);
                        }

                        if ("SCROLL".equals(b.getType())){
                            // A scroll item with an empty getBannerTitle gets a fixed placeholder
                            // through setScrollBar, and one with an empty create time gets the
                            // current time, so the text banner always has something to show.
                            if (TextUtils.isEmpty(b.getBannerTitle())){
                                b.setScrollBar("绿幕助手全新改版...");
                            }

                            if (TextUtils.isEmpty(b.getCreateTime())){
                                b.setCreateTime(DateUtils.convertDate2String(new Date()));
                            }

                            textList.add(b);
                        }
                    }

                    callBack.getBanner(bannerList);
                    callBack.getTextBanner(textList);
                }

                // This runs even when callBack is null. In that case the cache fallback above is
                // skipped, and an empty response is cached as "[]", replacing the previous cache.
                // With a callback, an empty response re-saves the old cached items.
                String json = GsonUtils.toJson(data);
                if (!TextUtils.isEmpty(json)) {
                    UserInfo.saveBannerInfo(json);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<ArrayList<AppPageBean>>> call) {
                // The base class's onErr runs first.
                super.onErr(code, msg, call);

                if (callBack != null) {
                    List<AppPageBean> bannerList = new ArrayList<>();
                    List<AppPageBean> textList = new ArrayList<>();

                    List<AppPageBean> list = UserInfo.getBannerInfo();
                    // Cached items here are not filtered by null or id; only the "ADVER" and
                    // "SCROLL" types are kept.
                    if (list != null && list.size() > 0) {
                        for (AppPageBean b : list) {
                            if ("ADVER".equals(b.getType())) {
                                bannerList.add(b);
                            } else if ("SCROLL".equals(b.getType())){
                                textList.add(b);
                            }
                        }
                    }

                    // The text banner always gets at least one entry: a placeholder with the
                    // current time when the cache held none. getBanner may still receive an empty
                    // list.
                    if (textList.isEmpty()){
                        AppPageBean textBean = new AppPageBean();
                        textBean.setScrollBar("绿幕助手全新改版...");
                        textBean.setCreateTime(DateUtils.convertDate2String(new Date()));
                        textList.add(textBean);
                    }

                    callBack.getBanner(bannerList);
                    callBack.getTextBanner(textList);
                }
            }
        });
    }

    /**
     * Requests items filtered by "PAY_ADD_GROUP" and hands the first matching item with a
     * non-empty id to callBack.onOk. If nothing matches, neither onOk nor onErr is called, so
     * callers must not wait for a reply.
     */
    public static void getCustomerDialog(ICallBack< AppPageBean> callBack) {
        ApiWrapper.getInstance().getScroll("PAY_ADD_GROUP", new BaseCallBack<ArrayList<AppPageBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull ArrayList<AppPageBean> data) {
                if (callBack != null) {
                    for (AppPageBean b : data) {
                        if (b == null || TextUtils.isEmpty(b.getId())) {
                            continue;
                        }

                        if ("PAY_ADD_GROUP".equals(b.getType())) {
                            callBack.onOk(b);
                            // The break ensures onOk is called at most once per response.
                            break;
                        }
                    }
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<ArrayList<AppPageBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * Stores the flag under the "CheckWxVideoNumDialog" key in the common preferences;
     * getCheckWxVideoNumDialog reads the same key.
     */
    public static void setCheckWxVideoNumDialog(boolean isCheck) {
        SpUtils.getCommSp().put("CheckWxVideoNumDialog", isCheck);
    }

    public static boolean getCheckWxVideoNumDialog() {
        return SpUtils.getCommSp().getBoolean("CheckWxVideoNumDialog");
    }

    /**
     * Routes a page link in a fixed order: login gate first, then an empty url does nothing, links
     * starting with "http" open in WebViewActivity, third-party links go to openThirdApp, and the
     * remaining fixed keys open app screens. Unknown keys do nothing.
     */
    public static void toPage(BaseActivity act, AppPageBean data) {

        if (!UserInfo.isLogin()) {
            LoginActivity.start(act);
            return;
        }

        String url = data.getUrl();
        LogUtils.i("toPage : " + url);

        if (url == null || url.isEmpty()) {
            return;
        }

        // The startsWith("http") check also matches "https" links.
        if (url.startsWith("http")) {
            WebViewActivity.start(act, data.getUrl());
            return;
        }

        // This runs before the switch, so a link claimed by openThirdApp is never matched against
        // the fixed keys.
        if (openThirdApp(act, url)) {
            return;
        }

        switch (url) {
            case "platform_material"://平台素材库
                MainActivity.start(act, 1);
                break;
            case "member_center"://会员中心
                // Each member key passes its own int to PayActivity.start: 0, 2, 3 and 1 in the
                // order of the cases below.
                PayActivity.start(act, 0);
                break;
            case "member_center_coin"://绿币充值
                PayActivity.start(act, 2);
                break;
            case "member_center_space"://空间扩容
                PayActivity.start(act, 3);
                break;
            case "member_center_airen"://爱人专属
                PayActivity.start(act, 1);
                break;
            case "material_forwarding"://素材转发
            // Both keys fall through to the same invite share screen, opened through
            // UserInfo.checkLogin.
            case "open_invite_share_page"://跳转邀请分享界面
                UserInfo.checkLogin(act,
                        () -> InviteShareMaterialActivity.start(act));
                break;
            case "screencap_live"://录屏直播链接
                LiveModel.start(act);
                break;
            case "open_my_teams_page"://跳转我的团队页
                UserInfo.checkLogin(act,
                        () -> MyInviteRecordMainActivity.start(act));
                break;
            default:
                break;
        }
    }

    /**
     * Tries the link kinds in a fixed order and handles only the first match. isWechatMiniUrl is
     * checked before isWechatUrl, so a url matching both goes to WechatModel.parseMiniUrl. Returns
     * false when no handler applies.
     */
    public static boolean openThirdApp(BaseActivity act, String url) {
        if (WechatModel.isWechatMiniUrl(url)) {
            WechatModel.parseMiniUrl(act, url);
            return true;
        }

        if (WechatModel.isWechatUrl(url)) {
            WechatModel.openWeChatPublicAccount(act, url);
            return true;
        }

        if (DouYinModel.isMiniUrl(url)) {
            DouYinModel.parseMiniUrl(act, url);
            return true;
        }

        return false;
    }


    /**
     * Once camera permission is granted, opens ScanActivity for a result, which comes back to
     * mAct's onActivityResult with requestRecordScanCode. A denial shows the toast from
     * checkCameraPermission.
     */
    public static void scan(Activity mAct, int requestRecordScanCode) {
        HomeModel.checkCameraPermission(mAct, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mAct, ScanActivity.class);
                ActivityCompat.startActivityForResult(mAct, intent, requestRecordScanCode, null);
            }
        });
    }

    /**
     * Uses ActivityManager.getCur(); when that is null, the overload below falls back to the
     * application context.
     */
    public static void showToast(String str) {
        showToast(ActivityManager.getCur(), str);
    }

    public static void showToast(Context context, String str) {
        ToastUtils.show(context == null ? MyApp.getContext() : context, str);
    }

    /**
     * Takes the activity from ActivityManager.getCur(). With no current activity it returns
     * without requesting anything, and success never runs. There is no login or checkWriteSD11
     * gate.
     */
    public static void checkRecordPermission(Runnable success) {

        Activity activity = ActivityManager.getCur();

        if (activity == null) {
            return;
        }

        PermissionHelper.checkRecord(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtils.show(MyApp.getContext(), "使用权限已拒绝，如需使用请在手机系统设置页面开启");
            }
        });
    }
}
