/*
 * Carries a single subCode string, null until the setter runs.
 */
package com.belvifen.kqjr.bean.valueobject;

public class HeTongSignContract {
    private String subCode;

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
