/*
 * Checks DescInfoActivity, opened from the main screen, in three cases: a user with two
 * apprentices, a request whose token the server no longer knows, and a user with none. open() logs
 * in by phone and waits until the total count is filled before it returns.
 */
package com.evritro.kzhifu.qxz;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evritro.kzhifu.MainActivity;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.RobolectricBase;
import com.evritro.kzhifu.qxz.desc.DescInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DescInfoTest extends RobolectricBase {

    private DescInfoActivity open(String phone) throws Exception {
        loggedInAs("phone", phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.lay_desc_info);
        DescInfoActivity screen = next(main, DescInfoActivity.class);
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_total_desc_count)).getText().length() > 0);
        return screen;
    }

    private static String text(DescInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void apprenticesAndCountsComeFromTheServer() throws Exception {
        DescInfoActivity screen = open("13800000001");
        // Two rows are expected, one shown as valid and one as not activated, which matches a
        // total of 2 and a valid count of 1.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recy_record)).getChildCount() == 2);
        assertEquals("2", text(screen, R.id.tv_total_desc_count));
        assertEquals("1", text(screen, R.id.tv_valid_desc_count));
        String rows = texts(screen);
        assertTrue(rows.contains("小李  13800000002") && rows.contains("有效"));
        assertTrue(rows.contains("小张") && rows.contains("未激活"));

        // Clearing the server's tokens makes the next request fail as expired. The toast appears
        // and the counts stay at 0.
        server.tokens.clear();
        click(screen, R.id.iv_back);
        DescInfoActivity refused = Robolectric.buildActivity(DescInfoActivity.class).setup().get();
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(refused, R.id.tv_total_desc_count));

        // The user with phone 13800000004 has no apprentices, so both counts read 0 and the list
        // adapter holds no items.
        DescInfoActivity none = open("13800000004");
        waitFor(() -> "0".equals(text(none, R.id.tv_total_desc_count)));
        assertEquals("0", text(none, R.id.tv_valid_desc_count));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recy_record)).getAdapter().getItemCount());
    }
}
