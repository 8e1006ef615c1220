/*
 * Static helpers that the home screen uses to put actions behind login and runtime permissions, to
 * fetch and cache banner, scroll-notice and material data, to crop a picked image and split it
 * into album tiles, and to send a tapped page entry to its screen. Each permission helper requests
 * a permission set and, once it is granted, checks login before it runs the caller's Runnable, so
 * the action only runs for a logged-in user. The two loaders pass fresh server data to their
 * callback and store it, and they fall back to the stored copy when the request fails or comes
 * back empty. openAppPage reuses the permission helpers for some routes and the login gate for
 * others.
 */
package com.elbetra.assistants.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.landetro.bs_ucrop.BSUCrop;
import com.landetro.bs_ucrop.BSUCropResultListener;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.activity.ElbeTraActivity;
import com.elbetra.assistants.activity.InviteAwardActivity;
import com.elbetra.assistants.activity.LoginActivity;
import com.elbetra.assistants.activity.MaterialCenterActivity;
import com.elbetra.assistants.ui.mine.invite.MyInviteRecordMainActivity;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.AppPageBean;
import com.elbetra.assistants.bean.LimitPageBean;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.imagepicker.ImagePickerHelper;
import com.elbetra.assistants.media.FileAlbumUtils;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.ApiWrapperBg;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.dialog.HomeHelpDialog;
import com.elbetra.assistants.ui.mine.InviteShareMaterialActivity;
import com.elbetra.assistants.ui.mine.MemberCenterActivity;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.util.DateUtils;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PermissionHelper;
import com.elbetra.assistants.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.bridatix.editvideo.EditVideoMainActivity;
import com.ypx.imageselect.bean.ImageItem;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permission.PermissionCallback;

public class HomeActions {
    /**
     * Runs onLoggedIn at once when a user is logged in. Otherwise it opens the login screen with 0
     * and drops the action, so the action does not run after login completes. A null action does
     * nothing when logged in.
     */
    public static void checkLoginThen(BaseActivity activity, Runnable onLoggedIn) {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(activity, 0);
        } else if (onLoggedIn != null) {
            onLoggedIn.run();
        }
    }

    /**
     * Requests the camera and storage set through PermissionHelper's retrying request. On grant it
     * checks login before running onAllowed, so a logged-out user still sees the permission prompt
     * first and is then sent to login. On denial it shows a fixed toast and onAllowed is not run.
     */
    public static void runWithStoragePermission(BaseActivity activity, Runnable onAllowed) {
        PermissionHelper.requestCameraAndStorageRetry(activity, new PermissionCallback() {
            @Override
            public void onGranted(String[] allPass) {
                if (!UserInfo.isLogin()) {
                    LoginActivity.start(activity, 0);
                    return;
                }
                if (onAllowed != null) {
                    onAllowed.run();
                }
            }

            @Override
            public void onDenied(String[] noPermission) {
                ToastUtils.showToast(MyApp.getAppContext(), "使用权限已拒绝，如需使用请在手机系统设置页面开启");
            }
        });
    }

    /**
     * Follows the same grant-then-login flow as runWithStoragePermission, but the request covers
     * camera, audio and storage. HomeFragment's two shooting tiles use this set.
     */
    public static void runWithCameraPermission(BaseActivity activity, Runnable onAllowed) {
        PermissionHelper.requestCameraAudioStorage(activity, new PermissionCallback() {
            @Override
            public void onGranted(String[] allPass) {
                if (!UserInfo.isLogin()) {
                    LoginActivity.start(activity, 0);
                    return;
                }
                if (onAllowed != null) {
                    onAllowed.run();
                }
            }

            @Override
            public void onDenied(String[] noPermission) {
                ToastUtils.showToast(MyApp.getAppContext(), "使用权限已拒绝，如需使用请在手机系统设置页面开启");
            }
        });
    }

    /**
     * Requests storage alone through requestStorage, then applies the same login check before
     * onAllowed. Video editing and the video_edit route use it.
     */
    public static void runWithRecordPermission(BaseActivity activity, Runnable onAllowed) {
        PermissionHelper.requestStorage(activity, new PermissionCallback() {
            @Override
            public void onGranted(String[] allPass) {
                if (!UserInfo.isLogin()) {
                    LoginActivity.start(activity, 0);
                    return;
                }
                if (onAllowed != null) {
                    onAllowed.run();
                }
            }

            @Override
            public void onDenied(String[] noPermission) {
                ToastUtils.showToast(MyApp.getAppContext(), "使用权限已拒绝，如需使用请在手机系统设置页面开启");
            }
        });
    }

    /**
     * Receives the two lists split out of one scroll/banner response. loadBannerAndScroll calls
     * onBannerData before onScrollData in both its success and error paths, and only when a
     * callback was given.
     */
    public interface HomeDataCallback {
        void onScrollData(List<AppPageBean> scrollBeans);

        void onBannerData(List<AppPageBean> bannerBeans);
    }

    /**
     * Fetches the home page entries for this device and splits them by type into banner (ADVER)
     * and scroll notice (SCROLL) lists. The last list is kept in UserInfo's banner cache, and both
     * lists are rebuilt from that cache when the response is empty or the request fails.
     */
    public static void loadBannerAndScroll(HomeDataCallback callback) {
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.context);
        ApiWrapper.getInstance().getScroll(deviceId, new BaseCallBack<ArrayList<com.elbetra.assistants.model.bean.AppPageBean>>() {
            @Override
            protected void onOk(int code, String msg, ArrayList<com.elbetra.assistants.model.bean.AppPageBean> result) {
                // The server bean is copied field by field into the cached bean type by Gson.
                List<AppPageBean> list = result == null ? new ArrayList<>() : GsonUtils.fromJson(GsonUtils.toJson(result), new TypeToken<List<AppPageBean>>() {
                }.getType());
                if (callback != null) {
                    List<AppPageBean> bannerData = new ArrayList<>();
                    List<AppPageBean> scrollData = new ArrayList<>();
                    // An empty response falls back to the cached entries. These are then filtered
                    // and saved again below, exactly like fresh data.
                    if (list.size() == 0) {
                        List<AppPageBean> cachedBanner = UserInfo.getBannerInfo();
                        if (cachedBanner != null && cachedBanner.size() > 0) {
                            list.addAll(cachedBanner);
                        }
                    }
                    for (AppPageBean item : list) {
                        // Entries with no id are skipped in this path. The error path below does
                        // not apply this filter.
                        if (item == null || TextUtils.isEmpty(item.getId())) {
                            continue;
                        }
                        // Type matching is exact and case-sensitive. Entries of any other type go
                        // into neither list but are still written to the cache.
                        if ("ADVER".equals(item.getType())) {
                            bannerData.add(item);
                        }
                        if ("SCROLL".equals(item.getType())) {
                            // Blank text and time get defaults here, and the item itself is
                            // changed, so the defaults are what gets cached. For example, a SCROLL
                            // entry with no createTime is shown and saved with today's date as
                            // formatted by DateUtils.formatChineseDate.
                            if (TextUtils.isEmpty(item.getScrollBar())) {
                                item.setScrollBar("绿幕助手全新改版...");
                            }
                            if (TextUtils.isEmpty(item.getCreateTime())) {
                                item.setCreateTime(DateUtils.formatChineseDate(new Date()));
                            }
                            scrollData.add(item);
                        }
                    }
                    callback.onBannerData(bannerData);
                    callback.onScrollData(scrollData);
                }
                // Saves the whole list, including skipped and unknown-type entries, even when
                // callback is null, so a later empty or failed response can reuse it.
                String json = GsonUtils.toJson(list);
                if (!TextUtils.isEmpty(json)) {
                    UserInfo.saveBannerInfo(json);
                }
            }

            @Override
            protected void onErr(int code, String msg) {
                super.onErr(code, msg);
                if (callback != null) {
                    List<AppPageBean> bannerData = new ArrayList<>();
                    List<AppPageBean> scrollData = new ArrayList<>();
                    // Rebuilds from the cache without the id check or the text defaults. Entries
                    // saved by the success path already carry any defaults filled in there.
                    List<AppPageBean> cachedBanner = UserInfo.getBannerInfo();
                    if (cachedBanner != null && cachedBanner.size() > 0) {
                        for (AppPageBean item : cachedBanner) {
                            if ("ADVER".equals(item.getType())) {
                                bannerData.add(item);
                            } else if ("SCROLL".equals(item.getType())) {
                                scrollData.add(item);
                            }
                        }
                    }
                    // Adds one placeholder notice with default text and today's date when neither
                    // the server nor the cache has a scroll entry. onScrollData therefore never
                    // receives an empty list on this path.
                    if (scrollData.isEmpty()) {
                        AppPageBean defaultScroll = new AppPageBean();
                        defaultScroll.setScrollBar("绿幕助手全新改版...");
                        defaultScroll.setCreateTime(DateUtils.formatChineseDate(new Date()));
                        scrollData.add(defaultScroll);
                    }
                    callback.onBannerData(bannerData);
                    callback.onScrollData(scrollData);
                }
            }
        });
    }

    /**
     * Requests page 1 with 10 items in the GREENVIEW category. The list goes to the listener and
     * is then stored as JSON under home_material_data in FaceParamsPrefs. When the page list is
     * null, or the request fails, the stored JSON is parsed and passed instead, so the listener
     * must cope with a missing or short list.
     */
    public static void loadHomeMaterials(MaterialUtils.MaterialListener callback) {
        ApiWrapperBg.ElbeTraBgRequest request = new ApiWrapperBg.ElbeTraBgRequest(1, 10, "GREENVIEW");
        ApiWrapperBg.getInstance().getMaterial(request, new BaseCallBack<LimitPageBean<MaterialBean>>() {
            @Override
            protected void onOk(int code, String msg, LimitPageBean<MaterialBean> result) {
                if (callback != null) {
                    if (result.list != null) {
                        callback.onLoaded(result.list);
                        // The cache is written after the listener returns, so a listener that
                        // throws leaves the earlier cached copy in place.
                        FaceParamsPrefs.saveString("home_material_data", GsonUtils.toJson(result.list));
                        return;
                    }
                    String cached = FaceParamsPrefs.getString("home_material_data", "");
                    List<MaterialBean> cachedList = GsonUtils.fromJson(cached, new TypeToken<List<MaterialBean>>() {
                    }.getType());
                    callback.onLoaded(cachedList);
                }
            }

            @Override
            protected void onErr(int code, String msg) {
                super.onErr(code, msg);
                if (callback != null) {
                    String cached = FaceParamsPrefs.getString("home_material_data", "");
                    List<MaterialBean> cachedList = GsonUtils.fromJson(cached, new TypeToken<List<MaterialBean>>() {
                    }.getType());
                    callback.onLoaded(cachedList);
                }
            }
        });
    }

    public static void showHomeDialog(Activity activity) {
        HomeHelpDialog dialog = new HomeHelpDialog(activity);
        dialog.show();
    }

    /**
     * Lets the user pick one image and opens the crop screen with a grid overlay of 4 and the
     * default aspect-ratio option set to 1. On result it decodes the cropped file, splits it into
     * a cols-by-rows grid of tiles, saves the tiles to the album and deletes the intermediate crop
     * file. An empty pick returns before anything is created.
     */
    public static void cropImageSquare(BaseActivity activity) {
        ImagePickerHelper.pickSingleImage(activity, items -> {
            if (items == null || items.size() <= 0) return;
            ImageItem selected = items.get(0);
            // The nanoTime-based name gives each crop output its own png path under image/, so
            // repeated crops do not write to the same file.
            long timestamp = System.nanoTime();
            String fileName = timestamp + ".png";
            String outputPath = FileAlbumUtils.getPicFilePath("image/", fileName);
            Uri sourceUri = Uri.fromFile(new File(selected.getPath()));
            Uri destUri = Uri.fromFile(new File(outputPath));
            BSUCrop.Options options = new BSUCrop.Options();
            options.setShowCropGrid(true);
            options.setCropGridCount(4);
            options.setAspectRatioOptionsDefault(1);
            BSUCrop.of(sourceUri, destUri)
                    .withOptions(options)
                    .setResultListener(new BSUCropResultListener() {
                        @Override
                        public void onResult(Activity resultActivity, Intent result) {
                            // Width, height and grid count come back as intent extras, with 1 as
                            // the fallback. Width and height are only logged.
                            int imageWidth = result.getIntExtra("com.landetro.bs_ucrop.ImageWidth", 1);
                            int imageHeight = result.getIntExtra("com.landetro.bs_ucrop.ImageHeight", 1);
                            int gridCount = result.getIntExtra("com.landetro.bs_ucrop.GridCount", 1);
                            // Maps grid count to a tile layout, starting from 1 column by 2 rows.
                            // Count 1 gives 1x3, 2 gives 2x2, 3 gives 2x3, 4 gives 3x3 and 5 gives
                            // 4x3. Any other value, including the fallback of 1 from a missing
                            // extra, follows the same table, so a missing extra gives 1x3. For
                            // example, gridCount 3 sets cols to 2 and rows to 3, a split of 2
                            // columns by 3 rows.
                            int cols = 1, rows = 2;
                            switch (gridCount) {
                                case 1:
                                    rows = 3;
                                    break;
                                case 2:
                                    cols = 2;
                                    break;
                                case 3:
                                    cols = 2;
                                    rows = 3;
                                    break;
                                case 4:
                                    cols = 3;
                                    rows = 3;
                                    break;
                                case 5:
                                    cols = 4;
                                    rows = 3;
                                    break;
                                default:
                                    break;
                            }
                            LogUtil.logInfo("BS__width" + imageWidth);
                            LogUtil.logInfo("BS__height" + imageHeight);
                            LogUtil.logInfo("BS__gridCount" + gridCount);
                            Uri resultUri = BSUCrop.getOutput(result);
                            // try-with-resources closes the stream. Any failure while decoding,
                            // splitting or saving is only printed, so no success toast appears and
                            // deletePath is not reached.
                            try (InputStream in = activity.getContentResolver().openInputStream(resultUri)) {
                                Bitmap croppedBitmap = BitmapFactory.decodeStream(in);
                                FileAlbumUtils.saveBitmapsToAlbum(FileAlbumUtils.splitBitmap(croppedBitmap, cols, rows));
                                // Removes the intermediate crop file only after the tiles are
                                // saved, because the tiles are built from its decoded bitmap.
                                FileAlbumUtils.deletePath(outputPath);
                                ToastUtils.showToast(activity, "保存成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .start(activity);
        });
    }

    /**
     * Runs the same pick, crop, split and save flow as cropImageSquare, but with the default
     * aspect-ratio option set to 0. The user can therefore start from a different crop ratio than
     * the square variant's option 1.
     */
    public static void cropImageFree(BaseActivity activity) {
        ImagePickerHelper.pickSingleImage(activity, items -> {
            if (items == null || items.size() <= 0) return;
            ImageItem selected = items.get(0);
            long timestamp = System.nanoTime();
            String fileName = timestamp + ".png";
            String outputPath = FileAlbumUtils.getPicFilePath("image/", fileName);
            Uri sourceUri = Uri.fromFile(new File(selected.getPath()));
            Uri destUri = Uri.fromFile(new File(outputPath));
            BSUCrop.Options options = new BSUCrop.Options();
            options.setShowCropGrid(true);
            options.setCropGridCount(4);
            options.setAspectRatioOptionsDefault(0);
            BSUCrop.of(sourceUri, destUri)
                    .withOptions(options)
                    .setResultListener(new BSUCropResultListener() {
                        @Override
                        public void onResult(Activity resultActivity, Intent result) {
                            result.getIntExtra("com.landetro.bs_ucrop.ImageWidth", 1);
                            result.getIntExtra("com.landetro.bs_ucrop.ImageHeight", 1);
                            int gridCount = result.getIntExtra("com.landetro.bs_ucrop.GridCount", 1);
                            // Holds its own copy of the grid-count table used in cropImageSquare.
                            // Changing one table leaves the other as it is, so the two crop
                            // entries can drift apart.
                            int cols = 1, rows = 2;
                            switch (gridCount) {
                                case 1:
                                    rows = 3;
                                    break;
                                case 2:
                                    cols = 2;
                                    break;
                                case 3:
                                    cols = 2;
                                    rows = 3;
                                    break;
                                case 4:
                                    cols = 3;
                                    rows = 3;
                                    break;
                                case 5:
                                    cols = 4;
                                    rows = 3;
                                    break;
                                default:
                                    break;
                            }
                            Uri resultUri = BSUCrop.getOutput(result);
                            try (InputStream in = activity.getContentResolver().openInputStream(resultUri)) {
                                Bitmap croppedBitmap = BitmapFactory.decodeStream(in);
                                FileAlbumUtils.saveBitmapsToAlbum(FileAlbumUtils.splitBitmap(croppedBitmap, cols, rows));
                                FileAlbumUtils.deletePath(outputPath);
                                ToastUtils.showToast(activity, "保存成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .start(activity);
        });
    }

    /**
     * A pass-through to MaterialUtils.openMaterial, so HomeFragment's preview slots can open a
     * material through this class.
     */
    public static void openMaterial(BaseActivity activity, MaterialBean material) {
        MaterialUtils.openMaterial(activity, material);
    }

    /**
     * Routes a tapped entry by its url. Links starting with http open in the web view with the
     * entry's title, known keywords open a screen, and anything else opens the help page in the
     * web view.
     */
    public static void openAppPage(BaseActivity activity, AppPageBean pageBean) {
        String url = pageBean.getUrl();
        
        if (url != null && url.startsWith("http")) {
            WebViewActivity.start(activity, pageBean.getTitle(),
                    pageBean.getUrl());
            return;
        }

        Runnable action;
        // A null url is mapped to an empty string, because a Java switch on a null String throws.
        // The empty string then lands in the default branch.
        switch (url == null ? "" : url) {
            // Cases that return open their screen directly or through a permission helper, which
            // checks login after the grant. Cases that break only set action and reach the login
            // gate at the end.
            case "platform_material":
                MaterialCenterActivity.start(activity);
                return;
            case "material_forwarding":
            case "open_invite_share_page":
                action = () -> InviteShareMaterialActivity.start(activity);
                break;
            case "screencap_live":
                runWithStoragePermission(activity, () -> ElbeTraActivity.launch(activity));
                return;
            case "video_edit":
                runWithRecordPermission(activity, () -> EditVideoMainActivity.launchActivity(activity));
                return;
            case "video_water_mark_dislodge":
                HomeModel.toClearVideoWater(activity);
                return;
            case "invitation_award":
                action = () -> activity.startTargetActivity(InviteAwardActivity.class, true, true);
                break;
            case "open_my_teams_page":
                action = () -> MyInviteRecordMainActivity.start(activity);
                break;
            case "member_center":
                action = () -> MemberCenterActivity.start(activity);
                break;
            default:
                WebViewActivity.start(activity, pageBean.getTitle(),
                        "https://h5.app-help.example/app/#/help/index");
                return;
        }
        
        // Only the break cases reach this line, so their screens require login. action is always
        // assigned here because every other branch returns.
        UserInfo.checkLogin(activity, action);
    }
}
