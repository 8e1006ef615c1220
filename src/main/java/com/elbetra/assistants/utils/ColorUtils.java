/*
 * Resolves colors from resources or strings and converts them to hex text, keeping resolved values
 * in one static map. getColor and parseColor look in mCatchColor first and store each successful
 * result. Resource ids are keyed by their decimal string and color strings by the string itself.
 * Failures return 0 and are not stored, so the next call tries again. The static color fields are
 * filled through getColor while the class initializes, and the static block then swaps a zero
 * themeColor for a parsed fallback.
 */
package com.elbetra.assistants.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.elbetra.assistants.MyApp;
import com.faceunity.R;

import java.util.HashMap;
import java.util.Map;

public class ColorUtils {

    // must be initialized before the colors below, which read from the cache
    public static Map<String, Integer> mCatchColor = new HashMap<>();

    /**
     * Each of these resolves through getColor during class initialization; if resolving fails at
     * that moment, the field holds 0 for the life of the class.
     */
    public static int themeColor = getColor(R.color.theme_color);
    public static int colorF4f4f4 = getColor(R.color.color_f4f4f4);
    public static int color333333 = getColor(R.color.color_333333);
    public static int colorF6f6f6 = getColor(R.color.color_f6f6f6);

    static {
        // getColor returns 0 on any failure, so a zero theme color is replaced by a parsed
        // fallback; the other three fields keep 0 in that case.
        if (themeColor == 0) themeColor = parseColor("#18ce86");
    }

    /**
     * Maps each whole number from 0 to 100 to a two-digit uppercase hex string that grows with the
     * input, from "00" at 0 to "FF" at 100; for example, 50 gives "80".
     */
    public static String alphaToStr(int alpha) {
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("");
        // Cases run downward from 100; each appends exactly one pair and breaks, so the result is
        // never longer than two characters.
        switch (alpha) {
            case 100:
                stringBuffer.append("FF");
                break;
            case 99:
                stringBuffer.append("FC");
                break;
            case 98:
                stringBuffer.append("FA");
                break;
            case 97:
                stringBuffer.append("F7");
                break;
            case 96:
                stringBuffer.append("F5");
                break;
            case 95:
                stringBuffer.append("F2");
                break;
            case 94:
                stringBuffer.append("F0");
                break;
            case 93:
                stringBuffer.append("ED");
                break;
            case 92:
                stringBuffer.append("EB");
                break;
            case 91:
                stringBuffer.append("E8");
                break;
            case 90:
                stringBuffer.append("E6");
                break;
            case 89:
                stringBuffer.append("E3");
                break;
            case 88:
                stringBuffer.append("E0");
                break;
            case 87:
                stringBuffer.append("DE");
                break;
            case 86:
                stringBuffer.append("DB");
                break;
            case 85:
                stringBuffer.append("D9");
                break;
            case 84:
                stringBuffer.append("D6");
                break;
            case 83:
                stringBuffer.append("D4");
                break;
            case 82:
                stringBuffer.append("D1");
                break;
            case 81:
                stringBuffer.append("CF");
                break;
            case 80:
                stringBuffer.append("CC");
                break;
            case 79:
                stringBuffer.append("C9");
                break;
            case 78:
                stringBuffer.append("C7");
                break;
            case 77:
                stringBuffer.append("C4");
                break;
            case 76:
                stringBuffer.append("C2");
                break;
            case 75:
                stringBuffer.append("BF");
                break;
            case 74:
                stringBuffer.append("BD");
                break;
            case 73:
                stringBuffer.append("BA");
                break;
            case 72:
                stringBuffer.append("B8");
                break;
            case 71:
                stringBuffer.append("B5");
                break;
            case 70:
                stringBuffer.append("B3");
                break;
            case 69:
                stringBuffer.append("B0");
                break;
            case 68:
                stringBuffer.append("AD");
                break;
            case 67:
                stringBuffer.append("AB");
                break;
            case 66:
                stringBuffer.append("A8");
                break;
            case 65:
                stringBuffer.append("A6");
                break;
            case 64:
                stringBuffer.append("A3");
                break;
            case 63:
                stringBuffer.append("A1");
                break;
            case 62:
                stringBuffer.append("9E");
                break;
            case 61:
                stringBuffer.append("9C");
                break;
            case 60:
                stringBuffer.append("99");
                break;
            case 59:
                stringBuffer.append("96");
                break;
            case 58:
                stringBuffer.append("94");
                break;
            case 57:
                stringBuffer.append("91");
                break;
            case 56:
                stringBuffer.append("8F");
                break;
            case 55:
                stringBuffer.append("8C");
                break;
            case 54:
                stringBuffer.append("8A");
                break;
            case 53:
                stringBuffer.append("87");
                break;
            case 52:
                stringBuffer.append("85");
                break;
            case 51:
                stringBuffer.append("82");
                break;
            case 50:
                stringBuffer.append("80");
                break;
            case 49:
                stringBuffer.append("7D");
                break;
            case 48:
                stringBuffer.append("7A");
                break;
            case 47:
                stringBuffer.append("78");
                break;
            case 46:
                stringBuffer.append("75");
                break;
            case 45:
                stringBuffer.append("73");
                break;
            case 44:
                stringBuffer.append("70");
                break;
            case 43:
                stringBuffer.append("6E");
                break;
            case 42:
                stringBuffer.append("6B");
                break;
            case 41:
                stringBuffer.append("69");
                break;
            case 40:
                stringBuffer.append("66");
                break;
            case 39:
                stringBuffer.append("63");
                break;
            case 38:
                stringBuffer.append("61");
                break;
            case 37:
                stringBuffer.append("5E");
                break;
            case 36:
                stringBuffer.append("5C");
                break;
            case 35:
                stringBuffer.append("59");
                break;
            case 34:
                stringBuffer.append("57");
                break;
            case 33:
                stringBuffer.append("54");
                break;
            case 32:
                stringBuffer.append("52");
                break;
            case 31:
                stringBuffer.append("4F");
                break;
            case 30:
                stringBuffer.append("4D");
                break;
            case 29:
                stringBuffer.append("4A");
                break;
            case 28:
                stringBuffer.append("47");
                break;
            case 27:
                stringBuffer.append("45");
                break;
            case 26:
                stringBuffer.append("42");
                break;
            case 25:
                stringBuffer.append("40");
                break;
            case 24:
                stringBuffer.append("3D");
                break;
            case 23:
                stringBuffer.append("3B");
                break;
            case 22:
                stringBuffer.append("38");
                break;
            case 21:
                stringBuffer.append("36");
                break;
            case 20:
                stringBuffer.append("33");
                break;
            case 19:
                stringBuffer.append("30");
                break;
            case 18:
                stringBuffer.append("2E");
                break;
            case 17:
                stringBuffer.append("2B");
                break;
            case 16:
                stringBuffer.append("29");
                break;
            case 15:
                stringBuffer.append("26");
                break;
            case 14:
                stringBuffer.append("24");
                break;
            case 13:
                stringBuffer.append("21");
                break;
            case 12:
                stringBuffer.append("1F");
                break;
            case 11:
                stringBuffer.append("1C");
                break;
            case 10:
                stringBuffer.append("1A");
                break;
            case 9:
                stringBuffer.append("17");
                break;
            case 8:
                stringBuffer.append("14");
                break;
            case 7:
                stringBuffer.append("12");
                break;
            case 6:
                stringBuffer.append("0F");
                break;
            case 5:
                stringBuffer.append("0D");
                break;
            case 4:
                stringBuffer.append("0A");
                break;
            case 3:
                stringBuffer.append("08");
                break;
            case 2:
                stringBuffer.append("05");
                break;
            case 1:
                stringBuffer.append("03");
                break;
            // Zero still yields a pair, "00", so a zero input can be told apart from one that
            // matches no case.
            case 0:
                stringBuffer.append("00");
                break;
        }
        // Empty when no case matched, for example for 101 or -1.
        return stringBuffer.toString();
    }

    /**
     * Keys by String.valueOf(resId), the same key getColor(Activity, int) uses, so a value cached
     * by either overload is returned by both. Colors come from MyApp's context resources; any
     * exception, including a missing resource, is printed and gives 0 without caching.
     */
    public static int getColor(int resId) {
        try {
            String key = String.valueOf(resId);
            Integer color = mCatchColor.get(key);
            if (color == null) {
                color = MyApp.getContext().getResources().getColor(resId);
                mCatchColor.put(key, color);
            }
            return color;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    public static ColorStateList getColorList(int resId) {
        try {
            return MyApp.getContext().getResources().getColorStateList(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return ColorStateList.valueOf(Color.BLACK);
        }
    }

    /**
     * Uses the color string itself as the cache key, so "#FFFFFF" and "#ffffff" are stored
     * separately. A string Color.parseColor rejects, such as "#12", is logged and gives 0, the
     * same int as fully transparent black.
     */
    public static int parseColor(String color) {
        try {
            Integer cache = mCatchColor.get(color);
            if (cache == null) {
                cache = Color.parseColor(color);
                mCatchColor.put(color, cache);
            }
            return cache;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("parseColor err : " + e.getMessage());
            return 0;
        }
    }

    /**
     * Resolves through ContextCompat with the given Activity and has no try block, so a missing id
     * throws to the caller instead of returning 0.
     */
    public static int getColor(Activity context, int id) {
        String key = String.valueOf(id);
        Integer color = mCatchColor.get(key);
        if (color == null) {
            color = ContextCompat.getColor(context, id);
            mCatchColor.put(key, color);
        }
        return color;
    }

    /**
     * Drops the alpha channel and pads each channel to two hex digits. For Color.rgb(10, 200, 5),
     * red "A" becomes "0A", green stays "C8" and blue "5" becomes "05", giving "#0AC805".
     */
    public static String intToString(int color) {
        String red = Integer.toHexString(Color.red(color)).toUpperCase();
        String green = Integer.toHexString(Color.green(color)).toUpperCase();
        String blue = Integer.toHexString(Color.blue(color)).toUpperCase();
        if (red.length() == 1) {
            red = "0" + red;
        }
        if (green.length() == 1) {
            green = "0" + green;
        }
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        return "#" + red + green + blue;
    }
}
