/* Stand-in for the LanSong video SDK: LSOObject, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class LSOObject {
    public void release() {}
}
