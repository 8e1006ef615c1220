/* Stand-in for the renamed copy's texture rotation (com.ObdeTix.BridaTixFilter.Rotation). */
package com.ObdeTix.BridaTixFilter;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
