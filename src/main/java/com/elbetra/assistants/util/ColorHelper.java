/*
 * Turns a whole-number percentage into a two-character hex alpha string through a fixed switch,
 * and reads color resources from the application's resources with a fallback. The two static
 * methods are independent and share no state.
 */
package com.elbetra.assistants.util;

import com.elbetra.assistants.MyApp;

public class ColorHelper {

    /**
     * 将 0~100 换算为十六进制 alpha 透明度，100 对应 255(FF)，
     * 50 对应 128(80)，超出范围返回空字符串
     */
    public static String toHexAlpha(int number) {
        // Starts empty; at most one two-character entry is appended by the switch.
        StringBuffer hexBuffer = new StringBuffer();
        hexBuffer.append("");

        // The cases follow the percentage times 255 / 100, rounded to the nearest integer with
        // halves rounding up, written as two uppercase hex digits. For example, 20 gives 51, which
        // is 33, and 10 gives 25.5, rounded to 26, which is 1A. Inputs are not clamped, so only
        // exact values from 0 to 100 match a case.
        switch (number) {
            case 0:
                hexBuffer.append("00");
                break;
            // 1 gives 2.55, rounded to 3, so the smallest non-zero step is already 03 rather than
            // 02.
            case 1:
                hexBuffer.append("03");
                break;
            case 2:
                hexBuffer.append("05");
                break;
            case 3:
                hexBuffer.append("08");
                break;
            case 4:
                hexBuffer.append("0A");
                break;
            case 5:
                hexBuffer.append("0D");
                break;
            case 6:
                hexBuffer.append("0F");
                break;
            case 7:
                hexBuffer.append("12");
                break;
            case 8:
                hexBuffer.append("14");
                break;
            case 9:
                hexBuffer.append("17");
                break;
            case 10:
                hexBuffer.append("1A");
                break;
            case 11:
                hexBuffer.append("1C");
                break;
            case 12:
                hexBuffer.append("1F");
                break;
            case 13:
                hexBuffer.append("21");
                break;
            case 14:
                hexBuffer.append("24");
                break;
            case 15:
                hexBuffer.append("26");
                break;
            case 16:
                hexBuffer.append("29");
                break;
            case 17:
                hexBuffer.append("2B");
                break;
            case 18:
                hexBuffer.append("2E");
                break;
            case 19:
                hexBuffer.append("30");
                break;
            case 20:
                hexBuffer.append("33");
                break;
            case 21:
                hexBuffer.append("36");
                break;
            case 22:
                hexBuffer.append("38");
                break;
            case 23:
                hexBuffer.append("3B");
                break;
            case 24:
                hexBuffer.append("3D");
                break;
            case 25:
                hexBuffer.append("40");
                break;
            case 26:
                hexBuffer.append("42");
                break;
            case 27:
                hexBuffer.append("45");
                break;
            case 28:
                hexBuffer.append("47");
                break;
            case 29:
                hexBuffer.append("4A");
                break;
            // 30 gives 76.5, and the half rounds up to 77, which is 4D.
            case 30:
                hexBuffer.append("4D");
                break;
            case 31:
                hexBuffer.append("4F");
                break;
            case 32:
                hexBuffer.append("52");
                break;
            case 33:
                hexBuffer.append("54");
                break;
            case 34:
                hexBuffer.append("57");
                break;
            case 35:
                hexBuffer.append("59");
                break;
            case 36:
                hexBuffer.append("5C");
                break;
            case 37:
                hexBuffer.append("5E");
                break;
            case 38:
                hexBuffer.append("61");
                break;
            case 39:
                hexBuffer.append("63");
                break;
            case 40:
                hexBuffer.append("66");
                break;
            case 41:
                hexBuffer.append("69");
                break;
            case 42:
                hexBuffer.append("6B");
                break;
            case 43:
                hexBuffer.append("6E");
                break;
            case 44:
                hexBuffer.append("70");
                break;
            case 45:
                hexBuffer.append("73");
                break;
            case 46:
                hexBuffer.append("75");
                break;
            case 47:
                hexBuffer.append("78");
                break;
            case 48:
                hexBuffer.append("7A");
                break;
            case 49:
                hexBuffer.append("7D");
                break;
            case 50:
                hexBuffer.append("80");
                break;
            case 51:
                hexBuffer.append("82");
                break;
            case 52:
                hexBuffer.append("85");
                break;
            case 53:
                hexBuffer.append("87");
                break;
            case 54:
                hexBuffer.append("8A");
                break;
            case 55:
                hexBuffer.append("8C");
                break;
            case 56:
                hexBuffer.append("8F");
                break;
            case 57:
                hexBuffer.append("91");
                break;
            case 58:
                hexBuffer.append("94");
                break;
            case 59:
                hexBuffer.append("96");
                break;
            case 60:
                hexBuffer.append("99");
                break;
            case 61:
                hexBuffer.append("9C");
                break;
            // 62 gives 158.1, rounded to 158, which is 9E.
            case 62:
                hexBuffer.append("9E");
                break;
            case 63:
                hexBuffer.append("A1");
                break;
            case 64:
                hexBuffer.append("A3");
                break;
            case 65:
                hexBuffer.append("A6");
                break;
            case 66:
                hexBuffer.append("A8");
                break;
            case 67:
                hexBuffer.append("AB");
                break;
            case 68:
                hexBuffer.append("AD");
                break;
            case 69:
                hexBuffer.append("B0");
                break;
            case 70:
                hexBuffer.append("B3");
                break;
            case 71:
                hexBuffer.append("B5");
                break;
            case 72:
                hexBuffer.append("B8");
                break;
            case 73:
                hexBuffer.append("BA");
                break;
            case 74:
                hexBuffer.append("BD");
                break;
            // 75 gives 191.25, rounded to 191, which is BF.
            case 75:
                hexBuffer.append("BF");
                break;
            case 76:
                hexBuffer.append("C2");
                break;
            case 77:
                hexBuffer.append("C4");
                break;
            case 78:
                hexBuffer.append("C7");
                break;
            case 79:
                hexBuffer.append("C9");
                break;
            case 80:
                hexBuffer.append("CC");
                break;
            case 81:
                hexBuffer.append("CF");
                break;
            case 82:
                hexBuffer.append("D1");
                break;
            case 83:
                hexBuffer.append("D4");
                break;
            case 84:
                hexBuffer.append("D6");
                break;
            case 85:
                hexBuffer.append("D9");
                break;
            case 86:
                hexBuffer.append("DB");
                break;
            case 87:
                hexBuffer.append("DE");
                break;
            case 88:
                hexBuffer.append("E0");
                break;
            case 89:
                hexBuffer.append("E3");
                break;
            // 90 gives 229.5, rounded up to 230, which is E6. That 90 is also the fallback that
            // AppSettings.getBgAlpha returns.
            case 90:
                hexBuffer.append("E6");
                break;
            case 91:
                hexBuffer.append("E8");
                break;
            case 92:
                hexBuffer.append("EB");
                break;
            case 93:
                hexBuffer.append("ED");
                break;
            case 94:
                hexBuffer.append("F0");
                break;
            case 95:
                hexBuffer.append("F2");
                break;
            case 96:
                hexBuffer.append("F5");
                break;
            case 97:
                hexBuffer.append("F7");
                break;
            case 98:
                hexBuffer.append("FA");
                break;
            case 99:
                // 99 gives 252.45, rounded to 252, which is FC, so only 100 reaches FF.
                hexBuffer.append("FC");
                break;
            case 100:
                hexBuffer.append("FF");
                break;

            default:
                break;
        }

        // Every case appends exactly two uppercase characters with no # or other prefix, so the
        // result has length two or zero.
        return hexBuffer.toString();
    }

    /**
     * 从资源拿颜色的安全版本，若出现未匹配的资源，则直接返回传入的值
     */
    public static int getColorSafe(int defaultColor) {
        try {
            // Resources.getColor(int) treats the argument as a color resource id and throws
            // Resources.NotFoundException when no such id exists; the catch below turns that into
            // the fallback.
            return MyApp.instance.getResources().getColor(defaultColor);
        } catch (Exception e) {
            e.printStackTrace();

            // Returns the argument itself, so a raw ARGB color that is not a resource id comes
            // back as that color. An int that does match a resource id is resolved instead.
            return defaultColor;
        }
    }
}
