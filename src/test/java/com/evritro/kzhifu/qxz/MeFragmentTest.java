/*
 * Covers the me tab of MainActivity: what it shows for a logged-in user, entering an invite code,
 * and where each tappable view leads. start() logs in by phone and waits for both the user's nick
 * and the share-activity float view, so later checks see a filled tab. Links to other screens are
 * checked by the class of the started activity. Web links are checked by the data of the started
 * intent, which must point at the test server for http and use the mqqopensdkapi scheme otherwise.
 */
package com.evritro.kzhifu.qxz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.evritro.kzhifu.MainActivity;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.RobolectricBase;
import com.evritro.kzhifu.login.BindPhoneActivity;
import com.evritro.kzhifu.me.feedback.FeedBackActivity;
import com.evritro.kzhifu.qxz.desc.DescInfoActivity;
import com.evritro.kzhifu.qxz.location.ChoseLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends RobolectricBase {

    private MainActivity start(String phone, String nick) throws Exception {
        loggedInAs("phone", phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the nick and the float view together, so no test starts on a half-filled tab.
        waitFor(() -> texts(main).contains(nick) && main.findViewById(R.id.view_share_activity).isShown());
        return main;
    }

    @Test
    public void showsTheUserNoticesAndFloatIcon() throws Exception {
        MainActivity main = start("13800000001", "老王");
        String shown = texts(main);
        for (String text : new String[]{"13800000001", "12.50", "1.20", "师傅ID: 无", "LV1", "已邀请2位徒弟", "每邀请一位有效徒弟奖励1元", "提现1个工作日内到账", "客服QQ群: 123456789"}) {
            // Each expected string doubles as the assertion message, so a failure names the
            // missing text.
            assertTrue(text, shown.contains(text));
        }
        assertEquals(2, ((ViewFlipper) main.findViewById(R.id.view_flipper)).getChildCount());
        assertTrue(main.findViewById(R.id.lay_accept_award).isShown());
        // A user logged in by phone must not see the bind-phone row.
        assertFalse(main.findViewById(R.id.lay_bind_phone).isShown());
        ImageView icon = main.findViewById(R.id.iv_share_activity);
        // The float icon's image is set later than the text, so it is polled until a bitmap is
        // present.
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Opens the invite-code dialog, types into its custom view, which must be an EditText, and
     * confirms.
     */
    private static void enterCode(MainActivity main, String code) throws Exception {
        click(main, R.id.lay_input_code);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void inviteCodeMakesThisUserAnApprentice() throws Exception {
        MainActivity main = start("13800000004", "阿四");
        assertTrue(main.findViewById(R.id.lay_input_code).isShown());
        // A blank code is refused locally with a toast. The code W1001 then makes user 4 the
        // apprentice of user 1, hides the input row and shows the new master ID.
        enterCode(main, " ");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        enterCode(main, "W1001");
        waitFor(() -> !main.findViewById(R.id.lay_input_code).isShown());
        assertEquals(1, server.user("id", 4).getIntValue("inviterId"));
        assertTrue(texts(main).contains("师傅ID: 1"));
    }

    @Test
    public void handlersReachTheirDestinations() throws Exception {
        MainActivity main = start("13800000001", "老王");
        // Each pair is a view id and the activity its click must start.
        Object[][] screens = {{R.id.lay_bind_phone, BindPhoneActivity.class}, {R.id.lay_desc_info, DescInfoActivity.class},
                {R.id.lay_desc_contri, DescInfoActivity.class}, {R.id.iv_staff_service, FeedBackActivity.class},
                {R.id.lay_setting, ChoseLocationActivity.class}};
        for (Object[] screen : screens) {
            click(main, (Integer) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Each pair is a view id and the ending its link must have, and two views may lead to the
        // same page.
        Object[][] links = {{R.id.tv_today_earn, "page/todayEarn"}, {R.id.iv_card_more, "page/todayEarn"}, {R.id.lay_level, "page/level"},
                {R.id.tv_share_level, "page/teacherLevel"}, {R.id.lay_teach, "page/teach"}, {R.id.lay_sign_activity, "page/sign"},
                {R.id.tv_withdraw, "page/withdraw"}, {R.id.iv_share_activity, "page/shareActivity"}, {R.id.iv_qxz_me_ad, "page/banner"},
                {R.id.tv_add_qq, "kzhifu-group-key"}};
        for (Object[] link : links) {
            click(main, (Integer) link[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // A link with the http scheme must start with the test server's url, and any other
            // link must start with mqqopensdkapi:.
            assertTrue(intent.getDataString(), intent.getDataString().startsWith(intent.getScheme().equals("http") ? server.url() : "mqqopensdkapi:"));
            assertTrue(intent.getDataString().endsWith((String) link[1]));
        }
        // Both lay_share_tips and lay_invite_tips must reveal sv_content.
        click(main, R.id.lay_share_tips);
        assertTrue(main.findViewById(R.id.sv_content).isShown());
        click(main, R.id.tv_tab_me);
        click(main, R.id.lay_invite_tips);
        assertTrue(main.findViewById(R.id.sv_content).isShown());
        // Closing the float hides the whole share-activity view, not only the icon.
        click(main, R.id.iv_share_activity_close);
        assertEquals(View.GONE, main.findViewById(R.id.view_share_activity).getVisibility());
    }
}
