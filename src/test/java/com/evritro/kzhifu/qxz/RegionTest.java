/*
 * Exercises the region picker under Robolectric. open() taps the settings entry on the main
 * screen, takes the started ChoseLocationActivity and waits until its header names the expected
 * current city. tap() lays the list out and clicks the row with a given name. The test opens and
 * closes a province, picks one of its cities, then checks the toast, the region kept for user 1
 * and that reopening the screen shows the new city.
 */
package com.evritro.kzhifu.qxz;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evritro.kzhifu.MainActivity;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.RobolectricBase;
import com.evritro.kzhifu.qxz.location.ChoseLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegionTest extends RobolectricBase {

    /**
     * Returns only once the header reads "当前定位地区 " followed by the city, so callers never inspect
     * a screen that has not yet shown the current region.
     */
    private static ChoseLocationActivity open(MainActivity main, String current) throws Exception {
        click(main, R.id.lay_setting);
        ChoseLocationActivity screen = next(main, ChoseLocationActivity.class);
        TextView currentCity = screen.findViewById(R.id.tv_current_city);
        waitFor(() -> currentCity.getText().toString().equals("当前定位地区 " + current));
        return screen;
    }

    private static void tap(RecyclerView list, String name) throws Exception {
        // A RecyclerView creates no child rows until it is measured and laid out; without these
        // two calls the child count stays zero and every tap fails.
        list.measure(0, 0);
        // Only rows inside this 480 by 2000 box become children, so a row laid out below it cannot
        // be found by name.
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each attached child is cast to TextView, so a row of any other view type would throw
            // here.
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().trim().equals(name)) {
                row.performClick();
                idle();
                return;
            }
        }
        // Reached when no attached row's trimmed text equals the name.
        throw new AssertionError(name + " not shown");
    }

    @Test
    public void cityOfAProvinceBecomesTheCurrentRegion() throws Exception {
        loggedInAs("phone", "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChoseLocationActivity screen = open(main, "广州");
        RecyclerView list = screen.findViewById(R.id.rcy_content);
        // Three rows are shown at first; tapping 浙江 makes it five, and tapping it again brings it
        // back to three.
        assertEquals(3, list.getAdapter().getItemCount());

        tap(list, "浙江");
        assertEquals(5, list.getAdapter().getItemCount());
        tap(list, "浙江");
        assertEquals(3, list.getAdapter().getItemCount());
        // A third tap opens the province again, so its city 杭州 is on screen to be chosen.
        tap(list, "浙江");
        tap(list, "杭州");
        waitFor(screen::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The new region must be stored for user 1 as "zj-hz", not merely shown on the screen.
        assertEquals("zj-hz", server.user("id", 1).getString("regionUri"));
        assertTrue(open(main, "杭州").findViewById(R.id.rcy_content).isShown());
    }
}
