package com.evritro.kzhifu.stub;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.kzhifu.MainActivity;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.base.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): brings up the server stand-in on the port of the app's base_url
 * setting, starts the launcher under Robolectric and prints the visible texts of each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {

    @Test
    public void start() throws Exception {
        int port = Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.base_url).replaceAll(".*:(\\d+).*", "$1"));
        StubServer server = new StubServer(port).start();
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            print(main);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity top = Robolectric.buildActivity(type, next).setup().get();
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                print(top);
            }
        } finally {
            server.stop();
        }
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (server " + Constant.Base_Url + ")");
        StringBuilder texts = new StringBuilder();
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    /**
     * The texts of the shown views, one a line.
     */
    public static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
