/*
 * Receives the outcome of a network request: an error with a code and tag, a response, or a
 * cancellation.
 */
package app.net.callback;

import app.net.callback.model.NetResponse;

public interface NetCallback {

	void onError(String str, int oErrorCode, String oTag);

	public void onResponse(NetResponse response);
	
	void onCancel();
}
