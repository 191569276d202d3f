/*
 * Submits feedback through FeedBackActivity, opened from the main screen, and checks the record
 * the test server keeps. Pictures come from content Uris registered on the shadow ContentResolver,
 * each serving a 20x10 PNG. Each pick goes through the screen's ACTION_PICK request, and its
 * result is fed back by hand.
 */
package com.evritro.kzhifu.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evritro.kzhifu.MainActivity;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.RobolectricBase;
import com.evritro.kzhifu.me.feedback.DisplayPictureActivity;
import com.evritro.kzhifu.me.feedback.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends RobolectricBase {

    /**
     * Taps a picture slot, checks that it asked for ACTION_PICK and answers with the given Uri.
     */
    private static void pick(FeedBackActivity screen, int slot, Uri picture) throws Exception {
        click(screen, slot);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    @Test
    public void textWithTwoPicturesIsKeptByTheServer() throws Exception {
        loggedInAs("phone", "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.iv_staff_service);
        FeedBackActivity screen = next(main, FeedBackActivity.class);

        // An empty description is refused locally with a toast, and nothing is sent.
        click(screen, R.id.btn_submit);
        assertEquals("请填写反馈信息!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.isEmpty());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The registered supplier returns a fresh stream over the same bytes on each call, so the
        // screen can read a picture more than once.
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri[] pictures = {Uri.parse("content://gallery/1"), Uri.parse("content://gallery/2")};
        for (Uri picture : pictures) {
            shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        }
        // Slots 1 and 3 get picture 1 and slot 2 gets picture 2. Deleting slot 3 must hide its
        // delete icon, which leaves two pictures.
        pick(screen, R.id.iv_first_picture, pictures[0]);
        pick(screen, R.id.iv_three_picture, pictures[0]);
        pick(screen, R.id.iv_two_picture, pictures[1]);
        click(screen, R.id.iv_three_delete);
        assertEquals(View.GONE, screen.findViewById(R.id.iv_three_delete).getVisibility());

        // Tapping a filled slot opens DisplayPictureActivity with that picture's Uri instead of
        // starting a new pick.
        click(screen, R.id.iv_two_picture);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(DisplayPictureActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pictures[1], viewer.getData());

        ((EditText) screen.findViewById(R.id.et_desc)).setText("提现没到账");
        click(screen, R.id.btn_submit);
        waitFor(screen::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The kept record must carry user 1, the logged-in phone user, with non-empty values for
        // both uploaded pictures and an empty pic3 for the deleted slot.
        JSONObject kept = server.feedback.get(0);
        assertEquals("提现没到账", kept.getString("content"));
        assertEquals(1, kept.getIntValue("userId"));
        assertTrue(kept.getString("pic1").length() > 0);
        assertTrue(kept.getString("pic2").length() > 0);
        assertEquals("", kept.getString("pic3"));
    }
}
