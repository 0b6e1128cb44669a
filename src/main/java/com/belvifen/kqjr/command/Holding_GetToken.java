/*
 * When executed, parses a non-null result with Gson into HetongGetToken and passes it to the
 * fragment's YHeTongGetToken. It relies on setResult having run first, as HttpAsyncTask does.
 */
package com.belvifen.kqjr.command;

import com.google.gson.Gson;
import com.belvifen.kqjr.activity.fragment.HoldingFragment;
import com.belvifen.kqjr.bean.valueobject.HetongGetToken;

public class Holding_GetToken extends Command{
    HoldingFragment holdingFragment;

    public Holding_GetToken(HoldingFragment holdingFragment)
    {
        this.holdingFragment =holdingFragment;
    }

    @Override
    public void execute() {
        super.execute();
        // No else branch here, so a null result produces no call and no message.
        if(result != null)
        {

            Gson gson = new Gson();
            HetongGetToken hetongGetToken = gson.fromJson(result,HetongGetToken.class);
            holdingFragment.YHeTongGetToken(hetongGetToken);
        }
    }
}
