package com.briroto.fengmao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.widget.ClearEditText;
import com.briroto.fengmao.widget.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the in-process stand-in server: starts screens,
 * follows the activities they start, lets the main looper and the server answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        SaveDataHepler.init(RuntimeEnvironment.getApplication());
        server = new ApiServer().start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    @After
    public void stopAll() {
        // runs what is still queued, e.g. ButterKnife's re-enabling of clicks, which is static
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        server.stop();
    }

    /** Starts a screen as the system would. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        settle();
        return c.get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Logs in without the login screen: asks the server for a session and stores it as LoginActivity does. */
    protected void logIn(String mobile, String passWord) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                RuntimeEnvironment.getApplication().getString(R.string.base_url) + "d-app/API/userLogin").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("mobile=" + mobile + "&passWord=" + passWord).getBytes("UTF-8"));
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(
                c.getInputStream(), "UTF-8")).getAsJsonObject().getAsJsonObject("data");
        SaveDataHepler.getInstance().putString("appsessionid", data.get("sessionId").getAsString());
        SaveDataHepler.getInstance().putString("recommendCode", data.get("recommendCode").getAsString());
        SaveDataHepler.getInstance().putString("username", mobile);
    }

    /** Registers a new user (its SMS code read from the server) and logs in as it. */
    protected void logInNewUser(String mobile) throws Exception {
        com.briroto.fengmao.net.ApiService api = com.briroto.fengmao.net.HttpMethods.getInstance().getmApiService();
        api.getMobileCode(mobile, "", "", "", "ANDROID", "C").toBlocking().first();
        api.register(mobile, "123456", "", server.lastCode(mobile), "", "", "", "ANDROID", "C").toBlocking().first();
        logIn(mobile, "123456");
    }

    /** Waits for the next activity the app starts, starts it and returns it. */
    @SuppressWarnings("unchecked")
    protected Activity next() throws Exception {
        Intent intent = nextIntent();
        assertNotNull("no activity was started", intent);
        return next(intent);
    }

    @SuppressWarnings("unchecked")
    protected Activity next(Intent intent) throws Exception {
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The next started activity's intent, waiting a few seconds for it; null when none. */
    protected Intent nextIntent() {
        final Intent[] found = {null};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Advances the main looper (and its clock) and real time until the condition holds, 10 s at most. */
    protected boolean waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 200; i++) {
                if (condition.call()) {
                    return true;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            return condition.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending work and server answers in flight land. */
    protected void settle() {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The data rows of a list that has a footer. */
    protected static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Scrolls to the last row and lets the list come to rest, as a user does to load the next page. */
    protected void scrollToEnd(ListView list) {
        list.setSelection(rows(list) - 1);
        settle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    protected void waitForToast(final String text) {
        assertTrue("toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(), waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    protected void waitForText(final Activity activity, final String text) {
        assertTrue("screen shows " + text + ": " + shown(activity), waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(activity).contains(text);
            }
        }));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // ButterKnife ignores a click until the main looper has run since the previous one
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        if (view instanceof ClearEditText) {
            view = ((ClearEditText) view).editText;
        }
        ((TextView) view).setText(text);
    }

    /** The title and visible texts of a screen, joined by " | ". */
    public static String shown(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    public static String title(Activity activity) {
        View bar = activity.findViewById(R.id.base_titleBar);
        if (!(bar instanceof TitleBar) || !bar.isShown()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        collect(bar, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                sb.append(sb.length() > 0 ? " | " : "").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
