package com.evritro.kzhifu.login;

import com.evritro.kzhifu.api.QxzServiceApi;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.base.BasePresent;
import com.evritro.kzhifu.entity.result.LoginResult;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * Phone login, WeChat login and phone binding; each answer is a LoginResult whose data is the
 * token (or, with code 112, the openId still to be bound).
 */
public class LoginPresent extends BasePresent<ILoginView> {

    public void login(String json) {
        send(MyApplication.getInstance().createApi(QxzServiceApi.class).login(toMap(json)));
    }

    public void loginByWechat(String json) {
        send(MyApplication.getInstance().createApi(QxzServiceApi.class).loginByWechat(toMap(json)));
    }

    public void bindPhone(String json) {
        send(MyApplication.getInstance().createApi(QxzServiceApi.class).bindPhone(toMap(json)));
    }

    private void send(Observable<ResponseBody> call) {
        request(call, LoginResult.class, new Action1<LoginResult>() {
            @Override
            public void call(LoginResult result) {
                getView().showLoginResult(result);
            }
        });
    }
}
