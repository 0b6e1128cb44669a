/*
 * Holds several income figures, a rate and a nested property bean with two amounts, all as plain
 * fields behind getters and setters; nothing here sums or checks them.
 */
package com.belvifen.kqjr.bean.valueobject;

public class PurseShouyi {
    /**
     * The income fields are longs while the nested amounts are ints, so only the incomes take
     * values past the int range.
     */
    private long yesterDayIncome;
    /**
     * propertyVO stays null until set, so callers must check it before reading its amounts.
     */
    private PropertyVOBean propertyVO;
    /**
     * rate is a double kept as given, with no scaling applied here.
     */
    private double rate;
    private long totalIncome;
    private long sevenDayIncome;
    private long monthIncome;

    public long getYesterDayIncome() {
        return yesterDayIncome;
    }

    public void setYesterDayIncome(long yesterDayIncome) {
        this.yesterDayIncome = yesterDayIncome;
    }

    public PropertyVOBean getPropertyVO() {
        return propertyVO;
    }

    public void setPropertyVO(PropertyVOBean propertyVO) {
        this.propertyVO = propertyVO;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public long getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(long totalIncome) {
        this.totalIncome = totalIncome;
    }

    public long getSevenDayIncome() {
        return sevenDayIncome;
    }

    public void setSevenDayIncome(long sevenDayIncome) {
        this.sevenDayIncome = sevenDayIncome;
    }

    public long getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(long monthIncome) {
        this.monthIncome = monthIncome;
    }

    /**
     * This PropertyVOBean is a separate class from UserVOAndpPropetryVO's bean of the same name;
     * the two hold different fields and can't be swapped for each other.
     */
    public static class PropertyVOBean {
        private int poolAmount;
        private int canUseAmount;

        public int getPoolAmount() {
            return poolAmount;
        }

        public void setPoolAmount(int poolAmount) {
            this.poolAmount = poolAmount;
        }

        public int getCanUseAmount() {
            return canUseAmount;
        }

        public void setCanUseAmount(int canUseAmount) {
            this.canUseAmount = canUseAmount;
        }
    }
}
