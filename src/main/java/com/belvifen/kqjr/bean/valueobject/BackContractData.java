/*
 * Result of a contract call. It holds a numeric code, a message and a subCode, plus a nested
 * ContractId whose string fields carry the contract's parties, amounts, rate, dates and identity
 * number. Every field is a plain getter/setter pair, and the ContractId fields are also public, so
 * code can bypass the accessors.
 */
package com.belvifen.kqjr.bean.valueobject;

public class BackContractData {
    /**
     * Primitive int, so it reads 0 until set; the other fields start as null.
     */
    int code;
    /**
     * Despite its name this is an object of contract details, not a single identifier; it is null
     * until set.
     */
    ContractId contractId;
    String message;
    String subCode;

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContractId getContractId() {
        return contractId;
    }

    public void setContractId(ContractId contractId) {
        this.contractId = contractId;
    }



    /**
     * Static nested class, so it can be created without a BackContractData instance and filled on
     * its own.
     */
    public static class ContractId{

        /**
         * 模板ID
         */
        public String templetId;

        public String getTempletId() {
            return templetId;
        }

        public void setTempletId(String templetId) {
            this.templetId = templetId;
        }

        /**被打款人电话*/
        public String phoneNumberTwo;

        public String getPhoneNumberTwo() {
            return phoneNumberTwo;
        }

        public void setPhoneNumberTwo(String phoneNumberTwo) {
            this.phoneNumberTwo = phoneNumberTwo;
        }


        /**被打款人姓名*/
        public String lenderNameTwo;

        public String getLenderNameTwo() {
            return lenderNameTwo;
        }

        public void setLenderNameTwo(String lenderNameTwo) {
            this.lenderNameTwo = lenderNameTwo;
        }

        /**打款金额*/
        public String lenderMoney;

        /**
         * Returned as stored text with no numeric check; callers must parse it before doing
         * arithmetic.
         */
        public String getLenderMoney() {
            return lenderMoney;
        }

        public void setLenderMoney(String lenderMoney) {
            this.lenderMoney = lenderMoney;
        }

        /**打款期限*/
        public String lenderDeadLine;

        /**
         * The deadline is free-form text; nothing here fixes its unit or format.
         */
        public String getLenderDeadLine() {
            return lenderDeadLine;
        }

        public void setLenderDeadLine(String lenderDeadLine) {
            this.lenderDeadLine = lenderDeadLine;
        }


        /**
         * 年化率
         */
        public String apr;

        /**
         * The annual rate is a string too, so "8" and "8%" are both accepted as they are.
         */
        public String getApr() {
            return apr;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }

        /**
         * 开始时间
         */
        public String startDay;

        /**
         * The date is a plain string with no parsing or validation, so its format depends entirely
         * on the producer.
         */
        public String getStartDay() {
            return startDay;
        }

        public void setStartDay(String startDay) {
            this.startDay = startDay;
        }

        /**
         * 结束时间
         */
        public String endDay;

        /**
         * Nothing here checks that endDay comes after startDay; any ordering rule must be enforced
         * elsewhere.
         */
        public String getEndDay() {
            return endDay;
        }

        public void setEndDay(String endDay) {
            this.endDay = endDay;
        }

        /**
         * 回款金额
         */
        public String refundMoney;

        /**
         * Amount fields do not depend on one another; refundMoney is not computed from lenderMoney
         * and interestMoney.
         */
        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        /**
         * 利息金额
         */
        public String interestMoney;

        public String getInterestMoney() {
            return interestMoney;
        }

        public void setInterestMoney(String interestMoney) {
            this.interestMoney = interestMoney;
        }

        /**电话*/
        public String phoneNumber;

        /**
         * Holds the lender's phone; phoneNumberTwo holds the payee's, and the two are set
         * independently.
         */
        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * 姓名
         */
        public String lenderName;

        public String getLenderName() {
            return lenderName;
        }

        public void setLenderName(String lenderName) {
            this.lenderName = lenderName;
        }

        /**
         * debtor:借款方
         */
        public String debtorName;

        public String getDebtorName() {
            return debtorName;
        }

        public void setDebtorName(String debtorName) {
            this.debtorName = debtorName;
        }

        /**
         * 身份证号
         */
        public String  documentsNumber;

        /**
         * Stores the identity number as text exactly as given, so leading zeros or a trailing
         * letter survive.
         */
        public String getDocumentsNumber() {
            return documentsNumber;
        }

        public void setDocumentsNumber(String documentsNumber) {
            this.documentsNumber = documentsNumber;
        }


    }
}
