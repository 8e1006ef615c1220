/*
 * A lighter base activity that inflates the constructor's layout, builds toast, loading and media
 * helpers, then calls the getIntentData and initView hooks. Each instance adds itself to a static
 * list in onCreate and removes itself in onDestroy, so the list holds instances between those two
 * calls. When the window attaches, the status bar is set up through NotchAdapter unless a subclass
 * opts out or handles it itself.
 */
package com.bridatix.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bridatix.common.R;
import com.bridatix.common.mvp.BasePresenter;
import com.bridatix.common.util.LoadingUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.NotchAdapter;
import com.bridatix.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class BaseActivity2<T extends BasePresenter> extends AppCompatActivity  {
    /**
     * Static, so it is shared by every instance; it is created on the first addActivity.
     */
    private static List<BaseActivity2> allActivities;
    /**
     * Set at construction, unlike BaseActivity, where it is set in onCreate.
     */
    protected BaseActivity2 activity = this;
    public LoadingUtil loadingUtil;
    public ToastUtil toastUtil;

    protected LocalMediaLoader localMediaLoader;


    protected int mLayoutResID = -1;

    protected boolean mNeedFinishApp= false;

    public BaseActivity2(int resId) {
        this.mLayoutResID = resId;
    }

    public BaseActivity2(int resId, boolean need) {
        this.mLayoutResID = resId;
        this.mNeedFinishApp = need;
    }

    /**
     * 处理沉浸式
     */
    private void initImmersive() {
        if (!setEnableImmersive()) {
            return;
        }
        if (customImmersive()) {
            return;
        }
        // A notched screen gets a colorPrimary status bar; any other screen gets the immersive
        // status bar.
        if (NotchAdapter.isHasNotch  ()) {
            NotchAdapter.notchNoImmersive(getWindow(), getResources().getColor(R.color.colorPrimary));
        } else {
            NotchAdapter.immersiveShowStatusBar(getWindow());
        }
    }

    protected void addActivity() {
        if (allActivities == null) {
            allActivities = new ArrayList<>();
        }
        allActivities.add(this);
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



    public void initView() {
    }




    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotchAdapter.initAdapter(this);
        initImmersive();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutResID);
        // Registered before the helpers are built; removeActivity in onDestroy undoes this.
        addActivity();
        toastUtil = new ToastUtil(this.getApplicationContext());
        loadingUtil = new LoadingUtil(this);
        localMediaLoader = LocalMediaLoader.getInstance(getApplicationContext());
        getIntentData();
        initView();

    }


    protected void removeActivity() {
        // Nothing is removed when the list was never created or is empty; remove(this) drops one
        // matching entry.
        if (allActivities != null && allActivities.size() != 0) {
            allActivities.remove(this);
        }
    }

    @Override
    protected void onDestroy() {
        removeActivity();
        super.onDestroy();
    }



    protected boolean setEnableImmersive() {
        return true;
    }



}
