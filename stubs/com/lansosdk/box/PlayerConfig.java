/* Stand-in for the LanSong video SDK: PlayerConfig, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class PlayerConfig {
    public static android.os.Looper callbackLooper;
}
