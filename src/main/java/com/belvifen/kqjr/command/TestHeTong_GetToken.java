/*
 * Token callback for the balance-check activity: a non-null result is parsed with Gson into
 * HetongGetToken and given to YHeTongGetToken.
 */
package com.belvifen.kqjr.command;

import com.google.gson.Gson;
import com.belvifen.kqjr.activity.CheckDianZiYuEActivity;
import com.belvifen.kqjr.bean.valueobject.HetongGetToken;

public class TestHeTong_GetToken extends Command{
    CheckDianZiYuEActivity checkDianZiYuEActivity;

    public TestHeTong_GetToken(CheckDianZiYuEActivity checkDianZiYuEActivity)
    {
        this.checkDianZiYuEActivity =checkDianZiYuEActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if(result != null)
        {

            Gson gson = new Gson();
            HetongGetToken hetongGetToken = gson.fromJson(result,HetongGetToken.class);
            checkDianZiYuEActivity.YHeTongGetToken(hetongGetToken);
        }
        else
        {
            checkDianZiYuEActivity.ShowToast(checkDianZiYuEActivity,"网络出现故障");
        }
    }
}
