/* Stand-in for the iFlytek avatar SDK session (com.iflytek.avalibrary.engine.presenter.AvatarPresenter): keeps the
   controller, player, recorder and states; the avatar service can't be reached from here, so connect() reports
   SERVICE_CONNECTION_ERROR to the controller's listeners and the server stays unconnected. */
package com.iflytek.avalibrary.engine.presenter;

import com.iflytek.avalibrary.AvatarPlayController;
import com.iflytek.avalibrary.constant.AvatarError;
import com.iflytek.avalibrary.constant.enums.AnchorState;
import com.iflytek.avalibrary.constant.enums.InteractiveMode;
import com.iflytek.avalibrary.constant.enums.ServerState;
import com.iflytek.avalibrary.params.AudioParams;
import com.iflytek.avalibrary.params.CmdParams;
import com.iflytek.avalibrary.params.TextParams;
import com.iflytek.avalibrary.videoplayer.rt.interfaces.IStreamPlayer;

import java.util.List;

import lib.core.media.audio.recorder.TempDirManager;

public class AvatarPresenter {
    private final InteractiveMode mode;
    private AvatarPlayController controller;
    private IStreamPlayer streamPlayer;
    private TempDirManager recorder;
    private AudioParams audioParams;
    private ServerState serverState = ServerState.STATE_UNCONNECTED;
    private AnchorState anchorState = AnchorState.STATE_UNLOAD;

    public AvatarPresenter(InteractiveMode mode) { this.mode = mode; }

    public void attachController(AvatarPlayController controller) { this.controller = controller; }

    public void setStreamPlayer(IStreamPlayer player) { this.streamPlayer = player; }

    public void setAudioRecorder(TempDirManager recorder, AudioParams audioParams) {
        this.recorder = recorder;
        this.audioParams = audioParams;
    }

    public void connect() {
        serverState = ServerState.STATE_CONNECT_START;
        serverState = ServerState.STATE_UNCONNECTED;
        if (controller != null) {
            controller.notifyErrorListener(AvatarError.SERVICE_CONNECTION_ERROR.getErrorCode(),
                    AvatarError.SERVICE_CONNECTION_ERROR.getErrorDesc(), "");
        }
    }

    public void disconnect() { serverState = ServerState.STATE_UNCONNECTED; anchorState = AnchorState.STATE_UNLOAD; }

    public void release() { disconnect(); streamPlayer = null; recorder = null; }

    public ServerState getServerState() { return serverState; }

    public AnchorState getAnchorState() { return anchorState; }

    public void setAnchorState(AnchorState state) { anchorState = state; }

    /** quiet while nothing is being spoken: always, as no session runs */
    public boolean isQuiet() { return true; }

    public void writeText(String text, TextParams params) { }

    public void writeCmd(List<CmdParams> cmds) { }

    public void writeAudio(byte[] pcm, int audioStatus, AudioParams params) { }

    public void interrupt() { if (streamPlayer != null) streamPlayer.interrupt(); }
}
