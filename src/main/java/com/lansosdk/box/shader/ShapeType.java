/*
 * Lists mesh shapes; copyValues returns a fresh copy of the values array.
 */
package com.lansosdk.box.shader;

/**
 * A mesh shape
 */
public enum ShapeType {
	TRIANGLE,

	RECTANGLE,

	FULL_RECTANGLE;

	public static ShapeType[] copyValues() {
		return values().clone();
	}
}
