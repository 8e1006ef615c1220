/* Stand-in for the LanSong video SDK's size pair (com.lansosdk.box.LayerSize). */
package com.lansosdk.box;

public class LayerSize {
    public int width;
    public int height;

    public LayerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
