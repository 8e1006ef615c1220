/* Stand-in for the LanSong video SDK: FilterStage (com.lansosdk.box), one filter of the green matting chain: runs the filter's lifecycle through a FilterNode and hands the texture on (no shader is drawn). */
package com.lansosdk.box;

import android.content.Context;

import com.lansosdk.LanSongFilter.LanSongFilter;

public class FilterStage {
    private final FilterNode node;

    public FilterStage(Context context, LanSongFilter filter) { node = new FilterNode(context, filter); }

    public int apply(int width, int height, int textureId) { return node.draw(width, height, textureId, 0); }

    public void release() { node.release(); }
}
