/*
 * Checks that a failure answer from the server, mapped through HttpResultFunc, reaches the
 * subscriber both as a toast and as a call to onError. Before each test, setUp initialises
 * SaveDataHepler with the Robolectric application and starts an ApiServer at the address in the
 * base_url string resource. After each test, tearDown stops that server, so every test gets a
 * server of its own.
 */
package com.briroto.fengmao.net;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.response.UserInfoMsgResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpResultFuncTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SaveDataHepler.init(context);
        // start returns the ApiServer that tearDown later stops.
        server = new ApiServer().start(context.getString(R.string.base_url));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void failureEnvelopeReachesSubscriberAsToastAndOnError() throws Exception {
        // A one-element array lets the anonymous listener set the flag, because a plain local
        // boolean cannot be assigned from inside the inner class.
        final boolean[] errored = {false};
        SubscriberOnNextListener<UserInfoMsgResponse> listener = new SubscriberOnNextListener<UserInfoMsgResponse>() {
            @Override
            public void onNext(UserInfoMsgResponse response) {
            }

            @Override
            public void onError() {
                errored[0] = true;
            }
        };
        // The request carries a session value that the server refuses, so the response takes the
        // failure path instead of reaching onNext.
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getmApiService()
                        .getUserInfo1("stale-session", "0", "sign", Constant.APPVERSION, "ANDROID", "C")
                        .map(new HttpResultFunc<UserInfoMsgResponse>()),
                new NoProgressSubcriber<UserInfoMsgResponse>(RuntimeEnvironment.getApplication(), listener));
        // Polls for up to 100 rounds of 50 ms, which is about 5 seconds. Idling the main looper
        // runs the callbacks posted to it, and the sleep gives the network thread time to answer.
        for (int i = 0; i < 100 && !errored[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(errored[0]);
        // The expected toast is the login-expired message with an "error:" prefix in front of it.
        assertEquals("error:登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
