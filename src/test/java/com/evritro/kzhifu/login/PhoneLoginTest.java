/*
 * Walks the phone-login and bind-phone screens end to end against the test server. Helpers chain
 * the real screens: a click records a started intent, next() builds the activity from it, and
 * activity results are fed back by hand with receiveResult. The tests check the server's state
 * (its token map and user fields) as well as what the screens show and which toasts appear.
 */
package com.evritro.kzhifu.login;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritro.kzhifu.MainActivity;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.RobolectricBase;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.sp.RequestSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneLoginTest extends RobolectricBase {

    /**
     * Taps the phone-login entry on the given LoginActivity and returns the LoginByPhoneActivity
     * built from the intent it started.
     */
    private LoginByPhoneActivity phoneScreen(LoginActivity login) throws Exception {
        click(login, R.id.tv_login_by_phone);
        return next(login, LoginByPhoneActivity.class);
    }

    /**
     * Fills both fields and taps login. click() idles the looper, but a server answer may still
     * need a waitFor.
     */
    private static void enter(LoginByPhoneActivity screen, String phone, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        click(screen, R.id.btn_login);
    }

    @Test
    public void registeredPhoneLogsInAfterAWrongPassword() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(main, LoginActivity.class);
        LoginByPhoneActivity screen = phoneScreen(login);

        // A wrong password must show the error tip and save no token.
        enter(screen, "13800000001", "wrong1");
        TextView tip = screen.findViewById(R.id.tv_error_tip);
        waitFor(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("手机号或密码错误", tip.getText().toString());
        assertNull(RequestSp.getToken());

        enter(screen, "13800000001", "abc123");
        // A successful login finishes the phone screen with RESULT_OK. The same token is then
        // expected in preferences, in BaseRequest and in the server's token map.
        waitFor(screen::isFinishing);
        String token = RequestSp.getToken();
        assertEquals(token, BaseRequest.token);
        assertEquals("老王", server.tokens.get(token).getString("nick"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is handed to LoginActivity by hand. It must then finish, and MainActivity,
        // started first, must show the phone number.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        waitFor(() -> texts(main).contains("13800000001"));
    }

    @Test
    public void localChecksSendNothingAndBackClosesWithoutResult() throws Exception {
        LoginByPhoneActivity screen = phoneScreen(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // Each row is phone, password and expected toast. An empty phone, a blank password and a
        // short password are refused before any request. The spaces around " abc12 " must be
        // ignored, leaving 5 characters, below the 6 needed.
        String[][] cases = {{"", "abc123", " 请输入手机号"}, {"13800000001", " ", "请输入密码"}, {"13800000001", " abc12 ", "密码少于6位"}};
        for (String[] c : cases) {
            enter(screen, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No login reached the server, so its token map stays empty.
        assertTrue(server.tokens.isEmpty());

        TextView toggle = screen.findViewById(R.id.tv_show_password);
        EditText password = screen.findViewById(R.id.et_password);
        // The toggle switches the password field to visible text and back, and its label flips
        // each time.
        click(screen, R.id.tv_show_password);
        assertEquals("隐藏密码", toggle.getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(screen, R.id.tv_show_password);
        assertEquals("显示密码", toggle.getText().toString());

        // Back closes the screen with RESULT_CANCELED, so LoginActivity receives no login.
        click(screen, R.id.tv_back);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    /**
     * Submits a phone with a fixed password, waits for the screen to finish and expects the user
     * behind the saved token to carry that phone.
     */
    private void bind(BindPhoneActivity bind, String phone) throws Exception {
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) bind.findViewById(R.id.et_password)).setText("pass99");
        click(bind, R.id.btn_submit);
        waitFor(bind::isFinishing);
        assertEquals(phone, server.tokens.get(RequestSp.getToken()).getString("phone"));
    }

    @Test
    public void bindPhoneGivesTheWechatUserOrTheLoggedInUserAPhone() throws Exception {
        // With an openId set and no token, the bind goes to the user with that openId, who also
        // ends up logged in.
        MyApplication.getInstance().setOpenId("wx-open-new");
        bind(Robolectric.buildActivity(BindPhoneActivity.class).setup().get(), "13900000009");
        assertEquals("13900000009", server.user("openId", "wx-open-new").getString("phone"));

        // The second case binds for a logged-in user (id 3) whose bind row is shown, and that row
        // must hide once the phone is saved.
        loggedInAs("id", "3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.lay_bind_phone).isShown());
        click(main, R.id.lay_bind_phone);
        bind(next(main, BindPhoneActivity.class), "13900000003");
        assertEquals("13900000003", server.user("id", 3).getString("phone"));
        waitFor(() -> !main.findViewById(R.id.lay_bind_phone).isShown());
    }
}
