/*
 * Drives the login screens against the test server's seed data to check two start-up behaviours.
 * The QQ group row follows the config answer. A newer versionCode leads to the update dialog, a
 * download and an install intent that points at the saved file.
 */
package com.evritro.kzhifu.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evritro.kzhifu.R;
import com.evritro.kzhifu.RobolectricBase;
import com.evritro.kzhifu.base.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfigAndUpdateTest extends RobolectricBase {

    @Test
    public void qqRowFollowsTheServerConfig() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView qq = login.findViewById(R.id.tv_add_qq);
        waitFor(() -> qq.getText().length() > 0);
        assertEquals("客服QQ群: 123456789", qq.getText().toString());
        click(login, R.id.lay_add_qq);
        assertTrue(shadowOf(login).getNextStartedActivity().getDataString().endsWith("kzhifu-group-key"));

        // Clearing the cached Constant.IS_SHOW_LOGIN_QQ after changing the seed lets the next
        // screen take the new value, which the wait below relies on.
        server.seed.getJSONObject("config").put("isShowLoginQQ", "false");
        Constant.IS_SHOW_LOGIN_QQ = null;
        LoginByPhoneActivity phone = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        waitFor(() -> phone.findViewById(R.id.lay_add_qq).getVisibility() == View.GONE);
    }

    /**
     * Finds the update offer among all dialogs shown so far. ProgressDialog extends AlertDialog,
     * so it is excluded explicitly, and null means no offer yet.
     */
    private static AlertDialog offer() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) return (AlertDialog) dialog;
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        // Before the seed's versionCode is raised, the check must show no offer.
        assertNull(offer());

        // Raising the seed's versionCode to 2 makes the next check offer it, and the expected file
        // name kzhifu_2.apk comes from this number.
        server.seed.getJSONObject("version").put("versionCode", 2);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> offer() != null);
        offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download finishes on an io thread, so the test polls until the install intent is
        // recorded before it takes it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(new File(Constant.APP_ROOT_DIR, "kzhifu_2.apk"), apk);
        assertTrue(apk.length() > 0);
    }
}
