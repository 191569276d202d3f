/*
 * Phone-and-password login screen opened for a result by LoginActivity. It checks the inputs
 * locally, sends a LoginRequest as JSON through LoginPresent and handles the reply in
 * showLoginResult. On success it stores the token, posts a LoginEvent and returns RESULT_OK so
 * that the caller closes as well. The QQ contact row follows Constant.IS_SHOW_LOGIN_QQ and
 * Constant.SERVICE_QQ, and config is requested through MePresent while the flag is empty.
 */
package com.evritro.kzhifu.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.base.BaseActivity;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.been.ServiceQQBeen;
import com.evritro.kzhifu.entity.event.LoginEvent;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.entity.request.ConfigRequest;
import com.evritro.kzhifu.entity.request.LoginRequest;
import com.evritro.kzhifu.entity.result.FloatIconResult;
import com.evritro.kzhifu.entity.result.LoginResult;
import com.evritro.kzhifu.entity.result.MainNotificationResult;
import com.evritro.kzhifu.entity.result.QxzUserResult;
import com.evritro.kzhifu.qxz.me.IMeView;
import com.evritro.kzhifu.qxz.me.MePresent;
import com.evritro.kzhifu.sp.RequestSp;
import com.evritro.kzhifu.utils.AppUtils;
import com.evritro.kzhifu.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginByPhoneActivity extends BaseActivity implements IMeView, ILoginView {

    /**
     * Used as the request code in start; LoginActivity matches it in onActivityResult.
     */
    public static final int LOGIN_SUCCESS = 100;

    @BindView(R.id.tv_add_qq)
    TextView mtvAddQQ;

    @BindView(R.id.et_phone)
    EditText metPhone;

    @BindView(R.id.et_password)
    EditText metPassword;

    @BindView(R.id.lay_add_qq)
    View mAddQQ;

    @BindView(R.id.tv_error_tip)
    TextView mtvErrorTip;

    @BindView(R.id.tv_change_login_tip)
    TextView mtvChangeLoginTip;

    LoginPresent mPresent;
    MePresent mMePresent;

    /**
     * True while the password field shows plain text; it starts hidden and flips on each tap.
     */
    boolean isShowPassword = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageType(7);
        setContentView(R.layout.activity_login_by_phone);

        ButterKnife.bind(this);


        init();


    }

    private void init() {

        mPresent = new LoginPresent();
        mPresent.attachView(this);
        mMePresent = new MePresent();
        mMePresent.attachView(this);
        String isShow = Constant.IS_SHOW_LOGIN_QQ;
        // Same rules as in LoginActivity: "true" with SERVICE_QQ set shows tips plus number,
        // "true" without it changes nothing, and any other value hides the row.
        if (TextUtils.isEmpty(isShow)) {

            ConfigRequest configRequest =new ConfigRequest();
            configRequest.setV(AppUtils.getVersionCode(this));
            mMePresent.getConfig(JSON.toJSONString(configRequest));
        } else {
            if(isShow.equals("true")){
                ServiceQQBeen serviceQQBeen =Constant.SERVICE_QQ;
                if(serviceQQBeen != null){
                    mtvAddQQ.setVisibility(View.VISIBLE);
                    mtvAddQQ.setText(serviceQQBeen.getQqTips()+serviceQQBeen.getQqNumber());
                }
            }else{
                mAddQQ.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Both inputs are trimmed first, so spaces alone count as empty. Checks run in order phone,
     * password, length and stop at the first failure with a toast; for example " abc12 " trims to
     * 5 characters and is rejected as shorter than 6. The phone format is not checked here.
     */
    @OnClick(R.id.btn_login)
    void login() {

        String phone = metPhone.getText().toString().trim();
        String password = metPassword.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast(" 请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (password.length() <6) {
            showToast("密码少于6位");
            return;
        }


        LoginRequest loginRequest= new LoginRequest();
        loginRequest.setPhone(phone);
        loginRequest.setPassword(password);
        mPresent.login(JSON.toJSONString(loginRequest));


    }




    @OnClick(R.id.lay_add_qq)
    void goAddQQ() {
        ServiceQQBeen serviceQQBeen = Constant.SERVICE_QQ;
        if (serviceQQBeen != null) {
            AppUtils.joinQQGroup(this, serviceQQBeen.getQqKeyAndroid());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPresent.detachView();
        mMePresent.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Takes an Activity because startActivityForResult is needed; the result comes back under
     * LOGIN_SUCCESS.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, LoginByPhoneActivity.class);
        context.startActivityForResult(starter, LOGIN_SUCCESS);
    }




    /**
     * When ResultUtil.checkCode accepts, data is the token, saved to BaseRequest.token and
     * RequestSp, then LoginEvent(true) is posted and RESULT_OK returned. Code 112 stores data as
     * the openId and closes without RESULT_OK, so LoginActivity stays open. Other results show
     * their message in the error tip.
     */
    @Override
    public void showLoginResult(LoginResult loginResult) {


        if (ResultUtil.checkCode(this, loginResult)) {
            showToast("登录成功");
            BaseRequest.token = loginResult.getData();

            RequestSp.setToken(loginResult.getData());
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLogin(true);
            EventBus.getDefault().post(loginEvent);
            setResult(Activity.RESULT_OK);
            finish();

        }
        else if(loginResult.getCode() == 112){
            String openId = loginResult.getData();
            // Any exception while storing the openId is swallowed, and the screen closes either
            // way.
            try {
                MyApplication.getInstance().setOpenId(openId);
            }catch (Exception e){

            }
            finish();
        }
        else {
            mtvErrorTip.setVisibility(View.VISIBLE);

            mtvErrorTip.setText(loginResult.getMsg());
        }

    }


    /**
     * After each input-type change, setSelection puts the cursor back at the end of the text.
     */
    @OnClick(R.id.tv_show_password)
    void togglePasswordShow(TextView view) {
        isShowPassword = !isShowPassword;

        if (isShowPassword) {
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            metPassword.setSelection(metPassword.getText().length());
            view.setText("隐藏密码");
        } else {
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            metPassword.setSelection(metPassword.getText().length());
            view.setText("显示密码");
        }

    }

    @Override
    public void getUserInfo(QxzUserResult qxzUserResult) {

    }


    /**
     * The argument is ignored. The QQ settings are re-applied, here by making the whole row
     * visible rather than only the text view.
     */
    @Override
    public void showFloatIcon(String s) {

        if("true".equals( Constant.IS_SHOW_LOGIN_QQ)){
            ServiceQQBeen serviceQQBeen =Constant.SERVICE_QQ;
            if(serviceQQBeen != null){
                mAddQQ.setVisibility(View.VISIBLE);
                mtvAddQQ.setText(serviceQQBeen.getQqTips()+serviceQQBeen.getQqNumber());
            }
        }else{
            mAddQQ.setVisibility(View.GONE);
        }

    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult floatIconResult) {

    }

    @Override
    public void showNotificationView(MainNotificationResult mainNotificationResult) {

    }
}
