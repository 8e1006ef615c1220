/*
 * Holds the prompter display settings as one shared instance that is stored as JSON in shared
 * preferences. init reads and parses the stored string, getConfig returns that instance or creates
 * one with the field defaults, and save writes the current instance back. The getters turn the
 * stored strings and percentages into values Android drawing calls accept.
 */
package com.elbetra.assistants.ui.home.prompter;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.JsonUtils;

@Keep
public class PrompterConfig {

    public static final int RATIO_0 = 0;
    public static final int RATIO_1 = 1;
    public static final int RATIO_2 = 2;

    /**
     * These constants hold the countdown values themselves (0, 3, 7, 10), not positions in a list.
     */
    public static final int COUNTDOWN_0 = 0;
    public static final int COUNTDOWN_1 = 3;
    public static final int COUNTDOWN_2 = 7;
    public static final int COUNTDOWN_3 = 10;

    public static final int HORIZONTAL = 1; //横屏
    public static final int VERTICAL = 0; //竖屏

    public static final String SP_PROMPTER_CONFIG = "sp_prompter_config";
    /**
     * Stays null until init parses a stored config or getConfig or save creates a default one.
     */
    private static PrompterConfig sConfig;
    public int ratio = RATIO_0;
    public int orientation = VERTICAL;
    public String textColor = "#ffffff";
    public String lineColor = "#ff4f5a";
    public int countdown = COUNTDOWN_0;
    public int textSize = 16;
    public int speed = 50;
    public int windowAlpha = 80;

    public static void init() {
        String s = SpUtils.getSp().getString(SP_PROMPTER_CONFIG);
        // Replaces any existing instance; if parsing yields null, the next getConfig falls back to
        // a fresh default.
        sConfig = JsonUtils.fromJson(s, PrompterConfig.class);
    }

    public static PrompterConfig getConfig() {
        if (sConfig == null) sConfig = new PrompterConfig();
        return sConfig;
    }

    public static void save() {
        // Creates a default first so save has a config to write even when nothing was loaded.
        if (sConfig == null) sConfig = new PrompterConfig();
        SpUtils.getSp().put(SP_PROMPTER_CONFIG, JsonUtils.toJson(PrompterConfig.getConfig()));
    }

    public int getRatio() {
        return ratio;
    }

    public int getTextColor() {
        // Color.parseColor throws IllegalArgumentException when the stored string is not a valid
        // colour.
        return Color.parseColor(textColor);
    }

    public int getLineColor() {
        return Color.parseColor(lineColor);
    }

    public int getCountdown() {
        return countdown;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getSpeed() {
        return speed;
    }

    public int getWindowAlpha() {
        // Maps a 0 to 100 percentage onto the 0 to 255 alpha range: the default 80 gives 80 / 100
        // * 255 = 204.
        return (int) (windowAlpha / 100f * 255f);
    }
}
