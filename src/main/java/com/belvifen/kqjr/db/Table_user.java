/*
 * Maps the stored user to a row of table_user through xUtils annotations, with each field bound to
 * its named column.
 */
package com.belvifen.kqjr.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The logged-in user, kept in the xUtils database.
 */
@Table(name = "table_user")
public class Table_user {
    /**
     * userId is the primary key with autoGen false, so the caller must set it before saving; two
     * rows with one userId target the same key.
     */
    @Column(name = "userId", isId = true, autoGen = false)
    private String userId;
    @Column(name = "phone")
    private String phone;
    @Column(name = "access_token")
    private String access_token;
    @Column(name = "refresh_token")
    private String refresh_token;
    /**
     * expires_in is stored as a String, not a number, so any expiry arithmetic must parse it
     * first.
     */
    @Column(name = "expires_in")
    private String expires_in;

    /**
     * The library uses this no-argument constructor to create instances when reading rows.
     */
    public Table_user() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}
