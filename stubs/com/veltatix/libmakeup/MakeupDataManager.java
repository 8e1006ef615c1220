/* Stand-in for the Meishe demo makeup loader (com.veltatix.libmakeup.MakeupDataManager): reads a makeup look from the
   first .json file of its folder ({"effectContent": {...}} or the content itself) into an NveComposeMakeup; null when
   there is none. */
package com.veltatix.libmakeup;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltatix.nveffectkit.entity.EffectContent;
import com.veltatix.nveffectkit.makeup.NveComposeMakeup;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class MakeupDataManager {
    public static NveComposeMakeup getMakeup(Context context, String folder, boolean fromAssets) {
        File[] files = new File(folder).listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null || files.length == 0) return null;
        try (Reader reader = new InputStreamReader(new FileInputStream(files[0]), "UTF-8")) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            JsonObject content = root.has("effectContent") ? root.getAsJsonObject("effectContent") : root;
            NveComposeMakeup makeup = new NveComposeMakeup();
            makeup.setEffectContent(new Gson().fromJson(content, EffectContent.class));
            return makeup;
        } catch (Exception e) {
            return null;
        }
    }
}
