/*
 * Token callback for the investment-done fragment. On execute, a non-null result is parsed with
 * Gson into HetongGetToken and handed to YHeTongGetToken. Malformed JSON makes fromJson throw, and
 * nothing here catches it.
 */
package com.belvifen.kqjr.command;

import com.google.gson.Gson;
import com.belvifen.kqjr.activity.fragment.InvestmentDoneFragment;
import com.belvifen.kqjr.bean.valueobject.HetongGetToken;

public class InvestmentDone_GetToken extends Command{
    InvestmentDoneFragment investmentDoneFragment;

    public InvestmentDone_GetToken(InvestmentDoneFragment investmentDoneFragment)
    {
        this.investmentDoneFragment =investmentDoneFragment;
    }

    @Override
    public void execute() {
        super.execute();
        // A null result is dropped silently; no toast is shown.
        if(result != null)
        {

            Gson gson = new Gson();
            HetongGetToken hetongGetToken = gson.fromJson(result,HetongGetToken.class);
            investmentDoneFragment.YHeTongGetToken(hetongGetToken);
        }
    }
}
