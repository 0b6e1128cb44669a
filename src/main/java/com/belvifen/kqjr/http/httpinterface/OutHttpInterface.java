/*
 * Points the wallet transfer-out request at HttpAddress.out, answered with a NewBaseResultBody;
 * callers send the user id and the amount under these two keys.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Moves amount (fen) out of the wallet pool.
 */
public abstract class OutHttpInterface extends HttpInterface<NewBaseResultBody> {

    @Override
    public String getService_URI() {
        return HttpAddress.out;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String amount = "amount";
}
