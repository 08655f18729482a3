/*
 * Drives the personal-centre screens end to end under Robolectric and checks what the user sees
 * and what the test server stores. Most tests create a teacher or student in the server's store,
 * make it the app's user, and open either a home screen's personal tab or the profile screen. They
 * then click and type on views and check shown texts, toasts, started intents and the server
 * records. Under Robolectric a started activity is only recorded, so assertStarted takes the fired
 * intent and start builds the next screen from it, which makes every transition explicit. Several
 * helpers join view texts with a trailing "|" so a whole screen compares as one string.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.zendavia.app.education.AppTest;
import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.paths.StoragePaths;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.view.LockPatternView.Cell;
import com.zendavia.app.education.entity.CityInfos;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.net.response.MyTasksResponse;
import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;
import com.zendavia.app.education.net.response.SearchSchoolRespone;
import com.zendavia.app.education.net.response.UserPersonalInfoResponse;
import com.zendavia.app.education.server.Store;
import com.zendavia.app.education.ui.normal.ImageFetchActivity;
import com.zendavia.app.education.ui.normal.LoginActivity;
import com.zendavia.app.education.ui.normal.SplashActivity;
import com.zendavia.app.education.ui.normal.gesture.CreateGesturePasswordActivity;
import com.zendavia.app.education.ui.normal.mycenter.myinfo.InformationActivity;
import com.zendavia.app.education.ui.normal.mycenter.myinfo.StudentInfomationUpdateActivity;
import com.zendavia.app.education.ui.normal.mycenter.myinfo.StudentInfomationUpdateSchoolActivity;
import com.zendavia.app.education.ui.normal.mycenter.myinfo.TeacherInfomationUpdateActivity;
import com.zendavia.app.education.ui.student.main.StudentMainActivity;
import com.zendavia.app.education.ui.teacher.main.TeacherMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 5: the personal centre, its profile, school and class, password, gesture, phone, email and feedback. */
public class PersonalCentreJobsTest extends AppTest {

    // ---- job 1: the centre shows the user
    @Test
    public void centreShowsTheTeacherAndItsGroupsOpenAndClose() {
        // The centre header below expects the name to end in the last four digits of this phone
        // number.
        LoginInfoResponse.UserInfo info = newTeacher("13812345678");
        // The email is set on the server record before logging in, and the next line logs in
        // afresh rather than reusing info, so the login response is what brings the email into the
        // app's user.
        stored(info).email = "wang@example.com";
        Activity centre = centre(login(info.getLoginName(), "123456"));
        // The expected string holds no student-number row and none of the account or message rows,
        // so before any toggle only the header and the group titles appear, in layout order.
        assertEquals("老师5678|个人资料|消息|账户设置|联系我们|清除缓存|检查更新|当前版本：1.0|退出登录|",
                texts((View) centre.findViewById(R.id.rl_user).getParent()));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_number).getVisibility());
        View account = centre.findViewById(R.id.ll_account_detail);
        View message = centre.findViewById(R.id.ll_message_detail);
        // Opening the account group shows the phone masked to its first three and last four digits
        // (13812345678 becomes 138****5678), and the email masked to its first letter, three stars
        // and the domain.
        centre.findViewById(R.id.rl_accounttoggle).performClick();
        assertEquals("手机绑定|已绑定：|138****5678|邮箱绑定|已绑定：|w***@example.com|修改登录密码|重置手势密码|", texts(account));
        centre.findViewById(R.id.rl_messagetoggle).performClick();
        // Push shows as off when nothing has been set, which matches the first tap in the push
        // test turning it on.
        assertEquals("消息中心|消息推送|" + centre.getString(R.string.mypage_text_push_off) + "|", texts(message));
        // A second tap on the account toggle closes only that group, while the message group stays
        // open, so the two groups toggle independently.
        centre.findViewById(R.id.rl_accounttoggle).performClick();
        assertEquals(View.GONE, account.getVisibility());
        assertEquals(View.VISIBLE, message.getVisibility());
    }

    @Test
    public void centreShowsTheStudentsCodeAndHidesTheEmail() {
        LoginInfoResponse.UserInfo info = newStudent();
        Activity centre = centre(info);
        // The student-number row exists only for students, and it shows the customer code after
        // its label.
        assertEquals("学号：" + info.getCustCode(), text(centre, R.id.tv_number));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_number).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.rl_email).getVisibility());
        // A fresh student has no bound phone, so the bound label stays hidden; the phone-binding
        // test shows it appearing after a bind.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_phone_text).getVisibility());
    }

    // ---- job 2: change the avatar
    @Test
    public void theAvatarMenuClosedByATouchOutsideOpensAgainOnTheNextTap() {
        Activity centre = centre(newTeacher("13812345678"));
        // Tapping the user row opens the avatar popup, which the application shadow records as its
        // latest popup window.
        centre.findViewById(R.id.rl_user).performClick();
        PopupWindow first = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        // The arguments are down time, event time, action, x, y and meta state; the point (-10,
        // -10) lies outside the popup content, so the down event counts as an outside touch.
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -10, -10, 0);
        first.getContentView().getRootView().dispatchTouchEvent(outside);
        assertFalse(first.isShowing());
        centre.findViewById(R.id.rl_user).performClick();
        PopupWindow second = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        // The next tap must build a new popup rather than re-show the dismissed one, so the two
        // windows differ and only the second is showing.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }

    @Test
    public void croppedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        // The picture travels from centre to ImageFetchActivity, then to the gallery, the crop and
        // back, and the centre uploads it; each hop is driven by hand below.
        LoginInfoResponse.UserInfo info = newTeacher("13812345678");
        Activity centre = centre(info);
        Store.User user = stored(info);
        centre.findViewById(R.id.rl_user).performClick();
        PopupWindow popup = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_gallery_fetch).performClick();
        assertFalse(popup.isShowing());
        // The gallery button both closes the popup and starts the fetcher, with the intent that
        // the centre later matches when the result comes back.
        Intent fetch = assertStarted(centre, ImageFetchActivity.class);
        Activity fetcher = start(ImageFetchActivity.class, fetch);
        // The fetcher fires the gallery pick as soon as it is created, so the next started intent
        // is that pick.
        Intent gallery = shadowOf(fetcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK + "|" + MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getAction() + "|" + gallery.getData());
        File picture = new File(MyApplication.getInstance().getCacheDir(), "picture.jpg");
        // A real JPEG is written so that the picked URI points at a decodable file.
        writePicture(picture);
        shadowOf(fetcher).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(fetcher).getNextStartedActivity();
        // The crop request reuses the picked URI and asks for an output width of 320.
        assertEquals("com.android.camera.action.CROP|" + Uri.fromFile(picture) + "|320", crop.getAction() + "|"
                + crop.getData() + "|" + crop.getIntExtra("outputX", 0));
        // The crop writes to the shared StoragePaths.cropTempUri; no crop app runs here, so the
        // test writes that file itself.
        assertEquals(StoragePaths.cropTempUri, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        File cropped = new File(StoragePaths.cropTempUri.getPath());
        writePicture(cropped);
        // The crop result carries an empty intent, so the fetcher has to read the picture from the
        // temp file.
        shadowOf(fetcher).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(fetcher).getResultCode());
        assertTrue(fetcher.isFinishing());
        // The fetcher's result intent is handed back to the centre under the same request intent,
        // and that triggers the upload.
        shadowOf(centre).receiveResult(fetch, Activity.RESULT_OK, shadowOf(fetcher).getResultIntent());
        waitForToast("成功");
        assertNotNull(user.icon);
        assertEquals(user.icon, MyApplication.getInstance().getUserInfo().getIcon());
        // After the upload the temp crop file is gone, so a later crop cannot reuse a stale
        // picture.
        assertFalse(cropped.exists());
        // The stored icon path is relative to the server's base URL, and reading bytes from it
        // proves the upload reached the server.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + user.icon).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void aCropThatWritesNoPictureCancelsTheFetch() throws Exception {
        // The extra is passed under its key as it stands, with value 2; the next started intent is
        // then taken as the gallery pick.
        Activity fetcher = start(ImageFetchActivity.class, new Intent(MyApplication.getInstance(), ImageFetchActivity.class)
                .putExtra("com.augmentum.ball.common.activity.ImageFetchActivity.ACTION_TYPE", 2));
        Intent gallery = shadowOf(fetcher).getNextStartedActivity();
        File picture = new File(MyApplication.getInstance().getCacheDir(), "picture.jpg");
        writePicture(picture);
        shadowOf(fetcher).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Deleting the temp file stands in for a crop that wrote nothing; the fetcher must then
        // answer RESULT_CANCELED and finish, with no upload.
        new File(StoragePaths.cropTempUri.getPath()).delete();
        shadowOf(fetcher).receiveResult(shadowOf(fetcher).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fetcher).getResultCode());
        assertTrue(fetcher.isFinishing());
    }

    // ---- job 3: push, cache, update
    @Test
    public void pushFlipsCacheIsClearedAndTheUpdateCheckSaysNoUpdate() throws Exception {
        Activity centre = centre(newTeacher("13812345678"));
        // Each tap flips three things together: the saved IS_RECEIVE_PUSH preference, the push
        // agent's enabled state and the label.
        centre.findViewById(R.id.rl_push).performClick();
        assertTrue(PreferenceUtil.getBoolean(centre, "IS_RECEIVE_PUSH"));
        assertTrue(PushAgent.getInstance(centre).isEnabled());
        assertEquals(centre.getString(R.string.mypage_text_push_on), text(centre, R.id.tv_push));
        centre.findViewById(R.id.rl_push).performClick();
        assertFalse(PreferenceUtil.getBoolean(centre, "IS_RECEIVE_PUSH"));
        assertFalse(PushAgent.getInstance(centre).isEnabled());
        assertEquals(centre.getString(R.string.mypage_text_push_off), text(centre, R.id.tv_push));

        // The file sits in the image cache folder under external storage, which the clear-cache
        // row must empty.
        File cached = new File(android.os.Environment.getExternalStorageDirectory(), "brightpath/education/images/cache/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        centre.findViewById(R.id.tv_cache).performClick();
        // The toast is read without waiting, so clearing finishes before the click returns.
        assertEquals("清除缓存成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        centre.findViewById(R.id.rl_checkupdate).performClick();
        // The update check asks the server, so the no-update toast is awaited rather than read at
        // once.
        waitForToast(centre.getString(R.string.no_update));
    }

    // ---- job 4: logout
    @Test
    public void logoutClearsTheUserAndTheSavedAccountAndOpensLogin() {
        Activity centre = centre(newTeacher("13812345678"));
        // Saved login name, password and user info, a push tag and teacher classes are seeded so
        // that logout has each of them to clear.
        PreferenceUtil.putString(centre, "LOGIN_USER_NAME", "13812345678");
        PreferenceUtil.putString(centre, "LOGIN_USER_PWD", "123456");
        PreferenceUtil.putString(centre, "LOGIN_USER_INFO", "{}");
        PushAgent.getInstance(centre).getTagManager().add("1");
        MyApplication.getInstance().setTeacherClasses(new ArrayList<ClassesInfo>());
        centre.findViewById(R.id.tv_logout).performClick();
        // Logout asks first; first_button on the confirm dialog is the confirming button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(centre.getString(R.string.confirm_logout), text(dialog.findViewById(R.id.message)));
        dialog.findViewById(R.id.first_button).performClick();
        assertStarted(centre, LoginActivity.class);
        assertTrue(centre.isFinishing());
        assertNull(MyApplication.getInstance().getUserInfo());
        assertNull(MyApplication.getInstance().getTeacherClasses());
        assertNull(PreferenceUtil.getString(centre, "LOGIN_USER_NAME"));
        assertNull(PreferenceUtil.getString(centre, "LOGIN_USER_PWD"));
        assertNull(PreferenceUtil.getString(centre, "LOGIN_USER_INFO"));

        // Tag removal in the push agent finishes later, so the test polls its private tags set
        // through reflection until it is empty.
        waitFor(() -> ((Set<?>) ReflectionHelpers.getField(PushAgent.getInstance(centre).getTagManager(), "tags")).isEmpty());
        SplashActivity splash = start(SplashActivity.class);
        // The main looper is advanced three seconds so that navigation the splash posts within
        // that time runs; with the saved account cleared, it must lead to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStarted(splash, LoginActivity.class);
    }

    // ---- job 5: my profile
    @Test
    public void profileShowsTheStudentsFieldsAndClassesAndTheTeachersSubjects() {
        LoginInfoResponse.UserInfo info = newStudent();
        // The gender, signature and mobile are set on the server record, and the profile loads
        // from the server, so these values appear only after its answer.
        Store.User user = stored(info);
        user.gender = "男";
        user.signature = "好好学习";
        user.mobile = "13900000001";
        Activity centre = centre(info);
        centre.findViewById(R.id.rl_Info).performClick();
        InformationActivity profile = start(InformationActivity.class, assertStarted(centre, InformationActivity.class));
        // An empty name shows as "|", so the wait ends once the server's answer has filled the
        // screen.
        waitFor(() -> !shown(profile, R.id.information_name).equals("|"));
        // The empty slot between phone and code is the unbound email; the class field ends with
        // two spaces after each class name.
        assertEquals("李同学|男|好好学习|13900000001||" + info.getCustCode() + "|海淀实验中学|北京市北京市|中关村大街1号|100080|初一25班  |",
                shown(profile, PROFILE));
        assertEquals(View.GONE, profile.findViewById(R.id.information_teacher).getVisibility());

        // Switching the app's user to a teacher and starting a new profile screen shows the
        // teacher layout without going through a centre.
        MyApplication.getInstance().setUserInfo(newTeacher("13812345678"));
        InformationActivity teacher = start(InformationActivity.class);
        waitFor(() -> !shown(teacher, R.id.information_name).equals("|"));
        String texts = texts(teacher);
        assertTrue(texts, texts.contains("老师5678|") && texts.contains("13812345678|") && texts.contains("海淀实验中学|"));
        // The teacher's identity row reads as needing review, followed by the subjects, each
        // followed by two spaces.
        assertTrue(texts, texts.endsWith("身份：|教师（需审核）|数学  |"));
        // The change-school entry is hidden for teachers, so only students reach job 8.
        assertEquals(View.GONE, teacher.findViewById(R.id.information_update_school).getVisibility());
    }

    // ---- job 6: edit the student's profile
    @Test
    public void studentsEditedProfileIsSavedAndShown() {
        LoginInfoResponse.UserInfo info = newStudent();
        Store.User user = stored(info);
        InformationActivity profile = profile(info);
        profile.findViewById(R.id.information_update_profile).performClick();
        // The edit screen is started from the intent the profile fired, so it receives the
        // profile's data.
        Activity edit = start(StudentInfomationUpdateActivity.class, assertStarted(profile, StudentInfomationUpdateActivity.class));
        assertEquals("李同学", text(edit, R.id.student_infomation_update_name));
        type(edit, R.id.student_infomation_update_name, "李明");
        type(edit, R.id.student_infomation_update_signature, "天天向上");
        type(edit, R.id.student_infomation_update_mobile, "13900000002");
        edit.findViewById(R.id.student_information_update_male).performClick();
        // The male radio is clicked before saving, and the server record must show that gender
        // afterwards.
        edit.findViewById(R.id.student_infomation_update_save).performClick();
        waitForToast(edit.getString(R.string.update_info_surress));
        assertTrue(edit.isFinishing());
        // The save updates both the server and the app's user in memory, as the next two checks
        // show.
        assertEquals("李明", MyApplication.getInstance().getUserInfo().getCustName());
        assertEquals("男", user.gender);
        // A new profile screen reads from the server again, so its first fields prove the saved
        // values round-trip.
        InformationActivity again = profile(info);
        assertTrue(shown(again, PROFILE).startsWith("李明|男|天天向上|13900000002|"));
    }

    @Test
    public void studentsProfileChecksNameAndPhoneBeforeSending() {
        LoginInfoResponse.UserInfo info = newStudent();
        MyApplication.getInstance().setUserInfo(info);
        // Started directly, the edit screen needs the profile extra; profileIntent fetches it from
        // the server under the key name as it stands.
        Activity edit = start(StudentInfomationUpdateActivity.class, profileIntent(StudentInfomationUpdateActivity.class,
                "TeacherInfomationUpdateActivity.STUDENT_OLD_INFO", info));
        // A name of a single space counts as empty, and a name mixing digits with letters is
        // refused as illegal; both are checked before the phone.
        assertSaveRefused(edit, R.id.student_infomation_update_save, R.id.student_infomation_update_name, " ",
                R.string.student_information_user_name_empty);
        assertSaveRefused(edit, R.id.student_infomation_update_save, R.id.student_infomation_update_name, "12李",
                R.string.student_information_user_name_illegal);
        type(edit, R.id.student_infomation_update_name, "李明");
        // The name is made valid first so that only the phone check can refuse "12345".
        assertSaveRefused(edit, R.id.student_infomation_update_save, R.id.student_infomation_update_mobile, "12345",
                R.string.phone_format_error);
        // None of the refused saves reached the server, so the stored name is still the original.
        assertEquals("李同学", stored(info).custName);
    }

    // ---- job 7: edit the teacher's profile
    @Test
    public void teachersAreaPickersAndProfileAreSaved() {
        LoginInfoResponse.UserInfo info = newTeacher("13812345678");
        InformationActivity profile = profile(info);
        profile.findViewById(R.id.information_update_profile).performClick();
        Activity edit = start(TeacherInfomationUpdateActivity.class, assertStarted(profile, TeacherInfomationUpdateActivity.class));
        // The teacher starts with the same province and city values.
        assertEquals("北京市|北京市|", shown(edit, R.id.teacher_information_update_city, R.id.teacher_information_update_district));
        pick(edit, R.id.teacher_information_update_city, "广东省");
        // Choosing a province resets the city to a city of that province, so the city shown is no
        // longer the old one.
        assertEquals("广东省|广州市|", shown(edit, R.id.teacher_information_update_city, R.id.teacher_information_update_district));
        pick(edit, R.id.teacher_information_update_district, "深圳市");
        pick(edit, R.id.teacher_information_update_zone, "南山区");
        assertEquals("广东省|深圳市|南山区|", shown(edit, R.id.teacher_information_update_city,
                R.id.teacher_information_update_district, R.id.teacher_information_update_zone));

        // The teacher edit screen reuses the student edit screen's view ids for its name, mobile
        // and save button.
        assertSaveRefused(edit, R.id.student_infomation_update_save, R.id.student_infomation_update_name, "",
                R.string.student_information_user_name_empty);
        type(edit, R.id.student_infomation_update_name, "王明");
        // "138-1234" is refused while "0755-12345678" is later accepted, so the phone check allows
        // a landline with an area code and hyphen.
        assertSaveRefused(edit, R.id.student_infomation_update_save, R.id.student_infomation_update_mobile, "138-1234",
                R.string.phone_format_error);
        type(edit, R.id.student_infomation_update_mobile, "0755-12345678");
        edit.findViewById(R.id.student_infomation_update_save).performClick();
        waitForToast(edit.getString(R.string.update_info_surress));
        assertTrue(edit.isFinishing());
        Store.User user = stored(info);
        // The gender is not touched on this screen, so the stored value stays the one the teacher
        // already had.
        assertEquals("王明|0755-12345678|女", user.custName + "|" + user.mobile + "|" + user.gender);
    }

    // ---- job 8: change school and class
    @Test
    public void studentAppliesToAnotherClassAndItsTeacherSeesIt() {
        LoginInfoResponse.UserInfo info = newStudent();
        // This teacher is the one newStudent creates with that login, so it exists in the store
        // before any class is picked.
        String teacherId = server.store.userByLogin("13800000009").id;
        Store.SchoolClass target = seededClass("初二", "2班");
        // The seeded class is linked to that teacher so that the application lands in the
        // teacher's task list.
        server.store.teach(target.id, teacherId, "2");
        InformationActivity profile = profile(info);
        profile.findViewById(R.id.information_update_school).performClick();
        Activity school = start(StudentInfomationUpdateSchoolActivity.class,
                assertStarted(profile, StudentInfomationUpdateSchoolActivity.class));
        assertEquals("海淀实验中学", text(school, R.id.self_center_personal_school_text));
        // The group with id student_update_class lists grade labels and student_update_grade lists
        // class labels, as the checks pass them.
        check(school, R.id.student_update_class, "初二");
        check(school, R.id.student_update_grade, "2班");
        school.findViewById(R.id.student_update_submit).performClick();
        // Submitting asks for confirmation, and the first button sends the application.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_button).performClick();
        waitForToast(school.getString(R.string.commint_succeed));
        assertTrue(school.isFinishing());
        // The teacher's pending tasks are read straight from the server's API, and the first holds
        // the student's name and the grade and class applied for.
        MyTasksResponse.MyTasksInfo task = call(ApiEndpoint.Url_findAppyByCustId, MyTasksResponse.class,
                "custId", teacherId).getData().get(0);
        assertEquals("姓名:李同学  申请加入初二2班", task.getApplyContent());
    }

    @Test
    public void classChoiceIsDroppedWhenGradeOrSchoolChangesAndTheServerRefusesTheOwnClass() {
        LoginInfoResponse.UserInfo info = newStudent();
        InformationActivity profile = profile(info);
        profile.findViewById(R.id.information_update_school).performClick();
        Intent intent = assertStarted(profile, StudentInfomationUpdateSchoolActivity.class);
        Activity school = start(StudentInfomationUpdateSchoolActivity.class, intent);
        // With nothing chosen, submit is refused with the class-not-found message and no dialog.
        assertSubmitRefused(school);
        check(school, R.id.student_update_class, "初一");
        check(school, R.id.student_update_grade, "1班");
        // Changing the grade after a class was chosen drops that choice: once the class list
        // reloads for the new grade, submit is refused again.
        check(school, R.id.student_update_class, "初二");
        waitFor(() -> texts(school.findViewById(R.id.student_update_grade)).equals("1班|2班|"));
        assertSubmitRefused(school);

        check(school, R.id.student_update_grade, "1班");
        // The school button starts the search screen; the test answers it with a real search
        // result instead of running that screen.
        school.findViewById(R.id.self_center_personal_school_button).performClick();
        SearchSchoolInfo found = call(ApiEndpoint.Url_FindSchoolLiks, SearchSchoolRespone.class,
                "schoolName", "天河第一中学").getData().getContent().get(0);
        // The search entry goes back as the SET_RESULT_VALUE extra, with 291 passed as the result
        // code.
        shadowOf(school).receiveResult(shadowOf(school).getNextStartedActivity(), 291,
                new Intent().putExtra("SET_RESULT_VALUE", found));
        // The chosen school's name, province and city replace the old ones on screen.
        assertEquals("天河第一中学|广东省|广州市|", shown(school, R.id.self_center_personal_school_text,
                R.id.teacher_information_update_city, R.id.teacher_information_update_district));
        // The grade list reloads for the new school, so the earlier class choice is dropped and
        // submit is refused.
        waitFor(() -> texts(school.findViewById(R.id.student_update_class)).equals("高一|高二|高三|"));
        assertSubmitRefused(school);

        // A fresh screen from the same intent starts again from the student's own school, so the
        // student's current grade and class can be chosen.
        Activity own = start(StudentInfomationUpdateSchoolActivity.class, intent);
        check(own, R.id.student_update_class, "初一");
        check(own, R.id.student_update_grade, "25班");
        own.findViewById(R.id.student_update_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_button).performClick();
        // The server refuses a class the student is already in; the screen shows its message and
        // stays open.
        waitForToast("你已经在该班级中");
        assertFalse(own.isFinishing());
    }

    // ---- job 9: change the login password
    @Test
    public void newLoginPasswordIsSavedAndThenLogsIn() {
        Activity centre = centre(newTeacher("13812345678"));
        centre.findViewById(R.id.rl_password).performClick();
        Activity reset = start(ResetThePasswordActivity.class, assertStarted(centre, ResetThePasswordActivity.class));
        type(reset, R.id.old_password_input, "123456");
        type(reset, R.id.new_password_input, "654321");
        type(reset, R.id.confirm_password_input, "654321");
        reset.findViewById(R.id.password_submit).performClick();
        waitForToast(reset.getString(R.string.update_password_success_msg));
        assertTrue(reset.isFinishing());
        // The saved password preference follows the change, so a stored auto-login keeps working.
        assertEquals("654321", PreferenceUtil.getString(reset, "LOGIN_USER_PWD"));
        // Logging in with the new password proves the server itself changed it.
        assertEquals("老师5678", login("13812345678", "654321").getCustName());
    }

    @Test
    public void passwordChecksRunInOrderAndTheServerRefusesAWrongOldPassword() {
        MyApplication.getInstance().setUserInfo(newTeacher("13812345678"));
        Activity reset = start(ResetThePasswordActivity.class);
        int submit = R.id.password_submit;
        // Each refusal keeps the typed field, so the steps build on each other: old "" is empty,
        // "12345" is too short, then with a valid old password the empty new password is refused.
        assertSaveRefused(reset, submit, R.id.old_password_input, "", R.string.reset_old_password_empty_tip);
        assertSaveRefused(reset, submit, R.id.old_password_input, "12345", R.string.reset_password_error_tip);
        assertSaveRefused(reset, submit, R.id.old_password_input, "123450", R.string.reset_new_password_not_equal);
        // "65432" is refused as too short; "654321" then passes, and the empty confirmation is
        // refused with the not-equal message.
        assertSaveRefused(reset, submit, R.id.new_password_input, "65432", R.string.reset_password_error_tip);
        assertSaveRefused(reset, submit, R.id.new_password_input, "654321", R.string.reset_new_password_not_equal);
        // A confirmation that differs from the new password gets its own message, checked last.
        assertSaveRefused(reset, submit, R.id.confirm_password_input, "654320", R.string.reset_confirm_password_lookover_tip);
        type(reset, R.id.confirm_password_input, "654321");
        reset.findViewById(submit).performClick();
        // All local checks pass, but the old field still holds "123450", so the server refuses it
        // and the stored password is unchanged.
        waitForToast("原密码错误");
        assertFalse(reset.isFinishing());
        assertEquals("123456", server.store.userByLogin("13812345678").loginPassword);
    }

    // ---- job 10: reset the gesture
    @Test
    public void checkedLoginPasswordClearsTheGestureAndOpensGestureCreation() {
        Activity centre = centre(newStudent());
        // A four-cell pattern is saved so that the reset has a gesture to clear.
        MyApplication.getInstance().getGestureLock().saveLockPattern(Arrays.asList(Cell.of(0, 0), Cell.of(0, 1),
                Cell.of(0, 2), Cell.of(1, 2)));
        centre.findViewById(R.id.rl_gestures).performClick();
        Activity reset = start(PasswordResetGesturesActivity.class, assertStarted(centre, PasswordResetGesturesActivity.class));
        int submit = R.id.password_reset_gestures_submit;
        // The field takes the login password; empty and too-short values are refused before any
        // request.
        assertSaveRefused(reset, submit, R.id.password_reset_gestures_old_input, "", R.string.reset_password_old_empty_tip);
        assertSaveRefused(reset, submit, R.id.password_reset_gestures_old_input, "12345", R.string.reset_password_error_tip);
        type(reset, R.id.password_reset_gestures_old_input, "abcdef");
        reset.findViewById(submit).performClick();
        // A wrong password of valid length reaches the check and is refused, and the saved gesture
        // survives.
        waitForToast("登录密码错误");
        assertTrue(MyApplication.getInstance().getGestureLock().hasSavedGesture());
        // The right password is taken from the app's user, after which the gesture is cleared and
        // gesture creation opens.
        type(reset, R.id.password_reset_gestures_old_input, MyApplication.getInstance().getUserInfo().getLoginPassword());
        reset.findViewById(submit).performClick();
        assertStarted(reset, CreateGesturePasswordActivity.class);
        assertTrue(reset.isFinishing());
        assertFalse(MyApplication.getInstance().getGestureLock().hasSavedGesture());
    }

    // ---- job 11: bind or change the phone
    @Test
    public void boundPhoneIsSavedAndShownInTheCentre() {
        LoginInfoResponse.UserInfo info = newStudent();
        Activity centre = centre(info);
        centre.findViewById(R.id.rl_phone).performClick();
        Activity bind = start(PhoneNumberBindActivity.class, assertStarted(centre, PhoneNumberBindActivity.class));
        // The code to enter is read from the text of the get-code button, and it must be four
        // digits.
        String code = text(bind, R.id.bind_email_get_code);
        assertTrue(code.matches("\\d{4}"));
        int submit = R.id.bind_phone_submit;
        // The checks run in order: empty phone, then empty code, then wrong code; each step types
        // one more field.
        assertSaveRefused(bind, submit, R.id.bind_phone_input, "", R.string.empty_mobile_error);
        assertSaveRefused(bind, submit, R.id.bind_phone_input, "13900000003", R.string.empty_mobile_code_error);
        // The wrong code is chosen so it can never equal the real one.
        assertSaveRefused(bind, submit, R.id.bind_phone_code_input, code.equals("0000") ? "1111" : "0000",
                R.string.invalid_mobile_code_error);
        type(bind, R.id.bind_phone_code_input, code);
        bind.findViewById(submit).performClick();
        waitForToast(bind.getString(R.string.phone_number_bind_success));
        assertTrue(bind.isFinishing());
        assertEquals("13900000003", stored(info).mobile);
        // A new centre built from the updated app user shows the bound label and the new number
        // masked.
        assertEquals("已绑定：|139****0003|", shown(centre(MyApplication.getInstance().getUserInfo()),
                R.id.tv_phone_text, R.id.tv_phone_name));
    }

    @Test
    public void changingThePhoneAsksForTheCurrentOneThenSavesTheNewOne() {
        Activity centre = centre(newTeacher("13812345678"));
        centre.findViewById(R.id.rl_phone).performClick();
        Activity update = start(PhoneNumberUpdateActivity.class, assertStarted(centre, PhoneNumberUpdateActivity.class));
        // The code is typed first so that only the current-phone check can refuse.
        type(update, R.id.bind_phone_code_input, text(update, R.id.bind_email_get_code));
        // Changing the phone first asks for the current number; any other number is refused before
        // the new one can be entered.
        assertSaveRefused(update, R.id.bind_phone_submit, R.id.bind_phone_input, "13900000000", R.string.current_mobile_error);
        type(update, R.id.bind_phone_input, "13812345678");
        update.findViewById(R.id.bind_phone_submit).performClick();
        Intent next = assertStarted(update, PhoneNumberUpdateResultActivity.class);
        Activity result = start(PhoneNumberUpdateResultActivity.class, next);
        type(result, R.id.bind_phone_input, "13900000004");
        type(result, R.id.bind_phone_code_input, text(result, R.id.bind_email_get_code));
        result.findViewById(R.id.bind_phone_submit).performClick();
        // The result screen finishes only after the server saves the new number.
        waitFor(result::isFinishing);
        assertEquals("13900000004", server.store.userByLogin("13812345678").mobile);
        // The result screen's result code is forwarded to the update screen, which then finishes
        // too, leaving the centre.
        shadowOf(update).receiveResult(next, shadowOf(result).getResultCode(), null);
        assertTrue(update.isFinishing());
        assertEquals("139****0004", text(centre(MyApplication.getInstance().getUserInfo()), R.id.tv_phone_name));
    }

    // ---- job 12: bind or change the email
    @Test
    public void boundEmailIsCheckedSavedAndShownInTheCentre() {
        LoginInfoResponse.UserInfo info = newTeacher("13812345678");
        Activity centre = centre(info);
        centre.findViewById(R.id.rl_email).performClick();
        Activity bind = start(EmailBindActivity.class, assertStarted(centre, EmailBindActivity.class));
        // An empty email and one without a domain are refused before any request.
        assertSaveRefused(bind, R.id.bind_email_submit, R.id.bind_email_input, "", R.string.empty_email_error);
        assertSaveRefused(bind, R.id.bind_email_submit, R.id.bind_email_input, "wang@", R.string.invalid_email_format_error);
        type(bind, R.id.bind_email_input, "wang@example.com");
        bind.findViewById(R.id.bind_email_submit).performClick();
        waitForToast(bind.getString(R.string.email_bind_success_tip));
        assertTrue(bind.isFinishing());
        assertEquals("wang@example.com", stored(info).email);
        // The new centre shows the bound label and the email masked to its first letter and
        // domain.
        assertEquals("已绑定：|w***@example.com|", shown(centre(MyApplication.getInstance().getUserInfo()),
                R.id.tv_email_text, R.id.tv_email_name));
    }

    @Test
    public void changingTheEmailAsksForTheCurrentEmailAndPasswordThenSavesTheNewOne() {
        LoginInfoResponse.UserInfo info = newTeacher("13812345678");
        stored(info).email = "wang@example.com";
        // A fresh login carries the email set on the server record into the app's user, which the
        // current-email check compares against.
        Activity centre = centre(login("13812345678", "123456"));
        centre.findViewById(R.id.rl_email).performClick();
        Activity update = start(EmailUpdateActivity.class, assertStarted(centre, EmailUpdateActivity.class));
        int submit = R.id.update_email_confirm;
        int email = R.id.update_email_current_input;
        // Order traced: an empty email is refused first; with a malformed email, the empty
        // password is refused before the format.
        assertSaveRefused(update, submit, email, "", R.string.empty_email_error);
        assertSaveRefused(update, submit, email, "wang@", R.string.empty_password_error);
        // Once a password is present, the malformed email fails its format check; a well-formed
        // but different email then fails the match.
        assertSaveRefused(update, submit, R.id.update_email_current_password_input, "654321", R.string.invalid_email_format_error);
        assertSaveRefused(update, submit, email, "li@example.com", R.string.update_email_not_match_current_error);
        type(update, email, "wang@example.com");
        update.findViewById(submit).performClick();
        // A correct email with a wrong password reaches the server, which refuses it, and no next
        // screen starts.
        waitForToast("登录密码错误");
        assertNull(shadowOf(update).getNextStartedActivity());
        type(update, R.id.update_email_current_password_input, "123456");
        update.findViewById(submit).performClick();
        Intent next = assertStarted(update, EmailUpdateResultActivity.class);
        Activity result = start(EmailUpdateResultActivity.class, next);
        type(result, R.id.bind_email_input, "wang@school.cn");
        result.findViewById(R.id.bind_email_submit).performClick();
        waitFor(result::isFinishing);
        assertEquals("wang@school.cn", stored(info).email);
        // As with the phone, the result code is forwarded to the update screen, which finishes.
        shadowOf(update).receiveResult(next, shadowOf(result).getResultCode(), null);
        assertTrue(update.isFinishing());
        assertEquals("w***@school.cn", text(centre(MyApplication.getInstance().getUserInfo()), R.id.tv_email_name));
    }

    // ---- job 13: contact us and feedback
    @Test
    public void feedbackCountsCharactersRefusesEmptyTextAndIsStored() {
        LoginInfoResponse.UserInfo info = newStudent();
        Activity centre = centre(info);
        centre.findViewById(R.id.rl_contact).performClick();
        Activity contact = start(ConnectUsActivity.class, assertStarted(centre, ConnectUsActivity.class));
        contact.findViewById(R.id.connect_us_me).performClick();
        Activity feedback = start(FeedbackActivity.class, assertStarted(contact, FeedbackActivity.class));
        // The counter starts at 200 characters left.
        assertEquals("您还可以录入 200 字", text(feedback, R.id.feedback_count));
        // Text of only spaces counts as empty.
        assertSaveRefused(feedback, R.id.feedback_submit, R.id.feedback_content_input, "  ", R.string.feedback_content_empty_error);
        type(feedback, R.id.feedback_content_input, "多布置些练习");
        // Six characters typed leave 194, so the counter updates as the text changes.
        assertEquals("您还可以录入 194 字", text(feedback, R.id.feedback_count));
        feedback.findViewById(R.id.feedback_submit).performClick();
        waitForToast(feedback.getString(R.string.feedback_success_tip));
        assertTrue(feedback.isFinishing());
        // The first stored suggestion has the student's id as sender and the typed text as
        // content.
        assertEquals(stored(info).id + "|多布置些练习", server.store.suggests.get(0).sendCustId + "|"
                + server.store.suggests.get(0).suggestContent);
    }

    // ---- helpers

    /** Makes the user the app's user and opens the personal tab of the user's home screen. */
    private Activity centre(LoginInfoResponse.UserInfo user) {
        // The app's user must be set before the home screen starts, since the screen reads it as
        // it opens.
        MyApplication.getInstance().setUserInfo(user);
        // The customer type picks the home screen and the id of its personal tab, which differs
        // between the two homes.
        boolean teacher = Store.TEACHER.equals(user.getCustType());
        Class<? extends Activity> home = teacher ? TeacherMainActivity.class : StudentMainActivity.class;
        Activity centre = start(home);
        centre.findViewById(teacher ? R.id.radio_personal_centre : R.id.centre_radio_btn).performClick();
        // Idling the main looper runs work posted by the tab switch before the centre is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return centre;
    }

    private LoginInfoResponse.UserInfo newStudent() {
        // Each student gets a new teacher with the fixed login 13800000009 and a new class; job 8
        // looks that teacher up by the same login.
        return newStudents(newClass(newTeacher("13800000009")), "李同学").get(0);
    }

    private Store.User stored(LoginInfoResponse.UserInfo user) {
        // The server record is found by login name, so changing its fields alters what later
        // server answers return.
        return server.store.userByLogin(user.getLoginName());
    }

    private Intent assertStarted(Activity activity, Class<? extends Activity> type) {
        // Starts can follow a server answer, so the helper waits for one; getNextStartedActivity
        // then consumes it, and a second call sees the following start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Profile view ids in on-screen order, for shown, so the whole profile compares as one string.
     */
    private static final int[] PROFILE = {R.id.information_name, R.id.information_gender, R.id.information_signature,
        R.id.information_phone, R.id.information_email, R.id.information_code, R.id.information_school,
        R.id.information_address, R.id.information_detail_address, R.id.information_code_number,
        R.id.information_add_class};

    private InformationActivity profile(LoginInfoResponse.UserInfo user) {
        // The user is set before the screen starts, and the wait for a non-empty name ensures the
        // server's answer has been shown.
        MyApplication.getInstance().setUserInfo(user);
        InformationActivity profile = start(InformationActivity.class);
        waitFor(() -> !shown(profile, R.id.information_name).equals("|"));
        return profile;
    }

    /** An intent carrying the user's profile as the server answers it, as InformationActivity sends it. */
    private Intent profileIntent(Class<? extends Activity> type, String key, LoginInfoResponse.UserInfo user) {
        // The profile is fetched by user id and its data is put under the given key, as the
        // profile screen would pass it.
        UserPersonalInfoResponse response = call(ApiEndpoint.Url_FindCustInfo, UserPersonalInfoResponse.class, "id", user.getId());
        return new Intent(MyApplication.getInstance(), type).putExtra(key, response.getData());
    }

    private Store.SchoolClass seededClass(String grade, String name) {
        // Only classes of the first seeded school match; if no class matches the grade and name,
        // an AssertionError names the missing pair.
        for (Store.SchoolClass schoolClass : server.store.classes) {
            if (schoolClass.schoolId.equals(server.store.schools.get(0).id) && schoolClass.gradeId.equals(grade)
                    && schoolClass.classedId.equals(name)) {
                return schoolClass;
            }
        }
        throw new AssertionError(grade + name);
    }

    /** Waits for the radio button in the group, then checks it. */
    private void check(Activity activity, int group, String label) {
        ViewGroup radios = activity.findViewById(group);
        // Radio buttons fill after a server answer, so the helper waits for the label, then clicks
        // every child whose text matches.
        waitFor(() -> texts(radios).contains(label + "|"));
        for (int i = 0; i < radios.getChildCount(); i++) {
            if (label.equals(text(radios.getChildAt(i)))) {
                radios.getChildAt(i).performClick();
            }
        }
    }

    /** Opens the area popup of the text and taps the row. */
    private void pick(Activity activity, int id, String name) {
        // Tapping the text opens the area popup; each row holds a CityInfos, matched by name.
        activity.findViewById(id).performClick();
        PopupWindow popup = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.popup_city_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((CityInfos) list.getItemAtPosition(i)).getName())) {
                // The arguments are a null view, the position and, as id, the position again.
                list.performItemClick(null, i, i);
            }
        }
        // Choosing a row must close the popup and copy the name into the tapped text.
        assertFalse(popup.isShowing());
        assertEquals(name, text(activity, id));
    }

    private void assertSaveRefused(Activity activity, int button, int field, String value, int message) {
        // The typed value stays in the field, so a later check builds on it.
        type(activity, field, value);
        activity.findViewById(button).performClick();
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        // The loading dialog not showing means the refusal happened before any request was sent.
        assertFalse(((BaseActivity) activity).loadingDialog.isShowing());
    }

    private void assertSubmitRefused(Activity school) {
        // Toasts are cleared first so that a refusal toast left by an earlier submit cannot
        // satisfy the check.
        ShadowToast.reset();
        school.findViewById(R.id.student_update_submit).performClick();
        assertEquals(school.getString(R.string.register_class_not_found), ShadowToast.getTextOfLatestToast());
    }

    private static void writePicture(File file) throws Exception {
        // Parent folders are created because the crop temp file's folder may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap compressed as JPEG at quality 90 gives a small, decodable picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * setText fires the view's text watchers, so typed text updates counters such as the feedback
     * count.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of the views, each followed by "|". */
    private static String shown(Activity activity, int... ids) {
        // Each text is followed by "|", so an empty view still takes a slot, as in "||".
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(text(activity, id)).append('|');
        }
        return out.toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        // Each view read this way must be a TextView, or the cast throws.
        return ((TextView) view).getText().toString();
    }
}
