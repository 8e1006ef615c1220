/*
 * Adapts decoder callbacks for FrameLoader: onPercent forwards the percent to the
 * ProgressCallback, onSuccess does nothing, and owner is never read.
 */
package com.lansosdk.aex.frame;

import com.lansosdk.box.OnAddPathListener;
import com.lansosdk.box.ProgressCallback;

final class PercentListener implements OnAddPathListener
{
	private FrameLoader owner;
	private ProgressCallback callback;

	PercentListener(FrameLoader owner, ProgressCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onPercent(int percent)
	{
		this.callback.onProgress(percent);
	}

	@Override
	public final void onSuccess(Object source, boolean isAsset)
	{

	}
}
