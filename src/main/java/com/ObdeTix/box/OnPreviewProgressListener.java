package com.ObdeTix.box;

/**<p>
 * 预览时，实时预览的画面时间戳产生改变的时候，会调用此回调.
 * */
public interface OnPreviewProgressListener {
	/** 当视频中绘制到某一帧之后调用，
	 * @param pts 对应的该帧画面的时间戳.
	 */
	public void onPreviewProgress(long pts);
}
