/* Stand-in for the LanSong video SDK: CacheKeyBuilder, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class CacheKeyBuilder {
    public String build(String a0, float a1, float a2) { return null; }
}
