/*
 * Bundles a user bean, a property bean and a few top-level counters into one result, which
 * AccountInfoHttpInterface names as its result type. Everything here is plain state behind getters
 * and setters, and nothing is computed.
 */
package com.belvifen.kqjr.bean.valueobject;

public class UserVOAndpPropetryVO {
    /**
     * userVO and propertyVO stay null until set, so callers must check them before reading nested
     * fields.
     */
    private UserVOBean userVO;
    private PropertyVOBean propertyVO;
    /**
     * The two incomes are longs, while redPacketNum is an int count.
     */
    private long todayIncome;
    private long yesterDayIncome;
    private int redPacketNum;

    public UserVOBean getUserVO() {
        return userVO;
    }

    public void setUserVO(UserVOBean userVO) {
        this.userVO = userVO;
    }

    public PropertyVOBean getPropertyVO() {
        return propertyVO;
    }

    public void setPropertyVO(PropertyVOBean propertyVO) {
        this.propertyVO = propertyVO;
    }

    public long getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(long todayIncome) {
        this.todayIncome = todayIncome;
    }

    public long getYesterDayIncome() {
        return yesterDayIncome;
    }

    public void setYesterDayIncome(long yesterDayIncome) {
        this.yesterDayIncome = yesterDayIncome;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public static class UserVOBean {
        private String phone;
        /**
         * attestation is an int kept as given; no meaning is attached to its values here.
         */
        private int attestation;
        /**
         * remainingWithdrawals is a plain int; nothing here lowers it or keeps it within bounds.
         */
        private int remainingWithdrawals;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getAttestation() {
            return attestation;
        }

        public void setAttestation(int attestation) {
            this.attestation = attestation;
        }

        public int getRemainingWithdrawals() {
            return remainingWithdrawals;
        }

        public void setRemainingWithdrawals(int remainingWithdrawals) {
            this.remainingWithdrawals = remainingWithdrawals;
        }
    }

    /**
     * This PropertyVOBean differs from PurseShouyi's bean of the same name: poolAmount is an int,
     * but the other two amounts are longs.
     */
    public static class PropertyVOBean {
        private int poolAmount;
        private long accumulationProfit;
        private long totalAmount;

        public int getPoolAmount() {
            return poolAmount;
        }

        public void setPoolAmount(int poolAmount) {
            this.poolAmount = poolAmount;
        }

        public long getAccumulationProfit() {
            return accumulationProfit;
        }

        public void setAccumulationProfit(long accumulationProfit) {
            this.accumulationProfit = accumulationProfit;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(long totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
