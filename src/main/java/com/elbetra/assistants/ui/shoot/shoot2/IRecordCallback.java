/*
 * Receives the start, the saved file path or an error for one recording segment started through
 * startRecord.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

public interface IRecordCallback {

	void onStart();

	void onComplete(String videoPath);

	void onErr(int code,String err);
}
