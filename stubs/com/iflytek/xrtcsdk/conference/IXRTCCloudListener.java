/* Stand-in for the iFlytek XRTC SDK (com.iflytek.xrtcsdk.conference.IXRTCCloudListener): the engine's event callbacks
   (all empty by default) and its frame, log, dispatch and render listener interfaces. */
package com.iflytek.xrtcsdk.conference;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class IXRTCCloudListener {
    public void onAudioRouteChanged(int route, int defaultRoute) {
    }

    public void onAudioVideoStatistics(IXRTCAVStatistics statistics) {
    }

    public void onCameraDidReady() {
    }

    public void onConnectOtherRoom(String userId, int result, String errInfo) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionRecovery() {
    }

    public void onDisConnectOtherRoom(int result, String errInfo) {
    }

    public void onEnterRoom(int result) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onExitRoom(int reason) {
    }

    public void onFirstAudioFrame(String userId, int audioType) {
    }

    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    public void onMediaConnectionLost() {
    }

    public void onMediaConnectionRecovery() {
    }

    public void onMediaTryToReconnect() {
    }

    public void onMicDidReady() {
    }

    public void onNetworkQuality(IXRTCCloudDef.IXRTCQuality localQuality, ArrayList<IXRTCCloudDef.IXRTCQuality> remoteQuality) {
    }

    public void onPubAudioFirstConnected(int audioType) {
    }

    public void onPubScreenFirstConnected() {
    }

    public void onPubVideoFirstConnected() {
    }

    public void onRemoteScreenCapturePaused(String userId) {
    }

    public void onRemoteScreenCaptureResumed(String userId) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserEnterRoom(String userId, String userData) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onRoomUniqueId(String ruid) {
    }

    public void onScreenCapturePaused() {
    }

    public void onScreenCaptureResumed() {
    }

    public void onScreenCaptureStarted() {
    }

    public void onScreenCaptureStopped(int reason) {
    }

    public void onSendFirstLocalAudioFrame() {
    }

    public void onSendFirstLocalVideoFrame(int streamType) {
    }

    public void onSpeedTest(IXRTCCloudDef.IXRTCSpeedTestResult currentResult, int finishedCount, int totalCount) {
    }

    public void onStatistics(IXRTCStatistics statistics) {
    }

    public void onSwitchRole(int result, String errInfo) {
    }

    public void onSwitchRoom(int result, String errInfo) {
    }

    public void onTryToReconnect() {
    }

    public void onUserAudioAvailable(String userId, int audioType, boolean available) {
    }

    public void onUserEnter(String userId) {
    }

    public void onUserExit(String userId, int reason) {
    }

    public void onUserSubStreamAvailable(String userId, boolean isAvailable) {
    }

    public void onUserVideoAvailable(String userId, boolean isAvailable) {
    }

    public void onUserVoiceVolume(ArrayList<IXRTCCloudDef.IXRTCVolumeInfo> volumeList, int totalVolume) {
    }

    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    public interface IXRTCAudioFrameListener {
        void onCapturedRawAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame);

        void onLocalProcessedAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame);

        void onMixedPlayAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame);

        void onMixedAllAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame);

        void onRemoteUserAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame, String userId);
    }

    public interface IXRTCAudioFramePlayListener {
        void onPlay(int audioType, IXRTCCloudDef.IXRTCAudioFrame frame, String userId);
    }

    public interface IXRTCLogListener {
        void onLog(String log, int level, String module);
    }

    public interface IXRTCServerDispatchListener {
        void onSuccess(String engineServerIp, String sdkInfo, ArrayList<String> sdkIpList);

        void onError(int code, String msg);

        void resolveDomainNameMethod(IXRTCCloudDef.XRTCDnsResolverParams param, IXRTCDnsResolverCallback callback);
    }

    public interface IXRTCDnsResolverCallback {
        void onResolved(String host, ArrayList<String> ipList);
    }

    public interface IXRTCSnapshotListener {
        void onSnapshotComplete(Bitmap bitmap);
    }

    public interface IXRTCVideoFrameListener {
        int onProcessVideoFrame(IXRTCCloudDef.IXRTCVideoFrame srcFrame, IXRTCCloudDef.IXRTCVideoFrame dstFrame);
    }

    public interface IXRTCVideoRenderListener {
        void onRenderVideoFrame(String userId, int streamType, IXRTCCloudDef.IXRTCVideoFrame frame);
    }
}
