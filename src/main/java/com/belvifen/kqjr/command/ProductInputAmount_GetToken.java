/*
 * Token callback for the amount-entry activity: a non-null result becomes a HetongGetToken via
 * Gson and goes to YHeTongGetToken.
 */
package com.belvifen.kqjr.command;

import com.google.gson.Gson;
import com.belvifen.kqjr.activity.ProductInputAmountActivity;
import com.belvifen.kqjr.bean.valueobject.HetongGetToken;

/**
* ProductInputAmount_GetToken:获取token
*/
public class ProductInputAmount_GetToken extends Command{
    ProductInputAmountActivity productInputAmountActivity;

    public ProductInputAmount_GetToken(ProductInputAmountActivity productInputAmountActivity)
    {
        this.productInputAmountActivity =productInputAmountActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if(result != null)
        {

            Gson gson = new Gson();
            HetongGetToken hetongGetToken = gson.fromJson(result,HetongGetToken.class);
            productInputAmountActivity.YHeTongGetToken(hetongGetToken);
        }
        else
        {
            productInputAmountActivity.ShowToast(productInputAmountActivity,"网络出现故障");
        }
    }
}
