package com.belvifen.kqjr.utils;

import com.ShunJun.shunxin.R;

public class SettingBankLog {

    /**
     * The logo of a bank, found by a part of its name ("中国工商银行" → ICBC); other banks get a
     * plain card logo.
     */
    public static int bankLog(String bankName) {
        if (bankName == null) {
            return R.drawable.bank_default;
        }
        if (bankName.contains("工商")) {
            return R.drawable.bank_icbc;
        }
        if (bankName.contains("建设")) {
            return R.drawable.bank_ccb;
        }
        if (bankName.contains("农业")) {
            return R.drawable.bank_abc;
        }
        if (bankName.contains("中国银行")) {
            return R.drawable.bank_boc;
        }
        return R.drawable.bank_default;
    }
}
