/*
 * Tests the invite tab of MainActivity for a logged-in user. inviteTab() switches to the tab and
 * waits until the invite code W1001 is on screen. The tests then check the shown counts, the QR
 * image, copying the code, the rule and share-style toggles, and saving a tapped share panel as a
 * PNG under Constant.APP_ROOT_DIR.
 */
package com.evritro.kzhifu.qxz;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.evritro.kzhifu.MainActivity;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.RobolectricBase;
import com.evritro.kzhifu.base.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DescDetailFragmentTest extends RobolectricBase {

    private MainActivity inviteTab() throws Exception {
        loggedInAs("phone", "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_desc);
        // The code arrives from the server on an io thread, so the tab's text is polled.
        waitFor(() -> texts(main).contains("W1001"));
        return main;
    }

    @Test
    public void showsCodeCountsAndQrCodeAndCopiesTheCode() throws Exception {
        MainActivity main = inviteTab();
        String shown = texts(main);
        for (String text : new String[]{"徒弟总数", "2", "1.00", "我在用快支付，填我的邀请码 W1001 一起赚钱"}) {
            // Each expected string doubles as the assertion message, so a failure names the
            // missing text.
            assertTrue(text, shown.contains(text));
        }
        // A BitmapDrawable in iv_code shows that the QR code was drawn into the view.
        assertTrue(((ImageView) main.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
        click(main, R.id.lay_copy_code);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("W1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(main, R.id.cb_show_rule);
        assertTrue(main.findViewById(R.id.tv_rule_detail).isShown());
        // Share style 4 shows its second QR image. Switching to style 2 hides that image while the
        // share body stays visible.
        click(main, R.id.btn_share_4);
        assertTrue(main.findViewById(R.id.btn_share_4).isSelected());
        assertTrue(main.findViewById(R.id.iv_share_type_4_code_two).isShown());
        click(main, R.id.btn_share_2);
        assertEquals(View.GONE, main.findViewById(R.id.iv_share_type_4_code_two).getVisibility());
        assertTrue(main.findViewById(R.id.lay_share_body).isShown());
    }

    @Test
    public void clickedPanelIsSavedAsPng() throws Exception {
        MainActivity main = inviteTab();
        click(main, R.id.lay_share_qr_one);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存到 " + Constant.APP_ROOT_DIR));
        File[] saved = new File(Constant.APP_ROOT_DIR).listFiles((dir, name) -> name.endsWith(".png"));
        // A single tap must leave exactly one .png in the folder.
        assertEquals(1, saved.length);
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(4, in.read(magic));
        }
        // The first four bytes must be the PNG signature, so an encoded image was written and not
        // just some file.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, magic);
    }
}
