/* Stand-in for an internal YUV GL renderer (renamed package media.video.render.gl): keeps its config and the latest
   Y/U/V planes; draws nothing (no shader pipeline). */
package media.video.render.gl;

import java.nio.ByteBuffer;

public class YuvRenderer {
    public static final int DEFAULT_CONFIG = 0;
    private final int type;
    private int config;
    private boolean initialized;
    private ByteBuffer y, u, v;
    private int width, height;

    public YuvRenderer(int type) { this.type = type; }

    public void configure(int config) { this.config = config; }

    public boolean isInitialized() { return initialized; }

    public void init() { initialized = true; }

    public void update(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        this.y = y;
        this.u = u;
        this.v = v;
        this.width = width;
        this.height = height;
    }

    public void draw() { }
}
