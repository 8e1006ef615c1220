package com.ObdeTix.box;

/**<p>
 * 释放完成后的回调.
 */
public interface OnReleaseCompletedListener {
	/**
	 * 当释放播放器成功后,此接口被调用.
	 */
	public void onSuccess();

	/**
	 * 当执行播放器释放时.出现了异常 将调用此接口.
	 * @param reason  出错的描述
	 */
	public void onError(String reason);
	
}
