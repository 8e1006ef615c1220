/*
 * Data holder for a background pack: a name, a version and a list of entries, each with a file
 * URL, a thumbnail URL, a name and a type. The getters return an empty string or a fresh empty
 * list instead of null, and type 1 marks a video.
 */
package com.elbetra.assistants.ui.live.bg;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ZipBgBean {
    public String version;
    public String name;
    public List<InnerBean> list;

    public List<InnerBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }
    public String getName() {
        return name == null ? "" : name;
    }

    @Keep
    public static class InnerBean {

        public String url;
        public String thumUrl;
        public String name;
        public int fileType;//1视频

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getThumUrl() {
            return thumUrl == null ? "" : thumUrl;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public boolean isVideo() {
            return fileType == 1;
        }
    }
}
