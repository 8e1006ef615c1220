/*
 * Compiles and links the two shader sources in the constructor, then looks up each attribute and
 * uniform location once so the layers can read them without querying GL every frame. Failures are
 * only logged: construction still finishes, and a name the linked program lacks comes back as -1,
 * which GL ignores when set as a uniform. Construction and every later call need a current GL
 * context on the calling thread.
 */
package com.elbetra.assistants.test.layer1;

import android.opengl.GLES20;
import android.util.Log;

/**
 * A GL program of one vertex and one fragment shader, with the locations the layers use:
 * a_Position, a_TextureCoordinates, u_Matrix, u_TextureUnit and u_Alpha, and the video layer's u_STMatrix.
 */
public class ShaderProgram {
    private static final String TAG = "ShaderProgram";

    private final int program;
    private final int positionAttributeLocation;
    private final int textureCoordinatesAttributeLocation;
    private final int matrixUniformLocation;
    private final int textureUnitLocation;
    private final int alphaUniformLocation;
    private final int stMatrixUniformLocation;

    public ShaderProgram(String vertexShaderCode, String fragmentShaderCode) {
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // Zero means the link failed; the log line is the only report, and construction carries
        // on.
        if (status[0] == 0) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        // Deleting after linking only flags the shaders; GL frees them once the program holding
        // them is deleted.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // Locations are read after linking because they exist only on a linked program; -1 means
        // the shaders do not declare or use that name.
        positionAttributeLocation = GLES20.glGetAttribLocation(program, "a_Position");
        textureCoordinatesAttributeLocation = GLES20.glGetAttribLocation(program, "a_TextureCoordinates");
        matrixUniformLocation = GLES20.glGetUniformLocation(program, "u_Matrix");
        textureUnitLocation = GLES20.glGetUniformLocation(program, "u_TextureUnit");
        alphaUniformLocation = GLES20.glGetUniformLocation(program, "u_Alpha");
        stMatrixUniformLocation = GLES20.glGetUniformLocation(program, "u_STMatrix");
    }

    private static int compile(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A failed compile still returns the shader handle, so the following link fails and logs
        // as well.
        if (status[0] == 0) {
            Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    public void useProgram() {
        GLES20.glUseProgram(program);
    }

    /**
     * After this the cached locations refer to a freed program, so the object must not be used
     * again.
     */
    public void deleteProgram() {
        GLES20.glDeleteProgram(program);
    }

    public int getPositionAttributeLocation() {
        return positionAttributeLocation;
    }

    public int getTextureCoordinatesAttributeLocation() {
        return textureCoordinatesAttributeLocation;
    }

    public int getMatrixUniformLocation() {
        return matrixUniformLocation;
    }

    public int getTextureUnitLocation() {
        return textureUnitLocation;
    }

    public int getAlphaUniformLocation() {
        return alphaUniformLocation;
    }

    public int getSTMatrixUniformLocation() {
        return stMatrixUniformLocation;
    }
}
