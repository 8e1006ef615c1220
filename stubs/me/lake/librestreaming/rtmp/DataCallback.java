/* Stand-in for librestreaming (me.lake.librestreaming): receives encoded data to push. */
package me.lake.librestreaming.rtmp;

public interface DataCallback {
    void onData(byte[] data, int length);
}
