package com.belvifen.kqjr.bean.base;

/**
 * Fields every response carries. code 1 means success; msg says why otherwise.
 */
public class BaseResultBody {
    private int code;
    private String msg;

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
}
