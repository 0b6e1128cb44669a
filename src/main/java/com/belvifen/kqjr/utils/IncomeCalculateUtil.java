package com.belvifen.kqjr.utils;

import java.math.BigDecimal;

public class IncomeCalculateUtil {

    /**
     * Expected income in yuan: amount (yuan) × rate (a fraction, 0.085 for 8.5%) × days / 365,
     * rounded half up to two decimals. Text that is not a number (an empty amount field, a rate
     * of "null") counts as 0.
     */
    public static double calculate(String amount, String rate, String days) {
        double income = toDouble(amount) * toDouble(rate) * toDouble(days) / 365;
        return BigDecimal.valueOf(income).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
