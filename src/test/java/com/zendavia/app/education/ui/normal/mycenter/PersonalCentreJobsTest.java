package com.zendavia.app.education.ui.normal.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.zendavia.app.education.AppTest;
import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.paths.StoragePaths;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.server.Store;
import com.zendavia.app.education.ui.normal.ImageFetchActivity;
import com.zendavia.app.education.ui.normal.LoginActivity;
import com.zendavia.app.education.ui.normal.SplashActivity;
import com.zendavia.app.education.ui.student.main.StudentMainActivity;
import com.zendavia.app.education.ui.teacher.main.TeacherMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the personal centre, its profile, school and class, password, gesture, phone, email and feedback. */
public class PersonalCentreJobsTest extends AppTest {

    // ---- job 1: the centre shows the user
    @Test
    public void centreShowsTheTeacherAndItsGroupsOpenAndClose() {
        LoginInfoResponse.UserInfo info = newTeacher("13812345678");
        stored(info).email = "wang@example.com";
        Activity centre = centre(login(info.getLoginName(), "123456"));
        assertEquals("老师5678|个人资料|消息|账户设置|联系我们|清除缓存|检查更新|当前版本：1.0|退出登录|",
                texts((View) centre.findViewById(R.id.rl_user).getParent()));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_number).getVisibility());
        View account = centre.findViewById(R.id.ll_account_detail);
        View message = centre.findViewById(R.id.ll_message_detail);
        centre.findViewById(R.id.rl_accounttoggle).performClick();
        assertEquals("手机绑定|已绑定：|138****5678|邮箱绑定|已绑定：|w***@example.com|修改登录密码|重置手势密码|", texts(account));
        centre.findViewById(R.id.rl_messagetoggle).performClick();
        assertEquals("消息中心|消息推送|" + centre.getString(R.string.mypage_text_push_off) + "|", texts(message));
        centre.findViewById(R.id.rl_accounttoggle).performClick();
        assertEquals(View.GONE, account.getVisibility());
        assertEquals(View.VISIBLE, message.getVisibility());
    }

    @Test
    public void centreShowsTheStudentsCodeAndHidesTheEmail() {
        LoginInfoResponse.UserInfo info = newStudent();
        Activity centre = centre(info);
        assertEquals("学号：" + info.getCustCode(), text(centre, R.id.tv_number));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_number).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.rl_email).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_phone_text).getVisibility());
    }

    // ---- job 2: change the avatar
    @Test
    public void croppedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        LoginInfoResponse.UserInfo info = newTeacher("13812345678");
        Activity centre = centre(info);
        Store.User user = stored(info);
        centre.findViewById(R.id.rl_user).performClick();
        PopupWindow popup = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_gallery_fetch).performClick();
        assertFalse(popup.isShowing());
        Intent fetch = shadowOf(centre).getNextStartedActivity();
        assertEquals(ImageFetchActivity.class.getName(), fetch.getComponent().getClassName());
        assertEquals(2, fetch.getIntExtra("com.augmentum.ball.common.activity.ImageFetchActivity.ACTION_TYPE", 0));
        File crop = new File(StoragePaths.cropTempUri.getPath());
        crop.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(crop)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(centre).receiveResult(fetch, Activity.RESULT_OK, new Intent().setData(StoragePaths.cropTempUri));
        waitForToast("成功");
        assertNotNull(user.icon);
        assertEquals(user.icon, MyApplication.getInstance().getUserInfo().getIcon());
        assertFalse(crop.exists());
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + user.icon).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    // ---- job 3: push, cache, update
    @Test
    public void pushFlipsCacheIsClearedAndTheUpdateCheckSaysNoUpdate() throws Exception {
        Activity centre = centre(newTeacher("13812345678"));
        centre.findViewById(R.id.rl_push).performClick();
        assertTrue(PreferenceUtil.getBoolean(centre, "IS_RECEIVE_PUSH"));
        assertTrue(PushAgent.getInstance(centre).isEnabled());
        assertEquals(centre.getString(R.string.mypage_text_push_on), text(centre, R.id.tv_push));
        centre.findViewById(R.id.rl_push).performClick();
        assertFalse(PreferenceUtil.getBoolean(centre, "IS_RECEIVE_PUSH"));
        assertFalse(PushAgent.getInstance(centre).isEnabled());
        assertEquals(centre.getString(R.string.mypage_text_push_off), text(centre, R.id.tv_push));

        File cached = new File(android.os.Environment.getExternalStorageDirectory(), "brightpath/education/images/cache/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        centre.findViewById(R.id.tv_cache).performClick();
        assertEquals("清除缓存成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        centre.findViewById(R.id.rl_checkupdate).performClick();
        waitForToast(centre.getString(R.string.no_update));
    }

    // ---- job 4: logout
    @Test
    public void logoutClearsTheUserAndTheSavedAccountAndOpensLogin() {
        Activity centre = centre(newTeacher("13812345678"));
        PreferenceUtil.putString(centre, "LOGIN_USER_NAME", "13812345678");
        PreferenceUtil.putString(centre, "LOGIN_USER_PWD", "123456");
        PreferenceUtil.putString(centre, "LOGIN_USER_INFO", "{}");
        PushAgent.getInstance(centre).getTagManager().add("1");
        centre.findViewById(R.id.tv_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(centre.getString(R.string.confirm_logout), text(dialog.findViewById(R.id.message)));
        dialog.findViewById(R.id.first_button).performClick();
        assertStarted(centre, LoginActivity.class);
        assertTrue(centre.isFinishing());
        assertNull(MyApplication.getInstance().getUserInfo());
        assertNull(PreferenceUtil.getString(centre, "LOGIN_USER_PWD"));
        assertNull(PreferenceUtil.getString(centre, "LOGIN_USER_INFO"));

        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStarted(splash, LoginActivity.class);
    }

    // ---- helpers

    /** Makes the user the app's user and opens the personal tab of the user's home screen. */
    private Activity centre(LoginInfoResponse.UserInfo user) {
        MyApplication.getInstance().setUserInfo(user);
        boolean teacher = Store.TEACHER.equals(user.getCustType());
        Class<? extends Activity> home = teacher ? TeacherMainActivity.class : StudentMainActivity.class;
        Activity centre = start(home);
        centre.findViewById(teacher ? R.id.radio_personal_centre : R.id.centre_radio_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return centre;
    }

    private LoginInfoResponse.UserInfo newStudent() {
        return newStudents(newClass(newTeacher("13800000009")), "李同学").get(0);
    }

    private Store.User stored(LoginInfoResponse.UserInfo user) {
        return server.store.userByLogin(user.getLoginName());
    }

    private Intent assertStarted(Activity activity, Class<? extends Activity> type) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
