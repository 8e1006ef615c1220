/*
 * Turns a whole-number string into its value divided by 100, as a decimal string.
 */
package com.elbetra.assistants.util;

import java.math.BigDecimal;

/**
 * 金额格式化
 */

public class MoneyFormat {
    /**
     * 例如输入88 返回0.88
     */
    public static String formatAmount(String amount) throws Exception{
        if (!amount.matches("\\-?[0-9]+")) {//判断传入的amount是否为整数（可为负数）
            throw new Exception("金额格式有误");
        }

        // Example: "-5" gives "-0.05"; digits beyond long range throw NumberFormatException.
        return BigDecimal.valueOf(Long.valueOf(amount)).divide(new BigDecimal(100)).toString();

    }
}
