/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): GLHelper, GL state set-up and clears; no GL calls in this build. */
package com.ObdeTix.box;

public class GLHelper {
    public static void init() {}

    public static void setup() {}

    public static void clear(int mask) {}
}
