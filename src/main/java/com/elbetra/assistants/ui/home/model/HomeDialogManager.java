/*
 * Decides which single popup the home screen shows. Dialog models are registered in order, and
 * show walks them until one reports that it took the turn. initHomeDialog registers the app-update
 * check before the ad popup, so an available update takes priority. The update check reads cached
 * config synchronously, while the ad model starts a network request and shows its dialog later
 * from the callback.
 */
package com.elbetra.assistants.ui.home.model;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.AppConfigModel;
import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.model.bean.AppVersionBean;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.dialog.VersionUpdateDialog;
import com.elbetra.assistants.ui.dialog.homehelp.HomeLmHelpDialog;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.mine.info.MyUserInfoActivity;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.PackageUtils;
import com.elbetra.assistants.utils.sp.SpFunctionUtils;
import com.elbetra.assistants.utils.sp.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * @Description: manage all the home dialog
 */
public class HomeDialogManager {

    //Interface
    public interface IHomeDialog {
        /**
         * Returns true when this model has taken the home screen's turn, which stops
         * HomeDialogManager.show from asking later models.
         */
        boolean show(BaseActivity mAct);
    }

    //list
    private final List<IHomeDialog> mList = new ArrayList<>();

    //add into the list
    public HomeDialogManager add(IHomeDialog build) {
        // The order of add calls is the priority order. A model added twice is kept as two
        // entries.
        mList.add(build);
        return this;
    }

    //initialization
    public HomeDialogManager initHomeDialog() {
        // Because the ad model always returns true, show never reaches any model added after these
        // two.
        add(new AppUpdateDialogModel())
                .add(new AdDialogModel());
        return this;
    }

    /**
     * Shows the first dialog in the list that accepts to show
     */
    public void show(BaseActivity mAct) {
        // A null activity shows nothing and leaves every model unasked.
        if (mAct == null) {
            return;
        }

        for (IHomeDialog dialog : mList) {
            // The first true ends the loop and a false lets the next model try. An empty list
            // shows nothing.
            if (dialog.show(mAct)) {
                LogUtils.i("HomeDialogManager show dialog : " + dialog);
                break;
            }
        }
    }

    /**
     * Dialog1：Ad dialog
     */
    public class AdDialogModel implements IHomeDialog {

        @Override
        public boolean show(BaseActivity mAct) {
            // Returns true as soon as the request starts, before it is known whether any ad will
            // appear. The class is non-static because it calls the outer instance's
            // requestAdDialog.
            requestAdDialog(mAct);
            return true;
        }
    }

    /**
     * request ad dialog detail
     */
    public void requestAdDialog(Activity activity) {
        // Fetches the SEC_ADVER list asynchronously and uses only its first entry. That entry is
        // saved through SpFunctionUtils, and the popup is shown unless the stored
        // key_home_ad_dialog value equals today's date.
        ApiWrapper.getInstance()
                .getScroll("SEC_ADVER", new BaseCallBack<ArrayList<AppPageBean>>() {
                    @Override
                    protected void onOk(int code, @NonNull String msg, @NonNull ArrayList<AppPageBean> data) {
                        LogUtils.i("requestAdDialog onOk: " + msg + " ， " + data.size());
                        // An empty list saves nothing and shows nothing.
                        if (data.size() > 0) {
                            AppPageBean appPageBean = data.get(0);
                            SpFunctionUtils.saveAdv(appPageBean);
                            String date = SpUtils.getCommSp().getString("key_home_ad_dialog");
                            String curYMD = DateUtils.getCurYMD();
                            // Calling equals on curYMD means a null stored date compares unequal
                            // without throwing, so the popup shows.
                            if (!curYMD.equals(date)) {
                                HomeLmHelpDialog homeLmHelpDialog = new HomeLmHelpDialog(activity);
                                homeLmHelpDialog.show();
                            }
                        }
                    }

                    @Override
                    protected void onErr(int code, String msg, Call<ConmdBean<ArrayList<AppPageBean>>> call) {
                        // Keeps the base callback's onErr behavior and only logs here. No popup
                        // appears on failure.
                        super.onErr(code, msg, call);
                        LogUtils.i("requestAdDialog onErr: " + msg);
                    }
                });
    }

    /**
     * App Update Dialog
     */
    public static class AppUpdateDialogModel implements IHomeDialog {
        @Override
        public boolean show(BaseActivity mAct) {
            // A missing config or version section returns false, so the next model gets its turn.
            AppVersionBean appVersionBean = AppConfigModel.getConfig();
            if (appVersionBean != null) {
                AppVersionBean.BaseVersion version = appVersionBean.getVersion();
                if (version != null) {
                    int versionCode = PackageUtils.getVersionCode(mAct);
                    int codeNet = version.getVersionCode();
                    String verName = version.getVersionName();
                    String desc = version.getVersionInstructions();
                    String uploadUrl = version.getDownloadUrl();
                    int isForce = version.getIsForce();
                    // Only a strictly newer remote code shows the dialog. For example, installed
                    // 12 against remote 13 shows it, while 13 against 13 returns false.
                    if (versionCode < codeNet) {
                        VersionUpdateDialog.showAppVersion(mAct, isForce, verName, desc, uploadUrl);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Dialog2：Modify Profile Dialog
     * Shown when a logged-in user's profile is incomplete
     */
    public static class EditUserInfoDialogModel implements IHomeDialog {
        @Override
        public boolean show(BaseActivity mAct) {
            // Thanks to short-circuit &&, getUserInfo is read only after isLogin passes. A
            // logged-out user returns false.
            if (UserInfo.isLogin() && !UserInfo.getUserInfo().perfect) {
                // Show：Modify Profile Dialog
                showWechatInfoDialog(mAct);
                return true;
            }

            return false;
        }
    }

    /**
     * Show：Modify Profile Dialog
     */
    private static void showWechatInfoDialog( Activity activity) {
        // Builds a two-button CommDialog with centered text. Only the confirm listener is set, and
        // it opens MyUserInfoActivity from the same activity.
        new CommDialog(activity,
                "温馨提示",
                "为了更好的为您提供服务，请到“我的”模块完善个人资料",
                "去完善",
                "再等等")
                .setDescCenter()
                .setDialogOkListener(o -> {
                    MyUserInfoActivity.start(activity);
                })
                .show();
    }
}
