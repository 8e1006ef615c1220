package com.elbetra.assistants.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the current screens' fragments (tabs and pages). mAct is the hosting activity, a
 * BaseActivity; the loading dialog is the activity's. refresh() is called when the data the
 * fragment shows may have changed (a login, say); a fragment that shows such data overrides it.
 */
public class BaseFragment extends Fragment {

    protected BaseActivity mAct;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or attaching throws ClassCastException.
        mAct = (BaseActivity) context;
    }

    public void refresh() {
    }

    public void showLoadingDialog(String msg) {
        if (mAct != null) {
            mAct.showLoadingDialog(msg);
        }
    }

    /** level true: the user can't close it by touching outside (as BaseActivity2's). */
    public void showLoadingDialog(String msg, boolean level) {
        if (mAct != null) {
            mAct.showLoadingDialog(msg, level);
        }
    }

    public void updateLoadingDialog(String msg) {
        if (mAct != null) {
            mAct.updateLoadingDialog(msg);
        }
    }

    public void dismissLoadingDialog() {
        if (mAct != null) {
            mAct.dismissLoadingDialog();
        }
    }

    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unRegisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
