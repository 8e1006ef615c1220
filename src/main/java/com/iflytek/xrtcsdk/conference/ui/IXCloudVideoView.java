/*
 * Wraps a SurfaceView that renders one video stream and passes the surface lifecycle to the shared
 * IXRTCCloud instance. Construction either creates and adds its own SurfaceView or adopts one
 * passed in. Once addSurfaceCallback registers this view on the holder, surface changes hand the
 * view to updateLocalView for LOCAL or NET views, or to updateRemoteView with the user id and
 * stream type otherwise. Surface destruction passes null to the same call. The callbacks read the
 * user id, view type and stream type when they fire, so these should be set before the surface
 * changes.
 */
package com.iflytek.xrtcsdk.conference.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.conference.IXRTCCloud;
import com.iflytek.xrtcsdk.conference.IXSurfaceViewCallBack;

/**
 * Video view backed by a SurfaceView
 */
public class IXCloudVideoView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Selects which IXRTCCloud call the surface callbacks make: LOCAL and NET both use
     * updateLocalView, and REMOTE uses updateRemoteView.
     */
    public enum ViewType {
        LOCAL, REMOTE, NET
    }

    public static final String TAG = "IXCloudVideoView";

    public String mUserId = "";
    public SurfaceView mSurfaceView;
    public Context mContext;
    public IXSurfaceViewCallBack mCallBack;
    public ViewType mViewType = ViewType.LOCAL;
    /**
     * Defaults to 1. Once this holds 2, setStreamType refuses every change.
     */
    public int mStreamType = 1;

    /**
     * get current stream type
     *
     * @return
     */
    public int getStreamType() {
        return mStreamType;
    }

    public IXCloudVideoView(Context context) {
        // The cast selects the constructor that takes an AttributeSet, because a bare null would
        // match both the AttributeSet and SurfaceView overloads.
        this(context, (AttributeSet) null);
        IXLog.i(TAG, "IXCloudVideoView context: ");
    }

    public IXCloudVideoView(Context context, AttributeSet attrs) {
        // A null SurfaceView makes initView create an internal one and add it as a child.
        this(context, attrs, null);
        IXLog.i(TAG, "IXCloudVideoView AttributeSet:");
    }

    public IXCloudVideoView(Context context, SurfaceView sv) {
        this(context, null, sv);
        IXLog.i(TAG, "IXCloudVideoView:  surfaceView: " + sv);
    }

    /**
     * Interface is invalid
     *
     * @param context
     * @param streamType
     * @param isLocalView
     */
    @Deprecated
    public IXCloudVideoView(Context context, String userId, int streamType, boolean isLocalView) {
        // isLocalView is only logged, so the view type stays LOCAL until setViewType is called.
        this(context, null, userId, null);
        mStreamType = streamType;
        IXLog.i(TAG, "IXCloudVideoView userId: " + userId + " isLocalView:" + isLocalView + " streamType: " + streamType);
    }

    /**
     * Interface is invalid
     *
     * @param context
     * @param isLocalView
     */
    @Deprecated
    public IXCloudVideoView(Context context, String userId, boolean isLocalView) {
        this(context, null, userId, null);
        IXLog.i(TAG, "IXCloudVideoView userId: " + userId + " isLocalView:" + isLocalView);
    }

    /**
     * Interface is invalid
     *
     * @param context
     * @param attrs
     * @param userId
     * @param sv
     */
    @Deprecated
    public IXCloudVideoView(Context context, AttributeSet attrs, String userId, SurfaceView sv) {
        super(context, attrs);
        mContext = context;
        mUserId = userId;
        initView(sv);
    }

    public IXCloudVideoView(Context context, AttributeSet attrs, SurfaceView sv) {
        super(context, attrs);
        mContext = context;
        initView(sv);
    }

    /**
     * An internally created SurfaceView is added as a child. A supplied one is only stored and is
     * not added to this layout here.
     */
    private void initView(SurfaceView sv) {
        if (sv == null) {
            mSurfaceView = new SurfaceView(mContext);
            addView(mSurfaceView);
        } else {
            mSurfaceView = sv;
        }
    }

    /**
     * get surfaceView
     *
     * @return
     */
    public SurfaceView getSurfaceView() {
        IXLog.d(TAG, "getSurfaceView userId:" + mUserId);
        return mSurfaceView;
    }

    /**
     * get current surface
     */
    public Surface getSurface() {
        // Returns null when there is no SurfaceView or holder. Otherwise it returns the holder's
        // current Surface, which may not be valid before surfaceCreated has run.
        if (mSurfaceView != null && mSurfaceView.getHolder() != null) {
            IXLog.i(TAG, "getSurface userId: " + mUserId + " surface:" + mSurfaceView.getHolder().getSurface());
            return mSurfaceView.getHolder().getSurface();
        }
        IXLog.e(TAG, "getSurface: mSurfaceHolder is null userId:" + mUserId);
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // mCallBack is set only through the deprecated setter. When it is null, surface creation
        // is just logged.
        if (mCallBack != null) {
            mCallBack.onSurfaceCreated();
        }
        IXLog.i(TAG, "surfaceCreated viewType: " + mViewType + " userId:" + mUserId + " View:" + this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        IXLog.i(TAG, "surfaceChanged viewType: " + mViewType + " userId: " + mUserId + " width:" + width + " height:" + height + " View:" + this);
        // Runs after creation and again on each size or format change, so the view is
        // re-registered with the engine every time the surface changes.
        if (mViewType == ViewType.LOCAL || mViewType == ViewType.NET) {
            IXRTCCloud.sharedInstance(mContext.getApplicationContext()).updateLocalView(IXCloudVideoView.this);
        } else {
            IXRTCCloud.sharedInstance(mContext.getApplicationContext()).updateRemoteView(mUserId, mStreamType, IXCloudVideoView.this);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        IXLog.i(TAG, "surfaceDestroyed viewType: " + mViewType + " userId: " + mUserId + " View:" + this);
        // Passing null detaches the engine from this surface before it goes away, for the same
        // local or remote slot that surfaceChanged filled.
        if (mViewType == ViewType.LOCAL || mViewType == ViewType.NET) {
            IXRTCCloud.sharedInstance(mContext.getApplicationContext()).updateLocalView(null);
        } else {
            IXRTCCloud.sharedInstance(mContext.getApplicationContext()).updateRemoteView(mUserId, mStreamType, null);
        }
    }

    /**
     * None of the three surface callbacks fire until this registers the view on the holder.
     * Without it, IXRTCCloud is never told about the surface.
     */
    public void addSurfaceCallback() {
        IXLog.i(TAG, "addSurfaceCallback: " + this);
        if (mSurfaceView != null && mSurfaceView.getHolder() != null) {
            mSurfaceView.getHolder().addCallback(this);
        }
    }

    /**
     * After removal, surface changes and destruction no longer reach IXRTCCloud, so the engine
     * keeps whatever view it was last given.
     */
    public void removeSurfaceCallBack() {
        IXLog.i(TAG, "removeSurfaceCallBack: " + this);
        if (mSurfaceView != null && mSurfaceView.getHolder() != null) {
            mSurfaceView.getHolder().removeCallback(this);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        IXLog.i(TAG, "onVisibilityChanged visibility: " + (visibility == VISIBLE) + " mUserId: " + mUserId);
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Interface is invalid
     *
     * @param callback
     */
    @Deprecated
    public void setSurfaceViewCallBack(IXSurfaceViewCallBack callback) {
        mCallBack = callback;
    }

    public void setUserId(String userId) {
        IXLog.i(TAG, "setUserId: " + userId);
        mUserId = userId;
    }

    public void setViewType(ViewType viewType) {
        IXLog.i(TAG, "setViewType viewType:" + viewType);
        mViewType = viewType;
    }

    public void setStreamType(int streamType) {
        IXLog.i(TAG, "setStreamType: " + streamType + " userId: " + mUserId);
        // stream type 2 is the sub stream, which stays fixed
        if (mStreamType == 2) {
            IXLog.e(TAG, "setStreamType : sub stream can not change");
            return;
        }
        mStreamType = streamType;
    }
}
