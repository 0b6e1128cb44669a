/*
 * Runs a phone-based password reset. The user enters a phone number and passes an image captcha in
 * a popup to get an SMS code. They then submit that code with a new password typed twice. The
 * popup's confirm button sends the SMS request, and a passing reply dismisses the popup and starts
 * a 60-second countdown that blocks new code requests through countingDown. A passing reset logs
 * the user out and posts ResetPassWordEvent, which every registered instance of this activity
 * receives in onEvent and finishes on. EventBus registration in onCreate is paired with
 * unregistering in onDestroy.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.event.ResetPassWordEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.EditPassWordInterface;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.http.httpinterface.VCodeCheckHttpInterface;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.TimeCountUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 忘记密码/重置密码
 */
public class ResetPassWordActivity extends BaseActivity {

    /**
     * Also the tag the countdown callback reports through getTag.
     */
    public static final String TAG = ResetPassWordActivity.class.getSimpleName();
    /**
     * Intent extra keys read in getIntentData; a caller can pass phone and code to prefill the
     * phone and SMS-code fields.
     */
    public static final String Value_Title = "title";
    public static final String Value_Phone = "phone";
    public static final String Value_Code = "code";

    /*-------- 主页面布局 ----------*/
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.restactivity_phone)
    EditText restactivityPhone;
    @BindView(R.id.restactivity_get_code)
    TextView restactivityGetCode;
    @BindView(R.id.restactivity_yanzengma)
    EditText restactivityYanzengma;
    @BindView(R.id.setpwdactivity_password)
    EditText setpwdactivityPassword;
    @BindView(R.id.setpwdactivity_password_again)
    EditText setpwdactivityPasswordAgain;
    @BindView(R.id.restactivity_ok)
    Button restactivityOk;


    private String title = "";
    /**
     * Filled from the intent in getIntentData, so phone and code become null when those extras are
     * absent; setTextInfo then writes them into the fields.
     */
    private String phone = "";
    private String code = "";

    /*--------定时控件属性--------*/
    TextView banner_title;
    /**
     * Countdown length and tick interval in milliseconds, passed to TimeCountUtil.start in
     * requestSMS: a 60-second countdown whose label is updated once a second.
     */
    static final long time = 60000L;
    static final long one_time = 1000L;

    /*-------- popupwindow控件 ----------*/
    private PopupWindow mPopWindow;
    /**
     * Rebound each time showPopupWindow builds a new popup; onClick reads these fields, so they
     * always refer to the most recently opened popup.
     */
    private SimpleDraweeView btYanzhengma;
    private EditText etYanzhengma;
    /**
     * Set true by a passing SMS reply and cleared by the countdown's finish; while true, get-code
     * clicks do nothing.
     */
    private boolean countingDown;

    /**
     * The trimmed phone read when get-code was clicked; both the captcha reload in onClick and
     * requestSMS use it, so editing the phone field after the popup opens does not change the
     * number the code goes to.
     */
    private String smsPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must happen before the helpers below, which all read the bound views.
        ButterKnife.bind(this);
        // Registration lets onEvent close this screen when any reset succeeds; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        // 主页面初始化
        initCommonTitleBar();
        //获取传递过来的参数
        getIntentData();
        //设置控件值
        setTextInfo();
        //设置监听
        initListener();

    }

    private void initListener() {

        //忘记密码/重置密码
        restactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                try {
                    // The length check and the check that both entries match are chained on
                    // LoginCheckUtil, and the reset request is sent from its complete callback
                    // rather than directly from this click.
                    LoginCheckUtil.with(ResetPassWordActivity.this)
                            .checkPassWordLength(setpwdactivityPassword.getText().toString())
                            .checkPassWordSame(setpwdactivityPassword.getText().toString(), setpwdactivityPasswordAgain.getText().toString())//两次密码一致性验证
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    requestResetPassWord();
                                }
                            });
                } catch (Exception e) {
                }
            }
        });

        restactivityGetCode.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                if (!countingDown) {
                    smsPhone = restactivityPhone.getText().toString().trim();
                    // Only an 11-character number opens the captcha popup; an empty field gets the
                    // enter-phone toast, and any other length, such as 10 characters, gets the
                    // format toast. The characters are not checked to be digits.
                    if (!smsPhone.isEmpty() && smsPhone.length() == 11) {
                        showPopupWindow(smsPhone);
                    } else if (smsPhone.isEmpty()) {
                        Toast.makeText(ResetPassWordActivity.this, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ResetPassWordActivity.this, "手机号输入的格式有误,请重新输入!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * 显示popupwindow
     *
     * @param phoneNumber
     */
    private void showPopupWindow(String phoneNumber) {
        // 加载popupWindow的布局文件
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_yanzhengma, null);
        // The final true makes the popup focusable so its captcha EditText can take keyboard
        // input; MATCH_PARENT in both directions makes it cover the screen.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        btYanzhengma = ((SimpleDraweeView) contentView.findViewById(R.id.sd_image));
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView queren = (TextView) contentView.findViewById(R.id.queren);
        etYanzhengma = ((EditText) contentView.findViewById(R.id.et_yanzhengma));


        // The captcha image is fetched for phoneNumber.
        FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("https://api-app.lending.example//image/code/phone?phone=" + phoneNumber)));
        mPopWindow.setContentView(contentView);
        // The activity's own onClick handles all three popup views, telling them apart by id.
        btYanzhengma.setOnClickListener(this);
        queren.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // 显示PopupWindow
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Any id other than the popup's image, cancel and confirm views falls through to default
        // and is ignored.
        switch (view.getId()) {
            case R.id.sd_image:
                // The caches are cleared before reloading because the captcha URI is the same for
                // the same phone, so a cached copy would otherwise be shown instead of a new
                // image.
                clean();
                FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("https://api-app.lending.example//image/code/phone?phone=" + smsPhone)));
                break;
            case R.id.cancel:
                mPopWindow.dismiss();
                clean();
                break;
            case R.id.queren:
                String imgCode = etYanzhengma.getText().toString().trim();
                // An empty captcha only shows a toast and keeps the popup open. A filled one sends
                // the SMS request and clears the caches, and the popup stays up until requestSMS's
                // reply passes ResultCheckUtil.
                if (!imgCode.isEmpty()) {
                    requestSMS(imgCode);
                    clean();
                } else {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 清除图片缓存
     */
    private void clean() {
        // Empties Fresco's memory and disk caches so the next load of a captcha URI goes to the
        // network.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }

    //请求验证码验证
    private void requestVCodeCheck(String phone, String code) {
        HttpParam map = new HttpParam();
        map.put("vcode", code);
        map.put("phone", phone);
        VCodeCheckHttpInterface http = new VCodeCheckHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                // When the check passes, the typed SMS code and phone are forwarded to
                // ResetPassWordActivity.
                if (ResultCheckUtil.check(ResetPassWordActivity.this, baseResult)) {
                    Intent intent = new Intent(ResetPassWordActivity.this, ResetPassWordActivity.class);
                    intent.putExtra("code", restactivityYanzengma.getText().toString());
                    intent.putExtra("phone", restactivityPhone.getText().toString());
                    startActivity(intent);
                }
            }
        };
        HttpUtil.post(this, map, http);
    }

    /**
     * Runs for every ResetPassWordEvent, including the one this instance posts after a successful
     * reset, so each registered copy of this screen closes.
     */
    @Subscribe
    public void onEvent(ResetPassWordEvent event) {
        finish();
    }

    private void requestSMS(String imgCode) {
        HttpParam map = new HttpParam();
        // smsPhone is the phone taken when the popup opened.
        map.put("phone", smsPhone);
        // imgVcode carries the captcha text typed in the popup.
        map.put("imgVcode", imgCode);
        SMSHttpInterface sm = new SMSHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody body, int id) {
                if (ResultCheckUtil.check(ResetPassWordActivity.this, baseResult)) {
                    // The "sent" toast appears only for code 1. countingDown, dismiss and countdown
                    // follow any response that passes ResultCheckUtil.
                    if (body.getCode() == 1) {
                        Toast.makeText(ResetPassWordActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    }
                    countingDown = true;
                    mPopWindow.dismiss();
                    // Starts the 60-second countdown with one tick per second; count.finish later
                    // restores the label and clears countingDown.
                    TimeCountUtil.start(count, time, one_time);
                }

            }
        };
        HttpUtil.post(this, map, sm);
    }

    // 设置获取到的text值
    private void setTextInfo() {
        // 注册倒计时
        TimeCountUtil.registerController(count);
        // getIntentData runs first in onCreate, so these are the extras it read; with no extras
        // both fields are left empty.
        restactivityPhone.setText(phone);
        restactivityYanzengma.setText(code);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate calls setTextInfo to
     * register it. onTick shows whole seconds left by integer division, so 59500 ms shows 重发(59).
     */
    final TimeCountUtil.Count count = new TimeCountUtil.Count() {
        @Override
        public void finish() {
            if (restactivityGetCode != null) {
                restactivityGetCode.setText(getResources().getString(R.string.quicklogonactivity_get_code));
            }
            countingDown = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (restactivityGetCode != null) {
                restactivityGetCode.setText("重发(" + millisUntilFinished / 1000 + ")");
            }
        }

        @Override
        public String getTag() {
            return TAG;
        }
    };

    private void initCommonTitleBar() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    // 获取传递过来的值
    private void getIntentData() {
        // A missing or empty title leaves title as the empty string, and any exception is printed
        // instead of stopping onCreate.
        try {
            String _title = getIntent().getStringExtra(Value_Title);
            phone = getIntent().getStringExtra(Value_Phone);
            code = getIntent().getStringExtra(Value_Code);
            if (_title != null && !_title.equals("")) {
                title = _title;
                banner_title.setText(title);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 重置密码时的调用的方法
     *
     */
    private void requestResetPassWord() {
        HttpParam map = new HttpParam();
        // The phone, the first password entry and the SMS code are sent exactly as typed, without
        // trimming.
        map.put("phone", restactivityPhone.getText().toString());
        map.put("password", setpwdactivityPassword.getText().toString());
        map.put("vcode", restactivityYanzengma.getText().toString());
        EditPassWordInterface edit = new EditPassWordInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                // A passing reply shows the success toast and logs out the stored user. It then
                // posts ResetPassWordEvent so that other registered copies close, and finishes
                // this one. onError does nothing, so a failed request leaves the screen as it is.
                if (ResultCheckUtil.check(getApplicationContext(), baseResult)) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.resetpasswordactivity_restok), Toast.LENGTH_SHORT).show();
                    UserUtil.exitLoginedUser();
                    EventBus.getDefault().post(new ResetPassWordEvent());
                    ResetPassWordActivity.this.finish();
                }
            }
        };
        HttpUtil.post(this, map, edit);
    }
}
