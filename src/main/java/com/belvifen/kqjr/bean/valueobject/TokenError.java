/*
 * Holds one error string, which is null until its setter runs.
 */
package com.belvifen.kqjr.bean.valueobject;

public class TokenError {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
