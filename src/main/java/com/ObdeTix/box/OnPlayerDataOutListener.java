package com.ObdeTix.box;

/**<p>
 * 图层被处理（各种滤镜特效）后，从SDK中返回的数据.
 */
public interface OnPlayerDataOutListener {

	/**
	 * 回调得到的数据,用户可自行处理.  注意保持原有数据不要被修改.
	 * @param dataFormat 本次回调数据的格式类型.
	 * @param data   回调的数据
	 * @param width 本次回调帧的宽度.
	 * @param height 本次回调帧的高度
	 * @param pts 本次回调帧的时间戳.
	 */
	public void onFrameOut(LSODataFormatType dataFormat, byte[] data, int width, int height, long pts);
}
