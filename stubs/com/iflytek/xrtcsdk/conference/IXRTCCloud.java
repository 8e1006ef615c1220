/* Stand-in for the iFlytek XRTC SDK (com.iflytek.xrtcsdk.conference.IXRTCCloud): the abstract RTC engine API that
   IXRTCCloudImpl implements, with the shared-instance factory. */
package com.iflytek.xrtcsdk.conference;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.iflytek.xrtcsdk.conference.audio.IXAudioEffectManager;
import com.iflytek.xrtcsdk.conference.device.IXDeviceManager;
import com.iflytek.xrtcsdk.conference.ui.IXCloudVideoView;

public abstract class IXRTCCloud {
    public static IXRTCCloud sharedInstance(Context context) {
        return com.iflytek.xrtcsdk.conference.impl.IXRTCCloudImpl.sharedInstance(context);
    }

    public static void destroySharedInstance() {
        com.iflytek.xrtcsdk.conference.impl.IXRTCCloudImpl.destroySharedInstance();
    }

    public abstract IXAudioEffectManager getAudioEffectManager();
    public abstract IXDeviceManager getDeviceManager();
    public abstract IXRTCCloud createSubCloud();
    public abstract String getSDKVersion();
    public abstract int enableEncSmallVideoStream(boolean enabled, IXRTCCloudDef.XRTCVideoEncParam smallVideoEncParam);
    public abstract int getAudioCaptureVolume();
    public abstract int getAudioPlayoutVolume();
    public abstract int setLocalAudioFrameCallback(IXRTCCloudDef.IXRTCAudioFrameCallbackParam audioFrameCallbackParam, IXRTCCloudListener.IXRTCAudioFramePlayListener listener);
    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, IXRTCCloudListener.IXRTCVideoFrameListener listener);
    public abstract int setLocalVideoRenderListener(IXRTCCloudDef.XRTCVideoCallbackParam videoCallbackParam, IXRTCCloudListener.IXRTCVideoRenderListener listener);
    public abstract int setLocalVideoRenderListener(int pixelFormat, int bufferType, IXRTCCloudListener.IXRTCVideoRenderListener listener);
    public abstract int setRemoteMixAudioFrameCallback(IXRTCCloudDef.IXRTCAudioFrameCallbackParam audioFrameCallbackParam, IXRTCCloudListener.IXRTCAudioFramePlayListener listener);
    public abstract int setRemoteUserAudioFrameCallback(String userId, int audioType, IXRTCCloudDef.IXRTCAudioFrameCallbackParam audioFrameCallbackParam, IXRTCCloudListener.IXRTCAudioFramePlayListener listener);
    public abstract int setRemoteVideoRenderListener(String userId, IXRTCCloudDef.XRTCVideoCallbackParam videoCallbackParam, IXRTCCloudListener.IXRTCVideoRenderListener listener);
    public abstract int setRemoteVideoRenderListener(String userId, int pixelFormat, int bufferType, IXRTCCloudListener.IXRTCVideoRenderListener listener);
    public abstract int setRemoteVideoStreamType(String userId, int streamType);
    public abstract int startAudioRecording(IXRTCCloudDef.IXRTCAudioRecordingParams recordingParams);
    public abstract void connectOtherRoom(String param);
    public abstract void destroySubCloud(IXRTCCloud subCloud);
    public abstract void disconnectOtherRoom();
    public abstract void enableAudioEarMonitoring(boolean enable);
    public abstract void enableAudioVolumeEvaluation(int interval);
    public abstract void enableCustomAudioCapture(boolean bEnable);
    public abstract void enableCustomImageCapture(boolean bEnable);
    public abstract void enableCustomVideoCapture(boolean bEnable);
    public abstract void enableNetSmallVideoStream(boolean enable, IXRTCCloudDef.XRTCNetStreamParam param);
    public abstract void enableRemoteScreenWatermark(boolean enableWithEncryption, String watermarkPrefix);
    public abstract void enterRoom(IXRTCCloudDef.IXRTCParams params, int scene);
    public abstract void exitRoom();
    public abstract void muteAllRemoteAudio(boolean mute);
    public abstract void muteAllRemoteVideoStreams(boolean mute);
    public abstract void muteLocalAudio(boolean mute);
    public abstract void muteLocalVideo(boolean mute);
    public abstract void muteRemoteAudio(String userId, int audioType, boolean mute);
    public abstract void muteRemoteVideoStream(String userId, boolean mute);
    public abstract void muteScreenCapture(boolean mute);
    public abstract void pauseScreenCapture();
    public abstract void resumeScreenCapture();
    public abstract void sendCustomAudioData(IXRTCCloudDef.IXRTCAudioFrame audioFrame);
    public abstract void sendCustomVideoData(IXRTCCloudDef.IXRTCVideoFrame videoFrame);
    public abstract void setAudioCaptureVolume(int volume);
    public abstract void setAudioEncoderParam(IXRTCCloudDef.XRTCAudioEncParam encParam);
    public abstract void setAudioFrameListener(IXRTCCloudListener.IXRTCAudioFrameListener listener);
    public abstract void setAudioPlayoutVolume(int volume);
    public abstract void setAudioRecordSource(int source);
    public abstract void setAudioRoute(int route);
    public abstract void setAudioTrackParam(IXRTCCloudDef.XRTCAudioTrackParam trackParam);
    public abstract void setAudioTrackStreamType(int streamType);
    public abstract void setConsoleEnabled(boolean enable);
    public abstract void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo);
    public abstract void setListener(IXRTCCloudListener listener);
    public abstract void setListenerHandler(Handler listenerHandler);
    public abstract void setLocalPreProcessedAudioFrameCallback(IXRTCCloudDef.IXRTCAudioFrameCallbackParam audioFrameCallbackParam, IXRTCCloudListener.IXRTCAudioFramePlayListener listener);
    public abstract void setLocalRenderParams(IXRTCCloudDef.IXRTCRenderParams params);
    public abstract void setLogCompressEnabled(boolean enable);
    public abstract void setLogDirPath(String path);
    public abstract void setLogLevel(int level);
    public abstract void setLogListener(IXRTCCloudListener.IXRTCLogListener logListener);
    public abstract void setNetworkQosParam(IXRTCCloudDef.XRTCNetworkQosParam preference);
    public abstract void setRemoteAudioVolume(String userId, int volume);
    public abstract void setRemoteRenderParams(String userId, int streamType, IXRTCCloudDef.IXRTCRenderParams params);
    public abstract void setSystemVolumeType(int type);
    public abstract void setVideoEncoderMirror(boolean mirror);
    public abstract void setVideoEncoderParam(IXRTCCloudDef.XRTCVideoEncParam encParam);
    public abstract void setVideoEncoderRotation(int rotation);
    public abstract void setVideoMuteImage(Bitmap image, int fps);
    public abstract void snapshotVideo(String userId, int streamType, IXRTCCloudListener.IXRTCSnapshotListener callback);
    public abstract void startLocalAudio(int quality);
    public abstract void startLocalPreview(String cameraId, IXCloudVideoView view);
    public abstract void startLocalPreview(boolean isFront, IXCloudVideoView view);
    public abstract void startNetAudio(IXRTCCloudDef.XRTCNetStreamParam param);
    public abstract void startNetPreview(IXCloudVideoView view, IXRTCCloudDef.XRTCNetStreamParam param);
    public abstract void startRemoteView(String userId, int streamType, IXCloudVideoView view);
    public abstract void startScreenCapture(IXRTCCloudDef.XRTCVideoEncParam encParams, IXRTCCloudDef.XRTCScreenShareParams params);
    public abstract void startSocketAudio(IXRTCCloudDef.XRTCSocketStreamParam param);
    public abstract void startSpeedTest(int sdkAppId, String userId, String userSig);
    public abstract void stopAllRemoteView();
    public abstract void stopAudioRecording();
    public abstract void stopLocalAudio();
    public abstract void stopLocalPreview();
    public abstract void stopNetAudio();
    public abstract void stopNetPreview();
    public abstract void stopRemoteView(String userId, int streamType);
    public abstract void stopScreenCapture();
    public abstract void stopSocketAudio();
    public abstract void stopSpeedTest();
    public abstract void switchCamera();
    public abstract void switchRole(int role);
    public abstract void switchRoom(IXRTCCloudDef.IXRTCSwitchRoomConfig config);
    public abstract void updateLocalView(IXCloudVideoView view);
    public abstract void updateRemoteView(String userId, int streamType, View view);
}
