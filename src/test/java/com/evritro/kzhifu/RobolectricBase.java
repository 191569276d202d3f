package com.evritro.kzhifu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.sp.RequestSp;
import com.evritro.kzhifu.stub.ShowStart;
import com.evritro.kzhifu.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh server stand-in that Base_Url points at, and none of the state (token,
 * config, subscribers) that an earlier test left in statics.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0).start();
        Constant.Base_Url = server.url();
        BaseRequest.token = null;
        Constant.IS_SHOW_LOGIN_QQ = null;
        Constant.SERVICE_QQ = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (answers come from io threads).
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    protected static void idle() throws Exception {
        waitFor(() -> true);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Saves a token for the server's user of that phone, as a finished login leaves it.
     */
    protected String loggedInAs(String key, String value) {
        String token = java.util.UUID.randomUUID().toString();
        server.tokens.put(token, server.user(key, value));
        BaseRequest.token = token;
        RequestSp.setToken(token);
        return token;
    }

    protected static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Starts the activity that from started last, as Android would, after checking its class.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        ShowStart.texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }
}
