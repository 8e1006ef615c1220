package com.dramerix.toolbox.plugin.protocol;

/**
 * Receives a protocol's result, or null when the request failed; called on the protocol's worker thread.
 */
public interface ProtocolFeedBackListener {
    void onFeedback(Object obj);
}
