package com.zendavia.app.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendavia.app.education.lib.util.GJsonUtil;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.HttpUtils;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.server.ApiServer;
import com.zendavia.app.education.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: a fresh server replacement per test, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("education.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; requests answer on worker threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the latest toast says the text. */
    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sets up data through the server as the app would send it; fails unless code is "0". */
    protected <T extends BaseHttpResponse> T call(ApiEndpoint endpoint, Class<T> type, Object... keyValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i].toString(), keyValues[i + 1]);
        }
        T response = GJsonUtil.fromJson(HttpUtils.post(endpoint.getMethod(), new HashMap<String, String>(), params).getBody(), type);
        assertEquals(response.getMessage(), "0", response.getCode());
        return response;
    }

    /** A teacher (password "123456") of the first seeded school who teaches 数学; the phone is the login name. */
    protected Store.User teacher(String phone, String custName) {
        Store.User user = server.store.addUser(Store.TEACHER, phone, "123456", custName);
        user.mobile = phone;
        user.schoolId = server.store.schools.get(0).id;
        user.courseIds.add("2");
        return user;
    }

    /** A student (password "123456") who logs in with the custCode the server made. */
    protected Store.User student(String custName) {
        Store.User user = server.store.addUser(Store.STUDENT, null, "123456", custName);
        user.loginName = user.custCode;
        return user;
    }

    /** Logs the user in through the server and makes it the app's current user. */
    protected LoginInfoResponse.UserInfo logIn(Store.User user) {
        LoginInfoResponse.UserInfo info = call(ApiEndpoint.Url_login, LoginInfoResponse.class,
                "loginName", user.loginName, "loginPassword", user.loginPassword).getData();
        MyApplication.getInstance().setUserInfo(info);
        return info;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(MyApplication.getInstance(), type));
    }

    /** The texts of the shown views below the root, in order, joined by "|". */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
