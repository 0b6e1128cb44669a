/*
 * Registers a new account by phone number, with a picture code and an SMS code. Tapping the
 * get-code text checks the typed phone and opens a popup with a picture code loaded for that
 * phone. Confirming the popup posts the phone and the picture code to request an SMS code; a
 * passing result starts a 60-second countdown on the get-code text. The submit button checks the
 * phone, SMS code, password length and agreement checkbox, posts the registration, then logs in
 * with the same phone and password and closes the screen once login succeeds. smsPhone, mPopWindow
 * and etYanzhengma are set when the popup opens, so the popup handlers and requestSMS rely on
 * showPopupWindow having run first.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RegisterHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.StringUtil;
import com.belvifen.kqjr.utils.TimeCountUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
    /**
     * Intent extra key: a caller can put a phone number under it to prefill the phone field.
     */
    public static final String _default_phone = "default_phone";

    /**
     * Returned by count.getTag, so it is the tag that count carries when it is registered with and
     * started through TimeCountUtil.
     */
    public static final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.titleBar)
    CommonTitleBar    titleBar;
    @BindView(R.id.restactivity_phone)
    EditText          restactivityPhone;
    @BindView(R.id.restactivity_get_code)
    TextView          restactivityGetCode;
    @BindView(R.id.restactivity_yanzengma)
    EditText          restactivityYanzengma;
    @BindView(R.id.restactivity_password)
    EditText          restactivityPassword;
    @BindView(R.id.tv_useragreement)
    TextView          tvUseragreement;
    @BindView(R.id.restactivity_ok)
    Button            restactivityOk;
    @BindView(R.id.checkBox)
    CheckBox          checkBox;
    @BindView(R.id.tologin)
    TextView          tologin;
    @BindView(R.id.passward_open)
    ImageView         passward_open;
    /**
     * False while the password is masked; the eye icon's click handler flips it and swaps the icon
     * and transformation to match.
     */
    private   boolean passwordVisible = false;



    /**
     * Created again on each call to showPopupWindow and stays null until the first call;
     * requestSMS and onClick dismiss it.
     */
    private PopupWindow    mPopWindow;
    private SimpleDraweeView btYanzhengma;
    private EditText       etYanzhengma;
    /**
     * Captured when the get-code text is tapped, so later edits to the phone field do not change
     * the phone that the picture code and SMS are requested for until the next tap.
     */
    private String         smsPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pwd);
        ButterKnife.bind(this);
        // ButterKnife.bind must come before this call, because initIntentData writes into
        // restactivityPhone, which is null until bound.
        initIntentData();
        initView();
        initClickListener();
    }

    private void initIntentData() {
        String _defPhone = getIntent().getStringExtra(_default_phone);
        if (!StringUtil.isEmpty(_defPhone)) {
            restactivityPhone.setText(_defPhone);
        }
    }

    private void initView() {
        // Registers count before any later TimeCountUtil.start(count, ...) in requestSMS.
        TimeCountUtil.registerController(count);
    }

    private void initClickListener() {
        tvUseragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("url","https://static.app.example//agreement/register.html");
                startActivity(intent);

            }
        });
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        restactivityGetCode.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
               // While countingDown is true a countdown is running, so taps do nothing until
               // count.finish resets it.
               if(!countingDown){
                    smsPhone = restactivityPhone.getText().toString().trim();
                    // Only the length is checked: "1380013800" has 10 characters and gets the
                    // format toast, while any 11 characters pass to the popup.
                    if (smsPhone.isEmpty() || (smsPhone.length() != 11)) {
                        if (smsPhone.isEmpty())
                            Toast.makeText(RegisterActivity.this, "请先输入手机号", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(RegisterActivity.this,  "手机号输入的格式有误,请重新输入!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showPopupWindow(smsPhone);
                }
            }
        });
        restactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // Each check in the chain takes one input, and requestRegisterPhone is reached
                // only through the complete callback at the end of the chain.
                try {
                    LoginCheckUtil.with(RegisterActivity.this)
                            .checkPhone(restactivityPhone.getText().toString())
                            .checkCode(restactivityYanzengma.getText().toString())
                            .checkPassWordLength(restactivityPassword.getText().toString())
                            .checkCheckBox(checkBox)
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    requestRegisterPhone();
                                }
                            });
                } catch (Exception e) {
                }
            }
        });
        tologin.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                // Finishing here means Back from the login screen does not return to this
                // registration screen.
                finish();
            }
        });
        // The starting icon matches the masked state, since passwordVisible starts false.
        passward_open.setBackgroundResource(R.mipmap.eye);
        passward_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!passwordVisible) {
                    passwordVisible = true;
                    passward_open.setBackgroundResource(R.mipmap.closeeye);
                    // HideReturnsTransformationMethod shows the password as plain text.
                    restactivityPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation method
                    // is switched.
                    restactivityPassword.setSelection(restactivityPassword.getText().length());
                } else {
                    passwordVisible = false;
                    passward_open.setBackgroundResource(R.mipmap.eye);
                    restactivityPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    restactivityPassword.setSelection(restactivityPassword.getText().length());
                }
            }
        });
    }

   /**
    * picturecode is the image code typed in the popup. The phone comes from field smsPhone.
    */
   private void requestSMS(String picturecode) {
        HttpParam map = new HttpParam();
        map.put("phone", smsPhone);
        map.put("imgVcode",picturecode);

        SMSHttpInterface smsHttpInterface = new SMSHttpInterface() {
            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody body, int id) {
                if (ResultCheckUtil.check(RegisterActivity.this, baseResult)) {
                    // The toast depends on code 1. The countdown, popup dismissal and countingDown change
                    // happen whenever the result check passes.
                    if (body.getCode() == 1) {
                        Toast.makeText(RegisterActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    }
                    // Blocks further get-code taps until count.finish sets it back to false.
                    countingDown = true;
                    // requestSMS is only called from the popup's confirm button, so mPopWindow has
                    // already been created here.
                    mPopWindow.dismiss();
                    // Runs for 60000 ms with a tick every 1000 ms; a tick with 59000 ms left shows
                    // 59 seconds on the get-code text.
                    TimeCountUtil.start(count, 60000, 1000);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        };
        HttpUtil.post(this, map, smsHttpInterface);
    }


    private void requestRegisterPhone() {
        HttpParam params = new HttpParam();
        // Declared final so the anonymous callback below can use the same phone for the login that
        // follows.
        final String phone = restactivityPhone.getText().toString();
        // Kept too, so the login after registering uses the password that was registered.
        final String registerPassword = restactivityPassword.getText().toString();
        params.put("password", registerPassword);
        params.put("phone", phone);
        params.put("vcode", restactivityYanzengma.getText().toString());
        params.put("channelCode","20170802165251bbb48b5c6c2e49ca");
        params.put("clientType","2");

        RegisterHttpInterface registerHttpInterface = new RegisterHttpInterface() {
            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                if (ResultCheckUtil.check(RegisterActivity.this, baseResult)) {

                    // Registration is followed by a login with the same phone and password; the
                    // success toast and finish happen only once that login reports success.
                    new LoginControler(RegisterActivity.this).requestLogin(RegisterActivity.this, phone, registerPassword, new LoginControler.LoginOKInterface() {
                        @Override
                        public void loginOk() {
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.register_ok), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        };

        HttpUtil.post(this, params, registerHttpInterface);
    }

    /**
     * Starts false, so the first get-code tap is accepted.
     */
    private boolean countingDown;

   private void showPopupWindow(String phone) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_yanzhengma, null);
        // Fills the whole screen, and the true argument makes the popup focusable so the picture
        // code field can take typing.
        mPopWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        btYanzhengma = (SimpleDraweeView) contentView.findViewById(R.id.sd_image);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView queren = (TextView) contentView.findViewById(R.id.queren);
        etYanzhengma =  (EditText) contentView.findViewById(R.id.et_yanzhengma);
        // The picture code is requested for the phone passed in, which is smsPhone, so the refresh
        // in onClick loads it for the same phone.
        FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("https://api.app.example//image/code/phone?phone="+phone)));
        mPopWindow.setContentView(contentView);
        // The image and both buttons pass their taps to this activity's onClick, which tells them
        // apart by view id.
        btYanzhengma.setOnClickListener(this);
        queren.setOnClickListener(this);
        cancel.setOnClickListener(this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Handles only the three popup views; any other id falls through without doing anything.
        switch (view.getId()) {
            case R.id.sd_image:
                // The caches are cleared before reloading because the URL does not change, so a
                // cached image would otherwise be shown again.
                clean();
                FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("https://api.app.example//image/code/phone?phone="+smsPhone)));
                break;
            case R.id.cancel:
                mPopWindow.dismiss();
                // Cancelling also clears the image caches, so the next popup fetches a fresh
                // picture code.
                clean();
                break;
            case R.id.queren:
                String pictureCode = etYanzhengma.getText().toString().trim();
                // An empty picture code only shows a toast and leaves the popup open.
                if (!pictureCode.isEmpty()) {
                    requestSMS(pictureCode);
                    // Clearing the caches after the request means the next picture code loaded is
                    // not served from cache.
                    clean();
                } else {
                    Toast.makeText(RegisterActivity.this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }

    /**
     * Countdown callbacks for the get-code text; the null checks guard against restactivityGetCode
     * having been cleared, as the binding class's unbind does.
     */
    final TimeCountUtil.Count count = new TimeCountUtil.Count() {
        @Override
        public void finish() {
            if (restactivityGetCode != null) {
                // Restores the original get-code label and, through countingDown, lets the next
                // tap request a code again.
                restactivityGetCode.setText(getResources().getString(R.string.quicklogonactivity_get_code));
            }
            countingDown=false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (restactivityGetCode != null) {
                // Shows whole seconds left: 42500 ms gives "重发(42)", since integer division drops
                // the remainder.
                restactivityGetCode.setText("重发(" + millisUntilFinished / 1000 + ")");
            }
        }

        @Override
        public String getTag() {
            return TAG;
        }
    };

    /**
     * Empties Fresco's memory and disk caches through the shared image pipeline, which affects
     * every image loaded through it, not only the picture code.
     */
    private void clean() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }
}
