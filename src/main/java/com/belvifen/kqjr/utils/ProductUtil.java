package com.belvifen.kqjr.utils;

import com.belvifen.kqjr.bean.valueobject.ProductVOa;

import java.text.DecimalFormat;

public class ProductUtil {

    /**
     * An amount in fen shown in yuan with two decimals: 150000 shows "1500.00".
     */
    public static String displayAmount(long amount) {
        return new DecimalFormat("0.00").format(amount / 100.0);
    }

    /**
     * A rate fraction shown as a percent with two decimals: 0.085 shows "8.50%".
     */
    public static String displayRate(double rate) {
        return new DecimalFormat("0.00").format(rate * 100) + "%";
    }

    /**
     * The share of the target already collected, from 0 to 1; 0 when the target is 0.
     */
    public static double formatPercent(ProductVOa.InvestmentPageVOBean.ContentBean bean) {
        if (bean.getTargetAmount() == 0) {
            return 0;
        }
        return (double) bean.getCollectedAmount() / bean.getTargetAmount();
    }
}
