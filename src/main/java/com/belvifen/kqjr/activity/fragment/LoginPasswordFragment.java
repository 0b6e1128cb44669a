/*
 * Runs login by phone number and password. The login button passes the phone to LoginCheckUtil,
 * and the callback given to complete sends phone and password through LoginControler.requestLogin.
 * On success the phone is saved under "phone" in the "user" preferences and the host activity
 * finishes. Other links open password reset (prefilled phone) and registration. An eye icon
 * toggles the password between masked and plain, with showPassword tracking the current state.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.AbsFragment;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.RegisterActivity;
import com.belvifen.kqjr.activity.ResetPassWordActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.StringUtil;

public class LoginPasswordFragment extends AbsFragment {

    @BindView(R.id.accountlogonactivity_phone)
    EditText accountlogonactivityPhone;
    @BindView(R.id.accountlogonactivity_password)
    EditText accountlogonactivityPassword;
    @BindView(R.id.accountloginactivity_ok)
    Button accountloginactivityOk;
    @BindView(R.id.textView_register_pwd)
    TextView textViewRegisterPwd;
    @BindView(R.id.textView_forgetpwd)
    TextView textViewForgetpwd;
    @BindView(R.id.accountlogonactivity_open)
    ImageView accountlogonactivity_open;

    /**
     * False means masked. The eye icon and the transformation method are always switched together
     * with this flag.
     */
    private boolean showPassword=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loginpassword, container, false);
        // Binding must come before initClickListener, because each listener is set on a bound
        // field.
        ButterKnife.bind(this, view);
        initClickListener();
        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initClickListener() {
        textViewForgetpwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(getActivity(), ResetPassWordActivity.class);
                intent.putExtra("title", "忘记密码");
                intent.putExtra("phone", accountlogonactivityPhone.getText().toString());
                startActivity(intent);
            }
        });
        accountloginactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Log.e("登陆了......","<<<<<<");
                // Any exception thrown while building or running the check chain is only printed,
                // so the user sees no message.
                try {
                    LoginCheckUtil.with(getActivity())
                            .checkPhone(accountlogonactivityPhone.getText().toString())
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    new LoginControler((LoginActivity) getActivity()).requestLogin((LoginActivity) getActivity(),
                                            accountlogonactivityPhone.getText().toString(),
                                            accountlogonactivityPassword.getText().toString(),
                                            new LoginControler.LoginOKInterface() {
                                                @Override
                                                public void loginOk() {
                                                    // commit saves the phone synchronously, before
                                                    // finish closes the login activity.
                                                    SharedPreferences preferences = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = preferences.edit();
                                                    editor.putString("phone",accountlogonactivityPhone.getText().toString());
                                                    editor.commit();
                                                    Toast.makeText(getActivity(), "登陆成功", Toast.LENGTH_SHORT).show();
                                                    getActivity().finish();
                                                }
                                            });
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        textViewRegisterPwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                startActivityOfRegister();
            }
        });

        // The starting icon matches the masked state, showPassword == false.
        accountlogonactivity_open.setBackgroundResource(R.mipmap.eye);
        accountlogonactivity_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap flips the flag, the icon and the transformation method. setSelection
                // then puts the cursor at the end of the text, e.g. position 8 for an 8-character
                // password.
                if (!showPassword){
                    showPassword = true;
                    accountlogonactivity_open.setBackgroundResource(R.mipmap.closeeye);
                    accountlogonactivityPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    accountlogonactivityPassword.setSelection(accountlogonactivityPassword.getText().length());
                }else {
                    showPassword=false;
                    accountlogonactivity_open.setBackgroundResource(R.mipmap.eye);
                    accountlogonactivityPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    accountlogonactivityPassword.setSelection(accountlogonactivityPassword.getText().length());
                }

            }
        });

    }

    /**
     * default_phone is sent only when the phone field is not empty, and the login activity is
     * finished afterwards.
     */
    private void startActivityOfRegister() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        if (!StringUtil.isEmpty(accountlogonactivityPhone.getText().toString())) {
            intent.putExtra("default_phone", accountlogonactivityPhone.getText().toString());
        }
        startActivity(intent);
        getActivity().finish();
    }

}
