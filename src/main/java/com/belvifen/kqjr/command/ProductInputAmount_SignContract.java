/*
 * Signing callback for the amount-entry activity. A non-null result is parsed by Gson into
 * HeTongSignContract and handed to YHeTongSignContract.
 */
package com.belvifen.kqjr.command;

import com.google.gson.Gson;
import com.belvifen.kqjr.activity.ProductInputAmountActivity;
import com.belvifen.kqjr.bean.valueobject.HeTongSignContract;

/**
* ProductInputAmount_SignContract:确认签约
*/

public class ProductInputAmount_SignContract extends Command{
    ProductInputAmountActivity productInputAmountActivity;

    public ProductInputAmount_SignContract(ProductInputAmountActivity productInputAmountActivity)
    {
        this.productInputAmountActivity =productInputAmountActivity;
    }

    @Override
    public void execute() {
        super.execute();
        // Only null triggers the failure toast; a non-null but malformed body reaches fromJson and
        // throws, which is not caught here.
        if(result != null)
        {

            Gson gson = new Gson();
            HeTongSignContract heTongSignContract = gson.fromJson(result,HeTongSignContract.class);
            productInputAmountActivity.YHeTongSignContract(heTongSignContract);
        }
        else
        {
            productInputAmountActivity.ShowToast(productInputAmountActivity,"网络出现故障");
        }
    }
}
