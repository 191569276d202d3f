/*
 * Receives the intents that WeChat sends back to the app, hands them to the SDK's IWXAPI and
 * finishes right after, so it does not stay on screen. onCreate and onNewIntent both pass the
 * intent to handleIntent, which calls back onReq or onResp. Only an auth response is passed on,
 * through the default EventBus.
 */
package com.evritro.kzhifu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.event.WXLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answers come here (the SDK requires this name); an auth answer goes on as a
 * WXLoginEvent with its code, empty when the user refused.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WEICHAT_APPID);
        // When the SDK does not handle the intent, no callback will finish the activity, so it
        // closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current for a reused instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Any errCode other than ERR_OK becomes an empty code, so subscribers see an empty
            // string for a refusal or a failure.
            String code = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : "";
            EventBus.getDefault().post(new WXLoginEvent(code));
        }
        finish();
    }
}
