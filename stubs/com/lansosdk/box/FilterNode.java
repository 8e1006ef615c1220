/* Stand-in for the LanSong video SDK's filter stage (com.lansosdk.box.FilterNode), used by both SDK copies: one filter in a
   layer's chain. The filter's lifecycle is run, but no shader is drawn: a stage hands its input texture on unchanged. */
package com.lansosdk.box;

import android.content.Context;

import com.lansosdk.LanSongFilter.LanSongFilter;

public class FilterNode {
    public final LanSongFilter filter;
    private boolean released;

    public FilterNode(Context context, LanSongFilter filter) {
        this.filter = filter;
    }

    private void prepare(int width, int height) {
        if (!filter.isInitialized()) filter.init();
        if (filter.getOutputWidth() != width || filter.getOutputHeight() != height) filter.onOutputSizeChanged(width, height);
    }

    /** Runs the filter on the input texture; returns the output texture (the input, as nothing is drawn). */
    public int draw(int width, int height, int textureId, long timeUs) {
        if (released) return textureId;
        prepare(width, height);
        filter.onDrawArraysPre();
        return textureId;
    }

    public int render(int width, int height, int textureId, FilterNode previous) {
        return draw(width, height, textureId, 0);
    }

    public void onFrameDrawn() {}

    public void release() {
        if (!released && filter.isInitialized()) filter.destroy();
        released = true;
    }
}
