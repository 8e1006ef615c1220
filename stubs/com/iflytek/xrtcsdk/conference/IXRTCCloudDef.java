/* Stand-in for the iFlytek XRTC SDK definitions (com.iflytek.xrtcsdk.conference.IXRTCCloudDef): constants and the
   parameter, frame and info holders passed to and from the engine. */
package com.iflytek.xrtcsdk.conference;

import java.util.ArrayList;

public class IXRTCCloudDef {
    public static final int ERROR_CODE_BGM_DISABLE = -6001;
    public static final int XRTC_AUDIO_TYPE_MIC = 0;
    public static final int XRTC_AUDIO_TYPE_SCREEN = 1;

    public static class IXRTCAudioFrame {
    }

    public static class XRTCNetStreamParam {
    }

    public static class XRTCVideoEncParam {
        public int videoResolution, videoResolutionMode, videoFps = 15, videoBitrate;

        @Override
        public String toString() { return "XRTCVideoEncParam{" + videoResolution + "," + videoResolutionMode + "," + videoFps + "," + videoBitrate + "}"; }
    }

    public static class IXRTCAudioFrameCallbackParam {
    }

    public static class IXRTCVideoFrame {
        public int pixelFormat, bufferType, width, height, rotation, textureId;
        public byte[] data;
        public long timestamp;
    }

    public static class XRTCDnsResolverParams {
    }

    public static class IXRTCParams {
        public int sdkAppId;
        public String strSdkAppId, strRoomId, userId, userSig, extendInfo, serverAddress, extra;
        public int role = 20;
        public ArrayList<String> backupServerAddressList = new ArrayList<>();

        public boolean isUserSigValid() { return userSig != null && !userSig.isEmpty(); }

        @Override
        public String toString() { return "IXRTCParams{sdkAppId=" + (strSdkAppId != null ? strSdkAppId : sdkAppId) + ", roomId=" + strRoomId + ", userId=" + userId + ", role=" + role + "}"; }
    }

    public static class XRTCVideoCallbackParam {
    }

    public static class XRTCAudioTrackParam {
        public int streamType, contentType, usage;
    }

    public static class IXRTCRenderParams {
    }

    public static class XRTCSocketStreamParam {
    }

    public static class XRTCScreenShareParams {
    }

    public static class IXRTCRoomInfo {
        public String strSdkAppId, strRoomId, userId, ruid;
    }

    public static class XRTCNetworkQosParam {
    }

    public static class XRTCAudioEncParam {
    }

    public static class IXRTCSwitchRoomConfig {
    }

    public static class IXRTCQuality {
    }

    public static class IXRTCAudioRecordingParams {
    }

    public static class IXRTCVolumeInfo {
    }

    public static class IXRTCSpeedTestResult {
    }
}
