package com.evritro.kzhifu.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): brings up the server stand-in on the port of the app's base_url
 * setting, starts the launcher under Robolectric and prints the visible texts of each screen once
 * its requests are answered.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {

    /**
     * The io work in flight: every request runs on Schedulers.io() and answers on the main looper.
     */
    private final AtomicInteger pending = new AtomicInteger();

    @Test
    public void start() throws Exception {
        ExecutorService pool = Executors.newCachedThreadPool();
        Scheduler counted = Schedulers.from(command -> {
            pending.incrementAndGet();
            pool.execute(() -> {
                try {
                    command.run();
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
        RxJavaHooks.setOnIOScheduler(io -> counted);
        int port = Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.base_url).replaceAll(".*:(\\d+).*", "$1"));
        StubServer server = new StubServer(port).start();
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            print(main);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity top = Robolectric.buildActivity(type, next).setup().get();
                settle();
                print(top);
            }
        } finally {
            server.stop();
            RxJavaHooks.reset();
            pool.shutdown();
        }
    }

    /**
     * Runs the main looper until no request is in flight and no answer waits to be handled.
     */
    private void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        while (pending.get() > 0 || !looper.isIdle()) {
            Thread.sleep(10);
            looper.idle();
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
