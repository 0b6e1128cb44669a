/*
 * Add-partner callback for the amount-entry activity. A non-null result is parsed by Gson into
 * HeTongAddPartner and passed to YHeTongAddPartner. It expects setResult to be called before
 * execute, as HttpAsyncTask does.
 */
package com.belvifen.kqjr.command;

import com.google.gson.Gson;
import com.belvifen.kqjr.activity.ProductInputAmountActivity;
import com.belvifen.kqjr.bean.valueobject.HeTongAddPartner;

public class ProductInputAmount_AddPartner extends Command{
    ProductInputAmountActivity productInputAmountActivity;

    public ProductInputAmount_AddPartner(ProductInputAmountActivity productInputAmountActivity)
    {
        this.productInputAmountActivity =productInputAmountActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if(result != null)
        {

            Gson gson = new Gson();
            HeTongAddPartner heTongAddPartner = gson.fromJson(result,HeTongAddPartner.class);
            productInputAmountActivity.YHeTongAddPartner(heTongAddPartner);
        }
        else
        {
            productInputAmountActivity.ShowToast(productInputAmountActivity,"网络出现故障");
        }
    }
}
