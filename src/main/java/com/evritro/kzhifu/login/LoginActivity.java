/*
 * Entry login screen. On creation it attaches a LoginPresent and a MePresent to itself, subscribes
 * to EventBus, loads the QQ contact settings and checks storage permission before an APK update
 * check. WeChat login sends an auth request through the WeChat SDK. The returned code arrives as a
 * WXLoginEvent and goes to LoginPresent, whose reply lands in showLoginResult. Phone login is
 * handed to LoginByPhoneActivity, which is started for a result so that a success there also
 * closes this screen.
 */
package com.evritro.kzhifu.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.base.BaseActivity;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.been.ServiceQQBeen;
import com.evritro.kzhifu.entity.event.LoginEvent;
import com.evritro.kzhifu.entity.event.WXLoginEvent;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.entity.request.ConfigRequest;
import com.evritro.kzhifu.entity.request.WechatLoginRequest;
import com.evritro.kzhifu.entity.result.FloatIconResult;
import com.evritro.kzhifu.entity.result.LoginResult;
import com.evritro.kzhifu.entity.result.MainNotificationResult;
import com.evritro.kzhifu.entity.result.QxzUserResult;
import com.evritro.kzhifu.qxz.me.IMeView;
import com.evritro.kzhifu.qxz.me.MePresent;
import com.evritro.kzhifu.sp.RequestSp;
import com.evritro.kzhifu.utils.AppUtils;
import com.evritro.kzhifu.utils.FileUtils;
import com.evritro.kzhifu.utils.ResultUtil;
import com.evritro.kzhifu.utils.UpdateApkUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getUserInfo, showFloatIconInfoResult and showNotificationView do nothing here; only
 * showFloatIcon reacts.
 */
public class LoginActivity extends BaseActivity implements IMeView, ILoginView {


    @BindView(R.id.tv_add_qq)
    TextView mtvAddQQ;

    @BindView(R.id.lay_add_qq)
    View mAddQQ;

    @BindView(R.id.tv_error_tip)
    TextView mtvErrorTip;

    /**
     * Both presenters are created in init and detached in onDestroy.
     */
    LoginPresent mPresent;
    MePresent mMePresent;

    UpdateApkUtil updateApkUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageType(7);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);


        // EventBus throws if the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init must follow ButterKnife.bind because toggleConfigView may touch the bound views
        // straight away.
        init();


    }

    private void init() {

        mPresent = new LoginPresent();
        mPresent.attachView(this);
        mMePresent = new MePresent();
        mMePresent.attachView(this);
        updateApkUtil = new UpdateApkUtil(this);
        // An empty flag triggers a config request carrying the app version code; otherwise the
        // values already held in Constant are applied at once.
        if (TextUtils.isEmpty(Constant.IS_SHOW_LOGIN_QQ)) {
            ConfigRequest configRequest = new ConfigRequest();
            configRequest.setV(AppUtils.getVersionCode(this));
            mMePresent.getConfig(JSON.toJSONString(configRequest));
        } else {
            toggleConfigView();
        }
        checkIsPermission();
    }




    /**
     * Only when storage permission is granted are the app root directory created and the update
     * check run, so a denial skips both silently.
     */
    public void checkIsPermission() {

        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        FileUtils.createDir(Constant.APP_ROOT_DIR);
                        updateApkUtil.check();
                    }
                })
                .start();
    }

    /**
     * Flag exactly "true" with SERVICE_QQ set shows tips followed by number; "true" with
     * SERVICE_QQ null changes nothing; any other value, including null, hides the whole QQ row.
     */
    private void toggleConfigView() {

        if ("true".equals(Constant.IS_SHOW_LOGIN_QQ)) {
            ServiceQQBeen serviceQQBeen = Constant.SERVICE_QQ;
            if (serviceQQBeen != null) {
                mtvAddQQ.setVisibility(View.VISIBLE);
                mtvAddQQ.setText(serviceQQBeen.getQqTips() + serviceQQBeen.getQqNumber());
            }
        } else {
            mAddQQ.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.tv_login_by_phone)
    void loginByPhone() {
        LoginByPhoneActivity.start(this);

    }


    /**
     * LoginByPhoneActivity returns RESULT_OK only after a successful login, so this screen stays
     * open when the user merely backs out of it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == LoginByPhoneActivity.LOGIN_SUCCESS && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * The auth reply is not returned here; its code is handled in onEventLogin once a WXLoginEvent
     * is posted.
     */
    @OnClick(R.id.lay_login_weichat)
    void loginByWechat() {

        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WEICHAT_APPID);
        api.registerApp(Constant.WEICHAT_APPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Runs on the main thread, so it can call the presenter and show toasts directly. An empty
     * code shows a retry toast instead of contacting the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(WXLoginEvent event) {

        String code = event.getCode();
        // Logs only whether a code arrived, never the code itself.
        Log.i("dev", "code received: " + !TextUtils.isEmpty(code));
        if (!TextUtils.isEmpty(code)) {
            WechatLoginRequest request = new WechatLoginRequest();
            request.setCode(event.getCode());
            String channelStr = AppUtils.readChannelFromApkMetaInfo(this);
            request.setInviter(channelStr);

            mPresent.loginByWechat(JSON.toJSONString(request));
        } else {
            showToast("未获取到微信信息，请重新登录");
        }


    }

    /**
     * Does nothing while SERVICE_QQ is null.
     */
    @OnClick(R.id.lay_add_qq)
    void goAddQQ() {
        ServiceQQBeen serviceQQBeen = Constant.SERVICE_QQ;
        if (serviceQQBeen != null) {
            AppUtils.joinQQGroup(this, serviceQQBeen.getQqKeyAndroid());
        }

    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The subscription is dropped so that no WXLoginEvent reaches the destroyed activity.
        mPresent.detachView();
        mMePresent.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void getUserInfo(QxzUserResult qxzUserResult) {

    }

    /**
     * When ResultUtil.checkCode accepts, data is the token, kept in the static BaseRequest.token
     * and in RequestSp before LoginEvent(true) is posted. Code 112 treats data as an openId,
     * stores it and moves to BindPhoneActivity, or stops with a toast if it is empty. Any other
     * result shows its message in the error tip.
     */
    @Override
    public void showLoginResult(LoginResult loginResult) {
        if (ResultUtil.checkCode(this, loginResult)) {
            showToast("登录成功");
            // The token is set before the event is posted, so subscribers already see it.
            BaseRequest.token = loginResult.getData();

            RequestSp.setToken(loginResult.getData());
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLogin(true);
            EventBus.getDefault().post(loginEvent);
            finish();

        } else if (loginResult.getCode() == 112) {
            String openId = loginResult.getData();
            if (TextUtils.isEmpty(openId)) {
                showToast("未获取到openId,请重试登录");
                return;
            }
            MyApplication.getInstance().setOpenId(openId);
            BindPhoneActivity.start(this);
            finish();
        } else {
            mtvErrorTip.setVisibility(View.VISIBLE);
            mtvErrorTip.setText(loginResult.getMsg());
        }
    }


    /**
     * The string argument is ignored; any call re-applies the QQ settings from Constant.
     */
    @Override
    public void showFloatIcon(String s) {
        toggleConfigView();

    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult floatIconResult) {

    }

    @Override
    public void showNotificationView(MainNotificationResult mainNotificationResult) {

    }
}
