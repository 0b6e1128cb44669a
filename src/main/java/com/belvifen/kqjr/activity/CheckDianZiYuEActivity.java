/*
 * Runs a chain of contract-service requests: get a token, create a contract from a template, add a
 * partner to it, then ask for it to be signed. Each request posts a map through
 * HttpUtil.YunHeTongpost with a tag, and onResponse dispatches by that tag, handing the raw json
 * to a HttpAsyncTask with the command for that step. The YHeTong methods take a parsed result and
 * start the next request, so token must be set before any later step and contractId_str before the
 * add-partner result is handled.
 */
package com.belvifen.kqjr.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.asynctask.HttpAsyncTask;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.CheckDianZiYuE;
import com.belvifen.kqjr.bean.valueobject.HeTongAddPartner;
import com.belvifen.kqjr.bean.valueobject.HeTongSignContract;
import com.belvifen.kqjr.bean.valueobject.HetongCreat;
import com.belvifen.kqjr.bean.valueobject.HetongGetToken;
import com.belvifen.kqjr.command.TestHeTong_AddPartner;
import com.belvifen.kqjr.command.TestHeTong_GetToken;
import com.belvifen.kqjr.command.TestHeTong_TemplateContract;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.CheckDianZiYuEHttpInterface;
import com.belvifen.kqjr.http.httpinterface.YunHttpCallBack;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CheckDianZiYuEActivity extends BaseActivity implements YunHttpCallBack {
    @BindView(R.id.TestWebView)
    WebView TestWebView;
    /**
     * Taken from UserUtil in onCreate; it can be null when no user is logged in.
     */
    Table_user table_user = null;
    /**
     * Set only by YHeTongGetToken, and appended as the token query value to the template,
     * add-partner and sign URLs.
     */
    String token;
    /**
     * Stored by requestAddpartner so that YHeTongAddPartner can pass the same id to
     * requestSignContract.
     */
    String contractId_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_dian_zi_yu_e);
        ButterKnife.bind(this);
        table_user = UserUtil.getLoginedUser();
        // Only the token request starts here; every later request is issued from a YHeTong result
        // method.
        requestGetToken();
    }

    private void requestUserInfo() {

        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null)
            map.put("userId", UserUtil.getLoginedUserId());
        CheckDianZiYuEHttpInterface checkDianZiYuEHttpInterface = new CheckDianZiYuEHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, CheckDianZiYuE result, int id) {
            }
        };
        HttpUtil.post(this, map, checkDianZiYuEHttpInterface);
    }

    /**
     * First step of the chain; its reply returns to onResponse under the tag getToken.
     */
    private void requestGetToken() {
        Map<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("appUserId", "demo_user");
        map.put("password", "YOUR_PASSWORD");
        // The last argument is the tag that onResponse and onFailure receive, so it must match the
        // string tested in onResponse.
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/token/getToken", this, "getToken");
    }

    private void requestTemplateContract() {
        Log.e("云合同生成合同接口", "....");
        Map<String, String> map = new HashMap<>();
        map.put("title", "Android测试");
        map.put("defContractNo", "Android测试");
        map.put("templateId", "TEM1000585");
        map.put("useCer", "0");
        // Keys are the template's ${...} placeholders, each mapped to its fill text; the whole
        // object is sent as one JSON string in the param field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("${PhoneNumber}", "Android测试Test");
        jsonObject.put("${LenderName}", "Android测试");
        jsonObject.put("${DebtorName}", "Android测试");
        jsonObject.put("${DocumentsNumber}", "Android测试");
        jsonObject.put("${PhoneNumberTwo}", "Android测试");
        jsonObject.put("${LenderNameTwo}", "Android测试");
        jsonObject.put("${LenderMoney}", "Android测试");
        jsonObject.put("${LenderDeadLine}", "Android测试");
        jsonObject.put("${APR}", "Android测试");
        jsonObject.put("${StartDay}", "Android测试");
        jsonObject.put("${EndDay}", "Android测试");
        jsonObject.put("${RefundMoney}", "Android测试");
        jsonObject.put("${InterestMoney}", "Android测试");
        map.put("param", jsonObject.toJSONString());
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/contract/templateContract?token=" + token, this, "templateContract");
    }

    private void requestAddpartner(String contractId) {
        Map<String, String> map = new HashMap<>();
        contractId_str = contractId;
        map.put("contractId", contractId_str);
        // The partner list is a JSON array holding one object, sent as a single string field next
        // to the contract id.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appUserId", "demo_user");
        jsonObject.put("keyWord", "盖章处");
        jsonObject.put("multLoc", "1");
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(jsonObject);
        map.put("partners", jsonArray.toString());
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/contract/addPartner?token=" + token, this, "addPartner");
    }

    private void requestSignContract(String contractId) {
        Map<String, String> map = new HashMap<>();
        map.put("contractId", contractId);
        JSONArray jsonArray = new JSONArray();
        // The signer list holds the same user id that was added as a partner.
        jsonArray.add("demo_user");
        map.put("signer", jsonArray.toString());
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/contract/signContract?token=" + token, this, "signContract");
    }

    @Override
    public void onFailure(String Tag, String json) {
        // Every failed step ends here with a toast, and no further request is sent, so the chain
        // stops.
        ShowToast(this, "网络出现故障");
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Each known tag hands its json to a parsing command; a signContract reply is only logged,
        // so it is the last step.
        if (Tag.equals("getToken")) {
            System.out.println("云合同获取Token");
            // the response carries the access token, so it is not written to the log
            Log.e("云合同获取Token", "received");
            TestHeTong_GetToken testHeTong_GetToken = new TestHeTong_GetToken(this);
            // The raw json goes to HttpAsyncTask together with the command for this step and this
            // activity.
            new HttpAsyncTask(json, this, testHeTong_GetToken).execute();
        } else if (Tag.equals("templateContract")) {
            Log.e("云合同生成合同", json);
            TestHeTong_TemplateContract testHeTong_TemplateContract = new TestHeTong_TemplateContract(this);
            new HttpAsyncTask(json, this, testHeTong_TemplateContract).execute();
        } else if (Tag.equals("addPartner")) {
            Log.e("云合同添加参与者", json);
            TestHeTong_AddPartner testHeTong_AddPartner = new TestHeTong_AddPartner(this);
            new HttpAsyncTask(json, this, testHeTong_AddPartner).execute();
        } else if (Tag.equals("signContract")) {
            Log.e("云合同自动签署", json);
        }
    }

    public void ShowToast(Context context, String tosatStr) {
        Toast.makeText(context, tosatStr, Toast.LENGTH_SHORT).show();
    }

    /**
     * The old token is kept when the result carries none; the template request goes out only once
     * a token is known, so a first reply without one stops the chain.
     */
    public void YHeTongGetToken(HetongGetToken hetongGetToken) {
        if (hetongGetToken.getValue() != null && hetongGetToken.getValue().getToken() != null) {
            token = hetongGetToken.getValue().getToken();
        }
        Log.e("云合同获取Token回调", "......");
        if (token != null) {
            requestTemplateContract();
        }
    }

    public void YHeTongCreat(HetongCreat hetongCreat) {
        // A refused request (a bad token) carries no value: the chain stops here.
        if (hetongCreat.getValue() == null) return;
        // The new contract's id feeds the add-partner step, which also stores it for signing.
        String contractId = hetongCreat.getValue().getContractId();
        requestAddpartner(contractId);
    }

    public void YHeTongAddPartner(HeTongAddPartner heTongAddPartner) {
        // Signing follows only when the sub-code is exactly the string 200; any other code stops
        // the chain.
        if (heTongAddPartner.getSubCode().equals("200")) {
            requestSignContract(contractId_str);
        }
    }

    public void YHeTongSignContract(HeTongSignContract heTongSignContract) {
        if (heTongSignContract.getSubCode().equals("200")) {
        }
    }
}
