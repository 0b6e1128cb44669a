/*
 * Runs login by phone number and SMS code. When the user taps get-code, the trimmed 11-digit
 * number is saved in phone and a full-screen popup shows an image captcha for that number.
 * Confirming the popup sends phone, captcha and type "login" in requestSMS. A successful send
 * starts a 60-second countdown through the shared count callback, which rewrites the get-code
 * label. The login button sends the phone and SMS code through LoginControler; on success it saves
 * the phone in the "user" preferences and closes the host activity. countingDown blocks new code
 * requests while the countdown runs.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.AbsFragment;
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.RegisterActivity;
import com.belvifen.kqjr.activity.ResetPassWordActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.StringUtil;
import com.belvifen.kqjr.utils.TimeCountUtil;

import okhttp3.Call;

/**
 * fragmentSelected is empty, and onClick serves only the three views inside the captcha popup, not
 * the views bound below.
 */
public class LoginMessageFragment extends AbsFragment implements MainActivity.FragmentSelectedListener, View.OnClickListener {
    @BindView(R.id.f_loginMessage_phone)
    EditText f_loginMessage_phone;
    @BindView(R.id.f_loginMessage_Code)
    EditText f_loginMessage_Code;
    @BindView(R.id.f_loginMessage_ok)
    Button f_loginMessage_ok;
    @BindView(R.id.f_loginMessage_pwd)
    TextView f_loginMessage_pwd;
    @BindView(R.id.f_loginMessage_forgetpwd)
    TextView f_loginMessage_forgetpwd;
    @BindView(R.id.f_loginMessage_get_code)
    TextView f_loginMessage_get_code;

    LoginActivity activity = (LoginActivity) getActivity();
    /**
     * A new popup is created on every showPopupWindow call; cancel and the SMS response both
     * dismiss whichever one was stored last.
     */
    private PopupWindow mPopWindow;
    /**
     * Both point into the popup shown most recently and are replaced each time it is shown again.
     */
    private SimpleDraweeView btYanzhengma;
    private EditText etYanzhengma;
    /**
     * Captured once, when get-code passes validation, and reused by captcha reloads and
     * requestSMS, so later edits to the phone field do not reach them.
     */
    private String phone;
    private boolean countingDown;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loginmessage, container, false);
        // Binding must come before initClickListener, because the listeners are set on the bound
        // fields, which are null until bind runs.
        ButterKnife.bind(this, view);
        initView();
        initClickListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The shared count callback is registered here, when the view is created, before requestSMS
     * can pass it to TimeCountUtil.start.
     */
    private void initView() {
        //注册统一定时控制器
        TimeCountUtil.registerController(count);
    }

    private void initClickListener() {
        // The phone text is passed on as typed, even when empty, so the reset screen can prefill
        // it.
        f_loginMessage_forgetpwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(getActivity(), ResetPassWordActivity.class);
                intent.putExtra("title", "忘记密码");
                intent.putExtra("phone", f_loginMessage_phone.getText().toString());
                startActivity(intent);
            }
        });
        // Only the untrimmed phone length is checked here; the SMS code goes to the server exactly
        // as typed.
        f_loginMessage_ok.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // 手机号长度检测
                if (f_loginMessage_phone.getText().toString().length() != 11) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.phone_length_not11), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fresh LoginControler is built on each click, and loginOk runs only when that
                // controller reports success.
                new LoginControler((LoginActivity) getActivity()).requestMsgLogin((LoginActivity) getActivity(),
                        f_loginMessage_phone.getText().toString(),
                        f_loginMessage_Code.getText().toString(), new LoginControler.LoginOKInterface() {
                            @Override
                            public void loginOk() {
                                // commit writes the phone synchronously, so it is saved before
                                // finish closes the activity.
                                SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("phone", f_loginMessage_phone.getText().toString());
                                editor.commit();
                                Toast.makeText(getActivity(), "登陆成功", Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            }
                        });


            }
        });
        f_loginMessage_pwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                startActivityOfRegister();
            }
        });

        f_loginMessage_get_code.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // 倒计时进行中则不再处理
                if (countingDown) {
                    // countingDown is set in requestSMS after a successful send and cleared in
                    // count.finish().
                    return;
                }

                // The number is trimmed here but not at the login button: eleven digits plus a
                // trailing space pass this check (length 11) yet fail the login check (length 12).
                phone = f_loginMessage_phone.getText().toString().trim();
                if (phone.isEmpty() || phone.length() != 11) {
                    // 判断手机号码是否为空或格式是否正确
                    if (phone.isEmpty()) {
                        Toast.makeText(getActivity(), "请先输入手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "手机号输入的格式有误,请重新输入!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 弹出popupWindow，让用户填写图片验证码
                    showPopupWindow(phone);
                }
            }
        });
    }

    /**
     * 弹出popupWindow，让用户填写图片验证码
     */
    private void showPopupWindow(String phone) {
        // 加载布局控件
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_yanzhengma, null);
        // Passing true makes the popup focusable so the captcha EditText can take input, and
        // MATCH_PARENT in both directions makes it cover the window.
        mPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        btYanzhengma = contentView.findViewById(R.id.sd_image);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView queren = contentView.findViewById(R.id.queren);
        // The captcha image is loaded from a URL whose phone query parameter is this number, after
        // ImageUrlLinkUtil.addWithUrl processes it.
        etYanzhengma = contentView.findViewById(R.id.et_yanzhengma);
        //设置图片验证码
        FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl(
                "https://api-app.lender.example//image/code/phone?phone=" + phone)));
        mPopWindow.setContentView(contentView);
        // All three popup views share the fragment's onClick, which tells them apart by id.
        btYanzhengma.setOnClickListener(this);
        queren.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // A newly inflated layout serves only as the parent argument; with Gravity.BOTTOM, zero
        // offsets and full size, the popup fills the window.
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_root3_more, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);          //显示PopupWindow
    }

    /**
     * default_phone is added only when the field is not empty, and the login activity is finished
     * so Back does not return to it.
     */
    private void startActivityOfRegister() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        if (!StringUtil.isEmpty(f_loginMessage_phone.getText().toString())) {
            intent.putExtra("default_phone", f_loginMessage_phone.getText().toString());
        }
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void fragmentSelected() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // The ids here belong only to the popup layout; the bound views use LimitOnClickListener
        // instead.
        switch (view.getId()) {
            case R.id.sd_image:               //图片验证码
                // 清理图片缓存，重新请求图片验证码
                clean();
                // Reloading uses the same URL, so the clean() call just before it is what makes
                // Fresco fetch a new image instead of showing the cached one.
                FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl(
                        "https://api-app.lender.example//image/code/phone?phone=" + phone)));

                break;
            case R.id.cancel:                 //取消
                // Dismissing also clears the image caches, so reopening the popup loads a fresh
                // captcha.
                mPopWindow.dismiss();
                clean();
                break;
            case R.id.queren:                             //确认
                // This is the typed image code. requestSMS reads the phone from the field phone.
                String yanzhengma = etYanzhengma.getText().toString().trim();
                // An empty captcha only shows a toast and keeps the popup open. Otherwise the
                // request is sent and caches are cleared at once, while the popup stays up until a
                // successful response dismisses it.
                if (yanzhengma.isEmpty()) {
                    Toast.makeText(getActivity(), "请输入图形验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // 请求短信验证码接口
                    requestSMS(yanzhengma);
                    clean();
                }
                break;
        }
    }

    /**
     * 请求短信验证码接口
     */
    private void requestSMS(String yanzhengma) {
        // The server receives the phone saved at validation time, the typed captcha, and sms_Type
        // "login" to mark the code's purpose.
        HttpParam map = new HttpParam();
        map.put("phone", phone);
        map.put("imgVcode", yanzhengma);
        map.put("sms_Type", "login");
        SMSHttpInterface sm = new SMSHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The response can arrive after the fragment is detached, when getActivity()
                // returns null and no toast can be shown.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody body, int id) {
                // The success toast needs body code 1, but the countdown starts whenever
                // ResultCheckUtil.check passes, whatever the code.
                if (ResultCheckUtil.check(getActivity(), baseResult)) {
                    if (body.getCode() == 1) {
                        Toast.makeText(getActivity(), "短信验证码发送成功，5分钟内有效", Toast.LENGTH_SHORT).show();
                    }
                    countingDown = true;
                    mPopWindow.dismiss();
                    // 60000 ms total with a 1000 ms step: onTick with 59000 left shows "(59)…",
                    // and integer division turns 59999 into 59 as well.
                    TimeCountUtil.start(count, 60000L, 1000L);
                }
            }
        };
        HttpUtil.post(getContext(), map, sm);

    }

    /**
     * 统一定时控制器
     */
    final TimeCountUtil.Count count = new TimeCountUtil.Count() {

        // If the fragment is not added, this returns before resetting the label and before
        // clearing countingDown.
        @Override
        public void finish() {
            //Fragment添加检测
            if (!isAdded()) {
                return;
            }

            if (f_loginMessage_get_code != null) {
                f_loginMessage_get_code.setText(getResources().getString(R.string.quicklogonactivity_get_code));
            }
            countingDown = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The isAdded check comes first because getResources and the bound views need an
            // attached fragment.
            if (!isAdded()) {
                return;
            }
            if (f_loginMessage_get_code != null) {
                f_loginMessage_get_code.setText("(" + millisUntilFinished / 1000 + ")重新获取");
            }
        }

        @Override
        public String getTag() {
            // TAG is passed to TimeCountUtil as this controller's tag.
            return TAG;
        }
    };

    /**
     * Memory and disk caches are both cleared, so the next load of the unchanged captcha URL goes
     * to the network.
     */
    private void clean() {
        // 清理图片缓存
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();//清除内存缓存
        imagePipeline.clearDiskCaches();//清除磁盘缓存
        imagePipeline.clearCaches();//清除所有缓存
    }
}
