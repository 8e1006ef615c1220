/* Stand-in for librestreaming (me.lake.librestreaming): the audio capture parameters. */
package me.lake.librestreaming.buffer;

public class ResParameter {
    public int audioSampleRate = 44100;
    public int audioChannelCount = 1;
    public int audioBitrate = 64 * 1024;
}
