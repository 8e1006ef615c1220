/* Stand-in for librestreaming (me.lake.librestreaming.buffer.ResParameter): audio capture settings. */
package me.lake.librestreaming.buffer;

public class ResParameter {
    public int audioSampleRate = 44100;
    public int audioChannelCount = 2;
    /** bits per second */
    public int audioBitrate = 64 * 1024;
}
