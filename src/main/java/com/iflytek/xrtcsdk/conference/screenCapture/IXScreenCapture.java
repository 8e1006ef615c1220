/*
 * Starts screen capture through a transparent helper activity. requestCapture stores the listener
 * in a static field and launches IXScreenCaptureAssistActivity, passing encoding parameters as
 * intent extras. That activity asks the system for media-projection consent. If consent is
 * granted, it hands the result intent, the parameters and the static listener to
 * IXScreenCaptureManager and finishes. If consent is denied or the consent screen fails to open,
 * it reports an error through the listener when one is set. Because the listener is static, a
 * second request replaces the listener used by any pending one.
 */
package com.iflytek.xrtcsdk.conference.screenCapture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.conference.IXRTCCloudDef;
import com.iflytek.xrtcsdk.capture.screen.ScreenCaptureListener;

public class IXScreenCapture {

    public static final String TAG = "IXScreenCapture";

    public static ScreenCaptureListener mIXRTCListener = null;

    public IXScreenCapture() {
    }

    public static void setIXRTCListener(final ScreenCaptureListener listener) {
        mIXRTCListener = listener;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity. With a
     * null param no extras are added, and the activity uses its defaults.
     */
    public void requestCapture(Context context, final IXRTCCloudDef.XRTCVideoEncParam param, ScreenCaptureListener listener) {
        setIXRTCListener(listener);
        Intent intent = new Intent(context, IXScreenCaptureAssistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (null != param) {
            intent.putExtra("video_resolution", param.videoResolution);
            intent.putExtra("video_fps", param.videoFps);
            intent.putExtra("video_resolution_mode", param.videoResolutionMode);
        }
        context.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static class IXScreenCaptureAssistActivity extends Activity {
        /**
         * The same code is checked in onActivityResult to recognize the consent result.
         */
        public static final int CAPTURE_REQUEST_CODE = 100;
        /**
         * These defaults match the getIntExtra fallbacks in onCreate, so missing extras and a null
         * intent both yield 112, 10 and 0.
         */
        public int mVideoResolution = 112;
        public int mVideoFps = 10;
        public int mVideoResolutionMode = 0;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            IXLog.i(TAG, "onCreate " + this);
            // The window feature is requested before any content is set, which Android requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            final Intent intent = getIntent();
            if (intent != null) {
                mVideoResolution = intent.getIntExtra("video_resolution", 112);
                mVideoFps        = intent.getIntExtra("video_fps", 10);
                mVideoResolutionMode  = intent.getIntExtra("video_resolution_mode", 0);
            }

            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager)getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // 申请录屏权限
            Intent permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
            // If the consent screen cannot start, the listener is told when one is set, and the
            // activity finishes.
            try {
                startActivityForResult(permissionIntent, CAPTURE_REQUEST_CODE);
            } catch (Exception e) {
                IXLog.e(TAG, "start permission activity failed. " + e);
                if (null != mIXRTCListener) {
                    mIXRTCListener.onError(-1308, "start permission activity failed", null);
                }
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, final int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            IXLog.i(TAG, "onActivityResult " + this);
            // A result with another request code is only logged. The activity does not finish on
            // this path.
            if (requestCode != CAPTURE_REQUEST_CODE) {
                IXLog.e(TAG, "Unknown request code: " + requestCode);
                return;
            }
            // On denial or cancel, the error goes to the listener only if one is set, but the
            // activity finishes either way.
            if (resultCode != RESULT_OK) {
                if (null != mIXRTCListener) {
                    IXLog.e(TAG, "onActivityResult onError: REASON_NO_CAPTURE_PERMISSION");
                    mIXRTCListener.onError(-1308, "OnActivityResult mediaProjection is null", null);
                }
                finish();
                return;
            }
            // The result intent carries the granted consent. The listener passed on is whatever
            // the static field holds at this moment.
            IXScreenCaptureManager.getInstance().startScreenCapture(mVideoResolution, mVideoFps, mVideoResolutionMode, data, mIXRTCListener);
            finish();
        }
    }
}
