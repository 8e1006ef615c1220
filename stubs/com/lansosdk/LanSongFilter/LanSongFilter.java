/* Stand-in for the LanSong video SDK's GPU filter base (com.lansosdk.LanSongFilter.LanSongFilter), shared by both SDK copies
   (com.ObdeTix.BridaTixFilter.BridaTixFilter extends it): holds its shaders, name, output size and parameters; compiles no
   shaders and draws nothing. */
package com.lansosdk.LanSongFilter;

import java.util.HashMap;
import java.util.Map;

public class LanSongFilter {
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\nvoid main(){\ngl_Position = position;\ntextureCoordinate = inputTextureCoordinate.xy;\n}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n"
            + "void main(){\ngl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    private final String vertexShader;
    private final String fragmentShader;
    private String filterName;
    private int program;
    private boolean initialized;
    protected int outputWidth, outputHeight;
    /** Uniform values set through setFloat/setInteger, by location. */
    protected final Map<Integer, Object> uniforms = new HashMap<>();

    public LanSongFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    /** The pass-through filter under a display name (the "none" entry of filter lists). */
    public LanSongFilter(String name) {
        this();
        filterName = name;
    }

    public LanSongFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.filterName = getClass().getSimpleName();
    }

    public String getVertexShader() { return vertexShader; }

    public String getFragmentShader() { return fragmentShader; }

    public void setFilterName(String name) { filterName = name; }

    public String getFilterName() { return filterName; }

    public int getProgram() { return program; }

    public boolean isInitialized() { return initialized; }

    public int getOutputWidth() { return outputWidth; }

    public int getOutputHeight() { return outputHeight; }

    /**
     * Only sets the flag around the hooks; the SDK filter builds its GL program here, but nothing
     * is compiled, so getProgram stays 0.
     */
    public void init() {
        onInit();
        initialized = true;
        onInitialized();
    }

    public void onInit() {}

    public void onInit(int programId) { program = programId; }

    public void onInitialized() {}

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void onDrawArraysPre() {}

    /**
     * Only stored in uniforms, whereas the SDK filter passes it to the GL uniform.
     */
    public void setFloat(int location, float value) { uniforms.put(location, value); }

    public void setInteger(int location, int value) { uniforms.put(location, value); }

    public final void destroy() {
        initialized = false;
        onDestroy();
    }

    public void onDestroy() {}
}
