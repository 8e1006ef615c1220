/*
 * Base activity that inflates the layout passed to its constructor, builds toast, loading and
 * media helpers, then runs the getIntentData and initView hooks in that order. It owns a Handler
 * whose messages go to initHandler and a background worker Handler fed by queueEvent. Dialogs and
 * popup windows registered with it are dismissed in onDestroy, which also detaches the presenter
 * and releases the helpers. When the window attaches, it sets up the status bar through
 * NotchAdapter unless a subclass opts out.
 */
package com.bridatix.common.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.bridatix.common.R;
import com.bridatix.common.mvp.BasePresenter;
import com.bridatix.common.mvp.BaseView;
import com.bridatix.common.util.LoadingUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.NotchAdapter;
import com.bridatix.common.util.ToastUtil;

import permission.check.core.PermissionCallback;
import permission.check.core.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class  BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Points at this instance from onCreate until onDestroy, and is null outside that span.
     */
    protected BaseActivity activity = null;
    private boolean saveExistingActivity = true;
    public LoadingUtil loadingUtil;
    public ToastUtil toastUtil;
    protected Message message;

    protected LocalMediaLoader localMediaLoader;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    private final Thread mUiThread = mUIHandler.getLooper().getThread();
    /**
     * The worker handler and its thread id are set once in onCreate; queueEvent compares that id
     * with the caller's thread to decide whether to run a task inline.
     */
    private Handler mWorkerHandler;
    private long mWorkerThreadID = -1;

    /**
     * Created on the first add; BaseDialog.show adds itself here and BaseDialog.dismiss removes
     * itself.
     */
    private List<Dialog> dialogList;  //需要关闭的dialog集合
    private List<PopupWindow> popupWindows;  //需要关闭的popupWindow

    protected int mLayoutResID = -1;

    protected boolean mNeedFinishApp = false;

    public BaseActivity(int resId) {
        this.mLayoutResID = resId;
    }

    public BaseActivity(int resId, boolean saveExistingActivity) {
        this.mLayoutResID = resId;
        this.saveExistingActivity = saveExistingActivity;
    }

    /**
     * 处理沉浸式
     */
    private void initImmersive() {
        // Opting out does nothing, and custom leaves the work to the subclass. Otherwise a notched
        // screen gets a colored bar from getStatesBarColor, and any other screen gets the
        // immersive status bar.
        if (!setEnableImmersive()) {
            return;
        }
        if (customImmersive()) {
            return;
        }
        if (NotchAdapter.isHasNotch()) {
            NotchAdapter.notchNoImmersive(getWindow(), getResources().getColor(getStatesBarColor()));
        } else {
            NotchAdapter.immersiveShowStatusBar(getWindow());
        }
    }

    /**
     * 添加需要跟随 Activity销毁而销毁的Dialog
     *
     * @param dialog dialog
     */
    public void addDialog(Dialog dialog) {
        try {
            // A dialog offered while the activity is finishing is not tracked, so onDestroy will
            // not dismiss it.
            if (!isFinishing()) {
                if (dialogList == null) {
                    dialogList = new ArrayList<Dialog>();
                }
                dialogList.add(dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加需要跟随 Activity 销毁 而销毁的 PopupWindow
     *
     * @param popupWindow popupWindow
     */
    public void addPopupWindow(PopupWindow popupWindow) {
        // Has no finishing check; the same window added twice is stored twice.
        if (popupWindows == null) {
            popupWindows = new ArrayList<>();
        }
        popupWindows.add(popupWindow);
    }

    /**
     * customImmersive true:自定义  false：默认使用父类的
     */
    protected boolean customImmersive() {
        return false;
    }

    public void getIntentData() {

    }

    public LocalMediaLoader getLocalMediaLoader() {
        return localMediaLoader;
    }

    /**
     * Built by the no-argument Handler constructor during construction, so it uses that thread's
     * looper. Exceptions from initHandler are printed instead of escaping handleMessage.
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                initHandler(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Not assigned here; a subclass sets it, and onDestroy calls detachView on it when it is set.
     */
    protected T presenter;
    public T getPresenter(){
        return presenter;
    }
    //获取状态栏颜色
    protected int getStatesBarColor(){
        return R.color.black;
    }

    @Override
    public void hideLoading() {
        if (loadingUtil != null) {
            loadingUtil.dismiss();
        }
    }

    protected void initHandler(Message msg) {

    }

    public void initView() {
    }

    /**
     * Returns true and shows a short toast when no presenter is set, so callers can return early.
     */
    protected boolean isPresenterNull() {
        if (presenter == null) {
            onToast(" 当前无法进行操作  mPresenter = null ", false);
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // NotchAdapter is initialized first because initImmersive asks it whether the screen has a
        // notch.
        NotchAdapter.initAdapter(this);
        initImmersive();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so views can be found there, and the helpers are built
        // before both hooks so the hooks can use them.
        setContentView(mLayoutResID);
        activity = this;
        toastUtil = new ToastUtil(this.getApplicationContext());
        loadingUtil = new LoadingUtil(this);
        localMediaLoader = LocalMediaLoader.getInstance(getApplicationContext());
        getIntentData();
        initView();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The worker thread is created once, and its id is kept for the same-thread check in
        // queueEvent.
        if (mWorkerHandler == null) {
            mWorkerHandler = HandlerThreadHandler.createHandler("BaseActivity");
            mWorkerThreadID = mWorkerHandler.getLooper().getThread().getId();
        }

    }


    @Override
    protected void onDestroy() {
        // Teardown happens before super.onDestroy: pending UI messages are dropped, the worker
        // looper quits, tracked dialogs and popups are dismissed, the presenter is detached and
        // the helpers are released. After this, queueEvent and the toast methods do nothing
        // because their targets are null.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mWorkerHandler != null) {
            try {
                mWorkerHandler.getLooper().quit();
            } catch (final Exception e) {
            }
            mWorkerHandler = null;
        }
        try {
            if (dialogList != null && dialogList.size() != 0) {
                for (int i = dialogList.size() - 1; i >= 0; i--) {
                    dialogList.get(i).dismiss();
                    dialogList.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (popupWindows != null && popupWindows.size() != 0) {
                for (int i = popupWindows.size() - 1; i >= 0; i--) {
                    popupWindows.get(i).dismiss();
                    popupWindows.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (presenter != null) {
            presenter.detachView();
        }
        if (loadingUtil != null) {
            loadingUtil.cancel();
            loadingUtil = null;
        }

        if (toastUtil != null) {
            toastUtil.clean();
            toastUtil = null;
        }

        activity = null;
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {
        if (toastUtil != null) {
            toastUtil.toastLongShow(msg);
        }
    }

    @Override
    public void onToast(String msg, boolean isLong) {
        if (toastUtil != null) {
            if (isLong) {
                toastUtil.toastLongShow(msg);
            } else {
                toastUtil.toastShortShow(msg);
            }
        }
    }

    /**
     * 在工作线程执行任务，delayMillis > 0 时延迟执行
     */
    protected final synchronized void queueEvent(final Runnable task, final long delayMillis) {
        if ((task == null) || (mWorkerHandler == null)) return;
        try {
            mWorkerHandler.removeCallbacks(task);
            if (delayMillis > 0) {
                mWorkerHandler.postDelayed(task, delayMillis);
            } else if (mWorkerThreadID == Thread.currentThread().getId()) {
                task.run();
            } else {
                mWorkerHandler.post(task);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * remove dialog
     */
    public void removeDialog(Dialog dialog) {
        try {
            if (dialogList != null) {
                dialogList.remove(dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * remove popupWindow
     */
    public void removePopupWindow(PopupWindow popupWindow) {
        try {
            if (popupWindows != null) {
                popupWindows.remove(popupWindow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean setEnableImmersive() {
        return true;
    }

    @Override
    public void showLoading(String msg) {
        if (loadingUtil != null) {
            loadingUtil.setMessage(msg);
        }
    }

    private boolean isPermissionOk = false;

    /**
     * A denial clears isPermissionOk and shows a long warning toast; a grant sets it.
     */
    protected void testPermission() {
        PermissionHelper.getInstance().requestPermissions(this, new PermissionCallback() {
            @Override
            public void onDenied(String permission) {
                isPermissionOk = false;
                toastUtil.toastLongShow(getResources().getString(R.string.permission_warning));
            }

            @Override
            public void onGranted() {
                isPermissionOk = true;
            }
        });
    }

}
