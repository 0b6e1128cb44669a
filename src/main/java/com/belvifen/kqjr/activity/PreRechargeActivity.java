/*
 * A screen that turns a recharge amount typed in yuan into a fen string and opens a recharge web
 * page with it. The page opens in the system browser on "vivo" devices and in WebActivity
 * elsewhere. On create it reads intent extras, then requests the bank card list (shown as bank
 * name, logo and last four digits) and the user's phone number. Each resume re-fetches the
 * verification state into attestation. A tap on rechargesure first checks attestation, then
 * validates and converts the amount; intenttowebactivity needs mobile to have arrived and closes
 * this screen after launching the page.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SettingBankLog;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PreRechargeActivity extends BaseActivity {
    @BindView(R.id.titleBar_recharge)
    CommonTitleBar titleBarRecharge;
    @BindView(R.id.precharge_et)
    EditText prechargeEt;
    @BindView(R.id.precharge_bt)
    Button prechargeBt;

    /**
     * Verification flag from the "attestation" extra (default 1), overwritten by each onResume
     * response; 0 makes rechargesure show the verification dialog instead of recharging.
     */
    private int attestation;
    @BindView(R.id.banklogo)
    ImageView banklogo;
    @BindView(R.id.bankcardweihao)
    TextView bankcardweihao;
    @BindView(R.id.tv)
    TextView tvBankName;
    private String mobile;
    private String  productid;
    private String orderAmount;
    private String userRedPacketIds;
    private String amount;
    /**
     * 1 is a plain recharge; any other value means a product order, which prefills the hint from
     * orderAmount and adds product fields to the page URL.
     */
    private int from=1;
    /**
     * Replaced wholesale by the bank-card response; initView reads only element 0.
     */
    List<BankList.UserBankVOsBean> userBankVOs = new ArrayList<>();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prerecharge);
        ButterKnife.bind(this);
         attestation = getIntent().getIntExtra("attestation", 1);
        from=getIntent().getIntExtra("from", 1);
        productid=getIntent().getStringExtra("productid");
        orderAmount = getIntent().getStringExtra("orderAmount");
        userRedPacketIds = getIntent().getStringExtra("respacketId");
        amount = getIntent().getStringExtra("amount");
        // For product orders orderAmount is taken as fen and shown in yuan as the hint, e.g. "500"
        // gives the hint "5.0"; a missing or non-numeric orderAmount makes parseDouble throw here.
        if(!(from==1)){
            double fen = Double.parseDouble(orderAmount);
            double yuan = fen / 100;
            prechargeEt.setHint(yuan+"");
        }
        // Blank when absent so the URL carries an empty userRedPacketIds rather than the text
        // "null".
        if (userRedPacketIds ==null){
            userRedPacketIds="";
        }
        initListener();
        // Both requests are asynchronous. mobile stays null until requestPhone's response arrives;
        // a recharge tap while it is null asks again.
        requestBankCardList();
        requestPhone();
    }

    //获取手机号
    private void requestPhone() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // Responses that fail ResultCheckUtil's check leave mobile untouched.
                if (!ResultCheckUtil.check(PreRechargeActivity.this, baseResult)) return;
                if (result != null){
                    mobile = result.getUserVO().getPhone();
                }

            }
        };
        //放到post中进行请求
        HttpUtil.post(this, map, accountinfo);
    }

    private void requestBankCardList() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        BankCardListHttpInterface bankCardListHttpInterface = new BankCardListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BankList result, int id) {
                // Runs on the response callback, so the card views are filled only once the list
                // arrives.
                userBankVOs= result.getUserBankVOs();
                initView();
            }
        };
        HttpUtil.post(this, map, bankCardListHttpInterface);
    }

    private void initView() {
       // Only the first bound card is displayed.
       if(userBankVOs.size()!=0){
           String bankNumber = userBankVOs.get(0).getBankNumber();
           // Keeps the last four characters, e.g. a number ending "1234" shows "尾号1234".
           String weihao = bankNumber.substring(bankNumber.length()-4, bankNumber.length());
           String openBankName = userBankVOs.get(0).getOpenBankName();
           tvBankName.setText(openBankName);
           bankcardweihao.setText("尾号"+weihao);
           // SettingBankLog maps the bank name to the logo drawable resource.
           banklogo.setBackgroundResource(SettingBankLog.bankLog(userBankVOs.get(0).getBankName()));
       }else {
           // With no card, the logo is hidden but keeps its space (INVISIBLE, not GONE) and the
           // text says none is bound yet.
           banklogo.setVisibility(View.INVISIBLE);
           bankcardweihao.setText("还未绑定过");
       }
    }


    private void initListener() {
        titleBarRecharge.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarRecharge.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title button opens XianeActivity without passing any data.
                startActivity(new Intent(PreRechargeActivity.this, XianeActivity.class));
            }
        });
    }

    //充值界面
    public void rechargesure(View v) {
            String recharge = prechargeEt.getText().toString().trim();
            String rechargehint = prechargeEt.getHint().toString().trim();
            // An empty field falls back to the hint, so a product order can be paid at its
            // prefilled amount without typing.
            if (TextUtils.isEmpty(recharge)&&!(TextUtils.isEmpty(rechargehint))) {
                recharge = rechargehint;
            }
        // Unverified users get the dialog before any amount check, even with an empty field.
        if (attestation==0){
            showAlertDialog();
        }else {
                    if (!TextUtils.isEmpty(recharge)) {
                double yuan;
                try {
                    yuan = Double.parseDouble(recharge);
                } catch (NumberFormatException e) {
                    Toast.makeText(PreRechargeActivity.this, "请按正确规范输入充值金额", Toast.LENGTH_LONG).show();
                    return;
                }
                // Amounts below 5 yuan are rejected, e.g. "4.99".
                if (yuan >= 5) {
                    // One or two decimals are shifted into fen by deleting the point and padding
                    // to two digits.
                    if (recharge.contains(".") && recharge.length() - recharge.indexOf(".") - 1 <= 2) {
                        // One decimal: "12.5" becomes "1250"; the hint "5.0" becomes "500".
                        if (recharge.length() - recharge.indexOf(".") - 1 == 1) {
                            String money = recharge.substring(0, recharge.indexOf(".")) + recharge.substring(recharge.indexOf(".") + 1, recharge.length()) + "0";
                            intenttowebactivity(money);
                        } else if ((recharge.length() - recharge.indexOf(".") - 1 == 2)) {
                            String money = recharge.substring(0, recharge.indexOf(".")) + recharge.substring(recharge.indexOf(".") + 1, recharge.length());
                            intenttowebactivity(money);
                        } else {
                            // No decimals after the point: "12." becomes "1200".
                            intenttowebactivity(recharge.substring(0, recharge.indexOf(".")) + "00");
                        }
                    } else if (recharge.contains(".") && recharge.length() - recharge.indexOf(".") - 1 > 2) {
                        Toast.makeText(PreRechargeActivity.this, "请按正确规范输入充值金额", Toast.LENGTH_LONG).show();
                    } else {
                        // A whole number: "12" becomes "1200".
                        String money = recharge + "00";
                        intenttowebactivity(money);
                    }
                } else {
                    Toast.makeText(PreRechargeActivity.this, "单笔充值金额不得低于5元", Toast.LENGTH_LONG).show();
                }
            } else {
                // Reached only when both the field and the hint are empty.
                Toast.makeText(PreRechargeActivity.this, "请输入充值金额", Toast.LENGTH_LONG).show();
            }
        }

    }

    //未实名认证情况下的弹窗
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示:");
        builder.setMessage("您还未进行过实名认证,是否前去认证!?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming opens BindCardActivity; this screen stays open, and onResume re-reads
                // attestation on return.
                startActivity(new Intent(PreRechargeActivity.this,BindCardActivity.class));
            }
        });
        // A null listener makes "取消" just dismiss the dialog.
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * money is the fen string built by rechargesure.
     */
    private void intenttowebactivity(String money) {
        if (mobile == null) {
            // The phone number has not come back yet (or its request failed): ask again.
            Toast.makeText(PreRechargeActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_LONG).show();
            requestPhone();
            return;
        }
        //跳转到网页显示的页面
        String brand = Build.BRAND;
        // Plain recharges send only amount and mobile; product orders also send productId,
        // orderAmount (filled from the "amount" extra, not the orderAmount field) and
        // userRedPacketIds.
        if(from==1){
            // The brand comparison is exact and case-sensitive; only "vivo" uses an ACTION_VIEW
            // intent to the system browser.
            if (brand.equals("vivo")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://api-app.recharge-host.example//api/recharge?interfaceType=3&amount=" + money + "&mobile=" + mobile);
                intent.setData(content_url);
                startActivity(intent);
            }else{
                //打开WebActivity并加载网页
                Intent intent = new Intent(this, WebActivity.class);
                // WebActivity receives the address through the "url" extra.
                intent.putExtra("url", "https://api-app.recharge-host.example//api/recharge?interfaceType=3&amount=" + money + "&mobile=" + mobile);
                startActivity(intent);
            }
        }else {
            if (brand.equals("vivo")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://api-app.recharge-host.example//api/recharge?interfaceType=3&amount=" + money + "&mobile=" + mobile+"&productId="+productid+"&orderAmount="+
                        amount+"&userRedPacketIds="+userRedPacketIds);
                intent.setData(content_url);
                startActivity(intent);
            }else{
                //打开WebActivity并加载网页
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://api-app.recharge-host.example//api/recharge?interfaceType=3&amount=" + money + "&mobile=" + mobile+"&productId="+productid+"&orderAmount="+
                        amount+"&userRedPacketIds="+userRedPacketIds);
                startActivity(intent);
            }
        }
        // Closes this screen whichever way the page was opened; the early return for a null mobile
        // skips this.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks verification on every resume, so completing verification elsewhere takes
        // effect on return.
        checkWhetherBind();
    }

    private void checkWhetherBind() {
        HttpParam map = new HttpParam();
        // Without a logged-in user the request is sent with no userId or access_token.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if (result != null) {
                    // Unlike requestPhone, this callback skips ResultCheckUtil and takes any
                    // non-null result.
                    attestation=result.getUserVO().getAttestation();
                }
            }
        };
        //放到post中进行请求
        HttpUtil.post(this, map, accountinfo);
    }
}
