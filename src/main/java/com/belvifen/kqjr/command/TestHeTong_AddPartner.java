/*
 * Add-partner callback for the balance-check activity. A non-null result is parsed into
 * HeTongAddPartner and passed to YHeTongAddPartner.
 */
package com.belvifen.kqjr.command;

import com.google.gson.Gson;
import com.belvifen.kqjr.activity.CheckDianZiYuEActivity;
import com.belvifen.kqjr.bean.valueobject.HeTongAddPartner;

public class TestHeTong_AddPartner extends Command{
    CheckDianZiYuEActivity checkDianZiYuEActivity;

    public TestHeTong_AddPartner(CheckDianZiYuEActivity checkDianZiYuEActivity)
    {
        this.checkDianZiYuEActivity =checkDianZiYuEActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if(result != null)
        {

            Gson gson = new Gson();
            HeTongAddPartner heTongAddPartner = gson.fromJson(result,HeTongAddPartner.class);
            checkDianZiYuEActivity.YHeTongAddPartner(heTongAddPartner);
        }
        else
        {
            checkDianZiYuEActivity.ShowToast(checkDianZiYuEActivity,"网络出现故障");
        }
    }
}
