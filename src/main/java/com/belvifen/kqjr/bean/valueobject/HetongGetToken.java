/*
 * Wraps a nested value object that holds one token string, read as getValue().getToken(); getValue
 * returns null until setValue has been called.
 */
package com.belvifen.kqjr.bean.valueobject;

public class HetongGetToken {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
