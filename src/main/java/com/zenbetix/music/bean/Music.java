package com.zenbetix.music.bean;

import java.io.Serializable;

/**
 * One playable track: uri is a local path or URL, lyric the path of its .lrc file (may be empty),
 * typeId the category it belongs to and mid its id in that category.
 */
public class Music implements Serializable {
    public String typeId;
    public String mid;
    public String uri;
    public String lyric;
    public String fileName;
    public boolean isOnline;
    public boolean isPlay;

    /**
     * Same track when the ids match, or, without ids, the same uri.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Music)) {
            return false;
        }
        Music other = (Music) obj;
        if (mid != null && !mid.isEmpty()) {
            return mid.equals(other.mid);
        }
        return uri != null && uri.equals(other.uri);
    }

    @Override
    public int hashCode() {
        return mid != null && !mid.isEmpty() ? mid.hashCode() : (uri == null ? 0 : uri.hashCode());
    }
}
