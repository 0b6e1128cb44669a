/*
 * Wraps a nested value object that holds one contractId string, so callers read
 * getValue().getContractId(); getValue returns null until setValue has been called.
 */
package com.belvifen.kqjr.bean.valueobject;

public class HetongCreat {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        private String contractId;

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }
    }
}
