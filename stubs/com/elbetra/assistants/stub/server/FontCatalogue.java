/* Stand-in for the font catalogue of the resource server that the font library plug-in (com.dramerix.toolbox.plugin,
 * ResConf) asks: the fonts are resources of project "FONT" among the backend's materials, so the backend's own
 * resource routes serve them (categories: api/prj/clist with tag FONT; a category's fonts: api/res/rlist with its cid;
 * search by name: api/res/slist with keyword). The live room's subtitle fonts (字幕 → 字体, tag Lmzs-Font-A) and lyric
 * fonts (音乐 → 设置 → 歌词字体, tag Lmzs-Font-B) are the same fonts as official materials of kind Lmzs-Font. The font
 * files are copies of DejaVu fonts held in fonts/, served under files/. */
package com.elbetra.assistants.stub.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

final class FontCatalogue {
    /** id, category id, category name, font name, file. */
    private static final String[][] FONTS = {
            {"90001", "501", "斜体", "DejaVu Sans Mono 斜体", "DejaVuSansMono-Oblique.ttf"},
            {"90002", "502", "粗斜体", "DejaVu Sans Mono 粗斜体", "DejaVuSansMono-BoldOblique.ttf"},
    };
    /** The live room's font kinds: category id, name, tag. */
    private static final String[][] KINDS = {{"503", "字幕字体", "Lmzs-Font-A"}, {"504", "歌词字体", "Lmzs-Font-B"}};

    private FontCatalogue() {
    }

    /** Adds the fonts' categories to the backend's categories, the fonts to its materials and their files to the files it
     * serves (base: the server's URL). */
    static void seed(List<JsonObject> cates, Map<String, JsonObject> materials, Map<String, byte[]> files, String base) {
        for (String[] f : FONTS) {
            cates.add(BackendServer.o("id", f[1], "name", f[2], "tag", "FONT-" + f[1], "sortTag", "FONT"));
            try (InputStream in = FontCatalogue.class.getResourceAsStream("fonts/" + f[4])) {
                files.put(f[4], in.readAllBytes());
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("font file " + f[4] + " missing", e);
            }
            materials.put(f[0], BackendServer.o("id", f[0], "cid", f[1], "cidName", f[2], "sortTag", "FONT", "tag", "FONT",
                    "name", f[3], "preview", base + "files/pixel.png", "url", base + "files/" + f[4], "info", "", "comment", "",
                    "vip", 0, "type", 5, "state", 10, "creatorId", "1", "creatorName", "官方", "size", files.get(f[4]).length,
                    "fileNum", 1, "collectNum", 0, "downNum", 0, "platform", "android"));
        }
        for (String[] k : KINDS) {
            cates.add(BackendServer.o("id", k[0], "name", k[1], "tag", k[2], "sortTag", "Lmzs-Font"));
            for (String[] f : FONTS) {
                JsonObject m = materials.get(f[0]).deepCopy();
                BackendServer.o("id", f[0] + k[0], "cid", k[0], "cidName", k[1], "sortTag", "Lmzs-Font", "tag", k[2], "resType", "ttf",
                        "creatorId", "", "creatorName", "").entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
                materials.put(f[0] + k[0], m);
            }
        }
    }
}
