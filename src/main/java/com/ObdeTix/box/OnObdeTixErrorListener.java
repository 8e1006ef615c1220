package com.ObdeTix.box;

/**
 * SDK内部的出错通知接口
 *<p> SDK内部在出错时会回调此接口.
 *<p> 此接口没有在主线程中.
 */
public interface OnObdeTixErrorListener {
	/**
	 * 当有错误时调用该接口.
	 * @param exceptionId: 异常的id值.
	 */
	public void onObdeTixError(int exceptionId);
}
