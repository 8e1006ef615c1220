/* Stand-in for the LanSong video SDK's GL program helper (com.lansosdk.box.shader.DrawMode): identity matrices; no GL
   program is built (createProgram gives 0) and no GL error is reported. */
package com.lansosdk.box.shader;

public class DrawMode {
    public static final float[] DEFAULT = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    public static final float[] NORMAL = DEFAULT;

    public static boolean checkGlError(String op) { return false; }

    public static int createProgram(String vertexShader, String fragmentShader) { return 0; }
}
