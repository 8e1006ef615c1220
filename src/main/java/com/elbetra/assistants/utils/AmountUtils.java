/*
 * Rounds numbers with BigDecimal and formats amounts as two-decimal strings, returning zero values
 * instead of throwing.
 */
package com.elbetra.assistants.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AmountUtils {

    /**
     * Rounds half up to bitRound decimals. BigDecimal.valueOf uses the double's shortest decimal
     * string, so 2.345 with bitRound 2 gives 2.35. NaN or infinity makes valueOf throw, and 0 is
     * returned.
     */
    public static double toDouble(double value, int bitRound) {
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            String format = df.format(value);
            LogUtils.e("format " + format);
            return BigDecimal.valueOf(value).setScale(bitRound, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return 0;
        }
    }
    public static double toDouble(String value, int bitRound) {
        try {
            // Same rounding as the double overload after parsing; null or text such as "abc"
            // returns 0.
            return BigDecimal.valueOf(Double.parseDouble(value)).setScale(bitRound, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String F2Y(double value) {
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            // DecimalFormat rounds half even and uses the default locale's symbols, so 0.125
            // becomes "0.12".
            return df.format(value);
        } catch (Exception e) {
            return "0.00";
        }
    }
    public static String F2Y(int f) {
        // Divides by 100 before formatting, so 1234 gives "12.34" and -5 gives "-0.05".
        double y = f / 100.00;
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(y);
        } catch (Exception e) {
            return "0.00";
        }
    }

}
