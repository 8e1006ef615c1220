package com.bridatix.common.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads json files shipped in assets.
 */
public class AssetJsonUtil {

    /**
     * @param fileName path under assets, e.g. "SpeedJson/speed_jump.json"
     * @return the file's text, or "" when it can't be read
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
