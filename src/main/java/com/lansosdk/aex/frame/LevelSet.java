/*
 * Fixed levels 1, 2 and 3; getValues returns a fresh copy each call.
 */
package com.lansosdk.aex.frame;

public final class LevelSet
{
	public static final int count = 3;
	private static final int[] values = new int[] { 1, 2, 3 };

	public static int[] getValues()
	{
		return values.clone();
	}

	protected LevelSet()
	{
	}
}
