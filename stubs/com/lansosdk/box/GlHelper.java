/* Stand-in for the LanSong video SDK: GlHelper, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

/**
 * Every GL call here does nothing: queries and handles return 0, the shader log returns null, and
 * the compile and link status checks write 1 into status[0], so callers see success.
 */
public class GlHelper {
    public static void activeTexture(int a0) {}
    public static void bindTexture(int a0, int a1) {}
    public static void setUniformInt(int a0, int a1) {}
    public static void enableAttribArray(int a0) {}
    public static int getAttribLocation(int a0, String a1) { return 0; }
    public static void clearColor(float a0, float a1, float a2, float a3) {}
    public static void clear(int a0) {}
    public static void bindFramebuffer(int a0) {}
    public static void setUniformFloat(int a0, float a1) {}
    public static int glCreateShader(int a0) { return 0; }
    public static void glCompileShader(int a0) {}
    public static void getShaderCompileStatus(int shader, int[] status) { status[0] = 1; }
    public static String glGetShaderInfoLog(int a0) { return null; }
    public static void glDeleteShader(int a0) {}
    public static int glGetError() { return 0; }
    public static void glClearColor(float a0, float a1, float a2, float a3) {}
    public static void glClear(int a0) {}
    public static void glUseProgram(int a0) {}
    public static void glActiveTexture(int a0) {}
    public static void glBindTexture(int a0, int a1) {}
    public static void glEnableVertexAttribArray(int a0) {}
    public static void drawArrays(int a0) {}
    public static int glCreateProgram() { return 0; }
    public static void glAttachShader(int a0, int a1) {}
    public static void glLinkProgram(int a0) {}
    public static void getProgramLinkStatus(int program, int[] status) { status[0] = 1; }
    public static int glGetAttribLocation(int a0, String a1) { return 0; }
    public static void glGenTextures(int a0, int[] a1, int a2) {}
    public static void glTexParameterf(int a0, int a1, int a2) {}
    public static void glTexParameteri(int a0, int a1, int a2) {}
    public static void useProgram(int a0) {}
}
