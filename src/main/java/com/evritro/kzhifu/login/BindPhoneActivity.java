/*
 * Screen where the user enters a phone and a password. bind checks them locally, then sends a
 * BindPhoneRequest through LoginPresent with the openId kept in MyApplication. On an accepted
 * answer, the token in data goes into BaseRequest and into saved preferences, the openId is
 * cleared, and a LoginEvent makes MainActivity reload before the screen closes. Otherwise the
 * server's message appears under the form.
 */
package com.evritro.kzhifu.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.base.BaseActivity;
import com.evritro.kzhifu.entity.event.LoginEvent;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.entity.request.BindPhoneRequest;
import com.evritro.kzhifu.entity.result.LoginResult;
import com.evritro.kzhifu.sp.RequestSp;
import com.evritro.kzhifu.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone and password to the WeChat openId kept after code 112, or to the logged-in user.
 */
public class BindPhoneActivity extends BaseActivity implements ILoginView {

    EditText metPhone;
    EditText metPassword;
    TextView mtvErrorTip;

    LoginPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ((TextView) findViewById(R.id.tv_activity_title)).setText("绑定手机号");
        metPhone = findViewById(R.id.et_phone);
        metPassword = findViewById(R.id.et_password);
        mtvErrorTip = findViewById(R.id.tv_error_tip);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
        mPresent = new LoginPresent();
        // Attached here and detached in onDestroy, which drops any answer that arrives after the
        // screen closes.
        mPresent.attachView(this);
    }

    void bind() {
        String phone = metPhone.getText().toString().trim();
        String password = metPassword.getText().toString().trim();
        // Only emptiness is checked here; the number's format is left to the server.
        if (TextUtils.isEmpty(phone)) {
            showToast(" 请输入手机号");
            return;
        }
        // Counted after trimming, so " abc12 " becomes "abc12", only 5 characters, and is refused.
        if (password.length() < 6) {
            showToast("密码少于6位");
            return;
        }
        BindPhoneRequest request = new BindPhoneRequest();
        request.setPhone(phone);
        request.setPassword(password);
        // May be null when no WeChat login left an openId; fastjson then omits the field.
        request.setOpenId(MyApplication.getInstance().getOpenId());
        mPresent.bindPhone(JSON.toJSONString(request));
    }

    @Override
    public void showLoginResult(LoginResult result) {
        if (ResultUtil.checkCode(this, result)) {
            showToast("绑定成功");
            // Set in memory for the next requests and in preferences for the next start, where
            // MyApplication reads it back.
            BaseRequest.token = result.getData();
            RequestSp.setToken(result.getData());
            // The openId is used up once it is bound.
            MyApplication.getInstance().setOpenId(null);
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLogin(true);
            EventBus.getDefault().post(loginEvent);
            finish();
        } else {
            mtvErrorTip.setVisibility(View.VISIBLE);
            mtvErrorTip.setText(result.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any pending request so its answer does not reach the destroyed screen.
        mPresent.detachView();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }
}
