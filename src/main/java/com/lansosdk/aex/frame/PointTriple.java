/*
 * Stores a start, control and end point. The getters return the stored PointF objects themselves,
 * so changing them, like the setters, alters the triple in place. The no-argument constructor
 * starts all three at (0, 0).
 */
package com.lansosdk.aex.frame;

import android.graphics.PointF;

public final class PointTriple
{
	private final PointF startPoint;
	private final PointF controlPoint;//控制点
	private final PointF endPoint;

	public PointTriple(PointF startPoint, PointF controlPoint, PointF endPoint)
	{
		this.startPoint = startPoint;
		this.controlPoint = controlPoint;
		this.endPoint = endPoint;
	}

	public PointTriple()
	{
		this.startPoint = new PointF();
		this.controlPoint = new PointF();
		this.endPoint = new PointF();
	}

	public final PointF getStartPoint()
	{
		return this.startPoint;
	}

	public final void setStartPoint(float x, float y)
	{
		this.startPoint.set(x, y);
	}

	public final PointF getControlPoint()
	{
		return this.controlPoint;
	}

	public final void setControlPoint(float x, float y)
	{
		this.controlPoint.set(x, y);
	}

	public final PointF getEndPoint()
	{
		return this.endPoint;
	}

	public final void setEndPoint(float x, float y)
	{
		this.endPoint.set(x, y);
	}
}
