/*
 * Holds a named, versioned list of music entries, each with a name, audio URL, lyric URL and
 * duration. The getters turn a null list into an empty one and null strings into empty strings,
 * and @Keep stops code shrinking from removing or renaming the members.
 */
package com.elbetra.assistants.ui.live.audio;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ZipMusicBean {
    public List<InnerMusicBean> list;
    public String version,name;

    public List<InnerMusicBean> getList() {
        return list==null?new ArrayList<>():list;
    }

    public String getName() {
        return name==null?"":name;
    }

    @Keep
    public static class InnerMusicBean {

        public float duration;
        public String lyricUrl;
        public String name;
        public String url;
        public String getUrl() {
            return url==null?"":url;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getLyricUrl() {
            return lyricUrl==null?"":lyricUrl;
        }
    }
}
