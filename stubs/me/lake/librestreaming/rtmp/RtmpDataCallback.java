/* Stand-in for librestreaming's encoded-data callback (the code's me.lake.librestreaming.rtmp.c_2; its real name is
 * unknown): receives each encoded packet. */
package me.lake.librestreaming.rtmp;

public interface RtmpDataCallback {
    void onData(byte[] data, int length);
}
