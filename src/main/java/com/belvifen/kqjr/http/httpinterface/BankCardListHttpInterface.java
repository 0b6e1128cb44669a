/*
 * Binds the bank-card list request to its address and to BankList as the result type; getTClass in
 * HttpInterface reads BankList from this class's generic superclass.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * The bank cards bound by key_userId.
 */
public abstract class BankCardListHttpInterface extends HttpInterface<BankList> {

    @Override
    public String getService_URI() {
        return HttpAddress.bankcardlist;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
}
