/*
 * Holds the user's bank cards as userBankVOs. SelectBankCardAdapter shows bankName and the last
 * four characters of bankNumber for each card and does not read openBankName.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

public class BankList {
    private List<UserBankVOsBean> userBankVOs;

    public List<UserBankVOsBean> getUserBankVOs() {
        return userBankVOs;
    }

    public void setUserBankVOs(List<UserBankVOsBean> userBankVOs) {
        this.userBankVOs = userBankVOs;
    }

    public static class UserBankVOsBean {
        /**
         * SelectBankCardAdapter takes its last four characters, so it needs at least four.
         */
        private String bankNumber;
        private String openBankName;
        private String bankName;

        public String getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public String getOpenBankName() {
            return openBankName;
        }

        public void setOpenBankName(String openBankName) {
            this.openBankName = openBankName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
