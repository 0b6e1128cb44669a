/*
 * Contract-creation callback for the balance-check activity: a non-null result becomes a
 * HetongCreat handed to YHeTongCreat.
 */
package com.belvifen.kqjr.command;

import com.google.gson.Gson;
import com.belvifen.kqjr.activity.CheckDianZiYuEActivity;
import com.belvifen.kqjr.bean.valueobject.HetongCreat;

public class TestHeTong_TemplateContract extends Command{
    CheckDianZiYuEActivity checkDianZiYuEActivity;

    public TestHeTong_TemplateContract(CheckDianZiYuEActivity checkDianZiYuEActivity)
    {
        this.checkDianZiYuEActivity =checkDianZiYuEActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if(result != null)
        {

            Gson gson = new Gson();
            HetongCreat hetongCreat = gson.fromJson(result,HetongCreat.class);
            checkDianZiYuEActivity.YHeTongCreat(hetongCreat);
        }
        else
        {
            checkDianZiYuEActivity.ShowToast(checkDianZiYuEActivity,"网络出现故障");
        }
    }
}
