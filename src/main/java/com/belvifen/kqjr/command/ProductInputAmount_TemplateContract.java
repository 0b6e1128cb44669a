/*
 * Contract-creation callback for the amount-entry activity: a non-null result becomes a
 * HetongCreat via Gson and goes to YHeTongCreat.
 */
package com.belvifen.kqjr.command;

import com.google.gson.Gson;
import com.belvifen.kqjr.activity.ProductInputAmountActivity;
import com.belvifen.kqjr.bean.valueobject.HetongCreat;

public class ProductInputAmount_TemplateContract extends Command{
    ProductInputAmountActivity productInputAmountActivity;

    public ProductInputAmount_TemplateContract(ProductInputAmountActivity productInputAmountActivity)
    {
        this.productInputAmountActivity =productInputAmountActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if(result != null)
        {

            Gson gson = new Gson();
            HetongCreat hetongCreat = gson.fromJson(result,HetongCreat.class);
            productInputAmountActivity.YHeTongCreat(hetongCreat);
        }
        else
        {
            productInputAmountActivity.ShowToast(productInputAmountActivity,"网络出现故障");
        }
    }
}
