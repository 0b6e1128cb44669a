/*
 * Holds an integer code, a msg string and an orderForm string, each behind a getter and setter;
 * code is 0 and the strings are null until set.
 */
package com.belvifen.kqjr.bean.valueobject;

public class NewBaseResultBody {
    private int code;
    private String msg;
    private String orderForm;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderForm() {
        return orderForm;
    }

    public void setOrderForm(String orderForm) {
        this.orderForm = orderForm;
    }
}
