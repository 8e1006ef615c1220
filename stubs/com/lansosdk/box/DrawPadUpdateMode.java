/* Stand-in for the LanSong video SDK's drawpad update mode (com.lansosdk.box.DrawPadUpdateMode). */
package com.lansosdk.box;

public enum DrawPadUpdateMode {
    AUTO_FLUSH, MANUAL_FLUSH
}
