/* Stand-in for the LanSong video SDK: LSOExportType (com.lansosdk.box), the export resolutions of the edit player (short side in pixels). */
package com.lansosdk.box;

public enum LSOExportType {
    TYPE_360P(360), TYPE_480P(480), TYPE_540P(540), TYPE_720P(720), TYPE_1080P(1080);

    public final int size;

    LSOExportType(int size) { this.size = size; }
}
