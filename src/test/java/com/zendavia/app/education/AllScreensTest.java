/*
 * Builds linked data through the test server, registers each Activity with the user to log in and
 * the extras its starter passes, then opens them one by one. It first compares the registered
 * class names with the Activity names the package manager reads from the manifest, so a manifest
 * screen without an entry, or an entry for an unlisted class, fails before anything opens. Before
 * each open the shared MyApplication gets that entry's user, and settle waits on ThreadManager's
 * executor so the screen's own requests are answered before its view is checked. Failures are
 * gathered and reported in one message.
 */
package com.zendavia.app.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.zendavia.app.education.entity.AnswerInfos;
import com.zendavia.app.education.entity.ClassInfoVo;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.lib.util.ThreadManager;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.HttpUtils;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.ClassNoticeResponse;
import com.zendavia.app.education.net.response.HomeworkCheckNewResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.net.response.MyTasksResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.net.response.UserPersonalInfoResponse;
import com.zendavia.app.education.ui.normal.*;
import com.zendavia.app.education.ui.normal.gesture.*;
import com.zendavia.app.education.ui.normal.mycenter.*;
import com.zendavia.app.education.ui.normal.mycenter.myinfo.*;
import com.zendavia.app.education.ui.normal.notice.*;
import com.zendavia.app.education.ui.student.homework.*;
import com.zendavia.app.education.ui.student.main.StudentMainActivity;
import com.zendavia.app.education.ui.student.message.CreateNewMessageStudentActivity;
import com.zendavia.app.education.ui.teacher.classes.*;
import com.zendavia.app.education.ui.teacher.homework.*;
import com.zendavia.app.education.ui.teacher.main.TeacherMainActivity;
import com.zendavia.app.education.ui.teacher.message.*;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

/** Issue 3: every Activity of the manifest opens as its starter opens it, with its layout in place. */
public class AllScreensTest extends AppTest {
    /**
     * Each entry holds the Activity class at index 0, the user or null at index 1, and then
     * alternating extra keys and values; open reads entries in exactly this layout.
     */
    private final List<Object[]> screens = new ArrayList<>();

    /** The screen, the user logged in while it opens (or null), then its extras as key, value pairs. */
    private void screen(Class<? extends Activity> type, UserInfo user, Object... extras) {
        // Extras must come in key, value pairs, because open reads entry[i + 1] for every key it
        // finds.
        Object[] entry = new Object[extras.length + 2];
        entry[0] = type;
        entry[1] = user;
        System.arraycopy(extras, 0, entry, 2, extras.length);
        screens.add(entry);
    }

    @Test
    public void everyScreenOfTheManifestOpens() throws Exception {
        // The data is built in dependency order: teacher, then that teacher's class, then a
        // student in it, so each later call has the ids it needs.
        UserInfo teacher = newTeacher("13800000001");
        String classId = newClass(teacher);
        UserInfo student = newStudents(classId, "李同学").get(0);
        // The application goes straight into the server's store, so the teacher's task query below
        // has an entry to take.
        server.store.addApply(student.getId(), classId, "申请加入班级", "我是李同学");
        // The teacher has only the one class made above, so get(0) is that class.
        ClassesInfo classInfo = call(ApiEndpoint.Url_findClasses, AllClassesByTeacherResponse.class,
                "teachId", teacher.getId(), "page", "0", "size", "15").getData().get(0);
        // The class notice and the letter to the teacher are sent first so the two queries that
        // follow each find an entry for the message detail screens.
        call(ApiEndpoint.Url_Send2Class, BaseHttpResponse.class, "from", teacher.getId(), "to", classInfo.getId(),
                "title", "家长会", "content", "周五下午开家长会");
        call(ApiEndpoint.Url_send2Teacher, BaseHttpResponse.class, "from", student.getId(), "to", teacher.getId(),
                "content", "老师好");
        ClassNoticeResponse.ClassNoticeInfo.ClassNotic classNotice = call(ApiEndpoint.Url_findClassSysInfo,
                ClassNoticeResponse.class, "receiveId", student.getId(), "page", "1", "size", "15").getData().getContent().get(0);
        ClassNoticeResponse.ClassNoticeInfo.ClassNotic letter = call(ApiEndpoint.Url_findSysInfo,
                ClassNoticeResponse.class, "receiveId", teacher.getId(), "page", "0", "size", "15").getData().getContent().get(0);
        MyTasksResponse.MyTasksInfo task = call(ApiEndpoint.Url_findAppyByCustId, MyTasksResponse.class,
                "custId", teacher.getId()).getData().get(0);
        // The homework must exist before its id can be read, and the answer and the student's
        // upload both refer to that id, so these three uploads keep this order.
        upload(ApiEndpoint.Url_assignHomework, "题目.jpg", "custId", teacher.getId(), "classesId", classId,
                "startDate", "2026-12-01", "endDate", "2026-12-20", "courseId", "2", "memo", "练习册第3页",
                "assignTime", "", "assignStatus", "立即发布");
        String homeworkId = call(ApiEndpoint.Url_findHomeworkByTeachId, TeacherHomeworkResponse.class, "teacherId",
                teacher.getId(), "page", "0", "size", "15").getData().getContent().get(0).getBusyworkInfo().getId();
        upload(ApiEndpoint.Url_assignAnswer, "答案.pdf", "custId", teacher.getId(), "homeWorkId", homeworkId,
                "viewCondition", "直接查看");
        upload(ApiEndpoint.Url_studentUploadAnswer, "作答.jpg", "custId", student.getId(), "homeWorkId", homeworkId);
        // The homework is read again after the uploads, so the extras carry the attachments; the
        // image screen below uses the first attachment's storage path.
        HomeworkAllInfo homework = call(ApiEndpoint.Url_findHomeworkByTeachId, TeacherHomeworkResponse.class,
                "teacherId", teacher.getId(), "page", "0", "size", "15").getData().getContent().get(0);
        HomeworkAllInfo studentHomework = call(ApiEndpoint.Url_findHomeworkByStudentIdNew, TeacherHomeworkResponse.class,
                "studentId", student.getId(), "page", "0", "size", "15").getData().getContent().get(0);
        // get(0) needs at least one student entry for the homework, which the class's single
        // student provides.
        HomeworkCheckNewResponse.StudentCheckInfo checkInfo = call(ApiEndpoint.Url_viewStudentNew,
                HomeworkCheckNewResponse.class, "workId", homeworkId).getData().get(0);
        UserPersonalInfoResponse.UserPersonalInfo teacherProfile = call(ApiEndpoint.Url_FindCustInfo,
                UserPersonalInfoResponse.class, "id", teacher.getId()).getData();
        UserPersonalInfoResponse.UserPersonalInfo studentProfile = call(ApiEndpoint.Url_FindCustInfo,
                UserPersonalInfoResponse.class, "id", student.getId()).getData();
        // Built in memory only and passed as the class to confirm; it is not sent to the server
        // here.
        ClassInfoVo newClass = new ClassInfoVo();
        newClass.setSchoolId(teacher.getSchoolInfo().getId());
        newClass.setEducationStage("初中");
        newClass.setEducationYear("2026");
        newClass.setGradeId("初一");
        newClass.setClassedId("5班");
        newClass.setTeachId(teacher.getId());
        // Also built in memory, but it points at the real homework id and class id so the screen
        // refers to stored data.
        AnswerInfos answerInfos = new AnswerInfos();
        answerInfos.setId(homeworkId);
        answerInfos.setCreateDate("2026-12-01");
        answerInfos.setEndDate("2026-12-20");
        answerInfos.setGrade("初一");
        answerInfos.setClasses(Collections.singletonList(classInfo.getId()));
        answerInfos.setSubject("数学");
        answerInfos.setRequirement("练习册第3页");
        answerInfos.setAssignTime("立即发布");

        // A null user makes open log out whoever the previous entry logged in.
        screen(SplashActivity.class, null);
        screen(LoginActivity.class, null);
        screen(RegisterActivity.class, null);
        screen(SearchSchoolActivtiy.class, null, "SEACHER_NAME", "海淀");
        screen(CommonTreatyActivity.class, null, "CommomTiaokuanActivity.ACTIVITY_TITLE_INFO", "注册条款",
                "CommomTiaokuanActivity.WEBVIEW_LOAD_URL", "file:///android_asset/today_work.html");
        screen(ForgetPasswordActivity.class, null);
        screen(CreateGesturePasswordActivity.class, teacher);
        screen(UnlockGesturePasswordActivity.class, teacher, "UnlockGesturePasswordActivity.IS_FIRST_IN_APP", true);
        // Integer and Boolean extras go through the matching primitive putExtra overload in open.
        screen(ImageFetchActivity.class, student,
                "com.augmentum.ball.common.activity.ImageFetchActivity.ACTION_TYPE", 2,
                "ImageFetchActivity.CROP_TYPE_USER_HEADER", true);
        // personal centre
        screen(InformationActivity.class, student);
        // A screen listed once per role is opened twice; the manifest check uses a set of names,
        // so the repeat does not change it.
        screen(InformationActivity.class, teacher);
        screen(StudentInformationActivity.class, student);
        screen(TeacherInformationActivity.class, teacher);
        screen(StudentInfomationUpdateActivity.class, student, "TeacherInfomationUpdateActivity.STUDENT_OLD_INFO", studentProfile);
        screen(StudentInfomationUpdateSchoolActivity.class, student, "StudentInfomationUpdateSchoolActivity.PERSON_INFO", studentProfile);
        screen(TeacherInfomationUpdateActivity.class, teacher, "TeacherInfomationUpdateActivity.TEACHER_OLD_INFO", teacherProfile);
        screen(PhoneNumberBindActivity.class, student);
        screen(PhoneNumberUpdateActivity.class, teacher);
        screen(PhoneNumberUpdateResultActivity.class, teacher);
        screen(EmailBindActivity.class, student);
        screen(EmailUpdateActivity.class, teacher);
        screen(EmailUpdateResultActivity.class, teacher);
        screen(ResetThePasswordActivity.class, student);
        screen(PasswordResetGesturesActivity.class, student);
        screen(ConnectUsActivity.class, student);
        screen(FeedbackActivity.class, teacher);
        // notices and messages
        screen(MessageCenterActivity.class, student);
        screen(MessageCenterActivity.class, teacher);
        screen(NoticeListActivity.class, student);
        screen(MessageDetailsActivity.class, student, "MESSAGE_DETAILS_TAG", classNotice);
        screen(MessagePersonDetailsActvity.class, teacher, "MESSAGE_DETAILS_TAG", letter);
        screen(CreateNewMessageStudentActivity.class, student);
        screen(CreateNewMessageTeacherActivity.class, teacher);
        screen(MyTasksTeacherActivity.class, teacher);
        screen(MyTasksTeacherDetailsActivity.class, teacher, "MY_TASK_TEARCHER_TAG", task);
        // student
        screen(StudentMainActivity.class, student);
        screen(StudentViewHomeworkActivity.class, student, "StudentViewHomeworkActivity.HOMEWORK_INFO", studentHomework);
        // These keys come from the activity's own constants; every other key is spelled out and
        // must equal the string the screen reads.
        screen(StudentAssignAnswerActivity.class, student, StudentAssignAnswerActivity.HOMEWORK_INFO, studentHomework,
                StudentAssignAnswerActivity.IS_GOTO_ANSWER_ACTIVITY, false);
        screen(StudentViewAnswerActivity.class, student, "ViewHomeworkActivity.HOMEWORK_INFO", studentHomework);
        // teacher: classes
        screen(TeacherMainActivity.class, teacher);
        // Lists are wrapped in ArrayList so open can pass them as a Serializable of that concrete
        // type.
        screen(EnterClassActivity.class, teacher, "EnterClassActivity.TEACHER_ALL_CLASSES", new ArrayList<>(Arrays.asList(classInfo)));
        screen(ConfirmClassActivity.class, teacher, "ConfirmClassActivity.NEW_CLASSES", new ArrayList<>(Arrays.asList(newClass)));
        screen(ChangeClassActivity.class, teacher, "ChangeClassActivity.CHANGE_CLASS_CLASS_INFO", classInfo);
        screen(TeacherManagerActivity.class, teacher, "TeacherManagerActivity.CLASS_INFO", classInfo);
        screen(ClassTransferActivity.class, teacher, "ClassTransferActivity.CHOOSED_COUSED_ID", "2",
                "ClassTransferActivity.CHOOSED_COUSED_NAME", "数学", "ClassTransferActivity.CLASS_INFO", classInfo);
        screen(StudentListActivity.class, teacher, "StudentListActivity.CLASS_ID", classInfo.getId());
        screen(AddStudentActivity.class, teacher, "AddStudentActivity.CLASS_ID", classInfo.getId());
        screen(ChangeStudentPhoneActivity.class, teacher, "ChangeStudentPhoneActivity.STUDENT_ID", student.getId(),
                "ChangeStudentPhoneActivity.STUDENT_VERSION", student.getVersion());
        screen(ForgetPasswordSecondActivity.class, teacher, "ChangeStudentPwdActvity.STUDENT_ID", student.getId(),
                "ChangeStudentPwdActvity.STUDENT_VERSION", student.getVersion());
        // teacher: homework
        screen(HomeworkManagerActivity.class, teacher);
        screen(AssignHomeworkActivity.class, teacher);
        screen(AssignMultipleAnswerActivity.class, teacher, "AssignMultipleAnswerActivity", answerInfos);
        screen(HomeworkDetailActivity.class, teacher, "HomeworkDetailsActivity.HOMEWORK_INFO", homework);
        screen(ViewHomeworkAllActivity.class, teacher, "ViewHomeworkAllActivity.HOMEWORK_INFO", homework);
        screen(AssignAnswerActivity.class, teacher, "AssignAnswerActivity.HOMEWORK_INFO", homework);
        screen(UpdateAnswerActivity.class, teacher, "UpdateAnswerActivity.HOMEWORK_INFO", homework);
        screen(UpdateHomeworkActivity.class, teacher, "UpdateAnswerActivity.HOMEWORK_INFO", homework);
        screen(ViewStudentAnswerActivity.class, teacher, "ViewStudentAnswerActivity.STUDENT_INFO", checkInfo,
                "ViewStudentAnswerActivity.HOMEWORK_ID", homeworkId);
        screen(EvaluateStudentAnswerActivity.class, teacher, "EvaluateStudentAnswerActivity.STUDENT_CHECK_INFO", checkInfo);
        // The URL joins the server's base URL with the first attachment's storage path;
        // image_index 0 is the index of that single URL in the list.
        screen(ImageShowActivity.class, teacher, "image_urls", new ArrayList<>(Arrays.asList(server.baseUrl() + homework.getListAttachmentInfowork().get(0).getStoragePath())),
                "image_index", 0, "IMAGE_SHOW_TITLE", "练习册第3页");

        // The package manager lists the manifest's activities with fully qualified class names.
        TreeSet<String> manifest = new TreeSet<>();
        for (ActivityInfo info : MyApplication.getInstance().getPackageManager()
                .getPackageInfo(MyApplication.getInstance().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            manifest.add(info.name);
        }
        TreeSet<String> covered = new TreeSet<>();
        // getName gives the same fully qualified form; as both are sorted sets, order and repeats
        // do not matter and the assertion fails on any name present on one side only.
        screens.forEach(screen -> covered.add(((Class<?>) screen[0]).getName()));
        assertEquals(manifest, covered);

        StringBuilder failures = new StringBuilder();
        // Every entry is opened even after a failure, so one run lists all broken screens.
        for (Object[] screen : screens) {
            String failure = open(screen);
            if (failure != null) {
                // The user's type is added so the two entries of a class listed per role can be
                // told apart; a null user adds nothing.
                failures.append("\n").append(((Class<?>) screen[0]).getSimpleName())
                        .append(screen[1] == null ? "" : " (" + ((UserInfo) screen[1]).getCustType() + ")")
                        .append(": ").append(failure);
            }
        }
        if (failures.length() > 0) {
            fail("Screens that did not open:" + failures);
        }
    }

    /** Opens one screen; returns why it failed, or null. */
    @SuppressWarnings("unchecked")
    private String open(Object[] entry) {
        Class<? extends Activity> type = (Class<? extends Activity>) entry[0];
        // Set on every entry, null included, so no login carries over from the previous screen.
        MyApplication.getInstance().setUserInfo((UserInfo) entry[1]);
        Intent intent = new Intent(MyApplication.getInstance(), type);
        // From index 2 onward the entry holds pairs: keys at even indexes, each value right after
        // its key.
        for (int i = 2; i < entry.length; i += 2) {
            Object value = entry[i + 1];
            if (value instanceof String) {
                intent.putExtra((String) entry[i], (String) value);
            } else if (value instanceof Integer) {
                // Unboxing picks putExtra(String, int) rather than the Serializable overload an
                // Integer would otherwise match.
                intent.putExtra((String) entry[i], (int) (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra((String) entry[i], (boolean) (Boolean) value);
            } else {
                // Any other value is cast to Serializable; this line is outside the try, so a
                // value that cannot be cast stops the whole test instead of being recorded for the
                // screen.
                intent.putExtra((String) entry[i], (Serializable) value);
            }
        }
        try {
            // start runs the activity through setup and idles the main looper once; settle then
            // waits for requests the screen starts.
            Activity activity = start(type, intent);
            settle();
            // A screen that closes itself while opening counts as a failure even if nothing threw.
            if (activity.isFinishing()) {
                return "finished";
            }
            // android.R.id.content holds the views set by setContentView, so an empty one means no
            // layout was placed.
            ViewGroup content = activity.findViewById(android.R.id.content);
            return content.getChildCount() > 0 ? null : "no content view";
        } catch (Throwable e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            return Arrays.stream(trace.toString().split("\n")).limit(14).collect(Collectors.joining("\n"));
        }
    }

    /** Runs the main looper until no request is running or queued and their answers are handled. */
    private void settle() {
        // The executor is a private field read by reflection, so this depends on ThreadManager
        // keeping a field of that name holding a ThreadPoolExecutor.
        ThreadPoolExecutor pool = ReflectionHelpers.getField(ThreadManager.getInstance(), "executor");
        // All three must hold at once: a finished worker may still have an answer posted to the
        // main looper, which waitFor idles each round until this is true or 10 seconds pass.
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Sends the request with one file as the app's uploads send it; fails unless the code is "0". */
    private void upload(ApiEndpoint endpoint, String fileName, Object... keyValues) throws IOException {
        // Whatever the name's extension, the file always holds a 4×4 JPEG; it is written to the
        // cache directory and rewritten on each call with that name.
        File file = new File(MyApplication.getInstance().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Keys are cast to String and values kept as given, in pairs like call's.
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        // No extra headers are sent, and the one file travels with the params in a single request.
        BaseHttpResponse response = GsonUtil.fromJson(HttpUtils.upload(endpoint.getUrl(), new HashMap<>(), params,
                Collections.singletonList(file)).getBody(), BaseHttpResponse.class);
        // The server's message is the assertion message, so a rejected upload shows why.
        assertEquals(response.getMessage(), "0", response.getCode());
    }
}
