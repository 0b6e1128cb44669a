/*
 * Describes one order together with the product it was placed on, as plain fields behind getters
 * and setters; nothing here is computed or checked.
 */
package com.belvifen.kqjr.bean.valueobject;

public class OrderFormVO {
    /**
     * id is a String here, while OrderRecord's ContentBean holds the same kind of id as an int, so
     * moving an id between the two needs a conversion.
     */
    private String id;
    /**
     * productVO is a nested ProductVO that stays null until set, so callers reading its fields
     * must check it first.
     */
    private ProductVO productVO;
    private long orderAmount;
    private String serialNum;
    private String bankName;
    /**
     * updateTime and statusText are kept as display text, not parsed into dates or codes.
     */
    private String updateTime;
    private String statusText;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ProductVO getProductVO() {
        return productVO;
    }

    public void setProductVO(ProductVO productVO) {
        this.productVO = productVO;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
