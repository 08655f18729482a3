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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendavia.app.education.lib.util.GsonUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
        // The gesture lock's file and flag are static (one per process), so each test starts without a gesture.
        MyApplication.getInstance().getGestureLock().clear();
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
        T response = GsonUtil.fromJson(HttpUtils.post(endpoint.getUrl(), new HashMap<String, String>(), params).getBody(), type);
        assertEquals(response.getMessage(), "0", response.getCode());
        return response;
    }

    /** A teacher registered as RegisterActivity sends it (name "老师" + the phone's last 4 digits, password
     * "123456", the first seeded school, 数学), logged in through the server. */
    protected LoginInfoResponse.UserInfo newTeacher(String phone) {
        call(ApiEndpoint.Url_register, BaseHttpResponse.class, "custName", "老师" + phone.substring(phone.length() - 4),
                "email", phone, "loginName", phone, "loginPassword", "123456",
                "schoolId", server.store.schools.get(0).id, "courseIds", "2", "custType", "老师");
        return login(phone, "123456");
    }

    protected LoginInfoResponse.UserInfo login(String loginName, String password) {
        return call(ApiEndpoint.Url_login, LoginInfoResponse.class, "loginName", loginName, "loginPassword", password)
                .getData();
    }

    /** A new class (初中 2025 初一, "n班" with n the count of classes kept so far) of the teacher's school, where
     * the teacher teaches its first subject; its id. */
    protected String newClass(LoginInfoResponse.UserInfo teacher) {
        JsonObject vo = new JsonObject();
        vo.addProperty("schoolId", teacher.getSchoolInfo().getId());
        vo.addProperty("educationStage", "初中");
        vo.addProperty("educationYear", "2025");
        vo.addProperty("gradeId", "初一");
        vo.addProperty("classedId", server.store.classes.size() + 1 + "班");
        vo.addProperty("teachId", teacher.getId());
        JsonArray courses = new JsonArray();
        courses.add(teacher.getParamList().get(0).getId());
        vo.add("courses", courses);
        JsonArray body = new JsonArray();
        body.add(vo);
        call(ApiEndpoint.Url_createClasses, BaseHttpResponse.class, "GLOBLE_MAP_KEY", body.toString());
        return server.store.classes.get(server.store.classes.size() - 1).id;
    }

    /** Students put in the class by /cust/saveStudent, each logged in with the code and password the server made. */
    protected List<LoginInfoResponse.UserInfo> newStudents(String classId, String... names) {
        call(ApiEndpoint.Url_addStudents, BaseHttpResponse.class, "classesId", classId, "studentNames", String.join(",", names));
        List<Store.User> users = server.store.users;
        List<LoginInfoResponse.UserInfo> students = new ArrayList<LoginInfoResponse.UserInfo>();
        for (Store.User user : users.subList(users.size() - names.length, users.size())) {
            students.add(login(user.loginName, user.loginPassword));
        }
        return students;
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
