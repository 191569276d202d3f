/*
 * Checks MainActivity's start-up routing. With no saved token it opens LoginActivity first. With a
 * token saved through loggedInAs it starts nothing, loads the user from the test server and shows
 * the me tab with the desc tab hidden.
 */
package com.evritro.kzhifu;

import android.content.Intent;

import com.evritro.kzhifu.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends RobolectricBase {

    @Test
    public void withoutTokenTheLoginComesFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void withSavedTokenTheMeTabShowsTheUser() throws Exception {
        loggedInAs("phone", "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The user data is answered on an io thread, so the screen text is polled until the nick
        // appears.
        waitFor(() -> texts(main).contains("老王"));
        assertTrue(main.mMeFragment.isVisible());
        assertTrue(main.mDescFragment.isHidden());
    }
}
