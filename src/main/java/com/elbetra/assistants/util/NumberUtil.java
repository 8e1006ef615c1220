/*
 * Converts money amounts to whole cents and does small arithmetic on numbers held as strings,
 * returning an empty string for empty, null or unparsable input.
 */
package com.elbetra.assistants.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtil {

	public static int toCents(double amount) {
		int convertproductPrice = 0;
		// Locale.US keeps the decimal separator a dot, so Double.valueOf can parse the text. The
		// amount is rounded to two places first, e.g. 19.999 formats as 20.00 and becomes 2000.
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		convertproductPrice = (int) Math.round(Double.valueOf(df.format(amount)) * 100);
		return convertproductPrice;
	}

	public static String subtractNumbers(String number1, String number2) {
		if (!"".equals(number1) && number1 != null && !"".equals(number2) && number2 != null) {
			String result = "";
			try {
				// The difference is a double rendered as text, e.g. "5" minus "2" gives "3.0",
				// which stripTrailingZeros turns into "3".
				result = Double.parseDouble(number1) - Double.parseDouble(number2) + "";
			} catch (Exception e) {
				result = "";
			}
			return result;
		}
		return "";
	}

	public static String stripTrailingZeros(String originValue) {
		if (!"".equals(originValue) && originValue != null) {
			try {
				// Because endsWith(".0") also holds for ".00", most trailing zeros are cut here:
				// indexOf finds the first ".0", so "12.00" becomes "12", while "3.50" is left
				// alone.
				if (originValue.endsWith(".0")) {
					originValue = originValue.substring(0, originValue.indexOf(".0"));
				}else if (originValue.endsWith(".00")) {
					originValue = originValue.substring(0, originValue.indexOf(".00"));
				}else if (originValue.endsWith(".000")) {
					originValue = originValue.substring(0, originValue.indexOf(".000"));
				}else if (originValue.endsWith(".0000")) {
					originValue = originValue.substring(0, originValue.indexOf(".0000"));
				}
			} catch (Exception e) {

			}
		}else {
			originValue = "";
		}
		return originValue;
	}

}
