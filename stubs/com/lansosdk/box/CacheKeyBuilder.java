/* Stand-in for the LanSong video SDK: CacheKeyBuilder (com.lansosdk.box), the cache key of a file drawn at a size. */
package com.lansosdk.box;

public class CacheKeyBuilder {
    public String build(String file, float width, float height) { return file + "@" + width + "x" + height; }
}
