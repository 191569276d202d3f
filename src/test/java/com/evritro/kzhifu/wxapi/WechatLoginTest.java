/*
 * Tests WeChat login under Robolectric. answer() taps the WeChat button on LoginActivity, then
 * builds a SendAuth.Resp with the given code and error code. It sends the response through
 * MMessageActV2 and launches WXEntryActivity from the intent Robolectric recorded. The tests cover
 * a code whose open id belongs to a known user, a code for a new open id that leads to
 * BindPhoneActivity, and a refused authorisation that leaves no token issued.
 */
package com.evritro.kzhifu.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evritro.kzhifu.R;
import com.evritro.kzhifu.RobolectricBase;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.login.BindPhoneActivity;
import com.evritro.kzhifu.login.LoginActivity;
import com.evritro.kzhifu.sp.RequestSp;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WechatLoginTest extends RobolectricBase {

    /**
     * Taps WeChat login, then delivers WeChat's answer to WXEntryActivity through the SDK's own
     * channel, as WeChat does.
     */
    private LoginActivity answer(String code, int errCode) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.lay_login_weichat);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.send(app, args);
        // Robolectric does not start activities; it only records the intent MMessageActV2.send
        // asked for, so the test takes that intent and builds WXEntryActivity from it by hand.
        Intent delivered = shadowOf(app).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, delivered).setup().get();
        // In each case tested, the entry activity has finished by the end of setup, whatever the
        // answer.
        assertTrue(entry.isFinishing());
        return login;
    }

    @Test
    public void knownUserLogsIn() throws Exception {
        LoginActivity login = answer("code-wang", BaseResp.ErrCode.ERR_OK);
        waitFor(login::isFinishing);
        // The token the app saved through RequestSp must be one the server issued, and it must map
        // to the user whose nick is 老王.
        assertEquals("老王", server.tokens.get(RequestSp.getToken()).getString("nick"));
    }

    @Test
    public void newOpenIdGoesOnToBindPhone() throws Exception {
        LoginActivity login = answer("code-new", BaseResp.ErrCode.ERR_OK);
        waitFor(login::isFinishing);
        // For a code with no matching user, the open id sent back must be kept on the application
        // so the phone-binding step can use it.
        assertEquals("wx-open-new", MyApplication.getInstance().getOpenId());
        // Login then hands over to BindPhoneActivity, which is the next intent recorded on the
        // login activity.
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedAuthAsksToRetry() throws Exception {
        answer(null, BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals("未获取到微信信息，请重新登录", ShadowToast.getTextOfLatestToast());
        // An empty token map shows that no login completed on the server after the refusal.
        assertTrue(server.tokens.isEmpty());
    }
}
