/*
 * Drives each account screen through its own views: it types into fields, clicks buttons, feeds
 * touch events to the lock pattern view and answers started activities. These run against the
 * inherited test server, whose store holds the users, schools and subjects. Each test then checks
 * the next started activity, the latest toast, the saved preferences and the application's user
 * and gesture lock. assertStarted advances main-looper time in 100 ms steps until an activity has
 * started another, so timers such as the splash delay are reached. Gestures are written as points
 * 0 to 8, row by row. The same numbers become cells for checking a saved pattern and screen
 * coordinates for drawing one.
 */
package com.zendavia.app.education.ui.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.zendavia.app.education.AppTest;
import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.view.LockPatternView;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.net.response.SearchSchoolRespone;
import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;
import com.zendavia.app.education.server.Store;
import com.zendavia.app.education.ui.normal.gesture.CreateGesturePasswordActivity;
import com.zendavia.app.education.ui.normal.gesture.UnlockGesturePasswordActivity;
import com.zendavia.app.education.ui.student.main.StudentMainActivity;
import com.zendavia.app.education.ui.teacher.main.TeacherMainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 4: launch, login, gestures, register, school search, forgotten password, terms, push click. */
public class AccountJobsTest extends AppTest {

    // ---- job 1: launch with no saved account
    @Test
    public void launchWithoutSavedAccountOpensLoginAfterTheDelay() {
        // The splash is started with no saved name or password in preferences.
        SplashActivity splash = start(SplashActivity.class);
        // After 1.9 seconds nothing has been started, so the splash waits longer than that.
        // assertStarted then keeps moving the clock until the login intent appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertStarted(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    // ---- job 2: login
    @Test
    public void loginStoresTheUserAndOpensGestureCreation() {
        // newTeacher puts a teacher with this login into the server's store; the login below shows
        // the password is 123456 and the name 老师0001.
        newTeacher("13800000001");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.account_input, "13800000001");
        type(login, R.id.password_input, "123456");
        login.findViewById(R.id.login_button).performClick();
        assertStarted(login, CreateGesturePasswordActivity.class);
        // The login keeps the user in the application and saves the name, the password and the
        // whole response JSON under these keys, which the splash reads on a later launch.
        assertEquals("老师0001", MyApplication.getInstance().getUserInfo().getCustName());
        assertEquals("13800000001", PreferenceUtil.getString(login, "LOGIN_USER_NAME"));
        assertEquals("123456", PreferenceUtil.getString(login, "LOGIN_USER_PWD"));
        assertEquals("老师0001", GsonUtil.fromJson(PreferenceUtil.getString(login, "LOGIN_USER_INFO"),
                LoginInfoResponse.class).getData().getCustName());
    }

    /**
     * Each refusal is read from the latest toast straight after the click. The cases are an empty
     * name, a five-digit name, an empty password and a five-character password.
     */
    @Test
    public void loginChecksItsFieldsBeforeSendingAndShowsTheServersRefusal() {
        newTeacher("13800000001");
        LoginActivity login = start(LoginActivity.class);
        assertLoginRefused(login, "", "123456", login.getString(R.string.empty_username_info));
        assertLoginRefused(login, "13800", "123456", login.getString(R.string.username_too_short));
        assertLoginRefused(login, "13800000001", "", login.getString(R.string.empty_password_info));
        assertLoginRefused(login, "13800000001", "12345", login.getString(R.string.password_too_short));
        // The loading dialog is not showing after the four local refusals.
        assertFalse(login.loadingDialog.isShowing());

        // The account field still holds 13800000001 from the last refusal, so only the password
        // changes. The store refuses 654321, and its message comes back as a toast.
        type(login, R.id.password_input, "654321");
        login.findViewById(R.id.login_button).performClick();
        waitForToast("用户名或密码错误");
        // On the server's refusal no user is kept and no screen is started.
        assertNull(MyApplication.getInstance().getUserInfo());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    // ---- job 3: create a gesture
    @Test
    public void drawnAndConfirmedGestureIsSavedAndOpensTheTeachersHome() {
        MyApplication.getInstance().setUserInfo(newTeacher("13800000001"));
        CreateGesturePasswordActivity create = start(CreateGesturePasswordActivity.class);
        LockPatternView lock = create.findViewById(R.id.gesturepwd_create_lockview);
        // Points 0, 1, 2, 5 are the top row and then the middle of the right column. The first
        // drawing only prompts for a second one.
        draw(lock, 0, 1, 2, 5);
        assertEquals("请再次绘制解锁图案", text(create, R.id.gesturepwd_create_text));
        draw(lock, 0, 1, 2, 5);
        assertStarted(create, TeacherMainActivity.class);
        // checkPattern with the same cells confirms the pattern was stored, not just accepted.
        assertTrue(MyApplication.getInstance().getGestureLock().checkPattern(cells(0, 1, 2, 5)));
    }

    /**
     * The role of the user in the application decides which home screen follows; here it is a
     * student.
     */
    @Test
    public void gestureNeedsFourPointsAndTheSameSecondDrawingAndOpensTheStudentsHome() {
        MyApplication.getInstance().setUserInfo(newStudent());
        CreateGesturePasswordActivity create = start(CreateGesturePasswordActivity.class);
        LockPatternView lock = create.findViewById(R.id.gesturepwd_create_lockview);
        // Three points are refused with the four-point message.
        draw(lock, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", text(create, R.id.gesturepwd_create_text));
        // The first two drawings differ in their last point, so the screen shows the mismatch
        // message and nothing is saved.
        draw(lock, 0, 3, 6, 7);
        draw(lock, 0, 3, 6, 8);
        assertEquals("与上次绘制不一致，请重新绘制", text(create, R.id.gesturepwd_create_text));
        assertFalse(MyApplication.getInstance().getGestureLock().hasSavedGesture());
        // After a mismatch, the next drawing counts as a new first drawing and the one after it as
        // its confirmation.
        draw(lock, 0, 3, 6, 8);
        draw(lock, 0, 3, 6, 8);
        assertStarted(create, StudentMainActivity.class);
    }

    // ---- job 4: launch with a saved account
    @Test
    public void launchWithSavedAccountLogsInAndOpensUnlock() {
        // A saved name and password together with a saved gesture make the splash log in again by
        // itself.
        saveAccount(newTeacher("13800000001"));
        MyApplication.getInstance().getGestureLock().saveLockPattern(cells(0, 1, 2, 5));
        // The name is changed in the store after the account was saved, so 王明 in the user and in
        // the cached JSON can only have come from the new login.
        server.store.userByLogin("13800000001").custName = "王明";
        SplashActivity splash = start(SplashActivity.class);
        Intent next = assertStarted(splash, UnlockGesturePasswordActivity.class);
        assertTrue(next.getBooleanExtra("UnlockGesturePasswordActivity.IS_FIRST_IN_APP", false));
        assertEquals("王明", MyApplication.getInstance().getUserInfo().getCustName());
        assertTrue(PreferenceUtil.getString(splash, "LOGIN_USER_INFO").contains("王明"));
    }

    @Test
    public void savedAccountWithoutGestureOpensCreationAndUnreachableServerUsesTheCache() {
        // With a saved account but no gesture, the splash goes to gesture creation.
        saveAccount(newTeacher("13800000001"));
        assertStarted(start(SplashActivity.class), CreateGesturePasswordActivity.class);

        MyApplication.getInstance().getGestureLock().saveLockPattern(cells(0, 1, 2, 5));
        // The cached login JSON is written as a real login would write it, and the in-memory user
        // is then cleared.
        PreferenceUtil.putString(MyApplication.getInstance(), "LOGIN_USER_INFO", GsonUtil.toJson(
                call(ApiEndpoint.Url_login, LoginInfoResponse.class, "loginName", "13800000001",
                        "loginPassword", "123456")));
        MyApplication.getInstance().setUserInfo(null);
        // The education.server property is set to port 1 on the loopback address, so the splash's
        // login cannot reach the store. The user can then only come from the cached
        // LOGIN_USER_INFO.
        System.setProperty("education.server", "http://127.0.0.1:1/education");
        SplashActivity splash = start(SplashActivity.class);
        assertStarted(splash, UnlockGesturePasswordActivity.class);
        assertEquals("老师0001", MyApplication.getInstance().getUserInfo().getCustName());
    }

    // ---- job 5: unlock with the gesture
    @Test
    public void rightGestureUnlocksToTheRolesHome() {
        MyApplication.getInstance().setUserInfo(newStudent());
        // Points 0, 4, 8, 7 run down the diagonal and back to the middle of the bottom row.
        MyApplication.getInstance().getGestureLock().saveLockPattern(cells(0, 4, 8, 7));
        UnlockGesturePasswordActivity unlock = startUnlock();
        draw(unlock.findViewById(R.id.gesturepwd_unlock_lockview), 0, 4, 8, 7);
        assertStarted(unlock, StudentMainActivity.class);
    }

    @Test
    public void wrongGestureShowsTriesLeftAndTheLastTryClearsTheAccount() {
        // The teacher is set both in memory and in preferences, so the test can check that the
        // last failed try clears both.
        LoginInfoResponse.UserInfo teacher = newTeacher("13800000001");
        MyApplication.getInstance().setUserInfo(teacher);
        saveAccount(teacher);
        MyApplication.getInstance().getGestureLock().saveLockPattern(cells(0, 4, 8, 7));
        UnlockGesturePasswordActivity unlock = startUnlock();
        LockPatternView lock = unlock.findViewById(R.id.gesturepwd_unlock_lockview);
        draw(lock, 0, 1, 2, 5);
        // One wrong try leaves four, so five tries are allowed in all. Three more wrong tries
        // still start nothing, and the fifth sends the user to login.
        assertEquals("密码错误，还可以再输入4次", text(unlock, R.id.gesturepwd_unlock_failtip));
        for (int i = 0; i < 3; i++) {
            draw(lock, 0, 1, 2, 5);
        }
        assertNull(shadowOf(unlock).peekNextStartedActivity());
        draw(lock, 0, 1, 2, 5);
        assertStarted(unlock, LoginActivity.class);
        // The fifth failure clears the saved gesture, the in-memory user and the saved password.
        assertFalse(MyApplication.getInstance().getGestureLock().hasSavedGesture());
        assertNull(MyApplication.getInstance().getUserInfo());
        assertNull(PreferenceUtil.getString(unlock, "LOGIN_USER_PWD"));
    }

    @Test
    public void forgottenGestureOpensLogin() {
        MyApplication.getInstance().setUserInfo(newTeacher("13800000001"));
        MyApplication.getInstance().getGestureLock().saveLockPattern(cells(0, 4, 8, 7));
        UnlockGesturePasswordActivity unlock = startUnlock();
        // The forgotten-gesture link clears the saved gesture as well as opening login.
        unlock.findViewById(R.id.gesturepwd_unlock_forget).performClick();
        assertStarted(unlock, LoginActivity.class);
        assertFalse(MyApplication.getInstance().getGestureLock().hasSavedGesture());
    }

    // ---- job 6: register a teacher
    @Test
    public void registerFromLoginCreatesATeacherWhoCanLogIn() {
        LoginActivity login = start(LoginActivity.class);
        // The title bar's right button on the login screen starts registration, and that intent is
        // used to start it here.
        login.findViewById(R.id.title_bar_rightButton).performClick();
        RegisterActivity register = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        ViewGroup subjects = register.findViewById(R.id.subject_group);
        // The subject buttons appear only after the subjects arrive from the server, nine of them
        // as the API test also checks.
        waitFor(() -> subjects.getChildCount() == 9);
        type(register, R.id.et_phone, "13900000002");
        // The verification code is taken from the fetch-code button's text.
        type(register, R.id.et_verifycode, text(register, R.id.bt_fetchcode));
        type(register, R.id.et_nickname, "张老师");
        type(register, R.id.et_password, "abcdef");
        type(register, R.id.et_passwordOld, "abcdef");
        // pickSchool answers the school search directly instead of driving the search screen.
        pickSchool(register, "海淀实验中学");
        // Child 1 is 数学, as the login check at the end of this test confirms.
        subjects.getChildAt(1).performClick();
        ((CheckBox) register.findViewById(R.id.iv_agree_treaty)).setChecked(true);
        register.findViewById(R.id.bt_register).performClick();
        waitForToast(register.getString(R.string.regist_success));
        assertTrue(register.isFinishing());

        // Logging in through the API with the new phone and password shows that the store holds a
        // teacher with the chosen name, school and subject.
        LoginInfoResponse.UserInfo info = call(ApiEndpoint.Url_login, LoginInfoResponse.class,
                "loginName", "13900000002", "loginPassword", "abcdef").getData();
        assertEquals("张老师", info.getCustName());
        assertEquals("老师", info.getCustType());
        assertEquals("海淀实验中学", info.getSchoolInfo().getSchoolName());
        assertEquals("数学", info.getParamList().get(0).getParamName());
    }

    /**
     * Each click leaves exactly one check failing, and the latest toast names it. The order is:
     * phone, phone format, code, code match, nickname, password, password length, confirmation,
     * school, subject count and agreement.
     */
    @Test
    public void registerRunsEachCheckInOrderThenRefusesAPhoneAlreadyRegistered() {
        // This teacher takes the phone the form uses, so the form passes every local check and is
        // then refused by the server.
        newTeacher("13900000002");
        RegisterActivity register = start(RegisterActivity.class);
        ViewGroup subjects = register.findViewById(R.id.subject_group);
        waitFor(() -> subjects.getChildCount() == 9);
        String code = text(register, R.id.bt_fetchcode);
        assertRegisterRefused(register, R.string.pls_input_phone);
        type(register, R.id.et_phone, "12345");
        assertRegisterRefused(register, R.string.phone_no_fit);
        type(register, R.id.et_phone, "13900000002");
        assertRegisterRefused(register, R.string.pls_input_code);
        type(register, R.id.et_verifycode, code + "0");
        assertRegisterRefused(register, R.string.captcha_code_wrong);
        type(register, R.id.et_verifycode, code);
        assertRegisterRefused(register, R.string.pls_input_friendly_name);
        type(register, R.id.et_nickname, "张老师");
        assertRegisterRefused(register, R.string.pls_input_pwd);
        type(register, R.id.et_password, "abc");
        assertRegisterRefused(register, R.string.pwd_cannot_less_6);
        type(register, R.id.et_password, "abcdef");
        type(register, R.id.et_passwordOld, "abcdeg");
        assertRegisterRefused(register, R.string.two_pwd_different);
        type(register, R.id.et_passwordOld, "abcdef");
        assertRegisterRefused(register, R.string.please_select_school);
        pickSchool(register, "海淀实验中学");
        assertRegisterRefused(register, R.string.please_choice_at_least_1_subject);
        // Four subjects exceed the limit of three. Clicking child 3 again unselects it and leaves
        // three.
        for (int i = 0; i < 4; i++) {
            subjects.getChildAt(i).performClick();
        }
        assertRegisterRefused(register, R.string.just_can_choice_3_subjects);
        subjects.getChildAt(3).performClick();
        assertRegisterRefused(register, R.string.please_agree_treaty);
        // The refused checks added no user; the store still holds only the teacher from the start
        // of the test.
        assertEquals(1, server.store.users.size());

        ((CheckBox) register.findViewById(R.id.iv_agree_treaty)).setChecked(true);
        register.findViewById(R.id.bt_register).performClick();
        // The server's refusal shows as a toast, the screen stays open and no user is added.
        waitForToast("该手机号已注册");
        assertFalse(register.isFinishing());
        assertEquals(1, server.store.users.size());
    }

    // ---- job 7: search a school
    @Test
    public void pickingProvinceCityDistrictThenASchoolReturnsIt() {
        // startSearch passes an empty SEACHER_NAME extra.
        SearchSchoolActivtiy search = startSearch();
        ListView list = search.findViewById(R.id.lv_school);
        // The list steps through province, city, district and school; 北京市 appears both as a
        // province and as a city. tapItem waits for each level to load.
        tapItem(list, "北京市");
        tapItem(list, "北京市");
        tapItem(list, "海淀区");
        tapItem(list, "海淀第一小学");
        // Result code 291 with the school under SET_RESULT_VALUE is also what pickSchool hands to
        // the register screen.
        assertEquals(291, shadowOf(search).getResultCode());
        SearchSchoolInfo school = (SearchSchoolInfo) shadowOf(search).getResultIntent()
                .getSerializableExtra("SET_RESULT_VALUE");
        assertEquals("海淀第一小学", school.getSchoolName());
        assertEquals("北京市", school.getProvince());
        assertTrue(search.isFinishing());
    }

    @Test
    public void levelButtonsStepBackToTheirList() {
        SearchSchoolActivtiy search = startSearch();
        ListView list = search.findViewById(R.id.lv_school);
        tapItem(list, "广东省");
        tapItem(list, "深圳市");
        // The test waits for Shenzhen's districts to load before the city button is pressed.
        waitFor(() -> itemTexts(list).contains("南山区|"));
        // The city button brings back Guangdong's cities and hides the district bar, and the
        // districts can then be picked again from 广州市.
        search.findViewById(R.id.bt_city).performClick();
        assertEquals("广州市|深圳市|", itemTexts(list));
        assertEquals(View.INVISIBLE, search.findViewById(R.id.rl_district).getVisibility());
        tapItem(list, "广州市");
        tapItem(list, "天河区");
        tapItem(list, "天河第一中学");
        assertEquals("天河第一中学", ((SearchSchoolInfo) shadowOf(search).getResultIntent()
                .getSerializableExtra("SET_RESULT_VALUE")).getSchoolName());
    }

    @Test
    public void districtSchoolsPageOnScrollUpToTheLastPageAndAKeywordSearchStartsAfresh() {
        SearchSchoolActivtiy search = startSearch();
        // With one school per page, Haidian's first page holds one row and the first scroll to the
        // end adds the second. The next scroll finds nothing more, so offset stays at 1 and the
        // list at two rows.
        search.pageSize = 1;
        ListView list = search.findViewById(R.id.lv_school);
        tapItem(list, "北京市");
        tapItem(list, "北京市");
        tapItem(list, "海淀区");
        waitFor(() -> list.getCount() == 1);
        scrollToEnd(list);
        waitFor(() -> list.getCount() == 2);
        scrollToEnd(list);
        // The half second lets any request started by the last scroll arrive before the counts are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, search.offset);
        assertEquals(2, list.getCount());

        // A keyword search replaces the paged district list with its matches. Scrolling and then
        // tapping row 0 still returns the keyword's school.
        type(search, R.id.et_search, "天河");
        search.findViewById(R.id.bt_search).performClick();
        waitFor(() -> itemTexts(list).equals("天河第一中学|"));
        scrollToEnd(list);
        list.performItemClick(null, 0, 0);
        assertEquals("天河第一中学", ((SearchSchoolInfo) shadowOf(search).getResultIntent()
                .getSerializableExtra("SET_RESULT_VALUE")).getSchoolName());
    }

    @Test
    public void aLevelButtonLeavesTheSchoolPaging() {
        SearchSchoolActivtiy search = startSearch();
        search.pageSize = 1;
        ListView list = search.findViewById(R.id.lv_school);
        tapItem(list, "北京市");
        tapItem(list, "北京市");
        tapItem(list, "海淀区");
        waitFor(() -> list.getCount() == 1);
        // After the district button the list shows districts, and a scroll there loads no school
        // page, so offset is back at 0.
        search.findViewById(R.id.bt_district).performClick();
        scrollToEnd(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, search.offset);
        // Picking Haidian again starts from the first page, which holds only 海淀实验中学 at one school
        // per page.
        tapItem(list, "海淀区");
        waitFor(() -> itemTexts(list).equals("海淀实验中学|"));
        assertFalse(search.isFinishing());
    }

    @Test
    public void keywordSearchNeedsAKeywordAndSaysWhenNothingMatches() {
        SearchSchoolActivtiy search = startSearch();
        // An empty keyword is refused at once, so the toast is read without waiting.
        search.findViewById(R.id.bt_search).performClick();
        assertEquals(search.getString(R.string.please_select_school), ShadowToast.getTextOfLatestToast());
        type(search, R.id.et_search, "不存在的学校");
        search.findViewById(R.id.bt_search).performClick();
        // A keyword with no match gets the no-results toast once the server answers.
        waitForToast(search.getString(R.string.no_results));
    }

    // ---- job 8: forgot password
    @Test
    public void forgotPasswordMakesANewOneThatTheServerPrintsAndThatLogsIn() {
        newTeacher("13800000001");
        // The store's own user object is kept so that its loginPassword can be read after the
        // reset.
        Store.User teacher = server.store.userByLogin("13800000001");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.forget_password_textview).performClick();
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        type(forget, R.id.forget_password_et, "13800000001");
        // System.out is captured around the request, because the server prints the new password
        // there. It is restored in finally, so a failed wait does not leave output redirected.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            forget.findViewById(R.id.forget_password_submit_button).performClick();
            waitForToast(forget.getString(R.string.pwd_edit_success));
        } finally {
            System.setOut(out);
        }
        assertTrue(forget.isFinishing());
        // The password differs from the teacher's old 123456, and the printed line names it.
        assertNotEquals("123456", teacher.loginPassword);
        assertTrue(printed.toString().contains("13800000001 的新密码是 " + teacher.loginPassword));
        // The API login uses the password now held by the store.
        call(ApiEndpoint.Url_login, LoginInfoResponse.class, "loginName", "13800000001",
                "loginPassword", teacher.loginPassword);
    }

    @Test
    public void forgotPasswordChecksTheNameAndShowsTheServersRefusal() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        // A blank name and then 王 老师 are refused on the device by toast, with the loading dialog
        // not showing afterwards.
        forget.findViewById(R.id.forget_password_submit_button).performClick();
        assertEquals(forget.getString(R.string.toast_username_cannot_blank), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_password_et, "王 老师");
        forget.findViewById(R.id.forget_password_submit_button).performClick();
        assertEquals(forget.getString(R.string.toast_username_not_match), ShadowToast.getTextOfLatestToast());
        assertFalse(forget.loadingDialog.isShowing());
        // A phone that passes the local check but is not in the store is refused by the server
        // with 用户不存在.
        type(forget, R.id.forget_password_et, "13700000000");
        forget.findViewById(R.id.forget_password_submit_button).performClick();
        waitForToast("用户不存在");
        assertFalse(forget.isFinishing());
    }

    // ---- job 9: terms
    @Test
    public void treatyLinkShowsTheTermsPageWithItsTitle() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        // The agreement link opens the terms screen, whose title and loaded asset URL are checked.
        register.findViewById(R.id.tv_treaty).performClick();
        CommonTreatyActivity terms = start(CommonTreatyActivity.class, shadowOf(register).getNextStartedActivity());
        assertEquals(terms.getString(R.string.treaty_register), text(terms, R.id.title_bar_title));
        assertEquals("file:///android_asset/today_work.html",
                shadowOf((WebView) terms.findViewById(R.id.my_webview)).getLastLoadedUrl());
        // AssetManager.open throws when the asset is missing, so this confirms the page the web
        // view loads is packaged.
        terms.getAssets().open("today_work.html").close();
    }

    // ---- job 10: push notification click
    @Test
    public void pushClickOpensSplash() {
        MyApplication app = MyApplication.getInstance();
        // The click handler registered on the push agent is read from its notificationClickHandler
        // field by reflection.
        UmengNotificationClickHandler handler = ReflectionHelpers.getField(PushAgent.getInstance(app),
                "notificationClickHandler");
        // An empty message is passed, as a custom-action click would pass one.
        handler.dealWithCustomAction(app, new UMessage());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    // ---- helpers

    /** Runs the looper, moving the clock on, until the activity starts another; checks which. */
    private Intent assertStarted(Activity activity, Class<? extends Activity> type) {
        // Each check moves main-looper time on by 100 ms, so starts that wait on a timer are
        // reached.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity consumes the intent, so a second assertStarted on the same
        // activity waits for a new start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The toast is read straight after the click, so this only fits refusals the screen makes
     * before any request.
     */
    private void assertLoginRefused(LoginActivity login, String name, String password, String message) {
        type(login, R.id.account_input, name);
        type(login, R.id.password_input, password);
        login.findViewById(R.id.login_button).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private void assertRegisterRefused(RegisterActivity register, int message) {
        register.findViewById(R.id.bt_register).performClick();
        assertEquals(register.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Taps "search school" and answers it as SearchSchoolActivtiy does, with the server's school. */
    private void pickSchool(RegisterActivity register, String schoolName) {
        // The click starts the search screen. Its intent is taken and answered with result code
        // 291 and the server's first matching school, as the search screen itself does.
        register.findViewById(R.id.bt_searchSchool).performClick();
        SearchSchoolInfo school = call(ApiEndpoint.Url_FindSchoolLiks, SearchSchoolRespone.class,
                "schoolName", schoolName).getData().getContent().get(0);
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivity(), 291,
                new Intent().putExtra("SET_RESULT_VALUE", school));
    }

    private SearchSchoolActivtiy startSearch() {
        return start(SearchSchoolActivtiy.class, new Intent(MyApplication.getInstance(), SearchSchoolActivtiy.class)
                .putExtra("SEACHER_NAME", ""));
    }

    /** Waits until the list shows the text, then taps that row. */
    private void tapItem(ListView list, String text) {
        // Rows are matched against text + "|". Only a row whose texts are exactly that one string
        // is tapped; if none matches, nothing is clicked.
        waitFor(() -> itemTexts(list).contains(text + "|"));
        for (int i = 0; i < list.getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).equals(text + "|")) {
                // The position is passed as both position and id.
                list.performItemClick(null, i, i);
                return;
            }
        }
    }

    /**
     * Each row's view is built fresh from the adapter. A list with no adapter yet gives an empty
     * string, so callers can poll before the first load.
     */
    private static String itemTexts(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
            out.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    /** The list comes to rest with its last row shown. */
    private static void scrollToEnd(ListView list) {
        // Measuring and laying out at 480 by 800 gives the list laid-out rows and a last visible
        // position. The list's own scroll listener is then called with the idle state, as a scroll
        // coming to rest would call it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private UnlockGesturePasswordActivity startUnlock() {
        return start(UnlockGesturePasswordActivity.class, new Intent(MyApplication.getInstance(),
                UnlockGesturePasswordActivity.class).putExtra("UnlockGesturePasswordActivity.IS_FIRST_IN_APP", true));
    }

    /**
     * Only the name and password are saved, the two keys the splash uses to log in again.
     */
    private static void saveAccount(LoginInfoResponse.UserInfo user) {
        PreferenceUtil.putString(MyApplication.getInstance(), "LOGIN_USER_NAME", user.getLoginName());
        PreferenceUtil.putString(MyApplication.getInstance(), "LOGIN_USER_PWD", user.getLoginPassword());
    }

    /**
     * Creates teacher 13800000009 and a class for that teacher, and returns the first student,
     * 李同学.
     */
    private LoginInfoResponse.UserInfo newStudent() {
        return newStudents(newClass(newTeacher("13800000009")), "李同学").get(0);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Points 0..8, row by row. */
    private static List<LockPatternView.Cell> cells(int... points) {
        List<LockPatternView.Cell> cells = new ArrayList<LockPatternView.Cell>();
        for (int point : points) {
            // A point p is row p / 3 and column p % 3; for example, point 5 is row 1, column 2.
            cells.add(LockPatternView.Cell.of(point / 3, point % 3));
        }
        return cells;
    }

    /** A finger goes down on the first point, through the others, and up on the last. */
    private static void draw(LockPatternView view, int... points) {
        // One cell is a third of the view's width, and a point's centre is ((p % 3 + 0.5) × cell,
        // (p / 3 + 0.5) × cell). For example, width 300 and point 5 give (250, 150). The width is
        // used for both axes.
        float cell = view.getWidth() / 3f;
        // All events share one timestamp, taken once before the drawing.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, time, action, (points[i] % 3 + 0.5f) * cell, (points[i] / 3 + 0.5f) * cell);
        }
        int last = points[points.length - 1];
        // The finger lifts on the last point, which ends the drawing and lets the view report the
        // pattern.
        touch(view, time, MotionEvent.ACTION_UP, (last % 3 + 0.5f) * cell, (last / 3 + 0.5f) * cell);
    }

    private static void touch(View view, long time, int action, float x, float y) {
        // The event is built with meta state 0 and returned to the pool by recycle once it has
        // been dispatched.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
