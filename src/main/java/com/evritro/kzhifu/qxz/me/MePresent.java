/*
 * Sends the Me screen's requests through QxzServiceApi and hands each answer to the attached
 * IMeView. For every answer except the config, it is the view that checks the result code. Config
 * answers are written into static fields of Constant, where MeFragment later reads them.
 */
package com.evritro.kzhifu.qxz.me;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evritro.kzhifu.api.QxzServiceApi;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.base.BasePresent;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.been.ServiceQQBeen;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.entity.result.BaseResult;
import com.evritro.kzhifu.entity.result.FloatIconResult;
import com.evritro.kzhifu.entity.result.MainNotificationResult;
import com.evritro.kzhifu.entity.result.QxzUserResult;

import rx.functions.Action1;

/**
 * Config, user info, notifications, the float icon and the invite code of the Me screen.
 */
public class MePresent extends BasePresent<IMeView> {

    /**
     * The API is asked of the application on every call; request and toMap come from BasePresent.
     */
    private QxzServiceApi api() {
        return MyApplication.getInstance().createApi(QxzServiceApi.class);
    }

    /**
     * Fills IS_SHOW_LOGIN_QQ and SERVICE_QQ from the server's config, then hands the float icon
     * of the config to the view.
     */
    public void getConfig(String json) {
        // The config is read as a plain JSONObject, so only the three named data fields are taken
        // from it.
        request(api().getConfig(toMap(json)), JSONObject.class, new Action1<JSONObject>() {
            @Override
            public void call(JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                // On a failed code or missing data Constant is left untouched, so IS_SHOW_LOGIN_QQ
                // stays empty and the next loadData asks again.
                if (result.getIntValue("code") != Constant.SUCCESS_CODE || data == null) return;
                // Both constants are set before the view is called, because showFloatIcon reads
                // SERVICE_QQ rather than its argument.
                Constant.IS_SHOW_LOGIN_QQ = data.getString("isShowLoginQQ");
                Constant.SERVICE_QQ = data.getObject("serviceQQ", ServiceQQBeen.class);
                getView().showFloatIcon(data.getString("floatIcon"));
            }
        });
    }

    public void getUserInfo(String json) {
        // The raw result goes to the view, which runs ResultUtil.checkCode on it; the notification
        // result is handled the same way.
        request(api().getUserInfo(toMap(json)), QxzUserResult.class, new Action1<QxzUserResult>() {
            @Override
            public void call(QxzUserResult result) {
                getView().getUserInfo(result);
            }
        });
    }

    public void getNotification(String json) {
        request(api().getNotification(toMap(json)), MainNotificationResult.class, new Action1<MainNotificationResult>() {
            @Override
            public void call(MainNotificationResult result) {
                getView().showNotificationView(result);
            }
        });
    }

    public void getFloatIcon(String json) {
        request(api().getFloatIcon(toMap(json)), FloatIconResult.class, new Action1<FloatIconResult>() {
            @Override
            public void call(FloatIconResult result) {
                getView().showFloatIconInfoResult(result);
            }
        });
    }

    /**
     * Makes this user the apprentice of the code's owner; the user info is then loaded again.
     */
    public void inputInviteCode(String json) {
        request(api().inputInviteCode(toMap(json)), BaseResult.class, new Action1<BaseResult>() {
            @Override
            public void call(BaseResult result) {
                // The server's message is shown for success and failure alike.
                getView().showToast(result.getMsg());
                if (result.getCode() == Constant.SUCCESS_CODE) {
                    // The reload uses a new BaseRequest, the same body that loadData sends.
                    getUserInfo(JSON.toJSONString(new BaseRequest()));
                }
            }
        });
    }
}
