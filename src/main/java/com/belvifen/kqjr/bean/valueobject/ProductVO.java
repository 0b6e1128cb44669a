/*
 * Describes one product as plain fields behind getters and setters. ProductVOa's list entries
 * extend this class, so every field here is also part of each entry there.
 */
package com.belvifen.kqjr.bean.valueobject;

public class ProductVO {
    /**
     * id is what ProductVOa's ContentBean compares in equals and returns as its hashCode, so two
     * entries with one id count as the same product.
     */
    private int id;
    private String name;
    /**
     * rate and platformAddRate are doubles kept as given; nothing here adds them together or fixes
     * their scale.
     */
    private double rate;
    private double platformAddRate;
    private int deadline;
    /**
     * minQuota is an int, while maxQuota and remainAmount are longs, so only the upper bound and
     * the remainder take values past the int range.
     */
    private int minQuota;
    private long maxQuota;
    private long remainAmount;
    private int stepQuota;
    private int interestModeType;
    /**
     * endDate is text, not a parsed date.
     */
    private String endDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getPlatformAddRate() {
        return platformAddRate;
    }

    public void setPlatformAddRate(double platformAddRate) {
        this.platformAddRate = platformAddRate;
    }

    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public int getMinQuota() {
        return minQuota;
    }

    public void setMinQuota(int minQuota) {
        this.minQuota = minQuota;
    }

    public long getMaxQuota() {
        return maxQuota;
    }

    public void setMaxQuota(long maxQuota) {
        this.maxQuota = maxQuota;
    }

    public long getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(long remainAmount) {
        this.remainAmount = remainAmount;
    }

    public int getStepQuota() {
        return stepQuota;
    }

    public void setStepQuota(int stepQuota) {
        this.stepQuota = stepQuota;
    }

    public int getInterestModeType() {
        return interestModeType;
    }

    public void setInterestModeType(int interestModeType) {
        this.interestModeType = interestModeType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
